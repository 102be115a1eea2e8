/*
 * Hosts a note-page editor on a DrawerView canvas. It rebuilds a page from a DecorationDto passed
 * in the intent, or from cache slot 3 when none is passed, and lets the user add images, text,
 * backgrounds, stickers and paint strokes picked in bottom panels. Presenter results arrive
 * through the MVP view callbacks, and panel fragments talk back through EventManager events
 * handled in onEventComing. These paths share mType, the static PaintLineConfig values and the
 * lazily loaded classify lists. Saving runs in a fixed order: saveItem uploads local bitmaps
 * first, the drawer renders a bitmap through onSave, SaveBitmapPresenter writes it, and
 * saveBitmapSuccess then saves directly or opens the commit dialog. A page with no server id is
 * written back to cache on destroy while mNeedCache is set.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.drawerlib.item.BaseSelectableItem;
import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.drawerlib.item.TextItem;
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.ImageUtil;
import com.cybetix.moduleutils.utils.JsonUtil;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.share.SocialShareManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.SaveBitmapContract;
import com.pellebex.common.mvp.presenter.SaveBitmapPresenter;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.entity.FontEntity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityNoteDrawerBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.model.dto.PaintDecoration;
import com.pellebex.designlevel.model.dto.PaintLineConfig;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.DownloadImageContract;
import com.pellebex.designlevel.mvp.contract.PaintMatterClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.contract.UploadDesignContract;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DownloadImagesPresenter;
import com.pellebex.designlevel.mvp.presenter.PaintMatterClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.mvp.presenter.UploadNotePresenter;
import com.pellebex.designlevel.ui.adapter.ISingleItem;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designlevel.ui.dialog.DrawerTipsDialog;
import com.pellebex.designlevel.ui.dialog.SaveNoteWorkDialog;
import com.pellebex.designlevel.ui.fragment.NoteBackgroundFragment;
import com.pellebex.designlevel.ui.fragment.NoteMatterFragment;
import com.pellebex.designlevel.ui.fragment.NotePaintFragment;
import com.pellebex.designlevel.ui.fragment.NoteTemplateFragment;
import com.pellebex.designlevel.ui.fragment.font.FontFragment;
import com.pellebex.designlevel.ui.fragment.paint.PaintPageColorFragment;
import com.pellebex.designlevel.widget.NoteTextItem;
import com.pellebex.designlevel.widget.PaintDecoratorItem;
import com.pellebex.designworks.mvp.contract.DeleteDecorationWorkContract;
import com.pellebex.designworks.mvp.presenter.DeleteDecorationWorkDetailPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Registered with ARouter under this path so it can also be opened by route. The activity acts as
 * the view for every presenter contract it lists, and each contract's callbacks are implemented
 * further down.
 */
@Route(path = "/design/NoteDrawerActivity")
public class NoteDrawerActivity extends BaseMvpActivity<ActivityNoteDrawerBinding>
                                    implements ClassifyContract.ClassifyView,
        DesignContract.DesignView,
        PaintMatterClassifyContract.PaintMatterView,
        DownloadImageContract.DownloadImageView,
        UploadDesignContract.UploadDesignView,
        SaveBitmapContract.SaveBitmapView,
        SaveClassifyContract.SaveClassifyView,
        SaveDesignWorkContract.SaveDesignWorkView,
        DeleteDecorationWorkContract.DeleteDecorationWorkView
{

    /**
     * Request code handed to PictureSelectorUtil.openAlbumNoCrop. onActivityResult handles it in
     * the same branch as SELECT_PIC_BY_TACK_PHOTO.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    /**
     * Static, so it is shared by all instances and keeps the value from the latest
     * initDrawerContent call. That call sets it true only when no decoration was passed and the
     * cache held no entities.
     */
    public static boolean mCreate;
    private static final int PHOTO_REQUEST_CUT = 3;
    /**
     * Category ids compared with each sub-classify cid in getDesignClassifySuccess. A match fills
     * the background list or one of the three matter lists.
     */
    private static final String CID_BACKGROUND = "292";
    private static final String CID_MATTER1 = "288";
    private static final String CID_MATTER2 = "298";
    private static final String CID_MATTER3 = "355";
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * Set when the user taps the background tab before classifies have loaded.
     * getDesignClassifySuccess then opens the panel once and clears the flag.
     */
    private boolean mShowBackground = false;
    /**
     * Same deferred-open role as mShowBackground, but for the matter tabs.
     */
    private boolean mShowTags = false;
    /**
     * Deferred-open flag for the paint panel. It also makes the paint-classify callbacks dismiss
     * the loading indicator only when the user is waiting for it.
     */
    private boolean mShowPaint = false;
    /**
     * Set at the end of initData. Until then, events that no branch of onEventComing matches are
     * dropped instead of going to dealFontAttrs.
     */
    private boolean mInit = false;
    /**
     * Null means not loaded yet, and the background tab checks for null to decide whether to
     * request classifies or show the panel.
     */
    private List<DesignClassifyDto> mBackgroundClassifies;
    private List<DesignClassifyDto> mMatterClassifies1;
    private List<DesignClassifyDto> mMatterClassifies2;
    private List<DesignClassifyDto> mMatterClassifies3;
    private List<DesignClassifyDto> mPaintClassifies;
    /**
     * The font and colour fragments live in separate containers. They are toggled with show/hide
     * and commitNow, so visibility changes take effect within the same call.
     */
    private Fragment mFontFragment;
    private Fragment mColorFragment;
    /**
     * Binds tabLayout to viewPager using the titles from mPageAdapter, and is detached in
     * onDestroy.
     */
    private TabLayoutMediator mMediator;
    /**
     * Backs the first pager, which is rebuilt for the paint, template and background panels.
     * mPageAdapter2 backs the matter pager and is filled only once.
     */
    private PagerAdapter2 mPageAdapter;
    private PagerAdapter2 mPageAdapter2;
    /**
     * Current tool mode, or -1 for none. The event handlers set 3 for shapes, 4 for line paint, 5
     * for pattern paint, 6 for paint decorations and 7 for tape, and both ITEM_COLOR routing and
     * onTouchEmpty branch on it.
     */
    private int mType;
    private DownloadImagesPresenter mDownloadImagesPresenter;
    private DesignPresenter mClassifyPresenter;
    private PaintMatterClassifyPresenter mPaintMatterClassifyPresenter;
    private UploadNotePresenter mUploadNotePresenter;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * Filled by getSaveClassifySuccess when no classify pick is pending. showTemplate returns
     * without doing anything while it is null.
     */
    private List<DesignWorkClassifyDto> mTemplates;
    /**
     * Chosen in DesignWorkClassifyDialog, and required before the commit dialog will save a new
     * work.
     */
    private DesignWorkClassifyDto mWorkClassifyDto;
    /**
     * Decoration passed in the intent. When it is non-null with a non-empty id, saves and deletes
     * go to that existing work instead of creating a new one.
     */
    private DecorationDto mDecoration;
    /**
     * Cached entities read from slot 3 when no decoration is passed. mCreate is true only when
     * this is empty.
     */
    private List<DecorationEntity> mEntities;
    /**
     * The font download in flight, if any. onBackPressed cancels it, and taskEnd clears it only
     * when it is still the same task.
     */
    private DownloadTask mDownloadTask;
    /**
     * Tells onDestroy whether to write the page to cache. Adding any item or background sets it,
     * while deleting, a successful save or switching to a template clears it.
     */
    private boolean mNeedCache;
    /**
     * Note-book id from the intent or from the commit dialog. It decides which account id a save
     * uses.
     */
    private String mNoteId;
    private String mCid;
    private DeleteDecorationWorkDetailPresenter mDeleteDecorationWorkDetailPresenter;
    /**
     * Current background decoration. getItems always puts it first when it is present.
     */
    private DecorationDto mBgDecoration;
    private boolean mFirstLoadBackground;
    /**
     * Marks that the next save-classify response answers the commit dialog's classify request
     * rather than the initData template request.
     */
    private boolean mSelectClassify;

    /**
     * Extras are read back in init under the same keys. The cid is stored in mCid.
     */
    public static void start(Context context, String cid, String noteId) {
        Intent intent = new Intent(context,NoteDrawerActivity.class);
        intent.putExtra("EXTRA_NOTE_ID",noteId);
        intent.putExtra("EXTRA_CID",cid);
        context.startActivity(intent);
    }

    /**
     * Starts without extras, so init reads nulls and initDrawerContent restores the page from
     * cache slot 3.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,NoteDrawerActivity.class));
    }

    /**
     * The cast selects the Parcelable overload of putExtra. init reads the value back with
     * getParcelableExtra.
     */
    public static void start(Context context, String noteId, DecorationDto decoration) {
        Intent intent = new Intent(context,NoteDrawerActivity.class);
        intent.putExtra("EXTRA_DECORATION",(Parcelable) decoration);
        intent.putExtra("EXTRA_NOTE_ID",noteId);
        context.startActivity(intent);
    }

    /**
     * Each presenter is kept in a field for direct calls and also added to the list supplied by
     * BaseMvpActivity. DesignPresenter serves both the classify and design contracts.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mClassifyPresenter = new DesignPresenter(this));
        presenterList.add(mPaintMatterClassifyPresenter = new PaintMatterClassifyPresenter(this));
        presenterList.add(mDownloadImagesPresenter = new DownloadImagesPresenter(this));
        presenterList.add(mUploadNotePresenter = new UploadNotePresenter(this));
        presenterList.add(mSaveBitmapPresenter = new SaveBitmapPresenter(this));
        presenterList.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
        presenterList.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        presenterList.add(mDeleteDecorationWorkDetailPresenter = new DeleteDecorationWorkDetailPresenter(this));
    }

    /**
     * The title bar is also passed to ImmersionBar.titleBarMarginTop in initView, so it is the
     * view pushed below the status bar.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clTitleBar;
    }

    @Override
    protected Class<ActivityNoteDrawerBinding> getBindingClass() {
        return ActivityNoteDrawerBinding.class;
    }

    /**
     * Extras are read before initFragment so that the fragments exist and the decoration is known
     * before later setup steps run.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
        mNoteId = getIntent().getStringExtra("EXTRA_NOTE_ID");
        mCid = getIntent().getStringExtra("EXTRA_CID");
        initFragment(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_drawer;
    }

    /**
     * Sets up the two pagers, the drawer height and the system bars, then schedules the first step
     * of the guide chain.
     */
    @Override
    protected void initView() {
        super.initView();
        initDrawConfig();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Keeps one neighbouring page alive on each side, so a panel fragment next to the current
        // page is not recreated when the user swipes back to it.
        mBinding.viewPager.setOffscreenPageLimit(1);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPageAdapter.getTitle(position));
            }
        });
        mMediator.attach();

        mPageAdapter2 = new PagerAdapter2(this);
        mBinding.viewPager2.setAdapter(mPageAdapter2);
        // tabLayout2 has no mediator, so page changes are mirrored to it by hand. The tab listener
        // below makes the reverse move.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.tabLayout2.selectTab(mBinding.tabLayout2.getTabAt(position));
            }
        });

        // The tabs use custom views from addTab, so their selected state is toggled here to keep
        // each tab's appearance in step with selection.
        mBinding.tabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.viewPager2.setCurrentItem(tab.getPosition());
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    customView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //计算绘制区域高度
        mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs once after the first layout, when the title bar has its final bottom position.
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, and mSetView guards again, so the drawer is
                // sized only once even if another layout pass is already queued.
                mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!mSetView) {
                    mSetView = true;

                    // Drawer height is the real screen height minus the title bar's bottom edge
                    // minus 60dp. For example, a 2400px screen with the title bar ending at 200px
                    // and a density of 3 gives 2400 - 200 - 180 = 2020px.
                    int height = mBinding.clTitleBar.getBottom();
                    QLog.e("TAG", "addOnGlobalLayoutListener   " + mBinding.clTitleBar.getMeasuredHeight() + "    " + mBinding.clTitleBar.getBottom() );
                    QLog.e("TAG", "addOnGlobalLayoutListener   " + UiUtils.getStatusBarHeight() + "     " + UiUtils.getScreenHeight());
                    int screenHeight = UiUtils.getRealScreenHeight();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.drawer.getLayoutParams();
                    layoutParams.height = screenHeight - height - UiUtils.dip2px(60);

                    mBinding.drawer.setLayoutParams(layoutParams);
                    // The same height is handed to the drawer as well as to its layout params, so
                    // its drawing area matches the view size.
                    mBinding.drawer.setFixHeight(layoutParams.height);
                    QLog.e("TAG", "addOnGlobalLayoutListener   " + layoutParams.height + "      " +  UiUtils.dip2px(60));

                    QLog.e("TAG", "addOnGlobalLayoutListener   " + UiUtils.getScreenRealSize().toString());
                }

            }
        });

        // Resets bar state, keeps the layout out of full screen, lets the keyboard resize content,
        // and uses dark status bar icons. The title bar gets a top margin equal to the status bar
        // height.
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        immersionBar.init();

        // Starts the guide chain on the paint tab. Each step's click handler then opens the next
        // step.
        showGuide(22112711, mBinding.tvPaint);
    }

    /**
     * Waits one second on the first view's message queue so the target views are laid out before
     * their positions are read. views must hold at least one view, and a key with no matching case
     * does nothing. The chain goes paint tab, then tags tab, then confirm button.
     */
    private void showGuide(int type, View... views) {
        views[0].postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 22112711:
                        showGuide22112711(views);
                        break;
                    case 22112712:
                        showGuide22112712(views);
                        break;
                    case 22112713:
                        showGuide22112713(views);
                        break;
                }
            }
        }, 1000);

    }

    //画笔引导
    private void showGuide22112711(View... views) {
        // The guide is drawn only while CacheHelper.getGuide22112711 returns true. Its click
        // handler calls the matching setter before moving on, so the flag and the next step change
        // together.
        if (!CacheHelper.getGuide22112711()) {
            return;
        }
        //关闭遮罩
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true).
                addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).
                setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        CacheHelper.setGuide22112711();
                        showGuide(22112712, mBinding.tvTags);
                    }
                }).
                setBackgroundAlpha(200).
                createGuide();


        //第一遍指引
        int[] location = new int[2];
        // Measured size and window location of the target view anchor every rectangle below, all
        // in window pixels.
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);
        // This builder marks the focus area around the target view. The arguments and radius
        // follow GuideView's Builder and are kept as in the other two steps.
        GuideView.Guide.Builder guideBuilder1 = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(10));

        // The focus box is a square with side equal to the view height, centred horizontally on
        // the view. For a view at x=100 with width 120 and height 80, l = 100 + 60 - 40 = 120 and
        // r = 200.
        int l = (int) (location[0] + width / 2f - height / 2f);
        int r = l + height;
        int t = location[1];
        int b = t + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + l + "  " + t + "  " + r + "  " + b);
        guideBuilder1.addRectF(l, t, r, b);

        //触屏点击
        Bitmap borderGuideBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701101);
        int borderGuideBitmapWidth = borderGuideBitmap.getWidth();
        int borderGuideBitmapHeight = borderGuideBitmap.getHeight();
        // Centres the border bitmap on the target's centre. Integer division here can shift it by
        // one pixel compared with the float maths above.
        l = location[0] + width / 2 - borderGuideBitmapWidth / 2;
        r = l + borderGuideBitmapWidth;
        t = location[1] + height / 2 - borderGuideBitmapHeight / 2;
        b = t + borderGuideBitmap.getHeight();

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(borderGuideBitmap)
                .createGuide();

        //点这里部分
        Bitmap iconGuideBgBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701102);
        int iconGuideBgWidth = iconGuideBgBitmap.getWidth();
        int iconGuideBgHeight = iconGuideBgBitmap.getHeight();

        // Places the pointer bitmap so its right edge sits 20px right of the border's centre. Its
        // bottom overlaps the border's top by 10px. With a border from 100 to 200 and a 60px-wide
        // icon, l = 150 - 60 + 20 = 110.
        l = (int) ((l + (r - l) / 2f) - iconGuideBgWidth + 20);
        r = l + iconGuideBgWidth;
        t = t - iconGuideBgHeight + 10;
        b = t + iconGuideBgHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide iconGuideBg = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(iconGuideBgBitmap)
                .createGuide();

        Bitmap guideLabelBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701103);
        int guideLabelWidth = guideLabelBitmap.getWidth();
        int guideLabelHeight = guideLabelBitmap.getHeight();

        // The label goes to the left of the pointer with a 20px gap and is raised 28dp above the
        // pointer's top, using the pointer's l and t computed just before.
        l = l - guideLabelWidth - 20;
        r = l + guideLabelWidth;
        t = t - UiUtils.dip2px(28f);
        b = t + guideLabelHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide guideLabel = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(guideLabelBitmap)
                .createGuide();

        // reset drops the guides of the previous step, so only this step's mask, focus, border,
        // pointer and label are shown.
        mBinding.guideView
                .reset()
                .addGuide(guide)
                .addGuide(guideBuilder1.createGuide())
                .addGuide(borderGuide)
                .addGuide(iconGuideBg)
                .addGuide(guideLabel)
        ;
    }

    /**
     * Last step of the chain, anchored on the confirm button. Its click handler clears the guide
     * view instead of moving to another step.
     */
    private void showGuide22112713(View... views) {
        if (!CacheHelper.getGuide22112713()) {
            return;
        }
        //关闭遮罩
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true).
                addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).
                setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        mBinding.guideView.clearGuide();
                        CacheHelper.setGuide22112713();
                    }
                }).
                setBackgroundAlpha(200).
                createGuide();


        //第一遍指引
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);
        GuideView.Guide.Builder guideBuilder1 = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(100));

        int l = (int) (location[0] + width / 2f - height / 2f);
        int r = l + height;
        int t = location[1];
        int b = t + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + l + "  " + t + "  " + r + "  " + b);
        guideBuilder1.addRectF(l, t, r, b);

        //触屏点击
        Bitmap borderGuideBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701301);
        int borderGuideBitmapWidth = borderGuideBitmap.getWidth();
        int borderGuideBitmapHeight = borderGuideBitmap.getHeight();
        l = location[0] + width / 2 - borderGuideBitmapWidth / 2;
        r = l + borderGuideBitmapWidth;
        t = location[1] + height / 2 - borderGuideBitmapHeight / 2;
        b = t + borderGuideBitmap.getHeight();

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(borderGuideBitmap)
                .createGuide();

        //点这里部分
        Bitmap iconGuideBgBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701302);
        int iconGuideBgWidth = iconGuideBgBitmap.getWidth();
        int iconGuideBgHeight = iconGuideBgBitmap.getHeight();

        // The horizontal placement matches the other steps. Vertically, the pointer is placed 20px
        // below the border instead of above it.
        l = (int) ((l + (r - l) / 2f) - iconGuideBgWidth + 20);
        r = l + iconGuideBgWidth;
        t = b + 20;
        b = t + iconGuideBgHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide iconGuideBg = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(iconGuideBgBitmap)
                .createGuide();

        Bitmap guideLabelBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701303);
        int guideLabelWidth = guideLabelBitmap.getWidth();
        int guideLabelHeight = guideLabelBitmap.getHeight();

        // The label is centred on the screen width and placed 20px below the pointer, using the b
        // just computed for the pointer.
        l = (int) ((UiUtils.getScreenWidth() - guideLabelWidth) / 2f);
        r = l + guideLabelWidth;
        t = b + 20;
        b = t + guideLabelHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide guideLabel = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(guideLabelBitmap)
                .createGuide();

        mBinding.guideView
                .reset()
                .addGuide(guide)
                .addGuide(guideBuilder1.createGuide())
                .addGuide(borderGuide)
                .addGuide(iconGuideBg)
                .addGuide(guideLabel)
        ;
    }

    /**
     * Middle step, anchored on the tags tab. Its layout follows the first step with its own
     * bitmaps, and its click moves on to the confirm-button step.
     */
    private void showGuide22112712(View... views) {
        if (!CacheHelper.getGuide22112712()) {
            return;
        }
        //关闭遮罩
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true).
                addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).
                setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        CacheHelper.setGuide22112712();
                        showGuide(22112713, mBinding.ivConfirm);
                    }
                }).
                setBackgroundAlpha(200).
                createGuide();


        //第一遍指引
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);
        GuideView.Guide.Builder guideBuilder1 = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(10));

        int l = (int) (location[0] + width / 2f - height / 2f);
        int r = l + height;
        int t = location[1];
        int b = t + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + l + "  " + t + "  " + r + "  " + b);
        guideBuilder1.addRectF(l, t, r, b);

        //触屏点击
        Bitmap borderGuideBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701201);
        int borderGuideBitmapWidth = borderGuideBitmap.getWidth();
        int borderGuideBitmapHeight = borderGuideBitmap.getHeight();
        l = location[0] + width / 2 - borderGuideBitmapWidth / 2;
        r = l + borderGuideBitmapWidth;
        t = location[1] + height / 2 - borderGuideBitmapHeight / 2;
        b = t + borderGuideBitmap.getHeight();

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(borderGuideBitmap)
                .createGuide();

        //点这里部分
        Bitmap iconGuideBgBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701202);
        int iconGuideBgWidth = iconGuideBgBitmap.getWidth();
        int iconGuideBgHeight = iconGuideBgBitmap.getHeight();

        l = (int) ((l + (r - l) / 2f) - iconGuideBgWidth + 20);
        r = l + iconGuideBgWidth;
        t = t - iconGuideBgHeight + 10;
        b = t + iconGuideBgHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide iconGuideBg = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(iconGuideBgBitmap)
                .createGuide();

        Bitmap guideLabelBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_guide_112701203);
        int guideLabelWidth = guideLabelBitmap.getWidth();
        int guideLabelHeight = guideLabelBitmap.getHeight();

        l = l - guideLabelWidth - 20;
        r = l + guideLabelWidth;
        t = t - UiUtils.dip2px(28f);
        b = t + guideLabelHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + l + "  " + t + "  " + r + "  " + b);

        GuideView.Guide guideLabel = new GuideView.Guide.Builder(false, false)
                .setRectF(l, t, r, b)
                .setBitmap(guideLabelBitmap)
                .createGuide();

        mBinding.guideView
                .reset()
                .addGuide(guide)
                .addGuide(guideBuilder1.createGuide())
                .addGuide(borderGuide)
                .addGuide(iconGuideBg)
                .addGuide(guideLabel)
        ;
    }

    /**
     * Inflates a custom tab view without a parent and starts it unselected. The tabLayout2
     * listener flips its selected state afterwards.
     */
    private void addTab(String title, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_note_drawer, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        view.setSelected(false);
        mBinding.tabLayout2.addTab(mBinding.tabLayout2.newTab().setCustomView(view));

    }

    /**
     * Set by the global-layout listener so the drawer is sized only once.
     */
    private boolean mSetView = false;

    /**
     * getItems reads the drawer's items, so the cache write must come before drawer.release.
     * Caching happens only for a page with no server id while mNeedCache is set.
     */
    @Override
    protected void onDestroy() {
        if (mMediator != null) {
            mMediator.detach();
        }

        if ((mDecoration == null || TextUtils.isEmpty(mDecoration.getId())) && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(3, getItems());
        }

        mBinding.drawer.release();
        // Cancels the DownloadUtil tasks tied to this context, so a late bitmap callback does not
        // reach a released drawer.
        DownloadUtil.instance().cancelTask(mContext);
        super.onDestroy();

    }

    /**
     * Masks off the alpha byte and formats the rest as six upper-case hex digits. For example,
     * 0xFF112233 gives "#112233" and Color.RED gives "#FF0000".
     */
    public static String int2Hex(int color){
        return  String.format("#%06X", (0xFFFFFF & color));
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Setting a listener makes the container clickable, so taps inside it are consumed instead
        // of passing to views behind it. flFontContainer below works the same way.
        mBinding.flPaintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mBinding.flFontContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Finishing runs onDestroy, which may write the page to cache.
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.ivSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        // Starts the save chain: upload local images, render the bitmap, then store the work.
        mBinding.ivConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                saveItem();
            }
        });
        // After undo, the paint state goes back to defaults. setPaintConfig enables drawing, so
        // setDrawEnable(false) has to come after it. ITEM_SELECTED is posted without data so
        // listeners drop any previous selection.
        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.drawer.undo();
                PaintLineConfig.reset();
                mType = -1;
                setPaintConfig();
                mBinding.drawer.setDrawEnable(false);
                showColor(mType,true);
                showSelector2(false);
                showSelector1(false);
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
        // Runs the same reset as undo, but after drawer.clear() instead of drawer.undo().
        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.drawer.clear();
                PaintLineConfig.reset();
                mType = -1;
                setPaintConfig();
                mBinding.drawer.setDrawEnable(false);
                showColor(mType,true);
                showSelector2(false);
                showSelector1(false);
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        // On confirm, caching is turned off and slot 3 removed, so onDestroy writes nothing back.
        // A page with no server id just finishes, while a saved work is deleted through the
        // presenter and finishes in deleteDecorationWorkSuccess.
        mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "确定删除这个手帐页吗", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        mBinding.drawer.clear();
                        mNeedCache = false;
                        mSaveDesignWorkPresenter.removeCache(3);
                        if (mDecoration == null || TextUtils.isEmpty(mDecoration.getId())) {
                            finish();
                            return;
                        }
                        mDeleteDecorationWorkDetailPresenter.deleteDecorationWork(mDecoration.getId());
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {

                    }
                });
            }
        });

        // Opens the album for a sticker image. The pick comes back in onActivityResult with
        // mIsBackground set to false.
        mBinding.tvImage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                selectImage(false);
            }
        });
        mBinding.tvTemplate.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                hideAll();
                showTemplate();
            }
        });
        // On first use, the classifies are requested and the panel opens in
        // getDesignClassifySuccess. Later taps reuse the stored list.
        mBinding.tvBackground.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                hideAll();
                if (mBackgroundClassifies == null) {
                    mShowBackground = true;
                    showLoading();
                    mClassifyPresenter.getDesignClassify(false, true);
                } else {
                    showBackground();
                }
            }
        });
        // Closes both selectors and the colour panel, then shows the font panel. mType is reset so
        // colour events stop going to a paint tool.
        mBinding.tvText.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showSelector2(false);
                mType = -1;
                showColor(-1,true);
                showSelector1(false);

                showFont(true);
            }
        });
        mBinding.clMatter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                hideAll();
                showSelector2(false);
            }
        });
        // Paint classifies are also requested in initData. If that response has already arrived,
        // the panel opens at once without a new request.
        mBinding.tvPaint.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                hideAll();
                if (mPaintClassifies == null) {
                    mShowPaint = true;
                    showLoading();
                    mPaintMatterClassifyPresenter.getPaintMatterClassify();
                } else {
                    showPaint();
                }

            }
        });
        // Uses the same classify request as the background tab, because one response fills both
        // the background and the matter lists.
        mBinding.tvTags.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                hideAll();
                if (mMatterClassifies1 == null) {
                    mShowTags = true;
                    showLoading();
                    mClassifyPresenter.getDesignClassify(false, true);
                } else {
                    showTags();
                }

            }
        });
        mBinding.ivArrowUp.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showSelector1(false);
            }
        });
        mBinding.ivArrowUp2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showSelector2(false);
            }
        });

        // Bridges drawer callbacks into the panels and the save flow.
        mBinding.drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onSave(DrawerView drawerView, Bitmap bitmap) {
                super.onSave(drawerView, bitmap);
                // This is where the rendered page enters the save flow. The result comes back in
                // saveBitmapSuccess or saveBitmapError.
                mSaveBitmapPresenter.saveBitmap(bitmap,mContext);
            }

            @Override
            public void onBackgroundChanged(DrawerView drawerView) {
                super.onBackgroundChanged(drawerView);
            }

            // Tapping empty canvas closes the selectors and font panel and clears selection
            // listeners. For line, paint-decoration and tape modes (4, 6, 7), the colour panel is
            // shown with hide off before mType resets. Other modes hide it.
            @Override
            public void onTouchEmpty() {
                super.onTouchEmpty();
                EventManager.post(new Event("ITEM_SELECTED"));
                showSelector1(false);
                showSelector2(false);
                showFont(false);
                if (mType == 4 || mType == 6 || mType == 7) {
                    showColor(mType,false);
                    mType = -1;
                } else {
                    showColor(-1,true);
                }
            }

            // The colour panel is hidden while a stroke is drawn. onDrawUp hides it again and ends
            // the tool mode.
            @Override
            public void onDrawDown() {
                super.onDrawDown();
                showColor(-1,false);
            }

            @Override
            public void onDrawUp() {
                super.onDrawUp();
                mType = -1;
                showColor(mType, true);
            }

            // A finished paint stroke comes back as a bitmap. It is saved under a
            // millisecond-timestamp name in the app cache and added as a local image item at the
            // stroke's position. setPaintConfig then re-enables drawing for the next stroke.
            @Override
            public void onCreatedPaintBitmap(Bitmap bitmap, float left, float top) {
                showColor(mType, false);
                String fileName = System.currentTimeMillis() + ".png";
                String cache = FileManager.getInstance().getFileConfig().getAppCache("note",fileName);
                if (ImageUtil.saveBitmap(bitmap, cache)) {
                    QLog.e("TAG","选择图片：" + cache);
                    DecorationDto decorationDto = new DecorationDto();
                    decorationDto.setImgurl(cache);
                    decorationDto.setLeft(left);
                    decorationDto.setTop(top);
                    decorationDto.setScale(1f);
                    decorationDto.setTitle(fileName);
                    addImageItemByLocal(decorationDto);
                }
                setPaintConfig();
            }
        });


        mBinding.clSelector.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showSelector1(false);
            }
        });
    }

    /**
     * The flag survives until onActivityResult, which decides between background and sticker and
     * then resets it.
     */
    public void selectImage(boolean isBackground) {
        mIsBackground = isBackground;
        hideAll();
        PictureSelectorUtil.openAlbumNoCrop(mActivity, SELECT_PIC_BY_PICK_PHOTO);
    }

    private boolean mIsBackground;

    /**
     * Closes every bottom panel and leaves tool mode. The tab buttons call it before opening their
     * own panel.
     */
    private void hideAll() {
        showSelector1(false);
        showSelector2(false);
        mType = -1;
        showColor(-1,true);
        showFont(false);
    }

    /**
     * A type of -1 only hides the container. Any other type posts SHOW_COLOR with {type, -1 when
     * hide is true, else 0} and shows the colour fragment in place of the font fragment. For
     * example, showColor(4, false) posts {4, 0}. The hide flag goes only into the event.
     */
    private void showColor(int type,boolean hide) {
        if (type == -1) {
            mBinding.flPaintContainer.setVisibility(View.GONE);
        } else {
            //showTabColor
            EventManager.post(new Event("SHOW_COLOR", new int[]{type, hide ? -1 : 0}));
            mBinding.flPaintContainer.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .hide(mFontFragment)
                    .show(mColorFragment)
                    .commitNow();
        }

    }

    /**
     * Items whose data already has a mid are skipped. Only BitmapItems without a mid need
     * uploading. With none, the drawer renders at once. Otherwise uploadDesignSuccess(List)
     * triggers the render once uploads finish. Every item's data must be a DecorationDto for the
     * cast.
     */
    private void saveItem() {
        List<IBaseItem> allItems = mBinding.drawer.getAllItems();
        List<BitmapItem> list = new ArrayList<>();
        for (IBaseItem item : allItems) {
            QLog.e("TAG", "上传前数据：   " + item.getData());
            if (!TextUtils.isEmpty(((DecorationDto)item.getData()).getMid())) {
                continue;
            }
            if (item instanceof BitmapItem) {
                list.add((BitmapItem) item);
            }
        }
        //这里需要优先上传图片
        if (list.isEmpty()) {
            mBinding.drawer.save();
        }else{
            mUploadNotePresenter.upload(list);
        }
    }

    /**
     * Builds the saved list in drawer order, with the background first. PaintDecoration entries
     * are marked as note items on their existing objects, so the drawer's data changes too.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> allItems = mBinding.drawer.getAllItems();
        List<DecorationDto> mItems = new ArrayList<>();
        if (mBgDecoration != null) {
            mItems.add(mBgDecoration);
        }
        for (IBaseItem item : allItems) {
            DecorationDto decorationDto = (DecorationDto) item.getData();
            if (decorationDto instanceof PaintDecoration) {
                decorationDto.setNote(true);
            }
            mItems.add(decorationDto);
        }
        return mItems;
    }

    /**
     * A new work goes through the commit dialog to collect classify, note book and name. An
     * existing work is saved straight away with its own cid, title and description. Its account id
     * is mNoteId when set, otherwise the decoration's account id.
     */
    @Override
    public void saveBitmapSuccess(File file) {
        dismissLoading();
        if (mDecoration == null || TextUtils.isEmpty(mDecoration.getId())) {
            showCommitDialog(file);
            return;
        }
        showLoading();
        mSaveDesignWorkPresenter.saveDesignWithAccount(mDecoration.getCid(), mDecoration.getTitle()
                , file, mDecoration.getDescrip(), mDecoration.getId(), getItems(), false,
                TextUtils.isEmpty(mNoteId) ? mDecoration.getAccount_id() : mNoteId
        );
    }

    @Override
    public void saveBitmapError(String error) {
        showErrorToast(error);
        dismissLoading();
    }

    /**
     * The dialog is in edit mode when a note-book id is already known. Its classify request is
     * answered through getSaveClassifySuccess.
     */
    private void showCommitDialog(File file) {
        SaveNoteWorkDialog dialog = new SaveNoteWorkDialog();
        dialog.setSelectClassify(true);
        dialog.setBackgroundType(false);
        dialog.setEdit(!TextUtils.isEmpty(mNoteId));

        dialog.setOnSaveDecorationWorkListener(new SaveNoteWorkDialog.OnSaveDecorationWorkListener() {
            @Override
            public void onSave(String noteId, String name, String description) {
                // Both a classify and a note-book id, either from the dialog or from mNoteId, are
                // needed. Otherwise a toast is shown and the dialog's save is refused.
                if (mWorkClassifyDto == null) {
                    showErrorToast("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(noteId) && TextUtils.isEmpty(mNoteId)) {
                    showErrorToast("请选择手帐本");
                    return;
                }
                if (!TextUtils.isEmpty(noteId)) mNoteId = noteId;
                showLoading();
                // After the checks and the assignment above, mNoteId is non-empty, so the last
                // argument resolves to mNoteId. The id argument is empty for a page without a
                // decoration.
                mSaveDesignWorkPresenter.saveDesignWithAccount(mWorkClassifyDto.getCid(), name
                        , file, description, mDecoration == null ? "" : mDecoration.getId(), getItems(), false,
                        TextUtils.isEmpty(mNoteId) ? noteId : mNoteId
                );
            }

            @Override
            public void onSelectClassify() {
                // The flag routes the next save-classify response to the classify picker instead
                // of overwriting mTemplates.
                mSelectClassify = true;
                showLoading();
                mSaveClassifyPresenter.getSaveClassify(true);
            }

            @Override
            public void onSelectBackgroundType() {
                super.onSelectBackgroundType();
            }
        });
        dialog.show(getSupportFragmentManager());

    }

    /**
     * The first selector and the matter panel never show together, because the matter panel is
     * always hidden here. Showing either selector also ends any tool mode.
     */
    private void showSelector1(boolean show) {
        mBinding.clSelector.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.clMatter.setVisibility(View.GONE);
        if (show) {
            mType = -1;
        }

    }

    private void showSelector2(boolean show) {
        mBinding.clSelector.setVisibility(View.GONE);
        mBinding.clMatter.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            mType = -1;
        }

    }

    /**
     * Rebuilds the first pager with one NotePaintFragment per paint classify. The VIP flag is true
     * only for a non-VIP user on a VIP classify, so a VIP user sees false everywhere.
     */
    private void showPaint() {
        mPageAdapter.clear();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (DesignClassifyDto paintClassify : mPaintClassifies) {
            String cid = paintClassify.getCid();
            boolean vip = false;
            if (!AccountInfoManager.getInstance().isVip() && paintClassify.ifVip()) {
                vip = true;
            }
            fragments.add(NotePaintFragment.getInstance(cid, vip));
            titles.add(paintClassify.getName());
        }
        mPageAdapter.setPages(fragments, titles);
        showSelector1(true);
    }

    /**
     * Does nothing until templates have loaded. The pages are replaced after the selector is
     * shown.
     */
    private void showTemplate() {
        if (mTemplates == null) {
            return;
        }
        mPageAdapter.clear();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (DesignWorkClassifyDto templateClassify : mTemplates) {
            fragments.add(NoteTemplateFragment.getInstance(templateClassify.getCid()));
            titles.add(templateClassify.getName());

        }
        showSelector1(true);
        mPageAdapter.setPages(fragments, titles);

    }

    /**
     * The matter pager is built only once, with the item count as the guard, since its three lists
     * do not change afterwards. Tabs are added by hand because tabLayout2 has no mediator, and
     * swiping is off so only tab taps change the page.
     */
    private void showTags() {
        if (mPageAdapter2.getItemCount() <= 0) {
            List<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            fragments.add(NoteMatterFragment.getInstance(mMatterClassifies1));
            fragments.add(NoteMatterFragment.getInstance(mMatterClassifies2));
            fragments.add(NoteMatterFragment.getInstance(mMatterClassifies3));
            titles.add("少女心");
            titles.add("古风");
            titles.add("手帐主题");
            mBinding.tabLayout2.removeAllTabs();
            addTab(titles.get(0), 0);
            addTab(titles.get(1), 1);
            addTab(titles.get(2), 2);
            mPageAdapter2.setPages(fragments, titles);
            mBinding.viewPager2.setUserInputEnabled(false);
        }
        showSelector2(true);
    }

    /**
     * Shows the selector directly rather than through showSelector1. mType is left as is, and the
     * arrow matching the first selector is shown.
     */
    private void showBackground() {
        mPageAdapter.clear();
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (DesignClassifyDto backgroundClassify : mBackgroundClassifies) {
            fragments.add(NoteBackgroundFragment.getInstance(backgroundClassify.getCid()));
            titles.add(backgroundClassify.getName());

        }

        mPageAdapter.setPages(fragments, titles);

        mBinding.ivArrowUp.setVisibility(View.VISIBLE);
        mBinding.ivArrowUp2.setVisibility(View.GONE);
        mBinding.clSelector.setVisibility(View.VISIBLE);
    }

    /**
     * These are static DrawerConfig fields, so they apply to every drawer created after this call.
     * Both the move-to-top and move-to-bottom controls use the same drawable.
     */
    private void initDrawConfig() {
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_drawer_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_drawer_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_drawer_move_pre_layer;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_drawer_move_pre_layer;
        DrawerConfig.sDefaultCopyResId = R.drawable.ic_drawer_copy;
        DrawerConfig.sDefaultRotateResId = R.drawable.ic_drawer_rotate;
        DrawerConfig.sDefaultLockedResId = R.drawable.ic_drawer_locked;
        DrawerConfig.sDefaultUnlockResId = R.drawable.ic_drawer_unlock;
        DrawerConfig.sDefaultScale = 0.4f;
    }


    /**
     * Starts all three classify requests up front. The save-classify request runs with
     * mSelectClassify false, so it only fills mTemplates. mInit is set after the page is restored.
     */
    @Override
    protected void initData() {
        super.initData();
        mSaveClassifyPresenter.getSaveClassify(true);
        mPaintMatterClassifyPresenter.getPaintMatterClassify();
        mClassifyPresenter.getDesignClassify(false, true);

        initDrawerContent();
        mInit = true;
    }

    /**
     * Rebuilds the canvas either from the passed decoration's four lists or from cache slot 3. In
     * each list, backgrounds without a mid load from disk and those with one are downloaded. Text
     * becomes a text item, and everything else is downloaded and restored at its saved layer.
     */
    private void initDrawerContent() {
        QLog.e("TAG","initDrawerContent:" + JsonUtil.toJson(mDecoration));
        if (mDecoration != null) {
        // Entries in this list are marked as note uploads before being placed. The next list marks
        // its entries as note items instead.
        List<DecorationDto> accaddr = mDecoration.getAccaddr();
        if (accaddr != null) {
            for (DecorationDto decorationDto : accaddr) {
                decorationDto.setNoteUpload(true);
                if (decorationDto.isBackground()) {
                    if (TextUtils.isEmpty(decorationDto.getMid())) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        changeBackground(decorationDto,mFirstLoadBackground);
                    }
                } else if (decorationDto.isText()) {
                    addTextItem(decorationDto, true);
                } else {
                    addImageItemByServer(true, decorationDto);
                }
            }
        }

        List<DecorationDto> aaddr = mDecoration.getAaddr();
        if (aaddr != null) {
            for (DecorationDto decorationDto : aaddr) {
                decorationDto.setNote(true);
                if (decorationDto.isBackground()) {
                    if (TextUtils.isEmpty(decorationDto.getMid())) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        changeBackground(decorationDto,mFirstLoadBackground);
                    }
                } else if (decorationDto.isText()) {
                    addTextItem(decorationDto, true);
                } else {
                    addImageItemByServer(true, decorationDto);
                }
            }
        }
        List<DecorationDto> maddr = mDecoration.getMaddr();
        if (maddr != null) {
            for (DecorationDto decorationDto : maddr) {
                if (decorationDto.isBackground()) {
                    if (TextUtils.isEmpty(decorationDto.getMid())) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        changeBackground(decorationDto,mFirstLoadBackground);
                    }
                } else if (decorationDto.isText()) {
                    addTextItem(decorationDto, true);
                } else {
                    addImageItemByServer(true, decorationDto);
                }
            }
        }
        List<DecorationDto> addr = mDecoration.getAddr();
        if (addr != null) {
            for (DecorationDto decorationDto : addr) {
                if (decorationDto.isBackground()) {
                    if (TextUtils.isEmpty(decorationDto.getMid())) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        changeBackground(decorationDto,mFirstLoadBackground);
                    }
                } else if (decorationDto.isText()) {
                    addTextItem(decorationDto, true);
                } else {
                    addImageItemByServer(true, decorationDto);
                }
            }
        }
        } else {
            // In the cache branch, images without a mid are decoded from local files instead of
            // downloaded. The branch also sets mNeedCache so an untouched restored page is written
            // back on destroy.
            mEntities = mSaveDesignWorkPresenter.getCache(3);
            for (DecorationEntity entity : mEntities) {
                DecorationDto decorationDto = new DecorationDto(entity);
                if (decorationDto.isBackground()) {
                    if (TextUtils.isEmpty(decorationDto.getMid())) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        changeBackground(decorationDto,mFirstLoadBackground);
                    }
                } else if (decorationDto.isText()) {
                    addTextItem(decorationDto, true);
                } else if(TextUtils.isEmpty(decorationDto.getMid())) {
                    addImageItemByLocal(decorationDto);
                } else {
                    addImageItemByServer(true, decorationDto);
                }
            }
            mNeedCache = true;
        }
        // True only for a fresh page: no decoration was passed and the cache held nothing.
        mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
        // The tips dialog appears only for new pages, and only while CacheHelper.isFirstInDesign
        // returns true.
        if (mDecoration == null && CacheHelper.isFirstInDesign()) {
            DrawerTipsDialog dialog = new DrawerTipsDialog();
            dialog.setType(3);
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Matches only exact lower- or upper-case extensions. For example, "a.png" and "a.JPG" pass,
     * while "a.Png" and "a.jpeg" do not.
     */
    private boolean checkFile(File file) {
        return file != null && (file.getAbsolutePath().endsWith(".png")
                || file.getAbsolutePath().endsWith(".PNG")
                || file.getAbsolutePath().endsWith(".jpg")
                || file.getAbsolutePath().endsWith(".JPG"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every result is passed to SocialShareManager before the result-code check, so cancelled
        // results still reach it.
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PIC_BY_TACK_PHOTO:
            case SELECT_PIC_BY_PICK_PHOTO:
                // Only the first selected path is used. A picked image becomes either the
                // background or a sticker, depending on mIsBackground.
                List<String> paths = PictureSelectorUtil.getPaths(data);
                if (paths.isEmpty()) {
                    showErrorToast("选择图片失败");
                    break;
                }
                if (!TextUtils.isEmpty(paths.get(0))) {
                    QLog.e("TAG","选择图片：" + paths.get(0));

                    DecorationDto decorationDto = new DecorationDto();
                    decorationDto.setImgurl(paths.get(0));
                    decorationDto.setTitle(new File(paths.get(0)).getName());
                    decorationDto.setBackground(mIsBackground);
                    if (mIsBackground) {
                        loadBackgroundByLocal(decorationDto);
                    } else {
                        addImageItemByLocal(decorationDto);
                    }
                    mIsBackground = false;
                } else {
                    showErrorToast("选择图片失败");
                }
                break;

        }
    }

    /**
     * Each added fragment is stored under its simple class name. initFragment looks fragments up
     * by the same key on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager manager = getSupportFragmentManager();
        if (mColorFragment != null && mColorFragment.isAdded()) {
            manager.putFragment(outState, mColorFragment.getClass().getSimpleName(), mColorFragment);
        }
        if (mFontFragment != null && mFontFragment.isAdded()) {
            manager.putFragment(outState, mFontFragment.getClass().getSimpleName(), mFontFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles the events posted by the panel fragments and by this activity. Any key not matched
     * here goes to dealFontAttrs once mInit is set.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // A new text item is not added while a text item is selected.
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            if (mBinding.drawer.getSelectedItem() instanceof TextItem) {
                return;
            }
            addTextItem((DecorationDto) event.getData(), false);
            showFont(true);
            KeyboardSoftUtils.hideSoftInput(mBinding.flFontContainer);
        } else if ("HIDE_FONT".equals(event.getKey())) {
            showFont(false);
        } else if ("RESET_PAINT".equals(event.getKey())) {
            PaintLineConfig.reset();
            mType = -1;
            setPaintConfig();
            mBinding.drawer.setDrawEnable(false);
            showColor(mType,true);
            showSelector2(false);
            showSelector1(false);
            List<IBaseItem> allItems = mBinding.drawer.getAllItems();
            Collections.sort(allItems, new Comparator<IBaseItem>() {
                @Override
                public int compare(IBaseItem o1, IBaseItem o2) {
                    return o2.getLayer()-o1.getLayer();
                }
            });
            if (!allItems.isEmpty()) {
                mBinding.drawer.refreshSelectedItem((IBaseSelectableItem) allItems.get(0));
            }
        } else if ("ITEM_ALPHA".equals(event.getKey())) {
            int value = (int) event.getData();
            IBaseSelectableItem selectedItem = mBinding.drawer.getSelectedItem();
            if (selectedItem instanceof BitmapItem) {
                ((BitmapItem)selectedItem).setAlpha(value);
            }
        } else if ("ITEM_CURVE".equals(event.getKey())) {
            PaintLineConfig.curve = (boolean) event.getData();
            setPaintConfig();
        } else if ("ITEM_SIZE".equals(event.getKey())) {
            PaintLineConfig.size = (int) event.getData();
            setPaintConfig();
        } else if ("ITEM_COLOR_TYPE".equals(event.getKey())) {
            PaintLineConfig.color_type = (int) event.getData();
            setPaintConfig();
        } else if ("ITEM_BORDER".equals(event.getKey())) {
            PaintLineConfig.borderEnable = (boolean)event.getData();
            setPaintConfig();

        } else if ("ITEM_COLOR".equals(event.getKey())) {
            // The colour goes where the current mode needs it. In line mode (4) it sets the border
            // colour when color_type is 2, otherwise the stroke colour. In pattern mode (5) it
            // sets the stroke colour. Otherwise it recolours a colour-editable bitmap item and
            // stores the colour in its data, or else drops the selection and enables drawing.
            String colorStr = (String) event.getData();
            if (mType == 4) {
                if (PaintLineConfig.color_type == 2) {
                    PaintLineConfig.borderColor = colorStr;
                } else {
                    PaintLineConfig.color = colorStr;
                }
                setPaintConfig();
            } else if (mType == 5) {
                PaintLineConfig.color = colorStr;
                setPaintConfig();
            } else {
                IBaseSelectableItem item = mBinding.drawer.getOperateItem();

                if (item != null && item instanceof BitmapItem) {
                    BitmapItem decoratorItem = (BitmapItem) item;
                    if (decoratorItem.isColorEditEnable()) {
                        decoratorItem.setColor(colorStr);
                        ((DecorationDto)item.getData()).setTextColor(colorStr);
                        return;
                    }
                }
                mBinding.drawer.refreshSelectedItem(null);
                mBinding.drawer.setDrawEnable(true);
            }
        } else if ("DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);

            addImageItemByServer(false, (DecorationDto) event.getData());
            mType = -1;
        } else if ("INIT_DECORATION".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);
            changeBackground((DecorationDto) event.getData(),mFirstLoadBackground);
            mType = -1;
        } else if ("PAINT_DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);

            // Paint-decoration mode. Drawing stays off until downloadImagesSuccess sets up the
            // pattern bitmaps, and that callback enables drawing through setPaintConfig.
            mType = 6;
            //showColor
            showColor(mType,true);

            mBinding.drawer.setDrawEnable(false);
            List<PaintDecoration> bitmaps = (List<PaintDecoration>) event.getData();
            PaintLineConfig.reset2();
            setPaintConfig();
            addImageItemByPaint(1,bitmaps);
        } else if ("PAINT_SHAPE_DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);
            mBinding.drawer.setDrawEnable(false);
            mType = 3;
            //showColor
            showColor(mType,true);
            DecorationDto shapeDecoration = (DecorationDto) event.getData();

            // Shape stickers are marked as note items and added like server stickers, as a copied
            // item placed on top.
            shapeDecoration.setNote(true);
            addImageItemByServer(false,shapeDecoration);
        } else if ("PAINT_PATTERN_DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);

            addImageItemByPaint(2,(List<PaintDecoration>) event.getData());
            mType = 5;
            PaintLineConfig.reset2();
            setPaintConfig();
            //showColor
            showColor(mType,true);
        } else if ("PAINT_TAPE_DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);

            PaintDecoration paintDecoration = (PaintDecoration) event.getData();
            paintDecoration.setNote(true);
            addImageItemByPaintTape(paintDecoration);
            mType = 7;
            //showColor
            PaintLineConfig.reset2();
            setPaintConfig();
            showColor(mType,true);
        } else if ("PAINT_LINE_DECORATION_CLICK".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);
            // Switches the drawer to plain paint mode. The dotted style is on only when the
            // decoration's line type is 2.
            PaintDecoration paintDecoration = (PaintDecoration) event.getData();
            paintDecoration.setNote(true);
            mBinding.drawer.setDrawMode(DrawerView.DrawMode.PAINT);
            PaintLineConfig.reset();
            setPaintConfig();
            mBinding.drawer.setDottedLine(paintDecoration.getLineType() == 2);

            mType = 4;
            //showColor
            showColor(mType,true);
        } else if ("USE_TEMPLATE".equals(event.getKey())) {
            showSelector1(false);
            showSelector2(false);
            // Clearing the id makes the template open as a new work. Caching is turned off so this
            // page is not written back, and the editor restarts on the template.
            DecorationDto decorationDto = (DecorationDto) event.getData();
            if(decorationDto != null){
                decorationDto.setId("");
                mNeedCache = false;
                start(mContext,decorationDto.getAccount_id(),decorationDto);
                finish();
            }
            mType = -1;
        } else if (!mInit) {
            return;
        } else {
            dealFontAttrs(event);
        }
    }

    /**
     * Enables drawing and drops the selection before applying the PaintLineConfig values. Callers
     * that want drawing off must disable it after this call.
     */
    private void setPaintConfig() {
        mBinding.drawer.setDrawEnable(true);
        mBinding.drawer.refreshSelectedItem(null);
        mBinding.drawer.setDrawColor(PaintLineConfig.color);
        mBinding.drawer.setCurve(PaintLineConfig.curve);
        mBinding.drawer.setDrawBorderColor(PaintLineConfig.borderColor);
        mBinding.drawer.setDrawSize(PaintLineConfig.size);
        mBinding.drawer.setDrawBorderEnable(PaintLineConfig.borderEnable);

    }

    /**
     * Tape images must come from an http or https url, and others are logged and skipped. The
     * download is keyed by mid, id and cid joined together.
     */
    private void addImageItemByPaintTape(PaintDecoration decorationDto) {
        QLog.e("TAG", "scale:    " + decorationDto.getScale());

        if (!decorationDto.getImage().startsWith("http")) {
            QLog.e("TAG", "url不正确:    " + decorationDto.getImage());

            return;
        }

        mNeedCache = true;
        showLoading();
        DownloadUtil.instance().downloadBitmap(mContext, decorationDto.getMid() + decorationDto.getId() + decorationDto.getCid(), decorationDto.getImage(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();

                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                List<Bitmap> bitmaps = new ArrayList<>();
                QLog.e("TAG","图片大小："+ w + "    " + h);
                // 胶带图片高度限制在 80 像素以内
                if (h > 80) {
                    float rate = 80 / (float)h;
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (w * rate), (int) (h * rate), true);
                    bitmaps.add(scaledBitmap);
                } else {
                    bitmaps.add(bitmap);
                }
                mBinding.drawer.setDrawBitmaps(DrawerView.DrawMode.TAPE,bitmaps);
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Applies font events to the selected text item and returns false when none is selected. A
     * selected TextItem is assumed to be a NoteTextItem. Keys not listed leave the item unchanged.
     */
    private boolean dealFontAttrs(Event event) {
        IBaseSelectableItem item = mBinding.drawer.getSelectedItem();
        if (!(item instanceof TextItem)) {
            return false;
        }
        NoteTextItem textItem = (NoteTextItem) item;
        switch (event.getKey()) {
            case "FONT_COLOR":
                String colorStr = event.getData().toString();
                // Color.parseColor throws IllegalArgumentException for an unrecognised string. The
                // same colour is used for both the text and the item's border.
                int color = Color.parseColor(colorStr);
                textItem.setTextColor(colorStr);
                item.setBorderColor(color);
                break;
            case "FONT_ALPHA":
                textItem.setTextAlpha(NumberUtils.toInt(event.getData().toString()));
                break;
            case "FONT_FAMILY":
                final FontFamilyDto font = (FontFamilyDto) event.getData();
                // The font is downloaded only after storage permission is granted. A denial shows
                // a toast instead.
                PermissionX.init(mActivity)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE")
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    downloadFont(textItem, font);
                                } else {
                                    showErrorToast("没有权限无法使用");
                                }
                            }
                        });
                break;
            case "FONT_INCREASE":
                textItem.increaseTextSize();
                break;
            case "FONT_REDUCE":
                textItem.reduceTextSize();
                break;
            case "FONT_SHADOW":
                textItem.toggleShadow();
                break;
            case "FONT_BOLD":
                textItem.toggleBold();
                break;
            case "FONT_ALIGN_LEFT":
                // Alignment codes 0, 1 and 2 match the left, centre and right cases.
                textItem.setTextAlign(0);
                break;
            case "FONT_ALIGN_CENTER":
                textItem.setTextAlign(1);
                break;
            case "FONT_ALIGN_RIGHT":
                textItem.setTextAlign(2);
                break;
            case "FONT_LINE_SPACE_INCREASE":
                textItem.increaseLineSpace();
                break;
            case "FONT_LINE_SPACE_REDUCE":
                textItem.reduceLineSpace();
                break;
            case "FONT_WORD_SPACE_INCREASE":
                textItem.increaseWordSpace();
                break;
            case "FONT_WORD_SPACE_REDUCE":
                textItem.reduceWordSpace();
                break;
            case "TEXT_CHANGED":
                textItem.setContent((String) event.getData());
                break;
        }
        return true;
    }

    private void initFragment(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // An empty bundle lets getFragment run the same way on first launch. It finds no entry
        // there and returns null.
        if (null == savedInstanceState) {
            savedInstanceState = new Bundle();
        }
        // A restored fragment is reused when the saved state holds one; otherwise a new one is
        // created. Fragments not yet added are added, both are hidden, and the transaction is
        // committed at once, so showColor and showFont can show and hide them synchronously.
        Fragment colorFragment = manager.getFragment(savedInstanceState, PaintPageColorFragment.class.getSimpleName());
        if (null == colorFragment) {
            colorFragment = PaintPageColorFragment.newInstance();
        }

        mColorFragment = colorFragment;


        Fragment fontFragment = manager.getFragment(savedInstanceState, FontFragment.class.getSimpleName());
        if (null == fontFragment) {
            fontFragment = FontFragment.newInstance();
        }
        mFontFragment = fontFragment;

        FragmentTransaction transaction = manager.beginTransaction();
        if (!mFontFragment.isAdded()) {
            transaction.add(R.id.flFontContainer, mFontFragment, FontFragment.class.getSimpleName());
        }
        if (!mColorFragment.isAdded()) {
            transaction.add(R.id.flPaintContainer, mColorFragment, PaintPageColorFragment.class.getSimpleName());
        }
        transaction.hide(mFontFragment)
                .hide(mColorFragment)
                .commitNow();
    }

    /**
     * Always swaps the font fragment in and the colour fragment out, whatever show is. Only the
     * container's visibility follows the flag, and the font fragment is reset to its first page.
     */
    private void showFont(boolean show) {
        mBinding.flFontContainer.setVisibility(show ? View.VISIBLE : View.GONE);

        getSupportFragmentManager().beginTransaction()
                .show(mFontFragment)
                .hide(mColorFragment)
                .commitNow();
        ((FontFragment) mFontFragment).switchFragment(0);
    }

    /**
     * Decodes the image path synchronously. A missing or unreadable file returns without adding
     * anything, so the loading indicator is dismissed only on success.
     */
    private void addImageItemByLocal(DecorationDto decorationDto) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(decorationDto.getImage());
        } catch (Exception e) {
            showErrorToast("文件为空");
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        dismissLoading();
        // Reuses an item already attached to the dto, as in a restored page, so the same object is
        // not wrapped twice.
        PaintDecoratorItem drawerItem = (PaintDecoratorItem) decorationDto.getItem();
        if (drawerItem == null) {
            drawerItem = new PaintDecoratorItem(mBinding.drawer, bitmap,bitmap.getWidth());
            decorationDto.setItem(drawerItem);
        }
        drawerItem.setScale(decorationDto.getScale());
        drawerItem.setLayer(decorationDto.getLayer());
        drawerItem.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
        drawerItem.setFlip(decorationDto.isFlip());
        // Local images are added unselected on top, unlike server stickers, which are added
        // selected.
        drawerItem.setSelected(false);
        drawerItem.setLocation(decorationDto.getLeft(),decorationDto.getTop());
        drawerItem.setOnItemListener(new BaseSelectableItem.OnItemListener() {
            @Override
            public void onDrawAfter(BaseItem item) {

            }

            @Override
            public void onClicked(BaseItem item, Object data) {
                clickImageItem(item, (DecorationDto) data);

            }

            @Override
            public void onRemove(BaseItem item) {

            }

            @Override
            public void onScroll(BaseItem item, float distanceX, float distanceY) {

            }

            @Override
            public void onMoveDown() {

            }

            @Override
            public void onMoveUp() {

            }

            @Override
            public void onSelected(BaseItem item, boolean selected) {
                if (selected) {
                    // Posts the item itself, while the server and text items post their data.
                    // Listeners therefore receive different payload types.
                    EventManager.post(new Event("ITEM_SELECTED", item));
                }
            }
        });
        mBinding.drawer.addItem(drawerItem);
    }

    /**
     * Shows the colour panel in mode 3 for colour-editable bitmaps and mode 1 otherwise, and ends
     * any paint tool.
     */
    private void clickImageItem(BaseItem item, DecorationDto data) {
        boolean colorEditable = item instanceof BitmapItem && ((BitmapItem) item).isColorEditEnable();

        mType = -1;
        showColor(colorEditable?3:1,true);

    }

    /**
     * 下载素材图片并加入画板
     *
     * @param open true 时按原数据及图层恢复，false 时复制数据后新增
     * @param decorationDto 素材数据
     */
    private void addImageItemByServer(boolean open, DecorationDto decorationDto) {
        QLog.e("TAG", "scale:    " + decorationDto.getScale());
        mNeedCache = true;
        final DecorationDto copy;
        if (open) {
            copy = decorationDto;
        } else {
            copy = decorationDto.copy();
        }
        showLoading();
        // The cache key is mid, id and cid joined together, so equal triples share one download.
        DownloadUtil.instance().downloadBitmap(mContext, copy.getMid() + copy.getId() + copy.getCid(), copy.getImage(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                PaintDecoratorItem drawerItem = (PaintDecoratorItem) copy.getItem();
                    if (drawerItem == null) {
                        drawerItem = new PaintDecoratorItem(mBinding.drawer, bitmap, bitmap.getWidth());
                        copy.setItem(drawerItem);
                    }
                    QLog.e("TAG", "scale:    " + copy.getScale());
                    drawerItem.setScale(copy.getScale());
                    drawerItem.setLayer(copy.getLayer());
                    drawerItem.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                    drawerItem.setFlip(copy.isFlip());
                    drawerItem.setSelected(true);
                    drawerItem.setColor(copy.getTextColor());
                    // Only stickers whose cid is "5" accept recolouring through ITEM_COLOR.
                    drawerItem.setColorEditEnable("5".equals(copy.getCid()));
                    drawerItem.setLocation(copy.getLeft(), copy.getTop());
                    drawerItem.setOnItemListener(new BaseSelectableItem.OnItemListener() {
                        @Override
                        public void onDrawAfter(BaseItem item) {

                        }

                        @Override
                        public void onClicked(BaseItem item, Object data) {
                            clickImageItem(item, (DecorationDto) data);
                        }

                        @Override
                        public void onRemove(BaseItem item) {

                        }

                        @Override
                        public void onScroll(BaseItem item, float distanceX, float distanceY) {

                        }

                        @Override
                        public void onMoveDown() {

                        }

                        @Override
                        public void onMoveUp() {

                        }

                        @Override
                        public void onSelected(BaseItem item, boolean selected) {
                            if (selected) {
                                EventManager.post(new Event("ITEM_SELECTED", item.getData()));
                            }
                        }
                    });
                // New stickers go on top, while restored ones go back to their saved layer.
                if (!open) {
                    mBinding.drawer.addItem(drawerItem);
                } else {
                    mBinding.drawer.addItem(drawerItem,drawerItem.getLayer());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                showErrorToast(errorMsg);
            }
        });
    }

    /**
     * The bitmaps come back in downloadImagesSuccess. Type 1 becomes PATTERN mode there, and any
     * other type becomes PAINT_PATTERN.
     */
    private void addImageItemByPaint(int type, List<PaintDecoration> paints) {
        showLoading();
        mDownloadImagesPresenter.downloadImages(mContext,type,paints);
    }

    /**
     * tvImages is marked selected when the decoration's zoom parses to 1.
     */
    private void changeBackground(DecorationDto decorationDto,boolean firstLoad) {

        mBinding.tvImages.setSelected(1 == NumberUtils.toInt(decorationDto.getZoom()));

        loadBackground(decorationDto);

        mFirstLoadBackground = false;
    }

    private void loadBackground(DecorationDto decorationDto) {
        // mBgDecoration is set before the download, so getItems includes this background even if
        // the download fails.
        mBgDecoration = decorationDto;
        decorationDto.setBackground(true);
        mNeedCache = true;
        showLoading();
        DownloadUtil.instance().downloadBitmap(mContext, decorationDto.getMid() + decorationDto.getId() + decorationDto.getCid(), decorationDto.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                mBinding.drawer.setBackgroundBitmap(bitmap);
            }

            @Override
            public void onFailure(String errorMsg) {
                dismissLoading();
                showErrorToast(errorMsg);
            }
        });
    }

    /**
     * Local backgrounds get a fixed scale of 0.6 before being stored as the current background.
     */
    private void loadBackgroundByLocal(DecorationDto decorationDto) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(decorationDto.getImage());
        } catch (Exception e) {
            showErrorToast("文件为空");
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        decorationDto.setScale(0.6f);
        mBgDecoration = decorationDto;
        decorationDto.setBackground(true);
        mNeedCache = true;
        mBinding.drawer.setBackgroundBitmap(bitmap);
    }

    /**
     * restore places the item at its saved layer, and new text goes on top. A saved font file is
     * applied at once, then autoDownloadFont fetches the entity's font when one is set.
     */
    private void addTextItem(DecorationDto decorationDto, boolean restore) {
        NoteTextItem textItem = new NoteTextItem(mBinding.drawer, decorationDto.getText());
        decorationDto.setItem(textItem);
        textItem.setOnItemListener(new BaseSelectableItem.OnItemListener<DecorationDto>() {
            @Override
            public void onDrawAfter(BaseItem<DecorationDto> item) {

            }

            @Override
            public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {
                showFont(true);
            }

            @Override
            public void onRemove(BaseItem<DecorationDto> item) {

            }

            @Override
            public void onScroll(BaseItem<DecorationDto> item, float distanceX, float distanceY) {

            }

            @Override
            public void onMoveDown() {

            }

            @Override
            public void onMoveUp() {

            }

            @Override
            public void onSelected(BaseItem<DecorationDto> item, boolean selected) {
                if (selected) {
                    EventManager.post(new Event("ITEM_SELECTED", item.getData()));
                }
            }
        });
        textItem.setSelected(true);
        if (!TextUtils.isEmpty(decorationDto.getFontPath())) {
            File file = new File(decorationDto.getFontPath());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file);
                textItem.setTypeface(typeface);
            }
        }
        Log.e("TAG","添加的文本item" + textItem.getContent());
        if (restore) {
            mBinding.drawer.addItem(textItem, textItem.getLayer());
        } else {
            mBinding.drawer.addItem(textItem);
        }
        autoDownloadFont(textItem, decorationDto.getFont());
    }

    private void autoDownloadFont(NoteTextItem textItem, FontEntity fontEntity) {
        if (fontEntity == null) {
            return;
        }
        PermissionX.init(mActivity)
                .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            downloadFont(textItem, new FontFamilyDto(fontEntity));
                        } else {
                            showErrorToast("没有权限无法使用");
                        }
                    }
                });
    }

    /**
     * The font file is named font name plus url extension in the app's fonts folder. An existing
     * file is loaded at once. If loading throws, the file is deleted and the method calls itself,
     * which then downloads, because the file is gone.
     */
    private void downloadFont(NoteTextItem textItem, FontFamilyDto font) {
        String url = font.getUrl();
        String suffix = CheckUtils.getExtension(url);
        String fileName = font.getName() + suffix;
        String fileDir = FileManager.getInstance().getFileConfig().getAppFile("fonts");
        File dir = new File(fileDir);
        File file = new File(dir, fileName);
        if (file.exists()) {
            try {
                Typeface typeface = Typeface.createFromFile(file);
                textItem.getData().setFontId(font.getId());
                textItem.setTypeface(typeface);
            } catch (Exception e) {
                e.printStackTrace();
                if (file.delete()) {
                    downloadFont(textItem, font);
                }
            }
        } else {
            showLoading(true);

            // okdownload calls back off the main thread, so the typeface is applied through
            // runOnUiThread below.
            mDownloadTask = new DownloadTask.Builder(url, dir)
                    .setFilename(fileName)
                    .build();
            mDownloadTask.enqueue(new DownloadListener1() {
                @Override
                public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                    QLog.e("TAG", "开始下载" + task.getFile().getAbsolutePath());
                }

                @Override
                public void retry(DownloadTask task, ResumeFailedCause cause) {
                    QLog.e("TAG", "重试");
                }

                @Override
                public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    QLog.e("TAG", "pending" + totalLength);
                }

                @Override
                public void progress(DownloadTask task, long currentOffset, long totalLength) {
                    QLog.e("TAG", FileManager.getInstance().getFormatSize(currentOffset) + "   " + FileManager.getInstance().getFormatSize(totalLength));
                }

                @Override
                public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                    QLog.e("TAG", "completed");
                    dismissLoading();
                    if (mDownloadTask == task) {
                        mDownloadTask = null;
                    }
                    // A task that did not complete, or that left no file, has any partial file
                    // deleted so the next attempt downloads again.
                    if (cause != EndCause.COMPLETED || task.getFile() == null || !task.getFile().exists()) {
                        if (task.getFile() != null) {
                            task.getFile().delete();
                        }
                        showErrorToast("下载失败，请重试！");
                        return;
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Typeface typeface = Typeface.createFromFile(task.getFile());
                            textItem.getData().setFontId(font.getId());
                            textItem.setTypeface(typeface);
                        }
                    });
                }
            });
        }
    }

    /**
     * While a font download runs, back cancels it instead of leaving the screen. A second press
     * then leaves.
     */
    @Override
    public void onBackPressed() {
        if (mDownloadTask != null) {
            dismissLoading();
            mDownloadTask.cancel();
            mDownloadTask = null;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Expects at least one root classify and scans its subs for the four category ids. Any panel
     * the user was waiting for is opened, and both wait flags are cleared.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> classifies) {
        dismissLoading();
        List<DesignClassifyDto> sub = classifies.get(0).getSub();
        if (sub != null) {
            for (DesignClassifyDto classifyDto : sub) {
                if (TextUtils.equals(CID_BACKGROUND, classifyDto.getCid())) {
                    mBackgroundClassifies = classifyDto.getSub();
                }
                if (TextUtils.equals(CID_MATTER1, classifyDto.getCid())) {
                    mMatterClassifies1 = classifyDto.getSub();
                }
                if (TextUtils.equals(CID_MATTER2, classifyDto.getCid())) {
                    mMatterClassifies2 = classifyDto.getSub();
                }
                if (TextUtils.equals(CID_MATTER3, classifyDto.getCid())) {
                    mMatterClassifies3 = classifyDto.getSub();
                }
            }
        }
        if (mShowBackground) {
            showBackground();
        }
        if (mShowTags) {
            showTags();
        }
        mShowBackground = false;
        mShowTags = false;
    }

    /**
     * Hides the selector so a panel opened while waiting does not stay empty.
     */
    @Override
    public void getDesignClassifyError(String error) {
        dismissLoading();
        showErrorToast(error);
        mBinding.clSelector.setVisibility(View.GONE);
    }

    /**
     * Always stores the list. Loading is dismissed and the panel opened only when a tap was
     * waiting, because the initData request shows no loading indicator.
     */
    @Override
    public void getPaintMatterClassifySuccess(List<DesignClassifyDto> paintDesignWorkClassifyDtos) {
        mPaintClassifies = paintDesignWorkClassifyDtos;
        if (mShowPaint) {
            dismissLoading();
            showPaint();
        }
        mShowPaint = false;
    }

    @Override
    public void getPaintMatterClassifyError(String error) {
        if (mShowPaint) {
            dismissLoading();
        }
        mShowPaint = false;
        showErrorToast(error);
    }

    /**
     * Resets stroke settings, then hands the bitmaps to the drawer as pattern or paint-pattern
     * brushes. setPaintConfig enables drawing first.
     */
    @Override
    public void downloadImagesSuccess(int type, List<Bitmap> bitmaps) {
        dismissLoading();
        PaintLineConfig.reset2();
        setPaintConfig();
        mBinding.drawer.setDrawBitmaps(type == 1 ? DrawerView.DrawMode.PATTERN : DrawerView.DrawMode.PAINT_PATTERN, bitmaps);
    }

    @Override
    public void downloadImagesError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * A single uploaded decoration is added as a new server sticker on top.
     */
    @Override
    public void uploadDesignSuccess(DecorationDto uploadedDecoration) {
        dismissLoading();
        addImageItemByServer(false, uploadedDecoration);
    }

    /**
     * All local images are now uploaded, so the page is rendered. Loading stays shown until the
     * save-bitmap callbacks dismiss it.
     */
    @Override
    public void uploadDesignSuccess(List<DecorationDto> uploadedDecorations) {
        List<IBaseItem> allItems = mBinding.drawer.getAllItems();
        for (IBaseItem item : allItems) {
            QLog.e("TAG", "上传后数据：   " + item.getData());
        }
        mBinding.drawer.save();

    }

    @Override
    public void uploadDesignError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    @Override
    public void getUploadDesignSuccess(List<DecorationDto> uploadedDecorationList) {

    }

    @Override
    public void getUploadDesignError(String error) {

    }

    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> templates) {
        // A response requested by onSelectClassify in the commit dialog opens the classify
        // picker. Any other response is only stored as the template list.
        if (!mSelectClassify) {
            mTemplates = templates;
        } else {
            mSelectClassify = false;
            dismissLoading();

            DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
            dialog.setClassifies(templates);
            dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
                @Override
                public void onClassify(ISingleItem classify) {
                    // Posts the chosen classify name so the open commit dialog can display it.
                    mWorkClassifyDto = (DesignWorkClassifyDto) classify;
                    EventManager.post(new Event("DESIGN_WORK_CLASSIFY", mWorkClassifyDto.getName()));
                }
            });
            dialog.show(getSupportFragmentManager(), "classify");
        }
    }

    @Override
    public void getSaveClassifyError(String error) {
        mSelectClassify = false;
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * Removes the cache and turns off caching so onDestroy does not write the saved page back. It
     * then opens the works list at position 1 and closes.
     */
    @Override
    public void saveDesignWorkSuccess() {
        dismissLoading();
        mSaveDesignWorkPresenter.removeCache(3);
        mNeedCache = false;
        showSuccessToast("保存成功");
        ARouter.getInstance().build("/designWorks/DecorationWorksActivity").withInt("POSITION", 1).navigation();
        finish();
    }

    @Override
    public void saveDesignWorkError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * Finishes after a server delete. The cache was already removed when the delete was confirmed.
     */
    @Override
    public void deleteDecorationWorkSuccess() {
        finish();
    }

    @Override
    public void deleteDecorationWorkError(String error) {
        showErrorToast(error);
    }

    /**
     * Swipe-back is off for this screen.
     */
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Returns true so this activity takes part in the base class's event delivery, which is how
     * events reach onEventComing.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
