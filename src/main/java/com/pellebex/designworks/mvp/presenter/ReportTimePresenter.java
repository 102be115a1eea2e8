/*
 * Drives two reporting flows. reportTime starts a repeating timer that, on each tick, sends the
 * whole minutes elapsed since a start time and then calls the view's reward(null, ""). The mTime
 * and mDisposable fields carry that start time and the live timer between calls. reportLevel
 * chains insetUserinfo, sent with the account uid, into reportLevel. It shows a reward only when
 * ifget is not "1".
 */
package com.pellebex.designworks.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cybetix.modulenetwork.http.JsonResult;
import com.cybetix.modulenetwork.http.callback.RequestCallBack;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.LevelRewardDto;
import com.pellebex.designworks.model.net.ApiService;
import com.pellebex.designworks.mvp.contract.ReportTimeContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReportTimePresenter extends BasePresenter<ReportTimeContract.ReportTimeView> implements ReportTimeContract.IReportTimePresenter {

    /**
     * Must use the same millisecond base as System.currentTimeMillis, since the two are subtracted
     * on every tick; each reportTime call overwrites it.
     */
    private long mTime;

    /**
     * Handle to the running interval, set in onSubscribe so that the next reportTime can stop it
     * before starting another.
     */
    private Disposable mDisposable;

    public ReportTimePresenter(ReportTimeContract.ReportTimeView view) {
        super(view);
    }

    /**
     * Every call stops the previous timer and starts a new two-minute timer that measures from
     * the given time.
     */
    @Override
    public void reportTime(long time) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mTime = time;

        // An initial delay of 0 makes the first tick fire at once, then every two minutes after
        // that.
        Observable.interval(0, 2, TimeUnit.MINUTES)
                .subscribe(new Observer<Long>() {
                    private Disposable mTimer;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // mTimer belongs to this one subscription, while mDisposable is shared and
                        // may later point at a newer timer. Disposing mTimer stops only this
                        // timer.
                        mTimer = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long count) {
                        // A missing view ends this timer at its next tick, which can be up to two
                        // minutes after the view goes.
                        if (mView == null) {
                            mTimer.dispose();
                            return;
                        }
                        Log.d("TAG", "onNext: " + count);
                        //上报时间
                        Map<String, Object> map = new HashMap<>();
                        long currentTime = System.currentTimeMillis();
                        // The conversion truncates: a start 150000 ms ago gives 2 minutes, and
                        // anything under 60000 ms gives 0.
                        long minutes = TimeUnit.MINUTES.convert(currentTime - mTime, TimeUnit.MILLISECONDS);
                        map.put("time", minutes);
                        ApiService apiService = getApiServiceV2(ApiService.class);
                        apiService.reportTime(map)
                                .compose(ReportTimePresenter.this.apply())
                                .subscribe(new RequestCallBack<List<DecorationDto>>() {
                                    @Override
                                    public void onSuccess(List<DecorationDto> list, String msg) {
                                        if (mView != null) {
                                            // The returned list is not used; the view is called
                                            // with null and an empty string.
                                            mView.reward(null, "");
                                        }
                                    }

                                    // Failed reports are dropped, and the timer keeps running for
                                    // the next tick.
                                    @Override
                                    public void onFailure(int code, int subCode, String msg) {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void reportLevel() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());
        ApiService apiService = getApiServiceV2(ApiService.class);
        apiService.insetUserinfo(map)
                .flatMap(new Function<JsonResult<Object>, ObservableSource<JsonResult<LevelRewardDto>>>() {
                    @Override
                    public ObservableSource<JsonResult<LevelRewardDto>> apply(JsonResult<Object> objectJsonResult) throws Exception {
                        HashMap<String, Object> map = new HashMap<>();
                        ApiService apiService = getApiServiceV2(ApiService.class);
                        return apiService.reportLevel(map);
                    }
                })
        .compose(this.apply())
        .subscribe(new RequestCallBack<LevelRewardDto>() {
            @Override
            public void onSuccess(LevelRewardDto decorationDtos, String msg) {
                // TextUtils.equals treats null as unequal to "1", so a missing ifget still leads
                // to a reward.
                if (mView != null && !TextUtils.equals("1", decorationDtos.getIfget())) {
                    mView.reward(decorationDtos.getMatter(), decorationDtos.getEffect_imgurl());
                }
            }

            // Failures are not passed to the view.
            @Override
            public void onFailure(int code, int subCode, String msg) {

            }
        });
    }
}
