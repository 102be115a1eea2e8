/*
 * A dialog that shows one cookbook's image, name and description and hands that cookbook to a
 * listener when the user taps buy. The caller sets the cookbook and the listener first. The fields
 * are filled in bindData, not initView, and only when both the cookbook and its info are present.
 * The close button only dismisses.
 */
package com.pellebex.modulecool.ui.dialog;

import android.view.View;
import android.view.WindowManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.DialogCookBookBinding;
import com.pellebex.modulecool.model.dto.CookbookDto;

public class CookBookDialog extends BaseDialog<DialogCookBookBinding> {
    private CookbookDto mCookbook;

    private OnCookBookListener mCookBookListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cook_book;
    }

    @Override
    protected Class<DialogCookBookBinding> getBindingClass() {
        return DialogCookBookBinding.class;
    }

    /**
     * Sets only the window: half dim, a transparent background, and a size that wraps the layout's
     * content.
     */
    @Override
    protected void initView() {
        mWindow.setDimAmount(0.5f);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // With no cookbook or no info, the image and texts are left as the layout defines them.
        if (mCookbook != null && mCookbook.getInfo() != null) {
            ImageLoader.loadImage(mContext, mCookbook.getInfo().getImgurl(), mBinding.ivImage);
            mBinding.tvDesc.setText(mCookbook.getInfo().getDescription());
            mBinding.tvName.setText(mCookbook.getInfo().getName());
        }
    }

    public void setCookbook(CookbookDto cookbook) {
        this.mCookbook = cookbook;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses first, then passes the stored cookbook, which is null if setCookbook
                // was never called.
                dismiss();
                if (mCookBookListener != null) {
                    mCookBookListener.onCookbook(mCookbook);
                }
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
    }

    public void setCookBookListener(OnCookBookListener cookBookListener) {
        this.mCookBookListener = cookBookListener;
    }

    public interface OnCookBookListener {
        void onCookbook(CookbookDto cookbook);
    }
}
