/*
 * Hosts a room design editor built around a DrawerView canvas that holds one background bitmap,
 * downloaded decoration image items and editable text items. A tabbed ViewPager2 of category
 * fragments supplies decorations, and a font panel of four fixed fragments edits the selected
 * text. Start extras pick the category, an optional task and admin mode; initData restores the
 * background from the passed decoration or the local cache, and loadDesign adds the remaining
 * items once the drawer reports onInitialized. Fragments reach the activity through EventManager
 * keys handled in onEventComing. Completing a design saves the canvas bitmap and then, through the
 * presenters, saves the work, finishes the task or stores a decorator's defaults; onDestroy writes
 * unsaved items to cache slot 1.
 */
package com.pellebex.designlevel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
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
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.pictureselector.PictureSelectorUtil;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.listener.OnItemLongClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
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
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.SaveBitmapContract;
import com.pellebex.common.mvp.presenter.SaveBitmapPresenter;
import com.pellebex.common.ui.activity.SelectPicDialog;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designdatabase.model.db.entity.FontEntity;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ActivityFixedDesignBinding;
import com.pellebex.designlevel.model.dto.BackgroundType;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.DoTaskContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.SaveClassifyContract;
import com.pellebex.designlevel.mvp.contract.SaveDecoratorContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.contract.SavePlanDecoratorContract;
import com.pellebex.designlevel.mvp.contract.UploadDesignContract;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DoTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDecoratorPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.mvp.presenter.SavePlanDecoratorPresenter2;
import com.pellebex.designlevel.mvp.presenter.UploadDesignPresenter;
import com.pellebex.designlevel.ui.IDesignerActivity;
import com.pellebex.designlevel.ui.adapter.DecoratorAdapter;
import com.pellebex.designlevel.ui.adapter.ISingleItem;
import com.pellebex.designlevel.ui.dialog.DesignWorkClassifyDialog;
import com.pellebex.designlevel.ui.dialog.DrawerTipsDialog;
import com.pellebex.designlevel.ui.dialog.FontDialog;
import com.pellebex.designlevel.ui.fragment.DesignFragment;
import com.pellebex.designlevel.ui.fragment.LayerFragment;
import com.pellebex.designlevel.ui.fragment.SubDesignFragment;
import com.pellebex.designlevel.ui.fragment.UploadDesignFragment;
import com.pellebex.designlevel.ui.fragment.font.FontColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontFamilyFragment;
import com.pellebex.designlevel.ui.fragment.font.FontInputFragment;
import com.pellebex.designlevel.ui.fragment.font.FontPageColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Implements one view interface per presenter created in createPresenter, so each presenter
 * reports back through the matching success and error methods further down; through
 * IDesignerActivity it exposes getLayerItems and refresh.
 */
@Route(path = "/design/FixedDesignActivity")
public class FixedDesignActivity extends BaseMvpActivity<ActivityFixedDesignBinding> implements DesignContract.DesignView, SaveDesignWorkContract.SaveDesignWorkView, UploadDesignContract.UploadDesignView
        , FinishDesignTaskContract.FinishDesignTaskView, SaveClassifyContract.SaveClassifyView, SaveBitmapContract.SaveBitmapView, SaveDecoratorContract.SaveDecoratorView
, SavePlanDecoratorContract.SaveDecoratorView, DoTaskContract.DoTaskView, IDesignerActivity {
    /**
     * Pages of the view pager in tab order, kept parallel to mTitles. Index 0 is the first
     * category page, which the guide code checks for DesignFragment before asking it to show its
     * guide.
     */
    private List<Fragment> mImageFragments = new ArrayList<>();
    /**
     * Fixed order built by initFragment: input, family, colour, settings. switchFragment indexes
     * this list, so the four font buttons map to positions 0 to 3.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();
    private DesignPresenter mDesignPresenter;
    /**
     * Tab labels parallel to mImageFragments. onPageSelected compares these strings with the layer
     * and text labels to decide drawer auto-lock and whether to open the font panel.
     */
    private List<String> mTitles = new ArrayList<>();
    private PagerAdapter2 mPageAdapter;
    private TabLayoutMediator mMediator;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * Crop output file and its file URI, set by clipPhoto before the crop intent starts; takePhoto
     * also writes mUri.
     */
    private File mClipFile;
    private Uri mUri;
    private FontDialog mFontDialog;
    /**
     * Category passed as the "data" extra. When null, initData asks the presenter for the category
     * list and pages are built in getDesignClassifySuccess.
     */
    private DesignClassifyDto mClassify;
    private UploadDesignPresenter mUploadDesignPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    /**
     * Task passed as EXTRA_TASK. While set, the cache is neither read nor written, doTask is
     * called in initData, and a successful save finishes the task; finishSuccess and finishError
     * set it back to null.
     */
    private GameDataBean mTask;
    private SaveClassifyPresenter mSaveClassifyPresenter;
    /**
     * Category picked in the save dialog's classify list; onSave refuses to save while it is still
     * null.
     */
    private DesignWorkClassifyDto mWorkClassifyDto;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveDecoratorPresenter mSaveDecoratorPresenter;
    /**
     * Existing work being edited, read from EXTRA_DECORATION. When set, the background and items
     * are restored from its getMaddr and getAddr lists, a saved bitmap goes straight to
     * saveDesignWork with its cid, title and id, and onDestroy writes no cache.
     */
    private DecorationDto mDecoration;
    private SavePlanDecoratorPresenter2 mSavePlanDecoratorPresenter;
    private int mGuidePosition;

    /**
     * Guards loadDesign so items are restored once, even if the drawer reports onInitialized
     * again.
     */
    private boolean mInit = true;
    /**
     * True until changeBackground first runs, so the first background loaded skips the portrait
     * confirmation dialog.
     */
    private boolean mFirstLoadBackground = true;
    /**
     * Layer grid adapter, created by initView only when the requested orientation is not portrait;
     * in portrait it stays null and layer changes travel as sticky events instead.
     */
    private DecoratorAdapter mAdapter;
    /**
     * Current background decoration. Its zoom selects which zoomN value applyZoomScale uses, must
     * equal 1 before landscape is allowed, and it is placed first in the list getItems returns.
     */
    private DecorationDto mBgDecoration;
    /**
     * Entities read from cache slot 1. Together with mDecoration it decides mCreate: no cached
     * entities and no decoration being edited means a new design.
     */
    private List<DecorationEntity> mEntities;
    private boolean mReuse;
    /**
     * Set whenever a background or image item is loaded and cleared after a successful save;
     * onDestroy writes the cache only while it is true and no decoration is being edited.
     */
    private boolean mNeedCache;
    /**
     * Makes the first-page guide in onInitialized start once per activity.
     */
    private boolean mInitialized;
    /**
     * Makes the decorator handle guide (showGuide2) start from onDrawAfter once per activity,
     * since onDrawAfter runs on every draw.
     */
    private boolean mShowGuide = true;
    private DoTaskPresenter mDoTaskPresenter;
    private int[] mWidths = new int[] {1000, 1000, 1680, 1000};
    private int[] mHeights = new int[] {1200, 2164, 1183, 1000};

    /**
     * 当前要上传的位置
     */
    private int mUploadPosition = 0;
    /**
     * Index of the last selected tab other than the text tab. initView restores it from
     * CacheHelper, onDestroy saves it, and ivDown returns the pager to it.
     */
    private int mPosition;
    /**
     * Running font download. Back press cancels it; taskEnd clears it only when the finished task
     * is still this one.
     */
    private DownloadTask mDownloadTask;
    /**
     * Drag helper for the landscape layer grid; created together with mAdapter, so it is null in
     * portrait.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Read from EXTRA_FROM. In admin mode the complete button skips the bitmap save, and restored
     * image items take their position fields from their first plan entry.
     */
    private boolean mAdmin;

    /**
     * Request code for clipPhoto's crop intent; the switch in onActivityResult handles only the
     * two picture request codes below.
     */
    private static final int PHOTO_REQUEST_CUT = 3;

    /**
     * Request codes shared by the picture selector and takePhoto; onActivityResult uploads the
     * first returned path for either one.
     */
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;

    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    /**
     * Camera output file created by takePhoto and checked by doPhoto.
     */
    private File mPhotoFile;
    /**
     * Static, so every instance shares it. It is recomputed just before category fragments are
     * created and passed to them: true only when no cached entities exist and no decoration is
     * being edited.
     */
    public static boolean mCreate;
    /**
     * DTOs of image items only (text items are never added), sorted so the highest layer comes
     * first. Backs the landscape grid adapter and getLayerItems.
     */
    List<DecorationDto> mLayerItems = new ArrayList<>();

    /**
     * The start overloads differ only in which extras they put: "data" for the category,
     * EXTRA_TASK for a task, and EXTRA_FROM, which init reads as the admin flag.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void start(Context context, DesignClassifyDto decorationDto) {
        Intent starter = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", decorationDto);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * The boolean format argument becomes EXTRA_FROM, so true opens the editor in admin mode.
     */
    public static void start(Context context, DesignClassifyDto decorationDto, boolean format) {
        Intent starter = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", decorationDto);
        bundle.putBoolean("EXTRA_FROM", format);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void start(Context context, DesignClassifyDto decorationDto, GameDataBean task) {
        Intent starter = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", decorationDto);
        bundle.putParcelable("EXTRA_TASK", task);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    public static void start(Context context, DesignClassifyDto decorationDto, GameDataBean task, boolean format) {
        Intent starter = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", decorationDto);
        bundle.putParcelable("EXTRA_TASK", task);
        bundle.putBoolean("EXTRA_FROM", format);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected Class<ActivityFixedDesignBinding> getBindingClass() {
        return ActivityFixedDesignBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_design;
    }

    @Override
    protected boolean hideStatusBar() {
        return true;
    }

    /**
     * The header receives the status bar offset through titleBarMarginTop in initView, and its
     * bottom edge is used when sizing the font panel in onInitialized.
     */
    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHeader;
    }

    /**
     * initFragment must fill mFontFragments before addFragment attaches them and switchFragment(0)
     * shows the input page. The extras are read afterwards, so nothing in these three calls may
     * depend on mClassify, mTask or the other extra fields.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(0);
        mClassify = getIntent().getParcelableExtra("data");
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
        mTask = getIntent().getParcelableExtra("EXTRA_TASK");
        mReuse = getIntent().getBooleanExtra("EXTRA_REUSE", false);
        mAdmin = getIntent().getBooleanExtra("EXTRA_FROM", false);
    }

    private boolean isAdmin() {
        return mAdmin;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    /**
     * Each presenter is kept in a field for direct calls and also added to the list supplied by
     * the base class; every presenter receives this activity as its view.
     */
    @Override
    protected void createPresenter(List<BasePresenter> list) {
        mDesignPresenter = new DesignPresenter(this);
        list.add(mDesignPresenter);
        mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this);
        list.add(mSaveDesignWorkPresenter);
        mUploadDesignPresenter = new UploadDesignPresenter(this);
        list.add(mUploadDesignPresenter);
        mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this);
        list.add(mFinishDesignTaskPresenter);
        mSaveClassifyPresenter = new SaveClassifyPresenter(this);
        list.add(mSaveClassifyPresenter);
        mSaveBitmapPresenter = new SaveBitmapPresenter(this);
        list.add(mSaveBitmapPresenter);
        mSaveDecoratorPresenter = new SaveDecoratorPresenter(this);
        list.add(mSaveDecoratorPresenter);
        mSavePlanDecoratorPresenter = new SavePlanDecoratorPresenter2(this);
        list.add(mSavePlanDecoratorPresenter);
        mDoTaskPresenter = new DoTaskPresenter(this);
        list.add(mDoTaskPresenter);
    }

    /**
     * Walks through the selected decorator's four corner handles: 1 the left-top delete handle, 2
     * the right-bottom handle, 3 the right-top layer-up handle, 4 the left-bottom flip handle.
     * Each step draws a dim layer, a round hole over the handle and explanation pictures. It casts
     * the selected item to DecoratorItem, so it expects an image item to be selected.
     */
    private void showGuide2(final int type) {
        Log.e("TAG", "showGuide      " + type);
        // With nothing selected no guide is drawn, which also stops the chain when the user
        // deselects between steps.
        IBaseSelectableItem item = mBinding.Drawer.getSelectedItem();
        if (item == null) {
            return;
        }

        // Tapping the dim layer advances to the next step. After step 4 it clears the overlay and
        // records that the decorator tutorial was seen; the call with 5 then reaches the default
        // case and draws nothing.
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true).addRectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())
                .setBackgroundAlpha(0x96).setOnFocusClickListener((guide1, rectF, view) -> {
                    if (type == 4) {
                        mBinding.guideView.clearGuide();
                        CacheHelper.saveFirstUseDecorator(false);
                    }
                    showGuide2(type + 1);
                }).createGuide();

        switch (type) {
            case 1: {
                RectF bound = ((DecoratorItem) item).getLeftTopBound();
                PointF location = item.getLocation();
                // The handle bound is relative to the item's location, so location is added before
                // mapping into drawer view coordinates, then the rectangle is padded by 20px. Only
                // y is shifted by the drawer's offset within its parent. Example: bound.left 10
                // and location.x 100 give 110; if that maps to 220, left becomes 200.
                bound.left = mBinding.Drawer.transformToViewX(bound.left + location.x) - 20;
                bound.right = mBinding.Drawer.transformToViewX(bound.right + location.x) + 20;
                bound.top = mBinding.Drawer.transformToViewY(bound.top + location.y) - 20 + mBinding.Drawer.getY();
                bound.bottom = mBinding.Drawer.transformToViewY(bound.bottom + location.y) + 20 + mBinding.Drawer.getY();

                // The hole is round because its radius is half the padded width.
                GuideView.Guide guide1 = new GuideView.Guide.Builder(true, false)
                        .addRectF(bound)
                        .setRadius(bound.width() / 2)
                        .createGuide();
                QLog.e("TAG", "leftTopBound:" + bound.width() + "   " + bound.height());

                // The arrow picture uses the padded bound moved diagonally down and right by its
                // own width. Example: a bound spanning x 200 to 260 (width 60) gives an arrow
                // spanning x 260 to 320, also 60px lower.
                RectF rect = new RectF(bound);
                rect.left += (bound.width());
                rect.top += (bound.width());
                rect.right += (bound.width());
                rect.bottom += (bound.width());

                GuideView.Guide guide2 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rect)
                        .setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_arrow_delete))
                        .createGuide();

                // The text picture starts 10dp right of the arrow and 10dp below its bottom edge,
                // with the right edge pushed out 164dp. The bottom moves only 30dp, so the text
                // box is 20dp tall.
                RectF rectText = new RectF(rect);
                rectText.left += UiUtils.dip2px(10);
                rectText.top += rect.height() + UiUtils.dip2px(10);
                rectText.right += UiUtils.dip2px(164);
                rectText.bottom += UiUtils.dip2px(30);

                GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rectText)
                        .setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_text_delete_decorator))
                        .createGuide();

                // reset drops the previous step's pictures. Guides are added in drawing order: dim
                // layer, hole, arrow, text.
                mBinding.guideView.reset()
                        .addGuide(guide)
                        .addGuide(guide1)
                        .addGuide(guide2)
                        .addGuide(guide3);
            }
            break;
            case 2: {
                // Same mapping as step 1, applied to the right-bottom handle.
                RectF bound = ((DecoratorItem) item).getRightBottomBound();
                PointF location = item.getLocation();
                bound.left = mBinding.Drawer.transformToViewX(bound.left + location.x) - 20;
                bound.right = mBinding.Drawer.transformToViewX(bound.right + location.x) + 20;
                bound.top = mBinding.Drawer.transformToViewY(bound.top + location.y) - 20 + mBinding.Drawer.getY();
                bound.bottom = mBinding.Drawer.transformToViewY(bound.bottom + location.y) + 20 + mBinding.Drawer.getY();
                GuideView.Guide guide1 = new GuideView.Guide.Builder(true, false)
                        .addRectF(bound)
                        .setRadius(bound.width() / 2)
                        .createGuide();

                float left = bound.left;
                float top = bound.top;
                float right = bound.right;
                float bottom = bound.bottom;
                QLog.e("TAG", "leftTopBound:" + bound.width() + "   " + bound.height());
                LogUtil.e("showGuide1", "borderGuide:   " + left + "  " + top + "  " + right + "  " + bottom);

                Bitmap bitmapGuide = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_120800202);

                float width = bitmapGuide.getWidth();
                float height = bitmapGuide.getHeight();

                float leftGuide = (int) (UiUtils.getScreenWidth() / 2.0f);
                float rightGuide =  leftGuide + width;
                // The picture ends 20px above the padded handle, and its left edge starts at the
                // screen centre.
                float topGuide = top - height - 20;
                float bottomGuide = topGuide + height;
                LogUtil.e("showGuide1", "borderGuide:   " + leftGuide + "  " + topGuide + "  " + rightGuide + "  " + bottomGuide);
                GuideView.Guide guide2 = new GuideView.Guide.Builder(false, false)
                        .setRectF(leftGuide, topGuide, rightGuide, bottomGuide)
                        .setBitmap(bitmapGuide)
                        .createGuide();

                Bitmap bitmapGuide1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_120800203);
                float width1 = bitmapGuide1.getWidth();
                float height1 = bitmapGuide1.getHeight();

                // The second picture is centred horizontally and stacked 20px above the first.
                // Example: on a 1080px screen a 400px wide picture gets left1 340 and right1 740.
                float left1 = UiUtils.getScreenWidth() * 1.0f / 2 - width1 / 2.0f;
                float right1 = left1 + width1;
                float top1 = topGuide - height1 - 20;
                float bottom1 = top1 + height1;
                LogUtil.e("showGuide1", "borderGuide:   " + left1 + "  " + top1 + "  " + right1 + "  " + bottom1);
                GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                        .setRectF(left1, top1, right1, bottom1)
                        .setBitmap(bitmapGuide1)
                        .createGuide();

                mBinding.guideView.reset()
                        .addGuide(guide)
                        .addGuide(guide1)
                        .addGuide(guide2)
                        .addGuide(guide3);
            }
            break;
            case 3: {
                // Same mapping as step 1, applied to the right-top handle.
                RectF bound = ((DecoratorItem) item).getRightTopBound();
                PointF location = item.getLocation();
                bound.left = mBinding.Drawer.transformToViewX(bound.left + location.x) - 20;
                bound.right = mBinding.Drawer.transformToViewX(bound.right + location.x) + 20;
                bound.top = mBinding.Drawer.transformToViewY(bound.top + location.y) - 20 + mBinding.Drawer.getY();
                bound.bottom = mBinding.Drawer.transformToViewY(bound.bottom + location.y) + 20 + mBinding.Drawer.getY();
                GuideView.Guide guide1 = new GuideView.Guide.Builder(true, false)
                        .addRectF(bound)
                        .setRadius(bound.width() / 2)
                        .createGuide();

                // The arrow sits below and to the left of the handle: x moves left by the padded
                // width and y moves down by the same amount.
                RectF rect = new RectF(bound);
                rect.left -= (bound.width());
                rect.top += (bound.width());
                rect.right -= (bound.width());
                rect.bottom += (bound.width());

                GuideView.Guide guide2 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rect)
                        .setBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_arrow_move_up_layer))
                        .createGuide();

                Bitmap bitmapGuide1 = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_text_move_up_layer);

                RectF rectTextFlip = new RectF(rect);
                // The text picture spans the middle 40% of the screen width, starting 5dp below
                // the arrow and 45dp tall. Example: 1080px gives left 324 and right 756.
                rectTextFlip.left = (UiUtils.getScreenWidth() - UiUtils.getScreenWidth() * 0.4f) / 2f;
                rectTextFlip.right = rectTextFlip.left + UiUtils.getScreenWidth() * 0.4f;
                rectTextFlip.top += UiUtils.dip2px(5) + rect.height();
                rectTextFlip.bottom = rectTextFlip.top + UiUtils.dip2px(45);

                GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rectTextFlip)
                        .setBitmap(bitmapGuide1)
                        .createGuide();

                mBinding.guideView.reset()
                        .addGuide(guide)
                        .addGuide(guide1)
                        .addGuide(guide2)
                        .addGuide(guide3);
            }
            break;
            case 4: {
                // Same mapping as step 1, applied to the left-bottom flip handle.
                RectF bound = ((DecoratorItem) item).getLeftBottomBound();
                PointF location = item.getLocation();
                bound.left = mBinding.Drawer.transformToViewX(bound.left + location.x) - 20;
                bound.right = mBinding.Drawer.transformToViewX(bound.right + location.x) + 20;
                bound.top = mBinding.Drawer.transformToViewY(bound.top + location.y) - 20 + mBinding.Drawer.getY();
                bound.bottom = mBinding.Drawer.transformToViewY(bound.bottom + location.y) + 20 + mBinding.Drawer.getY();
                GuideView.Guide guide1 = new GuideView.Guide.Builder(true, false)
                        .addRectF(bound)
                        .setRadius(bound.width() / 2)
                        .createGuide();

                // The flip arrow is lifted above the handle by its height plus 30dp and widened to
                // the right by one handle width.
                RectF rectFlip = new RectF(bound);
                rectFlip.left = bound.left;
                rectFlip.top -= bound.height() + UiUtils.dip2px(30);
                rectFlip.right += bound.width();
                rectFlip.bottom -= bound.height() + UiUtils.dip2px(30);

                Bitmap bitmapFlip = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_arrow_flip);
                // If either picture cannot be decoded the step returns before reset, so the
                // overlay keeps showing the previous step.
                if (bitmapFlip == null) {
                    LogUtil.e("TAG", "空指针1111");
                    return;
                }
                GuideView.Guide guide2 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rectFlip)
                        .setBitmap(bitmapFlip)
                        .createGuide();

                // The text box again spans the middle 40% of the screen. Its bottom is 10dp above
                // the flip arrow and its top 48dp above the arrow's top, giving a 38dp tall box.
                RectF rectTextFlip = new RectF(rectFlip);
                rectTextFlip.left = (UiUtils.getScreenWidth() - UiUtils.getScreenWidth() * 0.4f) / 2f;
                rectTextFlip.right = rectTextFlip.left + UiUtils.getScreenWidth() * 0.4f;
                rectTextFlip.top -= UiUtils.dip2px(48);
                rectTextFlip.bottom = rectFlip.top - UiUtils.dip2px(10);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_text_flip);
                if (bitmap == null) {
                    LogUtil.e("TAG", "空指针22222");
                    return;
                }
                GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                        .addRectF(rectTextFlip)
                        .setBitmap(bitmap)
                        .createGuide();

                mBinding.guideView.reset()
                        .addGuide(guide)
                        .addGuide(guide1)
                        .addGuide(guide2)
                        .addGuide(guide3);
            }
            break;
            default:
                break;
        }
    }

    /**
     * First step of the background tutorial; it runs only for a new design while the
     * background-guide flag in CacheHelper is on. Tapping the dim layer asks the first page, if it
     * is a DesignFragment, to show its guide step 1, and clears the overlay when that call returns
     * false.
     */
    public void showGuide11(View view) {
        if (mDecoration == null && CacheHelper.getDesignGuideBackground()) {
            // Posted to the view so its measured size and window position are known when the guide
            // is laid out.
            view.post(new Runnable() {
                @Override
                public void run() {
                    GuideView.Guide guide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                            .setBackgroundAlpha(0xc8).setOnFocusClickListener((guide1, rectF, view) -> {
                                Fragment fragment = mImageFragments.get(0);
                                if(fragment instanceof DesignFragment) {
                                    boolean result = ((DesignFragment) fragment).showGuide(1);
                                    if (!result) {
                                        mBinding.guideView.clearGuide();
                                    }
                                }
                            }).createGuide();


                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);

                    LogUtil.e("showGuide11", width + "    " + height);
                    LogUtil.e("showGuide11", "location:   " + location[0] + "    " + location[1]);

                    //边框
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_background_border);

                    int width1 = bitmap.getWidth();
                    int height1 = bitmap.getHeight();


                    // The border picture is centred on the target view. Example: view at x 100,
                    // width 200, and a 240px picture gives guideLeft 100 + 100 - 120 = 80.
                    int guideLeft = location[0] + width / 2 - width1 / 2 ;
                    int guideRight = guideLeft + width1;
                    int guideTop = location[1] + height / 2 - height1 / 2;
                    int guideBottom = guideTop + bitmap.getHeight();
                    LogUtil.e("showGuide11", "borderGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide1 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmap)
                            .createGuide();

                    // The hole is the border picture's rectangle inset by 10px on each side, with
                    // rounded corners of radius 200 on layer 1, so it sits just inside the drawn
                    // border.
                    RectF rect = new RectF(guideLeft, guideTop, guideRight, guideBottom);
                    rect.inset(10, 10);
                    GuideView.Guide guide0 = new GuideView.Guide.Builder(true, false)
                            .setTargetView(view)
                            .setMargin(10)
                            .addRectF(rect)
                            .setLayer(1)
                            .setRadius(200)
                            .createGuide();

                    //引导线
                    Bitmap bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_background_line);

                    width1 = bitmapLine.getWidth();
                    height1 = bitmapLine.getHeight();

                    LogUtil.e("showGuide11", "lineGuide:   " + width1 + "  " + height1);

                    // The line picture starts 10px right of the border. Its top is the border top
                    // plus half the target view height, minus the line height. Example: border top
                    // 300, view height 80 and a 60px line give top 280.
                    guideLeft = guideRight + 10 ;
                    guideRight = guideLeft + width1;
                    guideTop = guideTop + height / 2 - height1;
                    guideBottom = guideTop + bitmapLine.getHeight();
                    LogUtil.e("showGuide11", "lineGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmapLine)
                            .createGuide();

                    //说明文字
                    Bitmap bitmapContent = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_background_content);

                    width1 = bitmapContent.getWidth();
                    height1 = bitmapContent.getHeight();

                    LogUtil.e("showGuide11", "contentGuide:   " + width1 + "  " + height1);

                    // The text picture is centred horizontally and sits 10px above the line.
                    // Example: 1080px screen and a 500px picture give left 290.
                    guideLeft = UiUtils.getScreenWidth() / 2 - width1 / 2;
                    guideRight = guideLeft + width1;
                    guideTop = guideTop - height1 - 10;
                    guideBottom = guideTop + bitmapContent.getHeight();
                    LogUtil.e("showGuide11", "contentGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide4 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmapContent)
                            .createGuide();

                    // Drawing order: dim layer, hole, border, line, text.
                    mBinding.guideView.reset()
                            .addGuide(guide)
                            .addGuide(guide0)
                            .addGuide(guide1)
                            .addGuide(guide3)
                            .addGuide(guide4);
                }
            });
        }
    }

    /**
     * Second tutorial step, drawn around the decorator view passed in, with the same border, hole,
     * line and text layout as showGuide11. Tapping the dim layer moves on to showGuideLayer for
     * the tab layout's second tab view.
     */
    public void showGuide22(View view) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    GuideView.Guide guide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                            .setBackgroundAlpha(0xc8).setOnFocusClickListener((guide1, rectF, view) -> {
                                // The tab layout's first child is the tab strip, so its child at
                                // index 1 is the second tab's view.
                                View child = ((ViewGroup)mBinding.tabLayout.getChildAt(0)).getChildAt(1);
                                showGuideLayer(child);
                            }).createGuide();

                    int width = view.getMeasuredWidth();
                    int height = view.getMeasuredHeight();
                    int[] location = new int[2];
                    view.getLocationInWindow(location);

                    LogUtil.e("showGuide11", width + "    " + height);
                    LogUtil.e("showGuide11", "location:   " + location[0] + "    " + location[1]);

                    //边框
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_decorator_border);

                    int width1 = bitmap.getWidth();
                    int height1 = bitmap.getHeight();


                    int guideLeft =  location[0] + width / 2 - width1 / 2;
                    int guideRight = guideLeft + width1;
                    int guideTop = location[1] + height / 2 - height1 / 2;
                    int guideBottom = guideTop + bitmap.getHeight();
                    LogUtil.e("showGuide11", "borderGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide1 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmap)
                            .createGuide();

                    RectF rect = new RectF(guideLeft, guideTop, guideRight, guideBottom);
                    rect.inset(10, 10);
                    GuideView.Guide guide0 = new GuideView.Guide.Builder(true, false)
                            .setTargetView(view)
                            .setMargin(10)
                            .addRectF(rect)
                            .setLayer(1)
                            .setRadius(200)
                            .createGuide();

                    //引导线
                    Bitmap bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_decorator_line);

                    width1 = bitmapLine.getWidth();
                    height1 = bitmapLine.getHeight();

                    LogUtil.e("showGuide11", "lineGuide:   " + width1 + "  " + height1);

                    // The line is offset from the border's left edge by half the target view's
                    // width minus half the line width, then placed 10px above the border. Example:
                    // border left 100, view width 200 and a 40px line give left 180.
                    guideLeft = guideLeft + width / 2 - width1 / 2 ;
                    guideRight = guideLeft + width1;
                    guideTop = guideTop  - height1 - 10;
                    guideBottom = guideTop + height1;
                    LogUtil.e("showGuide11", "lineGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmapLine)
                            .createGuide();

                    //说明文字
                    Bitmap bitmapContent = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_decorator_content);

                    width1 = bitmapContent.getWidth();
                    height1 = bitmapContent.getHeight();

                    LogUtil.e("showGuide11", "contentGuide:   " + width1 + "  " + height1);

                    // The text picture is centred horizontally and sits 10px above the line.
                    guideLeft = UiUtils.getScreenWidth() / 2 - width1 / 2;
                    guideRight = guideLeft + width1;
                    guideTop = guideTop - height1 - 10;
                    guideBottom = guideTop + bitmapContent.getHeight();
                    LogUtil.e("showGuide11", "contentGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                    GuideView.Guide guide4 = new GuideView.Guide.Builder(false, false)
                            .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                            .setBitmap(bitmapContent)
                            .createGuide();

                    mBinding.guideView.reset()
                            .addGuide(guide)
                            .addGuide(guide0)
                            .addGuide(guide1)
                            .addGuide(guide3)
                            .addGuide(guide4);
                }
            });
    }

    /**
     * Final tutorial step around the given tab view. Tapping the dim layer turns the
     * background-guide flag off and clears the overlay, so showGuide11 and the first-page guide in
     * onInitialized no longer start.
     */
    public void showGuideLayer(View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide guide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(0xc8).setOnFocusClickListener((guide1, rectF, view) -> {
                            CacheHelper.setDesignGuideBackground(false);
                            mBinding.guideView.clearGuide();
                        }).createGuide();

                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                int[] location = new int[2];
                view.getLocationInWindow(location);

                LogUtil.e("showGuideLayer", width + "    " + height);
                LogUtil.e("showGuideLayer", "location:   " + location[0] + "    " + location[1]);

                //边框
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_decorator_border);

                int width1 = bitmap.getWidth();
                int height1 = bitmap.getHeight();

                // The border picture is decoded here only to size and centre the hole around the
                // view; unlike the earlier steps, it is not added to the overlay.
                int guideLeft = location[0] + width / 2 - width1 / 2 ;
                int guideRight = guideLeft + width1;
                int guideTop = location[1] + height / 2 - height1 / 2;
                int guideBottom = guideTop + bitmap.getHeight();
                LogUtil.e("showGuideLayer", "focusBuilder:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);

                RectF rect = new RectF(guideLeft, guideTop, guideRight, guideBottom);
                rect.inset(10, 10);
                GuideView.Guide guide0 = new GuideView.Guide.Builder(true, false)
                        .setTargetView(view)
                        .setMargin(10)
                        .addRectF(rect)
                        .setLayer(1)
                        .setRadius(200)
                        .createGuide();

                //引导箭头
                Bitmap bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_layer_arror);

                width1 = bitmapLine.getWidth();
                height1 = bitmapLine.getHeight();

                LogUtil.e("showGuideLayer", "lineGuide:   " + width1 + "  " + height1);

                // The arrow starts 20px left of the hole's outer rectangle and 10px above it.
                guideLeft = guideLeft   - 20;
                guideRight = guideLeft + width1;
                guideTop = guideTop  - height1 - 10;
                guideBottom = guideTop + height1;
                LogUtil.e("showGuideLayer", "lineGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                GuideView.Guide guide3 = new GuideView.Guide.Builder(false, false)
                        .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                        .setBitmap(bitmapLine)
                        .createGuide();

                //说明文字
                Bitmap bitmapContent = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_design_text_layer);

                width1 = bitmapContent.getWidth();
                height1 = bitmapContent.getHeight();

                LogUtil.e("showGuideLayer", "contentGuide:   " + width1 + "  " + height1);

                guideLeft = UiUtils.getScreenWidth() / 2 - width1 / 2;
                guideRight = guideLeft + width1;
                guideTop = guideTop - height1 - 10;
                guideBottom = guideTop + bitmapContent.getHeight();
                LogUtil.e("showGuideLayer", "contentGuide:   " + guideLeft + "  " + guideTop + "  " + guideRight + "  " + guideBottom);
                GuideView.Guide guide4 = new GuideView.Guide.Builder(false, false)
                        .setRectF(guideLeft, guideTop, guideRight, guideBottom)
                        .setBitmap(bitmapContent)
                        .createGuide();

                // Drawing order: dim layer, hole, arrow, text.
                mBinding.guideView.reset()
                        .addGuide(guide)
                        .addGuide(guide0)
                        .addGuide(guide3)
                        .addGuide(guide4);
            }
        });
    }

    /**
     * Attaches every font fragment up front: the input fragment to the top container and the other
     * three to the bottom container. Fragments already restored by the fragment manager are
     * skipped, so they are not added twice. commitNow makes isAdded true before switchFragment
     * runs.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            if (fragment instanceof FontInputFragment) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flFontTopContainer, fragment);
                }
                continue;
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.flFontBottomContainer, fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Shows one font page and hides the others. Pages other than the input page also close the
     * soft keyboard. The shown fragment is capped at RESUMED; a fragment not yet added goes into
     * flContainer capped at STARTED. The commit allows state loss, so it also works from callbacks
     * such as a dialog dismiss after state has been saved.
     */
    public void switchFragment(int position) {
        showFont(position);
        if(position != 0) {
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFontFragments.get(i));
            } else {
                if (mFontFragments.get(position).isAdded()) {
                    transaction.show(mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Each added fragment is stored under its simple class name; initFragment looks the font
     * fragments up again with the same keys. This has to run before super.onSaveInstanceState
     * writes the bundle.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (Fragment fragment : mImageFragments) {
            if (fragment.isAdded()) {
                fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        for (Fragment fragment : mFontFragments) {
            if (fragment.isAdded()) {
                fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores the four font fragments by class-name key, or creates fresh ones. An absent bundle
     * is replaced by an empty one, in which every lookup returns null. The list order fixes the
     * switchFragment positions.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFontFragments.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        Fragment fragment = fragmentManager.getFragment(savedInstanceState, FontInputFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontInputFragment.newInstance() : fragment);
        fragment = fragmentManager.getFragment(savedInstanceState, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontFamilyFragment.newInstance() : fragment);
        fragment = fragmentManager.getFragment(savedInstanceState, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontPageColorFragment.newInstance(FontColorFragment.FROM_FONT) : fragment);
        fragment = fragmentManager.getFragment(savedInstanceState, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontSettingsFragment.newInstance() : fragment);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Progress is divided by 100, and initView sets the maximum to 300, so the scale ranges
        // from 0 to 3; progress 150 gives 1.5. Only user drags change the item, so setProgress
        // calls made when an item is clicked do not rescale it.
        mBinding.scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                QLog.e("TAG", "缩放：" + progress);
                if (fromUser) {
                    IBaseSelectableItem item = mBinding.Drawer.getSelectedItem();
                    float s = progress / 100f;
                    mBinding.tvDesignScale.setText("家具缩放：" + s);
                    if (item != null) {
                        QLog.e("TAG", "缩放：" + s);
                        item.setScale(s);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Toggles the layer grid; the button label switches between the layer label and a back
        // label.
        mBinding.tvMoveLayer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBinding.recyclerView.getVisibility() == View.VISIBLE) {
                    mBinding.recyclerView.setVisibility(View.GONE);
                    mBinding.tvMoveLayer.setText("图层");
                } else {
                    mBinding.tvMoveLayer.setText("返回");
                    mBinding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter exists only when initView created it for a non-portrait orientation, so
        // these listeners are attached only in that case.
        if (mAdapter != null) {
            // A long press selects the matching item on the canvas and starts dragging its cell,
            // which onMove in initView turns into layer swaps.
            mAdapter.setOnItemLongClickListener(new OnItemLongClickListener<DecorationDto>() {
                @Override
                public void onItemLongClicked(ViewHolder viewHolder, List<DecorationDto> list, int i) {
                    mBinding.Drawer.refreshSelectedItem((IBaseSelectableItem) list.get(i).getItem());
                    mItemTouchHelper.startDrag(viewHolder);
                }
            });
            mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
                @Override
                public void onItemClicked(List<DecorationDto> list, int i) {
                    mBinding.Drawer.refreshSelectedItem((IBaseSelectableItem) list.get(i).getItem());
                }
            });
        }
        // When the keyboard closes, the search bar is hidden as well.
        KeyboardSoftUtils.setListener(mActivity, new KeyboardSoftUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.llSearch.setVisibility(View.GONE);
            }
        });

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views underneath.
        mBinding.guideView.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });
        mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID",541625).navigation();
            }
        });

        // Clears the canvas, then empties the layer list: in portrait through a CLEAR_DECORATOR
        // event, otherwise through the grid adapter. ITEM_SELECTED is posted with no data
        // afterwards.
        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.Drawer.clear();
                if (isPort()) {
                    EventManager.post(new Event("CLEAR_DECORATOR"));
                }else {
                    mAdapter.clear();
                }
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
        // undo returns false when there is no step left to undo.
        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (!mBinding.Drawer.undo()) {
                    showErrorToast("已经到最后一步了");
                }
            }
        });
        // Landscape is allowed only for a background whose zoom is 1. The label names the
        // orientation the button will switch to next.
        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBgDecoration == null || NumberUtils.toInt(mBgDecoration.getZoom()) != 1) {
                    showErrorToast("此背景不能横屏哦");
                    return;
                }
                if (!isPort()) {
                    mBinding.tvImages.setText("竖屏");
                    mBinding.tvImages.setSelected(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    mBinding.tvImages.setText("横屏");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        });
        // Admin mode opens the commit dialog at once with no bitmap file. Otherwise the canvas is
        // saved; the bitmap then comes back through onSave, the bitmap presenter and
        // saveBitmapSuccess.
        mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (isAdmin()) {
                    showCommitDialog(null);
                }else {
                    showLoading();
                    mBinding.Drawer.save();
                }
            }
        });
        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        // The family, colour and settings buttons each post TEXT_ITEM_DEFAULT_CONFIRM before
        // switching to their page.
        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(1);
            }
        });
        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(2);
            }
        });
        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(3);
            }
        });
        // The label shows the raw percentage, and the item receives progress multiplied by 2.55
        // and truncated, so progress 40 gives about 102. Only user drags on a BitmapItem change
        // its alpha.
        mBinding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                QLog.e("TAG", "透明：" + progress);
                mBinding.tvFontAlpha.setText(String.format("不透明度：%d%%", progress));
                int alpha = (int) (progress * 2.55f);
                if (fromUser) {
                    IBaseSelectableItem item = mBinding.Drawer.getSelectedItem();
                    if (item instanceof BitmapItem) {
                        ((BitmapItem) item).setAlpha(alpha);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mBinding.ivAlphaDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDesign();
            }
        });
        // Besides closing the font panel, this returns the pager to the last non-text tab, leaving
        // the text tab.
        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showDesign();
                mBinding.viewPager.setCurrentItem(mPosition);
            }
        });
        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });
        mBinding.ivFontSizeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });
        mBinding.ivFontSizeIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
        mBinding.Drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onSave(DrawerView drawer, Bitmap bitmap) {
                super.onSave(drawer, bitmap);
                mSaveBitmapPresenter.saveBitmap(bitmap, mContext);
            }

            @Override
            public void onSaveError(DrawerView drawer, Throwable error) {
                super.onSaveError(drawer, error);
                error.printStackTrace();
                showErrorToast(error.getMessage());
                dismissLoading();
            }

            // A tap on empty canvas closes the font and alpha panels and posts ITEM_SELECTED with
            // no data.
            @Override
            public void onTouchEmpty() {
                showDesign();
                EventManager.post(new Event("ITEM_SELECTED"));
            }

            // loadDesign runs first, once, because items need an initialised drawer. The font
            // panel is then resized to fill the space below the drawer. Example: a 2340px window,
            // header bottom 200 and drawer height 1400 give 740. A drawer height of 0 stops here,
            // and results of 100px or less leave the panel unchanged.
            @Override
            public void onInitialized(DrawerView drawerView) {
                super.onInitialized(drawerView);
                loadDesign();
                int screenWidth = drawerView.getMeasuredWidth();
                int headerHeight = mBinding.clHeader.getBottom();
                float drawerHeight = drawerView.getDrawerHeight();
                int screenHeight = mActivity.getWindow().getDecorView().getMeasuredHeight();

                int newHeight = (int) (screenHeight - headerHeight - drawerHeight);
                if(drawerHeight == 0){
                    return;
                }
                if (newHeight > 100) {
                    ViewGroup.LayoutParams lp = mBinding.llFont.getLayoutParams();
                    lp.height = newHeight;
                    Log.e("TAG", drawerHeight + "       " + screenHeight + "     onInitialized    " + newHeight);
                    mBinding.llFont.setLayoutParams(lp);
                    // The first page's guide starts once, only while the background-guide flag is
                    // on and at least one page exists. If the page reports that it showed nothing,
                    // the overlay is cleared.
                    if (!mInitialized && CacheHelper.getDesignGuideBackground() && mImageFragments.size() > 0) {
                        Fragment fragment = mImageFragments.get(0);
                        if(fragment instanceof DesignFragment) {
                            boolean result = ((DesignFragment) fragment).showGuide(0);
                            if (!result) {
                                mBinding.guideView.clearGuide();
                            }
                        }
                        mInitialized = true;
                    }
                }
            }

            @Override
            public void onBackgroundChanged(DrawerView drawerView) {
                super.onBackgroundChanged(drawerView);
            }
        });
        // Posts the typed text under SEARCH, then hides the keyboard, empties the field and hides
        // the search bar.
        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("SEARCH", mBinding.etSearch.getText().toString()));
                KeyboardSoftUtils.hideSoftInput(mBinding.etSearch);
                mBinding.etSearch.setText("");
                mBinding.llSearch.setVisibility(View.GONE);
            }
        });
        mBinding.ivClearSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.etSearch.setText("");
            }
        });
    }

    /**
     * Offers camera or album through the picture selector, using request codes 1 and 2;
     * onActivityResult uploads the first path returned.
     */
    private void showUploadDialog() {
        SelectPicDialog dialog = new SelectPicDialog();
        dialog.setOnSelectPicListener(new SelectPicDialog.OnSelectPicListener() {
            @Override
            public void onPhoto() {
                PictureSelectorUtil.openCameraNoCrop(mActivity, SELECT_PIC_BY_TACK_PHOTO);
            }

            @Override
            public void onAlbum() {
                PictureSelectorUtil.openAlbumNoCrop(mActivity, SELECT_PIC_BY_PICK_PHOTO);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Dispatches events from the fragments. Keys with their own branch are handled here,
     * SWAP_DECORATOR is ignored, and every other key goes to dealFontAttrs, which acts only when a
     * text item is selected.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            // A new text item is added on top rather than at a stored layer. The panel then moves
            // to the family page and the keyboard closes.
            addTextItem((DecorationDto) event.getData(), false);
            switchFragment(1);
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        } else if ("DECORATION_CLICK".equals(event.getKey())) {
            // setFields and applyZoomScale change the clicked DTO in place before addImageItem
            // copies it, so the copy starts with the plan's position and the scale that matches
            // the background.
            DecorationDto dto = (DecorationDto) event.getData();
            setFields(dto);
            applyZoomScale(dto);
            addImageItem(false, dto);
        } else if ("INIT_DECORATION".equals(event.getKey())) {
            // The first INIT_DECORATION skips the portrait confirmation because
            // mFirstLoadBackground is still true.
            changeBackground((DecorationDto) event.getData(), mFirstLoadBackground);
        }else if("CLEAR_SEARCH".equals(event.getKey())){
            mBinding.llSearch.setVisibility(View.GONE);
        } else if(!"SWAP_DECORATOR".equals(event.getKey())) {
            dealFontAttrs(event);
        }
    }

    /**
     * Copies position, scale, alpha, flip, layer and rotation from the first plan entry into the
     * DTO. A null or empty plan list leaves the DTO untouched. Flip becomes "1" or "0", and alpha
     * is stored as text.
     */
    private void setFields(DecorationDto dto) {
        List<DecorationDto> plans = dto.getPlanaddr();
        if (plans != null && plans.size() > 0) {
            DecorationDto planDto = plans.get(0);
            dto.setLeft(planDto.getLeft());
            dto.setTop(planDto.getTop());
            dto.setScale(planDto.getScale());
            dto.setImageAlpha(String.valueOf(planDto.getImageAlpha()));
            dto.setFlip(planDto.isFlip() ? "1" : "0");
            dto.setLayer(planDto.getLayer());
            dto.setRotate(planDto.getRotate());
        }
    }

    /**
     * Picks the zoom1 to zoom4 scale matching the background's zoom type. Example: background zoom
     * "2" and zoom2 "0.8" set the scale to 0.8. With no background, a zoom type outside 1 to 4, or
     * a result of 0 or less, the DTO keeps its own scale.
     */
    private void applyZoomScale(DecorationDto dto) {
        float scale = 0;
        if (mBgDecoration == null) {
            return;
        }
        switch (NumberUtils.toInt(mBgDecoration.getZoom())) {
            case 1:
                scale = (float) NumberUtils.toDouble(dto.getZoom1());
                break;
            case 2:
                scale = (float) NumberUtils.toDouble(dto.getZoom2());
                break;
            case 3:
                scale = (float) NumberUtils.toDouble(dto.getZoom3());
                break;
            case 4:
                scale = (float) NumberUtils.toDouble(dto.getZoom4());
                break;
        }
        if (scale > 0) {
            dto.setScale(scale);
        }
    }


    /**
     * skipConfirm skips the confirm dialog; callers pass mFirstLoadBackground, which is cleared
     * after the first call whatever the branch. Only the confirm button loads the background and
     * switches to portrait. Cancelling keeps the old background and orientation.
     */
    private void changeBackground(DecorationDto dto, boolean skipConfirm) {
        // The button's selected state marks backgrounds whose zoom is 1, the only ones that
        // tvImages lets switch to landscape.
        mBinding.tvImages.setSelected(1 == NumberUtils.toInt(dto.getZoom()));
        if (1 != NumberUtils.toInt(dto.getZoom())) { //非横图，横屏时提示切换竖屏
            if (isPort() || skipConfirm) {
                loadBackground(dto);
            } else {
                // The negative button carries the confirm label and the positive button the cancel
                // label, so loading happens in the negative callback.
                new ConfirmDialog.Builder()
                        .setContent("此背景适合竖屏，确认选择？")
                        .setWidth(960)
                        .setNegativeText("确认")
                        .setNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                            @Override
                            public void onNegativeClick(ConfirmDialog dialog, View view) {
                                loadBackground(dto);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        })
                        .setPositiveText("取消")
                        .showButton(true, true)
                        .build()
                        .show(getSupportFragmentManager());
            }
        } else {
            loadBackground(dto);
        }
        mFirstLoadBackground = false;
    }

    private void loadBackground(DecorationDto dto) {
        // Remembered before the download finishes, so getItems and applyZoomScale see the new
        // background even while its bitmap is still loading.
        mBgDecoration = dto;
        dto.setBackground(true);
        mNeedCache = true;
        showLoading();
        // The bitmap is looked up and downloaded under a key built from the decoration's mid, id
        // and cid. The loading indicator is dismissed in both callbacks.
        DownloadUtil.instance().downloadBitmap(mContext, dto.getMid() + dto.getId() + dto.getCid(), dto.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onFailure(String error) {
                dismissLoading();
                showErrorToast(error);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                QLog.e("TAG", "loadBackground:" + bitmap.getWidth() + "    " + bitmap.getHeight());
                // The default item scale follows the background's shape: wider than tall gives
                // 0.52; an integer height-to-width ratio of 2 or more gives 0.5; otherwise 0.4.
                // Because of integer division, 1000x2164 yields ratio 2 and 0.5, while 1000x1999
                // yields 1 and 0.4.
                if (bitmap.getWidth() > bitmap.getHeight()) { //横图
                    DrawerConfig.sDefaultScale = 0.52f;
                } else if (bitmap.getHeight() / bitmap.getWidth() >= 2) {
                    DrawerConfig.sDefaultScale = 0.5f;
                } else {
                    DrawerConfig.sDefaultScale = 0.4f;
                }
                mBinding.Drawer.setBackgroundBitmap(bitmap);
            }
        });
    }

    /**
     * Builds a text item from the DTO and wires its callbacks, then selects it. A font file at the
     * DTO's path is applied when it exists on disk. Restored items keep their stored layer, while
     * new ones go on top. A FontEntity carried by the DTO is fetched afterwards.
     */
    private void addTextItem(DecorationDto dto, boolean restore) {
        DesignTextItem textItem = (DesignTextItem) dto.getItem(mBinding.Drawer, dto.getText());
        textItem.setOnItemListener(new BaseSelectableItem.OnItemListener<DecorationDto>() {
            @Override
            public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {
                // Clicking a text item opens the input page and hides the alpha panel and the
                // layer grid.
                switchFragment(0);
                showAlpha(false);
                mBinding.recyclerView.setVisibility(View.GONE);
                mBinding.tvMoveLayer.setText("图层");
            }

            @Override
            public void onSelected(BaseItem<DecorationDto> item, boolean selected) {
                if (selected) {
                    EventManager.post(new Event("ITEM_SELECTED", textItem.getData()));
                }
            }

            @Override
            public void onScroll(BaseItem<DecorationDto> item, float dx, float dy) {
            }

            @Override
            public void onMoveDown() {
            }

            @Override
            public void onMoveUp() {

            }

            @Override
            public void onRemove(BaseItem<DecorationDto> item) {
            }

            @Override
            public void onDrawAfter(BaseItem<DecorationDto> item) {

            }
        });
        textItem.setSelected(true);
        if (!TextUtils.isEmpty(dto.getFontPath())) {
            File file = new File(dto.getFontPath());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file);
                textItem.setTypeface(typeface);
            }
        }
        Log.e("TAG", "添加的文本item" + textItem.getContent());
        if (restore) {
            mBinding.Drawer.addItem(textItem, textItem.getLayer());
        } else {
            mBinding.Drawer.addItem(textItem);
        }

        autoDownloadFont(textItem, dto.getFont());
    }

    /**
     * Does nothing when the DTO carries no font. Otherwise it asks for storage permission and, if
     * granted, reuses or downloads the font through downloadFont.
     */
    private void autoDownloadFont(DesignTextItem textItem, FontEntity font) {
        if (font == null) {
            return;
        }
        PermissionX.init(mActivity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            downloadFont(textItem, new FontFamilyDto(font));
                        } else {
                            showErrorToast("没有权限无法使用");
                        }
                    }
                });

    }

    /**
     * Restored items use the given DTO; new items work on dto.copy(). The bitmap is downloaded
     * first, and the item is built, configured, added and recorded in mLayerItems only in the
     * success callback, so image items appear after this method returns.
     */
    private void addImageItem(boolean restore, DecorationDto dto) {
        QLog.e("TAG", "scale:    " + dto.getScale());
        mNeedCache = true;
        DecorationDto decoration;
        if (restore) {
            decoration = dto;
        } else {
            decoration = dto.copy();
        }
        showLoading();
        DecorationDto copy = decoration;
        DownloadUtil.instance().downloadBitmap(mContext, decoration.getMid() + decoration.getId() + decoration.getCid(), decoration.getImage(), new DownloadUtil.OnDownloadBitmapListener() {

            @Override
            public void onFailure(String error) {
                dismissLoading();
                showErrorToast(error);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                DecoratorItem item = (DecoratorItem) copy.getItem(mBinding.Drawer, bitmap, bitmap.getWidth());
                QLog.e("TAG", "scale:    " + copy.getScale());
                item.setScale(copy.getScale());
                item.setLayer(copy.getLayer());
                item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                item.setFlip(copy.isFlip());
                item.setSelected(true);
                item.setOnItemListener(new BaseSelectableItem.OnItemListener<DecorationDto>() {
                    @Override
                    public void onClicked(BaseItem<DecorationDto> item, DecorationDto data) {
                        // Syncs both seek bars with the clicked item. The alpha bar shows 255
                        // minus the item's alpha as a percentage, so alpha 128 gives round(127 /
                        // 255 * 100) = 50. The scale bar shows scale multiplied by 100, for
                        // example 1.5 gives 150.
                        showAlpha(true);
                        float alpha = 255 - ((DecoratorItem) item).getAlpha();
                        mBinding.alphaSeekBar.setProgress(Math.round(alpha / 255f * 100f));
                        mBinding.scaleSeekBar.setProgress((int) (item.getScale() * 100));
                        mBinding.tvDesignScale.setText("家具缩放：" + item.getScale());
                    }

                    @Override
                    public void onSelected(BaseItem<DecorationDto> item, boolean selected) {
                        if (selected) {
                            // The event carries the DTO passed to addImageItem; for new items that
                            // is the original, not the copy held by the item.
                            EventManager.post(new Event("ITEM_SELECTED", dto));
                        }
                    }

                    @Override
                    public void onScroll(BaseItem<DecorationDto> item, float dx, float dy) {

                    }

                    @Override
                    public void onMoveDown() {
                        EventManager.post(new Event("REFRESH_LAYER"));
                    }

                    @Override
                    public void onMoveUp() {
                        EventManager.post(new Event("REFRESH_LAYER"));
                    }

                    @Override
                    public void onRemove(BaseItem<DecorationDto> item) {
                        // Landscape refreshes the grid directly. Portrait posts a sticky
                        // REMOVE_DECORATOR, so the layer page can receive it even if it subscribes
                        // later.
                        mLayerItems.remove(item.getData());
                        if(!isPort() && mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }else{
                            EventManager.postSticky(new Event("REMOVE_DECORATOR"));
                        }
                    }

                    @Override
                    public void onDrawAfter(BaseItem<DecorationDto> item) {
                        // onDrawAfter runs on every draw, so mShowGuide limits the handle tutorial
                        // to the first draw of a new design, and only while the first-use flag is
                        // set.
                        if (mShowGuide) {
                            if (mDecoration == null) {
                                if (CacheHelper.isFirstUseDecorator()) {
                                    showGuide2(1);
                                    mShowGuide = false;
                                }
                            }
                        }
                    }
                });
                item.setLocation(copy.getLeft(), copy.getTop());
                // New items go on top; restored items are inserted at the layer copied from their
                // DTO.
                if (!restore) {
                    mBinding.Drawer.addItem(item);
                } else {
                    mBinding.Drawer.addItem(item, item.getLayer());
                }
                mLayerItems.add(copy);
                // Keeps the highest DTO layer first; layers 1, 5, 3 sort to 5, 3, 1. This sorts by
                // the DTO's layer, whereas getLayerItems sorts by the item's current layer.
                Collections.sort(mLayerItems, new Comparator<DecorationDto>() {
                    @Override
                    public int compare(DecorationDto o1, DecorationDto o2) {
                        return o2.getLayer() - o1.getLayer();
                    }
                });
                // Portrait posts a sticky ADD_DECORATOR for the layer page; landscape hands the
                // list to the grid adapter.
                if(isPort()) {
                    LogUtil.e("TAG", "发送图层item");
                    EventManager.postSticky(new Event("ADD_DECORATOR"));
                }else if(mAdapter != null){
                    mAdapter.setData(mLayerItems);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Re-sorts by each item's current layer before returning, since moving items up or down
     * changes the item's layer after it was added. The live list is returned, not a copy.
     */
    @Override
    public List<DecorationDto> getLayerItems() {
        if(mLayerItems != null) {
            Collections.sort(mLayerItems, new Comparator<DecorationDto>() {
                @Override
                public int compare(DecorationDto o1, DecorationDto o2) {
                    return o2.getItem().getLayer() - o1.getItem().getLayer();
                }
            });
        }
        return mLayerItems;
    }

    @Override
    public void refresh(IBaseSelectableItem item) {
        mBinding.Drawer.refreshSelectedItem(item);
    }

    /**
     * Checks the requested orientation, not the current configuration. Only an explicit portrait
     * request counts, so an unspecified orientation is treated like landscape everywhere this is
     * used.
     */
    private boolean isPort(){
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Applies one font event to the selected text item. With no item selected, or a non-text item
     * selected, it returns false and the event has no effect. Unknown keys still return true.
     */
    private boolean dealFontAttrs(Event event) {
        IBaseSelectableItem item = mBinding.Drawer.getSelectedItem();
        if (!(item instanceof DesignTextItem)) {
            return false;
        }
        DesignTextItem textItem = (DesignTextItem) item;
        switch (event.getKey()) {
            case "FONT_COLOR":
                // The data must be a colour string that Color.parseColor accepts, such as
                // "#FF0000"; anything else throws IllegalArgumentException. The selection border
                // takes the same colour.
                String s = event.getData().toString();
                int color = Color.parseColor(s);
                textItem.setTextColor(s);
                item.setBorderColor(color);
                break;
            case "FONT_ALPHA":
                textItem.setTextAlpha(NumberUtils.toInt(event.getData().toString()));
                break;
            case "FONT_FAMILY":
                FontFamilyDto font = (FontFamilyDto) event.getData();
                // The font is applied only after storage permission is granted; a refusal shows a
                // toast and leaves the item unchanged.
                PermissionX.init(mActivity)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
            case "FONT_SHADOW":
                textItem.toggleShadow();
                break;
            case "FONT_BOLD":
                textItem.toggleBold();
                break;
            case "FONT_INCREASE":
                textItem.increaseTextSize();
                break;
            case "FONT_REDUCE":
                textItem.reduceTextSize();
                break;
            case "FONT_ALIGN_LEFT":
                // Alignment codes: 0 left, 1 centre, 2 right.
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
            default:
                break;
        }
        return true;
    }

    /**
     * Back is handled in priority order: return from landscape to portrait; cancel a running font
     * download; let the current page go back; only then leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (!isPort()) {
            mBinding.tvImages.setText("竖屏");
            mBinding.tvImages.setSelected(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (mDownloadTask != null) {
            dismissLoading();
            mDownloadTask.cancel();
            mDownloadTask = null;
            return;
        }
        if (mImageFragments.size() > mPosition) {
            Fragment fragment = mImageFragments.get(mPosition);
            if (fragment instanceof DesignFragment) {
                if (((DesignFragment) fragment).canBack()) {
                    ((DesignFragment) fragment).back();
                    return;
                }
            }
        }
        super.onBackPressed();
    }


    /**
     * Font files are named after the font and the extension of its URL in the app's fonts folder.
     * Example: name "A" and a URL ending in ".ttf" give "A.ttf". An existing file that loads is
     * reused without a download; one that fails to load is deleted and downloaded again.
     */
    private void downloadFont(DesignTextItem textItem, FontFamilyDto font) {
        String extension = CheckUtils.getExtension(font.getUrl());
        String fileName = font.getName() + extension;
        // Fonts are stored in the app's "fonts" folder, and the download writes straight to that
        // folder under the computed name, so the next call finds the file there.
        File file = new File(FileManager.getInstance().getFileConfig().getAppFile("fonts"));
        final File targetFile = new File(file, fileName);
        if (targetFile.exists()) {
            try {
                Typeface typeface = Typeface.createFromFile(targetFile);
                textItem.getData().setFontId(font.getId());
                textItem.setTypeface(typeface);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                targetFile.delete();
            }
        }

        // A new task replaces mDownloadTask, so back press cancels the latest download.
        showLoading(true);
        mDownloadTask = new DownloadTask.Builder(font.getUrl(), file)
                .setFilename(fileName)
                .build();


        mDownloadTask.enqueue(new DownloadListener1() {

            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                QLog.e("TAG", "开始下载" + task.getFile().getAbsolutePath());

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                QLog.e("TAG", "重试");
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                QLog.e("TAG", "pending"+ totalLength);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                QLog.e("TAG", FileManager.getInstance().getFormatSize(currentOffset) + "   " + FileManager.getInstance().getFormatSize(totalLength));
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                QLog.e("TAG", "completed");
                dismissLoading();
                // Cleared only when this is still the current task, so a newer download's handle
                // is not dropped by an older one ending.
                if (mDownloadTask == task) {
                    mDownloadTask = null;
                }
                // taskEnd is reached for every end cause. Only a completed download with an
                // existing file is applied; otherwise any partial file is removed and the failure
                // toast is shown.
                if (cause == EndCause.COMPLETED && task.getFile() != null && task.getFile().exists()) {
                    // The typeface is applied on the UI thread because listener callbacks are not
                    // assumed to arrive there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Typeface typeface = Typeface.createFromFile(task.getFile());
                            textItem.getData().setFontId(font.getId());
                            textItem.setTypeface(typeface);
                        }
                    });
                } else {

                    if (task.getFile() != null) {
                        task.getFile().delete();
                    }
                    showErrorToast("下载失败，请重试！");
                }
            }
        });
    }

    /**
     * Design panel visible, font and alpha panels hidden.
     */
    private void showDesign() {
        mBinding.llFont.setVisibility(View.GONE);
        mBinding.llDesign.setVisibility(View.VISIBLE);
        mBinding.llAlpha.setVisibility(View.GONE);
    }

    /**
     * true shows only the alpha panel; false hides it and shows both the design and font panels.
     */
    private void showAlpha(boolean show) {
        mBinding.llAlpha.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.llDesign.setVisibility(show ? View.GONE : View.VISIBLE);
        mBinding.llFont.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Position 0 shows the input container and reset button and hides the bottom container and the
     * down arrow; other positions do the reverse. The design panel is made INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    private void showFont(int position) {
        mBinding.flFontTopContainer.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvFontReset.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mBinding.flFontBottomContainer.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivDown.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mBinding.llDesign.setVisibility(View.INVISIBLE);
        mBinding.llFont.setVisibility(View.VISIBLE);
        mBinding.llAlpha.setVisibility(View.GONE);
    }

    /**
     * DrawerConfig fields are static, so these icons and the 0.4 default scale apply to the drawer
     * globally; loadBackground later overrides the scale for each background.
     */
    private void initDrawConfig() {
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_drawer_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_drawer_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_drawer_move_next_layer;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_drawer_move_pre_layer;
        DrawerConfig.sDefaultRotateResId = R.drawable.ic_drawer_rotate;
        DrawerConfig.sDefaultLockedResId = R.drawable.ic_drawer_locked;
        DrawerConfig.sDefaultUnlockResId = R.drawable.ic_drawer_unlock;
        DrawerConfig.sDefaultScale = 0.4f;
    }

    @Override
    protected void initView() {
        super.initView();
        setBackgroundColor(Color.parseColor("#FFFFF8FB"));
        initDrawConfig();
        // Sets the scale bar's range so that progress divided by 100 yields scales from 0 to 3.
        mBinding.scaleSeekBar.setMax(300);
        mBinding.tvFontAlpha.setText("不透明度");
        mBinding.alphaSeekBar.setProgress(0);
        mPosition = CacheHelper.getDecorationRoomPagerPosition();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Pages change only through tabs, and up to 12 pages on each side stay alive, so category
        // fragments keep their state while switching.
        mBinding.viewPager.setUserInputEnabled(false);
        mBinding.viewPager.setOffscreenPageLimit(12);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(mTitles.get(position));
                    }
                });
        mMediator.attach();
        // The layer tab turns on drawer auto-lock. The text tab opens the font input page without
        // updating mPosition, so ivDown returns to the last other tab.
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mBinding.Drawer.setAutoLock(TextUtils.equals("图层", mTitles.get(position)));
                if (TextUtils.equals(mTitles.get(position), "文字")) {
                    switchFragment(0);
                } else {
                    showDesign();
                    mPosition = position;
                }

            }
        });
        ImmersionBar immersionBar = ImmersionBar.with(this)
                .reset().fullScreen(false).keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        immersionBar.init();
        // The label names the orientation the button switches to next.
        mBinding.tvImages.setText(isPort() ? "横屏" : "竖屏");

        // Root window insets are read after layout, because getRootWindowInsets returns null
        // before the view is attached. The left margin is set to the cutout's safe inset, and the
        // root's layout params are cast to LinearLayout.LayoutParams.
        mBinding.Drawer.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                    if (windowInsets == null) {
                        return;
                    }
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();

                    if (null != displayCutout) {
                        int safeInsetLeft = displayCutout.getSafeInsetLeft();
                        LogUtil.e("safeInsetLeft:   " + safeInsetLeft);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.getRoot().getLayoutParams();
                        params.leftMargin = safeInsetLeft;
                        mBinding.getRoot().setLayoutParams(params);
                    }
                }
            }
        });
        // The layer grid, three columns wide, exists only when the requested orientation is not
        // portrait.
        if(!isPort()) {
            mAdapter = new DecoratorAdapter(mContext);
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mBinding.recyclerView.addItemDecoration(new GridItemDecoration(3).space(10, 10));
            mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // The grid allows dragging in all four directions; swipe flags are 0, so
                    // onSwiped never fires.
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                    } else {
                        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                    }
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder targetViewHolder) {
                    int fromPosition = srcViewHolder.getAdapterPosition();
                    int toPosition = targetViewHolder.getAdapterPosition();

                    // 逐个交换相邻项的图层并更新数据
                    if (fromPosition < toPosition) {
                        // Moving a cell swaps layers and positions with each neighbour in turn, so
                        // list order and layers stay aligned. Example: A5, B3, C1 with A dragged
                        // from 0 to 2 becomes B5, A3, C1 and then B5, C3, A1.
                        for (int i = fromPosition; i < toPosition; i++) {
                            DecorationDto from = mAdapter.getItem(i);
                            DecorationDto to = mAdapter.getItem(i + 1);
                            int fromLayer = from.getItem().getLayer();
                            from.getItem().setLayer(to.getItem().getLayer());
                            to.getItem().setLayer(fromLayer);
                            Collections.swap(mAdapter.getItems(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            DecorationDto from = mAdapter.getItem(i);
                            DecorationDto to = mAdapter.getItem(i - 1);
                            int fromLayer = from.getItem().getLayer();
                            from.getItem().setLayer(to.getItem().getLayer());
                            to.getItem().setLayer(fromLayer);
                            Collections.swap(mAdapter.getItems(), i, i - 1);
                        }
                    }
                    // After the move the drawer refreshes through the item now in the first cell,
                    // so the canvas redraws in the new layer order.
                    mAdapter.notifyItemMoved(fromPosition, toPosition);
                    refresh((IBaseSelectableItem) mAdapter.getItem(0).getItem());
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                }
            });

            mItemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
        }
    }

    /**
     * Re-applies the display cutout's left safe inset as the root's left margin after each
     * configuration change, such as switching orientation.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.e("TAG", "onConfigurationChanged 方向：   " + getRequestedOrientation());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets == null) {
                return;
            }
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();

            if (null != displayCutout) {
                int safeInsetLeft = displayCutout.getSafeInsetLeft();
                LogUtil.e("safeInsetLeft:   " + safeInsetLeft);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.getRoot().getLayoutParams();
                params.leftMargin = safeInsetLeft;
                mBinding.getRoot().setLayoutParams(params);
            }
        }
    }

    /**
     * Reuses one dialog instance and replaces its dismiss listener on each call. The dialog takes
     * the design panel's measured height, and dismissing it calls switchFragment with mPosition.
     */
    private void showFontDialog() {
        if (mFontDialog == null) {
            mFontDialog = new FontDialog();
        }
        mFontDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switchFragment(mPosition);
            }
        });
        mFontDialog.setHeight(mBinding.llDesign.getMeasuredHeight());
        mFontDialog.show(getSupportFragmentManager(), "font");
    }

    /**
     * Restores only backgrounds here; other items wait for loadDesign after the drawer
     * initialises. The source is the edited decoration's two lists, or cache slot 1 when there is
     * neither a decoration nor a task. Then the tab pages are built and the task, if any, is
     * started.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mDecoration != null) {
            List<DecorationDto> dtos = mDecoration.getMaddr();
            if (dtos != null) {
                for (DecorationDto dto : dtos) {
                    if (dto.isBackground()) {
                        changeBackground(dto, mFirstLoadBackground);
                    }
                }
            }
            List<DecorationDto> dtos1 = mDecoration.getAddr();
            if (dtos1 != null) {
                for (DecorationDto dto : dtos1) {
                    if (dto.isBackground()) {
                        changeBackground(dto, mFirstLoadBackground);
                    }
                }
            }
        } else if (mTask == null) {
            // Restoring from the cache sets mNeedCache, so onDestroy rewrites the cache even if
            // nothing changed.
            mEntities = mSaveDesignWorkPresenter.getCache(1);
            for (DecorationEntity entity : mEntities) {
                DecorationDto dto = new DecorationDto(entity);
                if (dto.isBackground()) {
                    changeBackground(dto, mFirstLoadBackground);
                }
            }
            mNeedCache = true;
        }
        // Without a category the page list is fetched and built in getDesignClassifySuccess. With
        // a category, the pages are that category, the layer page in portrait, and a text page
        // labelled "文字", which onPageSelected treats as the font tab.
        if (mClassify == null) {
            mDesignPresenter.getDesignClassify(false, false);
        } else {
            mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
            if (mClassify.getSub() != null) {
                mImageFragments.add(DesignFragment.newInstance(mClassify.getSub(), 2, mCreate, mReuse, mTask));
            } else {
                mImageFragments.add(SubDesignFragment.newInstance(mClassify.getCid(), mCreate, mReuse, mTask));
            }
            mTitles.add(mClassify.getName());
            if(isPort()) {
                mTitles.add("图层");
                mImageFragments.add(new LayerFragment());
            }
            mImageFragments.add(new DesignFragment());
            mTitles.add("文字");
            mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            mPageAdapter.setPages(mImageFragments, mTitles);
        }
        // The drawer tips dialog is shown on first use, and only for a new design.
        if (mDecoration == null) {
            if (CacheHelper.isFirstInDesign()) {
                DrawerTipsDialog dialog = new DrawerTipsDialog();
                dialog.setType(3);
                dialog.show(getSupportFragmentManager());
            }
        }
        if (mTask != null) {
            mDoTaskPresenter.doTask(mTask.getPid());
        }
    }

    /**
     * Adds every non-background item once: text items synchronously, image items through their
     * downloads. In admin mode image items first take their plan fields. If a selected item exists
     * at the end, the input page opens and ITEM_SELECTED is posted with its data; a pending image
     * download cannot have selected anything yet.
     */
    private void loadDesign() {
        if(!mInit){
            return;
        }
        mInit = false;
        if (mDecoration != null) {
            List<DecorationDto> dtos = mDecoration.getMaddr();
            if (dtos != null) {
                for (DecorationDto dto : dtos) {
                    if (!dto.isBackground()) {
                        if (dto.isText()) {
                            addTextItem(dto, true);
                        } else {
                            if (mAdmin) {
                                setFields(dto);
                            }
                            addImageItem(true, dto);
                        }
                    }
                }
            }
            List<DecorationDto> dtos1 = mDecoration.getAddr();
            if (dtos1 != null) {
                for (DecorationDto dto : dtos1) {
                    if (!dto.isBackground()) {
                        if (dto.isText()) {
                            addTextItem(dto, true);
                        } else {
                            if (mAdmin) {
                                setFields(dto);
                            }
                            addImageItem(true, dto);
                        }
                    }
                }
            }
        } else if (mTask == null) {
            // The cache is read again rather than reusing the list from initData, so mEntities
            // reflects slot 1 at this moment.
            mEntities = mSaveDesignWorkPresenter.getCache(1);
            for (DecorationEntity entity : mEntities) {
                DecorationDto dto = new DecorationDto(entity);
                    if (!dto.isBackground()) {
                        if (dto.isText()) {
                            addTextItem(dto, true);
                        } else {
                            if (mAdmin) {
                                setFields(dto);
                            }
                            addImageItem(true, dto);
                        }
                    }
            }
            mNeedCache = true;
        }
        if(mBinding.Drawer.getSelectedItem() != null) {
            switchFragment(0);
            EventManager.post(new Event("ITEM_SELECTED" , mBinding.Drawer.getSelectedItem().getData()));
        }
    }

    /**
     * Adds one page per category, choosing DesignFragment when the category has subcategories and
     * SubDesignFragment otherwise. Three or more categories make the tabs scrollable. Portrait
     * adds the layer page last. A null list adds no pages.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> list) {
        if (list != null) {
            for (DesignClassifyDto dto : list) {
                mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
                if (dto.getSub() != null) {
                    mImageFragments.add(DesignFragment.newInstance(dto.getSub(), 2, mCreate, mReuse, mTask));
                } else {
                    mImageFragments.add(SubDesignFragment.newInstance(dto.getCid(), mCreate, mReuse, mTask));
                }
                mTitles.add(dto.getName());
            }
            mBinding.tabLayout.setTabMode(list.size() >= 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            if(isPort()) {
                mTitles.add("图层");
                mImageFragments.add(new LayerFragment());
            }
            mPageAdapter.setPages(mImageFragments, mTitles);
        }

    }

    @Override
    public void getDesignClassifyError(String error) {
        showErrorToast(error);
    }

    /**
     * The cache is written before the drawer is released, because getItems reads the drawer's
     * items. Pending downloads for this context are cancelled before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if (mDecoration == null && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(1, getItems());
            CacheHelper.saveDecorationRoomPagerPosition(mPosition);
        }
        mBinding.Drawer.release();
        DownloadUtil.instance().cancelTask(mContext);
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    /**
     * When a decoration is being edited the bitmap is saved straight into that work with its cid,
     * title, description and id; otherwise the commit dialog asks for the rest.
     */
    @Override
    public void saveBitmapSuccess(File file) {
        dismissLoading();
        if (mDecoration != null) {
            showLoading();
            mSaveDesignWorkPresenter.saveDesignWork(mDecoration.getCid(),
                    mDecoration.getTitle(),
                    file,
                    mDecoration.getDescrip(),
                    mDecoration.getId(),
                    getItems(), mReuse, mTask);
        } else {
            showCommitDialog(file);
        }
    }

    /**
     * Admin without a task stores the last non-background item's mid and scale as a decorator
     * default for the background type, asking for the type first when the background has none.
     * With no background this path ends without saving. Admin with a task saves the plan for the
     * task's pid. Everyone else gets the save dialog.
     */
    private void showCommitDialog(File file) {
        if (isAdmin()) {
            if (mTask == null) {
                DecorationDto decoration = null;
                // getItems puts the background first, so this keeps the last non-background item
                // in drawer order.
                for (DecorationDto dto : getItems()) {
                    if (!dto.isBackground()) {
                        decoration = dto;
                    }
                }
                if (decoration == null) {
                    showErrorToast("请添加一个素材");
                    return;
                }
                if (mBgDecoration != null) {

                    if (TextUtils.isEmpty(mBgDecoration.getZoom())) {
                        showErrorToast("未设置背景类型，请选择");
                        // Type ids 1 to 4 match the cases applyZoomScale reads from a background's
                        // zoom.
                        List<BackgroundType> list = new ArrayList<>();
                        list.add(new BackgroundType(1, "横图"));
                        list.add(new BackgroundType(2, "竖图"));
                        list.add(new BackgroundType(3, "正方形"));
                        list.add(new BackgroundType(4, "两层楼"));
                        DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
                        dialog.setClassifies(list);
                        DecorationDto finalDecoration = decoration;
                        dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
                            @Override
                            public void onClassify(ISingleItem classify) {
                                BackgroundType backgroundType = (BackgroundType) classify;
                                mSaveDecoratorPresenter.saveDecorator(finalDecoration.getMid(), backgroundType.getId(), finalDecoration.getScale());
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "backgroundType");
                    }else {
                        mSaveDecoratorPresenter.saveDecorator(decoration.getMid(), NumberUtils.toInt(mBgDecoration.getZoom()), decoration.getScale());
                    }
                    return;
                }
            } else {
                mSavePlanDecoratorPresenter.saveDecorator(mTask.getPid(), file, getItems());
            }
        } else {
            SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
            // isAdmin() is false in this branch, so classify selection is turned on and the
            // background type option off.
            dialog.setSelectClassify(!isAdmin());
            dialog.setBackgroundType(isAdmin());
            dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {
                @Override
                public void onSelectClassify() {
                    showLoading();
                    mSaveClassifyPresenter.getSaveClassify(false);
                }

                @Override
                public void onSelectBackgroundType() {
                    super.onSelectBackgroundType();

                }

                // Saving requires a category chosen through onSelectClassify. A new work is saved
                // with an empty id.
                @Override
                public void onSave(String title, String descrip) {
                    if (mWorkClassifyDto == null) {
                        showErrorToast("请选择分类");
                        return;
                    }
                    showLoading();
                    mSaveDesignWorkPresenter.saveDesignWork(mWorkClassifyDto.getCid(),
                            title,
                            file,
                            descrip,
                            mDecoration == null ? "" : mDecoration.getId(),
                            getItems(), mReuse, mTask);
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds a fresh list: the background first, if any, then each drawer item's data in the order
     * getAllItems returns, cast to DecorationDto.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> items = mBinding.Drawer.getAllItems();
        List<DecorationDto> dtos = new ArrayList<>();
        if (mBgDecoration != null) {
            dtos.add(mBgDecoration);
        }
        for (IBaseItem item : items) {
            dtos.add((DecorationDto) item.getData());
        }
        return dtos;
    }

    @Override
    public void saveBitmapError(String error) {
        showErrorToast(error);
        dismissLoading();
    }

    /**
     * Cache slot 1 is removed and mNeedCache cleared, so onDestroy does not write the saved design
     * back to the cache. A task is finished next; otherwise the works list opens and this activity
     * closes.
     */
    @Override
    public void saveDesignWorkSuccess() {
        dismissLoading();
        mSaveDesignWorkPresenter.removeCache(1);
        mNeedCache = false;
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
    public void saveDesignWorkError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * Launches the system crop action with the given aspect and output size. Android R and later
     * write into the public Pictures folder; earlier versions write into the app's "Avatars"
     * folder. The result returns with request code PHOTO_REQUEST_CUT.
     */
    private void clipPhoto(Uri uri, boolean canRead, int width, int height) {
        Intent intent;
        intent = new Intent("com.android.camera.action.CROP", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Android7.0及以上版本用FileProvider对外共享文件，所以需要进行一次授权
        if (canRead && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
        intent.putExtra("aspectX", width); // 环绕大小，如果要画成圆形，可以把宽和高设置成一样的
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width); // 裁剪后图片大小
        intent.putExtra("outputY", height);
        intent.putExtra("circleCrop", true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String dirPicture = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            mClipFile = new File(dirPicture, getPhotoFileName());
            mUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        } else {
            mClipFile = new File(FileManager.getInstance().getFileConfig().getAppFile("Avatars"), getPhotoFileName());
            mUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Builds the literal "IMG", an underscore, and the date and time to the second, followed by
     * ".jpg"; two calls within the same second yield the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Uploads the camera file only when takePhoto has set it and checkFile accepts its extension.
     */
    private void doPhoto() {
        File file = mPhotoFile;
        if (file == null) {
            showErrorToast("选择图片失败 ");
            return;
        }
        if (checkFile(file)) {
            onSelectPic(file.getAbsolutePath());
        } else {
            showErrorToast("选择图片文件不正确");
        }
    }

    /**
     * Accepts only the four exact suffixes; names such as ".jpeg" or ".Jpg" are rejected.
     */
    private boolean checkFile(File file) {
        return file != null && (file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".PNG")
                || file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".JPG"));
    }

    private void onSelectPic(String file) {
        if (!TextUtils.isEmpty(file)) {
            showLoading();
            mUploadDesignPresenter.uploadDesign(file, "测试");
        }
    }

    /**
     * Requires mounted external storage. On N and newer the file is shared through a FileProvider
     * whose authority is the package name plus ".fileprovider", with read and write grants; older
     * versions pass a plain file URI.
     */
    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), getPhotoFileName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mUri = FileProvider.getUriForFile(this, mContext.getApplicationContext().getPackageName() + ".fileprovider",
                        mPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                mUri = Uri.fromFile(mPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
        } else {
            Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Results are forwarded to the share manager and to every image page before the result code is
     * checked, so they also see cancelled results. Only the two picture codes then upload the
     * first selected path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        for (Fragment fragment : mImageFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PIC_BY_TACK_PHOTO://拍照
            case SELECT_PIC_BY_PICK_PHOTO://相册
                List<String> paths = PictureSelectorUtil.getPaths(data);
                if (paths.isEmpty()) {
                    showErrorToast("选择图片失败");
                    return;
                }
                if (!TextUtils.isEmpty(paths.get(0))) {
                    showLoading();
                    mUploadDesignPresenter.uploadDesign(paths.get(0), "测试");
                } else {
                    showErrorToast("选择图片失败");
                }

                break;
        }
    }

    /**
     * An uploaded picture is added as a new decorator item, with a copy of the returned DTO.
     */
    @Override
    public void uploadDesignSuccess(DecorationDto dto) {
        dismissLoading();
        addImageItem(false, dto);
    }

    @Override
    public void uploadDesignError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * The upload page is added before the category pages, so it becomes the first tab. On error
     * the category pages are still requested, just without it.
     */
    @Override
    public void getUploadDesignSuccess(List<DecorationDto> list) {
        mImageFragments.add(UploadDesignFragment.newInstance(mCreate));
        mTitles.add("上传");
        mDesignPresenter.getDesignClassify(false, false);
    }

    @Override
    public void getUploadDesignError(String error) {
        showErrorToast(error);
        mDesignPresenter.getDesignClassify(false, false);
    }

    /**
     * Clearing mTask stops later saves from finishing the same task again. Leaving the dialog
     * refreshes the account and VIP info before closing.
     */
    @Override
    public void finishSuccess(GameTaskResultDto dto) {
        ChallengeSuccessDialog dialog = new ChallengeSuccessDialog();
        dialog.setResult(dto);
        dialog.setOnChallengeListener(new ChallengeSuccessDialog.OnChallengeListener() {
            @Override
            public void onBack() {
                //更新用户信息
                AccountInfoManager.getInstance().updateUserInfo(false);
                AccountInfoManager.getInstance().getUserVipInfo();
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "challenge");
        mTask = null;
    }

    @Override
    public void finishError(String error) {
        showErrorToast(error);
        mTask = null;
        finish();
    }

    /**
     * The chosen category is stored for onSave, and its name is posted under DESIGN_WORK_CLASSIFY.
     */
    @Override
    public void getSaveClassifySuccess(List<DesignWorkClassifyDto> list) {
        dismissLoading();
        DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
        dialog.setClassifies(list);
        dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
            @Override
            public void onClassify(ISingleItem classify) {
                mWorkClassifyDto = (DesignWorkClassifyDto) classify;
                EventManager.post(new Event("DESIGN_WORK_CLASSIFY", mWorkClassifyDto.getName()));
            }
        });
        dialog.show(getSupportFragmentManager(), "classify");
    }

    @Override
    public void getSaveClassifyError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * Shows the search bar prefilled with the text and opens the keyboard on the field.
     */
    public void search(String text) {
        mBinding.llSearch.setVisibility(View.VISIBLE);
        mBinding.etSearch.performClick();
        mBinding.etSearch.findFocus();
        mBinding.etSearch.setText(text);
        KeyboardSoftUtils.showSoftInput(mBinding.etSearch);
    }

    /**
     * The canvas is cleared whether the decorator default was saved or the save failed.
     */
    @Override
    public void saveDecoratorSuccess() {
        showSuccessToast("设置成功");
        mBinding.Drawer.clear();
    }

    @Override
    public void saveDecoratorError(String error) {
        showErrorToast("设置失败" + error);
        mBinding.Drawer.clear();
    }

    @Override
    public void uploadDesignSuccess(List<DecorationDto> datas) {

    }
}
