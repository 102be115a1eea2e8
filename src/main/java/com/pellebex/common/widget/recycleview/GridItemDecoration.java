/*
 * Adds spacing between RecyclerView items by filling in per-item offsets. getItemOffsets chooses a
 * branch from the parent's layout manager. Grid layouts get half-spacing on each inner side,
 * worked out from the item's row and column. Linear layouts get half-spacing along their scroll
 * axis only. Two neighbours each add half the gap on the sides they share, which makes one full
 * gap, while the outer edges of the list get none.
 */
package com.pellebex.common.widget.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Full gap in pixels between rows, or between items of a vertical list. Each side gets half of
     * it by integer division, so an odd value such as 5 yields 2 + 2 = 4.
     */
    private int mVerticalSpace;
    private int mHorizontalSpace;

    /** 竖直间距与水平间距
     * @param verticalSpace 竖直间距
     * @param horizontalSpace 水平间距
     */
    public GridItemDecoration(@IntRange(from = 0) int verticalSpace, @IntRange(from = 0) int horizontalSpace) {
        mVerticalSpace = verticalSpace;
        mHorizontalSpace = horizontalSpace;
    }

    /**
     * The superclass call zeroes outRect first, so any side not set below stays 0.
     * GridLayoutManager is checked before LinearLayoutManager because it is a subclass of it;
     * reversing the order would send grids to the linear branch. Any other layout manager gets no
     * offsets.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            layoutGridItemSpace(outRect, view, parent, (GridLayoutManager) layoutManager);
        }else if(layoutManager instanceof LinearLayoutManager){
            doLinearLayoutManager(outRect, view, parent, (LinearLayoutManager) layoutManager);
        }
    }

    /**
     * 计算网格间距
     */
    private void layoutGridItemSpace(@NonNull Rect rect, @NonNull View view, RecyclerView parent, GridLayoutManager layoutManager){
        // Row and column come from the adapter position alone, taking each item as one span.
        // Example with spanCount 3 and 7 items: position 4 gives column 1 and row 1. The last row
        // index is (7 - 1) / 3 = 2, so row 1 is a middle row and gets half spacing above and
        // below.
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();
        final int curColumn = childAdapterPosition % spanCount;
        final int curRowCount = childAdapterPosition / spanCount;

        // The first-row test runs before the last-row test, so a grid with only one row gets top 0
        // and bottom half spacing.
        if (childAdapterPosition < spanCount){//第一行
            rect.top = 0;
            rect.bottom = mVerticalSpace / 2;
        }else if(curRowCount == (layoutManager.getItemCount() - 1) / spanCount){//最后一行
            rect.top = mVerticalSpace / 2;
            rect.bottom = 0;
        }else{//除第一和最后一行外 上下都需要间距
            rect.top = mVerticalSpace / 2;
            rect.bottom = mVerticalSpace / 2;
        }

        // Columns mirror rows: the first column has no left offset and the last column none on the
        // right. With spanCount 1 every item hits the first-column branch and gets right half
        // spacing.
        if (curColumn == 0){//第一列
            rect.left = 0;
            rect.right = mHorizontalSpace / 2;
        }else if(curColumn == spanCount - 1){//最后一列
            rect.left = mHorizontalSpace / 2;
            rect.right = 0;
        }else{
            rect.left = mHorizontalSpace / 2;
            rect.right = mHorizontalSpace / 2;
        }
    }

    /**
     * 计算网格间距
     */
    private void doGridLayoutManager(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, GridLayoutManager layoutManager) {
        int spanCount = layoutManager.getSpanCount();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);//当前索引
        int curRow = childAdapterPosition / spanCount;//当前所在行
        if (curRow == 0){//第一行
            outRect.top = 0;
            outRect.bottom = mVerticalSpace / 2;
        }else{
            if(curRow == (layoutManager.getItemCount() - 1) / spanCount){
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = 0;
            }else{
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = mVerticalSpace / 2;
            }
        }

        final int curColumn = childAdapterPosition % spanCount;//当前所在列
        if (curColumn == 0){//第一列
            outRect.left = 0;
            outRect.right = mHorizontalSpace / 2;
        }else if(curColumn == spanCount - 1){//最后一列
            outRect.left = mHorizontalSpace / 2;
            outRect.right = 0;
        }else{
            outRect.left = mHorizontalSpace / 2;
            outRect.right = mHorizontalSpace / 2;
        }
    }

    /**
     * Only the axis that matches the orientation is set, and the other two sides stay 0 from the
     * superclass call. The first item gets no leading offset and the last no trailing one. A list
     * of one item takes the first branch.
     */
    private void doLinearLayoutManager(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, LinearLayoutManager layoutManager) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);

        if (layoutManager.getOrientation() == RecyclerView.VERTICAL){
            if (childAdapterPosition == 0){
                outRect.top = 0;
                outRect.bottom = mVerticalSpace / 2;
            }else if(layoutManager.getItemCount() - 1 == childAdapterPosition){
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = 0;
            }else{
                outRect.top = mVerticalSpace / 2;
                outRect.bottom = mVerticalSpace / 2;
            }
        }else {
            if (childAdapterPosition == 0){
                outRect.left = 0;
                outRect.right = mHorizontalSpace / 2;
            }else if(layoutManager.getItemCount() - 1 == childAdapterPosition){
                outRect.left = mHorizontalSpace / 2;
                outRect.right = 0;
            }else{
                outRect.left = mHorizontalSpace / 2;
                outRect.right = mHorizontalSpace / 2;
            }
        }
    }

}
