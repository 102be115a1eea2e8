/*
 * Draws a row of mTotalCount star images in which the first mStarCount use the star bitmap and the
 * rest use the normal bitmap; a touch sets mStarCount. The constructor reads sizes, spacing,
 * counts and bitmap ids from attributes, then init decodes both bitmaps. onMeasure sizes the row
 * from the explicit star dimensions or the bitmap sizes. onDraw picks the vertical offset, derives
 * the spacing when none was given, draws each star into the rectangle from getRect, and records
 * one hit boundary per star in mPositionX. On release, onTouchEvent relies on those boundaries
 * from an earlier draw: getPosition turns the press x into a count, the listener is told, and the
 * view redraws.
 */
package com.pellebex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pellebex.common.R;

import java.util.ArrayList;
import java.util.List;

public class StarView extends View {
    private static final String TAG = StarView.class.getSimpleName();
    private int mNormalId;
    private int mStarId;
    private Context mContext;
    private int mStarMargin;
    private boolean mHalfStar;
    private Bitmap mStarBitmap;
    private Bitmap mNormalBitmap;
    private int mTotalCount;
    private int mStarCount;
    private float mDownX;
    private float mUpX;
    private Paint mPaint;
    /**
     * Holds one boundary per star, rebuilt on every draw: the star's left edge plus half the
     * margin.
     */
    private List<Integer> mPositionX = new ArrayList<>();
    private OnStarClickedListener mListener;
    private int mTop;
    private int mStarSize;
    /**
     * A single Rect reused for every star; its top and bottom are set only when it is first
     * created.
     */
    private Rect mDst;
    private int mLeft;
    private int mStarWidth;
    private int mStarHeight;
    private boolean mEnable = true;

    public StarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.StarView, defStyleAttr, 0);
        mNormalId = typedArray.getResourceId(R.styleable.StarView_normalDrawable, 0);
        mStarId = typedArray.getResourceId(R.styleable.StarView_starDrawable, 0);
        mStarMargin = typedArray.getDimensionPixelOffset(R.styleable.StarView_starSpace, 0);
        mHalfStar = typedArray.getBoolean(R.styleable.StarView_halfStar, false);
        // If the attributes are absent, the row defaults to 5 stars with none selected.
        mTotalCount = typedArray.getInteger(R.styleable.StarView_totalCount, 5);
        mStarCount = typedArray.getInteger(R.styleable.StarView_starCount, 0);
        mStarSize = typedArray.getDimensionPixelOffset(R.styleable.StarView_starSize, 0);
        mStarWidth = typedArray.getDimensionPixelOffset(R.styleable.StarView_starWidth, 0);
        mStarHeight = typedArray.getDimensionPixelOffset(R.styleable.StarView_starHeight, 0);
        mEnable = typedArray.getBoolean(R.styleable.StarView_enable, true);
        typedArray.recycle();
        init();
    }

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        setNormalBitmap(mNormalId);
        setStarBitmap(mStarId);
        Log.e(TAG, "init");
    }

    public Bitmap getNormalBitmap() {
        return mNormalBitmap;
    }

    public void setNormalBitmap(Bitmap normalBitmap) {
        mNormalBitmap = normalBitmap;
    }

    public void setNormalBitmap(int resId) {
        mNormalBitmap = BitmapFactory.decodeResource(getResources(), resId);
    }

    public Bitmap getStarBitmap() {
        return mStarBitmap;
    }

    public void setStarBitmap(Bitmap starBitmap) {
        mStarBitmap = starBitmap;
        invalidate();
    }

    public void setStarBitmap(int resId) {
        mStarBitmap = BitmapFactory.decodeResource(getResources(), resId);
        invalidate();
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureHeight(int heightMeasureSpec) {
        int height;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        // AT_MOST and UNSPECIFIED both use the content height; EXACTLY takes the spec size. The
        // star height is chosen from mStarSize, then mStarHeight, then the normal bitmap's height.
        // For example, padding 4 + 4 with a size of 20 gives 28.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            int starSize = 0;
            if (mStarSize != 0) {
                starSize = mStarSize;
            } else if (mStarHeight != 0) {
                starSize = mStarHeight;
            } else if (mNormalBitmap != null) {
                starSize = mNormalBitmap.getHeight();
            }
            height = getPaddingBottom() + getPaddingTop() + starSize;
        } else {
            height = specSize;
        }
        return height;
    }

    private int measureWidth(int widthMeasureSpec) {
        int width;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            int starWidth = 0;
            if (mStarWidth != 0) {
                starWidth = mStarWidth;
            } else if (mStarBitmap != null) {
                starWidth = mStarBitmap.getWidth();
            }
            // The row holds mTotalCount stars with a margin in mTotalCount + 1 gaps. For example,
            // 5 stars of width 20 with a margin of 4 and no padding give 100 + 24 = 124.
            width = getPaddingLeft() + getPaddingRight() + starWidth * mTotalCount + mStarMargin * (mTotalCount + 1);
        } else {
            width = specSize;
        }
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // When no square size is set and both width and height are given, the star is centred by
        // its height. Otherwise mStarSize is permanently set to the star bitmap's width. For
        // example, h 40 and size 20 give a top of 10.
        if (mStarSize == 0) {
            if (mStarWidth != 0 && mStarHeight != 0) {
                mTop = h / 2 - mStarHeight / 2;
            } else {
                mStarSize = mStarBitmap.getWidth();
                mTop = h / 2 - mStarSize / 2;
            }
        } else {
            mTop = h / 2 - mStarSize / 2;
        }
        if (mStarMargin == 0) {
            int starWidth = mStarSize == 0 ? mStarWidth == 0
                    ? mNormalBitmap.getWidth() : mStarWidth : mStarSize;
            // The derived spacing is stored in mStarMargin, so it is computed only on the first
            // draw and kept afterwards. For example, w 200 with 5 stars of width 20 gives (200 -
            // 100) / 6 = 16.
            mStarMargin = (w - starWidth * mTotalCount) / (mTotalCount + 1);
        }
        // The first star starts right at the left padding, and a margin is added after each star.
        mLeft = getPaddingLeft();
        mPositionX.clear();
        for (int i = 0; i < mTotalCount; i++) {
            // With padding 0, margin 16 and width 20, the recorded boundaries are 8, 44, 80, 116
            // and 152.
            mPositionX.add(mLeft + mStarMargin / 2);
            if (i < mStarCount) {
                canvas.drawBitmap(mStarBitmap, null, getRect(), mPaint);
            } else {
                if (mNormalBitmap != null) {
                    canvas.drawBitmap(mNormalBitmap, null, getRect(), mPaint);
                }
            }
            int starWidth = mStarSize == 0 ? mStarWidth : mStarSize;
            mLeft += (mStarMargin + starWidth);
        }
    }

    /**
     * Only left and right are updated after the first call, so every star keeps the top and height
     * of the first rectangle.
     */
    private Rect getRect() {
        if (mStarSize == 0) {
            if (mDst == null) {
                mDst = new Rect(mLeft, mTop, mLeft + mStarWidth, mTop + mStarHeight);
            } else {
                mDst.left = mLeft;
                mDst.right = mLeft + mStarWidth;
            }
        } else {
            if (mDst == null) {
                mDst = new Rect(mLeft, mTop, mLeft + mStarSize, mTop + mStarSize);
            } else {
                mDst.left = mLeft;
                mDst.right = mLeft + mStarSize;
            }
        }
        return mDst;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view still consumes every event, but it leaves the count unchanged and
        // notifies no one.
        if (!mEnable) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                mUpX = event.getX();
                // The count comes from the press position in mDownX, not from the release
                // position.
                mStarCount = getPosition();
                if (mListener != null) {
                    mListener.onClicked(mStarCount);
                }
                invalidate();
                break;
        }
        return true;
    }

    public int getStarCount() {
        return mStarCount;
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        invalidate();
    }

    private void setOnStarClickedListener(OnStarClickedListener listener) {
        mListener = listener;
    }

    // Number of stars selected by the last touch-down position.
    public int getPosition() {
        // A press strictly between boundary i and boundary i+1 gives i+1, and a press at or past
        // the last boundary gives the full count. With the boundaries 8, 44, 80, 116 and 152, x 50
        // gives 2, x 160 gives 5 and x 5 gives 0. A press exactly on an inner boundary, or a call
        // made before any draw, yields 0.
        int position = 0;
        for (int i = 0; i < mPositionX.size(); i++) {
            if (i == mPositionX.size() - 1 && mDownX >= mPositionX.get(i)) {
                position = i + 1;
            } else {
                if (mDownX > mPositionX.get(i) && mDownX < mPositionX.get(i + 1)) {
                    position = i + 1;
                }
            }
        }
        return position;
    }

    /**
     * onClicked receives the new star count after each release on an enabled view.
     */
    public interface OnStarClickedListener {
        void onClicked(int position);
    }
}
