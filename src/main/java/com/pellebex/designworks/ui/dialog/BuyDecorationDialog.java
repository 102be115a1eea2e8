/*
 * A centred popup that offers one decoration for sale. The caller sets a DecorationDto and a
 * listener. initView sizes the window and picks the tip and button text by isCool, and bindData
 * fills in the image, description and price. Each button dismisses the dialog before it calls the
 * listener. isCool drives both the second button's label and the callback that button fires, so
 * the text shown and the action taken stay matched.
 */
package com.pellebex.designworks.ui.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogBuyDecorationBinding;

public class BuyDecorationDialog extends BaseDialog<DialogBuyDecorationBinding> {

    private DecorationDto mDecoration;
    private OnBuyDecorationListener mOnBuyDecorationListener;

    public void setDecoration(DecorationDto decoration) {
        mDecoration = decoration;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_decoration;
    }

    @Override
    protected Class<DialogBuyDecorationBinding> getBindingClass() {
        return DialogBuyDecorationBinding.class;
    }

    /**
     * False when no decoration is set, so a null mDecoration falls back to the non-cool text and
     * the onVip route instead of throwing.
     */
    private boolean isCool() {
        return mDecoration != null && mDecoration.isCool();
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Width is 80% of the screen, e.g. a 1080 px screen gives 864 px; the int cast drops any
        // fraction.
        layoutParams.width = (int) (UiUtils.getScreenWidth() * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        mBinding.tvVipTips.setText(isCool() ? "制作美食，立即免费使用此素材" : "开通vip，全站素材免费用");
        mBinding.tvVip.setText(isCool() ? "开始制作" : "充值");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.flBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses first, then notifies; the listener gets mDecoration as it stands,
                // which is null if setDecoration was never called.
                dismiss();
                if (mOnBuyDecorationListener != null) {
                    mOnBuyDecorationListener.onBuy(mDecoration);
                }
            }
        });

        mBinding.flVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnBuyDecorationListener != null) {
                    // Same test that chose the label in initView, so the cool label leads to
                    // onCool and the other label leads to onVip.
                    if (isCool()) {
                        mOnBuyDecorationListener.onCool(mDecoration);
                    } else {
                        mOnBuyDecorationListener.onVip(mDecoration);
                    }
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

    @Override
    protected void bindData() {
        super.bindData();
        // Without a decoration there is nothing to load, so the views keep their layout defaults.
        if (mDecoration == null) {
            return;
        }

        if (TextUtils.isEmpty(mDecoration.getLitter_img())) {
        } else {
        }
        // Loads imgurl with a corner value of 10 and a centre crop.
        ImageLoader.loadRoundImage(mDecoration.getImgurl(), mBinding.ivDecoration, 10, new CenterCrop());
        mBinding.tvDesc.setText(mDecoration.getContent());
        // The price is shown as the plain String.valueOf of getPaymoney, with no currency
        // formatting.
        mBinding.tvMoney.setText(String.valueOf(mDecoration.getPaymoney()));
    }

    public void setOnBuyDecorationListener(OnBuyDecorationListener onBuyDecorationListener) {
        mOnBuyDecorationListener = onBuyDecorationListener;
    }

    /**
     * Abstract but with empty default bodies, so a caller overrides only the callbacks it needs
     * and skipped ones do nothing.
     */
    public abstract static class OnBuyDecorationListener {
        public void onBuy(DecorationDto decoration) {
        }

        public void onVip(DecorationDto decoration) {
        }

        public void onCool(DecorationDto decoration) {
        }
    }
}
