/*
 * Adds DiffUtil updates on top of the list adapter. setDataSync diffs on the calling thread; lists
 * over 1000 items go to setDataAsynchronous, which diffs on an io thread through RxJava and
 * applies the result on the main thread. setNewData buffers items in mNewData until a call with
 * finalUpdate flushes them. mTag, when it is a BaseActivity or BaseFragment, ends the async stream
 * at that screen's DESTROY event, and recycle disposes the pending subscription.
 */
package com.cybetix.mvp.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.BaseFragment;
import com.cybetix.mvp.utils.diff.BaseDiffCallback;
import com.cybetix.mvp.utils.diff.IDiffInterface;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDiffAdapter<T extends IDiffInterface> extends BaseAdapter<T> {

    /**
     * The latest async subscription, kept so recycle and the next async update can cancel it.
     */
    private Disposable mDisposable;

    //activity  或者 fragment
    private Object mTag;

    public BaseDiffAdapter(Context context, Object tag) {
        super(context);
        mTag = tag;
    }

    public void setNewData(T data) {
        setNewData(data, false);
    }
    /**
     * 适用于小数据源，由于缓存更新UI
     * @param newData
     * @param finalUpdate
     */
    public void setNewData(T newData,boolean finalUpdate) {
        // Items collect across calls. The flush passes a copy because the buffer is cleared right
        // after, and setDataSync(List) clears first, so the batch replaces mData. Example: mData
        // [a], buffered b and c with finalUpdate gives [b, c].
        mNewData.add(newData);
        if (finalUpdate) {
            setDataSync(new ArrayList<>(mNewData));
            // 清空新的数据
            mNewData.clear();
        }
    }
    public void setNewData(List<T> newData) {
        setNewData(newData, false);
    }

    /**
     * 适用于小数据源，由于缓存更新UI
     * @param newData
     * @param finalUpdate
     */
    public void setNewData(List<T> newData, boolean finalUpdate) {
        mNewData.addAll(newData);
        if (finalUpdate) {
            setDataSync(new ArrayList<>(mNewData));
            // 清空新的数据
            mNewData.clear();
        }
    }

    /**
     * Wraps one item in a list; the single-item overload below appends it, because clear is false.
     */
    public void setDataSync(T data, boolean clear) {
        List<T> list = new ArrayList<>();
        list.add(data);
        setDataSync(list, clear);
    }
    public void setDataSync(T data) {
        setDataSync(data, false);
    }
    /**
     * The list overload replaces the current rows, because clear is true.
     */
    public void setDataSync(List<T> data) {
        setDataSync(data, true);
    }

    /**
     * 数据同步更新,适用于数据量较小
     *
     * @param newData
     * @param oldData
     */
    public void setDataSync(final List<T> newData, final List<T> oldData) {
        // The caller supplies the old snapshot, and mData already holds the new rows when the diff
        // is dispatched; detectMoves is on.
        mDelete = false;
        mData.clear();
        mData.addAll(newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BaseDiffCallback(oldData, newData), true);
        diffResult.dispatchUpdatesTo(this);
    }

    public void setDataSync(List<T> data, boolean clear) {
        mDelete = false;
        // Example: 1001 items go to the async path, while exactly 1000 are diffed here.
        if (data.size() > 1000) {
            setDataAsynchronous(data, clear);
            return;
        }

        // A copy is taken before mData changes; without it the old and new sides of the diff would
        // be the same list.
        List<T> oldData = new ArrayList<>(mData);
        if (clear) {
            mData.clear();
        }
        mData.addAll(data);

        // 调用DiffUtil工具进行比较并返回结果
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BaseDiffCallback(oldData, data), true);
        // Dispatched after mData is updated, so the adapter reads the new rows when it is
        // notified.
        result.dispatchUpdatesTo(this);
    }

    public void setDataAsynchronous(T data) {
        List<T> list = new ArrayList<>();
        list.add(data);
        // A single item is appended (clear false); the list overload below replaces the rows.
        setDataAsynchronous(list, false);
    }

    public void setDataAsynchronous(List<T> data) {
        setDataAsynchronous(data, true);
    }

    public void setDataAsynchronous(final List<T> newData, final boolean clear) {
        mDelete = false;
        // A pending update is dropped: its diff starts from the rows this one replaces.
        recycle();
        // The rows are built here on the main thread; mData takes them only in onNext, so layouts
        // until the diff arrives still see the old rows.
        final List<T> oldData = new ArrayList<>(mData);
        final List<T> data = new ArrayList<>();
        if (!clear) {
            data.addAll(oldData);
        }
        data.addAll(newData);
        // 采用Observable实现异步调用
        Observable.create(new ObservableOnSubscribe<DiffUtil.DiffResult>() {

            @Override
            public void subscribe(ObservableEmitter<DiffUtil.DiffResult> e) throws Exception {
                // Runs on an io thread because of subscribeOn in apply().
                // 调用DiffUtil工具进行比较并返回结果
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BaseDiffCallback(oldData, newData), true);
                e.onNext(result);
            }

        }).compose(this.<DiffUtil.DiffResult>apply())
                .subscribe(new Observer<DiffUtil.DiffResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored as soon as the stream starts, so a dispose can cancel the diff
                        // before it finishes.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(DiffUtil.DiffResult result) {
                        mData.clear();
                        mData.addAll(data);
                        result.dispatchUpdatesTo(BaseDiffAdapter.this);
                    }

                    // A failure in the diff leaves mData and the views unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 根据外部来源控制rxjava生命周期
     * @param <T>
     * @return
     */
    protected <T> ObservableTransformer<T, T> apply() {

        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // bindUntilEvent ends the stream at DESTROY, so onNext never updates an adapter
                // whose screen is gone. Any other tag only gets the io and main-thread schedulers.
                if (mTag instanceof BaseActivity) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseActivity)mTag).lifecycle(), ActivityEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else if (mTag instanceof BaseFragment) {
                    return upstream.compose(RxLifecycle.bindUntilEvent(((BaseFragment)mTag).lifecycle(), FragmentEvent.DESTROY))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    return upstream.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            }

        };

    }

    /**
     * 防止内存泄漏，在activity退出时同时调用
     */
    public void recycle() {
        // Does nothing before the first async update; disposing a finished subscription has no
        // effect.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

}
