/*
 * Offers three choices: create a new book list, pick an existing one, or confirm. Each choice
 * forwards to the matching OnItemClickListener callback and then dismisses the dialog. If
 * isZhuanji is set before bindData runs, the hint and the two button labels switch to album
 * wording; otherwise the layout's own texts stay. The window is 97% of screen width with
 * wrap-content height.
 */
package com.pellebex.invitation.ui.dialog;

import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.qmlikecommon.databinding.DialogAddBookListTipBinding;
import com.jakewharton.rxbinding.view.RxView;
import com.pellebex.invitation.R;

import rx.functions.Action1;

public class AddBookTipDialog extends BaseDialog<DialogAddBookListTipBinding> {
    /**
     * Read only in bindData, so it must be set before that runs to change any labels.
     */
    private boolean isZhuanji;

    public boolean isZhuanji() {
        return isZhuanji;
    }

    public void setZhuanji(boolean zhuanji) {
        isZhuanji = zhuanji;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each handler calls its callback before dismissing, and a missing listener still lets the
        // dialog close.
        RxView.clicks(mBinding.newBookList).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onAddNewBookList();
                }
                dismiss();
            }
        });
        RxView.clicks(mBinding.select).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSelectBookList();
                }
                dismiss();
            }
        });
        RxView.clicks(mBinding.sure).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_book_list_tip;
    }

    @Override
    protected Class<DialogAddBookListTipBinding> getBindingClass() {
        return DialogAddBookListTipBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = (int) (0.97F * UiUtils.getScreenWidth());
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Only the hint and two button texts change; the sure button keeps its layout label in
        // both modes.
        if (isZhuanji) {
            mBinding.tvHint.setText("确定要加入专辑吗");
            mBinding.newBookList.setText("新增专辑");
            mBinding.select.setText("选择您要加入的专辑");
        }
    }

    /**
     * Shared by all three click handlers; it may be null.
     */
    private OnItemClickListener mOnItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onAddNewBookList();

        void onSelectBookList();

        void onSure();
    }
}
