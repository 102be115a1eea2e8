/*
 * Shows the posts collected in one book list, chosen by the cid extra, in a refreshable paged
 * list, along with the list's like count, a share button and a like button. init reads the launch
 * extras, initView builds the adapter from them, and initData asks BookListPresenter for the dig
 * count and for page 1. Presenter results come back through the View callbacks. Page results
 * replace or extend the adapter data, delete results remove a row, and FollowPresenter results
 * flip the follow flag on the matching row. mPage is shared between getBookListDetailSuccess and
 * the load-more handler, which uses it to pick the next page.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityBookListBinding;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.account.model.dto.DianZanDto;
import com.pellebex.account.mvp.contract.BookListContract;
import com.pellebex.account.mvp.presenter.BookListPresenter;
import com.pellebex.account.ui.adapter.BookListTieZiAdapter;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.FollowUserDto;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BookListActivity extends BaseMvpActivity<ActivityBookListBinding>
        implements FollowContract.FollowView, BookListContract.BookListView {

    private BookListPresenter mBookListPresenter;
    private FollowPresenter mFollowPresenter;
    private BookListTieZiAdapter mAdapter;
    /**
     * Paging metadata of the last loaded page. It is null until the first successful load, and the
     * load-more handler treats null as "start at page 1".
     */
    private PageDto mPage;
    /**
     * Book list id from the launch intent. It goes to every presenter request and to the adapter,
     * so all loads, likes and removals target this one list.
     */
    private String mCId;
    private String mFrom = "";
    private boolean isMyLike;
    private CharSequence mTitle;

    /**
     * The extra keys written here must match the keys read in init. A null context does nothing.
     */
    public static void startActivity(Context context, String cId, String title, boolean isMyLike) {
        if (context != null) {
            Intent intent = new Intent(context, BookListActivity.class);
            intent.putExtra("EXTRA_CID", cId);
            intent.putExtra("EXTRA_NAME", title);
            intent.putExtra("EXTRA_LIKE", isMyLike);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityBookListBinding> getBindingClass() {
        return ActivityBookListBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.head;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // initView and initData read these fields, so they only hold the caller's values after
        // this runs. A missing like flag defaults to false.
        mCId = getIntent().getStringExtra("EXTRA_CID");
        mTitle = getIntent().getStringExtra("EXTRA_NAME");
        isMyLike = getIntent().getBooleanExtra("EXTRA_LIKE", false);

    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.head.setTitle(mTitle);
        mAdapter = new BookListTieZiAdapter(this, this);
        mAdapter.cid = mCId;
        // The caller's isMyLike flag is handed to the adapter under the name isRemove.
        mAdapter.isRemove = isMyLike;
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        // These are two independent requests. Their results arrive in getDigCountSuccess and
        // getBookListDetailSuccess in whatever order the presenter delivers them.
        mBookListPresenter.getDigCount(mCId);
        mBookListPresenter.getBookListDetail(mCId, 1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // initData and the listeners call these fields, so both presenters must be created here
        // first. Each presenter is also added to the supplied list.
        mBookListPresenter = new BookListPresenter(this);
        list.add(mBookListPresenter);
        mFollowPresenter = new FollowPresenter(this);
        list.add(mFollowPresenter);
    }


    /**
     * showLoading here is paired with dismissLoading in deleteInvitationSuccess and
     * deleteInvitationError. The position travels through the presenter so the success callback
     * knows which row to remove.
     */
    private void delete(Tiezi tiezi, int position) {
        showLoading();
        mBookListPresenter.deleteInvitation(tiezi.getTid(), position);
    }

    @Override
    public void initListener() {
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: after page 2 of 3, page 3 is requested. After page 3 of 3, loading ends
                // with no more data. With no page yet, page 1 is requested.
                if (mPage != null && mPage.getPage() >= mPage.getTotalPage()) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    mBookListPresenter.getBookListDetail(mCId, mPage != null ? mPage.getPage() + 1 : 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, which makes getBookListDetailSuccess clear
                // the adapter first.
                mBookListPresenter.getBookListDetail(mCId, 1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<Tiezi>() {
            @Override
            public void onItemClicked(List<Tiezi> list, int current_position) {
                // Taps are ignored entirely while the adapter has item clicks disabled.
                if (!mAdapter.isEnableItemClick()) {
                    return;
                }
                Tiezi tiezi = list.get(current_position);
                // In selection mode, a tap toggles the post's selected flag and redraws only that
                // row instead of opening the post.
                if (mAdapter.isSelect()) {
                    tiezi.toggleSelect();
                    mAdapter.notifyItemChanged(current_position);
                } else {
                    if (TextUtils.isEmpty(mFrom)) {
                        mFrom = tiezi.getForumStr();
                    }
                    // Opens the post detail screen by ARouter path, passing the post id, forum id
                    // and tag.
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", tiezi.getTid())
                            .withInt("EXTRA_FID", tiezi.getFid())
                            .withString("EXTRA_TAG", tiezi.getTag())
                            .navigation();
                }
            }
        });

        mAdapter.setFollowUserListener(new FollowUserListener<Tiezi>() {
            @Override
            public void onFollow(Tiezi item) {
                mFollowPresenter.followUser(item);
            }

            @Override
            public void onUnFollow(Tiezi item) {
                mFollowPresenter.unFollowUser(item);
            }

            @Override
            public void onUserAvatarClicked(Tiezi item) {
                UserInfoMainActivity.startActivity(mContext, item.getAuthorid());
            }
        });


        mAdapter.setOnBookListTieZiListener(new BookListTieZiAdapter.OnBookListTieZiListener() {
            @Override
            public void onDelete(final Tiezi tiezi, final int position) {
                // The delete request is sent from the onNegativeClick callback, and
                // onPositiveClick has no action.
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "是否删除当前帖子", "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {

                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        delete(tiezi, position);
                    }
                });
            }

            @Override
            public void unLike(final Tiezi tiezi, final int position) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "是否删除当前帖子", "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {

                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        // Removes this post from the book list by its cid and tid. The row itself
                        // is only dropped later, in deleteBookListInfoSuccess.
                        mBookListPresenter.deleteBookListInfo(tiezi.getCid(), tiezi.getTid(), position);
                    }
                });

            }
        });

        mBinding.llShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The current account uid is inserted into the share icon URL twice, under two
                // query parameters.
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                new ShareDialog()
                        .setShareTitle("我分享了这些好书给你，快打开看看吧")
                        .setShareContent("")
                        .setShareIconUrl("http://www.share-site.example/share.php?uid=" + uid + "&u=" + uid)
                        .show(getSupportFragmentManager());
            }
        });

        mBinding.btnLike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Likes the whole book list, wrapped in a BookList built from mCId. The outcome
                // arrives in doLikeSuccess or doLikeError.
                mBookListPresenter.doLike(new BookList(mCId));
            }
        });
    }


    @Override
    public void followSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        refreshFollowState(result);
    }

    /**
     * Finds the first row whose userId equals the result's user id and inverts its attention flag,
     * writing it back as "0" or "1". For example, a row with attention true becomes "0". The loop
     * stops at the first match, so other rows by the same user keep their state. If nothing
     * matches, the list is unchanged.
     */
    private void refreshFollowState(IFollow result) {
        List<Tiezi> tieziList = mAdapter.getItems();
        for (int i = 0; i < tieziList.size(); i++) {
            if (TextUtils.equals(result.getUserId(), tieziList.get(i).getUserId())) {
                Tiezi item = tieziList.get(i);
                tieziList.get(i).setAttention(item.getAttention() ? "0" : "1");
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void followError(String tip) {
        dismissLoading();
        showErrorToast(tip);
    }

    @Override
    public void unFollowSuccess(IFollow result) {
        dismissLoading();
        showSuccessToast(R.string.unfollow_success_tip);
        refreshFollowState(result);
    }

    @Override
    public void unFollowError(String tip) {
        dismissLoading();
        showErrorToast(tip);
    }

    @Override
    public void doLikeSuccess(FollowUserDto userDto, BookList result) {
        dismissLoading();
        showSuccessToast("喜欢成功");
    }

    @Override
    public void doLikeError(String tip) {
        showErrorToast(tip);
    }

    @Override
    public void doUnlikeSuccess(BookList result) {

    }

    @Override
    public void doUnlikeError(String tip) {

    }

    @Override
    public void getDigCountSuccess(DianZanDto result) {
        if(result != null) {
            // Shows the dig count after a fixed label. A null result leaves the previous text in
            // place.
            mBinding.tvLike.setText("喜欢•" + result.getDig());
        }
    }

    @Override
    public void getDigCountError(String tip) {

    }

    @Override
    public void getBookListSuccess(List<BookList> list) {

    }

    @Override
    public void getBookListError(String tip) {

    }

    @Override
    public void deleteBookListInfoSuccess(int position) {
        dismissLoading();
        // The position is the one passed to deleteBookListInfo, i.e. the row's index when the
        // dialog was answered.
        mAdapter.remove(position);
    }

    @Override
    public void deleteBookListInfoError(String error) {
        dismissLoading();
    }

    @Override
    public void deleteInvitationError(String tip) {
        dismissLoading();
    }

    @Override
    public void deleteInvitationSuccess(int position) {
        dismissLoading();
        mAdapter.remove(position);
    }

    @Override
    public void getBookListDetailSuccess(List<Tiezi> list, PageDto page) {
        mPage = page;
        // Example: page 1 or a null page replaces the adapter contents, while page 2 appends to
        // them.
        boolean clear = mPage == null || mPage.getPage() == 1? true: false;
        mAdapter.setData(list,clear);

        // The empty state shows when the page is null or reports a total of zero.
        mBinding.recyclerView.showData(mPage != null && mPage.getTotal() > 0);
    }

    @Override
    public void getBookListDetailError(String tip) {
        showErrorToast(tip);
        // A failed load of any page, including a load-more, switches the list to its error state.
        mBinding.recyclerView.showError();
    }
}
