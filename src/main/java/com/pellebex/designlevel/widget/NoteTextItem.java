/*
 * Editable text note for the drawer library that wraps its paragraphs into lines, sizes its own
 * rectangle, and draws delete, copy, rotate and resize icons at the corners when selected.
 * onDrawAfter records where each icon was drawn, and the check methods hit-test touches against
 * those stored rectangles. resetBounds does the core work: it rebuilds the line list from the
 * paragraphs and sets the item rectangle, and it runs again after every width change, drag-resize
 * and scroll. mHaveDrag marks a width chosen by the user, which stops resetBounds from widening or
 * clamping the rectangle on its own.
 */
package com.pellebex.designlevel.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.ICopyOpItem;
import com.cybetix.drawerlib.core.op.IDeleteOpItem;
import com.cybetix.drawerlib.core.op.IDragSizeOpItem;
import com.cybetix.drawerlib.item.TextItem;
import com.cybetix.drawerlib.utils.DrawUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.io.Serializable;
import java.util.ArrayList;

public class NoteTextItem extends TextItem<DecorationDto> implements IDragSizeOpItem, IDeleteOpItem, ICopyOpItem, Serializable {

    public NoteTextItem(IDrawer drawer, String content) {
        super(drawer, content);
    }

    @Override
    public NoteTextItem copy() {
        // Builds a new item with the same drawer and content, then carries over style, geometry
        // and text state.
        NoteTextItem des = new NoteTextItem(getDrawer(), mContent);
        if (des.getData() != null) {
            des.getData().setItem(des);
        }
        // The copied data is pointed at the new item through setItem.
        des.setData(getData().copy());
        if (des.getData() != null) {
            des.getData().setItem(des);
        }
        des.setTextWidth(getTextWidth());
        des.setLocation(getLocation());
        des.setDegrees(getDegrees());
        des.setScale(getScale());
        des.setAutoCalcPivot(isAutoCalcPivot());
        des.setAdded(isAdded());
        des.setPivotX(getPivotX());
        des.setTextColor(getTextColor());
        des.setLineHeight(getLineHeight());
        des.setLineSpace(getLineSpace());
        des.setTextAlign(getAlign());
        des.setTextSize(getTextSize());
        des.setShadow(isShadow());
        des.setTextAlpha(getTextAlpha());
        // Lines and paragraphs go into new lists rather than passing the original list objects.
        des.setLines(new ArrayList<>(getLines()));
        des.setParagraphs(new ArrayList<>(getParagraphs()));
        des.setTypeface(getTypeface());
        des.setWordSpace(getWordSpace());
        des.setBold(isBold());
        des.setPivotY(getPivotY());
        // One layer higher, so the copy sits above the original.
        des.setLayer(getLayer()+1);
        des.setSize(getSize());
        des.setBorderColor(getBorderColor());
        des.setOnItemListener(getOnItemListener());
        return des;
    }

    /**
     * 判断是否在复制 icon 上
     */
    @Override
    public boolean checkInCopyBounds(float touchX, float touchY) {
        // The copy icon is the one drawn at the left-bottom corner in onDrawAfter.
        return checkInBounds(mLeftBottomBound, touchX, touchY);
    }

    /**
     * 选中且可编辑时绘制删除、复制、旋转和拖动图标
     */
    @Override
    public void onDrawAfter(Canvas canvas) {
        // Icon positions are taken from mTempRect after resetBoundsScale fills it, so they follow
        // the item's scaled bounds.
        resetBoundsScale(mTempRect);
        super.onDrawAfter(canvas);
        // Icon rectangles are only refreshed while the item is selected and editing is enabled;
        // the check methods test the last stored ones.
        if (isSelected() && getDrawer().isItemEditEnable()) {
            Resources res = getDrawer().getResources();
            mLeftTopBound = DrawUtils.drawLeftTop(DrawUtils.defaultDeleteBitmap(res), canvas, mTempRect);
            mLeftBottomBound = DrawUtils.drawLeftBottom(DrawUtils.defaultCopyBitmap(res), canvas, mTempRect);
            mRightTopBound = DrawUtils.drawRightTop(DrawUtils.defaultRotateBitmap(res), canvas, mTempRect);
            mRightBottomBound = DrawUtils.drawRightBottom(DrawUtils.defaultMoveDownBitmap(res), canvas, mTempRect);
        }
    }

    @Override
    public boolean checkInFlipBounds(float touchX, float touchY) {
        // Flipping is not offered for this item.
        return false;
    }

    /**
     * 判断是否在 删除 icon 上
     */
    @Override
    public boolean checkInDeleteBounds(float touchX, float touchY) {
        return checkInBounds(mLeftTopBound, touchX, touchY);
    }

    @Override
    public boolean checkDragFromTouchPoint(float touchX, float touchY) {
        return checkInBounds(mRightBottomBound, touchX, touchY);
    }

    /**
     * 判断是否在旋转 icon 上
     */
    @Override
    public boolean checkRotateFromTouchPoint(float touchX, float touchY) {
        return checkInBounds(mRightTopBound, touchX, touchY);
    }

    private boolean mDraging = false;

    @Override
    public boolean isDraging() {
        return mDraging;
    }

    @Override
    public void setDraging(boolean draging) {
        mDraging = draging;
    }


    /**
     * The generic corner and top-centre checks always report no hit; this item relies on the
     * delete, copy, rotate and drag checks instead.
     */
    @Override
    public boolean checkInLeftBottomBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInLeftTopBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInRightBottomBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInRightTopBounds(float touchX, float touchY) {
        return false;
    }

    @Override
    public boolean checkInTopCenterBounds(float touchX, float touchY) {
        return false;
    }

    /**
     * Set when the user fixes the width through setTextWidth or a drag-resize; cleared only when
     * the content becomes empty.
     */
    private boolean mHaveDrag = false;

    @Override
    public void setTextWidth(float mTextWidth) {
        this.mTextWidth = mTextWidth;
        mHaveDrag = true;
        resetBounds(getItemRect());
        refresh();
    }

    /**
     * Uses the explicit width if set; otherwise, after a drag, the rectangle's right edge minus
     * the 10 px offset that resetBounds adds; otherwise 0, meaning automatic width.
     */
    @Override
    public float getTextWidth() {
        if (mTextWidth != 0) {
            return mTextWidth;
        }
        if (mHaveDrag) {
            return getItemRect().right - 10;
        }
        return 0;
    }

    @Override
    public void resetBounds(RectF rectF) {
        Log.e("TAG", "resetBounds   " + getDrawer().getDrawerWidth() + "    " + rectF.width());
        // Nothing is laid out until the drawer has a width, because the wrap limits depend on it.
        if (getDrawer().getDrawerWidth() <= 0) {
            return;
        }
        // Empty text collapses the item to a textSize square and drops the user-width flag, so the
        // next text sizes itself again.
        if (TextUtils.isEmpty(mContent)) {
            mLines.clear();
            mParagraphs.clear();
            mHaveDrag = false;
            mDraging = false;
            rectF.set(rectF.left, rectF.top, rectF.left + getTextSize(), rectF.top + getTextSize());
            return;
        }
        resetPaint();
        mLines.clear();
        int posY = 0;
        // posY accumulates the text height while each paragraph adds one or more entries to
        // mLines.
        for (int i = 0; i < mParagraphs.size(); i++) {
            String paragraph = mParagraphs.get(i);

            if (TextUtils.isEmpty(paragraph)) {
                // An empty paragraph still takes one line height plus spacing.
                posY += mLineHeight + mLineSpace;
            } else {
                Rect bounds = new Rect();
                // Widest automatic width, 30 px less than the drawer.
                float maxWidth = getDrawer().getDrawerWidth() - 30;
                mPaint.getTextBounds(paragraph, 0, paragraph.length(), bounds);
                boolean multiLine = false;
                // Cases in order: a set text width always wraps at that width; a zero-width
                // rectangle (first layout) wraps at maxWidth only when the text is wider than the
                // whole drawer; text wider than maxWidth or than the current rectangle wraps,
                // widening or clamping the rectangle unless the user set the width; text that fits
                // does not wrap.
                if (mTextWidth > 0) {
                    rectF.right = mTextWidth;
                    multiLine = true;
                } else {
                    if (rectF.width() == 0) {
                        if (bounds.width() > getDrawer().getDrawerWidth()) {
                            rectF.right = maxWidth;
                            multiLine = true;
                        }
                    } else if (bounds.width() > maxWidth) {
                        if (!mHaveDrag) {
                            rectF.right = maxWidth;
                        }
                        multiLine = true;
                    } else if (bounds.width() > rectF.width()) {
                        if (!mHaveDrag) {
                            rectF.right = bounds.right;
                        }
                        multiLine = true;
                    } else {
                        // A rectangle already at least maxWidth wide is pulled back to maxWidth
                        // unless its width came from the user.
                        if (!(rectF.width() < maxWidth) && !mHaveDrag) {
                            rectF.right = maxWidth;
                        }
                    }
                }
                setLineHeight((int) Math.max(bounds.height(), mTextSize));
                // Text narrower than the text size keeps the rectangle at least as wide as its
                // measured bounds.
                if (mTextSize > bounds.width()) {
                    rectF.right = Math.max(bounds.right, rectF.right);
                }

                if (multiLine) {
                    while (!TextUtils.isEmpty(paragraph)) {
                        // breakText returns how many characters from the start fit within the
                        // rectangle width.
                        int charCount = mPaint.breakText(paragraph, true, rectF.width(), null);
                        // At least one character per line, so a width narrower than a single glyph
                        // still consumes the paragraph and the loop ends.
                        charCount = Math.max(charCount, 1);
                        posY += getLineHeight() + mLineSpace;
                        mLines.add(paragraph.substring(0, charCount));
                        paragraph = paragraph.substring(charCount);
                        Log.e("TAG", "分行分行分行分行分行分行分行分行分行分行分行分行分行   " + mLineSpace);
                    }
                } else {
                    if (!mHaveDrag) {
                        rectF.right = Math.max(bounds.right, rectF.right);
                    }
                    // A paragraph ending in a newline advances by a full text size plus spacing;
                    // otherwise it advances by its measured height.
                    if (paragraph.endsWith("\n")) {
                        posY += mTextSize + mLineSpace;
                    } else {
                        posY += bounds.height();
                    }
                    mLines.add(paragraph);
                }
            }
        }
        // On first layout the height becomes the text height; later the height can only shrink to
        // the text height and then grows 10 px above and below, e.g. height 200 with posY 150
        // gives 0..150, then -10..160.
        if (rectF.height() <= 0) {
            rectF.set(0, 0, rectF.width(), Math.max(posY, rectF.height()));
            mTextWidth = rectF.right;
        } else {
            mTextWidth = rectF.right;
            rectF.set(0, 0, rectF.width(), Math.min(posY, rectF.height()));
            rectF.inset(0, -10);
        }
        Log.e("TAG", "item高度   " + rectF.height());

        // Shifts the rectangle by 10 px on both axes; getTextWidth takes the horizontal part back
        // out.
        rectF.offset(10, 10);
    }


    @Override
    public void resetBoundsByMove(float dx, float dy) {
        // dx and dy are subtracted from the right and bottom edges, so negative values enlarge the
        // item; the new right edge becomes the user width before re-wrapping.
        RectF rectF = getItemRect();
        mHaveDrag = true;
        rectF.right -= dx;
        mTextWidth = rectF.right;
        rectF.bottom -= dy;
        Log.e("TAG", "调整前：" + dx + "     " + rectF.right + "    " + rectF.bottom);
        resetBounds(getItemRect());
        refresh();
    }

    @Override
    public void scroll(float dx, float dy) {
        // Re-wraps the text after the base class has moved the item.
        super.scroll(dx, dy);
        resetBounds(getItemRect());
    }
}
