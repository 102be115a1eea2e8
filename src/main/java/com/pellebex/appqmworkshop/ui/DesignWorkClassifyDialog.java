/*
 * Runs as an MVP dialog whose only presenter fetches the save classifies. initView builds the
 * adapter and pins the window to the bottom at full screen width. bindData requests the list, and
 * the success callback fills the adapter. A tap dismisses the dialog first, then hands the tapped
 * item to the Callback given to setCallback, if any.
 */
package com.pellebex.appqmworkshop.ui;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.databinding.DialogDesignWorkBinding;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.appqmworkshop.mvp.contract.SaveClassifyContract;
import com.pellebex.appqmworkshop.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.appqmworkshop.ui.adapter.DesignWorkClassifyAdapter;

import java.util.List;

/**
 * Bottom list of the classifies a work can be saved under, loaded from the server; tapping one
 * closes the dialog and passes it to the callback.
 */
public class DesignWorkClassifyDialog extends BaseMvpDialog<DialogDesignWorkBinding> implements SaveClassifyContract.SaveClassifyView {

    private DesignWorkClassifyAdapter mAdapter;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    private Callback mCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_design_work;
    }

    @Override
    protected Class<DialogDesignWorkBinding> getBindingClass() {
        return DialogDesignWorkBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> basePresenters) {
        // Kept in a field so bindData can call it, while the list passes it to the base dialog.
        basePresenters.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
    }

    @Override
    protected void initView() {
        // initListener sets this adapter's click listener, so initView must have run before
        // initListener, or mAdapter is still null.
        mAdapter = new DesignWorkClassifyAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(2.0f));
        mWindow.setGravity(Gravity.BOTTOM);
        // Full screen width with content height, so together with the bottom gravity the dialog
        // spans the bottom edge.
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // initView makes a new adapter on each start, so the list is asked for each time.
        mSaveClassifyPresenter.getSaveClassify();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<DesignWorkClassifyDto>() {
            @Override
            public void onItemClicked(List<DesignWorkClassifyDto> data, int position) {
                // Dismisses before calling back; with no callback set, a tap only closes the
                // dialog.
                dismiss();
                if (mCallback != null) {
                    mCallback.onClassify(data.get(position));
                }
            }
        });
    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> classifies) {
        // A null answer leaves the current rows in place; a non-null one, even an empty one, is
        // passed to setData.
        if (classifies != null) {
            mAdapter.setData(classifies, true);
        }
    }

    @Override
    public void getSaveClassifyError(String msg) {
        // An error only shows the message; the list keeps whatever it held.
        showError(msg);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClassify(DesignWorkClassifyDto classify);
    }
}
