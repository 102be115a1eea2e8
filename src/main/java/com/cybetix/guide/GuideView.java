/*
 * Draws a full-screen guide overlay that dims the screen, cuts rounded holes over given rects or
 * views, and places prompt images beside them. Guides are made with Guide.Builder and passed to
 * addGuide, which keeps mGuides sorted by layer, so focus guides (layer 1) draw before background
 * guides (layer 2) and prompts. onDraw paints the white holes into a saved layer, then covers the
 * area outside them with a black bitmap under SRC_OUT at the guide's alpha, then draws prompts on
 * top, and it enables clicks once guides exist. onTouchEvent tests the same stored rects to find a
 * tapped hole and call that guide's listener, then disables clicks until the next draw. reset and
 * clearGuide empty the list, and clearGuide also hides the view.
 */
package com.cybetix.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuideView extends View {

    /**
     * One paint serves every guide drawn in onDraw, which resets its xfermode and alpha before
     * each guide because a background guide leaves SRC_OUT and a lower alpha on it.
     */
    private Paint mPaint;
    private Xfermode xfermode;
    private float mDownX = 200;
    private float mDownY = 300;
    /**
     * Kept sorted by ascending layer by addGuide; onDraw and onTouchEvent both walk it in that
     * order.
     */
    private List<Guide> mGuides = new ArrayList<>();
    private boolean mAutoDismiss;
    /**
     * Set only at the end of a draw that had guides and cleared on reset, clearGuide and each
     * handled click, so presses before the first draw, or a second press before the redraw, do
     * nothing.
     */
    private boolean canClick = false;

    public GuideView(Context context) {
        super(context);
        init(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPaint = new Paint();
        //抗锯齿
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(false);
        // Paint.setXfermode returns the mode it is given, so this both keeps the SRC_OUT mode in
        // the field and leaves it on the paint until onDraw clears it.
        xfermode =
                mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }


    /**
     * Finds the first guide, in layer order, that has a stored rect under a down press and a
     * listener. It then calls that listener with the rect and the target view at the same index.
     * Guides whose rects are still null, such as view-based focus guides not yet drawn, are
     * skipped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            for (Guide guide : mGuides) {
                if (guide.getRectF() == null) {
                    continue;
                }
                RectF rectF = null;
                View targetView = null;
                for (int i = 0; i < guide.getRectF().size(); i++) {
                    rectF = guide.getRectF().get(i);
                    // The stored rect is tested, not the hole drawn from it, so the tappable area
                    // is larger than the hole by the padding. With padding 5, a press 3 px outside
                    // the visible hole still counts.
                    if (canClick && rectF.contains(event.getX(), event.getY())) {
                        // Rects and target views are matched by index. A rect with no view at its
                        // index reports a null view.
                        if (guide.getTargetView() != null && guide.getTargetView().size() > i) {
                            targetView = guide.getTargetView().get(i);
                        }
                        break;
                    } else {
                        rectF = null;
                        targetView = null;
                    }
                }
                // A guide without a listener, or with no hit, does not end the search, so a guide
                // in a later layer can still take the press.
                if (guide.getOnFocusClickListener() == null || rectF == null) {
                    continue;
                }
                // Cleared before the callback so a repeated press is ignored until the invalidate
                // below leads to a new draw.
                canClick = false;
                guide.getOnFocusClickListener().onClick(guide, rectF, targetView);
                break;
            }
            // When set, any down press clears and hides the overlay, after a listener, if any, has
            // run.
            if (mAutoDismiss) {
                this.clearGuide();
            }
        }

        // 刷新界面，调用ondraw（）
        invalidate();
        // Every event is consumed, so views beneath get no touches while the overlay is visible.
        return true;
    }

    /**
     * Empties the guides but leaves the view visible, so new guides can be added in place.
     */
    public GuideView reset() {
        canClick = false;
        mGuides.clear();
        invalidate();
        return this;
    }

    /**
     * Like reset, but also sets the view GONE. addGuide makes it visible again.
     */
    public GuideView clearGuide() {
        canClick = false;
        mGuides.clear();
        setVisibility(GONE);
        invalidate();
        return this;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout the width is zero, and Bitmap.createBitmap throws for a zero size, so
        // nothing is drawn.
        if (getWidth() <= 0) {
            return;
        }
        for (Guide guide : mGuides) {
            mPaint.setXfermode(null);
            mPaint.setAlpha(0xFF);
            if (guide.isFocus()) {
                // The saved layer is what SRC_OUT from a later background guide blends against.
                // The holes become transparent, and only the area outside them receives black.
                canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
                canvas.drawBitmap(createFocusBitmap(guide), 0, 0, mPaint);
            } else if (guide.isBackground()) {
                mPaint.setAlpha(guide.getBackgroundAlpha());
                mPaint.setXfermode(xfermode);
                // A background guide needs at least one rect. Its first rect's top-left offsets
                // the view-sized black bitmap, so a rect at top 100 leaves the top 100 px
                // undimmed. The alpha runs 0 to 255, and the builder's default 0 draws no dimming.
                canvas.drawBitmap(createBackgroundBitmap(), guide.getRectF().get(0).left, guide.getRectF().get(0).top, mPaint);
                // The layer saved here receives the prompt guides drawn after it, since they sort
                // after background guides.
                canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            } else {
                // Prompt guides use only their first rect, and the image is anchored to one of its
                // corners by gravity.
                RectF rectF = guide.getRectF().get(0);
                Bitmap prompt = createPromptBitmap(guide);
                if (Gravity.LEFT_TOP == guide.getGravity()) {
                    canvas.drawBitmap(prompt, rectF.left, rectF.top, mPaint);
                } else if (Gravity.RIGHT_TOP == guide.getGravity()) {
                    // The right edges align. A rect right of 900 and an image 300 wide give a left
                    // of 600.
                    float left = rectF.right - prompt.getWidth();
                    canvas.drawBitmap(prompt, left, rectF.top, mPaint);
                } else if (Gravity.LEFT_BOTTOM == guide.getGravity()) {
                    // The bottom edges align. A rect bottom of 800 and an image 200 high give a
                    // top of 600.
                    float top = rectF.bottom - prompt.getHeight();
                    canvas.drawBitmap(prompt, rectF.left, top, mPaint);
                } else if (Gravity.CENTER == guide.getGravity()) {
                    // Centres the image horizontally and writes the new left back into the rect,
                    // so later draws and touches use it. Example: a view 1080 wide and an image
                    // 600 wide give left 240. The prompt image is created first, so a guide built
                    // with only a resource id has its bitmap decoded before the width is read.
                    rectF.left = (getWidth() - prompt.getWidth()) / 2f;
                    canvas.drawBitmap(prompt, rectF.left, rectF.top, mPaint);
                } else {
                    // RIGHT_BOTTOM, and any gravity value not matched above, aligns the image's
                    // bottom-right corner with the rect's.
                    float left = rectF.right - prompt.getWidth();
                    float top = rectF.bottom - prompt.getHeight();
                    canvas.drawBitmap(prompt, left, top, mPaint);
                }
            }
        }
        if (mGuides.size() > 0) {
            canClick = true;
        }
    }

    /**
     * Builds a new opaque black bitmap the size of the view on each draw of a background guide.
     */
    private Bitmap createBackgroundBitmap() {
        Log.e("TAG", "createBackgroundBitmap:    " + getWidth() + "   " + getHeight());
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawRect(new RectF(0, 0, getWidth(), getHeight()), mPaint);
        return mBitmap;
    }

    /**
     * Reads the platform dimension named status_bar_height. If it is absent, the identifier is 0
     * and getDimensionPixelOffset throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelOffset(resourceId);
    }

    /**
     * Returns a view-sized transparent bitmap with one white rounded rect per stored rect, shrunk
     * by the padding and rounded by the radius.
     */
    private Bitmap createFocusBitmap(Guide guide) {
        Log.e("TAG", "createFocusBitmap:    " + getWidth() + "   " + getHeight());
        Bitmap mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Rects are derived from the target views only while the guide has none. The first draw
        // fills them, so later draws and touches reuse those positions even if the views move.
        if (guide.getRectF() == null && guide.getTargetView() != null) {
            getStatusBarHeight(getContext());
            for (View targetView : guide.getTargetView()) {
                int[] xy = new int[2];
                targetView.getLocationInWindow(xy);
                Log.e("TAG", "x:   " + xy[0] + "    y:   " + xy[1]);
                Log.e("TAG", "width:   " + targetView.getWidth() + "    height:   " + targetView.getHeight());
                // The view's window position, grown by the margin on each side. A view at (100,
                // 200), 50 by 40, with margin 10 gives the rect (90, 190, 160, 250).
                RectF value = new RectF(xy[0] - guide.getMargin(), xy[1] - guide.getMargin(), xy[0] + targetView.getWidth() + guide.getMargin(),
                        xy[1] + targetView.getHeight() + guide.getMargin());
                guide.setRectF(value);
            }
        }
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        Canvas canvas = new Canvas(mBitmap);
        // A guide with neither rects nor target views yields a fully transparent bitmap, so no
        // hole is cut.
        if (guide.getRectF() != null) {
            for (RectF rectF : guide.getRectF()) {
                // The padding insets a copy, so the stored rects that onTouchEvent tests keep
                // their size on every draw. With padding 5, a 200 px wide rect draws 190 px wide.
                RectF hole = new RectF(rectF);
                hole.inset(guide.getPadding(), guide.getPadding());
                canvas.drawRoundRect(hole, guide.radius, guide.radius, mPaint);
            }
        }
        return mBitmap;
    }

    public void refresh() {
        this.invalidate();
    }

    /**
     * Produces the prompt image for the first rect. The decoded resource is stored back in the
     * guide, so it is decoded once, and only when no bitmap was given.
     */
    private Bitmap createPromptBitmap(Guide guide) {
        if (guide.getBitmap() == null) {
            guide.setBitmap(BitmapFactory.decodeResource(getResources(), guide.resId));
        }
        RectF rectF = guide.getRectF().get(0);
        if (!guide.isScale()) {
            // Without scaling, a piece the size of the rect is cut from the image's top-left
            // corner. The image must be at least the rect's size, or createBitmap throws.
            return Bitmap.createBitmap(guide.getBitmap(), 0, 0, (int) rectF.width(),
                    (int) rectF.height(), new Matrix(), true);
        }
        // With warpRect set, the whole image is copied at its own size, and the rect serves only
        // as the anchor.
        if (guide.isWarpRect()) {
            return Bitmap.createBitmap(guide.getBitmap(), 0, 0,
                    guide.getBitmap().getWidth(), guide.getBitmap().getHeight(), new Matrix(), true);
        }
        // 得到新的图片
        int width = guide.getBitmap().getWidth();
        int height = guide.getBitmap().getHeight();
        // Both axes use the width ratio, so the aspect ratio is kept and the height may differ
        // from the rect's. A 1080 by 600 image for a rect 540 wide gives ratio 0.5 and a 540 by
        // 300 result.
        float wScaleRatio = 1.0f * rectF.width() / width;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(wScaleRatio, wScaleRatio);
        return Bitmap.createBitmap(guide.getBitmap(), 0, 0,
                width, height, matrix, true);
    }

    /**
     * Appends and re-sorts by layer. Collections.sort is stable, so guides with equal layers keep
     * the order they were added in.
     */
    public GuideView addGuide(Guide guide) {
        mGuides.add(guide);
        Collections.sort(mGuides, new Comparator<Guide>() {
            @Override
            public int compare(Guide o1, Guide o2) {
                return o1.layer - o2.layer;
            }
        });
        this.setVisibility(VISIBLE);
        return this;
    }

    /**
     * One step of the overlay: a focus guide cuts holes, a background guide dims, and any other
     * guide draws a prompt image. onDraw checks focus before background, so a guide with both
     * flags acts as a focus guide.
     */
    public static class Guide {

        private boolean focus;
        private boolean background;
        private int backgroundAlpha;
        /**
         * Hole or anchor rects in view coordinates. For a focus guide with target views,
         * createFocusBitmap fills this list on the first draw.
         */
        private List<RectF> mRectF;
        private int layer;
        private Bitmap mBitmap;
        private int resId;
        /**
         * Index-aligned with mRectF. A view's rect is at the same position, and the click listener
         * receives that pair.
         */
        private List<View> targetView;
        /**
         * Padding shrinks the drawn hole only. Margin grows the rects derived from target views.
         */
        private float padding;
        private float radius;
        private float margin;
        private int gravity = Gravity.LEFT_TOP;
        /**
         * Applies to prompts only. With scale off, the image is cropped to the rect's size; with
         * it on, warpRect picks the image's own size over width fitting.
         */
        private boolean scale = true;
        private boolean warpRect;
        private String tag;
        private OnFocusClickListener mOnFocusClickListener;

        /**
         * Guides are made only through Builder.createGuide.
         */
        private Guide() {
        }

        public void setPadding(float padding) {
            this.padding = padding;
        }

        public float getPadding() {
            return padding;
        }

        public OnFocusClickListener getOnFocusClickListener() {
            return mOnFocusClickListener;
        }

        public void setOnFocusClickListener(OnFocusClickListener mOnFocusClickListener) {
            this.mOnFocusClickListener = mOnFocusClickListener;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setWarpRect(boolean warpRect) {
            this.warpRect = warpRect;
        }

        public boolean isWarpRect() {
            return warpRect;
        }

        public List<RectF> getRectF() {
            return mRectF;
        }

        /**
         * Replaces the list reference itself. The guide then shares the list with whoever passed
         * it.
         */
        public void setRectF(List<RectF> rectF) {
            mRectF = rectF;
        }

        /**
         * Appends one rect, creating the list on first use. It does not replace the existing
         * rects.
         */
        public void setRectF(RectF rectF) {
            if (mRectF == null) {
                mRectF = new ArrayList<>();
            }
            mRectF.add(rectF);
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        public boolean isBackground() {
            return background;
        }

        public void setBackground(boolean background) {
            this.background = background;
        }

        public int getBackgroundAlpha() {
            return backgroundAlpha;
        }

        public void setBackgroundAlpha(int backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
        }

        public List<View> getTargetView() {
            return targetView;
        }

        public void setTargetView(List<View> targetView) {
            this.targetView = targetView;
        }

        public int getLayer() {
            return layer;
        }

        public void setLayer(int layer) {
            this.layer = layer;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public boolean isScale() {
            return scale;
        }

        public void setScale(boolean scale) {
            this.scale = scale;
        }

        public int getGravity() {
            return gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public float getMargin() {
            return margin;
        }

        public void setMargin(float margin) {
            this.margin = margin;
        }


        public static class Builder {
            private boolean focus;
            private boolean background;
            private int backgroundAlpha;
            private List<RectF> mRectF;
            private int layer;
            private Bitmap mBitmap;
            private int resId;
            private List<View> targetView;
            private float padding;
            private float radius;
            private float margin;
            private int gravity = Gravity.LEFT_TOP;
            private boolean scale = true;
            private boolean warpRect;
            private String tag;

            private OnFocusClickListener mOnFocusClickListener;


            /**
             * Picks the default layer that orders guides in addGuide: 1 for focus, 2 for
             * background, and Integer.MAX_VALUE / 2 otherwise, so prompts come last unless
             * setLayer overrides it.
             */
            public Builder(boolean focus, boolean background) {
                this.focus = focus;
                if (focus) {
                    this.layer = 1;
                } else {
                    this.layer = background ? 2 : Integer.MAX_VALUE / 2;
                }
                this.background = background;
            }

            public Builder setTag(String tag) {
                this.tag = tag;
                return this;
            }


            public OnFocusClickListener getOnFocusClickListener() {
                return mOnFocusClickListener;
            }

            public Builder setOnFocusClickListener(OnFocusClickListener mOnFocusClickListener) {
                this.mOnFocusClickListener = mOnFocusClickListener;
                return this;
            }

            /**
             * The rect and target view lists are handed over as the same objects. Adding rects or
             * views through this builder afterwards also changes guides already created from it.
             */
            public Guide createGuide() {
                Guide guide = new Guide();
                guide.setFocus(focus);
                guide.setBackground(background);
                guide.setMargin(margin);
                guide.setPadding(padding);
                guide.setRectF(mRectF);
                guide.setResId(resId);
                guide.setLayer(layer);
                guide.setGravity(gravity);
                guide.setBitmap(mBitmap);
                guide.setBackgroundAlpha(backgroundAlpha);
                guide.setRadius(radius);
                guide.setTargetView(targetView);
                guide.setWarpRect(warpRect);
                guide.setScale(scale);
                guide.setTag(tag);
                guide.setOnFocusClickListener(mOnFocusClickListener);
                return guide;
            }

            public Builder setPadding(float padding) {
                this.padding = padding;
                return this;
            }

            public Builder setMargin(float margin) {
                this.margin = margin;
                return this;
            }

            public float getMargin() {
                return margin;
            }

            public Builder setGravity(int gravity) {
                this.gravity = gravity;
                return this;
            }

            public int getGravity() {
                return gravity;
            }

            /**
             * Returns nothing, unlike most setters here, so it cannot be chained.
             */
            public void setScale(boolean scale) {
                this.scale = scale;
            }

            public boolean isScale() {
                return scale;
            }

            public Builder setBackgroundAlpha(int backgroundAlpha) {
                this.backgroundAlpha = backgroundAlpha;
                return this;
            }

            public int getBackgroundAlpha() {
                return backgroundAlpha;
            }

            public Builder setRadius(float radius) {
                this.radius = radius;
                return this;
            }

            public float getRadius() {
                return radius;
            }

            public void setBackground(boolean background) {
                this.background = background;
            }

            public boolean isBackground() {
                return background;
            }

            /**
             * Appends to any views added earlier. Each view's rect is matched by its position in
             * this list.
             */
            public Builder setTargetView(View... targetView) {
                if (this.targetView == null) {
                    this.targetView = new ArrayList<>();
                }
                this.targetView.addAll(Arrays.asList(targetView));
                return this;
            }

            public List<View> getTargetView() {
                return targetView;
            }

            public Builder setLayer(int layer) {
                this.layer = layer;
                return this;
            }

            public boolean isFocus() {
                return focus;
            }

            public Builder setFocus(boolean focus) {
                this.focus = focus;
                return this;
            }

            public Bitmap getBitmap() {
                return mBitmap;
            }

            public Builder setBitmap(Bitmap bitmap) {
                mBitmap = bitmap;
                return this;
            }


            public List<RectF> getRectF() {
                return mRectF;
            }

            /**
             * Appends a rect, so a focus guide can cut several holes.
             */
            public Builder addRectF(float left, float top, float right, float bottom) {
                if (this.mRectF == null) {
                    this.mRectF = new ArrayList<>();
                }
                this.mRectF.add(new RectF(left, top, right, bottom));
                return this;
            }

            /**
             * Drops any earlier rects and keeps just this one.
             */
            public Builder setRectF(float left, float top, float right, float bottom) {
                if (this.mRectF == null) {
                    this.mRectF = new ArrayList<>();
                }
                this.mRectF.clear();
                this.mRectF.add(new RectF(left, top, right, bottom));
                return this;
            }

            public Builder addRectF(RectF rectF) {
                if (this.mRectF == null) {
                    this.mRectF = new ArrayList<>();
                }
                this.mRectF.add(rectF);
                return this;
            }

            public int getResId() {
                return resId;
            }

            public Builder setResId(int resId) {
                this.resId = resId;
                return this;
            }

        }

        /**
         * Called from onTouchEvent with the guide, the stored rect that was hit, and the target
         * view at the same index, or null.
         */
        public interface OnFocusClickListener {
            void onClick(Guide guide, RectF rectF, View targetView);
        }
    }

    /**
     * Corners of the first rect that a prompt image is aligned to. CENTER centres it horizontally
     * at the rect's top.
     */
    public static class Gravity {
        public static final int LEFT_TOP = 1;
        public static final int RIGHT_TOP = 2;
        public static final int LEFT_BOTTOM = 3;
        public static final int RIGHT_BOTTOM = 4;
        public static final int CENTER = 5;
    }
}
