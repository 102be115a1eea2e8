/*
 * Shows a bottom-anchored, full-screen-width list of ISingleItem entries and hands the tapped
 * entry to a callback. setClassifies supplies the items, and bindData loads them into the adapter
 * created in initView. A null list leaves the adapter unfilled. Tapping an entry dismisses the
 * dialog and then calls the optional Callback.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogDesignWorkBinding;
import com.pellebex.designlevel.ui.adapter.DesignWorkClassifyAdapter;
import com.pellebex.designlevel.ui.adapter.ISingleItem;

import java.util.List;

public class DesignWorkClassifyDialog extends BaseDialog<DialogDesignWorkBinding> {

    private DesignWorkClassifyAdapter mAdapter;
    private List<? extends ISingleItem> classifies;

    public void setClassifies(List<? extends ISingleItem> classifies) {
        this.classifies = classifies;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_design_work;
    }

    @Override
    protected Class<DialogDesignWorkBinding> getBindingClass() {
        return DialogDesignWorkBinding.class;
    }

    @Override
    protected void initView() {

        mAdapter = new DesignWorkClassifyAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Separates rows with a 2.0f divider.
        mBinding.recyclerView
                .addItemDecoration(new ListDividerDecoration(2.0f));

        // Bottom gravity plus the full screen width makes the dialog span the bottom edge, with
        // its height taken from the content.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setLayout(UiUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Skipped when setClassifies was never called, so the list stays empty instead of
        // receiving null.
        if (classifies != null) {
            mAdapter.setData(classifies, true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Depends on mAdapter from initView. The listener reports data.get(position), taken from
        // the list the adapter passes, after dismissing.
        mAdapter.setOnItemClickListener(new OnItemClickListener<ISingleItem>() {
            @Override
            public void onItemClicked(List<ISingleItem> data, int position) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onClassify(data.get(position));
                }
            }
        });
    }

    /**
     * Optional; when it is null, a tap only closes the dialog.
     */
    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClassify(ISingleItem classify);
    }

}
