/*
 * Static helpers that build and immediately show preset dialogs on the given FragmentManager,
 * creating a new dialog on every call. The ConfirmDialog variants differ in content alignment,
 * gravity, and whether the buttons auto-dismiss and the dialog can be cancelled. The two
 * VipHintDialog prompts differ only in the label of their first button.
 */
package com.pellebex.common.dialog;

import android.view.Gravity;

import androidx.fragment.app.FragmentManager;

public class DialogManager {

    /**
     * The "查看" (view) action is on the negative button, so only negativeClickListener learns the
     * user accepted. The positive "取消" (cancel) button just closes the dialog through
     * auto-dismiss.
     */
    public static void showConfirmLookAnswerDialog(FragmentManager fragmentManager, ConfirmDialog.OnNegativeClickListener negativeClickListener) {
        new ConfirmDialog.Builder()
                .setContent("看广告可以查看正确答案哦？")
                .setPositiveText("取消")
                .setNegativeText("查看")
                .autoDismiss(true)
                .setNegativeClickListener(negativeClickListener)
                .build().show(fragmentManager);
    }

    /**
     * The align value goes to TextView.setTextAlignment, so it takes View.TEXT_ALIGNMENT_*
     * constants; this overload leaves the gravity at the base default.
     */
    public static void showConfirmDialog(FragmentManager fragmentManager, String content, String positiveText, String negativeText,
                                   int align, ConfirmDialog.OnConfirmDialogListener onConfirmDialogListener) {
        new ConfirmDialog.Builder()
                .setContent(content)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
                .setContentTextAlign(align)
                .autoDismiss(true)
                .setOnConfirmDialogListener(onConfirmDialogListener)
                .build().show(fragmentManager);
    }

    /**
     * Centers the dialog with Gravity.CENTER and keeps the default content alignment, which is
     * text start.
     */
    public static void showConfirmDialog(FragmentManager fragmentManager, String content, String positiveText, String negativeText,
                                   ConfirmDialog.OnConfirmDialogListener onConfirmDialogListener) {
        new ConfirmDialog.Builder()
                .setContent(content)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
                .setGravity(Gravity.CENTER)
                .autoDismiss(true)
                .setOnConfirmDialogListener(onConfirmDialogListener)
                .build().show(fragmentManager);
    }

    /**
     * With auto-dismiss off and cancelling disabled, neither the buttons nor the back key close
     * this dialog. The listener has to call dismiss on the dialog it receives.
     */
    public static void showConfirmNotCancelableDialog(FragmentManager fragmentManager, String content, String positiveText, String negativeText,
                                                ConfirmDialog.OnConfirmDialogListener onConfirmDialogListener) {
        new ConfirmDialog.Builder()
                .setContent(content)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
                .autoDismiss(false)
                .cancelEnable(false)
                .setOnConfirmDialogListener(onConfirmDialogListener)
                .build().show(fragmentManager);
    }

    /**
     * The close icon is shown, and the first and second labels are "下次再说" (later) and "开通vip" (get
     * VIP).
     */
    public static void showNeedVipConfirmDialog(FragmentManager fragmentManager, String title, String content,
                                          VipHintDialog.OnVipHintDialogListener onVipHintDialogListener) {
        new VipHintDialog()
                .setData(title, content)
                .showClose(true)
                .setButtonTexts("下次再说","开通vip")
                .setOnVipHintDialogListener(onVipHintDialogListener)
                .show(fragmentManager);
    }

    /**
     * Same as showNeedVipConfirmDialog except that the first button reads "看广告" (watch ad).
     */
    public static void showNeedVipAndAdConfirmDialog(FragmentManager fragmentManager, String title, String content,
                                              VipHintDialog.OnVipHintDialogListener onVipHintDialogListener) {
        new VipHintDialog()
                .setData(title, content)
                .showClose(true)
                .setButtonTexts("看广告","开通vip")
                .setOnVipHintDialogListener(onVipHintDialogListener)
                .show(fragmentManager);
    }

}
