package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): lays its children over its
 * whole area. A pull down while the content is at its top, released past the threshold, calls
 * onRefresh; a pull up at the content's end, or (auto load more) scrolling to the end, calls
 * onLoadMore. The content follows the finger; no header or footer is drawn.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    private final int mThreshold;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * The scrolling view inside the content, found on first use.
     */
    private View mTarget;
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The state goes back to idle at once and nothing is animated, unlike the library, which
        // slides its header back into place.
        mState = IDLE;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Also returns to idle at once with no footer animation, unlike the library, which
        // animates its footer away.
        mState = IDLE;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    private boolean canRefresh() {
        return mState == IDLE && mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mState == IDLE && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private void refresh() {
        // A refresh starts the list over, so load-more is possible again.
        mNoMoreData = false;
        mState = REFRESHING;
        mRefreshListener.onRefresh(this);
    }

    private void loadMore() {
        mState = LOADING;
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * The first RecyclerView, list, scroll or web view in the content (depth first); it gets the
     * scroll listener that drives auto load more.
     */
    private View target() {
        if (mTarget == null) {
            mTarget = findScrollable(this);
            if (mTarget != null) {
                mTarget.setOnScrollChangeListener(new OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                        // A RecyclerView reports y - oldY as its scroll delta.
                        if (mEnableAutoLoadMore && y > oldY && canLoadMore() && !v.canScrollVertically(1)) {
                            loadMore();
                        }
                    }
                });
            }
        }
        return mTarget != null ? mTarget : this;
    }

    private static View findScrollable(View v) {
        if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        target();
    }

    /**
     * Starts a drag once the finger has moved past the touch slop in a direction the content can
     * no longer scroll.
     */
    private void checkDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View target = target();
        if (dy > mTouchSlop && canRefresh() && !target.canScrollVertically(-1)) {
            mDrag = 1;
        } else if (dy < -mTouchSlop && canLoadMore() && !target.canScrollVertically(1)) {
            mDrag = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0) {
            checkDrag(ev);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) {
                    checkDrag(ev);
                }
                // The content moves half the finger's distance, only in the drag's direction.
                float offset = (ev.getY() - mDownY) / 2 * mDrag;
                setScrollY(-(int) (Math.max(0, offset) * mDrag));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean past = Math.abs(getScrollY()) >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP;
                setScrollY(0);
                if (past && mDrag == 1) {
                    refresh();
                } else if (past && mDrag == -1) {
                    loadMore();
                }
                mDrag = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
