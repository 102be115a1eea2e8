/*
 * Lists the books the caller passes in and opens each one according to what it holds. start puts
 * the list into the intent as a parcelable ArrayList, init reads it back, and initData hands it to
 * the adapter after initView has built it. When a book is tapped, one with a pathId opens the
 * online reader. Otherwise a book with a book file opens the offline reader, one with only a zip
 * shows the unzip dialog, and one with neither is deleted from the database and from the list.
 */
package com.pellebex.invitation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.ListDividerDecoration;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityBooksBinding;
import com.pellebex.invitation.ui.adapter.BooksAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线阅读
 */
@Route(path = "/invitation/BooksActivity")
public class BooksActivity extends BaseMvpActivity<ActivityBooksBinding> {

    private List<LocalBook> mBooks;
    private BooksAdapter mBooksAdapter;

    public static void start(Context context, List<LocalBook> localBooks) {
        Intent intent = new Intent(context, BooksActivity.class);
        // The cast requires the caller's list to really be an ArrayList; any other List
        // implementation throws ClassCastException here.
        intent.putParcelableArrayListExtra("BOOKS", (ArrayList<? extends Parcelable>) localBooks);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityBooksBinding> getBindingClass() {
        return ActivityBooksBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_books;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // This reads back the list stored under "BOOKS" by start; initData passes it to the
        // adapter and the click handler removes entries from it.
        mBooks = getIntent().getParcelableArrayListExtra("BOOKS");
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("书籍列表");
        mBooksAdapter = new BooksAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mBooksAdapter);
        mBinding.recyclerView.addItemDecoration(new ListDividerDecoration(1, AppUtils.getColor(R.color.colorE1E1E1)));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected void initData() {
        super.initData();
        mBooksAdapter.setData(mBooks, true);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBooksAdapter.setOnItemClickListener(new OnItemClickListener<LocalBook>() {
            @Override
            public void onItemClicked(List<LocalBook> data, int position) {
                LocalBook book = data.get(position);
                // The pathId check comes first, so a book with both a pathId and a local file
                // opens online; only books with an empty or null pathId fall through to the
                // local-file branches.
                if (TextUtils.isEmpty(book.pathId)) {
                    if (book.getBook() != null) {
                        ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                                .withString("BOOK_PATH", data.get(position).bookPath)
                                .navigation();
                    } else if (book.getZip() != null) {
                        showZipDialog(book);
                    } else {
                        // When a book has neither a book file nor a zip, it is removed from the
                        // database and from mBooks and the list is redrawn; this is the only
                        // branch that changes mBooks.
                        DbLocalBookDao.getInstance().delLocalBook(book);
                        mBooks.remove(book);
                        mBooksAdapter.notifyDataSetChanged();
                        showErrorToast("文件已被移除");
                    }
                } else {
                    ARouter.getInstance().build("/qmReader/OnlineReaderActivity")
                            .withString("EXTRA_AID", book.aid)
                            .withString("EXTRA_PATH_ID", book.pathId)
                            .withString("EXTRA_NAME", book.bookName)
                            .navigation();
                }
            }
        });
    }

    /**
     * The dialog gets the whole LocalBook entry, so anything that happens after extraction is up
     * to the dialog.
     */
    private void showZipDialog(LocalBook localBook) {
        UnZipDialog unZipDialog = new UnZipDialog();
        unZipDialog.setLocalBook(localBook);
        unZipDialog.show(getSupportFragmentManager());
    }

    /**
     * 是使用title
     *
     * @return 使用
     */
    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
