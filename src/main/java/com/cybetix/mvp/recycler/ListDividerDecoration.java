/*
 * Draws flat or rounded coloured dividers between the items of a linear RecyclerView and reserves
 * room for them. getItemOffsets shifts every item after the first by the divider thickness along
 * the scroll axis, and adds optional outer spacing before the first and after the last item.
 * onDraw then paints a bar of that thickness in the reserved gap, shortened by the start and end
 * margins. The layout manager must be a LinearLayoutManager or a subclass, because both overrides
 * cast to it and read its orientation on every call.
 */
package com.cybetix.mvp.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.moduleutils.utils.UiUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Paint colour. The value 0, which the shorter constructors pass, turns drawing off while the
     * offsets are still applied.
     */
    private int mColor;
    private int mDivider;//分割线的高度
    private Paint mPaint;
    /**
     * Reused for every child so onDraw does not allocate. It is filled with bounds that already
     * include the decoration offsets and the layout margins.
     */
    private Rect mBounds = new Rect();//存放分割线的矩形 容器 信息
    /**
     * Insets in px that shorten each bar at both ends, kept as float for the Canvas draw calls.
     */
    private float mStartMargin;
    private float mEndMargin;

    /**
     * When true, bars get corner radius equal to half the thickness, but they are only drawn on
     * API 21 and up, so older devices show no divider.
     */
    private boolean mRound = false;
    /**
     * Outer spacing in px before the first and after the last item, set through
     * setStartEndDivider.
     */
    private int mStartDivider;
    private int mEndDivider;

    public ListDividerDecoration() {
        this(0);
    }

    /**
     * @param dividerSize 分割线的厚度
     */
    public ListDividerDecoration(float dividerSize) {
        this(dividerSize, 0);
    }

    public ListDividerDecoration(float dividerSize, @ColorInt int color) {
        this(dividerSize, color, false);
    }

    public ListDividerDecoration(float dividerSize, @ColorInt int color, boolean round) {
        mDivider = 1;
        mColor = color;
        mDivider = UiUtils.dip2px(dividerSize);
        mRound = round;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Margins apply along the bar's length: left and right insets for the horizontal bars of a
     * vertical list, and top and bottom insets for the vertical bars of a horizontal list.
     */
    public ListDividerDecoration setMargin(float startMargin, float endMargin) {
        this.mStartMargin = UiUtils.dip2px(startMargin);
        this.mEndMargin = UiUtils.dip2px(endMargin);
        return this;
    }

    /**
     * Both values are in dp. This spacing is reserved only as item offset and is not filled with
     * the divider colour.
     */
    public ListDividerDecoration setStartEndDivider(int startDivider, int endDivider) {
        mStartDivider = UiUtils.dip2px(startDivider);
        mEndDivider = UiUtils.dip2px(endDivider);
        return this;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (mColor == 0) {
            return;
        }
        // The method names describe the bar's shape: a horizontal list gets vertical bars and a
        // vertical list gets horizontal bars.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            //横向绘制
            drawVertical(canvas, parent);
        } else {
            //纵向绘制
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * 获取横向分割线
     * getTranslationY 获取 从(0,0)位移后的坐标 是相对位置
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            //遍历
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            //获取 从(0,0)位移后的坐标 是相对位置
            float translationY = child.getTranslationY();
            // The bar starts at the bottom of this child's decorated bounds, which is the top of
            // the mDivider gap reserved by the next item's top offset. Adding translationY keeps
            // the bar attached to the item while it animates.
            int top = mBounds.bottom + Math.round(translationY);
            int bottom = top + mDivider;
            if (mRound) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(mBounds.left + mStartMargin, top, mBounds.right - mEndMargin, bottom, mDivider / 2f, mDivider / 2f, mPaint);
                }
            } else {
                canvas.drawRect(mBounds.left + mStartMargin, top, mBounds.right - mEndMargin, bottom, mPaint);
            }
        }
    }

    /**
     * 获取纵向分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = parent.getChildAt(i);
            // Position 0 is skipped because here each bar sits in the left gap of its own item,
            // and the first item has no divider gap, only the start spacing.
            if (parent.getChildAdapterPosition(childAt) == 0) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(childAt, mBounds);
            float translationX = childAt.getTranslationX();
            // The bar covers the start of this child's decorated bounds, which is exactly the
            // mDivider left offset added in getItemOffsets.
            int left = mBounds.left + Math.round(translationX);
            int right = left + mDivider;

            if (mRound) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    canvas.drawRoundRect(left, mBounds.top + mStartMargin, right, mBounds.bottom - mEndMargin, mDivider / 2f, mDivider / 2f, mPaint);
                }
            } else {
                canvas.drawRect(left, mBounds.top + mStartMargin, right, mBounds.bottom - mEndMargin, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // Example for 3 items in a vertical list: item 0 gets top = startDivider, item 1 gets top
        // = divider, and item 2 gets top = divider and bottom = endDivider. A one-item list takes
        // only the first branch, so its end spacing is never applied. The horizontal branch
        // mirrors this with left and right.
        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (adapterPosition == 0) {
                outRect.left = mStartDivider;
            } else if (adapterPosition == layoutManager.getItemCount() - 1) {
                outRect.right = mEndDivider;
                outRect.left = mDivider;
            } else {
                outRect.left = mDivider;
            }
        } else {
            if (adapterPosition == 0) {
                outRect.top = mStartDivider;
            } else if (adapterPosition == layoutManager.getItemCount() - 1) {
                outRect.top = mDivider;
                outRect.bottom = mEndDivider;
            } else {
                outRect.top = mDivider;
            }
        }
    }
}
