/*
 * A ViewPager that pages only after setCanScroll(true). When paging is enabled, it decides on each
 * drag whether the parent may intercept touches. The parent is blocked from the down event onwards
 * while the pager can still move. The parent is released when the drag is mostly vertical, when
 * dragging right on the first page at its resting position, and when dragging left on the last
 * page or with no adapter. At the first-page and end cases the listener gets onStart or onEnd.
 * When paging is disabled, intercept and touch handling return false, so touches are not used for
 * paging.
 */
package com.pellebex.common.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class InnerViewPager extends ViewPager {

    /**
     * Defaults to false, so a new pager does not page.
     */
    private boolean mCanScroll;
    /**
     * Last touch position, reset on down and after every move, so each move is compared with the
     * previous event, not with the start of the gesture.
     */
    private float mDownX;
    private float mDownY;
    private OnInnerViewpagerListener mOnInnerViewpagerListener;

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    public InnerViewPager(@NonNull Context context) {
        super(context);
    }

    public InnerViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mCanScroll) {
            // The pager handles the event first; the parent request only affects events that come
            // after it.
            boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE: {
                    int moveX = (int) (ev.getX() - mDownX);
                    // Dragging 5 px sideways and 12 px up counts as vertical, so the parent may
                    // intercept.
                    if (Math.abs((int) (ev.getY() - mDownY)) > Math.abs(moveX)) {
                        //滑动的y距离大于x距离，viewpager不拦截，把事件传递给父View
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        if (moveX > 0) {
                            //向右滑
                            int currentItem = getCurrentItem();
                            // This holds only on page 0 with no horizontal scroll. onStart is then
                            // called on every such move event, not once per gesture.
                            if (currentItem == 0 && (currentItem != 0 || getScrollX() == 0)) {
                                //当第一个页面向右滑时，想把事件传递给父View
                                if (mOnInnerViewpagerListener != null) {
                                    mOnInnerViewpagerListener.onStart();
                                }
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            }
                        } else {
                            //向左滑
                            if (getAdapter() != null) {
                                // A move with no horizontal change also lands in this left-drag
                                // branch.
                                if (getCurrentItem() != getAdapter().getCount() - 1) {
                                    getParent().requestDisallowInterceptTouchEvent(true);
                                } else {
                                    if (mOnInnerViewpagerListener != null) {
                                        mOnInnerViewpagerListener.onEnd();
                                    }
                                    getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                if (mOnInnerViewpagerListener != null) {
                                    mOnInnerViewpagerListener.onEnd();
                                }
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    // Each gesture starts with the parent blocked, until the move logic releases
                    // it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                }
                default:
                    break;
            }
            return dispatchTouchEvent && mCanScroll;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager never intercepts, so its children keep the touches.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mCanScroll && super.onTouchEvent(event);
    }

    public interface OnInnerViewpagerListener {

        void onStart();

        void onEnd();
    }

    public void setOnInnerViewpagerListener(OnInnerViewpagerListener onInnerViewpagerListener) {
        mOnInnerViewpagerListener = onInnerViewpagerListener;
    }
}
