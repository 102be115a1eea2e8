/*
 * Non-cancelable progress dialog that asks UpZipPresenter to extract a LocalBook, then routes to a
 * screen based on the books the presenter returns. The book must be given through setLocalBook
 * before bindData, which starts the extraction using the mUpZipPresenter created in
 * createPresenter. The success and error callbacks both end by dismissing the dialog.
 */
package com.pellebex.common.dialog;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.R;
import com.pellebex.common.databinding.DialogDownloadBinding;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.mvp.contract.UpZipContract;
import com.pellebex.common.mvp.presenter.UpZipPresenter;
import com.pellebex.common.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解压对话框
 */
public class UnZipDialog extends BaseMvpDialog<DialogDownloadBinding> implements UpZipContract.UpZipView {
    private LocalBook mLocalBook;
    private UpZipPresenter mUpZipPresenter;
    private Activity activity;

    public void setLocalBook(LocalBook mLocalBook) {
        this.mLocalBook = mLocalBook;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    protected Class<DialogDownloadBinding> getBindingClass() {
        return DialogDownloadBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.sizeLayout.setVisibility(View.GONE);
        mBinding.tvHint.setText("正在解压附件...");
        // Not cancelable, so the user cannot close the dialog while extraction runs; it closes
        // from the result callbacks instead.
        setCancelable(false);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mUpZipPresenter = new UpZipPresenter(this);
        list.add(mUpZipPresenter);
    }

    @Override
    protected void bindData() {
        super.bindData();
        mUpZipPresenter.upZip(mLocalBook);
    }

    @Override
    public void onUpZipSuccess(ArrayList<LocalBook> books) {
        // Exactly one result opens the offline reader if its path passes CheckUtils.isTxtBook, and
        // otherwise shows an error. Any other count, including zero, opens the book list with the
        // whole list.
        if (books.size() == 1) {
            if (CheckUtils.isTxtBook(books.get(0).bookPath)) {
                ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                        .withString("BOOK_PATH", books.get(0).bookPath)
                        .navigation();
            } else {
                showError("附件不包含可阅读文件");
            }
        } else {
            ARouter.getInstance().build("/invitation/BooksActivity")
                    .withParcelableArrayList("BOOKS", books)
                    .navigation();
        }
        dismiss();
    }

    @Override
    public void onUpZipError(String msg) {
        // Shows the presenter's message before closing, so the failure is still visible after the
        // dialog goes away.
        showError(msg);
        dismiss();
    }

    public interface OnUnZipListener<T> {
        void onSuccess(List<LocalBook> books);

        void onError(String msg);
    }
}
