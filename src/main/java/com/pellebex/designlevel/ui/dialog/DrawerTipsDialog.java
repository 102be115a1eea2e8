/*
 * Shows a tip image, chosen by the type set before initView, in a dialog 80% of the screen wide on
 * a transparent background. Tapping anywhere on the content saves the first-in-design flag as
 * false through CacheHelper and closes the dialog.
 */
package com.pellebex.designlevel.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogDrawerTipsBinding;

public class DrawerTipsDialog extends BaseDialog<DialogDrawerTipsBinding> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drawer_tips;
    }

    @Override
    protected Class<DialogDrawerTipsBinding> getBindingClass() {
        return DialogDrawerTipsBinding.class;
    }

    @Override
    protected void initView() {
        // On a 1080-pixel-wide screen this gives 864 pixels, and the cast drops any fraction.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        // Type 1 picks bg_drawer_tips and 3 picks ic_drawer_tips3. Any other value, including the
        // default 0, picks bg_drawer_tips2.
        mBinding.ivImage.setImageResource(type == 1 ? R.drawable.bg_drawer_tips : type == 3 ? R.drawable.ic_drawer_tips3 : R.drawable.bg_drawer_tips2);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The flag is saved before dismissing, so any tap that closes the dialog also
                // records that the tip was seen.
                CacheHelper.saveFirstInDesign(false);
                dismiss();
            }
        });
    }
}
