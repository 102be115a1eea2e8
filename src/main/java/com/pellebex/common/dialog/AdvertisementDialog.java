/*
 * Shows a native express ad from the com.qq.e ad library inside a transparent, non-cancelable
 * dialog. initView sets up the window, creates the NativeExpressAD once and then requests ads.
 * onADLoaded swaps one ad view into flAdvertisement and renders it, and onRenderSuccess then shows
 * the jump and close buttons. When no ad arrives, when the ad is closed, or when the close icon is
 * tapped, the dialog dismisses itself and then calls the dismiss listener with null. The jump
 * button opens the VIP purchase route and leaves the dialog open.
 */
package com.pellebex.common.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogAdvertisementBinding;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdvertisementDialog extends BaseDialog<DialogAdvertisementBinding> {

    /**
     * Rotates which loaded ad is shown, and it is advanced before use. With 3 ads it goes 0→1,
     * then 2, then 0 on later loads. With a single ad, (0+1)%1 keeps it at 0.
     */
    private int mIndex = 0;
    private NativeExpressAD mNativeExpressAD;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_advertisement;
    }

    @Override
    protected Class<DialogAdvertisementBinding> getBindingClass() {
        return DialogAdvertisementBinding.class;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // A dim amount of 0 keeps the screen behind the dialog from darkening, so only the ad
        // frame stands out.
        mWindow.setDimAmount(0f);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The ad loader and its listener are built once per dialog instance. Later initView calls
        // reuse them and only issue a new loadAD.
        if (mNativeExpressAD == null) {
            // The width is 84% of the screen in pixels, converted to dip; a 1080 px screen gives
            // 907.2 px before conversion. WRAP_CONTENT lets the ad choose its height.
            ADSize adSize = new ADSize(UiUtils.px2dip(UiUtils.getScreenWidth() * .84f), ViewGroup.LayoutParams.WRAP_CONTENT);
            mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_AD_POSITION_ID", new NativeExpressAD.NativeExpressADListener() {
                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    if (adList == null || adList.size() == 0) {
                        return;
                    }
                    // An empty or null list returns early, which also prevents a modulo by zero
                    // here.
                    mIndex = (mIndex + 1) % adList.size();
                    NativeExpressADView adView = adList.get(mIndex);
                    if (mBinding.flAdvertisement.getVisibility() != View.VISIBLE) {
                        mBinding.flAdvertisement.setVisibility(View.VISIBLE);
                    }
                    // Clearing the container first ensures that only the newly chosen ad view is
                    // shown.
                    if (mBinding.flAdvertisement.getChildCount() > 0) {
                        mBinding.flAdvertisement.removeAllViews();
                    }
                    mBinding.flAdvertisement.addView(adView, 0);
                    //需要调用一下render()函数
                    adView.render();
                }

                @Override
                public void onNoAD(AdError error) {
                    // The dialog dismisses itself and then invokes the dismiss listener by hand,
                    // passing null as the dialog interface, so callers cannot rely on that
                    // argument.
                    dismiss();
                    if (getOnDismissListener() != null) {
                        getOnDismissListener().onDismiss(null);
                    }
                }

                @Override
                public void onADClicked(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    dismiss();
                    if (getOnDismissListener() != null) {
                        getOnDismissListener().onDismiss(null);
                    }
                }

                @Override
                public void onADExposure(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onRenderFail(NativeExpressADView nativeExpressADView) {
                }

                @Override
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    // These buttons appear only after rendering succeeds; onRenderFail does
                    // nothing, so they keep their layout visibility.
                    mBinding.btnJumpAd.setVisibility(View.VISIBLE);
                    mBinding.ivClose.setVisibility(View.VISIBLE);
                }
            });
        }
        // Video ads autoplay muted, and their detail page is muted too.
        final VideoOption option = new VideoOption.Builder().setAutoPlayMuted(true).setDetailPageMuted(true).build();
        mNativeExpressAD.setVideoOption(option);
        // Asks for 3 ads; onADLoaded chooses one of the returned list by mIndex.
        mNativeExpressAD.loadAD(3);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnJumpAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The route is opened while the dialog stays on screen; closing still needs the
                // close icon or the ad's own close.
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                if (getOnDismissListener() != null) {
                    getOnDismissListener().onDismiss(null);
                }
            }
        });
    }
}
