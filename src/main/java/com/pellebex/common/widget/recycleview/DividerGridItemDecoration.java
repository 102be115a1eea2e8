/*
 * Sets the spacing between grid cells and can paint the divider into it. getItemOffsets gives each
 * cell its share of the gap from its column, and onDraw fills the gap above and to the right of
 * each visible child. Both use getGap, so setSpacing or setDivider changes offsets and painting
 * together.
 */
package com.pellebex.common.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps between the cells of a grid (Grid or StaggeredGrid layout manager), filled with the divider
 * drawable. The gap is the spacing when set, else the divider's intrinsic size. The outer left and
 * right edges get the horizontal margin; with includeEdge the first row also gets a gap on top.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mSpacing;
    private int mHorizontalMargin;
    private boolean mIncludeEdge;

    public DividerGridItemDecoration(Context context) {
        this(context, 0, false);
    }

    /**
     * The context is not read; without setDivider a spacing of 0 gives a gap of 0.
     */
    public DividerGridItemDecoration(Context context, int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    public void setSpacing(int spacing) {
        mSpacing = spacing;
    }

    public void setHorizontalMargin(int horizontalMargin) {
        mHorizontalMargin = horizontalMargin;
    }

    private int getGap() {
        // A positive spacing takes priority; with no divider the spacing is returned as it is.
        if (mSpacing > 0 || mDivider == null) {
            return mSpacing;
        }
        // An intrinsic size of -1, as in a plain colour drawable, yields 0.
        return Math.max(0, Math.max(mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight()));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        // Any other layout manager is treated as one column.
        return 1;
    }

    /**
     * Prefers the span index from the layout params; a position modulo span count is the fallback.
     */
    private int getColumn(View view, RecyclerView parent, int spanCount) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        return parent.getChildAdapterPosition(view) % spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int column = getColumn(view, parent, spanCount);
        int position = parent.getChildAdapterPosition(view);
        int gap = getGap();
        // Neighbours share each inner gap; the outer edges take the margin.
        outRect.left = column == 0 ? mHorizontalMargin : column * gap / spanCount;
        outRect.right = column == spanCount - 1 ? mHorizontalMargin : gap - (column + 1) * gap / spanCount;
        // Positions below spanCount form the first row, which gets a top gap only with
        // includeEdge.
        if (position >= spanCount || mIncludeEdge) {
            outRect.top = gap;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without a divider nothing is painted, but the offsets still leave the gaps empty.
        if (mDivider == null) {
            return;
        }
        int gap = getGap();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The gap above the cell, then the gap to its right.
            int top = child.getTop() - params.topMargin;
            // The top strip reaches gap past the right edge, so it fills the corner where the
            // horizontal and vertical gaps cross.
            mDivider.setBounds(child.getLeft(), top - gap, child.getRight() + gap, top);
            mDivider.draw(c);
            int right = child.getRight() + params.rightMargin;
            // The right strip is as tall as the cell, starting after its right margin.
            mDivider.setBounds(right, child.getTop(), right + gap, child.getBottom());
            mDivider.draw(c);
        }
    }
}
