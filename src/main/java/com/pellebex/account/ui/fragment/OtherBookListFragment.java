/*
 * Shows another user's book lists, chosen by a USER_ID and a list type passed in the arguments.
 * BookListPresenter loads the lists and handles likes and unlikes, reporting back through the
 * BookListView callbacks. Many of those callbacks are left empty here. A successful like also
 * sends a message to the list's owner through a separate SendMessagePresenter. An unlike first
 * asks for confirmation, and on success the list is removed from the adapter.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentBooklistBinding;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.account.model.dto.DianZanDto;
import com.pellebex.account.mvp.contract.BookListContract;
import com.pellebex.account.mvp.presenter.BookListPresenter;
import com.pellebex.account.ui.activity.BookListActivity;
import com.pellebex.account.ui.adapter.BookListAdapter;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.presenter.SendMessagePresenter;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.List;

public class OtherBookListFragment extends BaseMvpFragment<FragmentBooklistBinding> implements SendMessageContract.EmptySendMessageView, BookListContract.BookListView {

    /**
     * One of these values arrives as EXTRA_TYPE; it picks the request type and, for
     * TYPE_MY_BOOK_LIST, sets the flag passed to BookListActivity.
     */
    public static final int TYPE_MY_BOOK_LIST = 1;
    public static final int TYPE_MY_LIKE_BOOK = 2;
    public static final int TYPE_ALL_LIKE_BOOK = 3;

    private BookListAdapter mAdapter;
    private int mType;
    private String mUserId;

    private SendMessagePresenter mSendMessagePresenter;
    private BookListPresenter mPresenter;

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // The arguments bundle is dereferenced directly, so the fragment must be created with
        // arguments.
        mType = arguments.getInt("EXTRA_TYPE");
        mUserId = arguments.getString("USER_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mPresenter = new BookListPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_booklist;
    }

    @Override
    protected Class<FragmentBooklistBinding> getBindingClass() {
        return FragmentBooklistBinding.class;
    }

    @Override
    protected void initView() {
        // This presenter is created here, not in createPresenter, so it is not in the presenters
        // list, and onDestroy detaches it by hand.
        mSendMessagePresenter = new SendMessagePresenter(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BookListAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setMy(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Always requests page 1 for the mapped type and the target user.
        mPresenter.getBookList(getType(), 1, mUserId);
    }

    private String getType() {
        // Maps the numeric type to the request string, e.g. TYPE_ALL_LIKE_BOOK gives "hotlike";
        // TYPE_MY_BOOK_LIST and any unknown value give "".
        switch (mType) {
            case TYPE_ALL_LIKE_BOOK:
                return "hotlike";
            case TYPE_MY_LIKE_BOOK:
                return "mylike";
            default:
                return "";
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<BookList>() {
            @Override
            public void onItemClicked(List<BookList> items, int position) {
                // The item is read back from the adapter by position, and a click with no item
                // there does nothing.
                BookList bookList = mAdapter.getItem(position);
                if (bookList == null) {
                    return;
                }
                BookListActivity.startActivity(mContext, bookList.getCid(), bookList.getName(), mType == TYPE_MY_BOOK_LIST);
            }
        });
        mAdapter.setOnBookListListener(new BookListAdapter.OnBookListListener() {
            @Override
            public void onLike(BookList bookList) {
                // The loading indicator shown here is dismissed in doLikeSuccess or doLikeError.
                showLoading();
                mPresenter.doLike(bookList);
            }

            @Override
            public void onUnLike(BookList bookList) {
                doUnLike(bookList);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mSendMessagePresenter != null) {
            mSendMessagePresenter.detachView();
        }
        super.onDestroy();
    }

    private void doUnLike(BookList bookList) {
        // The unlike request and its loading indicator are started only from onNegativeClick; the
        // positive button callback does nothing.
        DialogManager.showConfirmDialog(getChildFragmentManager(), "是否移除当前书单", "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onPositiveClick(ConfirmDialog dialog, View v) {

            }

            @Override
            public void onNegativeClick(ConfirmDialog dialog, View v) {
                showLoading();
                mPresenter.doUnlike(bookList);
            }
        });
    }

    @Override
    public void deleteInvitationError(String msg) {

    }

    @Override
    public void deleteInvitationSuccess(int pos){

    }

    @Override
    public void doLikeSuccess(FollowUserDto dto, BookList bookList) {
        // A null result returns before the loading indicator is dismissed and before any message
        // is sent.
        if (dto == null) {
            return;
        }
        dismissLoading();
        showSuccessToast("成功添加喜欢书单");
        // fromName is the sender's nickname.
        String fromName = AccountInfoManager.getInstance().getCurrentAccountNickName();
        // content holds the message text: the current nickname, then "喜欢了你的", then the list name,
        // then "书单". It is sent with type 8 to mUserId.
        String content = AccountInfoManager.getInstance().getCurrentAccountNickName() + "喜欢了你的" + bookList.getName() + "书单";
        mAdapter.notifyDataSetChanged();
        mSendMessagePresenter.sendMessage(fromName, content, 8, mUserId);
    }

    @Override
    public void doLikeError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getBookListSuccess(List<BookList> bookLists) {
        mAdapter.setData(bookLists, true);
    }

    @Override
    public void getBookListError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void doUnlikeSuccess(BookList bookList) {
        dismissLoading();
        showSuccessToast("移除书单成功");
        // The list is removed from the adapter's items by equality, then the whole list is
        // redrawn.
        mAdapter.getItems().remove(bookList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void doUnlikeError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void deleteBookListInfoSuccess(int pos){

    }

    @Override
    public void deleteBookListInfoError(String msg){

    }

    @Override
    public void getBookListDetailSuccess(List<Tiezi> tiezis, PageDto pageDto) {

    }

    @Override
    public void getBookListDetailError(String msg){

    }

    @Override
    public void getDigCountSuccess(DianZanDto dianZanDto) {

    }

    @Override
    public void getDigCountError(String error){

    }

}
