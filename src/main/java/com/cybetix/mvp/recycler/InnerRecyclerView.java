package com.cybetix.mvp.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView shown inside a row of an outer list (e.g. a post's image grid). While clickable,
 * it takes every touch itself and a tap calls its own OnClickListener, so the whole grid acts
 * as one button. Disabled or not clickable, touches pass on to the row.
 */
public class InnerRecyclerView extends RecyclerView {

    public InnerRecyclerView(Context context) {
        this(context, null);
    }

    public InnerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InnerRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return isClickable() || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        // A drag is taken over by the outer list, which cancels this gesture before any UP.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
