/*
 * Collects a name and an optional description for a new book list and passes them to a registered
 * OnAddBookTypeListener when confirm is pressed. The confirm handler rejects an empty name by
 * showing an error and leaving the dialog open. Otherwise it calls the listener, if one is set,
 * and dismisses. initView sizes the window to 97% of screen width with wrap-content height.
 */
package com.pellebex.invitation.ui.dialog;

import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.DialogAddBookListBinding;

import rx.functions.Action1;

public class AddBookListDialog extends BaseDialog<DialogAddBookListBinding> {
    private OnAddBookTypeListener mOnAddBookTypeListener;

    public void setOnAddBookTypeListener(OnAddBookTypeListener mOnAddBookTypeListener) {
        this.mOnAddBookTypeListener = mOnAddBookTypeListener;
    }

    @Override
    protected void initListener() {
        super.initListener();
        RxView.clicks(mBinding.sure).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String name = mBinding.inputName.getText().toString();
                String desc = mBinding.inputDesc.getText().toString();
                // An empty name stops here and the dialog stays open; the description may be empty
                // and is passed through unchanged.
                if (TextUtils.isEmpty(name)) {
                    showError(AppUtils.getString(R.string.book_list_name_must_need));
                    return;
                }
                // With no listener set, a valid entry is discarded, but the dialog still closes.
                if (mOnAddBookTypeListener != null) {
                    mOnAddBookTypeListener.onAddBookType(name, desc);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_book_list;
    }

    @Override
    protected Class<DialogAddBookListBinding> getBindingClass() {
        return DialogAddBookListBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Example: on a 1080 px wide screen, 0.97 × 1080 = 1047.6, which the int cast truncates to
        // 1047 px.
        layoutParams.width = (int) (0.97F * UiUtils.getScreenWidth());
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
    }

    public interface OnAddBookTypeListener {
        void onAddBookType(String name, String desc);
    }
}
