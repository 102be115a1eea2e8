/*
 * Shows a choice between two versions of one decoration, a plain one and a shadowed one, and
 * reports the choice to a listener. The caller sets the decoration and the listener before the
 * dialog binds its data. bindData loads both preview images and draws the current state. Clicks on
 * either option only change mShadow and redraw the selection. Only the confirm button passes
 * mShadow to the listener.
 */
package com.pellebex.qmworkshop.ui.dialog;

import android.view.View;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogSelectMaterialBinding;

public class SelectMaterialDialog extends BaseDialog<DialogSelectMaterialBinding> {

    /**
     * Must be set through setDecoration before the dialog binds its data, because bindData reads
     * both image URLs from it without a null check.
     */
    private DecorationDto mDecoration;

    private OnSelectMaterialListener mOnSelectMaterialListener;

    /**
     * The shadowed option is preselected, so confirming without touching anything reports true.
     */
    private boolean mShadow = true;

    public interface OnSelectMaterialListener{
        void onSelected(boolean shadow);
    }

    @Override
    protected Class<DialogSelectMaterialBinding> getBindingClass() {
        return DialogSelectMaterialBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_material;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void bindData() {
        super.bindData();

        // The plain preview uses the mini image URL and the shadow preview uses the second mini
        // URL, both with rounded corners of 10 and fit-centred.
        ImageLoader.loadRoundImage(mContext, mDecoration.getImgurl_mini(), mBinding.ivNormal, 10, new FitCenter());
        ImageLoader.loadRoundImage(mContext, mDecoration.getImgurl_2_mini(), mBinding.ivShadow, 10, new FitCenter());

        showStatus();
    }

    /**
     * Keeps the two options mutually exclusive: the shadow check mark and label are selected
     * exactly when mShadow is true, and the plain ones exactly when it is false.
     */
    private void showStatus(){
        mBinding.ivShadowSelect.setSelected(mShadow);
        mBinding.ivNormalSelect.setSelected(!mShadow);
        mBinding.tvShadow.setSelected(mShadow);
        mBinding.tvNormal.setSelected(!mShadow);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Dismisses first and then reports the current mShadow. With no listener set, confirming
        // only closes the dialog.
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if(mOnSelectMaterialListener != null){
                    mOnSelectMaterialListener.onSelected(mShadow);
                }
            }
        });

        // The plain option's label, check mark and image each clear mShadow, so a tap anywhere on
        // that option selects it.
        mBinding.tvNormal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = false;
                showStatus();
            }
        });

        mBinding.ivNormalSelect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = false;
                showStatus();
            }
        });

        mBinding.ivNormal.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = false;
                showStatus();
            }
        });

        // The three shadow views mirror the plain ones and set mShadow to true.
        mBinding.tvShadow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = true;
                showStatus();
            }
        });

        mBinding.ivShadowSelect.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = true;
                showStatus();
            }
        });

        mBinding.ivShadow.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mShadow = true;
                showStatus();
            }
        });

        // Closing dismisses without calling the listener, so the caller never learns of a choice.
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public void setDecoration(DecorationDto decoration) {
        mDecoration = decoration;
    }

    public OnSelectMaterialListener getOnSelectMaterialListener() {
        return mOnSelectMaterialListener;
    }

    public void setOnSelectMaterialListener(OnSelectMaterialListener onSelectMaterialListener) {
        mOnSelectMaterialListener = onSelectMaterialListener;
    }
}
