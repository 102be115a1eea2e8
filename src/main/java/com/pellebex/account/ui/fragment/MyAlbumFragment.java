/*
 * Lists albums (Zhuanji) in a two-column staggered grid, showing either the user's own albums or
 * the ones they collected, as chosen by EXTRA_TYPE. MyAlbumPresenter fetches page 1 and deletes
 * entries, and mType picks the delete call. The adapter's follow callback passes the Zhuanji to
 * FollowPresenter. Each delete shows a loading state that its success or error callback dismisses,
 * and a success removes the row at the position carried through the request. Events toggle edit
 * mode on all cards or, for the own-album list only, empty the list and scroll to the top.
 */
package com.pellebex.account.ui.fragment;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentUserAlbumBinding;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.account.mvp.contract.MyAlbumContract;
import com.pellebex.account.mvp.presenter.MyAlbumPresenter;
import com.pellebex.account.ui.activity.AlbumDetailActivity;
import com.pellebex.account.ui.adapter.AlbumAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;

import java.util.List;

/**
 * 专辑
 */
public class MyAlbumFragment extends BaseMvpFragment<FragmentUserAlbumBinding> implements FollowContract.FollowView, MyAlbumContract.MyAlbumView {

    /**
     * These are the values expected in EXTRA_TYPE, and the adapter receives the same code through
     * setType.
     */
    public static final int TYPE_MY_ALBUM = 1;
    public static final int TYPE_MY_LIKE_ALBUM = 2;
    private AlbumAdapter mAdapter;
    private FollowPresenter mFollowPresenter;
    private MyAlbumPresenter mMyAlbumPresenter;
    /**
     * mType is read once in init. Any value other than TYPE_MY_LIKE_ALBUM, including the 0 that
     * getInt gives for a missing key, takes the own-album path in initData and delete. Only
     * TYPE_MY_ALBUM reacts to UPDATE_MY_ZHUANJI_EVENT, so a 0 list is never cleared by it.
     */
    private int mType;

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // mType has to be set before initView hands it to the adapter and before initData builds
        // the request.
        mType = bundle.getInt("EXTRA_TYPE");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Assigning inside add keeps a field reference for later calls and also puts each
        // presenter in the list supplied by the base class.
        presenters.add(mMyAlbumPresenter = new MyAlbumPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_album;
    }

    @Override
    protected Class<FragmentUserAlbumBinding> getBindingClass() {
        return FragmentUserAlbumBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Column spacing is 11dp converted to pixels by dip2px, and the same value is reused as
        // the horizontal margin below.
        DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration(mContext, UiUtils.dip2px(11.0F), true);
        gridItemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
        gridItemDecoration.setHorizontalMargin(UiUtils.dip2px(11.0F));
        // The decoration is attached to the inner RecyclerView returned by getRecyclerView,
        // because the binding's recyclerView wraps it.
        mBinding.recyclerView.getRecyclerView().addItemDecoration(gridItemDecoration);
        mAdapter = new AlbumAdapter(getContext(), this);
        mAdapter.setType(mType);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Always requests page 1. getMyAlbumSuccess replaces the whole list with the result.
        mMyAlbumPresenter.getMyAlbum(mType == TYPE_MY_LIKE_ALBUM ? "mylike" : "", 1);
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<Zhuanji>() {
            @Override
            public void onItemClicked(List<Zhuanji> list, int position) {
                AlbumDetailActivity.startActivity(mContext, list.get(position));
            }
        });

        mAdapter.setFollowUserListener(new FollowUserListener<Zhuanji>() {
            @Override
            public void onFollow(Zhuanji follow) {
                // Only follow is wired here, and followSuccess and followError report its outcome.
                mFollowPresenter.followUser(follow);
            }

            @Override
            public void onUnFollow(Zhuanji follow) {

            }

            @Override
            public void onUserAvatarClicked(Zhuanji follow) {

            }
        });

        mAdapter.setOnAlbumListener(new AlbumAdapter.OnAlbumListener() {
            @Override
            public void onDelete(List<Zhuanji> list, int position) {
                delete(list, position);
            }
        });
    }

    /**
     * Both branches show loading before the request and pass position along, so the matching
     * success callback removes that same index. For example, deleting the third card sends
     * position 2, and deleteAlbumSuccess(2) removes it.
     */
    private void delete(List<Zhuanji> list, int position) {
        if (mType == TYPE_MY_LIKE_ALBUM){
            showLoading();
            mMyAlbumPresenter.deleteCollectedAlbum(list.get(position).getId(), position);
           }else {
            showLoading();
            mMyAlbumPresenter.deleteAlbum(list.get(position).getId(), position);
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "ZHUANJI_EDIT_STATE_NOTIFY_EVENT":
                // The event data has to be a Boolean, or the cast throws ClassCastException.
                // notifyDataSetChanged then rebinds every card so each one reflects the new mode.
                mAdapter.setEditMode((Boolean) event.getData());
                mAdapter.notifyDataSetChanged();
                break;
            case "UPDATE_MY_ZHUANJI_EVENT":
                // Only the own-album list is emptied and scrolled back to the top, and no new
                // request is made here.
                if (mType == TYPE_MY_ALBUM) {
                    mAdapter.clear();
                    mBinding.recyclerView.scrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast(getString(R.string.follow_success_tip));
        dismissLoading();
    }

    @Override
    public void followError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {

    }

    @Override
    public void unFollowError(String msg) {

    }

    @Override
    public void deleteAlbumSuccess(int  position) {
        dismissLoading();
        showSuccessToast("删除专辑成功");
        // position is the index captured when delete was called, not a lookup by album id.
        mAdapter.remove(position);
    }

    @Override
    public void deleteAlbumError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void deleteCollectedAlbumSuccess(int position) {
        dismissLoading();
        showSuccessToast("删除专辑成功");
        mAdapter.remove(position);
    }

    @Override
    public void deleteCollectedAlbumError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    public void getMyAlbumSuccess(List<Zhuanji> list) {
        mAdapter.setData(list, true);
    }

    @Override
    public void getMyAlbumError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
