/*
 * Shows a banner of announcement images in a transparent window 72% of the screen wide, for
 * example 777px on a 1080px screen. Tapping an image closes the dialog and, for BannerDto items,
 * opens the post detail route with the item's tid as an int. The close button only dismisses.
 */
package com.pellebex.designlevel.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.banner.BannerLayout;
import com.cybetix.banner.IBannerData;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogImageAnnouncementBinding;
import com.pellebex.designlevel.model.dto.BannerDto;

import java.util.List;

public class ImageAnnouncementDialog extends BaseDialog<DialogImageAnnouncementBinding> {

    /**
     * Must be set through setUrls before the view is built, because initView hands it to the
     * banner and click handling indexes into it.
     */
    private List<? extends IBannerData> urls;

    public void setUrls(List<? extends IBannerData> urls) {
        this.urls = urls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_announcement;
    }

    @Override
    protected Class<DialogImageAnnouncementBinding> getBindingClass() {
        return DialogImageAnnouncementBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.72f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBinding.banner.setUrls(urls);
        mBinding.banner.setOnBannerItemListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onItemClicked(int index) {
                dismiss();
                // The clicked index is looked up in the same list given to the banner. Items that
                // are not BannerDto only close the dialog.
                IBannerData item = urls.get(index);
                if (item instanceof BannerDto) {
                    ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", NumberUtils.toInt(((BannerDto) item).getTid())).navigation();
                }
            }
        });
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
    }
}
