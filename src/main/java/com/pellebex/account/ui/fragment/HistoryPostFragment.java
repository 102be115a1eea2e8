/*
 * Shows the user's post-viewing history as a paged list read from the local database through
 * DatabaseHelper, with no presenter involved. initData shows page 1 and sets mPage to the next
 * page number. The auto-load-more listener reads that page, appends it and advances the counter.
 * Tapping a row opens the post detail route with the row's ids and tag. Deleting a row removes it
 * from the database and rebuilds every page loaded so far, and a CLEAR_HISTORY event empties the
 * adapter.
 */
package com.pellebex.account.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentPostHistoryBinding;
import com.pellebex.account.ui.adapter.HistoryAdapter;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmlikedatabase.model.db.DatabaseHelper;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import java.util.List;

/**
 * 浏览历史 - 帖子
 */
public class HistoryPostFragment extends BaseMvpFragment<FragmentPostHistoryBinding> {

    private HistoryAdapter mAdapter;
    /**
     * Holds the next page number to read from the database. It is 2 after initData and each
     * auto-load raises it by one, so after pages 1 to 3 have been shown it holds 4.
     */
    private int mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_history;
    }

    @Override
    protected Class<FragmentPostHistoryBinding> getBindingClass() {
        return FragmentPostHistoryBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HistoryAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Turns on the auto-load behavior whose listener is attached in initListener.
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The query returns its QueryResult directly, so page 1 is read on the calling thread
        // before the adapter is filled.
        DatabaseHelper.QueryResult<List<PostHistoryEntity>> result = DatabaseHelper.getPostHistory(1);
        mAdapter.setData(result.getEntities(), true);
        // Page 1 is already on screen, so the first auto-load asks for page 2.
        mPage = 2;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        mBinding.recyclerView.setOnAutoLoadMoreListener(new RefreshRecyclerView.OnAutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                DatabaseHelper.QueryResult<List<PostHistoryEntity>> result = DatabaseHelper.getPostHistory(mPage);
                // false is used for every later page, unlike the true passed for page 1. mPage
                // advances only after the read, so it always names the next unread page.
                mAdapter.setData(result.getEntities(), false);
                mPage++;
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<PostHistoryEntity>() {
            @Override
            public void onItemClicked(List<PostHistoryEntity> list, int position) {
                PostHistoryEntity entity = list.get(position);
                // tid and fid come from the entity and are converted with NumberUtils.toInt
                // because the route takes int extras; the tag goes through as a string.
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", NumberUtils.toInt(entity.getTid()))
                        .withInt("EXTRA_FID", NumberUtils.toInt(entity.getFid()))
                        .withString("EXTRA_TAG", entity.getTag())
                        .navigation();
            }
        });

        mAdapter.setOnHistoryListener(new HistoryAdapter.OnHistoryListener() {
            @Override
            public void onDelete(PostHistoryEntity entity, int position) {
                // The database row is deleted first, then the pages loaded so far are read again
                // so the adapter holds the same rows as the database.
                DatabaseHelper.deletePostHistory(entity);
                QLog.e("asdfsa", "删除成功");
                mAdapter.setData(DatabaseHelper.getPostHistory(1).getEntities(), true);
                // With mPage at 4, pages 1 to 3 have been shown: the line above reloads page 1
                // with true, then this loop appends pages 2 and 3 and stops before page 4, which
                // was never loaded.
                for (int page = 2; page < mPage; page++) {
                    mAdapter.setData(DatabaseHelper.getPostHistory(page).getEntities(), false);
                }
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only an exact key match clears the list, and the event's data is not read.
        if (event.getKey().equals("CLEAR_HISTORY")) {
            mAdapter.clear();
        }
    }
}
