/*
 * A text decoration whose box width can be dragged, with line wrapping redone whenever the width,
 * position or drag state changes. resetBounds does the core work: it splits each paragraph into
 * mLines with the paint's breakText and rewrites the item rect's width and height from the
 * measurements. setTextWidth and resetBoundsByMove pass a new width through mTextWidth, which
 * resetBounds consumes once. They also set mHaveDrag, so later layouts keep the user's width
 * instead of fitting the text. While the item is selected and editable, onDrawAfter draws delete,
 * rotate and drag icons whose rects back the matching hit tests.
 */
package com.pellebex.designcommon.drawer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.IDeleteOpItem;
import com.cybetix.drawerlib.core.op.IDragSizeOpItem;
import com.cybetix.drawerlib.item.TextItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;

public class DesignTextItem extends TextItem<DecorationDto> implements IDragSizeOpItem, IDeleteOpItem {

    protected RectF mFlipBound = new RectF();
    private boolean mFlip = false;
    /**
     * Drag state, only stored and reported through isDraging and setDraging.
     */
    private boolean mDraging = false;


    // region :    Touch Event    -----------------------------------------------------------------
    private boolean mHaveDrag = false;
    /**
     * Rect of the rotate icon from the last selected draw, tested by checkRotateFromTouchPoint.
     */
    private RectF mRightTopBound;

    public DesignTextItem(IDrawer drawer, String text) {
        super(drawer, text);
    }

    @Override
    public void onDrawAfter(Canvas canvas) {
        resetBoundsScale(mTempRect);
        super.onDrawAfter(canvas);
        if (!isSelected() || !getDrawer().isItemEditEnable()) {
            return;
        }
        Resources resources = getDrawer().getResources();
        // Draws delete at left-top, rotate at right-top, and the move-down bitmap at right-bottom
        // as the resize handle; each returned rect backs one hit test below.
        mLeftTopBound = DrawUtils.drawLeftTop(DrawUtils.defaultDeleteBitmap(resources), canvas, mTempRect);
        mRightTopBound = DrawUtils.drawRightTop(DrawUtils.defaultRotateBitmap(resources), canvas, mTempRect);
        mRightBottomBound = DrawUtils.drawRightBottom(DrawUtils.defaultMoveDownBitmap(resources), canvas, mTempRect);
    }


    /**
     * 是否处于拖动状态中。
     *
     * @return true /false
     */
    @Override
    public boolean isDraging() {
        return mDraging;
    }

    /**
     * 设置 拖动状态中。
     *
     * @param draging true /false
     */
    @Override
    public void setDraging(boolean draging) {
        mDraging = draging;
    }


    @Override
    public void setTextWidth(float textWidth) {
        // The next non-empty paragraph in resetBounds consumes mTextWidth, zeroes it, uses it as
        // the new right edge and wraps the text to it.
        mTextWidth = textWidth;
        mHaveDrag = true;
        resetBounds(getItemRect());
        refresh();
    }

    @Override
    public float getTextWidth() {
        // Reports 0 before any drag, otherwise the right edge of the item rect.
        return mHaveDrag ? getItemRect().right : 0f;
    }

    @Override
    public void resetBounds(RectF rect) {
        Log.e("TAG", "resetBounds   " + getDrawer().getDrawerWidth() + "    " + rect.width());
        // Without a measured drawer width there is nothing to wrap against, so the rect is left as
        // is.
        if (getDrawer().getDrawerWidth() <= 0) {
            return;
        }
        if (TextUtils.isEmpty(mContent)) {
            mLines.clear();
            // Empty content collapses to a square one text size wide and high, keeping the current
            // left and top.
            rect.set(rect.left, rect.top, rect.left + getTextSize(), rect.top + getTextSize());
            return;
        }
        resetPaint();
        mLines.clear();

        int top = 0;
        // Lines are kept 30 px narrower than the drawer; e.g. a 1000 px drawer gives maxWidth 970.
        float marginRight = 30f;
        float measuredRight = 0f;
        for (String content : mParagraphs) {
            boolean needBreak = false;

            if (TextUtils.isEmpty(content)) {
                // An empty paragraph only adds one line of vertical space; no entry is added to
                // mLines for it.
                top += mLineHeight + mLineSpace;
                continue;
            }
            Rect textRect = new Rect();

            float maxWidth = getDrawer().getDrawerWidth() - marginRight;
            mPaint.getTextBounds(content, 0, content.length(), textRect);
            // A pending width from a drag wins: it becomes the right edge, is cleared so it
            // applies only once, and forces wrapping.
            if (mTextWidth > 0) {
                rect.right = mTextWidth;
                mTextWidth = 0;
                needBreak = true;
            } else if (rect.width() == 0) {
                if (textRect.width() > getDrawer().getDrawerWidth()) {
                    needBreak = true;
                    rect.right = maxWidth;
                }
            } else if (textRect.width() > maxWidth) {
                needBreak = true;
                if (!mHaveDrag) {
                    rect.right = maxWidth;
                }
            } else if (textRect.width() > rect.width()) {
                needBreak = true;
            } else if (rect.width() < maxWidth) {
                needBreak = false;
            } else if (rect.width() == maxWidth) {
                needBreak = false;
            } else {
                needBreak = false;
            }
            setLineHeight((int) Math.max(textRect.height(), mTextSize));
            // When the box is narrower than the text size, its right edge is raised to mTextSize.
            if (mTextSize > rect.width()) {
                rect.right = mTextSize;
            }
            if (needBreak) {
                while (!TextUtils.isEmpty(content)) {
                    // breakText returns how many characters fit in the box width; forcing at least
                    // 1 consumes a character on each pass, so the loop ends even when no character
                    // fits.
                    int breakCount = Math.max(mPaint.breakText(content, true, rect.width(), null), 1);
                    top += getLineHeight() + mLineSpace;
                    mLines.add(content.substring(0, breakCount));
                    content = content.substring(breakCount);
                    Log.e("TAG", "\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c\u5206\u884c   " + mLineSpace);
                }
            } else {
                if (!mHaveDrag) {
                    // Without a user width, the box grows to the widest right edge measured so far
                    // across unwrapped paragraphs.
                    measuredRight = Math.max(measuredRight, textRect.right);
                    rect.right = measuredRight;
                }
                // A paragraph ending in a newline advances by text size plus line space; any other
                // advances by its measured glyph height only.
                if (content.endsWith("\n")) {
                    top += mTextSize + mLineSpace;
                } else {
                    top += textRect.height();
                }
                mLines.add(content);
            }
        }
        // With no height yet, height becomes the accumulated top. Otherwise it is set to top
        // and padded 10px on each side, e.g. top 100 gives -10..110.
        if (rect.height() <= 0) {
            rect.set(0f, 0f, rect.width(), Math.max(top, rect.height()));
        } else {
            rect.set(0f, 0f, rect.width(), top);
            rect.inset(0f, -10f);
        }
        Log.e("TAG", "item高度   " + rect.height());
        // Shifts the rect 10 px right and down; continuing the example above with a 300 px width,
        // 0,-10,300,110 becomes 10,0,310,120.
        rect.offset(10f, 10f);
    }

    @Override
    public void resetBoundsByMove(float offsetX, float offsetY) {
        RectF rect = getItemRect();
        mHaveDrag = true;
        // Positive offsets shrink the box. Right 300 with offsetX 20 becomes 280, which is passed
        // as mTextWidth so resetBounds wraps to it; the edited bottom is then replaced by the
        // recomputed height.
        rect.right -= offsetX;
        rect.bottom -= offsetY;
        mTextWidth = rect.right;
        Log.e("TAG", "调整前：" + offsetX + "     " + rect.right + "    " + rect.bottom);
        resetBounds(getItemRect());
        refresh();
    }
    // endregion :    Touch Event    --------------------------------------------------------------

    // region :    Draw Logic    ---------------------------------------------------------------

    @Override
    public void scroll(float distanceX, float distanceY) {
        super.scroll(distanceX, distanceY);
        // Bounds are recomputed after every scroll.
        resetBounds(getItemRect());
    }

    // endregion :    Draw Logic    ---------------------------------------------------------------

    // region :    Control msg    -------------------------------------------------------------------

    @Override
    public boolean checkInLeftTopBounds(float x, float y) {
        // The generic corner tests report no hit; the three icons are matched by the delete,
        // rotate and drag checks below.
        return false;
    }

    @Override
    public boolean checkInLeftBottomBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInTopCenterBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInRightTopBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInRightBottomBounds(float x, float y) {
        return false;
    }

    @Override
    public boolean checkInDeleteBounds(float x, float y) {
        return checkInBounds(mLeftTopBound, x, y);
    }

    @Override
    public boolean checkRotateFromTouchPoint(float x, float y) {
        return checkInBounds(mRightTopBound, x, y);
    }

    @Override
    public boolean checkDragFromTouchPoint(float x, float y) {
        // The right-bottom icon acts as the resize handle for drags.
        return checkInBounds(mRightBottomBound, x, y);
    }
    // endregion :    Control msg    ----------------------------------------------------------------
}
