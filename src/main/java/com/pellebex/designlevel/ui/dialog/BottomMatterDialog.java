/*
 * Lists decoration items in a bottom sheet and reports the one the user taps. A caller passes the
 * list through setMatters. initView builds the adapter and a vertical list, and bindData hands the
 * stored list to that adapter. initListener wires the close icon and item taps to the optional
 * OnBottomMatterListener. initListener uses the adapter created in initView, so that hook must
 * have run first.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.dialog.BaseBottomDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogBottomMatterBinding;
import com.pellebex.designlevel.ui.adapter.BottomMatterAdapter;

import java.util.List;

public class BottomMatterDialog extends BaseBottomDialog<DialogBottomMatterBinding> {

    private List<DecorationDto> mMatters;

    /**
     * The list is only stored here and reaches the adapter in bindData, so it must be set before
     * that hook runs.
     */
    public void setMatters(List<DecorationDto> matters) {
        mMatters = matters;
    }

    private BottomMatterAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_matter;
    }

    @Override
    protected Class<DialogBottomMatterBinding> getBindingClass() {
        return DialogBottomMatterBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new BottomMatterAdapter(mContext, mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void bindData() {
        super.bindData();
        mAdapter.setData(mMatters);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {

            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                // The sheet is dismissed before the listener is notified, so the listener runs
                // with the sheet already closing.
                dismiss();
                if (mOnBottomMatterListener != null) {
                    mOnBottomMatterListener.onMatterClicked(data.get(position));
                }
            }
        });
    }

    /**
     * Optional; when it is null, tapping an item only closes the sheet.
     */
    private OnBottomMatterListener mOnBottomMatterListener;

    public void setOnBottomMatterListener(OnBottomMatterListener onBottomMatterListener) {
        mOnBottomMatterListener = onBottomMatterListener;
    }

    public interface OnBottomMatterListener {
        void onMatterClicked(DecorationDto decorationDto);
    }


}
