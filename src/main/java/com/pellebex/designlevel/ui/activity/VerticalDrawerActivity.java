/*
 * Runs a decoration editor on a DrawerView canvas. It reads a classify, a task and two flags from
 * the launching intent, loads the matter list for that classify into pages, and lets the user
 * place downloaded images as PaintDecoratorItem layers over a downloaded background. Matters reach
 * the canvas from the bottom matter dialog or from DECORATION_CLICK events. The background comes
 * from INIT_DECORATION events or from an entrust task's first default background. Completing
 * renders the canvas to a bitmap, saves the file, then saves the work and, with a task attached,
 * finishes the task; admin mode instead submits the items without a bitmap. Two chained first-run
 * guides point at the add and complete buttons.
 */
package com.pellebex.designlevel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.SaveBitmapContract;
import com.pellebex.common.mvp.presenter.SaveBitmapPresenter;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityVerticalDrawerBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.DoTaskContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.contract.SavePlanDecoratorContract;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DoTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.mvp.presenter.SavePlanDecoratorPresenter2;
import com.pellebex.designlevel.ui.adapter.ISingleItem;
import com.pellebex.designlevel.ui.dialog.BottomMatterDialog;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designlevel.widget.PaintDecoratorItem;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.Need;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class VerticalDrawerActivity extends BaseMvpActivity<ActivityVerticalDrawerBinding> implements SaveDesignWorkContract.SaveDesignWorkView, DesignContract.DesignView,
        SaveBitmapContract.SaveBitmapView, SaveClassifyContract.SaveClassifyView, FinishDesignTaskContract.FinishDesignTaskView,
        DesignListContract.DesignListView, SavePlanDecoratorContract.SaveDecoratorView, DoTaskContract.DoTaskView {

    /**
     * Each presenter is created in createPresenter with this activity as its view and reports back
     * through the matching view interface that the class implements.
     */
    private DesignPresenter mDesignPresenter;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private DesignListPresenter mDesignListPresenter;
    private SavePlanDecoratorPresenter2 mSavePlanDecoratorPresenter2;
    private DoTaskPresenter mDoTaskPresenter;
    private boolean mIsTask;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * Work classify picked in DesignWorkClassifyDialog; the non-admin save dialog refuses to save
     * while this is null.
     */
    private DesignWorkClassifyDto mWorkClassifyDto;
    /**
     * Design classify from the "data" extra. When it is null, initData requests classifies instead
     * of the matter list, so mDecorations is never filled in that path.
     */
    private DesignClassifyDto mClassify;
    /**
     * Existing work read from EXTRA_DECORATION, which none of the three start overloads put. When
     * set, saveBitmapSuccess re-saves under its cid, title, description and id without showing the
     * save dialog.
     */
    private DecorationDto mDecoration;
    /**
     * Task being played. finishSuccess and finishError set it to null, so any later save takes the
     * non-task path.
     */
    private GameDataBean mTask;
    /**
     * Entities from cache slot 1 of the save presenter, assigned only in loadDesign; initData
     * reads it to derive mCreate.
     */
    private List<DecorationEntity> mEntities;
    /**
     * True when there are no cached entities and no existing decoration, as worked out in
     * initData.
     */
    private boolean mCreate;
    /**
     * Pages for the bottom matter dialog. Each entry is a holder DecorationDto whose addr list
     * carries up to four matters, filled in getDesignListSuccess.
     */
    private final List<DecorationDto> mDecorations = new ArrayList<>();
    /**
     * Current background. getItems puts it first in the saved list, and applyZoomScale reads its
     * zoom to pick an item scale.
     */
    private DecorationDto mBgDecoration;
    /**
     * True until the first changeBackground call, which clears it. INIT_DECORATION passes it as
     * skipConfirm, so only the first background from that event skips the dialog.
     */
    private boolean mFirstLoadBackground = true;
    /**
     * From EXTRA_FROM_ADMIN. Admin mode submits plan decorators straight from tvComplete and makes
     * loadDesign re-apply planaddr geometry to restored items.
     */
    private boolean mAdmin;
    /**
     * Needs of an entrust task keyed by mid, built in initData.
     */
    private Map<String, Need> mNeedMap;
    /**
     * From EXTRA_DIY; only the five-argument start sets it.
     */
    private boolean mDiy;

    /**
     * Opens the editor with the classify under "data" and the task under EXTRA_TASK. Both boolean
     * extras are left out, so init reads them as false.
     */
    public static void start(Context context, DesignClassifyDto classify, GameDataBean task) {
        Intent intent = new Intent(context, VerticalDrawerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classify);
        bundle.putParcelable("EXTRA_TASK", task);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument start plus the admin flag; EXTRA_DIY stays absent and reads
     * false.
     */
    public static void start(Context context, DesignClassifyDto classify, GameDataBean task, boolean admin) {
        Intent intent = new Intent(context, VerticalDrawerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classify);
        bundle.putParcelable("EXTRA_TASK", task);
        bundle.putBoolean("EXTRA_FROM_ADMIN", admin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Puts both flags, making this the only shown way to open the editor with mDiy set.
     */
    public static void start(Context context, DesignClassifyDto classify, GameDataBean task, boolean admin, boolean diy) {
        Intent intent = new Intent(context, VerticalDrawerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classify);
        bundle.putParcelable("EXTRA_TASK", task);
        bundle.putBoolean("EXTRA_DIY", diy);
        bundle.putBoolean("EXTRA_FROM_ADMIN", admin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityVerticalDrawerBinding> getBindingClass() {
        return ActivityVerticalDrawerBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertical_drawer;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHeader;
    }

    /**
     * Each add also assigns the field, so the handlers below can call a presenter directly while
     * the list given to the base class holds the same instance.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        presenterList.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        presenterList.add(mDesignPresenter = new DesignPresenter(this));
        presenterList.add(mSaveBitmapPresenter = new SaveBitmapPresenter(this));
        presenterList.add(mSaveClassifyPresenter = new SaveClassifyPresenter(this));
        presenterList.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenterList.add(mDesignListPresenter = new DesignListPresenter(this));
        presenterList.add(mSavePlanDecoratorPresenter2 = new SavePlanDecoratorPresenter2(this));
        presenterList.add(mDoTaskPresenter = new DoTaskPresenter(this));
    }

    /**
     * Reads every launch extra. Parcelable extras are null when absent and the boolean ones
     * default to false, which is why the two shorter start overloads leave non-admin, non-DIY
     * mode.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mClassify = getIntent().getParcelableExtra("data");
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
        mTask = getIntent().getParcelableExtra("EXTRA_TASK");
        mAdmin = getIntent().getBooleanExtra("EXTRA_FROM_ADMIN", false);
        mDiy = getIntent().getBooleanExtra("EXTRA_DIY", false);
    }

    private boolean isAdmin() {
        return mAdmin;
    }

    /**
     * Returning true makes initView ask ImmersionBar to hide the status bar.
     */
    @Override
    protected boolean hideStatusBar() {
        return true;
    }

    /**
     * Sets the drawer library's static defaults for the item control icons and an initial item
     * scale of 0.4. They are static fields, so they hold for every DrawerView created afterwards
     * in the process, not only this one.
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
        DrawerConfig.sDefaultScale = 0.4F;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackgroundColor(Color.parseColor("#FFFFF8FB"));
        initDrawConfig();
        // reset clears ImmersionBar settings left from an earlier call before the new ones are
        // applied. titleBarMarginTop moves the header returned by getStatusBarOffsetView down by
        // the status bar height.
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
        // Posting to the drawer defers the inset read until the view is attached, because
        // getRootWindowInsets returns null before that. Below API 28 the cutout margin is never
        // applied.
        mBinding.Drawer.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets == null) {
                        return;
                    }
                    // keep the content clear of a display cutout on the left
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        int left = displayCutout.getSafeInsetLeft();
                        LogUtil.e("safeInsetLeft:   " + left);
                        // The cast needs the root view's layout params to be LinearLayout params.
                        // The safe left inset becomes the left margin, for example 80 px with a
                        // cutout on the left edge, and 0 when the cutout is elsewhere.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.getRoot().getLayoutParams();
                        layoutParams.leftMargin = left;
                        mBinding.getRoot().setLayoutParams(layoutParams);
                    }
                }
            }
        });

        // Starts the first guide on the add button; clicking its mask chains the second guide onto
        // tvComplete.
        showGuide(22112709, mBinding.ivAdd);
    }

    /**
     * Waits one second after posting to the first view so that it is laid out before the guide
     * reads its measured size and window location. An unknown type code does nothing.
     */
    private void showGuide(int type, View... views) {
        views[0].postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 22112709:
                        showGuide22112709(views);
                        break;
                    case 22112710:
                        showGuide22112710(views);
                        break;
                }
            }
        }, 1000);
    }


    /**
     * Builds five layers around the add button: a full-screen mask whose click marks this guide as
     * seen and chains the next one, a focus hole, then border, bubble and arrow bitmaps, each
     * placed relative to the one before it. It returns at once when CacheHelper's flag for this
     * guide is false.
     */
    private void showGuide22112709(View... views) {
        if (!CacheHelper.getGuide22112709()) {
            return;
        }

        GuideView.Guide maskGuide = new GuideView.Guide.Builder(false, true)
                .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {

                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        CacheHelper.setGuide22112709();
                        showGuide(22112710, mBinding.tvComplete);
                    }
                })
                .setBackgroundAlpha(200)
                .createGuide();

        // getLocationInWindow fills index 0 with x and index 1 with y, both in window pixels.
        int[] loaction = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(loaction);

        GuideView.Guide.Builder builder = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(40));
        // The focus rect is a square with the view's height as its side, centred on the view
        // horizontally. For a view at x 900, y 40 that is 120 wide and 80 high: left is 900 + 60 -
        // 40 = 920, right 1000, top 40, bottom 120.
        int radius = height;

        int left = (int) (loaction[0] + width / 2f - radius / 2f);
        int right = left + radius;
        int top = loaction[1];
        int bottom = top + height;

        LogUtil.e("showGuide1", "focusBuilder1:   " + left + "  " + top + "  " + right + "  " + bottom);
        builder.addRectF(left, top, right, bottom);


        Bitmap borderGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700901);
        int borderWidth = borderGuideBitmap.getWidth();
        int borderHeight = borderGuideBitmap.getHeight();
        // The border bitmap is centred on the view, with integer division. With the same view and
        // a 160 by 160 bitmap, left is 900 + 60 - 80 = 880, right 1040, top 40 + 40 - 80 = 0,
        // bottom 160.
        left = loaction[0] + width / 2 - borderWidth / 2;
        right = left + borderWidth;

        top = loaction[1] + height / 2 - borderHeight / 2;
        bottom = top + borderGuideBitmap.getHeight();

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(borderGuideBitmap)
                .createGuide();

        Bitmap bubbleGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700902);
        int bubbleWidth = bubbleGuideBitmap.getWidth();
        int bubbleHeight = bubbleGuideBitmap.getHeight();

        // The bubble's right edge ends 20 px past the border's centre and the bubble rises above
        // the border with a 10 px overlap. With the 880 to 1040 border and a 300 by 100 bubble:
        // left is 880 + 80 - 300 + 20 = 680, right 980, top 0 - 100 + 10 = -90.
        left = (int) (left + (right - left) / 2f - bubbleWidth + 20);
        right = left + bubbleWidth;
        top = top - bubbleHeight + 10;
        bottom = top + bubbleHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide bubbleGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(bubbleGuideBitmap)
                .createGuide();


        Bitmap arrowGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700903);
        int arrowWidth = arrowGuideBitmap.getWidth();
        int arrowHeight = arrowGuideBitmap.getHeight();

        // The arrow ends 20 px left of the bubble's left edge and is raised 28 dp above the
        // bubble's top.
        left = left - arrowWidth - 20;
        right = left + arrowWidth;
        top = top - UiUtils.dip2px(28);
        bottom = top + arrowHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide arrowGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(arrowGuideBitmap)
                .createGuide();


        // reset drops any guides already held. The layers are then added mask first, then focus
        // (built with layer 1), border, bubble and arrow.
        mBinding.guideView.reset()
                .addGuide(maskGuide)
                .addGuide(builder.createGuide())
                .addGuide(borderGuide)
                .addGuide(bubbleGuide)
                .addGuide(arrowGuide);
    }


    /**
     * Second guide, around tvComplete. It uses the same kinds of layers, but its mask click clears
     * the guide view and records the guide as seen, ending the chain. The bubble and arrow stack
     * below the border rather than above it.
     */
    private void showGuide22112710(View... views) {
        if (!CacheHelper.getGuide22112710()) {
            return;
        }

        GuideView.Guide maskGuide = new GuideView.Guide.Builder(false, true)
                .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {

                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        mBinding.guideView.clearGuide();
                        CacheHelper.setGuide22112710();
                    }
                })
                .setBackgroundAlpha(200)
                .createGuide();

        int[] loaction = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(loaction);

        // Unlike the first guide, no explicit rect is added. The builder is given only the target
        // view, a margin of 10 and a 20 dp radius.
        GuideView.Guide.Builder builder = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(20));

        int left, right, top, bottom;


        Bitmap borderGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112701001);
        int borderWidth = borderGuideBitmap.getWidth();
        int borderHeight = borderGuideBitmap.getHeight();
        // Same centring as the first guide's border: the bitmap centre sits on the view centre.
        left = loaction[0] + width / 2 - borderWidth / 2;
        right = left + borderWidth;

        top = loaction[1] + height / 2 - borderHeight / 2;
        bottom = top + borderGuideBitmap.getHeight();

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(borderGuideBitmap)
                .createGuide();

        Bitmap bubbleGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112701002);
        int bubbleWidth = bubbleGuideBitmap.getWidth();
        int bubbleHeight = bubbleGuideBitmap.getHeight();

        // Keeps the first guide's horizontal rule, with the right edge 20 px past the border's
        // centre, but starts 20 px below the border's bottom.
        left = (int) (left + (right - left) / 2f - bubbleWidth + 20);
        right = left + bubbleWidth;
        top = bottom + 20;
        bottom = top + bubbleHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide bubbleGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(bubbleGuideBitmap)
                .createGuide();


        Bitmap arrowGuideBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112701003);
        int arrowWidth = arrowGuideBitmap.getWidth();
        int arrowHeight = arrowGuideBitmap.getHeight();

        // The arrow is centred on the screen width and starts 20 px below the bubble. On a 1080 px
        // wide screen a 200 px arrow gets left 440 and right 640.
        left = (int) ((UiUtils.getScreenWidth() - arrowWidth) / 2f);
        right = left + arrowWidth;
        top = bottom + 20;
        bottom = top + arrowHeight;

        LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);
        GuideView.Guide arrowGuide = new GuideView.Guide.Builder(false, false)
                .setRectF(left, top, right, bottom)
                .setBitmap(arrowGuideBitmap)
                .createGuide();


        mBinding.guideView.reset()
                .addGuide(maskGuide)
                .addGuide(builder.createGuide())
                .addGuide(borderGuide)
                .addGuide(bubbleGuide)
                .addGuide(arrowGuide);

    }

    @Override
    protected void initData() {
        super.initData();
        // Without a classify only the classify list is requested, and getDesignClassifySuccess
        // does nothing with it.
        if (mClassify == null) {
            mDesignPresenter.getDesignClassify(false, false);
        } else {
            // At this point mEntities is set only if loadDesign has already run. Otherwise it is
            // null, and mCreate depends on mDecoration alone.
            mCreate = mEntities == null || mEntities.isEmpty();
            mCreate &= mDecoration == null;
            // Requests the matter list for the classify's cid along with the task; the result
            // arrives in getDesignListSuccess and is split into pages there.
            mDesignListPresenter.getDesignList(mClassify.getCid(), 1, "", false, mTask, "0", 100);
        }

        // Entrust tasks open with their first default background. skipConfirm is true so no
        // confirmation dialog is shown.
        if (mTask != null && mTask instanceof EntrustGameDataBean) {
            List<DecorationDto> backgrounds = mTask.getMrbackgroup();
            if (backgrounds != null && !backgrounds.isEmpty()) {
                changeBackground(backgrounds.get(0), true);
            }

            // A null need list returns from initData before doTask, so an entrust task reaches
            // doTask only when it carries a need list.
            List<Need> list = ((EntrustGameDataBean) mTask).getNeed();
            if (list == null) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On a duplicate mid the last Need is kept, as in the loop used below API 24.
                mNeedMap = list.stream().collect(Collectors.toMap(Need::getMid, Function.identity(), (a, b) -> b));
            } else {
                // Created lazily here; the stream branch above replaces the map instead of filling
                // it.
                if (mNeedMap == null) {
                    mNeedMap = new HashMap<>();
                }
                for (int i = 0; i < list.size(); i++) {
                    Need need = list.get(i);
                    mNeedMap.put(need.getMid(), need);
                }
            }
        }

        // Reports the task to the do-task presenter by pid. This runs for non-entrust tasks and
        // for entrust tasks that have a need list.
        if (mTask != null) {
            mDoTaskPresenter.doTask(mTask.getPid());
        }
    }

    /**
     * Restores saved items onto the canvas. Sources are the passed decoration's maddr and then
     * addr lists, or cache slot 1 when no decoration was passed. Background entries are skipped
     * because loadBackground handles the background. restore is true, so each dto is used as is
     * and added at its stored layer.
     */
    private void loadDesign() {
        DecorationDto decoration = null;
        if (mDecoration != null) {
            List<DecorationDto> addr = mDecoration.getMaddr();
            if (addr != null && !addr.isEmpty()) {
                for (DecorationDto dto : addr) {
                    if (dto.isBackground()) {
                        continue;
                    }
                    if (mAdmin) {
                        setFields(dto);
                    }
                    addImageItem(true, dto);
                }
            }

            addr = mDecoration.getAddr();
            if (addr != null && !addr.isEmpty()) {
                for (DecorationDto dto : addr) {
                    if (dto.isBackground()) {
                        continue;
                    }
                    if (mAdmin) {
                        setFields(dto);
                    }
                    addImageItem(true, dto);
                }
            }
        } else {
            // The cached list is iterated without a null check, so getCache must return a list,
            // possibly empty.
            mEntities = mSaveDesignWorkPresenter.getCache(1);
            for (DecorationEntity entity : mEntities) {
                decoration = new DecorationDto(entity);
                if (decoration.isBackground()) {
                    continue;
                }
                if (mAdmin) {
                    setFields(decoration);
                }
                addImageItem(true, decoration);
            }
        }
    }

    @Override
    public void getDesignClassifyError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> classifyList) {

    }

    /**
     * Releases the drawer and cancels download tasks started with this activity's context.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.Drawer.release();
        DownloadUtil.instance().cancelTask(mContext);
    }

    /**
     * Swipe-back is turned off for the editor.
     */
    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Receives the file written from the canvas bitmap. Loading is dismissed first and shown again
     * only for the direct re-save of an existing decoration; otherwise the commit dialog takes
     * over.
     */
    @Override
    public void saveBitmapSuccess(File file) {
        dismissLoading();
        if (mDecoration != null) {
            showLoading();
            mSaveDesignWorkPresenter.saveDesignWork(mDecoration.getCid(), mDecoration.getTitle(), file, mDecoration.getDescrip(), mDecoration.getId(), getItems(), false, mTask);
        } else {
            showCommitDialog(file);
        }
    }

    /**
     * Admin mode submits the items against the task pid with the given file, which is null when it
     * comes from tvComplete; mTask must therefore be set in admin mode. Otherwise a save dialog
     * collects title and content, and classify selection goes through SaveClassifyPresenter.
     */
    private void showCommitDialog(File file) {
        if (isAdmin()) {
            mSavePlanDecoratorPresenter2.saveDecorator(mTask.getPid(), file, getItems());
        } else {
            SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
            dialog.setSelectClassify(!isAdmin());
            dialog.setBackgroundType(isAdmin());
            dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {

                @Override
                public void onSave(String title, String content) {
                    // Saving waits until a work classify has been picked through onSelectClassify.
                    if (mWorkClassifyDto == null) {
                        showErrorToast("请选择分类");
                        return;
                    }
                    showLoading();
                    // An empty id is sent when there is no existing decoration, that is, for a new
                    // work.
                    mSaveDesignWorkPresenter.saveDesignWork(mWorkClassifyDto.getCid(), title, file, content, mDecoration == null ? "" : mDecoration.getId(), getItems(), false, mTask);
                }

                @Override
                public void onSelectClassify() {
                    showLoading();
                    // The classify list arrives in getSaveClassifySuccess, which opens the picker
                    // and dismisses loading.
                    mSaveClassifyPresenter.getSaveClassify(false);
                }

                @Override
                public void onSelectBackgroundType() {
                    super.onSelectBackgroundType();
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the list that is saved: the background first if one is set, then the data of each
     * canvas item in the order getAllItems returns. Each item's data must be a DecorationDto, or
     * the cast fails.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> items = mBinding.Drawer.getAllItems();
        List<DecorationDto> list = new ArrayList<>();
        if (mBgDecoration != null) {
            list.add(mBgDecoration);
        }
        for (IBaseItem item : items) {
            list.add((DecorationDto) item.getData());
        }
        return list;
    }

    /**
     * A failed file save ends the flow here; the canvas is left as it was.
     */
    @Override
    public void saveBitmapError(String msg) {
        showErrorToast(msg);
        dismissLoading();
    }

    /**
     * Clears cache slot 1 once the work is stored. With a task, the task is finished with the same
     * item list; without one, the works screen opens at position 1 and this editor closes.
     */
    @Override
    public void saveDesignWorkSuccess() {
        dismissLoading();
        mSaveDesignWorkPresenter.removeCache(1);
        showSuccessToast("保存成功");
        if (mTask != null) {
            mFinishDesignTaskPresenter.finishTask(mTask.getPid(), getItems(), false);
        } else {
            ARouter.getInstance().build("/designWorks/DecorationWorksActivity")
                    .withInt("POSITION", 1)
                    .navigation();
            finish();
        }
    }

    @Override
    public void saveDesignWorkError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    /**
     * Shows the challenge result. Its back button refreshes user and VIP info before closing the
     * editor. mTask is cleared as soon as the dialog is shown.
     */
    @Override
    public void finishSuccess(GameTaskResultDto result) {
        ChallengeSuccessDialog dialog = new ChallengeSuccessDialog();
        dialog.setResult(result);
        dialog.setOnChallengeListener(new ChallengeSuccessDialog.OnChallengeListener() {
            @Override
            public void onBack() {
                AccountInfoManager.getInstance().updateUserInfo(false);
                AccountInfoManager.getInstance().getUserVipInfo();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "challenge");
        mTask = null;
    }

    /**
     * A failed finish still closes the editor after the toast, with the work already saved.
     */
    @Override
    public void finishError(String errorMsg) {
        showErrorToast(errorMsg);
        mTask = null;
        finish();
    }

    /**
     * Opens the classify picker. The chosen item must be a DesignWorkClassifyDto; it is stored for
     * onSave, and its name is posted as a DESIGN_WORK_CLASSIFY event.
     */
    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> classifies) {
        dismissLoading();
        DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
        dialog.setClassifies(classifies);
        dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
            @Override
            public void onClassify(ISingleItem item) {
                mWorkClassifyDto = (DesignWorkClassifyDto) item;
                EventManager.post(new Event("DESIGN_WORK_CLASSIFY", mWorkClassifyDto.getName()));
            }
        });
        dialog.show(getSupportFragmentManager(), "classify");
    }

    @Override
    public void getSaveClassifyError(String errorMsg) {
        dismissLoading();
        showErrorToast(errorMsg);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Clears the whole canvas and then posts CLEAR_DECORATOR and an ITEM_SELECTED
                // event that carries no data.
                mBinding.Drawer.clear();
                EventManager.post(new Event("CLEAR_DECORATOR"));
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });

        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // undo returns false when there is no step left, which triggers the error toast.
                if (!mBinding.Drawer.undo()) {
                    showErrorToast("已经到最后一步了");
                }
            }
        });

        mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Admin completes without rendering. Others render through Drawer.save; the bitmap
                // comes back in onSave and is written by SaveBitmapPresenter, which leads to
                // saveBitmapSuccess or saveBitmapError.
                if (isAdmin()) {
                    showCommitDialog(null);
                } else {
                    showLoading();
                    mBinding.Drawer.save();
                }

            }
        });

        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDesign();
            }
        });

        mBinding.Drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {

            @Override
            public void onInitialized(DrawerView view) {
                super.onInitialized(view);
            }

            @Override
            public void onBackgroundChanged(DrawerView view) {
                super.onBackgroundChanged(view);
            }

            @Override
            public void onSaveError(DrawerView view, Throwable throwable) {
                super.onSaveError(view, throwable);
                throwable.printStackTrace();
                showErrorToast(throwable.getMessage());
                dismissLoading();
            }

            @Override
            public void onSave(DrawerView view, Bitmap bitmap) {
                super.onSave(view, bitmap);
                // Hands the rendered bitmap to the presenter; the result comes back in
                // saveBitmapSuccess.
                mSaveBitmapPresenter.saveBitmap(bitmap, mContext);
            }

            @Override
            public void onTouchEmpty() {
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
    }

    /**
     * Opens the paged matters. setFields writes planaddr geometry onto the listed matter itself;
     * addImageItem then copies it, so the same matter can be placed several times as separate
     * items.
     */
    private void showDesign() {
        BottomMatterDialog dialog = new BottomMatterDialog();
        dialog.setMatters(mDecorations);
        dialog.setOnBottomMatterListener(new BottomMatterDialog.OnBottomMatterListener() {
            @Override
            public void onMatterClicked(DecorationDto matter) {
                setFields(matter);
                addImageItem(false, matter);
            }
        });
        dialog.show(getSupportFragmentManager(), "bottomMatter");
    }

    @Override
    protected void onEventComing(Event event) {
        // Handles two event keys; all others are left to the base class.
        super.onEventComing(event);
        if ("DECORATION_CLICK".equals(event.getKey())) {
            // setFields runs before applyZoomScale, so a positive zoom-based scale overrides the
            // scale taken from planaddr.
            DecorationDto decoration = (DecorationDto) event.getData();
            setFields(decoration);
            applyZoomScale(decoration);
            addImageItem(false, decoration);
        } else if ("INIT_DECORATION".equals(event.getKey())) {
            // mFirstLoadBackground is passed as skipConfirm, and changeBackground clears it
            // afterwards, so every later background change goes through the confirmation path.
            changeBackground((DecorationDto) event.getData(), mFirstLoadBackground);
        }
    }

    /**
     * Copies position, scale, alpha, flip, layer and rotation from the first planaddr entry onto
     * the decoration. Alpha is stored as its string form and flip as "1" or "0". A null or empty
     * planaddr leaves the decoration unchanged.
     */
    private void setFields(DecorationDto decoration) {
        List<DecorationDto> list = decoration.getPlanaddr();
        if (list != null && list.size() > 0) {
            DecorationDto dto = list.get(0);
            decoration.setLeft(dto.getLeft());
            decoration.setTop(dto.getTop());
            decoration.setScale(dto.getScale());
            decoration.setImageAlpha(String.valueOf(dto.getImageAlpha()));
            decoration.setFlip(dto.isFlip() ? "1" : "0");
            decoration.setLayer(dto.getLayer());
            decoration.setRotate(dto.getRotate());
        }
    }

    /**
     * Picks the decoration's zoom1 to zoom4 value that matches the background's zoom. For example,
     * a background zoom of "2" with zoom2 "0.75" sets the scale to 0.75. A zoom outside 1 to 4, a
     * value that converts to 0 or less, or no background keeps the current scale.
     */
    private void applyZoomScale(DecorationDto decoration) {
        if (mBgDecoration == null) {
            return;
        }
        float scale = 0;
        switch (NumberUtils.toInt(mBgDecoration.getZoom())) {
            case 1:
                scale = (float) NumberUtils.toDouble(decoration.getZoom1());
                break;
            case 2:
                scale = (float) NumberUtils.toDouble(decoration.getZoom2());
                break;
            case 3:
                scale = (float) NumberUtils.toDouble(decoration.getZoom3());
                break;
            case 4:
                scale = (float) NumberUtils.toDouble(decoration.getZoom4());
                break;
            default:
        }
        if (scale > 0) {
            decoration.setScale(scale);
        }
    }

    /**
     * Background zoom 1 is applied at once. Any other zoom asks for confirmation unless
     * skipConfirm is true, and the negative button is the one that loads the background and locks
     * the screen to portrait. mFirstLoadBackground is cleared even while the dialog is still open.
     */
    private void changeBackground(DecorationDto decoration, boolean skipConfirm) {
        // tvImages is shown as selected only for a zoom 1 background; the check converts the zoom
        // string the same way as the branch below.
        mBinding.tvImages.setSelected(1 == NumberUtils.toInt(decoration.getZoom()));
        if (1 != NumberUtils.toInt(decoration.getZoom())) {
            if (!skipConfirm) {
                new ConfirmDialog.Builder()
                        .setContent("此背景适合竖屏，确认选择？")
                        .setWidth(960)
                        .setNegativeText("确认")
                        .setNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                            @Override
                            public void onNegativeClick(ConfirmDialog dialog, View view) {
                                loadBackground(decoration);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        })
                        .setPositiveText("取消")
                        .showButton(true, true)
                        .build()
                        .show(getSupportFragmentManager());
            } else {
                loadBackground(decoration);
            }
        } else {
            loadBackground(decoration);
        }
        mFirstLoadBackground = false;
    }


    private void loadBackground(DecorationDto decoration) {
        // mBgDecoration is set before the download finishes, so getItems and applyZoomScale
        // already use it even if the bitmap then fails to load.
        mBgDecoration = decoration;
        mBgDecoration.setBackground(true);
        showLoading();
        // Shows loading until the download answers. The bitmap becomes the canvas background only
        // on success; on failure the message is shown as a toast.
        DownloadUtil.instance().downloadBitmap(mContext, decoration.getMid() + decoration.getId() + decoration.getCid(), decoration.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                mBinding.Drawer.setBackgroundBitmap(bitmap);
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    /**
     * With restore false, the code works on a copy, so the listed matter and the placed item are
     * separate objects. With restore true, the dto is used as is and any PaintDecoratorItem it
     * already holds is reused. A new item is built from the downloaded bitmap with the bitmap's
     * width and attached to the dto.
     */
    private void addImageItem(boolean restore, DecorationDto decoration) {
        QLog.e("TAG", "scale:    " + decoration.getScale());
        if (!restore) {
            decoration = decoration.copy();
        }
        showLoading();
        DecorationDto finalDecoration = decoration;
        DownloadUtil.instance().downloadBitmap(mContext, decoration.getMid() + decoration.getId() + decoration.getCid(), decoration.getImage(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                PaintDecoratorItem paintDecoratorItem = (PaintDecoratorItem) finalDecoration.getItem();
                if (paintDecoratorItem == null) {
                    paintDecoratorItem = new PaintDecoratorItem(mBinding.Drawer, bitmap, bitmap.getWidth());
                    finalDecoration.setItem(paintDecoratorItem);
                }
                QLog.e("TAG", "scale:    " + finalDecoration.getScale());
                // Scale, layer, flip, colour and location come from the dto, so geometry set
                // earlier by setFields or applyZoomScale takes effect here.
                paintDecoratorItem.setScale(finalDecoration.getScale());
                paintDecoratorItem.setLayer(finalDecoration.getLayer());
                paintDecoratorItem.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                paintDecoratorItem.setFlip(finalDecoration.isFlip());
                paintDecoratorItem.setSelected(true);
                paintDecoratorItem.setColor(finalDecoration.getTextColor());
                // Colour editing is enabled only when the cid is "5".
                paintDecoratorItem.setColorEditEnable("5".equals(finalDecoration.getCid()));
                paintDecoratorItem.setLocation(finalDecoration.getLeft(), finalDecoration.getTop());
                paintDecoratorItem.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {

                    @Override
                    public void onDrawAfter(BaseItem<DecorationDto> item) {

                    }

                    @Override
                    public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {

                    }

                    @Override
                    public void onMoveUp() {

                    }

                    @Override
                    public void onMoveDown() {

                    }

                    @Override
                    public void onRemove(BaseItem<DecorationDto> item) {
                        // Removing an item posts REMOVE_DECORATOR through postSticky, matching the
                        // ADD_DECORATOR post made after each add.
                        EventManager.postSticky(new Event("REMOVE_DECORATOR"));
                    }

                    @Override
                    public void onScroll(BaseItem<DecorationDto> item, float distanceX, float distanceY) {

                    }
                });
                paintDecoratorItem.setLocation(finalDecoration.getLeft(), finalDecoration.getTop());

                // New items go through the drawer's default add; restored items are inserted at
                // their saved layer.
                if (!restore) {
                    mBinding.Drawer.addItem(paintDecoratorItem);
                } else {
                    mBinding.Drawer.addItem(paintDecoratorItem, paintDecoratorItem.getLayer());
                }
                EventManager.postSticky(new Event("ADD_DECORATOR"));
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    /**
     * Adds to mDecorations rather than replacing it, so a second response appends more pages. For
     * 10 matters, indexes 0, 4 and 8 open new pages, giving pages of 4, 4 and 2. Index 0 always
     * opens a page first, so children is never null when used, and an empty list adds nothing.
     */
    @Override
    public void getDesignListSuccess(List<DecorationDto> list, PageDto page) {
        // group the matters into pages of four
        List<DecorationDto> children = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % 4 == 0) {
                DecorationDto decoration = new DecorationDto();
                children = new ArrayList<>();
                decoration.setAddr(children);
                mDecorations.add(decoration);
            }
            children.add(list.get(i));
        }
    }

    @Override
    public void getDesignListError(String error) {
        showErrorToast(error);
    }

    /**
     * After an admin submit the canvas is cleared and the editor stays open for the next one.
     */
    @Override
    public void saveDecoratorSuccess() {
        showSuccessToast("提交成功");
        mBinding.Drawer.clear();
    }

    /**
     * Shows a fixed failure toast; the error text from the presenter is not displayed.
     */
    @Override
    public void saveDecoratorError(String error) {
        showErrorToast("提交失败");
    }

    /**
     * Returning true turns on event binding in the base class, which the DECORATION_CLICK and
     * INIT_DECORATION handling in onEventComing relies on.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }
}
