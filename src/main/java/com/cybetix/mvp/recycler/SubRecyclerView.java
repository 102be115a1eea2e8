/*
 * A RecyclerView meant to sit inside another scrollable parent, deciding on each touch event
 * whether that parent may intercept. On ACTION_DOWN it blocks the parent and records the start x.
 * On every ACTION_MOVE it lets the parent take over only when this list can no longer scroll
 * horizontally in the finger's direction. Every event is then passed on to the normal RecyclerView
 * dispatch.
 */
package com.cybetix.mvp.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * SubRecyclerView 是子RecyclerView时，滑动冲突处理
 */
public class SubRecyclerView extends RecyclerView {

    private static final String TAG = SubRecyclerView.class.getSimpleName();
    /**
     * The x position of the last ACTION_DOWN. Direction on each move is measured against it, not
     * against the previous move.
     */
    private float mDownX;

    public SubRecyclerView(Context context) {
        this(context, null);
    }

    public SubRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                // Blocking at DOWN keeps the parent from taking the gesture before the first MOVE
                // has been checked.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //向右滑动
                float dx = ev.getX();
                // A positive difference means the finger moved right, which scrolls toward earlier
                // content, hence the check with -1. Zero movement falls into the leftward branch.
                if (dx - mDownX > 0) {
                    if (canScrollHorizontally(-1)) {
                        //可以随手指向右滚动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (canScrollHorizontally(1)) {
                        //可以随手指向左滚动
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
