/*
 * Builds an auto-playing image carousel on a RelativeLayout. The constructor reads styled
 * attributes for the indicator dots, margins and page animation. setUrls then creates the page
 * views, then one dot per data item, then the ViewPager adapter, in that order. With two or more
 * items the page views are duplicated, and a pager position maps to its dot by taking it modulo
 * the dot count. A Handler that holds the layout weakly advances the pager one page per interval
 * and re-posts itself; touches, attach and detach pause or restart it, and both startPlay
 * overloads clear pending messages first.
 */
package com.cybetix.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends RelativeLayout {

    //ViewPager的item
    private ArrayList<View> mViews;
    //标题
    private List<String> mTitle = new ArrayList<>();
    //ViewPager
    private ViewPager mViewPager;
    //本地ADAPTER
    private BannerAdapter mAdapter;
    //轮播标题
    private TextView mTvTitle;
    //指示器容器
    private LinearLayout mLlIndicator;
    //LAYOUTVIEW
    private View mRootView;
    //默认的轮播时间间隔
    private int mDuration = 5000;
    /**
     * What-code of the self-rescheduling auto-play message; the handler ignores every other code.
     */
    private static final int WHAT_AUTO_PLAY = 1;
    //CONTEXT
    private Context mContext;
    //标题的字体大小
    private int mTitleTextSize;
    //标题字体的颜色
    private int mTitleColor;
    //动画效果(默认是非 Page Transformer)
    private int mTransformer;
    /**#-----------------------------#指示器相关#--------------------------------#*/
    //选中的指示器颜色
    private int mSelectedIndicatorColor;
    //未选中的指示器颜色
    private int mUnSelectedIndicatorColor;
    //指示器样式 ，OVAL:圆形(默认) ，RECTANGLE:矩形
    private int mIndicatorStyle;
    //内部是INNER:已经放在banner中了  OUTER：放在banner的下面
    private final int mIndicatorPosition;
    //指示器的位置(默认是居中)
    private int mIndicatorGravity;
    //指示器之间的间隔(默认是20，内部已经乘了2)
    private int mIndicatorSpace = 20;

    /***selected ，unselected indicator的大小，
     * 如果只想设置一个统一的大小，那和indicatorSize是等价的**/
    //选中状态下的indicator 大小(想要当个统一大小使用更好)
    private int mSelectedIndicatorSize;
    //未选择状态下的indicator大小(向往当个大小使用更好)
    private int mUnSelectedIndicatorSize;
    //选择状态下的indicator高度
    private int mSelectedIndicatorHeight;
    //未选择状态下的indicator高度
    private int mUnSelectedIndicatorHeight;
    //选择状态下的indicator宽度
    private int mSelectedIndicatorWidth;
    //未选中状态下的indicator宽度
    private int mUnSelectedIndicatorWidth;
    //indicator的大小
    private int mIndicatorHeight;
    //indicator统一外边距
    private int mIndicatorMargin = 20;
    //indicator左外边距
    private int mIndicatorMarginLeft;
    //indicator上外边距
    private int mIndicatorMarginTop;
    //indicator右外边距
    private int mIndicatorMarginRight;
    //indicator下外边距
    private int mIndicatorMarginBottom;
    //背景图片之间的外边距
    private int mBannerMargin = 20;
    //banner 左外边距
    private int mBannerLeftMargin;
    //banner 上外边距
    private int mBannerTopMargin;
    //banner 右外边距
    private int mBannerRightMargin;
    //banner 下外边距
    private int mBannerBottomMargin;
    /**#-----------------------------#指示器相关#--------------------------------#*/
    //选中及未选中的drawable
    private Drawable mSelectedDrawable, mUnSelectedDrawable;

    private OnBannerListener mListener;
    /**
     * Shared by startPlay, stopPlay and the handler itself, which re-posts through this same
     * instance so that removeCallbacksAndMessages cancels the whole chain.
     */
    private final BannerHandler mHandler = new BannerHandler(this);

    /**
     * Static, and holds the layout only through a WeakReference, so queued delayed messages do not
     * keep the view reachable; a tick that arrives after the layout was collected does nothing.
     */
    static class BannerHandler extends Handler {
        private WeakReference<BannerLayout> mReference;

        public BannerHandler(BannerLayout layout) {
            mReference = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerLayout layout = mReference.get();
            if (layout == null) {
                return;
            }
            switch (msg.what) {
                case WHAT_AUTO_PLAY:
                    // Each tick animates to the next page and then queues the next tick after the
                    // current mDuration, so a new interval set by startPlay(int) takes effect from
                    // the following tick.
                    layout.mViewPager.setCurrentItem(layout.mViewPager.getCurrentItem() + 1, true);
                    layout.mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, layout.mDuration);
                    break;
                default:
                    break;
            }
        }
    }

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute missing from XML falls back to the default given here; for the size and
        // margin dimensions the default of 0 means unset for the precedence rules applied later.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout, defStyleAttr, 0);
        //1，指示器
        //动画效果默认是NonPageTransformer（动画效果）
        mTransformer = typedArray.getInt(R.styleable.BannerLayout_bl_transformer, BannerTransformer.TRANSFORMER_NON_PAGE);
        //选中状态下的drawable颜色
        mSelectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayout_selectedIndicatorColor, Color.YELLOW);
        //未选中状态下的drableable颜色
        mUnSelectedIndicatorColor = typedArray.getColor(R.styleable.BannerLayout_unSelectedIndicatorColor, Color.GRAY);
        //样式 ，OVAL:圆形(默认) ，RECTANGLE:矩形
        mIndicatorStyle = typedArray.getInt(R.styleable.BannerLayout_indicatorStyle, ShapeStyle.OVAl);
        //INNER:已经放在banner中了  OUTSIDE：放在banner的下面（默认是在内部）
        mIndicatorPosition = typedArray.getInt(R.styleable.BannerLayout_indicatorPosition, Position.INNER);
        //指示器的位置(默认是居中)
        mIndicatorGravity = typedArray.getInt(R.styleable.BannerLayout_indicatorGravity, Gravity.CENTER_BOTTOM);
        // Read with getInt rather than as a dimension, so this is a plain pixel count used as each
        // dot's left and right margin; the default 20 puts 40 px between neighbouring dots.
        mIndicatorSpace = typedArray.getInt(R.styleable.BannerLayout_indicatorSpace, 20);
        //如果只想设置一个统一的大小，那和indicatorSize是等价的
        mSelectedIndicatorSize = typedArray.getDimensionPixelSize(R.styleable.BannerLayout_selectedIndicatorSize, 0);
        mUnSelectedIndicatorSize = typedArray.getDimensionPixelSize(R.styleable.BannerLayout_unSelectedIndicatorSize, 0);
        mSelectedIndicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_selectedIndicatorHeight, 0);
        mUnSelectedIndicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_unSelectedIndicatorHeight, 0);
        mSelectedIndicatorWidth = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_selectedIndicatorWidth, 0);
        mUnSelectedIndicatorWidth = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_unSelectedIndicatorWidth, 0);
        //indicator的大小
        mIndicatorHeight = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorHeight, 100);
        //indicator的各个方向的外边距
        mIndicatorMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorMargin, 0);
        // Per-side indicator margins are used only when indicatorMargin is 0; see createIndicator.
        mIndicatorMarginLeft = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorMarginLeft, 0);
        mIndicatorMarginTop = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorMarginTop, 0);
        mIndicatorMarginRight = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorMarginRight, 0);
        mIndicatorMarginBottom = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_indicatorMarginBottom, 0);

        //背景图片之间的外边距
        mBannerMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_bannerMargin, 0);
        // Non-zero per-side banner margins win over bannerMargin; see createItemView. Because
        // these defaults replace the field initialisers of 20, all margins are 0 when XML sets
        // none.
        mBannerLeftMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_bannerMarginLeft, 0);
        mBannerTopMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_bannerMarginTop, 0);
        mBannerRightMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_bannerMarginRight, 0);
        mBannerBottomMargin = typedArray.getDimensionPixelOffset(R.styleable.BannerLayout_bannerMarginBottom, 0);

        GradientDrawable selectedDrawable = new GradientDrawable();
        GradientDrawable unSelectedDrawable = new GradientDrawable();
        // A style other than OVAl or RECT leaves the GradientDrawable at its default shape, a
        // rectangle.
        switch (mIndicatorStyle) {
            case ShapeStyle.OVAl:
                selectedDrawable.setShape(GradientDrawable.OVAL);
                unSelectedDrawable.setShape(GradientDrawable.OVAL);
                break;
            case ShapeStyle.RECT:
                selectedDrawable.setShape(GradientDrawable.RECTANGLE);
                unSelectedDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
        }
        selectedDrawable.setColor(mSelectedIndicatorColor);
        // Size precedence: a non-zero uniform size sets both sides. Otherwise a non-zero width and
        // a non-zero height each replace the 32 px default; for example, width 40 with no height
        // gives 40x32.
        int selectedWidth = 32, selectedHeight = 32;
        if (mSelectedIndicatorSize != 0) {
            selectedWidth = selectedHeight = mSelectedIndicatorSize;
        } else {
            if (mSelectedIndicatorWidth != 0) {
                selectedWidth = mSelectedIndicatorWidth;
            }
            if (mSelectedIndicatorHeight != 0) {
                selectedHeight = mSelectedIndicatorHeight;
            }
        }
        selectedDrawable.setSize(selectedWidth, selectedHeight);
        // This single LayerDrawable instance is given to every dot in the selected state, and the
        // unselected one below is shared the same way.
        mSelectedDrawable = new LayerDrawable(new Drawable[]{selectedDrawable});
        unSelectedDrawable.setColor(mUnSelectedIndicatorColor);
        int unSelectedWidth = 32, unSelectedHeight = 32;
        if (mUnSelectedIndicatorSize != 0) {
            unSelectedWidth = unSelectedHeight = mUnSelectedIndicatorSize;
        } else {
            if (mUnSelectedIndicatorWidth != 0) {
                unSelectedWidth = mUnSelectedIndicatorWidth;
            }
            if (mUnSelectedIndicatorHeight != 0) {
                unSelectedHeight = mUnSelectedIndicatorHeight;
            }
        }
        unSelectedDrawable.setSize(unSelectedWidth, unSelectedHeight);
        mUnSelectedDrawable = new LayerDrawable(new Drawable[]{unSelectedDrawable});

        // Recycled only after the last attribute read, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
        init(context);
    }

    //初始化控件
    private void init(Context context) {
        mContext = context;
        // Passing this as the root attaches the inflated children directly to the layout, which is
        // what lets the findViewById calls below find them.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_view, this);
        mViewPager = findViewById(R.id.view_pager);
        mLlIndicator = findViewById(R.id.ll_indicator);
        mTvTitle = findViewById(R.id.tv_title);
    }

    /**
     * 设置url集合
     *
     * @param images 图片的url集合
     */
    public void setUrls(List<? extends IBannerData> images) {
        // Null or empty input returns early and leaves any earlier pages, dots and playback as
        // they were.
        if (images == null || images.size() <= 0) {
            return;
        }
        // Order matters: createViews fills mViews, which initViewPager consumes, and the dots must
        // exist before page changes are mapped onto them.
        createViews(images);
        createIndicator(images);
        initViewPager(mViews);
    }

    /**
     * 控制viewpager滚动速度
     *
     * @param context 上下文
     * @param mPager  viewPager
     */
    private void controlViewPagerSpeed(Context context, ViewPager mPager, int duration) {
        try {
            // Replaces ViewPager's private mScroller field by reflection, so page changes run on a
            // FixedSpeedScroller with an accelerating interpolator and the given duration. If the
            // field cannot be found or set, the exception is printed and the pager keeps its own
            // scroller.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(context, new AccelerateInterpolator());
            //设置轮播速度
            mScroller.setmDuration(duration);
            //通过JAVA反射动态设置属性
            mField.set(mPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建viewPager 的内部的item
     *
     * @param urls 动态添加的数据
     */
    private void createViews(List<? extends IBannerData> urls) {
        mViews = new ArrayList<>();
        // Pages by item count: 1 item gives 1 page; 2 items give 4 pages (0, 1, 0, 1); n ≥ 3 items
        // give 2n pages (0..n-1 twice). Each page gets its index in urls, so clicks on duplicate
        // pages report the data index.
        if (urls.size() == 1) {
            mViews.add(createItemView(urls.get(0), 0));
        } else if (urls.size() == 2) {
            //两张图时重复添加一遍
            mViews.add(createItemView(urls.get(0), 0));
            mViews.add(createItemView(urls.get(1), 1));
            mViews.add(createItemView(urls.get(0), 0));
            mViews.add(createItemView(urls.get(1), 1));
        } else {
            for (int i = 0; i < urls.size(); i++) {
                //循环创建item加入viewpager
                mViews.add(createItemView(urls.get(i), i));
            }
            for (int i = 0; i < urls.size(); i++) {
                //循环创建item加入viewpager
                mViews.add(createItemView(urls.get(i), i));
            }
        }
    }

    /**
     * 创建indicator 指示器相关
     *
     * @param list 数据集合
     */
    private void createIndicator(List<? extends IBannerData> list) {
        // Gravity rules are added onto the container's existing RelativeLayout params. A gravity
        // value other than the six constants adds no rule.
        RelativeLayout.LayoutParams params = (LayoutParams) mLlIndicator.getLayoutParams();
        switch (mIndicatorGravity) {
            case Gravity.CENTER_BOTTOM:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.LEFT_BOTTOM:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.RIGHT_BOTTOM:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_BOTTOM);
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER_TOP:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case Gravity.LEFT_TOP:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_LEFT);
                params.addRule(ALIGN_PARENT_TOP);
                break;
            case Gravity.RIGHT_TOP:
                params.addRule(CENTER_HORIZONTAL);
                params.addRule(ALIGN_PARENT_TOP);
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
        }
        //统一外边距为0时使用各方向单独设置的外边距
        params.height = mIndicatorHeight;
        // A non-zero uniform indicatorMargin applies to all four sides, and the per-side values
        // are used only when it is 0. For example, margin 0 with marginLeft 12 gives a left margin
        // of 12.
        params.leftMargin = mIndicatorMargin == 0 ? mIndicatorMarginLeft : mIndicatorMargin;
        params.rightMargin = mIndicatorMargin == 0 ? mIndicatorMarginRight : mIndicatorMargin;
        params.topMargin = mIndicatorMargin == 0 ? mIndicatorMarginTop : mIndicatorMargin;
        params.bottomMargin = mIndicatorMargin == 0 ? mIndicatorMarginBottom : mIndicatorMargin;
        // OUTSIDE lifts the pages by the indicator's height plus its vertical margins, so the dots
        // sit below the images. For example, height 100 with margins of 20 gives a bottom margin
        // of 140.
        if (mIndicatorPosition == Position.OUTSIDE) {
            LayoutParams params1 = (LayoutParams) mViewPager.getLayoutParams();
            params1.bottomMargin = mIndicatorHeight + (params.topMargin) + (params.bottomMargin);
            mViewPager.setLayoutParams(params1);
        }
        // Old dots are removed first, so calling setUrls again replaces the dots instead of
        // appending to them.
        mLlIndicator.removeAllViews();
        mLlIndicator.setLayoutParams(params);
        Log.e("TAG","高度=======  "+params.height);
        mLlIndicator.setGravity(android.view.Gravity.CENTER);

        // A single item gets no dots, so the child count stays 0; onPageSelected checks for that
        // before using the count as a divisor.
        if (list.size() == 1) {
            return;
        }

        // One dot per data item rather than per page, and the first dot starts selected to match
        // the starting page.
        if (list.size() == 2) {
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                if (i == 0) {
                    imageView.setImageDrawable(mSelectedDrawable);
                } else {
                    imageView.setImageDrawable(mUnSelectedDrawable);
                }
                // The dot is added before its params are read because addView gives a view with no
                // params default LinearLayout.LayoutParams; before that, getLayoutParams returns
                // null.
                mLlIndicator.addView(imageView);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params2.leftMargin = mIndicatorSpace;
                params2.rightMargin = mIndicatorSpace;
                imageView.setLayoutParams(params2);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(mContext);
                if (i == 0) {
                    imageView.setImageDrawable(mSelectedDrawable);
                } else {
                    imageView.setImageDrawable(mUnSelectedDrawable);
                }
                mLlIndicator.addView(imageView);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params2.leftMargin = mIndicatorSpace;
                params2.rightMargin = mIndicatorSpace;
                imageView.setLayoutParams(params2);
            }
        }
    }

    private void initViewPager(final List<View> views) {
        mAdapter = new BannerAdapter();
        mViewPager.setAdapter(mAdapter);
        mAdapter.addAll(views);

        //ViewPager的小圆点默认从第1个view开始,所以这里的小圆点也从第1个开始匹配
        if (views.size() > 1) {
            // Starts near the middle of the int range at a multiple of the page count, so the
            // first position maps to dot 0. With 3 items there are 6 pages: Integer.MAX_VALUE / 2
            // = 1073741823, the offset is 3, the start is 1073741820, and 1073741820 % 3 = 0.
            int offset = Integer.MAX_VALUE / 2 % views.size();
            mViewPager.setCurrentItem(Integer.MAX_VALUE / 2 - offset);
        } else {
            mViewPager.setCurrentItem(0);
        }

        // Keeps two pages alive on each side of the current one.
        mViewPager.setOffscreenPageLimit(2);
        // Each page change, automatic or by swipe, scrolls for 1000 ms through the replaced
        // scroller.
        controlViewPagerSpeed(mContext, mViewPager, 1000);
        setTransformer();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Guards the modulo below against division by zero while no dot exists.
                if (mLlIndicator.getChildCount() == 0) {
                    return;
                }
                // Maps the pager position onto a dot as position % dot count; for example,
                // position 1073741825 with 3 dots selects dot 2.
                switchIndicator(position % mLlIndicator.getChildCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch down pauses auto-play; any later event of the gesture restarts the countdown
                // with the current interval, and startPlay clears the earlier one so only one message is pending.
                // Returning false leaves the swipe to the ViewPager.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopPlay();
                } else if (views.size() > 1) {
                    startPlay();
                }
                return false;
            }
        });
        // Playback runs only when there is more than one page. This call also stores 5000 ms as
        // the interval that later startPlay() calls reuse.
        if (views.size() > 1) {
            startPlay(5000);
        }
    }

    /**
     * 设置动画效果
     */
    private void setTransformer() {
        // Maps the bl_transformer value to a transformer; true makes the pager draw pages in
        // reverse order. An unknown value installs no transformer.
        switch (mTransformer) {
            case BannerTransformer.TRANSFORMER_NON_PAGE://默认动画效果
                mViewPager.setPageTransformer(true, new NonPageTransformer());
                break;
            case BannerTransformer.TRANSFORMER_BOX:
                mViewPager.setPageTransformer(true, new BoxPageTransformer());
                break;
            case BannerTransformer.TRANSFORMER_SCALE_IN:
                mViewPager.setPageTransformer(true, new ScaleInTransformer());
                break;
            case BannerTransformer.TRANSFORMER_ROTATE_UP:
                mViewPager.setPageTransformer(true, new RotateUpPageTransformer());
                break;
            case BannerTransformer.TRANSFORMER_ROTATE_DOWN:
                mViewPager.setPageTransformer(true, new RotateDownPageTransformer());
                break;
            case BannerTransformer.TRANSFORMER_ROTATE_Y:
                mViewPager.setPageTransformer(true, new RotateYTransformer());
                break;
            case BannerTransformer.TRANSFORMER_ALPHA:
                mViewPager.setPageTransformer(true, new AlphaPageTransformer());
                break;
            case BannerTransformer.TRANSFORMER_CARD:
                mViewPager.setPageTransformer(true, new CardTransformer());
                break;
            default:
                break;
        }
    }

    /**
     * 设置自定义的切换动画效果
     */
    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        // Replaces whatever transformer setTransformer chose from XML; mViewPager exists from
        // construction, so this works before or after setUrls.
        mViewPager.setPageTransformer(true, transformer);
    }

    /**
     * 切换指示器
     *
     * @param index 当前位置下的index 所对应的点的bitmap 切换
     */
    private void switchIndicator(int index) {
        // With exactly two dots there are four pages, and indexes 2 and 3 fold onto dots 0 and 1
        // by subtracting 2.
        if (mLlIndicator.getChildCount() == 2 && index >= 2) {
            index = index - 2;
        }
        for (int i = 0; i < mLlIndicator.getChildCount(); i++) {
            ImageView imageView = (ImageView) mLlIndicator.getChildAt(i);
            if (index == i) {
                //选中的使用选中样式，其余使用未选中样式
                imageView.setImageDrawable(mSelectedDrawable);
            } else {
                imageView.setImageDrawable(mUnSelectedDrawable);
            }
        }
    }

    /**
     * 创建轮播控件
     *
     * @param data 数据源bean
     */
    public View createItemView(IBannerData data, final int position) {
        // Inflated without a parent. The image's params are then cast to FrameLayout.LayoutParams,
        // so in item_banner the image sits inside a FrameLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, null);
        ImageView imageView = view.findViewById(R.id.iv_image);

        // Non-zero per-side banner margins win, and bannerMargin fills the rest. For example,
        // bannerMargin 20 with bannerMarginTop 8 gives a top margin of 8 and 20 on the other
        // sides.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        //如果独立设置了就用独立设置的大小否则用统一的大小
        layoutParams.leftMargin = mBannerLeftMargin == 0 ? mBannerMargin : mBannerLeftMargin;
        layoutParams.topMargin = mBannerTopMargin == 0 ? mBannerMargin : mBannerTopMargin;
        layoutParams.rightMargin = mBannerRightMargin == 0 ? mBannerMargin : mBannerRightMargin;
        layoutParams.bottomMargin = mBannerBottomMargin == 0 ? mBannerMargin : mBannerBottomMargin;
        imageView.setLayoutParams(layoutParams);
        //设置图片点击事件
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setOnBannerItemListener can be called
                // before or after setUrls.
                if (mListener != null) {
                    mListener.onItemClicked(position);
                }
            }
        });
        //网络图片
        if (!TextUtils.isEmpty(data.getUrl())) {
            // A non-empty url is loaded with FitCenter; otherwise getResId is loaded with
            // CenterCrop. Both calls pass dip2px(10) and R.drawable.defult_banner to ImageLoader.
            ImageLoader.loadRoundImage(mContext, data.getUrl(), imageView, dip2px(10), new FitCenter(), R.drawable.defult_banner);
        } else {
            ImageLoader.loadRoundImage(mContext, data.getResId(), imageView, dip2px(10), new CenterCrop(), R.drawable.defult_banner);
        }
        return view;
    }

    /**
     * dip转pix
     */
    public int dip2px(float dpValue) {
        //获取密度
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel; for example,
        // at density 2.75, 10 dp gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Integer values matched against the bl_transformer attribute in setTransformer;
     * TRANSFORMER_NON_PAGE is the default when XML sets none.
     */
    public static class BannerTransformer {
        public static final int TRANSFORMER_NON_PAGE = 0x001;//默认动画效果
        public static final int TRANSFORMER_BOX = 0x002;
        public static final int TRANSFORMER_SCALE_IN = 0x003;
        public static final int TRANSFORMER_ROTATE_UP = 0x004;
        public static final int TRANSFORMER_ROTATE_DOWN = 0x005;
        public static final int TRANSFORMER_ROTATE_Y = 0x006;
        public static final int TRANSFORMER_ALPHA = 0x007;
        public static final int TRANSFORMER_CARD = 0x008;

    }

    /**
     * 定义轮播item的OnClick Listener
     */
    public interface OnBannerListener {
        void onItemClicked(int position);
    }

    /**
     * 设置轮播图点击事件
     */
    public void setOnBannerItemListener(OnBannerListener listener) {
        // May be null; clicks check for null and then do nothing.
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching removes every pending tick, so the handler stops moving a pager that is no
        // longer in a window.
        stopPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching resumes playback with the current mDuration.
        startPlay();
    }

    /**
     * 开始轮播(使用指定的轮播时间间隔)
     */
    public void startPlay(int duration) {
        // Clearing first means a new call never starts a second tick chain alongside an earlier
        // one.
        stopPlay();
        mDuration = duration;
        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mDuration);
    }

    /**
     * 开始轮播(使用当前的轮播时间间隔)
     */
    public void startPlay() {
        stopPlay();
        mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mDuration);
    }

    /**
     * 结束轮播
     */
    public void stopPlay() {
        // A null token removes every callback and message queued on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    private interface ShapeStyle {
        /**
         * 样式 ，OVAL:圆形(默认) ，RECT:矩形
         */
        int OVAl = 0, RECT = 1;
    }

    /**
     * 指示器位置 ，INNER:已经放在banner中了  OUTSIDE：放在banner的下面，默认是INNER
     */
    private interface Position {
        /**
         * INNER:已经放在banner中了  OUTSIDE：放在banner的下面
         */
        int INNER = 1, OUTSIDE = 0;
    }

    /**
     * 指示器的位置(默认是居中CENTER_BOTTOM)
     */
    private interface Gravity {
        //居中
        int CENTER_BOTTOM = 0;
        //靠左
        int LEFT_BOTTOM = 1;
        //居右
        int RIGHT_BOTTOM = 2;
        //居中
        int CENTER_TOP = 3;
        //靠左
        int LEFT_TOP = 4;
        //居右
        int RIGHT_TOP = 5;
    }
}
