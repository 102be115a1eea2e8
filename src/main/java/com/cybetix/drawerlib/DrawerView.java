/*
 * Shows a base bitmap under a stack of layered items, and lets the user zoom, pan, select items
 * and draw strokes, patterns or tape that come back as bitmaps. BackgroundView paints a copy of
 * the base bitmap with the unselected items drawn into it. SelectedView paints the selected item
 * and the stroke being drawn, and ForegroundView paints items layered above the selection.
 * Mutators set mState and invalidate, and dispatchDraw acts on mState once before the children
 * draw. resetSize derives a base scale and centring offset, which the getWhole* methods combine
 * with the user's zoom and pan for every coordinate conversion.
 */
package com.cybetix.drawerlib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.forward.androids.utils.LogUtil;
import cn.forward.androids.utils.Util;

import com.almeros.android.multitouch.RotateGestureDetector;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.core.IDrawer;
import com.cybetix.drawerlib.core.op.ILockOpItem;
import com.cybetix.drawerlib.event.BubbleGestureListener;
import com.cybetix.drawerlib.event.BubbleRotateListener;
import com.cybetix.drawerlib.event.BubbleScaleListener;
import com.cybetix.drawerlib.event.BubbleScrollListener;
import com.cybetix.drawerlib.event.OnDrawerListener;
import com.cybetix.drawerlib.item.BaseRotateItem;
import com.cybetix.drawerlib.item.DrawerPoint;
import com.cybetix.drawerlib.utils.DrawerUtils;
import com.cybetix.drawerlib.utils.MathUtil;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.UiUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * DrawerView相关核心类，核心View
 */
public class DrawerView extends FrameLayout implements IDrawer {
    /**
     * Multiplied by mUnit (one dp in pixels) in init to give mSize its starting value, so 6 dp.
     */
    private static final int DEFAULT_SIZE = 6;
    private static final int MIN_LAYER = 1;
    /**
     * Log tag built from the simple class name.
     */
    private static final String TAG = DrawerView.class.getSimpleName();


    /**
     * User zoom factors, multiplied with mOriginalScaleX/Y in getWholeScaleX/Y. init overwrites
     * both from the dv_scale attribute (default 1.0), so these starting values do not outlast
     * construction.
     */
    private float mScaleX = 1.5f;
    private float mScaleY = 1.0f;
    /**
     * Receives lifecycle, drawing and save callbacks. Every call site checks it for null, so the
     * view works without one.
     */
    private OnDrawerListener<DrawerView> mOnDrawerListener;
    /**
     * User pan offsets in view pixels. They are added to the centring offsets from resetSize, and
     * scrollX/scrollY clamp them.
     */
    private float mTransX;
    private float mTransY;
    /**
     * Created in init only when mRotation is true. SelectedView feeds every non-drawing touch
     * event to all four.
     */
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private RotateGestureDetector mRotateGestureDetector;
    private GestureDetector mScrollGestureDetector;
    /**
     * The single selected item; setSelectedItem stores it and refreshSelectedItem also updates
     * selection flags and the drawing sets.
     */
    private IBaseSelectableItem mSelectedItem;
    private int mBackground;
    /**
     * Starts as 6 dp through init; exposed through getSize/setSize but not read by any drawing
     * code in this class.
     */
    private int mSize = 1;
    /**
     * Field initialisers run after the FrameLayout constructor, so getContext() is already set
     * here.
     */
    private int mUnit = Util.dp2px(getContext(), 1.0f);
    /**
     * When true, dispatchTouchEvent sends every touch to SelectedView. It also changes how
     * onMeasure and resetSize size the drawing, and makes resetSize apply an initial scroll.
     */
    private boolean mEditEnable = false;
    private BackgroundView mBackgroundView;
    private ForegroundView mForegroundView;
    private boolean mItemEditEnable = false;
    /**
     * Only reported back through isAutoLock.
     */
    private boolean mAutoLock;
    /**
     * Size in view pixels of the bitmap as drawn, after the base fit and mScaleX. Recomputed by
     * resetSize.
     */
    private int mDrawWidth;
    private int mDrawHeight;
    /**
     * Base scale from bitmap pixels to view pixels, set by resetSize to fit the bitmap into the
     * view before user zoom.
     */
    private float mOriginalScaleX;
    private float mOriginalScaleY;
    private boolean mBackgroundEditEnable = false;
    /**
     * Read from UiUtils on every onMeasure; resetSize compares them with the padded view size to
     * detect a full-screen view.
     */
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * The touch-handling child; all edit-mode input goes through its onTouchEvent.
     */
    private SelectedView mSelectedView;
    /**
     * The base image in bitmap pixels. Item coordinates are in this space, and resetSize creates a
     * white one if none was set.
     */
    private Bitmap mBitmap;
    /**
     * Mutable copy of mBitmap with the unselected items drawn into it; rebuilt by
     * initBackgroundBitmap on every full reset.
     */
    private Bitmap mBackgroundBitmap;
    /**
     * Optional second image drawn behind the main background, centred vertically on it.
     */
    private Bitmap mBackgroundBitmap2;
    /**
     * resetSize sets these to true when the drawing overflows the padded area or the bitmap is
     * wider than tall. Nothing in this class sets them back to false.
     */
    private boolean mCanScrollX;
    private boolean mCanScrollY;
    private boolean mLand;
    /**
     * When true, drawBackground2 applies the same pan and zoom as the main background; otherwise
     * the second image is drawn in raw view pixels.
     */
    private boolean mBackgroundBitmap2Scale;

    /**
     * 补充的有些信息
     */
    private boolean mFullScreen;
    /**
     * Recorded by onMeasure only in the mScaleEnable branch. resetSize centres the drawing
     * vertically in mParentHeight when mScaleEnable is set, so it stays 0 until that branch runs.
     */
    private int mParentHeight;
    private int mParentWidth;
    /**
     * A minimum height, applied only when both measure specs are EXACTLY. Setting it does not
     * request a layout.
     */
    private int mFixHeight;

    public void setAutoLock(boolean autoLock) {
        this.mAutoLock = autoLock;
    }

    /**
     * Takes effect on the next measure pass, because it does not call requestLayout.
     */
    public void setFixHeight(int fixHeight) {
        mFixHeight = fixHeight;
    }

    /**
     * 画笔相关信息
     */
    private List<DrawerPoint> mPoints = new ArrayList<>();
    /**
     * Pattern bitmaps used by the non-PAINT modes, picked round-robin through mDrawIndex. The view
     * recycles them in clearDrawerBitmap, so it owns them once they are set.
     */
    private List<Bitmap> mDrawBitmaps = new ArrayList<>();
    private int mDrawIndex = 0;
    /**
     * Colour string for Color.parseColor; an empty or null value means black. resetDrawerConfig
     * empties it after each stroke, so it must be set again before each stroke.
     */
    private String mDrawColor;
    private DrawMode mDrawMode = DrawMode.PAINT;
    /**
     * Paint used for the background bitmaps and for saving; anti-aliasing and bitmap filtering
     * smooth scaled drawing.
     */
    private Paint mDrawBitmapPaint;
    /**
     * Largest bitmap size the drawing canvas accepts, captured in dispatchDraw. Both stay 0 until
     * the first draw, which turns off the downscaling in setBackgroundBitmap and
     * setBackgroundBitmap2.
     */
    private int mMaxWidth;
    private int mMaxHeight;
    /**
     * Shared stroke paint. drawPaint and createItem change its width, colour, mask filter and path
     * effect on every use, so its settings carry over from the live preview into the final bitmap.
     */
    private Paint mDrawPathPaint;
    /**
     * Path of the stroke being drawn, in drawer coordinates. createItem shifts it in place to the
     * new bitmap's origin.
     */
    private Path mPath = new Path();
    /**
     * When true, a 30-on/30-off dash is combined with the rounded corners for PAINT strokes.
     */
    private boolean mDottedLine = false;
    private String mDrawBorderColor;
    /**
     * Only Gravity.CENTER changes behaviour: addItem then places each new item in the middle of
     * the drawing.
     */
    private int mGravity = Gravity.LEFT;

    public boolean isDrawBorderEnable() {
        return mDrawBorderEnable;
    }

    public int getDrawSize() {
        return mDrawSize;
    }

    /**
     * When true, PAINT strokes get an outline in mDrawBorderColor, and the main stroke on top is
     * narrowed to two thirds of mDrawSize.
     */
    private boolean mDrawBorderEnable = false;
    /**
     * For PAINT this is the stroke width in drawer units. For patterns it is a percentage, so 10
     * draws each pattern at 10% of its size.
     */
    private int mDrawSize = 10;
    /**
     * For PAINT, false draws a straight line from the first to the last point. PATTERN and
     * PAINT_PATTERN only use their own drawing when this is true; otherwise they go through the
     * tape branch.
     */
    private boolean mCurve = false;
    /**
     * While true, touches in SelectedView record a stroke instead of driving gestures. ACTION_UP
     * sets it to false, so each enable allows one stroke.
     */
    private boolean mDrawEnable = false;
    /**
     * Makes onMeasure fit the width and scale the height. resetSize then fills the padded area
     * with separate x and y scales.
     */
    private boolean mScaleEnable = false;
    public boolean isCurve() {
        return mCurve;
    }
    /**
     * Also refreshes, so a live preview switches between curve and straight line at once.
     */
    public void setCurve(boolean curve) {
        this.mCurve = curve;
        refresh();
    }


    public void setDrawBorderEnable(boolean drawBorderEnable) {
        mDrawBorderEnable = drawBorderEnable;
        refresh();
    }

    /**
     * Also turns drawing on, so the next touch starts a stroke in this mode.
     */
    public void setDrawMode(DrawMode drawMode) {
        mDrawMode = drawMode;
        setDrawEnable(true);
    }


    public DrawMode getDrawMode() {
        return mDrawMode;
    }

    /**
     * 设置是否横屏
     */
    public void setLand(boolean land) {
        // Clearing the stored screen height makes resetSize's full-screen comparison fail until
        // onMeasure reads the screen size again.
        mScreenHeight = 0;
        mLand = land;
    }

    public void setDrawSize(int drawSize) {
        // Sizes below 1 are raised to 1, so 0 or -5 becomes 1.
        mDrawSize = Math.max(1, drawSize);
        refresh();
    }


    public void setDrawColor(String drawColor) {
        mDrawColor = drawColor;
        refresh();
    }

    public void setDrawBorderColor(String drawBorderColor) {
        // Unlike setDrawColor, this does not refresh; the new colour shows on the next redraw.
        mDrawBorderColor = drawBorderColor;
    }

    public void setDottedLine(boolean isDottedLine) {
        // Read when a stroke is drawn, so it applies to the next preview frame and the next
        // created item.
        mDottedLine = isDottedLine;
    }

    public DrawerView(Context context) {
        // Each shorter constructor passes defaults down to the four-argument one, so init runs
        // exactly once.
        this(context, null);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // init reads the styled attributes and recycles the TypedArray, so it must not be used
        // after this call.
        init(context, context.obtainStyledAttributes(attrs, R.styleable.DrawerView, defStyleAttr, defStyleRes));
    }

    private void init(Context context, TypedArray typedArray) {
        // Draws this view and its children through a software layer instead of hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // 0 means no dv_src attribute, so no bitmap is decoded and resetSize later falls back to a
        // white bitmap.
        int src = typedArray.getResourceId(R.styleable.DrawerView_dv_src, 0);
        mEditEnable = typedArray.getBoolean(R.styleable.DrawerView_dv_editEnable, false);
        mSortLayer = typedArray.getBoolean(R.styleable.DrawerView_dv_reset_layer, true);
        // Items are editable by default (true), while the view itself is not in edit mode (false)
        // unless the attributes say so.
        mItemEditEnable = typedArray.getBoolean(R.styleable.DrawerView_dv_itemEditEnable, true);
        mBackgroundEditEnable = typedArray.getBoolean(R.styleable.DrawerView_dv_backgroundEditEnable, false);

        mFullScreen = typedArray.getBoolean(R.styleable.DrawerView_dv_fullScreen, false);
        mScaleEnable = typedArray.getBoolean(R.styleable.DrawerView_dv_scaleEnable, false);
        mBackground = typedArray.getResourceId(R.styleable.DrawerView_dv_background, -1);
        // Both axes read the same dv_scale attribute, so the starting zoom is uniform.
        mScaleX = typedArray.getFloat(R.styleable.DrawerView_dv_scale, 1.0f);
        mScaleY = typedArray.getFloat(R.styleable.DrawerView_dv_scale, 1.0f);
        mGravity = typedArray.getInt(R.styleable.DrawerView_dv_gravity, Gravity.LEFT);
        typedArray.recycle();

        mBackgroundView = new BackgroundView(context);
        mSelectedView = new SelectedView(context);
        mForegroundView = new ForegroundView(context);

        // The resource is decoded without density scaling and then scaled by getScaleX on both
        // axes. With dv_scale 2, a 300x200 image becomes 600x400.
        if (src != 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled =false;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), src,options);
            Matrix matrix = new Matrix();
            matrix.postScale(getScaleX(), getScaleX());
            mBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false); //特殊情况做拉伸
            // Bitmap.createBitmap can return the source itself when the matrix changes nothing, so
            // the source is recycled only when it is a different object.
            if (bitmap != null && bitmap != mBitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

        }

        // Children draw in the order they are added: background at the bottom, then the selected
        // layer, then the foreground on top.
        addView(mBackgroundView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mSelectedView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mForegroundView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSize = mUnit * DEFAULT_SIZE;

        // mRotation is set true by its field initialiser, which runs before this constructor code,
        // so the detectors are created here.
        if (mRotation) {
            mScrollGestureDetector = new GestureDetector(context, new BubbleScrollListener(this));
            mGestureDetector = new GestureDetector(context, new BubbleGestureListener(this));
            mRotateGestureDetector = new RotateGestureDetector(context, new BubbleRotateListener(this));
            mScaleGestureDetector = new ScaleGestureDetector(context, new BubbleScaleListener(this));
            // Setting the detector's private minimum span to 1 lets a pinch register even with the
            // fingers close together. Any reflection failure is printed and ignored.
            try {
                Field declaredField = mScaleGestureDetector.getClass().getDeclaredField("mMinSpan");
                declaredField.setAccessible(true);
                declaredField.set(mScaleGestureDetector, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mDrawBitmapPaint = new Paint();
        mDrawBitmapPaint.setAntiAlias(true);
        mDrawBitmapPaint.setFilterBitmap(true);


        // Stroke style with round caps, so PAINT lines have rounded ends. Width, colour and
        // effects are set per draw.
        mDrawPathPaint = new Paint();
        mDrawPathPaint.setAntiAlias(true);
        mDrawPathPaint.setFilterBitmap(true);
        mDrawPathPaint.setStyle(Paint.Style.STROKE);
        mDrawPathPaint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * 允许绘制
     */
    public boolean isDrawEnable() {
        return mDrawEnable;
    }

    public void setDrawEnable(boolean drawEnable) {
        this.mDrawEnable = drawEnable;
    }

    /**
     * Recycles and clears the previous pattern list before keeping the new list by reference. If
     * the list passed in is the one already held, it is recycled and emptied. setDrawMode also
     * turns drawing on, whatever the list holds.
     */
    public void setDrawBitmaps(DrawMode drawMode,List<Bitmap> drawBitmaps) {
        if (drawBitmaps != null && drawBitmaps.size() > 0) {
            setDrawEnable(true);
        }
        clearDrawerBitmap();
        setDrawMode(drawMode);
        this.mDrawBitmaps = drawBitmaps;
    }

    private void clearDrawerBitmap() {
        // A null list has nothing to recycle.
        if (mDrawBitmaps == null) {
            return;
        }

        for (Bitmap drawBitmap : mDrawBitmaps) {
            if (!drawBitmap.isRecycled()) {
                drawBitmap.recycle();
            }
        }
        mDrawBitmaps.clear();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) { //对子View进行拦截
        // In edit mode only SelectedView sees touches, through a copy of the event that is
        // recycled afterwards, and the normal child dispatch is skipped.
        if (isEditEnable()) {
            //复制一份事件交给SelectedView处理
            MotionEvent obtain = MotionEvent.obtain(event);
            boolean ret =mSelectedView.onTouchEvent(obtain);
            obtain.recycle();
            return ret;
        } else {
            return super.dispatchTouchEvent(event);
        }

    }

    /**
     * 本身大小的改变
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Any size change recomputes the base fit, draw size and centring offsets.
        super.onSizeChanged(w, h, oldw, oldh);
        resetSize();
    }

    /**
     * 给出本身Drawer的整体大小
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The screen size is refreshed on every measure pass, so rotation is picked up here before
        // resetSize compares against it.
        mScreenWidth = UiUtils.getScreenWidth();
        mScreenHeight = UiUtils.getScreenHeight();
        Log.e("TAG", "mLand        " + mLand + "    mScreenWidth:    " + mScreenWidth + "   mScreenHeight:" + mScreenHeight);


        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without a screen height or a bitmap, the spec sizes are used unchanged.
        if (mScreenHeight <= 0 || mBitmap == null) {
            setMeasuredDimension(specWidthSize, specHeightSize);
        } else {
            Log.e(TAG, "onMeasure" + specWidthSize);
            int measureWidth = mBitmap.getWidth();
            int measureHeight = mBitmap.getHeight();

            // Fixed sizes win; mFixHeight can only raise the height, so spec 500 with fix 800
            // gives 800.
            if (specWidthMode == MeasureSpec.EXACTLY && specHeightMode == MeasureSpec.EXACTLY) { //明确大小
                if (mFixHeight > 0) {
                    setMeasuredDimension(specWidthSize, Math.max(specHeightSize,mFixHeight));
                } else {
                    setMeasuredDimension(specWidthSize, specHeightSize);
                }
            } else if (mScaleEnable) { //内容铺满宽度的时候，高度放大
                // The width fills the spec and the height keeps the bitmap's aspect ratio. A 1080
                // spec with a 540x300 bitmap gives scale 2 and height 600.
                mParentWidth = specWidthSize;
                mParentHeight = specHeightSize;
                float scale = specWidthSize * 1.0f / measureWidth;
                setMeasuredDimension(specWidthSize, (int) (measureHeight * scale));
            } else if (mScreenWidth < mScreenHeight){
                //竖屏
                if (measureWidth > measureHeight) {
                    // Portrait screen: a landscape bitmap is fitted to the width.
                    measureByWidth(specWidthMode, specWidthSize, specHeightMode, specHeightSize, measureWidth, measureHeight);
                } else {//图片宽度小于高度
                    //if 比例大于 相应高度的图片，用宽度，else 使用高度
                    if (measureWidth * 1.0f / measureHeight >= specWidthSize * 1.0f / (mScreenHeight / 3 * 2)) {
                        // The bitmap's aspect ratio is compared with a region as wide as the spec
                        // and two thirds of the screen tall. On a 1080x1920 screen that region is
                        // 1080x1280 (0.84), so an 800x1000 bitmap (0.8) is fitted by height and a
                        // 900x1000 one (0.9) by width.
                        measureByWidth(specWidthMode, specWidthSize, specHeightMode, specHeightSize, measureWidth, measureHeight);
                    } else {
                        //按高度比例 使用高度计算
                        measureByHeight(specWidthMode, specWidthSize, specHeightMode, specHeightSize, measureWidth, measureHeight);
                    }
                }

            }else { //横向屏幕
                // Landscape: the image first fits the screen height. If that is wider than 4/5 of
                // the screen, the width is capped and the height follows the aspect ratio. On
                // 1920x1080 a 1000x500 image needs width 2160, more than 1536, so it becomes
                // 1536x768.
                int maxWidth = mScreenWidth / 5 * 4;
                // The width the bitmap needs so that its height equals the screen height.
                float needWidth = measureWidth / (measureHeight * 1.0f / mScreenHeight);
                float needHeight = mScreenHeight;
                if (needWidth > maxWidth) {
                    needWidth = maxWidth;
                    needHeight = maxWidth * 1.0f / measureWidth * measureHeight;
                }
                Log.e(TAG, "onMeasure  needWidth  =  " + needWidth + "   needHeight  ==  " +needHeight);
                setMeasuredDimension((int) needWidth, (int) needHeight);
            }
        }

        // This runs after every measure pass, so listeners get onInitialized more than once.
        if (mOnDrawerListener != null) {
            mOnDrawerListener.onInitialized(this);
        }
    }

    private void measureByHeight(int specWidthMode, int specWidthSize, int specHeightMode, int specHeightSize, int measureWidth, int measureHeight) {
        // The height is two thirds of the screen height, using integer division, so 1920 gives
        // 1280 and 1000 gives 666. The scale is taken before an EXACTLY height replaces it, so the
        // width still follows that scale. For a 1920 screen and an 800x1000 bitmap, the scale is
        // 1.28 and the width 1024.
        int measureHeight1 = mScreenHeight / 3 * 2;
        float scale = measureHeight1 * 1.0f / measureHeight;
        if (specHeightMode == MeasureSpec.EXACTLY) {
            measureHeight1 = specHeightSize;
        }
        int measureWidth1;
        if (specWidthMode == MeasureSpec.EXACTLY) { //如果是Exactly 就用这个
            // An EXACTLY width loses its horizontal padding here.
            measureWidth1 = specWidthSize - getPaddingLeft() - getPaddingRight();
        } else {
            measureWidth1 = (int) (measureWidth * scale);
        }
        Log.e(TAG, "onMeasure  measureWidth  =  " + measureWidth1 + "   measureHeight  ==  " + measureHeight1);
        setMeasuredDimension(measureWidth1, measureHeight1);
    }

    private void measureByWidth(int specWidthMode, int specWidthSize, int specHeightMode, int specHeightSize, int measureWidth, int measureHeight) {
        int measureWidth1;
        // Without an exact width, the full screen width is used.
        if (specWidthMode != MeasureSpec.EXACTLY) { //宽度不确定时使用屏幕宽度
            measureWidth1 = mScreenWidth;
        } else {
            measureWidth1 = specWidthSize;
        }
        //按宽度比例
        float scale = measureWidth1 * 1.0f / measureWidth;

        int measureHeight1;
        // The height follows the width's scale unless it is EXACTLY (minus padding) or edit mode
        // is on (spec size kept). A 1080 width with a 2000x1000 bitmap gives scale 0.54 and height
        // 540.
        if (specHeightMode == MeasureSpec.EXACTLY) {
            measureHeight1 = specHeightSize - getPaddingTop() - getPaddingBottom();
        } else {
            //编辑模式下保持给定的高度
            if (!mEditEnable) {
                measureHeight1 = (int) (measureHeight * scale);
            } else {
                measureHeight1 = specHeightSize;
            }
        }
        Log.e(TAG, "onMeasure  measureWidth  =  " + measureWidth1 + "   measureHeight  ==  " + measureHeight1);
        setMeasuredDimension(measureWidth1, measureHeight1);
    }


    public Bitmap getBackgroundBitmap() {
        return mBackgroundBitmap;
    }

    public Bitmap getBackgroundBitmap2() {
        return mBackgroundBitmap2;
    }

    public void setBackgroundBitmap2Scale(boolean backgroundBitmap2Scale) {
        mBackgroundBitmap2Scale = backgroundBitmap2Scale;
    }

    public void setBackgroundBitmap2(Bitmap backgroundBitmap2) {
        // Marks the bitmap as changed.
        mInit = true; //对Bitmap进行更新
        // The previous second background is recycled first, so the view owns whatever bitmap it
        // holds.
        if (mBackgroundBitmap2 != null && !mBackgroundBitmap2.isRecycled()) {
            mBackgroundBitmap2.recycle();
            mBackgroundBitmap2 = null;
        }

        // Once a maximum bitmap size is known, the image is scaled down with its aspect ratio
        // kept. With a 4096 cap, 8192x2000 becomes 4096x1000. The scaled copy is a new bitmap, and
        // the argument is not recycled here.
        if (mMaxHeight > 0 && backgroundBitmap2.getWidth() > mMaxWidth) {
            //如果超过，做缩小处理，按比例缩小.
            float v = mMaxWidth * 1.0f / backgroundBitmap2.getWidth();
            int newHeight = (int) (backgroundBitmap2.getHeight() * v);
            mBackgroundBitmap2 = Bitmap.createScaledBitmap(backgroundBitmap2, mMaxWidth, newHeight, true);
        } else if (mMaxHeight > 0 && backgroundBitmap2.getHeight() > mMaxHeight) {
            float v = mMaxHeight * 1.0f / backgroundBitmap2.getHeight();
            int newWidth = (int) (backgroundBitmap2.getWidth() * v);
            mBackgroundBitmap2 = Bitmap.createScaledBitmap(backgroundBitmap2, newWidth, mMaxHeight, true);
        } else {
            mBackgroundBitmap2 = backgroundBitmap2;
        }
        // Recomputes the fit, but unlike setBackgroundBitmap does not request a layout or notify
        // the listener.
        resetSize();
        Log.e(TAG,"setBackgroundBitmap2:   "+getWidth()+"   "+getHeight());
    }

    // Same as setBackgroundBitmap.
    public void setBitmap(Bitmap bitmap) {
        setBackgroundBitmap(bitmap);
    }

    /**
     * The previous mBitmap is recycled before the argument is used, so passing the bitmap already
     * held recycles it.
     */
    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        mInit = true; //对Bitmap进行更新
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }

        // The width cap is checked first, so a bitmap over both caps is scaled by width only. With
        // a 4096 cap, 5000x3000 becomes 4096x2457.
        if (mMaxWidth > 0 && backgroundBitmap.getWidth() > mMaxWidth) {
            //如果超过，做缩小处理，按比例缩小.
            float v = mMaxWidth * 1.0f / backgroundBitmap.getWidth();
            int newHeight = (int) (backgroundBitmap.getHeight() * v);
            mBitmap = Bitmap.createScaledBitmap(backgroundBitmap, mMaxWidth, newHeight, true);
        } else if (mMaxHeight > 0 && backgroundBitmap.getHeight() > mMaxHeight) {

            float v = mMaxHeight * 1.0f / backgroundBitmap.getHeight();

            mBitmap = Bitmap.createScaledBitmap(backgroundBitmap, (int) (backgroundBitmap.getWidth() * v), mMaxHeight, true);
        } else {
            mBitmap = backgroundBitmap;
        }

        // resetSize returns early before the first layout. requestLayout then re-measures for the
        // new bitmap, and onSizeChanged recomputes the fit if the size changes.
        resetSize();
        Log.e(TAG,"setBackgroundBitmap:   "+getWidth()+"   "+getHeight());
        requestLayout();
        if (mOnDrawerListener != null) {
            mOnDrawerListener.onBackgroundChanged(this);
        }
    }

    /**
     * 修改尺寸
     */
    private void resetSize() {
        // Needs a laid-out size; before layout this does nothing, and onSizeChanged calls it again
        // once a size exists.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Without a base image, a white RGB_565 bitmap the size of the view is created, so drawing
        // always has a base.
        if (mBitmap == null) {
            //生成白色图片
            mBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            mBitmap.eraseColor(Color.parseColor("#FFFFFF"));
        }

        int bitmapWidth = mBitmap.getWidth();
        int bitmapHeight = mBitmap.getHeight();
        // Size available for the drawing once padding is taken off.
        int realWidth =getWidth()-getPaddingStart()-getPaddingEnd();
        int realHeight = getHeight()-getPaddingTop()-getPaddingBottom();

        QLog.e("resetSize:   "+realWidth +"   "+realHeight);
        QLog.e("resetSize:   "+bitmapWidth +"   "+bitmapHeight);

        // Full screen and mScaleEnable both stretch the bitmap to fill the padded area, with
        // independent x and y scales.
        if(mFullScreen){
            mOriginalScaleX =realWidth*1.0f/bitmapWidth;
            mOriginalScaleY =realHeight*1.0f/bitmapHeight;
            mDrawWidth = realWidth;
            mDrawHeight =realHeight;
        }else if(mScaleEnable){
            mOriginalScaleX =realWidth*1.0f/bitmapWidth;
            mOriginalScaleY =realHeight*1.0f/bitmapHeight;
            mDrawWidth = realWidth;
            mDrawHeight =realHeight;
        }
        else if(realWidth == mScreenWidth&&realHeight==mScreenHeight){
            // A view exactly the size of the screen fits the bitmap by height. mMaxScale is reset
            // so zooming can widen it to the screen width. On 1080x1920 with a 1000x2000 bitmap,
            // the scale is 0.96, the width 960 and the max scale 1.125.
            mDrawHeight = realHeight;
              float  scaleY =1.0f/(bitmapHeight*1.0f/realHeight);
              mOriginalScaleX =scaleY;
              mOriginalScaleY =scaleY;
              mDrawWidth = (int) (bitmapWidth*mOriginalScaleX);
              mMaxScale =mScreenWidth*1.0f/mDrawWidth;
        }
        else if(bitmapWidth > bitmapHeight ){
            // Wide bitmap. In edit mode it fits the height, so the width overflows and scrolls
            // horizontally; otherwise it fits the width. Without edit mode, a 2000x1000 bitmap in
            // a 1000 wide area gets scale 0.5 and height 500.
            mCanScrollX = true;
            if(mEditEnable){ //按长度来
                mDrawHeight = realHeight;
                float  scaleY =1.0f/(bitmapHeight*1.0f/realHeight);
                mOriginalScaleX =scaleY;
                mOriginalScaleY =scaleY;
                mDrawWidth = (int) (bitmapWidth*mOriginalScaleX);
            }else{
                float scaleX =realWidth*1.0f/bitmapWidth;
                mOriginalScaleX =scaleX;
                mOriginalScaleY =scaleX;
                mDrawWidth =realWidth;
                mDrawHeight= (int)(bitmapHeight*mOriginalScaleX);
            }
        }
        else {
            //按照高度去拉伸
            float needWidthScale = bitmapWidth * 1.0f / realWidth;

            // Fits inside the area using the larger ratio. An 800x1200 bitmap in 1000x1000 gives
            // ratios 0.8 and 1.2, so the scale is 1/1.2, the width 666 and the height 1000.
            float needHeightScale = bitmapHeight * 1.0f / realHeight;

            if(needWidthScale>needHeightScale){
                mOriginalScaleX =1.0f/needWidthScale;
                mOriginalScaleY =1.0f/needWidthScale;
                mDrawHeight = (int) (mOriginalScaleX *bitmapHeight);
                mDrawWidth= realWidth;
            }else{
                mOriginalScaleX =1.0f/needHeightScale;
                mOriginalScaleY =1.0f/needHeightScale;
                mDrawWidth= (int) (mOriginalScaleX *bitmapWidth);
                mDrawHeight = realHeight;
            }
        }
        //得到新的宽度，高度，原始的偏移量，给出左右的空间。

        if(mScaleEnable){
            //拉伸会进行一次偏移
            mDrawWidth = (int) ((mDrawWidth*getScaleX())+0.5f);
            // User zoom (getScaleX on both axes) is applied with rounding. The offsets then centre
            // the drawing: a 1000 wide view with an 800 wide drawing gives mOriginalTransX 100.
            // With mScaleEnable the vertical centre uses mParentHeight from onMeasure instead of
            // the view height.
            mDrawHeight = (int) ((mDrawHeight*getScaleX())+0.5f);
             mOriginalTransX = (getWidth() - mDrawWidth) / 2.0f;
             mOriginalTransY = (mParentHeight- mDrawHeight) / 2.0f;
        }else{
            //拉伸会进行一次偏移
            mDrawWidth = (int) ((mDrawWidth*getScaleX())+0.5f);
            mDrawHeight = (int) ((mDrawHeight*getScaleX())+0.5f);
             mOriginalTransX = (getWidth() - mDrawWidth) / 2.0f;
             mOriginalTransY = (getHeight()- mDrawHeight) / 2.0f;
        }

        // Overflow in either direction allows scrolling on that axis.
        if(mDrawWidth>realWidth){
            mCanScrollX = true;
        }
        if(mDrawHeight>realHeight){
            mCanScrollY = true;
        }
        QLog.e("resetSize:  mDrawWidth: "+ mDrawWidth +"   "+ mDrawHeight);
        QLog.e("resetSize:  mOriginalTransX: "+mOriginalTransX+"   "+mOriginalTransY);
        QLog.e("resetSize:  getScale: "+getScaleX() +"      getWholeTransX:"+getWholeTransX()+"     getWholeTransY:"+getWholeTransY());


        // In edit mode the current whole offset is passed to scrollX, which clamps mTransX into
        // range. Listeners then learn the initial scroll is in place.
        if(mEditEnable){
            //初始化滑动
            scrollX(getWholeTransX());
            LogUtil.e(TAG,"初始化滑动:"+getWholeTransX());
            if(mOnDrawerListener != null){
                mOnDrawerListener.onInitScroll(this);
            }
        }

        // Every recomputation ends by scheduling a full background rebuild.
        refreshBackground();
    }

    public int getSize() {
        return mSize;
    }

    public void setSize(int size) {
        mSize = size;
    }

    /**
     * 绘制区域的大小
     *
     * @return
     */
    @Override
    public float getDrawHeight() {
        // Drawing height in view pixels after fit and zoom, not the view height.
        return mDrawHeight;
    }

    @Override
    public float getDrawerWidth() {
        // Uses the measured width, while getDrawerHeight uses the laid-out height.
        return (float) getMeasuredWidth();
    }

    @Override
    public float getDrawerHeight() {
        return (float) getHeight();
    }

    @Override
    public float getDrawWidth() {
        return mDrawWidth;
    }

    @Override
    public boolean canScrollX() {
        //是否可以水平移动
        return mCanScrollX;
    }

    @Override
    public boolean canScrollY() {
        //是否可以垂直移动
        return mCanScrollY;
    }

    public void refreshBackground() {
        // Asks for a full background rebuild, recomputes the foreground set from the selected
        // item's layer, and invalidates the layers.
        mState = State.RESET_BACKGROUND;
        resetItems(getSelectedItem());
        refresh();
    }

    private void initBackgroundBitmap() {
        // Each rebuild starts from a fresh mutable copy of mBitmap, so items drawn earlier do not
        // pile up. The canvas has no transform, so items draw in bitmap coordinates.
        if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
            mBackgroundBitmap.recycle();
            mBackgroundBitmap = null;
        }
        mBackgroundBitmap = mBitmap.copy(mBitmap.getConfig(), true);
        LogUtil.e(TAG, "initBackgroundBitmap    " + mDrawWidth + "     " + mDrawHeight + "      " + mBitmap.getWidth() + "     " + mBitmap.getHeight());
        mBackgroundCanvas = new Canvas(mBackgroundBitmap);
    }

    /**
     * @param filterFlag    为false时过滤已选择和前景的元素
     * @param isInvalidate
     */
    public void resetBackground(boolean filterFlag, boolean isInvalidate) {
        // With filterFlag false, the selected and foreground items are left out because their own
        // views draw them; with true, every item is drawn into the background. The filtered copy
        // is taken before mStackItems is sorted, so it is sorted again separately and drawn in
        // ascending layer order.
        initBackgroundBitmap();
        //分层去实现，先后顺序去决定
        List<IBaseItem> filterItems = new ArrayList<>(mStackItems);

        sortLayer(mStackItems);
        if (!filterFlag) {
            filterItems.removeAll(mDrawOnSelectedItems);
            filterItems.removeAll(mDrawOnForegroundItems);
        }
        sortLayer(filterItems);
        LogUtil.e(TAG, "resetBackground");
        for (IBaseItem filterItem : filterItems) {
            filterItem.drawItem(mBackgroundCanvas);
        }

        if (isInvalidate) {
            refresh();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The item is dropped from the stack, the selected set and the foreground set, and the
     * background is rebuilt.
     */
    @Override
    public void removeItem(IBaseItem baseItem) {
        // The item's onRemove runs first. The removal is not recorded in mUndoItems, so undo
        // cannot restore it.
        baseItem.onRemove();
        mStackItems.remove(baseItem);
        mDrawOnSelectedItems.remove(baseItem);
        mDrawOnForegroundItems.remove(baseItem);
        mState = State.RESET_BACKGROUND;

        refresh();
    }

    /**
     * Set from dv_reset_layer. When false, resetLayer only sorts and keeps the existing layer
     * numbers.
     */
    private boolean mSortLayer = true;

    /**
     * 排序后重新编号图层
     *
     * @param list
     */
    private void resetLayer(List<IBaseItem> list) {
        // Sorts the list, then numbers the layers 1..n in that order, so layers 3, 7, 9 become 1,
        // 2, 3.
        sortLayer(list);
        if (!mSortLayer) {
            return;
        }
        int x = 0;
        for (IBaseItem baseItem : list) {
            baseItem.setLayer(++x);
        }
    }

    /**
     * Synchronized on the view because save sorts its own copy on an IO thread. Layers are
     * compared by subtraction, and Collections.sort is stable, so items on the same layer keep
     * their relative order.
     */
    private synchronized void sortLayer(List<IBaseItem> list) {
        //按图层排序，做个同步锁
        Collections.sort(list, new Comparator<IBaseItem>() {
            @Override
            public int compare(IBaseItem o1, IBaseItem o2) {
                return o1.getLayer() - o2.getLayer();
            }
        });
    }

    @Override
    public float getCenterX() {
        // Centre of the view in view pixels, not of the drawing.
        return (float) getWidth() / 2f;
    }

    @Override
    public void clearToLayer(int layer) {
        // The index steps back after each removal so the element that shifts into that slot is
        // still checked.
        for (int x = 0; x < mStackItems.size(); x++) {
            if (mStackItems.get(x).getLayer() > layer) {
                mStackItems.remove(x);
                --x;
            }
        }
        // Selects the last remaining item in list order if it is selectable. If no item remains,
        // get throws IndexOutOfBoundsException.
        IBaseItem baseItem = mStackItems.get(mStackItems.size() - 1);
        if (baseItem instanceof IBaseSelectableItem) {
            refreshSelectedItem((IBaseSelectableItem) baseItem);
        }

        mState = State.RESET_BACKGROUND;
        refresh();
    }

    @Override
    public void release() {
        // clear also recycles the pattern bitmaps; the second background is left alone here.
        clear();
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
            mBackgroundBitmap.recycle();
        }

    }

    /**
     * 缩放的比例限制
     */
    private float mMaxScale = 3.0f;

    @Override
    public void setDrawerScaleX(float scale) {
        // Zoom is multiplicative and then capped: 2 times 2 gives 4, cut to 3. The refresh with
        // null also empties the selected set.
        mScaleX = mScaleX * scale;
        QLog.e("mScale   " + mScaleX + "       mMaxScale " + mMaxScale);

        if (mMaxScale > 0) {
            mScaleX = Math.min(mMaxScale, mScaleX);
        }
        resetSize();
        refreshToBackground(null);
    }

    @Override
    public void setDrawerScaleY(float scale) {
        // mScaleY only feeds getWholeScaleY; resetSize sizes both axes from mScaleX.
        mScaleY = mScaleY * scale;
        QLog.e("mScale   " + mScaleY + "       mMaxScale " + mMaxScale);
        if (mMaxScale > 0) {
            mScaleY = Math.min(mMaxScale, mScaleY);
        }
        resetSize();
        refreshToBackground(null);
    }


    @Override
    public void setDrawerScale(float scale) {
        // Both axes are multiplied and held at no less than 1, so 1.2 times 0.5 gives 0.6, raised
        // to 1.0. mMaxScale is not applied here.
        mScaleX = mScaleX * scale;
        mScaleY = mScaleY * scale;
        QLog.e("mScale   " + mScaleX + "       mMaxScale " + mMaxScale);
        QLog.e("mScale   " + mScaleY + "       mMaxScale " + mMaxScale);
        mScaleX = Math.max(1.0f, mScaleX);
        mScaleY = Math.max(1.0f, mScaleY);
        resetSize();
        refreshToBackground(null);
    }

    @Override
    public void clear() {
        // The selection is dropped before the items are released. An item that is in both the
        // selected set and the stack gets onRemove twice. mUndoItems is kept.
        setSelectedItem(null);
        setTouchItem(null);
        for (IBaseItem item : mDrawOnSelectedItems) {
            item.onRemove();
        }
        mDrawOnSelectedItems.clear();
        for (IBaseItem item : mDrawOnForegroundItems) {
            item.onRemove();
        }
        mDrawOnForegroundItems.clear();
        for (IBaseItem item : mStackItems) {
            item.onRemove();
        }

        clearDrawerBitmap();
        mStackItems.clear();

        mState = State.RESET_BACKGROUND;
        refresh();
    }

    @Override
    public void clearExceptItem(IBaseItem baseItem) {
        //删除其余元素
        mStackItems.clear();
        addItem(baseItem);
    }

    @Override
    public float getCenterY() {
        return (float) getHeight() / 2f;
    }

    /**
     * 获取抽屉中心
     */
    @Override
    public float getDrawerCenterX() {
        // Whole offset divided by whole scale, so an offset of 200 at scale 2 gives 100.
        return getWholeTransX() / getWholeScaleX();
    }


    /**
     * 获取抽屉中心
     */
    @Override
    public float getDrawerCenterY() {
        return getWholeTransY() / getWholeScaleY();
    }


    @Override
    public boolean isEditEnable() {
        return mEditEnable;
    }

    @Override
    public boolean isItemEditEnable() {
        return mItemEditEnable;
    }

    @Override
    public boolean isBackgroundEditEnable() {
        return mBackgroundEditEnable;
    }

    @Override
    public boolean touchItemEnable() {
        // Same flag as isItemEditEnable.
        return mItemEditEnable;
    }

    @Override
    public IBaseSelectableItem getTouchItem() {
        // Always null; setTouchItem below only logs, so no separate touch item is kept.
        return null;
    }

    @Override
    public void setTouchItem(IBaseSelectableItem baseItem) {
        Log.e("Bubble", "setSelectedItem    " + baseItem);
    }

    @Override
    public void onTouchEmpty() {
        // The listener is told about an empty touch only while nothing is selected.
        if (mSelectedItem == null && mOnDrawerListener != null) {
            mOnDrawerListener.onTouchEmpty();
        }
    }

    @Override
    public boolean isAutoLock() {
        return mAutoLock;
    }

    @Override
    public void setSelectedItem(IBaseSelectableItem baseItem) {
        // Only stores the reference; refreshSelectedItem also updates selection flags and moves
        // the item between drawing sets.
        Log.e("Bubble", "setSelectedItem    " + baseItem);
        mSelectedItem = baseItem;
    }

    @Override
    public IBaseSelectableItem getSelectedItem() {
        return mSelectedItem;
    }

    @Override
    public IBaseSelectableItem getOperateItem() {
        return getSelectedItem();
    }

    @Override
    public boolean redo() {
        //放在这里恢复
        try {
            //找出最后被弹出的一条记录
            IBaseItem baseItem = mUndoItems.remove(mUndoItems.size() - 1);
            mStackItems.add(baseItem);

            IBaseSelectableItem baseSelectableItem = findFirstSelectableItem();//默认选择第一个
            if (baseSelectableItem != null) {
                refreshSelectedItem(baseSelectableItem);
            } else {
                refreshToBackground(null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean undo() {
        //放在这里恢复
        try {
            // Moves the last item in list order, which is the highest layer only when the list was
            // sorted beforehand. An empty stack throws inside the try and returns false.
            IBaseItem baseItem = mStackItems.remove(mStackItems.size() - 1);
            mUndoItems.add(baseItem);
            // After each change, the first selectable item in list order is selected; if there is
            // none, the selection set is emptied.
            IBaseSelectableItem baseSelectableItem = findFirstSelectableItem();//默认选择第一个
            if (baseSelectableItem != null) {
                refreshSelectedItem(baseSelectableItem);
            } else {
                refreshToBackground(null);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private IBaseSelectableItem findFirstSelectableItem() {
        //找出第一个可选择的对象并设为选中
        for (IBaseItem item : mStackItems) {
            if (item instanceof IBaseSelectableItem) {
                IBaseSelectableItem selectableItem = (IBaseSelectableItem) item;
                selectableItem.setSelected(true);
                return selectableItem;
            }
        }
        return null;
    }

    @Override
    public void setItemTop(IBaseItem top) {
        // After sorting, the item gets one more than the current top layer: layers 1, 2, 5 give it
        // 6, even if it was already the 5. An empty stack makes get(-1) throw.
        sortLayer(mStackItems);
        top.setLayer(mStackItems.get(mStackItems.size() - 1).getLayer() + 1);
        refreshBackground();
    }

    @Override
    public void setItemBottom(IBaseItem bottom) {
        //全部往上走一层，然后当前改成1。
        for (IBaseItem item : mStackItems) {
            item.setLayer(item.getLayer() + 1);
        }
        bottom.setLayer(1);
        refreshBackground();
    }

    @Override
    public void setItemUp(IBaseItem up) {
        // In sorted order, the first item with a strictly higher layer swaps layers with it. With
        // others at 1, 3, 5 and the item at 2, it swaps with 3; items on the same layer are
        // skipped. If none is higher, nothing changes.
        sortLayer(mStackItems);
        IBaseItem temp = null;
        for (IBaseItem item : mStackItems) {
            if (up.getLayer() >= item.getLayer()) {
                continue;
            }
            temp = item;
            break;
        }
        if (temp != null) {
            int layer = temp.getLayer();
            temp.setLayer(up.getLayer());
            up.setLayer(layer);
        }

        refreshBackground();
    }

    @Override
    public void setItemDown(IBaseItem down) {
        // Walks the sorted list and keeps the last item with a lower layer, which is the nearest
        // one below, then swaps layers with it.
        sortLayer(mStackItems);
        IBaseItem temp = null;
        for (IBaseItem item : mStackItems) {
            if (down.getLayer() > item.getLayer()) {
                temp = item;
            }
        }
        if (temp != null) {
            int layer = temp.getLayer();
            temp.setLayer(down.getLayer());
            down.setLayer(layer);
        }

        refreshBackground();
    }

    /**
     * Centring offsets from resetSize, in view pixels; the user pan is added on top.
     */
    private float mOriginalTransX;
    private float mOriginalTransY;

    @Override
    public float getOriginalTransY() {
        return mOriginalTransY;
    }

    @Override
    public float getOriginalTransX() {
        return mOriginalTransX;
    }

    @Override
    public void setTranslate(float transX, float transY) {
        mTransX = transX;
        mTransY = transY;
        // Only the background is invalidated, so the selected and foreground layers repaint when
        // something else invalidates them.
        mBackgroundView.invalidate();
    }

    private boolean mInit = true;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Recorded here because the canvas limits are only known at draw time; the background
        // setters read them.
        mMaxWidth = canvas.getMaximumBitmapWidth();
        mMaxHeight = canvas.getMaximumBitmapHeight();

        //基准bitmap必须是有的，不然不计入渲染循环中
        if (mBitmap != null && !mBitmap.isRecycled()) {
            if (mState == State.RESET_BACKGROUND) {
                // Each state is set back to IDLE before its work runs, so one request causes at
                // most one rebuild.
                mState = State.IDLE;
                resetBackground(false, true);
                mBackgroundView.invalidate();
            } else if (mState == State.ADD_ITEM_TO_BACKGROUND) {
                mState = State.IDLE;
                // Draws the unselected items onto the existing background bitmap without a fresh
                // copy, so it needs mBackgroundCanvas from an earlier full reset. mState starts at
                // RESET_BACKGROUND, so the first draw makes one.
                addBackground();
                mBackgroundView.invalidate();
            } else if (mState == State.REFRESH_BACKGROUND) {
                mState = State.IDLE;
                mBackgroundView.invalidate();
            }

            // The children draw inside a save/restore, so their transforms do not leak into this
            // canvas.
            canvas.save();
            super.dispatchDraw(canvas);
            canvas.restore();

            Paint paint = new Paint();
            paint.setTextSize(5F);
            paint.setStrokeWidth(5F);
            paint.setColor(Color.YELLOW);



        }
    }

    /**
     * 把未选中的元素绘制到背景上
     */
    private void addBackground() {
        // Unlike resetBackground, this neither sorts nor leaves out foreground items; it draws in
        // list order.
        List<IBaseItem> filterItems = new ArrayList<>(mStackItems);
        filterItems.removeAll(mDrawOnSelectedItems);
        for (IBaseItem filterItem : filterItems) {
            filterItem.drawItem(mBackgroundCanvas);
        }
    }

    @Override
    public List<IBaseItem> getAllItems() {
        // Returns the live list, so callers that change it change the stack directly.
        return mStackItems;
    }

    /**
     * 刷新选中的元素
     *
     * @param selectedItem
     */
    @Override
    public void refreshSelectedItem(IBaseSelectableItem selectedItem) {
        // The old item is unselected and taken out of the selected set. The new one is unlocked if
        // it is lockable, marked selected and becomes the only member of that set. Passing null
        // just unselects.
        IBaseSelectableItem oldSelectedItem = getSelectedItem();
        setSelectedItem(selectedItem);
        if (oldSelectedItem != null) { //之前有 恢复操作
            oldSelectedItem.setSelected(false);
            refreshToBackground(oldSelectedItem);
        }
        if (selectedItem != null) {
            if (selectedItem instanceof ILockOpItem) {
                ILockOpItem lockOpItem = (ILockOpItem) selectedItem;
                lockOpItem.unlock();
            }
            selectedItem.setSelected(true);
            refreshToForeground(selectedItem);
        }
    }

    @Override
    public float getWholeScaleX() {
        // Base fit times user zoom; 0.5 times 2 gives 1, meaning one bitmap pixel per view pixel.
        return mOriginalScaleX * mScaleX; //缩放
    }

    @Override
    public float getScaleX() {
        // Overrides View.getScaleX, so any caller, the framework included, gets the user zoom
        // instead of the view's own scale property.
        LogUtil.e(TAG,"getScaleX   "+mScaleX);
        return mScaleX; //缩放
    }

    @Override
    public float getWholeScaleY() {
        return mOriginalScaleY * mScaleY; //缩放
    }

    @Override
    public float getScaleY() {
        LogUtil.e(TAG,"getScaleY   "+mScaleY);
        return mScaleY; //缩放
    }


    @Override
    public float getWholeTransY() {
        // Centring offset plus user pan, in view pixels.
        return mOriginalTransY + mTransY;
    }

    @Override
    public float getWholeTransX() {
        return mOriginalTransX + mTransX;// 加上原始偏移量
    }


    @Override
    public float getTransY() {
        return mTransY;
    }

    @Override
    public void setTransY(float mTransY) {
        // Stored without clamping; scrollY does the clamping.
        this.mTransY = mTransY;
        mBackgroundView.invalidate();
    }

    @Override
    public float getTransX() {
        return mTransX;
    }

    @Override
    public float scrollX(float distanceX) {
        LogUtil.e(TAG,"横向   scrollX  getTransX:"+getTransX()+"     getWholeTransX:"+getWholeTransX()+"    getMaxScrollX: "+getMaxScrollX() +"     dx: "+distanceX);
        getScaleX();
        // When the drawing's left edge is at or right of the view's left edge, mTransX is clamped
        // to plus or minus the absolute max scroll. In those clamped cases the returned value is
        // the new mTransX rather than the distance moved.
        if (getWholeTransX() >= 0) {
            //相对距离已经大于画布的长度时，按画布长度来滑动。
            if (getTransX() - distanceX < -Math.abs(getMaxScrollX())) {
                distanceX = -Math.abs(getMaxScrollX());
                setTransX(distanceX);
            }// 其他方向的
            else if (getTransX() - distanceX > Math.abs(getMaxScrollX())){
                LogUtil.e(TAG,"横向111      最大距離"+(getTransX() - distanceX) +"             "+ Math.abs(getMaxScrollX())*2);
                distanceX = Math.abs(getMaxScrollX());
                setTransX(distanceX);
            }else {
                setTransX(getTransX() - distanceX);
            }
            LogUtil.e(TAG,"横向111   scrollX   getTransX:"+getTransX()+"     getWholeTransX:"+getWholeTransX()+"    getMaxScrollX: "+getMaxScrollX() +"     dx: "+distanceX);
        } else {

            // Otherwise the drawing overflows. Take a 2000 wide drawing in a 1000 wide view:
            // mOriginalTransX -500, max scroll 500, mTransX 0. A distance of -600 would pass the
            // left edge, so it is cut to -500 and the whole offset becomes 0. A distance of 700 is
            // cut to 500, which leaves the right edge aligned with the view.
            if (getWholeTransX() - distanceX > 0) {
                LogUtil.e(TAG,"横向222   scrollX   滑动最大距离    getWholeTransX："+getWholeTransX()+"     dx:"+distanceX);
                distanceX = getWholeTransX();
            } else if (getTransX() - distanceX < -getMaxScrollX()) {
                LogUtil.e(TAG,"横向222   scrollX   小于最大距离    getMaxScrollX:"+getMaxScrollX()+"     getTransX:"+getTransX()+"     dx:"+distanceX);
                distanceX = getMaxScrollX() + getTransX();
            }


            LogUtil.e(TAG,"横向222   scrollX   getTransX:"+getTransX()+"     getWholeTransX:"+getWholeTransX()+"    getMaxScrollX: "+getMaxScrollX() +"     dx: "+distanceX);
            setTransX(getTransX() - distanceX);
        }


        return distanceX;
    }

    @Override
    public float getMaxScrollY() {
        // Same form as getMaxScrollX: drawing height minus view height plus the vertical centring
        // offset.
        return getDrawHeight() - getHeight() + getOriginalTransY();
    }

    @Override
    public float scrollY(float distanceY) {
        // Mirrors scrollX on the vertical axis, with the same clamps and the same return values.
        if (getWholeTransY() >= 0) {
            //相对距离已经大于画布的长度时，按画布长度来滑动。
            if (getTransY() - distanceY < -Math.abs(getMaxScrollY())) {
                distanceY = -Math.abs(getMaxScrollY());
                setTransY(distanceY);
            }// 其他方向的
            else if (getTransY() - distanceY > Math.abs(getMaxScrollY())){
                LogUtil.e(TAG,"横向111      最大距離"+(getTransY() - distanceY) +"             "+ Math.abs(getMaxScrollY())*2);
                distanceY = Math.abs(getMaxScrollY());
                setTransY(distanceY);
            } else {
                setTransY(getTransY() - distanceY);
            }
        } else {
            if (getWholeTransY() - distanceY > 0) {
                distanceY = getWholeTransY();
            } else if (getTransY() - distanceY < -getMaxScrollY()) {
                distanceY = getMaxScrollY() + getTransY();
            }

            setTransY(getTransY() - distanceY);
        }

        return distanceY;
    }

    @Override
    public void setTransX(float transX) {
        // Stored without clamping; scrollX does the clamping. Only the background is invalidated.
        mTransX = transX;
        mBackgroundView.invalidate();
        Log.e(TAG, "横向      setTranX    " + mTransX);
    }

    @Override
    public void addItemToBackground(IBaseItem baseItem) {
        // Added without a layer number or a selection change. The next draw paints it through
        // addBackground instead of a full rebuild.
        mStackItems.add(baseItem);
        mState = State.ADD_ITEM_TO_BACKGROUND;
        refresh();
    }

    /**
     * 原理是删除后，按照layer重新添加
     *
     * @param baseItem
     */
    @Override
    public void replaceItem(IBaseItem baseItem) {
        // Matches on id with equals, and the last match wins. The old item is removed, then the
        // new one is inserted at its own layer, shifting whatever holds that layer.
        setDrawEnable(false);
        IBaseItem oldItem = null;
        for (IBaseItem stackItem : getAllItems()) {
            if (stackItem.getId().equals(baseItem.getId())) {
                oldItem = stackItem;
            }
        }
        if (oldItem != null) {
            removeItem(oldItem);
        }
        addItem(baseItem, baseItem.getLayer());
    }

    /**
     * 添加元素到最上层
     *
     * @param baseItem
     */
    @Override
    public void addItem(IBaseItem baseItem) {
        // The layer is the new list size, so a fourth item gets 4. This puts it on top only while
        // layers run 1..n; after gaps it can equal or fall below an existing layer.
        mStackItems.add(baseItem);
        drawItemDefaultCenter(baseItem);
        setDrawEnable(false);
        baseItem.setLayer(mStackItems.size());
        if (baseItem instanceof IBaseSelectableItem) {
            IBaseSelectableItem selectableItem = (IBaseSelectableItem) baseItem;
            if (selectableItem.isSelected()) {
                refreshSelectedItem(selectableItem);
            } else {
                mState = State.ADD_ITEM_TO_BACKGROUND;
            }
        } else {
            mState = State.ADD_ITEM_TO_BACKGROUND;
        }
        refresh();
    }

    private void drawItemDefaultCenter(IBaseItem baseItem) {
        // Only centre gravity repositions items; for other gravities the item keeps its own
        // location.
        if (mGravity != Gravity.CENTER) {
            return;
        }
        float drawWidth = getDrawWidth();
        float drawHeight = getDrawHeight();
        RectF cacheRect = baseItem.getItemRect();
        RectF bound = new RectF(cacheRect);
        DrawerUtils.scaleBounds(bound, baseItem.getScale(), baseItem.getPivotX(), baseItem.getPivotY());
        // Both axes use the x scale. With a 1000 wide drawing at whole scale 1 and a 200 wide
        // item, paddingW is 0 and itemPaddingW 800, so left is 400 and the item spans 400..600.
        float paddingW = (drawWidth - getWholeScaleX() * drawWidth) / 2f;
        float paddingH = (drawHeight - getWholeScaleX() * drawHeight) / 2f;
        float itemPaddingW = drawWidth * getWholeScaleX() - cacheRect.width() * getWholeScaleX();
        float itemPaddingH = drawHeight * getWholeScaleX() - cacheRect.height() * getWholeScaleX();
        float left = transformToDrawerDistance(paddingW + itemPaddingW / 2f);
        float top = transformToDrawerDistance(paddingH + itemPaddingH / 2f);
        baseItem.setLocation(left, top);
    }

    @Override
    public void addItem(IBaseItem item, int layer) {
        // If the layer is taken, it and every layer above move up by one: inserting at 2 into 1,
        // 2, 3 gives 1, 3, 4 plus the new item at 2.
        for (IBaseItem mStackItem : mStackItems) {
            if (mStackItem.getLayer() == layer) {
                moveTop(layer);
                break;
            }
        }
        setDrawEnable(false);
        item.setLayer(layer);
        mStackItems.add(item);
        if (item instanceof IBaseSelectableItem) {
            IBaseSelectableItem selectableItem = (IBaseSelectableItem) item;
            if (selectableItem.isSelected()) {
                refreshSelectedItem(selectableItem);
            } else {
                // A full rebuild is needed because the item can sit below others already drawn
                // into the background.
                mState = State.RESET_BACKGROUND;
            }
        } else {
            mState = State.RESET_BACKGROUND;
        }

        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes from the front until empty; each removeItem calls onRemove and schedules a
        // redraw.
        while (mStackItems.size() > 0) {
            removeItem(mStackItems.get(0));
        }
    }

    private void moveTop(int layer) {
        for (IBaseItem item : mStackItems) {
            // Every layer at or above the given one moves up to free that slot.
            if (item.getLayer() >= layer) {
                item.setLayer(item.getLayer() + 1); //向上移动一层
            }
        }
    }

    @Override
    public float getMinScrollX() {
        // The smallest horizontal position is the centring offset itself.
        return mOriginalTransX;
    }

    /**
     * ---------------------------------------------------------
     * <p>
     * 坐标测算
     * ---------------------------------------------------------
     */


    @Override
    public float getMaxScrollX() {
        // With centring, mOriginalTransX is (width - drawWidth)/2, so this works out to (drawWidth
        // - width)/2: a 2000 wide drawing in a 1000 wide view gives 500.
        return getDrawWidth() - getWidth() + getOriginalTransX();
    }


    @Override
    public float transformToDrawerDistance(float distance) {
        // Distances use the x scale only, for both axes.
        return distance / getWholeScaleX();
    }

    @Override
    public float transformToViewDistance(float distance) {
        return distance * getWholeScaleX();
    }

    @Override
    public float transformToDrawerX(float viewX) {
        // Inverse of transformToViewX. With whole offset 100 and scale 2, view x 300 maps to
        // drawer x 100, and 100*2+100 maps back to 300.
        return (viewX - getWholeTransX()) / getWholeScaleX();
    }

    @Override
    public float transformToDrawerY(float viewY) {
        return (viewY - getWholeTransY()) / getWholeScaleY();
    }


    @Override
    public float transformToViewX(float drawerX) {
        return drawerX * getWholeScaleX() + getWholeTransX();
    }

    @Override
    public float transformToViewY(float drawerY) {
        return drawerY * getWholeScaleY() + getWholeTransY();
    }


    @Override
    public void refreshToBackground(IBaseSelectableItem baseItem) {
        // Null empties the selected set; otherwise only that item goes back to the background.
        if (baseItem == null) {
            mDrawOnSelectedItems.clear();
        } else {
            mDrawOnSelectedItems.remove(baseItem);
        }

        mState = State.RESET_BACKGROUND;
        refresh();
    }

    @Override
    public void refreshToForeground(IBaseSelectableItem baseItem) {
        // The selected set holds at most this one item. The foreground set is rebuilt from its
        // layer, and then the whole background.
        mDrawOnSelectedItems.clear();
        if (baseItem != null) {
            mDrawOnSelectedItems.add(baseItem);
        }
        resetItems(baseItem);
        refreshBackground();
    }

    private void resetItems(IBaseSelectableItem baseItem) {
        // Items strictly above the given layer move to the foreground; items on the same layer
        // stay in the background. With the selection at layer 3 and items 1..5, items 4 and 5
        // become foreground.
        mDrawOnForegroundItems.clear();
        if (baseItem == null) {
            return;
        }
        int layer = baseItem.getLayer();
        //图层高于当前选中项的放到前景
        for (IBaseItem item : mStackItems) {
            int srcLayer = item.getLayer();
            if (srcLayer > layer) {
                mDrawOnForegroundItems.add(item);
            }
        }
    }

    @Override
    public void refresh() {
        //更新操作
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Invalidates directly on the main thread and posts from other threads. BackgroundView
            // is not invalidated here; dispatchDraw does that when mState asks for it.
            super.invalidate();
            mSelectedView.invalidate();
            mForegroundView.invalidate();
        } else {
            super.postInvalidate();
            mSelectedView.postInvalidate();
            mForegroundView.postInvalidate();
        }
    }

    @Override
    public void save() {
        LogUtil.e("TAG","保存前"+Thread.currentThread().getName());
        // The selection is cleared first, then a copy of the stack is taken on the calling thread
        // for the IO thread to render.
        refreshSelectedItem(null);
        Observable.just(new ArrayList<>(mStackItems)).map(new Function<List<IBaseItem>, Bitmap>() {
            @Override
            public Bitmap apply(List<IBaseItem> baseItems) throws Exception {
                LogUtil.e("TAG","保存中"+Thread.currentThread().getName());
                // resetLayer renumbers the layers of the item objects themselves, which the view
                // shares, and does so on the IO thread.
                resetLayer(baseItems);

                if(mBackgroundBitmap2!=null){
                    // When the second background is taller, the middle band of it, as large as the
                    // main background, becomes the canvas. With heights 1200 and 1000 the crop
                    // starts at y = 100, which matches the centring in drawBackground2. The crop
                    // needs mBackgroundBitmap2 to be at least as wide as mBitmap.
                    int offsetHeight = mBackgroundBitmap2.getHeight()-mBitmap.getHeight();
                    //向下偏移量
                    if(offsetHeight>0){
                        int val = Math.max(0, offsetHeight);
                        Bitmap bitmap = Bitmap.createBitmap(mBackgroundBitmap2, 0, val/2, mBitmap.getWidth(), mBitmap.getHeight());
                        Canvas saveCanvas = new Canvas(bitmap);
                        saveCanvas.drawBitmap(mBitmap,0,0,mDrawBitmapPaint);
                        for (IBaseItem baseItem : baseItems) { //按层级顺序绘制
                            baseItem.drawItem(saveCanvas);
                        }
                        return  bitmap;
                    }else {
                        // When the second background is not taller, it is left out and only the
                        // main bitmap and the items are saved.
                        Bitmap bitmap = mBitmap.copy(mBitmap.getConfig(), true);
                        Canvas saveCanvas = new Canvas(bitmap);
                        for (IBaseItem baseItem : baseItems) { //按层级顺序绘制
                            baseItem.drawItem(saveCanvas);
                        }
                        return  bitmap;
                    }
                }else{
                    // Items draw straight onto a copy of the base bitmap in bitmap coordinates, so
                    // the result has the bitmap's size and ignores zoom and pan.
                    Bitmap bitmap = mBitmap.copy(mBitmap.getConfig(), true);
                    Canvas saveCanvas = new Canvas(bitmap);
                    for (IBaseItem baseItem : baseItems) { //按层级顺序绘制
                        baseItem.drawItem(saveCanvas);
                    }

                    return  bitmap;
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Runs on the main thread; the new bitmap is handed to the listener, and
                        // the view keeps no reference to it.
                        LogUtil.e("TAG","保存后"+Thread.currentThread().getName());
                        if (mOnDrawerListener != null) {
                            mOnDrawerListener.onSave(DrawerView.this, bitmap);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from rendering on the IO thread arrive here instead of being
                        // thrown.
                        if (mOnDrawerListener != null) {
                            mOnDrawerListener.onSaveError(DrawerView.this, e);

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    /**
     * 绘制水印
     *
     * @param canvas
     */
    private void drawWatermark(Canvas canvas) {

        // Draws a fixed white text string 36 px high, starting 320 px from the right edge with its
        // baseline 36 px above the bottom.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36f);
        canvas.drawText("by示例应用", canvas.getWidth() - 320, canvas.getHeight() - 36, paint);

    }

    /**
     * 按画笔大小缩放图片
     *
     * @param bitmap
     * @return
     */
    private Bitmap createScaleBitmap(Bitmap bitmap) {
        // Both sides are scaled by mDrawSize as a percent, so 200x100 at 10 gives 20x10. A bitmap
        // small enough to round to 0 makes createScaledBitmap throw.
        int bitWidth = bitmap.getWidth();
        int bitHeight = bitmap.getHeight();
        int newWidth = (int) (bitWidth * (mDrawSize / 100F));
        int newHeight = (int) (bitHeight * (mDrawSize / 100F));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 只保留起始点和当前点
     *
     * @param currentPoint
     */
    private void createTapePoints(DrawerPoint currentPoint) {
        // Keeps only the first point and the newest one, which is all the tape needs. An empty
        // list makes get(0) throw.
        DrawerPoint basePoint = mPoints.get(0);
        mPoints.clear();
        mPoints.add(basePoint); //将base点放回去
        mPoints.add(currentPoint); //将当前点放回去。
    }


    /**
     * 根据绘制的点生成图片
     */
    private void createItem() {
        // A tap without a second point makes no item; the state is reset and the listener is told
        // the stroke ended.
        if (mPoints.size() < 2) {
            resetDrawerConfig();
            if (mOnDrawerListener != null) {
                mOnDrawerListener.onDrawUp();
            }
            return;
        }

        //不做贝塞尔的倾斜直线
        if (!mCurve) {
            // A straight stroke is rebuilt from the first to the last point, before the sorting
            // below reorders the list.
            DrawerPoint basePoint = mPoints.get(0);
            DrawerPoint currentPoint2 = mPoints.get(mPoints.size() - 1);
            //贴胶走向
            mPath.reset();
            mPath.moveTo(basePoint.getX(), basePoint.getY());
            mPath.lineTo(currentPoint2.getX(), currentPoint2.getY());
        }


        // Taken before sorting; in tape mode these are the start and end points kept by
        // createTapePoints.
        DrawerPoint basePoint = mPoints.get(0);
        DrawerPoint currentPoint = null;
        if (mPoints.size() >= 2) {
            currentPoint = mPoints.get(1);
        }

        // Sorting by x finds the horizontal extent. It reorders mPoints in place, so the drawing
        // loops below go left to right rather than in stroke order. Offsets adjust the key only
        // when they are negative.
        Collections.sort(mPoints, new Comparator<DrawerPoint>() {
            @Override
            public int compare(DrawerPoint o1, DrawerPoint o2) {

                int x = (int) o1.getX();
                if (o1.getxOffset() < 0) {
                    //非竖直线的可能
                    x = (int) (x - o1.getxOffset());
                }

                int x2 = (int) o2.getX();
                if (o2.getxOffset() < 0) {
                    //非竖直线的可能
                    x2 = (int) (x2 - o2.getxOffset());
                }

                return x - x2;
            }
        });
        float x = mPoints.get(0).getX();
        float x1 = mPoints.get(mPoints.size() - 1).getX();

        /*
         * 夹角问题   start-------------------------------------
         *
         */
        if (mDrawMode == DrawMode.PAINT) {
            //画笔按线宽扩大
            x = x - mDrawPathPaint.getStrokeWidth();
            // PAINT widens the range by the current stroke width on each side. That width is
            // whatever drawPaint last set: mDrawSize, or two thirds of it with a border.
            x1 = x1 + +mDrawPathPaint.getStrokeWidth();
        } else if (mDrawMode == DrawMode.PATTERN && mCurve) {
            //如果是图案的话
            x1 = x1 + mPoints.get(mPoints.size() - 1).getScaleWidth();
        } else if (mDrawMode == DrawMode.PAINT_PATTERN && mCurve) {
            //如果是图案的话
            //目前有一个夹角超出
            DrawerPoint baasPoint = mPoints.get(0);
            // The second-to-last point sizes the far end. The rotated stamps get an extra 50-unit
            // margin, BASE_SCALE, on both sides.
            DrawerPoint endPoint = mPoints.get(Math.min(mPoints.size() - 2, mPoints.size() - 1));
            x = x - (baasPoint.getScaleWidth() + BASE_SCALE); //按照最左边去计算
            x1 = x1 + (endPoint.getScaleWidth() + BASE_SCALE); //按照最右边去计算
            QLog.e(TAG, "createItem PAINT_PATTERN  " + x + "   " + x1);
        } else if (!mCurve) {
            //胶带 前后对称扩大
            x = x - basePoint.getScaleHeight() / 2F;
            // Tape widens both ends by half the band height, so a 40 high band adds 20 each way.
            x1 = x1 + basePoint.getScaleHeight() / 2F;
        }

        Collections.sort(mPoints, new Comparator<DrawerPoint>() {
            @Override
            public int compare(DrawerPoint o1, DrawerPoint o2) {
                int y = (int) o1.getY();
                if (o1.getyOffset() < 0) {
                    y = (int) (y - o1.getyOffset());
                }
                int y2 = (int) o2.getY();
                if (o2.getyOffset() < 0) {
                    y2 = (int) (y2 - o2.getyOffset());
                }
                return y - y2;
            }
        });
        float y = mPoints.get(0).getY();
        float y1 = mPoints.get(mPoints.size() - 1).getY();

        // The same widening rules as for x, applied to the vertical extent.
        if (mDrawMode == DrawMode.PAINT) {
            //画笔按线宽扩大
            y = y - mDrawPathPaint.getStrokeWidth();
            y1 = y1 + +mDrawPathPaint.getStrokeWidth();
        } else if (mDrawMode == DrawMode.PATTERN && mCurve) {
            //如果是图案的话
            y1 = y1 + mPoints.get(mPoints.size() - 1).getScaleHeight();
        } else if (mDrawMode == DrawMode.PAINT_PATTERN && mCurve) {
            //如果是图案的话
            //目前有一个夹角超出
            DrawerPoint baasPoint = mPoints.get(0);
            DrawerPoint endPoint = mPoints.get(Math.min(mPoints.size() - 2, mPoints.size() - 1));
            y = y - (baasPoint.getScaleHeight() + BASE_SCALE); //按照最上边去计算
            y1 = y1 + (endPoint.getScaleHeight() + BASE_SCALE); //按照最下边去计算
        } else if (!mCurve) {
            //胶带
            y = y - basePoint.getScaleHeight() / 2F;//半径
            y1 = y1 + basePoint.getScaleHeight() / 2F;
        }
        /*
         * 夹角问题   end-------------------------------------
         *
         */

        int bitmapWidth = (int) (x1 - x);
        // The bitmap covers the widened range: x from 100 to 400 gives width 300. A zero or
        // negative size makes no item, resets the state and notifies the listener.
        int bitmapHeight = (int) (y1 - y);
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            resetDrawerConfig();
            if (mOnDrawerListener != null) {
                mOnDrawerListener.onDrawUp();
            }
            return;

        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (mDrawMode == DrawMode.PAINT) {
            // The shared path is shifted so the extent's top-left corner lands at the bitmap
            // origin.
            mPath.offset(-x, -y);

            if (mDottedLine) {
                mDrawPathPaint.setPathEffect(new ComposePathEffect(new DashPathEffect(new float[]{30, 30}, 0), new CornerPathEffect(100)));
            } else {
                mDrawPathPaint.setPathEffect(new CornerPathEffect(100));
            }

            // The outline is drawn twice at full width, once with an outer blur and once solid,
            // and the main stroke then goes on top at two thirds width. mDrawSize 30 leaves a
            // border of 5 on each side.
            if (isDrawBorderEnable()) {
                //描边宽度
                mDrawPathPaint.setStrokeWidth(mDrawSize);
                mDrawPathPaint.setColor(TextUtils.isEmpty(mDrawBorderColor) ? Color.BLACK : Color.parseColor(mDrawBorderColor));
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER);
                mDrawPathPaint.setMaskFilter(blurMaskFilter);
                canvas.drawPath(mPath, mDrawPathPaint);
                mDrawPathPaint.setMaskFilter(null);
                mDrawPathPaint.setStrokeWidth(mDrawSize);
                mDrawPathPaint.setColor(TextUtils.isEmpty(mDrawBorderColor) ? Color.BLACK : Color.parseColor(mDrawBorderColor));
                //描边颜色，描边宽度
                canvas.drawPath(mPath, mDrawPathPaint);
                //降低画笔大小
                mDrawPathPaint.setStrokeWidth(mDrawSize - mDrawSize / 3F);
            } else {
                //宽度
                mDrawPathPaint.setStrokeWidth(mDrawSize);
            }
            //颜色
            mDrawPathPaint.setColor(!TextUtils.isEmpty(mDrawColor) ? Color.parseColor(mDrawColor) : Color.BLACK);
            // The colour defaults to black when mDrawColor is empty, which it is after any earlier
            // stroke has reset it.
            mDrawPathPaint.setMaskFilter(null);
            canvas.drawPath(mPath, mDrawPathPaint);
        } else if (mDrawMode == DrawMode.PATTERN && mCurve) {
            // Each stamp is drawn at its point, offset into the bitmap and scaled by its point's
            // scale. The stored bitmap is the unscaled pattern.
            for (DrawerPoint point : mPoints) {
                float scale = point.getScale();
                Log.e(TAG, "onDraw        " + point.getX() + "        " + point.getY() + "   scale:" + scale);
                Matrix matrix = new Matrix();
                matrix.preTranslate(point.getX() - x, point.getY() - y);
                matrix.preScale(scale, scale);
                canvas.drawBitmap(point.getBitmap(), matrix, null);
            }
        } else if (mDrawMode == DrawMode.PAINT_PATTERN && mCurve) {
            for (DrawerPoint point : mPoints) {
                // Only points marked enabled are drawn, each rotated by its degree and tinted with
                // mDrawColor.
                if (!point.isEnable()) {
                    continue;
                }
                Log.e(TAG, "onDraw        \n" + "getX: " + point.getX() + "        getY: " + point.getY() + "    getDegree: " + point.getDegree());
                //旋转
                canvas.save();
                canvas.translate(point.getX() - x, point.getY() - y);
                canvas.rotate(point.getDegree(), 0, 0);
                canvas.drawBitmap(DrawerUtils.changeColor(point.getBitmap(), mDrawColor), 0, 0, null);

                canvas.restore();
            }
        } else if (basePoint != null && currentPoint != null) {
            //胶带的模式
            if (mPoints.size() <= 1) {
                if (mOnDrawerListener != null) {
                    mOnDrawerListener.onDrawUp();
                }
                return;
            }

            // Every other case ends here: TAPE, and the pattern modes with mCurve false. The band
            // starts at the base point, is centred on its height and is rotated toward the end
            // point. A repeating shader then fills a rectangle as long as the distance between the
            // points.
            canvas.translate(basePoint.getX() - x, basePoint.getY() - y - basePoint.getScaleHeight() / 2F);
            canvas.rotate(MathUtil.computeAngle(basePoint.getPoint(), currentPoint.getPoint()), 0, basePoint.getScaleHeight() / 2F);
            double lengthOfSide = MathUtil.getLengthOfSide(basePoint.getPoint(), currentPoint.getPoint());
            Bitmap drawBitmap = basePoint.getBitmap();
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(DrawerUtils.changeColor(drawBitmap, mDrawColor), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, (float) lengthOfSide, basePoint.getScaleHeight(), paint);
            //回收
            basePoint.release();
            mPoints.clear();
        }

        //清除记录数据状态
        resetDrawerConfig();
        // The listener gets the bitmap and its top-left corner in drawer coordinates so it can
        // place the new item.
        if (mOnDrawerListener != null) {
            QLog.e(TAG, "onCreatedPaintBitmap   " + x + "    " + y);
            mOnDrawerListener.onCreatedPaintBitmap(bitmap, x, y);
        }

    }

    /**
     * 重置画笔配置
     */
    private void resetDrawerConfig() {
        // Restarts the pattern cycle, drops the points and clears both colours, so colours must be
        // set again before the next stroke.
        mDrawIndex = 0;
        mPoints.clear();
        mDrawColor = "";
        mDrawBorderColor = "";
    }

    /**
     * 触摸点是否超出上一个点的图案范围
     *
     * @param touchX
     * @param touchY
     * @return
     */
    private boolean checkDrawPoint(float touchX, float touchY) {


        // True when the touch leaves a box the size of the last stamp at the current percentage. A
        // 100x80 pattern at 50% gives 50x40, so moving 60 in x places a new stamp.
        if (mDrawBitmaps == null || mDrawBitmaps.isEmpty()) {
            return false;
        }

        DrawerPoint draPoint = mPoints.get(mPoints.size() - 1);
        Bitmap drawBitmap = draPoint.getBitmap();

        int bitW = (int) (drawBitmap.getWidth() * mDrawSize / 100F);
        int bitH = (int) (drawBitmap.getHeight() * mDrawSize / 100F);
        QLog.e(TAG, "checkDrawPoint   " + bitW + "    " + bitH);
        MathUtil.getLengthOfSide(0F, 0F, (float) bitW, (float) bitH);
        return Math.abs(draPoint.getX() - touchX) > bitW || Math.abs(draPoint.getY() - touchY) > bitH;
    }


    /**
     * 触摸点是否在倒数第二个点的范围之外
     *
     * @param touchX
     * @param touchY
     * @return
     */
    private boolean checkDrawPoint2(float touchX, float touchY) {
        // Compares the touch with the second-to-last point, using its position and offsets as
        // bounds. With one point it falls back to index 0.
        if (mDrawBitmaps == null || mDrawBitmaps.isEmpty()) {
            return false;
        }

        DrawerPoint draPoint = mPoints.get(Math.max(mPoints.size() - 2, 0));//最后一点的前一个点

        return touchX >= draPoint.getX() || touchX <= draPoint.getxOffset() || touchY >= draPoint.getY() || touchY <= draPoint.getyOffset();
    }

    /**
     * 循环取出绘制用的图案
     *
     * @return
     */
    private Bitmap getDrawBitmap() {
        // Round-robin through the patterns: with three it returns 0, 1, 2, 0. An empty list makes
        // get(0) throw.
        if (mDrawIndex >= mDrawBitmaps.size()) {
            mDrawIndex = 0;
        }
        Bitmap bitmap = mDrawBitmaps.get(mDrawIndex);
        mDrawIndex++;
        return bitmap;
    }

    private void drawForeground(Canvas canvas) {
        // Uses the same pan and zoom as the background so foreground items line up with it.
        canvas.translate(getWholeTransX(), getWholeTransY());
        canvas.scale(getWholeScaleX(), getWholeScaleY());
        for (IBaseItem item : mDrawOnForegroundItems) {
            item.drawItem(canvas);
        }
    }

    /**
     * Work requests that dispatchDraw performs once and then sets back to IDLE.
     */
    enum State {
        IDLE, RESET_BACKGROUND, REFRESH_BACKGROUND, ADD_ITEM_TO_BACKGROUND
    }

    /**
     * 图案绘制区域外扩的距离
     */
    private static final int BASE_SCALE = 50;
    /**
     * Starts at RESET_BACKGROUND so the first draw creates the background bitmap and its canvas.
     */
    private State mState = State.RESET_BACKGROUND;
    /**
     * All items. List order matches layer order only right after sortLayer.
     */
    private List<IBaseItem> mStackItems = new ArrayList<>();
    /**
     * Filled by undo and emptied by redo. Adding new items does not clear it.
     */
    private List<IBaseItem> mUndoItems = new ArrayList<>();
    /**
     * Items whose layer is above the selected item; ForegroundView draws them over the selection.
     */
    private List<IBaseItem> mDrawOnForegroundItems = new ArrayList<>();
    /**
     * Drawn by SelectedView above the background; refreshToForeground keeps it to at most one
     * item.
     */
    private List<IBaseItem> mDrawOnSelectedItems = new ArrayList<>();
    /**
     * Draws into mBackgroundBitmap with no transform, and is replaced on each full rebuild.
     */
    private Canvas mBackgroundCanvas;
    /**
     * Only read by init, which creates the gesture detectors when it is true.
     */
    private boolean mRotation = true;


    public OnDrawerListener getOnDrawerListener() {
        return mOnDrawerListener;
    }

    public void setOnDrawerListener(OnDrawerListener<DrawerView> mOnDrawerListener) {
        this.mOnDrawerListener = mOnDrawerListener;
    }

    /**
     * Handles every edit-mode touch and draws the selected item plus the stroke being drawn.
     */
    class SelectedView extends View {
        /**
         * Becomes true once the finger moves more than 30 drawer units from the first point on
         * either axis; only then does ACTION_UP create an item.
         */
        private boolean mMove;

        public SelectedView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float touchX = event.getX();
            float touchY = event.getY();
            // Touches are converted to drawer coordinates, so stroke points are in bitmap pixels
            // whatever the zoom and pan.
            float drawerX = transformToDrawerX(touchX);
            float drawerY = transformToDrawerY(touchY);


            // While drawing is on, every event is consumed by stroke recording and none reach the
            // gesture detectors.
            if (isDrawEnable()) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMove = false;
                        if (mOnDrawerListener != null) {
                            mOnDrawerListener.onDrawDown();
                        }

                        // Each new stroke starts from an empty path.
                        mPath.reset();
                        if (mDrawMode == DrawMode.PAINT) {
                            mPath.moveTo(drawerX, drawerY);
                            mPoints.add(new DrawerPoint(null, (drawerX), (drawerY)));
                        } else {
                            // With no patterns, no start point is recorded, so later events in
                            // tape mode have nothing to build on.
                            if (mDrawBitmaps.isEmpty()) {
                                //没有图案时不处理
                            } else if (mDrawBitmaps.size() > 1 && !mCurve) {
                                //多张图案拼接成胶带
                                int totalWidth = 0;
                                // The first pass sizes the merged strip: widths add up and the
                                // tallest height is kept. At 50%, 200x50 and 100x60 give a 150x30
                                // strip.
                                int maxHeight = 0;
                                for (Bitmap drawBitmap : mDrawBitmaps) {
                                    int bitWidth = drawBitmap.getWidth();
                                    int newWidth = (int) (bitWidth * mDrawSize / 100F);
                                    int bitHeight = drawBitmap.getHeight();
                                    int newHeight = (int) (bitHeight * mDrawSize / 100F);
                                    totalWidth = totalWidth + newWidth;
                                    maxHeight = Math.max(maxHeight, newHeight);
                                }

                                Bitmap mergedImage = Bitmap.createBitmap(totalWidth, maxHeight, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(mergedImage);
                                int widthOffset = 0;
                                QLog.e(TAG, "create  tape bitmap   percent:" + mDrawSize);
                                for (Bitmap drawBitmap : mDrawBitmaps) {
                                    int bitWidth = drawBitmap.getWidth();
                                    int bitHeight = drawBitmap.getHeight();
                                    int newWidth = (int) (bitWidth * (mDrawSize / 100F));
                                    int newHeight = (int) (bitHeight * (mDrawSize / 100F));
                                    // Each scaled copy is recycled once drawn; the originals stay
                                    // in mDrawBitmaps for later strokes.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(drawBitmap, newWidth, newHeight, true);
                                    canvas.drawBitmap(bitmap, widthOffset, 0, null);
                                    if (!bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    widthOffset = widthOffset + newWidth;
                                }

                                // The merged strip is owned by the start point, which is marked so
                                // its bitmap can be recycled on release.
                                DrawerPoint
                                        startPoint = new DrawerPoint(mergedImage, drawerX, drawerY, mDrawSize / 100F);
                                startPoint.setNeedRecycle(true);
                                mPoints.add(startPoint);
                            } else {
                                Bitmap bitmap = getDrawBitmap();
                                Bitmap resultBitmap = createScaleBitmap(bitmap);

                                // PATTERN keeps the unscaled pattern and scales it at draw time
                                // through the point's scale. The other modes store the scaled
                                // copy.
                                if (mCurve) {
                                    //贝塞尔曲线描绘
                                    mPoints.add(new DrawerPoint(mDrawMode == DrawMode.PATTERN ? bitmap : resultBitmap, drawerX, drawerY, mDrawSize / 100F));
                                } else {
                                    //直线描绘
                                    DrawerPoint draPoint = new DrawerPoint(resultBitmap, drawerX, drawerY, mDrawSize / 100F);
                                    draPoint.setNeedRecycle(true);
                                    mPoints.add(draPoint);
                                }
                            }
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        //计算当前的点到起始点的距离
                        if (mPoints.size() > 0) {
                            // The move threshold is 30 drawer units on either axis, so moving 25
                            // by 25 is still a tap.
                            DrawerPoint baasePoint = mPoints.get(0);
                            int absX = (int) (drawerX - baasePoint.getX());
                            int absY = (int) (drawerY - baasePoint.getY());
                            if (Math.abs(absX) > 30 || Math.abs(absY) > 30) {
                                mMove = true;
                            }

                        }

                        // Each move adds a point and extends the path; a straight stroke replaces
                        // the path at draw time.
                        if (mDrawMode == DrawMode.PAINT) {
                            mPoints.add(new DrawerPoint(null, drawerX, drawerY, mDrawSize / 100F));
                            mPath.lineTo(drawerX, drawerY);
                        } else if (mDrawMode == DrawMode.PATTERN && mCurve) {
                            //贝塞尔曲线描绘
                            if (checkDrawPoint(drawerX, drawerY)) {
                                // A new stamp is added only once the finger has left the previous
                                // stamp's area.
                                mPoints.add(new DrawerPoint(getDrawBitmap(), drawerX, drawerY, mDrawSize / 100F));
                            }
                        } else if (mDrawMode == DrawMode.PAINT_PATTERN && mCurve) {
                            //计算旋转
                            DrawerPoint lastPoint = mPoints.get(Math.max(mPoints.size() - 1, 0));

                            // A scaled pattern is taken on every move, so the cycle advances even
                            // when no point is added.
                            Bitmap baseBitmap = getDrawBitmap();
                            Bitmap resultBitmap = createScaleBitmap(baseBitmap);

                            android.graphics.Point baasePoint = new android.graphics.Point((int) (lastPoint.getX() + resultBitmap.getWidth()), (int) lastPoint.getY());
                            android.graphics.Point rightPoint = new android.graphics.Point((int) (lastPoint.getX() + resultBitmap.getWidth()), (int) (lastPoint.getY() + resultBitmap.getHeight()));
                            android.graphics.Point endPoint = new android.graphics.Point((int) drawerX, (int) drawerY);
                            // The stamp's right-hand corners are rotated by the angle toward the
                            // finger around the last point, which gives its x and y extent at that
                            // angle.
                            float degree = MathUtil.computeAngle(lastPoint.getPoint(), endPoint);


                            android.graphics.Point rotatePoint = MathUtil.rotatePoint(lastPoint.getPoint(), baasePoint, degree);
                            android.graphics.Point rotatePoint2 = MathUtil.rotatePoint(lastPoint.getPoint(), rightPoint, degree);

                            QLog.e(TAG, "PAINT_PATTERN   " + rotatePoint.toString() + "    " + rotatePoint2.toString());
                            float offsetXLeft = rotatePoint.x - lastPoint.getX();
                            float offsetXRight = rotatePoint2.x - lastPoint.getX();
                            float offsetYLeft = rotatePoint2.y - lastPoint.getY();
                            float offsetYRight = rotatePoint2.y - lastPoint.getY();


                            float maxOffsetX = Math.max(Math.abs(offsetXLeft), Math.abs(offsetXRight));
                            float maxOffsetY = Math.max(Math.abs(offsetYLeft), Math.abs(offsetYRight));

                            double length = MathUtil.getLengthOfSide(lastPoint.getPoint(), endPoint);
                            // A new point is added only after the finger has moved farther than
                            // one stamp width. The previous point then gets the angle and extents
                            // and is enabled, so the newest point is not drawn until another
                            // follows.
                            if (length > resultBitmap.getWidth()) {
                                lastPoint.setDegree(degree);
                                lastPoint.setxOffset(maxOffsetX); //点到右边顶点的距离
                                lastPoint.setyOffset(maxOffsetY); //点到右边定点的距离
                                lastPoint.setEnable(true);
                                mPoints.add(new DrawerPoint(resultBitmap, drawerX, drawerY, mDrawSize / 100F));
                            }

                            QLog.e(TAG, "PAINT_PATTERN   " + maxOffsetX + "    " + maxOffsetY + "    " + degree);

                        } else if (!mCurve) {/*胶带*/
                            //计算x,y位置值
                            createTapePoints(new DrawerPoint(null, drawerX, drawerY, mDrawSize / 100F));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing ends drawing mode whether or not an item is created.
                        setDrawEnable(false);
                        if (mMove) {
                            createItem();
                        } else {
                            resetDrawerConfig();
                            if (mOnDrawerListener != null) {
                                mOnDrawerListener.onDrawUp();
                            }
                        }
                        break;
                }
                // Every handled event schedules a full background rebuild and invalidates the
                // layers, so the preview updates on each move.
                refreshBackground();
                return true;
            }

            // All four detectors see every event, because each result is computed before it is
            // combined. The rotate and scale detectors get copies that are recycled afterwards.
            boolean b = mGestureDetector.onTouchEvent(event);

            boolean ges = b;
            MotionEvent rotateEvent = MotionEvent.obtain(event);
            b = mRotateGestureDetector.onTouchEvent(rotateEvent);
            rotateEvent.recycle();
            ges = ges || b;
            MotionEvent scaleEvent = MotionEvent.obtain(event);
            b = mScaleGestureDetector.onTouchEvent(scaleEvent);
            scaleEvent.recycle();
            ges = ges || b;
            b = mScrollGestureDetector.onTouchEvent(event);
            ges = ges || b;

            // When a finger lifts, a rotatable selection stops drag-rotating.
            if (mSelectedItem != null && mSelectedItem instanceof BaseRotateItem){
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP){
                    ((BaseRotateItem) mSelectedItem).setDragRotate(false);
                }
            }

            return ges;
        }


        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // drawSelectedItem leaves its pan and zoom on the canvas, so drawPaint draws in drawer
            // coordinates. The single restore then clears both.
            int checkpoint = canvas.save();
            drawSelectedItem(canvas);
            drawPaint(canvas);
            canvas.restoreToCount(checkpoint);
        }


        //绘制正在进行的笔迹
        private void drawPaint(Canvas canvas) {
            // At least two points are needed before anything can be drawn.
            if (mPoints.isEmpty()) {
                return;
            }
            if (mPoints.size() <= 1) {
                return;
            }

            DrawerPoint basePoint = null;
            DrawerPoint currentPoint = null;

            // Preview of a PAINT stroke, following the steps createItem uses but in drawer
            // coordinates on the transformed canvas.
            if (mDrawMode == DrawMode.PAINT) {
                if (!mCurve) {
                    basePoint = mPoints.get(0);
                    currentPoint = mPoints.get(mPoints.size() - 1);
                    mPath.reset();
                    mPath.moveTo(basePoint.getX(), basePoint.getY());
                    mPath.lineTo(currentPoint.getX(), currentPoint.getY());
                }

                //颜色，宽度
                if (mDottedLine) {
                    mDrawPathPaint.setPathEffect(new ComposePathEffect(new DashPathEffect(new float[]{30, 30}, 0), new CornerPathEffect(100)));
                } else {
                    mDrawPathPaint.setPathEffect(new CornerPathEffect(100));
                }

                mDrawPathPaint.setStrokeWidth(mDrawSize);


                if (isDrawBorderEnable()) {
                    mDrawPathPaint.setColor(TextUtils.isEmpty(mDrawBorderColor) ? Color.BLACK : Color.parseColor(mDrawBorderColor));

                    // The preview outline uses a solid blur of 15, while the created bitmap uses
                    // an outer blur of 10, so the edge looks slightly different after release.
                    BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
                    mDrawPathPaint.setMaskFilter(blurMaskFilter);



                    canvas.drawPath(mPath, mDrawPathPaint);
                    mDrawPathPaint.setMaskFilter(null);

                    mDrawPathPaint.setStrokeWidth(mDrawSize);
                    Log.e(TAG, "onDraw       mDrawBorderColor   " + mDrawBorderColor);
                    mDrawPathPaint.setColor(TextUtils.isEmpty(mDrawBorderColor) ? Color.BLACK : Color.parseColor(mDrawBorderColor));
                    //描边颜色，描边宽度
                    canvas.drawPath(mPath, mDrawPathPaint);
                    //降低画笔大小
                    mDrawPathPaint.setStrokeWidth(mDrawSize - mDrawSize / 3F);
                } else {
                    // Without a border the stroke keeps the full mDrawSize width.
                    mDrawPathPaint.setStrokeWidth(mDrawSize);

                }
                //最终颜色
                mDrawPathPaint.setColor(!TextUtils.isEmpty(mDrawColor) ? Color.parseColor(mDrawColor) : Color.BLACK);
                // The mask filter is cleared so the main stroke draws sharp.
                mDrawPathPaint.setMaskFilter(null);
                canvas.drawPath(mPath, mDrawPathPaint);
            } else if (mDrawMode == DrawMode.PATTERN && mCurve) {
                for (DrawerPoint point : mPoints) {
                    float scale = point.getScale();
                    QLog.e(TAG, "onCreatedPaintBitmap   " + point.getX() + "    " + point.getY());
                    Log.e(TAG, "onDraw   PATTERN     " + point.getX() + "        " + point.getY() + "   scale:" + scale);
                    Matrix matrix = new Matrix();
                    // Each stamp is drawn at its point and scaled by the point's scale.
                    matrix.preTranslate(point.getX(), point.getY());
                    matrix.preScale(scale, scale);
                    canvas.drawBitmap(point.getBitmap(), matrix, null);
                }
            } else if (mDrawMode == DrawMode.PAINT_PATTERN && mCurve) {
                for (DrawerPoint point : mPoints) {
                    Log.e(TAG, "onDraw        \n" + "getX: " + point.getX() + "        getY: " + point.getY() + "    getDegree: " + point.getDegree());
                    // As in createItem, only enabled points are drawn, rotated and tinted.
                    if (point.isEnable()) {
                        float pScale = point.getScale();
                        //旋转
                        canvas.save();
                        canvas.translate(point.getX(), point.getY());
                        canvas.rotate(point.getDegree(), 0, 0);
                        canvas.drawBitmap(DrawerUtils.changeColor(point.getBitmap(), mDrawColor), 0, 0, null);
                        canvas.restore();
                    }
                }
            } else { //胶带绘制


                // The preview band is sized from the start point's bitmap, centred on its height,
                // and stretched by a repeating shader to the current end point.
                if (!mCurve) {
                    basePoint = mPoints.get(0);
                    currentPoint = mPoints.get(1);

                    Bitmap drawBitmap = basePoint.getBitmap();
                    canvas.translate(basePoint.getX(), basePoint.getY() - drawBitmap.getHeight() / 2F);
                    canvas.rotate(MathUtil.computeAngle(basePoint.getPoint(), currentPoint.getPoint()), 0, drawBitmap.getHeight() / 2F);
                    double lengthOfSide = MathUtil.getLengthOfSide(basePoint.getPoint(), currentPoint.getPoint());

                    Paint paint = new Paint();
                    paint.setShader(new BitmapShader(DrawerUtils.changeColor(drawBitmap, mDrawColor), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    canvas.drawRect(0, 0, (float) lengthOfSide, drawBitmap.getHeight(), paint);
                }

            }
        }

        /**
         * 创建画布
         *
         * @param length
         * @param height
         * @return
         */
        private Bitmap createSrcBitmap(double length, int height) {
            // The length is truncated to whole pixels, so 120.9 gives 120.
            int lengthW = (int) length;
            return Bitmap.createBitmap(lengthW, height, Bitmap.Config.ARGB_8888);
        }

        /**
         * 绘制
         *
         * @param canvas
         */
        private void drawSelectedItem(Canvas canvas) {
            // The selected item is drawn with the same pan and zoom as the background so it sits
            // exactly where it did there.
            canvas.translate(getWholeTransX(), getWholeTransY());
            canvas.scale(getWholeScaleX(), getWholeScaleY());
            for (IBaseItem item : mDrawOnSelectedItems) {
                item.drawItem(canvas);
            }
        }
    }


    private class BackgroundView extends View {
        private boolean first;

        public BackgroundView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The second background is drawn first so the main background covers it; each draw has
            // its own save.
            int checkpoint = canvas.save();
            drawBackground2(canvas);
            canvas.restoreToCount(checkpoint);

            int checkpoint2 = canvas.save();
            drawBackground(canvas);
            canvas.restoreToCount(checkpoint2);
        }

        /**
         * 绘制第二背景，垂直居中于主背景
         */
        private void drawBackground2(Canvas canvas) {
            if (mBackgroundBitmap2 != null && !mBackgroundBitmap2.isRecycled()) {
                // Without the scale flag, the second image is drawn in raw view pixels and does
                // not follow pan or zoom.
                if (mBackgroundBitmap2Scale) {
                    canvas.translate(getWholeTransX(), getWholeTransY());
                    canvas.scale(getWholeScaleX(), getWholeScaleY());
                }

                // Moves the second image up by half the height difference so it is centred on the
                // main background: heights 1200 and 1000 give -100.
                int space = -(mBackgroundBitmap2.getHeight() - mBackgroundBitmap.getHeight()) / 2;

                canvas.drawBitmap(mBackgroundBitmap2, 0, space, mDrawBitmapPaint);
            }

        }

        private void drawBackground(Canvas canvas) {
            // Before the first rebuild, the plain base bitmap is drawn instead of the copy with
            // items.
            canvas.translate(getWholeTransX(), getWholeTransY());
            canvas.scale(getWholeScaleX(), getWholeScaleY());
            canvas.drawBitmap(mBackgroundBitmap == null ? mBitmap : mBackgroundBitmap, 0, 0, mDrawBitmapPaint);
        }
    }

    /**
     * Draws only the items layered above the selection, so they cover the selected item.
     */
    public class ForegroundView extends View {
        public ForegroundView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int checkpoint = canvas.save();
            drawForeground(canvas);
            canvas.restoreToCount(checkpoint);
        }
    }

    /**
     * Only CENTER is checked, in drawItemDefaultCenter; LEFT is the default from init.
     */
    interface Gravity {
        int LEFT = 1;
        int CENTER = 2;
        int RIGHT = 3;
    }

    /**
     * PAINT draws lines. PATTERN and PAINT_PATTERN stamp patterns only when mCurve is true, and
     * TAPE plus those modes with mCurve false draw a single repeating band.
     */
    public enum DrawMode {
        PATTERN, PAINT_PATTERN, PAINT, TAPE
    }
}
