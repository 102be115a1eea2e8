/*
 * Wraps a RecyclerView inside a SmartRefreshLayout pull-to-refresh container and switches among
 * four overlaid states: the list, an empty page, an error page and a centered loading spinner. The
 * constructors inflate a FrameLayout root, find the inner list and stack the empty, error and
 * loading views over it. The show methods then toggle which of these is visible and call finish()
 * to stop the refresh header and the load-more footer. A scroll listener adds up vertical distance
 * for OnRecyclerScrollListener and, using the page size and total page count from setPage, fires
 * OnAutoLoadMoreListener near the end of the list. The mIsLoading flag links the two: it is raised
 * before the auto-load callback and lowered by showData, showEmpty or showError, so the caller
 * must report each load result before another auto-load can start.
 */
package com.pellebex.common.widget.recycleview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.pellebex.common.R;
import com.pellebex.common.widget.BlackLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshRecyclerView extends SmartRefreshLayout {
    private Context mContext;
    private FrameLayout mRootView;
    private OnRecyclerScrollListener mOnRecyclerScrollListener;

    /**
     * 列表累计滚动距离
     */
    private int mCurScroll;
    private OnAutoLoadMoreListener mOnAutoLoadMoreListener;

    /**
     * 自动加载更多
     */
    private boolean isAutoLoadMore;

    private View mEmptyLayout;
    private View mErrorLayout;
    private BlackLoadingView mLoadingView;
    private int mErrorLayoutId;
    private int mEmptyLayoutId;
    /**
     * Cleared by the scroll listener once the item count shows the last page is reached; only
     * setHasMoreItems sets it back to true.
     */
    private boolean mHasMoreItems = true;
    /**
     * Items per page; together with mTotalPage it decides in onScrolled whether more pages remain.
     */
    private int mPageSize = 10;
    /**
     * Stays 0 until setPage is called. At 0 the last-page test in onScrolled compares the item
     * count with mPageSize * -1, which any count passes, so auto-load only fires after setPage
     * gives a positive total.
     */
    private int mTotalPage;
    private RecyclerView.Adapter mAdapter;

    /**
     * Stops the auto-load callback from firing again while a page is still being fetched.
     */
    private boolean mIsLoading;


    private void init(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root uses the layout params passed to addView below
        // rather than those in its XML.
        mRootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_refresh, null);
        FrameLayout.MarginLayoutParams lp = new FrameLayout.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(mRootView, lp);
        mRecyclerView = mRootView.findViewById(R.id.rvInner);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Both branches register the same listener class; older API levels use the deprecated
        // single-listener setter instead of adding to the listener list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.addOnScrollListener(new OnScrollListener());
        } else {
            mRecyclerView.setOnScrollListener(new OnScrollListener());
        }
        // On every scroll-state change a StaggeredGridLayoutManager is told to drop its span
        // assignments, so it recomputes which column each item goes in on the next layout.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
                if (lm instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) lm).invalidateSpanAssignments();
                }
            }
        });
        if (mAdapter != null) {
            mRecyclerView.setAdapter(mAdapter);
        }
        // The empty and error pages are added before the loading view, so the spinner, as the last
        // FrameLayout child, draws on top of them; all three start hidden.
        addEmptyLayout(R.layout.layout_refresh_empty);
        addErrorLayout(R.layout.layout_refresh_error);
        addLoadingView();
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        dismissLoading();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void clearDecorations() {
        // 每次移除首个，避免下标前移导致漏删
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return mRecyclerView.getItemAnimator();
    }

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //给定初始查询条件，是否还有更多
    public void setHasMoreItems(boolean hasMoreItems) {
        this.mHasMoreItems = hasMoreItems;
    }


    /**
     * 自动加载更多
     *
     * @param autoLoadMore
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.isAutoLoadMore = autoLoadMore;
    }

    /**
     * 作用：分页
     * 参数描述：
     * totalPage和pageSize，分别表示总页数和每页
     * 个数，为衡量是否还有更多条目的主要依据。
     *
     * @param totalPage
     * @param pageSize
     */
    public void setPage(int totalPage, int pageSize) {
        this.mTotalPage = totalPage;
        this.mPageSize = pageSize;
    }

    public void setOnAutoLoadMoreListener(OnAutoLoadMoreListener onAutoLoadMoreListener) {
        this.mOnAutoLoadMoreListener = onAutoLoadMoreListener;
    }


    /*----------------------滑动监听器----------------OnScrollListener------------------OnScrollListener--------------*/
    class OnScrollListener extends RecyclerView.OnScrollListener {

        public OnScrollListener() {
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        /**
         * Returns -1 when there is no layout manager or it is neither linear nor staggered grid.
         * GridLayoutManager counts as linear because it is a subclass. For a staggered grid it
         * takes the smallest of the per-span first positions.
         */
        public int findFirstVisibleItemPosition(RecyclerView.LayoutManager lm) {
            if (lm == null) {
                return -1;
            }
            if (lm instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
            }
            if (lm instanceof StaggeredGridLayoutManager) {
                int[] firstItems = ((StaggeredGridLayoutManager) lm).findFirstVisibleItemPositions(null);
                return findMin(firstItems);
            }
            return -1;
        }

        /**
         * Largest entry of the per-span array, or -1 for a null or empty array. For example, last
         * positions {7, 9, 8} give 9, so the bottom check uses the furthest item shown in any
         * column.
         */
        private int findMax(int[] lastValue) {
            if (lastValue != null && lastValue.length > 0) {
                int max = lastValue[0];
                for (int value : lastValue) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }
            return -1;
        }

        /**
         * Takes the smallest per-span position.
         */
        private int findMin(int[] lastValue) {
            // Returns -1 for a null or empty array; for example, first positions {3, 1, 4} give 1.
            if (lastValue != null && lastValue.length > 0) {
                int min = lastValue[0];
                for (int value : lastValue) {
                    if (value < min) {
                        min = value;
                    }
                }
                return min;
            }
            return -1;
        }

        /**
         * Uses the same dispatch as findFirstVisibleItemPosition, but a staggered grid reports its
         * largest per-span last position.
         */
        public int findLastVisibleItemPosition(RecyclerView.LayoutManager lm) {
            if (lm == null) {
                return -1;
            }
            if (lm instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            }
            if (lm instanceof StaggeredGridLayoutManager) {
                int[] lastItems = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
                return findMax(lastItems);
            }
            return -1;
        }

        /**
         * Like findFirstVisibleItemPosition, but only items fully on screen count.
         */
        public int findFirstCompletelyVisibleItemPosition(RecyclerView.LayoutManager lm) {
            if (lm == null) {
                return -1;
            }
            if (lm instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) lm).findFirstCompletelyVisibleItemPosition();
            }
            if (lm instanceof StaggeredGridLayoutManager) {
                int[] firstItems = ((StaggeredGridLayoutManager) lm).findFirstCompletelyVisibleItemPositions(null);
                return findMin(firstItems);
            }
            return -1;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Without a layout manager no positions can be read, so neither the scroll total nor
            // the load check runs.
            final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (lm == null) {
                return;
            }

            //累计滑动距离
            mCurScroll += dy;
            // The listener receives the running total, which this class never resets, rather than
            // the per-event delta; the int is widened to the float parameter.
            if (mOnRecyclerScrollListener != null) {
                mOnRecyclerScrollListener.onScroll(mCurScroll);
            }
            int lastVisibleItem;
            // The branches run in order. With mPageSize 10 and mTotalPage 3: 7 items is under one
            // page, so there are no more pages. 25 items exceeds 10 * (3 - 1) = 20, so the last
            // page counts as loaded. 15 items with last visible index 14 meets 14 + 1 >= 15, and
            // fires the callback if auto-load is on, nothing is loading and more items remain.
            int totalItemCount = lm.getItemCount();
            lastVisibleItem = findLastVisibleItemPosition(lm);
            // 判断是否滚动到底部
            if (totalItemCount < mPageSize) {
                setHasMoreItems(false);
                mIsLoading = false;
            } else if (totalItemCount > mPageSize * (mTotalPage - 1)) {
                setHasMoreItems(false);
                mIsLoading = false;
            } else if (isAutoLoadMore && !mIsLoading && mHasMoreItems && (lastVisibleItem + 1) >= totalItemCount) {
                // The flag is raised only when a listener exists, so a missing listener does not
                // block later loads. It is set before the call, so a showData made synchronously
                // inside the callback clears it again.
                if (mOnAutoLoadMoreListener != null) {
                    mIsLoading = true;
                    mOnAutoLoadMoreListener.onAutoLoadMore();
                }
            }
        }
    }

    public void setOnRecyclerScrollListener(OnRecyclerScrollListener onRecyclerScrollListener) {
        this.mOnRecyclerScrollListener = onRecyclerScrollListener;
    }

    public interface OnRecyclerScrollListener {
        /**
         * 列表滚动监听
         *
         * @param currentScroll 列表当前滚动距离
         */
        void onScroll(float currentScroll);
    }

    public interface OnAutoLoadMoreListener {
        /**
         * 加载更多监听回调
         */
        void onAutoLoadMore();
    }

    /*----------------------加载进度条----------------加载进度条------------------加载进度条-----------------加载进度条-----------*/
    //加载状态
    public void addLoadingView() {
        // Any previous spinner is removed first, so repeated calls leave a single loading view in
        // the root.
        if (mLoadingView != null) {
            mRootView.removeView(mLoadingView);
            mLoadingView = null;
        }
        // Sized from dimension resources, centered, and added last so it sits above the list and
        // the state pages.
        mLoadingView = new BlackLoadingView(mContext);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.loading_image_width),
                getResources().getDimensionPixelSize(R.dimen.loading_image_height));
        lp.gravity = Gravity.CENTER;
        mRootView.addView(mLoadingView, lp);
    }

    /**
     * Hides the spinner and stops its animation; does nothing before addLoadingView has run.
     */
    public void dismissLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
            mLoadingView.stop();
        }
    }


    /*----------------------空页面----------------空页面------------------空页面-----------------空页面-----------*/
    private void addEmptyLayout(int layoutId) {
        mEmptyLayout = LayoutInflater.from(mContext).inflate(layoutId, null);
        // A tap on the empty page, and likewise on the error page, shows the spinner and asks the
        // OnRefreshRecyclerViewListener to reload; with no listener set, the tap does nothing.
        mEmptyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefreshRecyclerViewListener != null) {
                    showLoading();
                    mOnRefreshRecyclerViewListener.onReLoad();
                }
            }
        });
        MarginLayoutParams mp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRootView.addView(mEmptyLayout, mp);
    }


    /*----------------------错误页面----------------错误页面------------------错误页面------------------错误页面-----------*/

    private void addErrorLayout(int layoutId) {
        mErrorLayout = LayoutInflater.from(mContext).inflate(layoutId, null);
        mErrorLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefreshRecyclerViewListener != null) {
                    showLoading();
                    mOnRefreshRecyclerViewListener.onReLoad();
                }
            }
        });
        MarginLayoutParams mp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRootView.addView(mErrorLayout, mp);
    }

    /**
     * 设置RecyclerView数据适配器
     *
     * @param adapter
     */
    public <T extends RecyclerView.Adapter> RefreshRecyclerView setAdapter(T adapter) {
        // The adapter is kept in mAdapter for getAdapter. A null adapter is stored, but the list
        // keeps its current adapter. Returns this so calls can be chained.
        this.mAdapter = adapter;
        if (adapter != null) {
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public <T extends RecyclerView.Adapter> T getAdapter() {
        // Unchecked cast: a caller asking for the wrong adapter type gets a ClassCastException at
        // its own assignment, and null comes back after setAdapter(null).
        return (T) mAdapter;
    }

    //错误
    public RefreshRecyclerView errorLayoutId(int layoutId) {
        // A non-zero id makes showError leave the page's text alone instead of writing the message
        // into tvContent. The old page is removed and the new one starts hidden.
        this.mErrorLayoutId = layoutId;
        mRootView.removeView(mErrorLayout);
        addErrorLayout(layoutId);
        mErrorLayout.setVisibility(GONE);
        return this;
    }

    //空数据
    public RefreshRecyclerView emptyLayoutId(int layoutId) {
        // As with errorLayoutId, a non-zero id stops showEmpty from writing its message; the
        // replacement page starts hidden.
        this.mEmptyLayoutId = layoutId;
        mRootView.removeView(mEmptyLayout);
        addEmptyLayout(layoutId);
        mEmptyLayout.setVisibility(GONE);
        return this;
    }

    public void showData(boolean hasData) {
        if (hasData) {
            showData();
        } else {
            showEmpty();
        }
    }

    /**
     * Clearing mIsLoading here lets the next scroll to the bottom trigger another auto-load.
     */
    public void showData() {
        mIsLoading = false;
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(GONE);
        dismissLoading();
        finish();
    }

    public void showEmpty(String msg) {
        mIsLoading = false;
        // The message goes into tvContent only for the default empty layout, with no custom id
        // set. A null or empty message keeps the layout's own text.
        if (mEmptyLayoutId == 0) {
            if (!TextUtils.isEmpty(msg)) {
                TextView mTvContent = mEmptyLayout.findViewById(R.id.tvContent);
                mTvContent.setText(msg);
            }
        }
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        mErrorLayout.setVisibility(GONE);
        dismissLoading();
        finish();
    }

    public void showEmpty() {
        // Passing an empty string leaves the page's current text unchanged.
        showEmpty("");
    }

    public void showError() {
        showError("");
    }

    public void showError(String msg) {
        mIsLoading = false;
        if (mErrorLayoutId == 0) {
            if (!TextUtils.isEmpty(msg)) {
                TextView mTvContent = mErrorLayout.findViewById(R.id.tvContent);
                mTvContent.setText(msg);
            }
        }
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mErrorLayout.setVisibility(VISIBLE);
        dismissLoading();
        finish();
    }

    /**
     * Called only from the empty and error page taps. The list is made INVISIBLE, not GONE, so it
     * keeps its layout space while the spinner runs.
     */
    private void showLoading() {
        if (mLoadingView != null) {
            mRecyclerView.setVisibility(INVISIBLE);
            mEmptyLayout.setVisibility(GONE);
            if (mErrorLayout != null) {
                mErrorLayout.setVisibility(GONE);
            }
            if (mLoadingView != null) {
                mLoadingView.setVisibility(VISIBLE);
            }
            mLoadingView.start();
        }
    }

    /**
     * Ends both the SmartRefreshLayout load-more footer and the refresh header, whichever is
     * active; showData, showEmpty and showError all call it.
     */
    public void finish() {
        finishLoadMore();
        finishRefresh();
    }

    /**
     * Replacing the layout manager changes how onScrolled finds the last visible item; managers
     * other than linear or staggered grid yield -1 there, so auto-load does not fire for them on a
     * non-empty list.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public interface OnRefreshRecyclerViewListener {
        public void onReLoad();
    }

    /**
     * Set by the caller; the empty and error page tap handlers use it to request a reload.
     */
    private OnRefreshRecyclerViewListener mOnRefreshRecyclerViewListener;

    public OnRefreshRecyclerViewListener getOnRefreshRecyclerViewListener() {
        return mOnRefreshRecyclerViewListener;
    }

    public void setOnRefreshRecyclerViewListener(OnRefreshRecyclerViewListener mOnRefreshRecyclerViewListener) {
        this.mOnRefreshRecyclerViewListener = mOnRefreshRecyclerViewListener;
    }

    /**
     * Assigned in init from the inflated layout; every list method of this class delegates to it.
     */
    private RecyclerView mRecyclerView;

    enum RefreshType {
        PULL,
        PAGE
    }

}
