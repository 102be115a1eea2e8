/*
 * Ready-made VipHintDialog listener: the left button does nothing beyond the dialog's own dismiss,
 * and the right button opens the /vip/BuyVipActivity route through ARouter.
 */
package com.pellebex.common.dialog;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public class VipHintListener implements VipHintDialog.OnVipHintDialogListener {
    private Context mContext;

    public VipHintListener(Context context) {
        mContext = context;
    }

    @Override
    public void onLeftClicked() {

    }

    @Override
    public void onRightClicked() {
        ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
    }
}
