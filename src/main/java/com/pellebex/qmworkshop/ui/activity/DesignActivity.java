/*
 * Runs a design canvas (the Drawer view) that layers a background image, image decorations and
 * text items. Below it sit two bottom sheets: an image pager whose tabs come from DesignPresenter,
 * and a font panel built from four fragments. Fragments and canvas reach the activity through
 * EventManager events. DECORATION_CLICK, INIT_DECORATION and ADD_FONT_ITEM add content, while the
 * FONT_* and TEXT_CHANGED keys edit the selected text item. initData fills the canvas either from
 * a DecorationDto passed in the intent, which is an existing work being edited, or from
 * SaveDesignWorkPresenter's cache. Saving sends the canvas bitmap to that presenter, then stores
 * the work from the returned file.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.DrawerConfig;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pellebex.common.constant.AppConfig;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.appqmworkshop.mvp.contract.SaveDesignWorkContract;
import com.pellebex.qmworkshop.mvp.presenter.DesignPresenter;
import com.pellebex.qmworkshop.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.appqmworkshop.ui.DesignWorkClassifyDialog;
import com.pellebex.qmworkshop.ui.fragment.DesignFragment;
import com.pellebex.qmworkshop.ui.fragment.SubDesignFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontFamilyFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontInputFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontPageColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for two presenters. DesignContract supplies the tab categories, and
 * SaveDesignWorkContract handles bitmap saving, work saving and the local cache of an unfinished
 * design.
 */
public class DesignActivity extends BaseMvpActivity<ActivityDesignBinding> implements DesignContract.DesignView, SaveDesignWorkContract.SaveDesignWorkView {

    /**
     * ViewPager pages, one per design category plus a final text page; filled in
     * getDesignClassifySuccess, and its indices line up with mTitles.
     */
    private List<Fragment> mImageFragments = new ArrayList<>();
    /**
     * The four font panels in fixed order: input, family, colour, settings. The indices 0 to 3
     * passed to switchFragment by the toolbar icons depend on this order.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();

    /**
     * Sheet wrapping llDesign; onPageSelected and ivDown keep it expanded exactly when the font
     * sheet is collapsed, and the other way round.
     */
    private BottomSheetBehavior<LinearLayout> mDesignBehavior;
    private PagerAdapter2 mPageAdapter;
    private DesignPresenter mDesignPresenter;
    /**
     * Tab titles parallel to mImageFragments; the last entry is the literal that onPageSelected
     * compares against to detect the text tab.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Non-null only while a font download started by downloadFont is in flight; onBackPressed and
     * taskEnd reset it.
     */
    private DownloadTask mDownloadTask;
    private BottomSheetBehavior<LinearLayout> mFontBehavior;

    /**
     * The background most recently applied by changeBackground; getItems always puts it first in
     * the saved list.
     */
    private DecorationDto mBgDecoration;

    /**
     * Set whenever content is added and cleared after a successful save; onDestroy writes the
     * cache only while it is true.
     */
    private boolean mNeedCache;

    /**
     * Last selected non-text tab, restored from CacheHelper in initView, written back in
     * onDestroy, and reselected by ivDown.
     */
    private int mPosition;

    /**
     * Cached entities loaded in initData when no work was passed in; non-empty means the canvas
     * was restored from cache.
     */
    private List<DecorationEntity> mEntities;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * Work being edited, read from the EXTRA_DECORATION intent extra; null means a new design,
     * which changes how initData, saving and onDestroy behave.
     */
    private DecorationDto mDecoration;
    /**
     * Category picked in DesignWorkClassifyDialog; its cid is used when saving a new work.
     */
    private DesignWorkClassifyDto mClassify;

    private TabLayoutMediator mMediator;

    /**
     * Launches with no extras, so mDecoration stays null and the screen works in new-design mode.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DesignActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityDesignBinding> getBindingClass() {
        return ActivityDesignBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHeader;
    }

    /**
     * The font fragments are resolved first, reusing any that survived recreation. They are then
     * attached, and the input panel is shown before the intent extra is read.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(0);
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
    }

    /**
     * Both presenters are built with this activity as their view and handed to the base class
     * through the supplied list.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mDesignPresenter = new DesignPresenter(this);
        mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this);
        presenters.add(mDesignPresenter);
        presenters.add(mSaveDesignWorkPresenter);
    }

    /**
     * FontInputFragment goes into the top container and every other font fragment into the bottom
     * one. The isAdded check skips fragments the FragmentManager already restored, so recreation
     * does not attach duplicates.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            if (fragment instanceof FontInputFragment && !fragment.isAdded()) {
                transaction.add(R.id.flFontTopContainer, fragment);
            }else if(!fragment.isAdded()){
                transaction.add(R.id.flFontBottomContainer, fragment);
            }
        }
        // commitNow applies the adds at once, so the switchFragment call that follows in init
        // already sees them as added.
        transaction.commitNow();
    }

    /**
     * Hides every font fragment except the chosen one, which is shown and capped at RESUMED. For
     * example, switchFragment(2) hides indices 0, 1 and 3 and resumes the colour panel. A fragment
     * not yet added goes into flContainer, capped at STARTED.
     */
    public void switchFragment(int index){
        // Container and button visibility is switched before the transaction so the right
        // container is visible when the fragment appears.
        showFont(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for(int i = 0; i < mFontFragments.size(); i++){
            if(i != index){
                transaction.hide(mFontFragments.get(i));
            }else{
                if(mFontFragments.get(index).isAdded()){
                    transaction.show(mFontFragments.get(index));
                    transaction.setMaxLifecycle(mFontFragments.get(index), Lifecycle.State.RESUMED);
                }else{
                    transaction.add(R.id.flContainer, mFontFragments.get(index));
                    transaction.setMaxLifecycle(mFontFragments.get(index), Lifecycle.State.STARTED);
                }
            }
        }
        // Applied immediately, and allowed to run after state has been saved, because it is also
        // called from click handlers.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Each added fragment is stored under its class's simple name, the same key initFragment uses
     * to look up the four font fragments after recreation.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (Fragment fragment : mImageFragments) {
            if(fragment.isAdded()) {
                supportFragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }

        for (Fragment fragment : mFontFragments) {
            if(fragment.isAdded()) {
                supportFragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * With no saved state the bundle is empty, every lookup returns null, and four new instances
     * are created. After recreation the restored instances are reused, in the same input, family,
     * colour, settings order.
     */
    private void initFragment(Bundle savedInstanceState) {
        //先清空，后面再处理
        mFontFragments.clear();

        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
        Fragment fragment;
        fragment = fragmentManager.getFragment(bundle, FontInputFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontInputFragment.newInstance() : fragment);
        fragment = fragmentManager.getFragment(bundle, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontFamilyFragment.newInstance() : fragment);
        fragment = fragmentManager.getFragment(bundle, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontPageColorFragment.newInstance() : fragment);
        fragment = fragmentManager.getFragment(bundle, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontSettingsFragment.newInstance() : fragment);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The VIP icon and the images button only open other screens through ARouter paths; they
        // touch no state here.
        mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });

        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.Drawer.clear();
            }
        });

        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // undo reports false when there is nothing left to undo, and only then is the
                // toast shown.
                if (!mBinding.Drawer.undo()) {
                    showErrorToast("已经到最后一步了");
                }
            }
        });

        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/designWorks/DecorationWorksActivity").navigation();
            }
        });

        mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // save hands its bitmap to the onSave listener set below, which starts the save
                // chain ending in saveBitmapSuccess.
                mBinding.Drawer.save();
            }
        });

        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The four font icons pass the indices of mFontFragments; indices 1 to 3 also
                // reveal ivDown through showFont.
                switchFragment(0);
            }
        });

        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(1);
            }
        });

        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(2);
            }
        });

        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(3);
            }
        });

        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Returns from the font sheet to the design sheet and reselects mPosition, the
                // last image tab, since onPageSelected never stores the text tab's position.
                mBinding.llDesign.setVisibility(View.VISIBLE);
                mBinding.llFont.setVisibility(View.GONE);
                mFontBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mDesignBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                mBinding.viewPager.setCurrentItem(mPosition);
            }
        });

        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Broadcast only; the activity's own switch in dealFontAttrs has no case for this
                // key.
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });

        // The saved bitmap goes to the presenter, which answers through saveBitmapSuccess or
        // saveBitmapError.
        mBinding.Drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onSave(DrawerView drawBoard, Bitmap bitmap) {
                super.onSave(drawBoard, bitmap);
                mSaveDesignWorkPresenter.saveBitmap(bitmap);
            }
        });

        mBinding.ivFontSizeReduce.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // When this activity receives the event back, dealFontAttrs applies it to the
                // selected text item; with no text item selected, nothing here changes.
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });

        mBinding.ivFontSizeIncrease.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
    }

    @Override
    protected boolean bindEvent() {
        // Returning true opts this activity into event delivery through onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // ADD_FONT_ITEM is checked before dealFontAttrs, so a new text item can be added even
        // while another text item is selected.
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            addTextItem((DecorationDto) event.getData(), false);
            return;
        }
        // dealFontAttrs returns true for any key once a text item is selected, so the decoration
        // keys below are reached only when the selection is not a text item.
        if (dealFontAttrs(event)) {
            return;
        }
        if ("DECORATION_CLICK".equals(event.getKey())) {
            addImageItem(false, (DecorationDto) event.getData());
        }else if ("INIT_DECORATION".equals(event.getKey())){
            changeBackground((DecorationDto) event.getData());
        }
    }

    /**
     * Marks the DTO as the background and records it for getItems, then loads its image
     * asynchronously into the Drawer. It also resizes the design sheet once the Drawer has been
     * laid out.
     */
    private void changeBackground(DecorationDto data) {
        mBgDecoration = data;
        data.setBackground(true);
        mNeedCache = true;
        ImageLoader.loadImageWithListener(mContext, data.getImgurl(), null, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mBinding.Drawer.setBitmap(bitmap);
            }

            @Override
            public void onError(String message) {
                showErrorToast(message);
            }
        });

        mBinding.Drawer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the resize runs once per changeBackground call
                // rather than on every layout pass.
                mBinding.Drawer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //画板布局结束之后重新设置下菜单栏的高度
                ViewGroup.LayoutParams layoutParams = mBinding.llDesign.getLayoutParams();
                // The sheet fills the space under the Drawer. For example, with a screen height of
                // 2000, a status bar of 81 (integer half 40) and a Drawer bottom of 1200, the
                // height is 2000 + 40 - 1200 = 840.
                layoutParams.height = UiUtils.getScreenHeight() + UiUtils.getStatusBarHeight() / 2 - mBinding.Drawer.getBottom();
                Log.e("TAG", layoutParams.height);
                mBinding.llDesign.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Builds a DesignTextItem from the DTO, selects it, and adds it last to the Drawer. When
     * changeData is true, as when restoring a saved work, the DTO is also announced with
     * ITEM_SELECTED so the font panels pick it up.
     */
    private void addTextItem(DecorationDto data, boolean changeData) {
        DesignTextItem textItem = (DesignTextItem) data.getItem(mBinding.Drawer, data.getText());
        textItem.setContent(data.getText());
        textItem.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
            @Override
            public void onClicked(BaseItem<DecorationDto> item, DecorationDto decoration) {
                switchFragment(0);
                EventManager.post(new Event("ITEM_SELECTED", textItem.getData()));
            }
        });
        textItem.setData(data);
        textItem.setSelected(true);
        // An empty path, or a path whose file no longer exists, leaves the default typeface in
        // place.
        if (!TextUtils.isEmpty(data.getFontPath())) {
            File file = new File(data.getFontPath());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file);
                textItem.setTypeface(typeface);
            }
        }

        if (changeData)
            EventManager.post(new Event("ITEM_SELECTED", data));
        mBinding.Drawer.addItem(textItem);
    }

    /**
     * For new clicks (isResetCache false) the DTO is copied, so the canvas item gets its own
     * DecorationDto rather than the one the event carried. Restored entries are used as they are.
     * The item is added only after its image loads, so nothing is added if the load fails.
     */
    private void addImageItem(boolean isResetCache, DecorationDto data) {
        mNeedCache = true;
        DecorationDto copy = isResetCache ? data : data.copy();
        ImageLoader.loadImageWithListener(mContext, copy.getImgurl(), null, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // The item is sized from the bitmap's own width, then given the scale, layer, flip
                // and position stored in the DTO.
                DecoratorItem item = (DecoratorItem) copy.getItem(mBinding.Drawer, bitmap, bitmap.getWidth());
                item.setScale(copy.getScale());
                item.setLayer(copy.getLayer());
                item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                item.setFlip(copy.isFlip());
                item.setSelected(true);
                item.setLocation(copy.getLeft(), copy.getTop());

                // A layer of zero or less appends the item; a positive layer, such as 3, inserts
                // it at that layer index.
                if (item.getLayer() <= 0) {
                    mBinding.Drawer.addItem(item);
                } else {
                    mBinding.Drawer.addItem(item, item.getLayer());
                }
            }

            @Override
            public void onError(String message) {
                showErrorToast(message);
            }
        });


    }

    /**
     * Returns false only when the selection is not a DesignTextItem, letting onEventComing go on
     * to other keys. Otherwise it returns true for every key, including keys with no case here.
     */
    private boolean dealFontAttrs(Event event) {
        IBaseSelectableItem selectableItem = mBinding.Drawer.getSelectedItem();
        if (!(selectableItem instanceof DesignTextItem)) {
            return false;
        }

        DesignTextItem textItem = (DesignTextItem) selectableItem;

        switch (event.getKey()) {
            case "FONT_COLOR":
                String color = event.getData().toString();
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
                // The text keeps the string form and the selection border gets the parsed int, so
                // both show the same colour.
                int intColor = Color.parseColor(color);
                textItem.setTextColor(color);
                selectableItem.setBorderColor(intColor);
                break;
            case "FONT_FAMILY":
                // The family is applied after downloadFont finds or fetches the font file,
                // possibly asynchronously.
                downloadFont(textItem, (FontFamilyDto) event.getData());
                break;
            case "FONT_INCREASE":
                textItem.increaseTextSize();
                break;
            case "FONT_REDUCE":
                textItem.reduceTextSize();
                break;
            case "FONT_ALPHA":
                // The alpha arrives as the event data's string form and is converted with
                // NumberUtils.toInt.
                textItem.setTextAlpha(NumberUtils.toInt(event.getData().toString()));
                break;
            case "FONT_SHADOW":
                textItem.toggleShadow();
                break;
            case "FONT_BOLD":
                textItem.toggleBold();
                break;
            case "FONT_ALIGN_LEFT":
                // Alignment codes passed to the item: 0 for left, 1 for center, 2 for right.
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

    private void showDesign() {
        // Only the font sheet is expanded; the design sheet's state is left unchanged.
        mFontBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onBackPressed() {
        // While a font download is pending, back cancels it and hides the loading view instead of
        // leaving the screen. A second press then leaves.
        if (mDownloadTask != null) {
            dismissLoading();
            mDownloadTask.cancel();
            mDownloadTask = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The file name is the family name plus whatever CheckUtils.getExtension returns for the URL,
     * placed in AppConfig's font directory. An existing file is applied at once with no download.
     * Otherwise a loading view is shown and the file is fetched with okdownload.
     */
    private void downloadFont(DesignTextItem textItem, FontFamilyDto fontFamilyDto) {
        String extension = CheckUtils.getExtension(fontFamilyDto.getUrl());
        String fileName = fontFamilyDto.getName() + extension;
        File f = new File(AppConfig.getFontDir());
        File file = new File(f, fileName);
        if (file.exists()) {
            Typeface typeface = Typeface.createFromFile(file);
            // The font id is recorded in the item's DTO, so getItems carries the chosen family
            // into the cache and the saved work.
            textItem.getData().setFontId(fontFamilyDto.getId());
            textItem.setTypeface(typeface);
            return;
        }
        showLoading(true);
        mDownloadTask = new DownloadTask.Builder(fontFamilyDto.getUrl(), f)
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
                QLog.e("TAG", "pending" + totalLength);
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                QLog.e("TAG", FileManager.getInstance().getFormatSize(currentOffset) + "   " + FileManager.getInstance().getFormatSize(totalLength));
            }

            // taskEnd fires for every end cause. Success needs a completed end cause and an
            // existing target file; otherwise any partial file is removed.
            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                QLog.e("TAG", "completed");
                dismissLoading();
                // The field is cleared only if it still holds this task, so a newer task, or one
                // already nulled by onBackPressed, is not overwritten.
                if (mDownloadTask == task) {
                    mDownloadTask = null;
                }
                if (cause != EndCause.COMPLETED || task.getFile() == null || !task.getFile().exists()) {
                    if (task.getFile() != null) {
                        task.getFile().delete();
                    }
                    showErrorToast("下载失败，请重试！");
                    return;
                }
                // The typeface is applied through runOnUiThread so the text item changes on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Typeface typeface = Typeface.createFromFile(task.getFile());
                        // textItem is the item selected when the download was requested, so the
                        // font lands on that item even if the selection has changed since.
                        textItem.getData().setFontId(fontFamilyDto.getId());
                        textItem.setTypeface(typeface);
                    }
                });
            }
        });
    }

    /**
     * Index 0, the input panel, shows the top container and the reset button and hides the bottom
     * container and ivDown; every other index does the reverse. The null check covers calls made
     * before initView creates mFontBehavior.
     */
    private void showFont(int index) {
        mBinding.flFontTopContainer.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mBinding.tvFontReset.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mBinding.flFontBottomContainer.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivDown.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        if (index == 0) {
            if (mFontBehavior != null)
                mFontBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Static DrawerConfig fields set the control icons used by Drawer items; they are set in
     * initView before any item is added.
     */
    private void initDrawConfig() {
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_top;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_copy;
    }

    @Override
    protected void initView() {
        super.initView();
        initDrawConfig();
        // Restores the last image tab; it is reselected only when the user taps ivDown.
        mPosition = CacheHelper.getDecorationRoomPagerPosition();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        // Titles come from mTitles, which stays empty until getDesignClassifySuccess fills it
        // together with the pages.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(mTitles.get(position));
            }
        });

        mMediator.attach();

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The text tab is recognised by its title, the literal appended last in
                // getDesignClassifySuccess. Choosing it swaps to the font sheet and leaves
                // mPosition unchanged. Every other tab shows the design sheet and records its
                // position.
                if (TextUtils.equals(mTitles.get(position), "文字")) {
                    mBinding.llFont.setVisibility(View.VISIBLE);
                    mBinding.llDesign.setVisibility(View.GONE);
                    mFontBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mDesignBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    mBinding.llFont.setVisibility(View.GONE);
                    mBinding.llDesign.setVisibility(View.VISIBLE);
                    mFontBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mDesignBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mPosition = position;
                }
            }
        });

        // Starting states: the design sheet collapsed and the font sheet hidden until a tab or a
        // font action opens it.
        mDesignBehavior = BottomSheetBehavior.from(mBinding.llDesign);
        mDesignBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        mFontBehavior = BottomSheetBehavior.from(mBinding.llFont);
        mFontBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);


        // Keeps the status bar visible with dark icons, lifts the header below it, and lets the
        // keyboard push content up.
        ImmersionBar bar = ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Editing an existing work replays its saved list, dispatching each entry to the
        // background, text or image builder. Text entries also post ITEM_SELECTED because
        // changeData is true.
        if (mDecoration != null) {
            List<DecorationDto> list = mDecoration.getAddr();
            if (list != null) {
                for (DecorationDto data : list) {
                    if (data.isBackground()) {
                        changeBackground(data);
                    } else if (data.isText()) {
                        addTextItem(data, true);
                    } else {
                        addImageItem(true, data);
                    }
                }
            }
        } else {
            // Without an incoming work, cached entities are converted back into DTOs and replayed.
            // mNeedCache is then set, so the cache is rewritten on destroy even if nothing
            // changes.
            mEntities = mSaveDesignWorkPresenter.getCache();
            for (DecorationEntity entity : mEntities) {
                DecorationDto data = new DecorationDto(entity);
                if (data.isBackground()) {
                    changeBackground(data);
                } else {
                    addImageItem(true, data);
                }
            }
            mNeedCache = true;
        }
        // The tabs are built only when this request calls back with getDesignClassifySuccess.
        mDesignPresenter.getDesignClassify();
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> list) {
        if (list != null) {
            // isBackground is true only for the first category, and only on a fresh canvas with no
            // incoming work and no cached entities. For example, with three categories and nothing
            // restored, page 0 gets true and pages 1 and 2 get false.
            boolean isBackground = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
            for (DesignClassifyDto dto : list) {
                // Categories with a sub list get a DesignFragment built from that list; the others
                // get a SubDesignFragment keyed by cid.
                if(dto.getSub() != null) {
                    mImageFragments.add(DesignFragment.newInstance(dto.getSub(), 2, isBackground));
                }else{
                    mImageFragments.add(SubDesignFragment.newInstance(dto.getCid(), isBackground));
                }
                mTitles.add(dto.getName());
                isBackground = false;
            }
            // A plain DesignFragment is paired with the text title appended next, keeping
            // mImageFragments and mTitles the same length.
            mImageFragments.add(new DesignFragment());
            mTitles.add("文字");
            mPageAdapter.setPages(mImageFragments, mTitles);
        }
    }

    @Override
    public void getDesignClassifyError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a new design with changes is cached, together with the current image tab. After a
        // successful save mNeedCache is false, so nothing is cached.
        if (mDecoration == null && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(getItems());
            CacheHelper.saveDecorationRoomPagerPosition(mPosition);
        }
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    public void saveBitmapSuccess(File file) {
        // When editing, the work is saved again under its existing cid, title, description and id,
        // with no dialog.
        if (mDecoration != null) {
            mSaveDesignWorkPresenter.saveDesignWork(mDecoration.getCid(), mDecoration.getTitle(), file, mDecoration.getDescrip(), mDecoration.getId(), getItems());
        } else {
            // A new work needs a title, description and category from the dialog first; the
            // category comes from a nested dialog that sets mClassify.
            SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
            dialog.setSelectClassify(true);
            dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {
                @Override
                public void onSave(String title, String description) {
                    mSaveDesignWorkPresenter.saveDesignWork(mClassify.getCid(), title, file, description,
                            mDecoration == null ? "" : mDecoration.getId(), getItems());
                }

                @Override
                public void onSelectClassify() {
                    DesignWorkClassifyDialog designWorkClassifyDialog = new DesignWorkClassifyDialog();
                    designWorkClassifyDialog.setCallback(new DesignWorkClassifyDialog.Callback() {
                        @Override
                        public void onClassify(DesignWorkClassifyDto classifyDto) {
                            mClassify = classifyDto;
                            // The chosen category name is broadcast so the save dialog can show
                            // it.
                            EventManager.post(new Event("DESIGN_WORK_CLASSIFY", classifyDto.getName()));
                        }
                    });
                    designWorkClassifyDialog.show(getSupportFragmentManager(), "dialog");
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Builds the list that is both cached and saved: mBgDecoration first, then each canvas item's
     * DTO in the order getAllItems returns. mBgDecoration is added even when no background was
     * applied, in which case the first entry is null.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> items = mBinding.Drawer.getAllItems();
        List<DecorationDto> list = new ArrayList<>();
        list.add(mBgDecoration);
        for (IBaseItem item : items) {
            list.add((DecorationDto) item.getData());
        }
        return list;
    }

    @Override
    public void saveBitmapError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    @Override
    public void saveDesignWorkSuccess() {
        // The cache is removed and mNeedCache cleared before finish, so the onDestroy that follows
        // does not write the saved design back to the cache.
        mSaveDesignWorkPresenter.removeCache();
        mNeedCache = false;
        showSuccessToast("保存成功");
        ARouter.getInstance().build("/designWorks/DecorationWorksActivity").navigation();
        finish();
    }

    @Override
    public void saveDesignWorkError(String errorMsg) {
        showErrorToast(errorMsg);
    }
}
