/*
 * Shows a list of DecorationDto rewards in a three-column grid through MatterRewardAdapter.
 * setMatters only stores the list, and bindData passes it to the adapter, so the list must be set
 * before bindData runs; a later setMatters call does not reach the adapter. Every clickable view
 * here (the close icon, tvSingle, tvSingleReward and ivTips) only dismisses the dialog.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogMatterRewardBinding;
import com.pellebex.qmworkshop.ui.adapter.MatterRewardAdapter;

import java.util.List;

public class MatterRewardDialog extends BaseDialog<DialogMatterRewardBinding> {
    private List<DecorationDto> mDecorations;
    private MatterRewardAdapter mAdapter;

    public void setMatters(List<DecorationDto> decorations) {
        mDecorations = decorations;
    }

    @Override
    protected Class<DialogMatterRewardBinding> getBindingClass() {
        return DialogMatterRewardBinding.class;
    }

    @Override
    protected void initView() {
        // Width is 80% of the screen width, cast down to an int, and the height wraps the grid.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), LinearLayout.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // A new adapter is created each time bindData runs, and the list is passed to it only
        // after the layout manager and decoration are in place.
        mAdapter = new MatterRewardAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Three spans per row, so seven rewards fill rows of 3, 3 and 1.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The decoration's spanCount must match the grid's 3 columns so it can place the 5 dp gaps
        // correctly.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(3).space(UiUtils.dip2px(5), UiUtils.dip2px(5)));

        mAdapter.setData(mDecorations);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.tvSingle.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.tvSingleReward.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
        mBinding.ivTips.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
            }
        });
    }

    private OnRewardListener mOnRewardListener;

    public void setOnRewardListener(OnRewardListener onRewardListener) {
        mOnRewardListener = onRewardListener;
    }

    public interface OnRewardListener {
        void onSuccess();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_matter_reward;
    }
}
