/*
 * Shows the user's collected posts in a RecyclerView that switches between a 3-column grid and a
 * single-column list, and loads them from MyPostCollectionPresenter by page, search keyword and
 * sort field. Every reload goes through myPostCollection, with results arriving in
 * myPostCollectionSuccess or myPostCollectionError. The keyword and sort are kept in fields, so
 * paging, refresh and search all keep the same filter. A selection mode, switched by an external
 * event, makes item taps toggle selection instead of opening the post. Deleting sends the selected
 * items to the presenter and removes them from the adapter on success, while follow and unfollow
 * go through FollowPresenter and update the attention flag of every item by that user.
 */
package com.pellebex.account.ui.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentCollectedInvitationBinding;
import com.pellebex.account.model.dto.MyPostDto;
import com.pellebex.account.mvp.contract.MyPostCollectionContract;
import com.pellebex.account.mvp.presenter.MyPostCollectionPresenter;
import com.pellebex.account.ui.activity.UserInfoMainActivity;
import com.pellebex.account.ui.adapter.PostCollectionAdapter;
import com.pellebex.account.ui.dialog.SortPostDialog;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.cache.CacheManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.List;

public class MyPostCollectionFragment extends BaseMvpFragment<FragmentCollectedInvitationBinding> implements FollowContract.FollowView, MyPostCollectionContract.MyPostCollectionView {
    //按照最后回复
    private static final String SORT_LAST_TIME = "updatetime";
    //按照发贴时间
    private static final String SORT_POSTDATE = "postdate";
    private FollowPresenter mFollowPresenter;
    private PostCollectionAdapter mAdapter;
    /**
     * An empty string means no search filter; it is only replaced by a non-empty search term, so a
     * keyword stays in effect until another search.
     */
    private String mKeyword = "";
    //false 不显示编辑 true 显示编辑
    private boolean mSelect;
    private GridLayoutManager mManager;
    /**
     * Items whose view type is Integer.MAX_VALUE span the whole row, which is 3 cells in grid mode
     * and 1 in list mode; every other item takes one cell.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLook = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            if (mAdapter.getItemViewType(position) == Integer.MAX_VALUE) {
                return mManager.getSpanCount();
            } else {
                return 1;
            }
        }
    };
    /**
     * Sort field sent with every request; showGrid resets it to postdate, including the first call
     * from initView.
     */
    private String mSort = SORT_POSTDATE;
    private MyPostCollectionPresenter mMyPostCollectionPresenter;

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collected_invitation;
    }

    @Override
    protected Class<FragmentCollectedInvitationBinding> getBindingClass() {
        return FragmentCollectedInvitationBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // The span count starts at 1 and is set by showGrid at the end of initView, after the span
        // lookup is attached.
        mManager = new GridLayoutManager(mContext, 1);
        mBinding.recyclerView.setLayoutManager(mManager);
        mAdapter = new PostCollectionAdapter(mContext, this);
        mAdapter.setSelect(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Paging comes from the adapter's page listener set in initListener, so only
        // pull-to-refresh is enabled on the list itself.
        mBinding.recyclerView.setEnableLoadMore(false);
        mBinding.recyclerView.setEnableRefresh(true);
        mManager.setSpanSizeLookup(spanSizeLook);
        // The stored layout is 2 for grid and 1 for list; any other stored value gives the list
        // layout.
        showGrid(CacheManager.getInt("COLLECT_POST_GRID") == 2);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        // All three page callbacks request the page number supplied by the adapter, with the
        // current keyword and sort.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }

            @Override
            public void onNext(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }

            @Override
            public void onPage(int page) {
                mMyPostCollectionPresenter.myPostCollection(page, mKeyword, mSort);
            }
        });
        mAdapter.setUserListener(new FollowUserListener<MyPostDto>() {
            @Override
            public void onFollow(MyPostDto data) {
                mFollowPresenter.followUser(data);
            }

            @Override
            public void onUnFollow(MyPostDto data) {
                mFollowPresenter.unFollowUser(data);
            }

            @Override
            public void onUserAvatarClicked(MyPostDto data) {
                UserInfoMainActivity.startActivity(mContext, data.getUserId());
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<MyPostDto>() {
            @Override
            public void onItemClicked(List<MyPostDto> items, int position) {
                // The item is looked up through the adapter by position, and a null result ends
                // the tap in both modes.
                MyPostDto model = mAdapter.getItem(position);
                //false 跳转 true 选择
                if (mSelect) {
                    if(model==null){
                        return;
                    }
                    model.toggleSelect();
                    mAdapter.notifyItemChanged(position);
                } else {
                    if(model==null){
                        return;
                    }
                    // Tid and fid are held as strings in MyPostDto and converted with
                    // NumberUtils.toInt before being passed as int extras.
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", NumberUtils.toInt(model.getTid()))
                            .withInt("EXTRA_FID", NumberUtils.toInt(model.getFid()))
                            .withString("EXTRA_TAG", model.getType_name())
                            .navigation();
                }
            }
        });
        mAdapter.setOnPostListener(new PostCollectionAdapter.OnPostListener() {
            @Override
            public void onDelete(MyPostDto data) {
                DialogManager.showConfirmDialog(getChildFragmentManager(), "是否删除当前帖子", "取消", "确定", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {

                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                        showLoading();
                        // The single post is wrapped in a list so single and multi-select deletion
                        // share the same presenter call and success handler.
                        mMyPostCollectionPresenter.deleteCollectedInvitation(Collections.singletonList(data));
                    }
                });
            }

            @Override
            public void onUser(MyPostDto data) {
                UserInfoMainActivity.startActivity(mContext, data.getUserId());
            }
        });
        mBinding.ivSort.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                int[] location = new int[2];
                mBinding.ivSort.getLocationInWindow(location);
                SortPostDialog dialog = new SortPostDialog();
                dialog.setX(UiUtils.dip2px(20));
                // The dialog is placed 20dp from the left edge and just below the sort icon; for
                // example, an icon at window y=300 with height 48 puts the dialog at y=348.
                dialog.setY(location[1] + mBinding.ivSort.getMeasuredHeight());
                dialog.setOnSortPostListener(new SortPostDialog.OnSortPostListener() {
                    @Override
                    public void onSort(int sortType) {
                        // Cases 1 and 2 switch the layout and, because showGrid resets the sort,
                        // reload page 1 by post date; case 3 keeps the layout and sorts by last
                        // reply; any other value does nothing.
                        switch (sortType) {
                            // 网格显示
                            case 1:
                                showGrid(true);
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                            // 列表显示
                            case 2:
                                showGrid(false);
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                            // 按最后回复排序
                            case 3:
                                mSort = SORT_LAST_TIME;
                                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                                break;
                            default:
                                break;
                        }
                    }
                });
                dialog.show(getChildFragmentManager(), "dialog");
            }
        });
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mBinding.etSearch.getText().toString();
                    // Empty input shows an error and returns false so the editor action is not
                    // consumed, and the previous keyword stays in effect.
                    if (CheckUtils.checkEmpty(keyword)) {
                        showErrorToast("请输入内容");
                        return false;
                    }
                    mKeyword = keyword;
                    mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
                    return true;
                }
                return false;
            }
        });
        mBinding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always goes back to page 1 with the current keyword and sort.
                mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
            }
        });
    }

    /**
     * Persists the choice under COLLECT_POST_GRID (2 for grid, 1 for list) so initView restores
     * it, and sets the adapter orientation (1 for grid, 2 for list) and the span count.
     * Decorations are cleared first so repeated switching does not stack spacing, and only grid
     * mode adds 16dp spacing.
     */
    private void showGrid(boolean grid) {
        mSort = SORT_POSTDATE;
        if (grid) {
            CacheManager.putInteger("COLLECT_POST_GRID", 2);
            mAdapter.setOrientation(1);
            mManager.setSpanCount(3);
            mBinding.recyclerView.clearDecorations();
            mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.dip2px(16), true));
        } else {
            CacheManager.putInteger("COLLECT_POST_GRID", 1);
            mAdapter.setOrientation(2);
            mManager.setSpanCount(1);
            mBinding.recyclerView.clearDecorations();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Turns adapter selection off before page 1 loads; mSelect itself is left unchanged here.
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        mMyPostCollectionPresenter.myPostCollection(1, mKeyword, mSort);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                //false 隐藏 true 显示
                boolean select = (Boolean) event.getData();
                changeState(select);
                break;
            case "MY_COLLECTION_DELETE_EVENT":
                // Deletion can start from this event or from the delete button, and both go
                // through delete().
                delete();
                break;
            default:
                break;
        }
    }

    private void changeState(boolean select) {
        // Only a fragment currently visible to the user reacts; instances that are not visible
        // keep their edit state.
        if (getUserVisibleHint()) {
            mSelect = select;
            mAdapter.setSelect(select);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除
     */
    private void delete() {
        List<MyPostDto> selectData = mAdapter.getAllSelect();
        // Nothing is sent when no item is selected, so the loading indicator appears only for a
        // real request.
        if (selectData == null || selectData.isEmpty()) {
            return;
        }
        showLoading();
        mMyPostCollectionPresenter.deleteCollectedInvitation(selectData);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // The assignments inside add keep references to both presenters for the callbacks in this
        // fragment.
        mPresenters.add(mFollowPresenter = new FollowPresenter(this));
        mPresenters.add(mMyPostCollectionPresenter = new MyPostCollectionPresenter(this));
    }

    @Override
    public void unFollowSuccess(IFollow data) {
        showSuccessToast(R.string.unfollow_success_tip);
        // Sets the attention flag to "0" on every item whose user id matches the unfollowed user.
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (TextUtils.equals(mAdapter.getItems().get(i).getUserId(), data.getUserId())) {
                mAdapter.getItems().get(i).setAttention("0");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void unFollowError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void followSuccess(IFollow data) {
        dismissLoading();
        showSuccessToast(R.string.follow_success_tip);
        // Marks every item by the followed user as followed.
        for (int i = 0; i < mAdapter.getItems().size(); i++) {
            if (TextUtils.equals(mAdapter.getItems().get(i).getUserId(), data.getUserId())) {
                mAdapter.getItems().get(i).setAttention("1");
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void myPostCollectionSuccess(List<MyPostDto> data, PageDto pageDto) {
        // A null or empty list shows the empty view and leaves the adapter's earlier data and page
        // info in place.
        if (data != null && data.size() > 0) {
            mBinding.recyclerView.showData();
            if (pageDto != null) {
                mAdapter.setPage(pageDto.getPage(), pageDto.getTotalPage());
            }
            mAdapter.setData(data);
        } else {
            mBinding.recyclerView.showEmpty();
        }
        // Scrolls back to the top after every load, including page changes.
        mBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    public void myPostCollectionError(String msg) {
        showErrorToast(msg);
        mBinding.recyclerView.showEmpty();
    }

    @Override
    public void deleteCollectedInvitationSuccess(List<MyPostDto> beanList) {
        showSuccessToast("删除收藏成功");
        dismissLoading();
        // removeAll matches the deleted beans through equals, removes them from the adapter's own
        // list, and then the whole list is redrawn.
        mAdapter.getItems().removeAll(beanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCollectedInvitationError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }
}
