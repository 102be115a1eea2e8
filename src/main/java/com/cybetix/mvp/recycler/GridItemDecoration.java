/*
 * Computes per-item offsets for a vertical grid so that neighbouring items end up separated by
 * equal gaps. Builder-style setters convert dp values to px and store them. getItemOffsets then
 * works out the item's row and column from its adapter position, the item count and the span
 * count, and offsetV and offsetH fill the Rect. The span count must be non-zero before layout,
 * because both helpers divide by it or take it as a modulo.
 */
package com.cybetix.mvp.recycler;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.UiUtils;

/**
 * 单独为GirdRecycler设置的Item分割线
 * 具体模式思想：每个Item分割偏移处理，保证每个Item的间距大小一致
 * <p>
 * 注意：1.只能作用在纵向的GridRecyclerView上，2.不支持单独item设置不同类型的
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap between rows in px. The middle and last rows put all of it on their top edge, and the
     * first row gets half unless a start value is set.
     */
    private int mVSpace;
    /**
     * Gap between columns in px, split in half onto each side of a cell.
     */
    private int mHSpace;
    /**
     * Outer-edge overrides in px. A value of 0 makes that edge fall back to half of the regular
     * gap.
     */
    private int mHSpaceStart;
    private int mVSpaceStart;
    private int mVSpaceEnd;
    private int mHSpaceEnd;
    private int mSpanCount;

    public GridItemDecoration() {
    }

    public GridItemDecoration(int spanCount) {
        this.mSpanCount = spanCount;
    }

    /**
     * v is the gap between rows and h the gap between columns, both in dp. The setter returns this
     * so calls can be chained.
     */
    public GridItemDecoration space(int v, int h) {
        mVSpace = UiUtils.dip2px(v);
        mHSpace = UiUtils.dip2px(h);
        return this;
    }

    /**
     * 设置横向方向上的左右问距
     *
     * @param hStart 左边
     * @param hEnd   右边
     */
    public GridItemDecoration spaceH(int hStart, int hEnd) {
        mHSpaceStart = UiUtils.dip2px(hStart);
        mHSpaceEnd = UiUtils.dip2px(hEnd);
        return this;
    }

    /**
     * 设置Gird上下边距，当顶部有其他北京色时需要设置
     *
     * @param vStart 第一行Item的上边距
     * @param vEnd   最后一行Item的下边距
     */
    public GridItemDecoration spaceV(int vStart, int vEnd) {
        mVSpaceStart = UiUtils.dip2px(vStart);
        mVSpaceEnd = UiUtils.dip2px(vEnd);
        return this;
    }

    public GridItemDecoration spanCount(int spanCount) {
        this.mSpanCount = spanCount;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // The adapter position, not the child index, drives the row and column math, so recycled
        // views are placed by their data position.
        final int curPosition = parent.getChildAdapterPosition(view);
        offsetV(outRect, curPosition, layoutManager.getItemCount());
        // Horizontal offsets are skipped entirely when no column gap is set, so edges set through
        // spaceH alone have no effect.
        if (mHSpace != 0) {
            offsetH(outRect, curPosition);
        }
        Log.e("TAG", outRect.toShortString());
    }

    // 实现Item上下间距的偏移
    private void offsetV(Rect outRect, int curPosition, int itemCount) {
        boolean isLastRow;
        // Example with span 3: 9 items give a last row starting at 9-3=6, while 7 items give
        // 3*(7/3)=6, so positions 6 and above are the last row in both cases.
        if (itemCount % mSpanCount == 0) {
            // item数量正好被平分的情况，例如：item数量是4，每行是2和
            isLastRow = curPosition >= itemCount - mSpanCount;
        } else {
            isLastRow = curPosition >= mSpanCount * (itemCount / mSpanCount);
        }
        // The first-row test runs before the last-row test, so a grid with a single row only gets
        // its top edge and never the vEnd bottom.
        if (curPosition < mSpanCount) {
            //第一行
            QLog.e("TAG", curPosition + "   是第一行");
            outRect.set(0, mVSpaceStart == 0 ? (mVSpace / 2) : mVSpaceStart, 0, 0);
        } else if (isLastRow) {
            //最后一行
            QLog.e("TAG", curPosition + "   是最后一行");
            outRect.set(0, mVSpace, 0, mVSpaceEnd == 0 ? mVSpace / 2 : mVSpaceEnd);
        } else {
            //中间行数
            QLog.e("TAG", curPosition + "   是中间行");
            outRect.set(0, mVSpace, 0, 0);
        }
    }

    // 实现Item左右间距的偏移
    private void offsetH(Rect outRect, int curPosition) {
        // The column is the position modulo the span. With span 3, positions 0, 3 and 6 are the
        // first column and 2, 5 and 8 the last. A span of 1 always takes the first-column branch,
        // so hEnd is never applied there.
        if (curPosition % mSpanCount == 0) {
            //第一列
            outRect.left = mHSpaceStart == 0 ? mHSpace / 2 : mHSpaceStart;
            outRect.right = mHSpace / 2;
        } else if (curPosition % mSpanCount == (mSpanCount - 1)) {
            //最后一列
            outRect.right = mHSpaceEnd == 0 ? mHSpace / 2 : mHSpaceEnd;
            outRect.left = mHSpace / 2;
        } else {
            //中间列
            outRect.left = mHSpace / 2;
            outRect.right = mHSpace / 2;
        }
    }
}
