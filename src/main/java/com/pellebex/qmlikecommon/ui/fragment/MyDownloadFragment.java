/*
 * Shows the locally stored books from DbLocalBookDao as DownloadFile rows in a RecyclerView, and
 * lets the user search, open, share and add them to a cloud bookcase. loadData and the search
 * action refill the adapter from the DAO; loadData runs on resume, on the back button and after
 * each page control. Books without a cloud URL or aid are first uploaded through UploadDialog,
 * which writes the result back to the book before sharing or adding continues. Bus events switch
 * selection mode, select all, delete selected rows or start a batch add. A batch add is kept in
 * mAddFiles and advanced one book at a time by submit and the presenter callbacks.
 */
package com.pellebex.qmlikecommon.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.FragmentMyDownloadBinding;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.UnZipDialog;
import com.pellebex.common.dialog.UploadDialog;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.model.dto.UploadDto;
import com.pellebex.common.utils.ToastHelper;
import com.pellebex.qmlikecommon.model.dto.DownloadFile;
import com.pellebex.qmlikecommon.mvp.contract.AddCloudBookcaseContract;
import com.pellebex.qmlikecommon.mvp.presenter.AddCloudBookcasePresenter;
import com.pellebex.qmlikecommon.ui.adapter.MyDownloadAdapter;
import com.pellebex.qmlikecommon.ui.dialog.ShareToFriendDialog;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadFragment extends BaseMvpFragment<FragmentMyDownloadBinding> implements AddCloudBookcaseContract
        .AddCloudBookcaseView {

    private static final String TAG = "MyDownloadFragment";
    /**
     * Built in initView; the listeners registered in initListener dereference it, so it must
     * already exist by then.
     */
    private MyDownloadAdapter mAdapter;
    /**
     * One-based current page, clamped by the pager handlers to the range 1..mTotalPage and shown
     * in the page field's hint as "mPage/mTotalPage".
     */
    private int mPage = 1;
    /**
     * Read once from the DAO in initView; none of the handlers shown here refresh it.
     */
    private int mTotalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_download;
    }

    @Override
    protected Class<FragmentMyDownloadBinding> getBindingClass() {
        return FragmentMyDownloadBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        Context context = getContext();
        mAdapter = new MyDownloadAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // A missing storage permission only produces a warning toast here; setup goes on, and data
        // loading is gated separately in onResume and the back handler.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                .PERMISSION_GRANTED) {
            showErrorToast("读写SD卡权限未分配");
        }
        mTotalPage = DbLocalBookDao.getInstance().getTotalPage();
        mBinding.llPage.etPage.setHint(mPage + "/" + mTotalPage);
    }

    @Override
    protected void initListener() {
        //非vip用户点击搜索提示开通vip
        if (!AccountInfoManager.getInstance().isVip()) {
            mBinding.etSearch.setClickable(true);
            mBinding.etSearch.setFocusable(false);
            mBinding.etSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogManager.showNeedVipConfirmDialog(getChildFragmentManager(), "开通vip可以搜索文件哦", "", new
                            VipHintListener(mActivity));
                }
            });
        }
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed (returns true); other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The back control is revealed so the user can leave the search results; its
                    // handler hides it again and reloads the full list.
                    mBinding.tvBack.setVisibility(View.VISIBLE);
                    String keyword = mBinding.etSearch.getText().toString().trim();
                    List<LocalBook> localBooks = DbLocalBookDao.getInstance().queryByKeyword(keyword);
                    List<DownloadFile> files = new ArrayList<>();
                    for (LocalBook book : localBooks) {
                        files.add(new DownloadFile(book));
                    }
                    mAdapter.clear();
                    mAdapter.setData(files, true);
                    return true;
                }
                return false;
            }

        });
        mAdapter.setOnDownloadListener(new MyDownloadAdapter.OnDownloadListener() {
            @Override
            public void onShare(final DownloadFile file) {
                // A book with no cloud URL has to be uploaded before it can be shared. The upload
                // path prefers bookPath over bookZip because bookPath is checked second and
                // overwrites: with both set, bookPath is used. With neither set, the click is
                // silently ignored.
                final LocalBook book = file.book;
                if (TextUtils.isEmpty(book.bookUrl)) {
                    String path = "";
                    if (!TextUtils.isEmpty(book.bookZip)) {
                        path = book.bookZip;
                    }
                    if (!TextUtils.isEmpty(book.bookPath)) {
                        path = book.bookPath;
                    }
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // Type 2 makes the upload-success callback call share rather than
                    // addCloudBookcase.
                    showUploadDialog(file, book, path, 2);
                } else {
                    share(file);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DownloadFile>() {
            @Override
            public void onItemClicked(List<DownloadFile> data, int position) {
                DownloadFile file = mAdapter.getItem(position);
                // In selection mode a tap only toggles the row's checked state; outside it, the
                // tap opens the book.
                if (mAdapter.isSelect()) {
                    file.setSelect(!file.isSelect());
                    mAdapter.notifyDataSetChanged();
                } else {
                    final LocalBook book = file.book;
                    if (book != null) {
                        // A book with a readable file is saved and then opened directly in the
                        // offline reader via its bookPath.
                        if (book.getBook() != null) {
                            DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(book);
                            ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                                    .withString("BOOK_PATH", book.bookPath).navigation();
                        } else if (book.getZip() != null) {
                            // For an archive, every local book with the same bookUrl is fetched.
                            // More than one match opens a list screen with all of them. Exactly
                            // one is opened in the reader, or unzipped through the dialog if it is
                            // still an archive. Zero matches shows the "removed" toast.
                            List<LocalBook> localBooks = DbLocalBookDao.getInstance().getLocalBookByUrl(book.bookUrl);
                            if (localBooks.size() > 1) {
                                DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(book);
                                ARouter.getInstance().build("/invitation/BooksActivity")
                                        .withParcelableArrayList("BOOKS", new ArrayList<>(localBooks)).navigation();
                            } else if (localBooks.size() == 1) {
                                LocalBook localBook = localBooks.get(0);
                                if (localBook != null) {
                                    DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(book);
                                    if (localBook.getBook() != null) {
                                        ARouter.getInstance().build("/qmReader/OfflineReaderActivity")
                                                .withString("BOOK_PATH", localBook.bookPath).navigation();
                                    } else if (localBook.getZip() != null) {
                                        showZipDialog(localBook);
                                    } else {
                                        showErrorToast("文件已被移除");
                                    }
                                } else {
                                    showErrorToast("文件已被移除");
                                }
                            } else {
                                showErrorToast("文件已被移除");
                            }
                        } else {
                            showErrorToast("文件已被移除");
                        }

                    }
                }
            }
        });
        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.tvBack.setVisibility(View.GONE);
                // Reloading is skipped without the storage permission, in which case the list
                // keeps its current content.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                loadData();
            }
        });
        mBinding.llPage.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Stops at page 1, so mPage never drops below 1 through this control.
                if (mPage <= 1) {
                    ToastHelper.showToast("已经到第一页了哦");
                    return;
                }
                mPage--;
                loadData();
            }
        });

        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty entry keeps the current mPage. Non-numeric text is rejected before
                // mPage changes. The parsed value is stored before the range checks, and
                // out-of-range values are clamped without reloading: with mTotalPage 5, entering
                // "7" sets mPage to 5, shows the toast and returns.
                String s = mBinding.llPage.etPage.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        mPage = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        ToastHelper.showToast("没有这一页哦");
                        return;
                    }
                }
                if (mPage < 1) {
                    ToastHelper.showToast("没有这一页哦");
                    mPage = 1;
                    return;
                }
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("没有这一页哦");
                    mPage = mTotalPage;
                    return;
                }
                loadData();
            }
        });

        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The counter is incremented first and then pulled back: at mPage = mTotalPage = 3
                // it becomes 4, fails the check and returns to 3 with the last-page toast.
                mPage++;
                if (mPage > mTotalPage) {
                    ToastHelper.showToast("已经是最后一页了哦");
                    mPage = mTotalPage;
                    return;
                }
                loadData();
            }
        });
    }

    /**
     * Opens the share dialog, which gets the book name as title and content, the cloud URL, the
     * aid and the VIP flag. Callers only reach this once bookUrl is set, either directly or after
     * an upload.
     */
    private void share(final DownloadFile file) {
        boolean vip = AccountInfoManager.getInstance().isVip();
        ShareToFriendDialog dialog = new ShareToFriendDialog();
        dialog.setTitle(file.book.bookName)
                .setShareContent(file.book.bookName)
                .setShareUrl(file.book.bookUrl)
                .setVip(vip)
                .setShow(false)
                .setAid(file.book.aid)
                .show(getFragmentManager());
        // The callback is attached after show; choosing the friend-circle option opens the publish
        // screen with the local path and BOOK_SAVE set to false.
        dialog.setCallBack(new ShareToFriendDialog.CallBack() {

            @Override
            public void shareToFriendCircle() {
                ARouter.getInstance().build("/section/PublishFileConfirmActivity")
                        .withString("BOOK_PATH", file.book.bookPath)
                        .withBoolean("BOOK_SAVE", false).navigation();
            }
        });
    }

    // viewpager，这个方法是切换到本页面
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Any change of page visibility turns selection mode off. The null check covers calls that
        // arrive before initView has created the adapter.
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list in step with database changes made elsewhere,
        // such as the book fields written after an upload.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // The hint is refreshed before the rows, so it always shows the mPage value the pager
        // handlers just set.
        mBinding.llPage.etPage.setHint(mPage + "/" + mTotalPage);
        List<LocalBook> localBooks = DbLocalBookDao.getInstance().getAllBook();
        List<DownloadFile> downloadFiles = new ArrayList<>();

        for (LocalBook localBook : localBooks) {
            downloadFiles.add(new DownloadFile(localBook));
        }
        mAdapter.clear();
        mAdapter.setData(downloadFiles, true);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // The current rows are read once up front; both the select-all case and the batch-add case
        // walk this list.
        List<DownloadFile> data = mAdapter.getItems();
        switch (event.getKey()) {
            case "MY_COLLECTION_DELETE_EVENT":
                mAdapter.deleteSelect();
                break;
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                // Only the fragment currently visible to the user applies the edit-state change,
                // so other pages sharing the same event leave their selection mode alone.
                if (getUserVisibleHint()) {
                    mAdapter.setSelect((Boolean) event.getData());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "MY_COLLECTION_SELECT_ALL_EVENT":
                mAdapter.setSelect(true);
                boolean b = (boolean) event.getData();
                for (DownloadFile item : data) {
                    item.setSelect(b);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case "MY_COLLECTION_CLOUD_STATE_NOTIFY_EVENT":
                mAdapter.setSelect((Boolean) event.getData());
                mAdapter.notifyDataSetChanged();
                break;
            case "MY_COLLECTION_ADD_CLOUD_BOOKCASE_NOTIFY_EVENT":
                // Selected rows are moved into the queue and unchecked at the same time, and
                // submit starts on the first of them.
                mAddFiles.clear();
                for (DownloadFile item : data) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        mAddFiles.add(item);
                    }
                }
                submit();
                break;
            case "MY_COLLECTION_SAVE_STATE_NOTIFY_EVENT":
                boolean edit = (boolean) event.getData();
                mAdapter.setSelect(edit);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * Queue of books still to be added to the cloud bookcase. Index 0 is always the one in flight,
     * and it is removed only in the presenter callbacks before submit moves on.
     */
    private List<DownloadFile> mAddFiles = new ArrayList<>();

    private void submit() {
        // With an empty queue, processing ends here.
        if (mAddFiles.size() <= 0) {
            return;
        }
        DownloadFile file = mAddFiles.get(0);
        if (file.book != null) {
            final LocalBook book = file.book;
            // A book that already has an aid is sent straight to the presenter. Otherwise it is
            // uploaded first, using the same bookPath-over-bookZip choice as sharing.
            if (!TextUtils.isEmpty(book.aid)) {
                addCloudBookcase(file);
            } else {
                String path = "";
                if (!TextUtils.isEmpty(book.bookZip)) {
                    path = book.bookZip;
                }
                if (!TextUtils.isEmpty(book.bookPath)) {
                    path = book.bookPath;
                }
                if (TextUtils.isEmpty(path)) {
                    // Returning here calls neither the presenter nor the dialog, so no callback
                    // removes the head and the rest of the queue is not processed.
                    return;
                }
                showUploadDialog(file, book, path, 1);
            }
        }
    }

    /**
     * Both callers pass file.book as book, so the fields written on success and the object saved
     * are the same instance.
     */
    private void showUploadDialog(final DownloadFile file, final LocalBook book, String path, final int type) {
        UploadDialog dialog = new UploadDialog();
        dialog.setPath(path);
        dialog.show(getFragmentManager());
        dialog.setOnUploadSuccessListener(new UploadDialog.OnUploadSuccessListener() {
            @Override
            public void onSuccess(UploadDto dto) {
                // The upload result gives the book its cloud URL and aid, so later shares and adds
                // skip the upload step.
                file.book.bookUrl = dto.getAttachurl();
                file.book.cid = "2";
                file.book.aid = dto.getAid();
                DbLocalBookDao.getInstance().saveLocalBookDeleteOldFile(book);
                // Type 1 comes from the batch add in submit and continues it; any other type, as
                // used for sharing, opens the share dialog.
                if (type == 1) {
                    addCloudBookcase(file);
                } else {
                    share(file);
                }
            }
        });
    }

    private void addCloudBookcase(DownloadFile file) {
        // The file's extension name is what the presenter receives as its type argument.
        String extensionName = file.getExtensionName();
        // Guards the presenter call: a row without a book is skipped, and no callback follows.
        if (file.book == null) {
            return;
        }
        mAddCloudBookcasePresenter.addCloudBookcase(file, extensionName);
    }

    /**
     * Created in createPresenter and added to the list the base class receives there; the add
     * methods assume it already exists.
     */
    private AddCloudBookcasePresenter mAddCloudBookcasePresenter;

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mAddCloudBookcasePresenter = new AddCloudBookcasePresenter(this);
        presenters.add(mAddCloudBookcasePresenter);
    }

    /**
     * Created lazily and reused for every archive tap; setLocalBook points it at the current book
     * before each show.
     */
    private UnZipDialog zipDialog;

    private void showZipDialog(LocalBook localBook) {
        if (zipDialog == null) {
            zipDialog = new UnZipDialog();
        }
        zipDialog.setLocalBook(localBook);
        zipDialog.show(getChildFragmentManager());
    }

    @Override
    public void addCloudBookcaseSuccess() {
        showSuccessToast("添加成功");
        // Dropping the finished head and calling submit again chains the batch: with three books
        // selected, each later presenter call starts from the previous success.
        mAddFiles.remove(0);
        submit();
    }

    @Override
    public void addCloudBookcaseError(int code, String message) {
        // 50000: 需要开通vip
        if (code == 50000) {
            // The queue is left as it is in this case, so the batch stops at the current book.
            DialogManager.showNeedVipConfirmDialog(getChildFragmentManager(), message, "", new VipHintListener
                    (mActivity));
        } else {
            // Any other failure is logged and shown, and the book is dropped so the remaining
            // queued books are still attempted.
            QLog.e("TAG", message);
            showErrorToast(message);
            mAddFiles.remove(0);
            submit();
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
