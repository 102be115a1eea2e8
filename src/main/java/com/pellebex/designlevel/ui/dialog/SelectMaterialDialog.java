/*
 * Lets the user choose between the normal and the shadow version of a decoration, shown side by
 * side as rounded images loaded from the decoration's two mini image URLs. The choice lives in a
 * single flag, mShadow, which starts as shadow; every click on an option's image, check mark or
 * label sets the flag and calls showStatus to redraw both options. Confirm closes the dialog and
 * passes the flag to OnSelectMaterialListener, while the close icon closes it without a callback.
 * setDecoration must be called before the dialog binds its data.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.View;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogSelectMaterialBinding;

public class SelectMaterialDialog extends BaseDialog<DialogSelectMaterialBinding> {
    private OnSelectMaterialListener mOnSelectMaterialListener;
    private DecorationDto mDecoration;
    /**
     * True selects the shadow version and false the normal one; each option has three views that
     * set it.
     */
    private boolean mShadow = true;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_material;
    }

    @Override
    protected Class<DialogSelectMaterialBinding> getBindingClass() {
        return DialogSelectMaterialBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // mDecoration is dereferenced here with no null check, so it must already be set.
        ImageLoader.loadRoundImage(mContext, mDecoration.getImgurl_mini(), mBinding.ivNormal, 10,
                new FitCenter());
        ImageLoader.loadRoundImage(mContext, mDecoration.getImgurl_2_mini(), mBinding.ivShadow, 10,
                new FitCenter());
        showStatus();
    }

    /**
     * Each pair is set from the same flag, so exactly one option looks selected at any time.
     */
    private void showStatus() {
        mBinding.ivShadowSelect.setSelected(mShadow);
        mBinding.ivNormalSelect.setSelected(!mShadow);
        mBinding.tvShadow.setSelected(mShadow);
        mBinding.tvNormal.setSelected(!mShadow);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is dismissed before the listener is told the final choice.
                dismiss();
                if (mOnSelectMaterialListener != null) {
                    mOnSelectMaterialListener.onSelected(mShadow);
                }
            }
        });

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
        // Closing this way sends nothing to the listener, so the caller sees no choice.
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

    public interface OnSelectMaterialListener {
        void onSelected(boolean shadow);
    }
}
