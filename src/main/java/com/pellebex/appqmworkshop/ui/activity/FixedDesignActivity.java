/*
 * Runs a design editor in which the user composes a picture on a DrawerView canvas from a
 * background image, bitmap decorations and text items, then saves it as a design work. Decoration
 * categories arrive from DesignPresenter and become ViewPager2 pages, with a final "文字" page that
 * opens a font panel of four fragments (input, family, color, settings). Fragments and the canvas
 * communicate through EventManager keys: onEventComing adds items or routes text-styling keys to
 * the selected text item. Saving first renders the canvas to a bitmap, then
 * SaveDesignWorkPresenter stores the work. When no existing decoration is being edited, the canvas
 * is cached as a draft on destroy and restored on the next start.
 */
package com.pellebex.appqmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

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
import com.cybetix.drawerlib.item.BitmapItem;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.KeyboardSoftUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.databinding.ActivityFixedDesignBinding;
import com.pellebex.appqmworkshop.model.dto.DesignClassifyDto;
import com.pellebex.appqmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.appqmworkshop.mvp.contract.DesignContract;
import com.pellebex.appqmworkshop.mvp.contract.SaveDesignWorkContract;
import com.pellebex.appqmworkshop.mvp.presenter.DesignPresenter;
import com.pellebex.appqmworkshop.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.appqmworkshop.ui.DesignWorkClassifyDialog;
import com.pellebex.designlevel.ui.dialog.FontDialog;
import com.pellebex.appqmworkshop.ui.fragment.DesignFragment;
import com.pellebex.appqmworkshop.ui.fragment.SubDesignFragment;
import com.pellebex.designlevel.ui.fragment.font.FontColorFragment;
import com.pellebex.designlevel.ui.fragment.font.FontFamilyFragment;
import com.pellebex.designlevel.ui.fragment.font.FontInputFragment;
import com.pellebex.designlevel.ui.fragment.font.FontSettingsFragment;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FixedDesignActivity extends BaseMvpActivity<ActivityFixedDesignBinding> implements DesignContract.DesignView,
        SaveDesignWorkContract.SaveDesignWorkView {

    /**
     * Draft-dirty flag: set when a background, decoration or cached draft is loaded and cleared
     * after a successful save; onDestroy writes the draft cache only while it is true and
     * mDecoration is null.
     */
    private boolean mNeedCache;
    private DesignPresenter mDesignPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * Draft entities read from the presenter cache; left null when editing an existing decoration,
     * which getDesignClassifySuccess uses to tell a fresh design from a restored one.
     */
    private List<DecorationEntity> mEntities;
    /**
     * Pager pages, one per design category plus a trailing text page; kept parallel to mTitles,
     * index for index.
     */
    private List<Fragment> mImageFragments = new ArrayList<>();
    /**
     * Font panel fragments in a fixed order set by initFragment: 0 input, 1 family, 2 color, 3
     * settings. switchFragment and the click handlers use these indices.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private TabLayoutMediator mMediator;
    private PagerAdapter2 mPageAdapter;
    /**
     * Work passed in through the "EXTRA_DECORATION" extra; non-null means an existing work is
     * being edited, which changes loading, saving and draft caching.
     */
    private DecorationDto mDecoration;
    /**
     * Current background; getItems always places it first in the saved item list.
     */
    private DecorationDto mBgDecoration;
    /**
     * Last selected pager page other than the text page, restored from and saved to CacheHelper so
     * the user returns to the same category.
     */
    private int mPosition;
    /**
     * Font download in progress; while non-null, back cancels it instead of leaving the screen.
     */
    private DownloadTask mDownloadTask;
    /**
     * Static, so it holds the value of the last getDesignClassifySuccess call; true only when
     * there was neither a cached draft nor an edited decoration.
     */
    public static boolean mCreate;
    /**
     * Category picked in the classify dialog; a new work cannot be saved until it is set.
     */
    private DesignWorkClassifyDto mClassify;

    @Override
    protected Class<ActivityFixedDesignBinding> getBindingClass() {
        return ActivityFixedDesignBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHeader;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Fragment lists must exist before addFragment and switchFragment index into them.
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(0);
        // The extra is read here, after the font panel is built, and is what initData and
        // loadDesign later test.
        mDecoration = getIntent().getParcelableExtra("EXTRA_DECORATION");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FixedDesignActivity.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mDesignPresenter = new DesignPresenter(this));
        presenters.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
    }

    /**
     * Records the step in mGuidePosition so a tap on the guide image can advance it. Step 4 makes
     * the guide visible, 5 to 12 swap its picture, -1 ends the design guide and -2 marks the font
     * guide as seen, both hiding the image; any other value only records the position.
     */
    private void showGuide(int position) {
        mGuidePosition = position;
        switch (position) {
            case 4:
                mBinding.ivGuide.setVisibility(View.VISIBLE);
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_4);
                break;
            case 5:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_5);
                break;
            case 6:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_6);
                break;
            case 7:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_7);
                break;
            case 8:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_8);
                break;
            case 9:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_9);
                break;
            case 10:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_10);
                break;
            case 11:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_11);
                break;
            case 12:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_12);
                break;
            case -1:
                CacheHelper.setDesignGuide(false);
                mBinding.ivGuide.setVisibility(View.GONE);
                break;
            case -2:
                CacheHelper.setFontGuide();
                mBinding.ivGuide.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Attaches the font fragments to their containers: the text input goes above the canvas and
     * the other three below it. Fragments already added, for example ones restored by the
     * FragmentManager, are skipped. commitNow makes isAdded true at once, so the switchFragment
     * call that follows in init shows them instead of adding them again.
     */
    private void addFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            if (fragment instanceof FontInputFragment) {
                if (!fragment.isAdded()) {
                    ft.add(R.id.flFontTopContainer, fragment);
                }
            } else {
                if (!fragment.isAdded()) {
                    ft.add(R.id.flFontBottomContainer, fragment);
                }
            }
        }
        ft.commitNow();
    }

    /**
     * Makes font fragment `position` the only visible one and arranges the panel with showFont.
     * The shown fragment is lifted to RESUMED and the hidden ones are left as they are.
     */
    public void switchFragment(int position) {
        // Position 0 is the text input; while the font guide is pending, the guide is recorded at
        // step 13.
        if (CacheHelper.getFontGuide() && position == 0) {
            showGuide(13);
        }
        showFont(position);
        // Only the input tab needs the soft keyboard, so every other tab closes it.
        if (position != 0) {
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != position) {
                ft.hide(mFontFragments.get(i));
            } else {
                if (mFontFragments.get(position).isAdded()) {
                    ft.show(mFontFragments.get(position));
                    ft.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    // A fragment not yet added goes into flContainer and is capped at STARTED.
                    ft.add(R.id.flContainer, mFontFragments.get(position));
                    ft.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // Allowing state loss lets this run from event callbacks and dialog dismissals that may
        // arrive after state has been saved.
        ft.commitNowAllowingStateLoss();
    }

    /**
     * Stores every added fragment under its simple class name; initFragment reads back the font
     * fragments with the same keys, so renaming a fragment class changes the key on both sides.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager fm = getSupportFragmentManager();
        for (Fragment fragment : mImageFragments) {
            if (fragment.isAdded()) {
                fm.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        for (Fragment fragment : mFontFragments) {
            if (fragment.isAdded()) {
                fm.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
            }
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Rebuilds mFontFragments, reusing fragments saved by onSaveInstanceState when present and
     * creating new ones otherwise. The add order fixes the indices that switchFragment relies on.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFontFragments.clear();
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // An empty Bundle on a first launch lets the same lookups run and simply find nothing,
            // so every fragment is created fresh.
            savedInstanceState = new Bundle();
        }
        Fragment f1 = fm.getFragment(savedInstanceState, FontInputFragment.class.getSimpleName());
        mFontFragments.add(f1 == null ? FontInputFragment.newInstance() : f1);
        Fragment f2 = fm.getFragment(savedInstanceState, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(f2 == null ? FontFamilyFragment.newInstance() : f2);
        Fragment f3 = fm.getFragment(savedInstanceState, FontColorFragment.class.getSimpleName());
        // The color fragment is created in its font mode, as opposed to other uses of the same
        // class.
        mFontFragments.add(f3 == null ? FontColorFragment.newInstance(FontColorFragment.FROM_FONT, null) : f3);
        Fragment f4 = fm.getFragment(savedInstanceState, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(f4 == null ? FontSettingsFragment.newInstance() : f4);
    }

    /**
     * Wires the toolbar, font tab buttons, opacity slider and canvas callbacks. Most buttons use
     * SingleListener; the font size and opacity close buttons use plain click listeners.
     */
    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });
        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Redo empties the whole canvas, then ITEM_SELECTED is posted with no data so
                // listeners reset to having no selection.
                mBinding.Drawer.clear();
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // undo returns false when there is nothing left to undo, and a toast tells the
                // user they are at the last step.
                if (!mBinding.Drawer.undo()) {
                    showErrorToast("已经到最后一步了");
                }
            }
        });
        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/designWorks/DecorationWorksActivity").navigation();
            }
        });
        mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // save renders the canvas asynchronously; the bitmap comes back through the drawer
                // listener's onSave further down.
                mBinding.Drawer.save();
            }
        });
        mBinding.ivGuide.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Design guide steps run up to 12 and then end with -1; once that flag is off,
                // font guide steps run up to 16 and end with -2.
                if (CacheHelper.getDesignGuide()) {
                    showGuide(mGuidePosition == 12 ? -1 : mGuidePosition + 1);
                } else if (CacheHelper.getFontGuide()) {
                    showGuide(mGuidePosition == 16 ? -2 : mGuidePosition + 1);
                }
            }
        });
        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(0);
            }
        });
        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Before leaving the input tab, TEXT_ITEM_DEFAULT_CONFIRM is posted so the pending
                // text can be committed; tapping the input tab itself skips this.
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(1);
            }
        });
        mBinding.ivFontColor.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(2);
            }
        });
        mBinding.ivFontSettings.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EventManager.post(new Event("TEXT_ITEM_DEFAULT_CONFIRM"));
                switchFragment(3);
            }
        });
        // Applies opacity to the selected bitmap decoration. The label shows the 0-100 percent and
        // the value is scaled to 0-255, so a drag to 50 gives 50 * 2.55 = 127.49..., which the
        // cast truncates to 127.
        mBinding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvFontAlpha.setText(String.format("不透明度：%d%%", progress));
                //转换成0-255的
                int alpha = (int) (progress * 2.55F);
                // 如果是用户触发的滑动
                if (fromUser) {
                    // Only user drags change an item, so the setProgress(0) in initView cannot
                    // alter anything; text items and an empty selection are ignored.
                    IBaseSelectableItem selectedItem = mBinding.Drawer.getSelectedItem();
                    if (selectedItem instanceof BitmapItem) {
                        BitmapItem imageItem = (BitmapItem) selectedItem;
                        imageItem.setAlpha(alpha);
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
        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Besides closing the font panel, this moves the pager back to the last category
                // page, away from the text page that opened the panel.
                showDesign();
                mBinding.viewPager.setCurrentItem(mPosition);
            }
        });

        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Size and reset buttons only post events; size changes reach the selected text
                // item through onEventComing and dealFontAttrs.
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

            // Called once the canvas has a size. Saved items are loaded here and not in initData
            // because their placement needs the sized canvas. The font panel is then stretched to
            // fill the space below the canvas; for example a 2000px window, header bottom 200 and
            // canvas 1200 give 600px. A result of 100px or less leaves the panel at its layout
            // height.
            @Override
            public void onInitialized(DrawerView drawerView) {
                super.onInitialized(drawerView);
                loadDesign();
                int headerHeight = mBinding.clHeader.getBottom();
                float height = drawerView.getDrawerHeight();
                int decorHeight = mActivity.getWindow().getDecorView().getMeasuredHeight();
                int bottomHeight = (int) (decorHeight - headerHeight - height);
                // The canvas height is checked only after the subtraction, but the computed value
                // is used only when the height is non-zero.
                if (height == 0) {
                    return;
                }
                if (bottomHeight > 100) {
                    ViewGroup.LayoutParams layoutParams = mBinding.llFont.getLayoutParams();
                    layoutParams.height = bottomHeight;
                    Log.e("TAG", height + "       " + decorHeight + "     onInitialized    " + bottomHeight);

                    mBinding.llFont.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onSave(DrawerView drawerView, Bitmap bitmap) {
                super.onSave(drawerView, bitmap);
                // Continues the save flow begun by tvComplete: the presenter stores the bitmap and
                // answers with saveBitmapSuccess or saveBitmapError.
                mSaveDesignWorkPresenter.saveBitmap(bitmap);
            }

            @Override
            public void onTouch() {
                // A canvas touch returns to the design panel and announces the current selection.
                showDesign();
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });

    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        if ("ADD_FONT_ITEM".equals(key)) {
            addTextItem((DecorationDto) event.getData(), false);
            // A new text item moves straight to the font family tab with the keyboard closed.
            switchFragment(1);
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        } else if ("DECORATION_CLICK".equals(key)) {
            addImageItem(false, (DecorationDto) event.getData());
        } else if ("INIT_DECORATION".equals(key)) {
            changeBackground((DecorationDto) event.getData());
        } else {
            dealFontAttrs(event);
        }
    }

    /**
     * Makes data the background: it is flagged as background, remembered for getItems, and its
     * image is loaded asynchronously into the canvas. The passed object itself is changed, not a
     * copy, and a load failure only shows a toast.
     */
    private void changeBackground(DecorationDto data) {
        mBgDecoration = data;
        mBgDecoration.setBackground(true);
        mNeedCache = true;
        ImageLoader.loadImageWithListener(mContext, data.getImgurl(), null,
                new ImageLoader.OnImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        mBinding.Drawer.setBitmap(bitmap);
                    }

                    @Override
                    public void onError(String msg) {
                        showErrorToast(msg);
                    }
                });
    }

    /**
     * Builds a text item from the DTO, selects it and adds it to the canvas. Tapping the item
     * later returns to the input tab, hides the opacity panel and posts ITEM_SELECTED with the
     * item's data.
     */
    private void addTextItem(DecorationDto item, boolean inflate) {
        DesignTextItem textItem = (DesignTextItem) item.getItem(mBinding.Drawer, item.getText());
        textItem.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
            @Override
            public void onClicked(BaseItem<DecorationDto> itemBase, DecorationDto entity) {
                switchFragment(0);
                showAlpha(false);
                EventManager.post(new Event("ITEM_SELECTED", textItem.getData()));
            }
        });
        textItem.setSelected(true);
        // A stored font path is applied only if the file is still on disk; otherwise the item
        // keeps its default typeface.
        if (!TextUtils.isEmpty(item.getFontPath())) {
            File file = new File(item.getFontPath());
            if (file.exists()) {
                Typeface typeface = Typeface.createFromFile(file);
                textItem.setTypeface(typeface);
            }
        }
        Log.e("TAG", "添加的文本item" + textItem.getContent());
        mBinding.Drawer.addItem(textItem);
    }

    /**
     * Adds a bitmap decoration once its image has loaded. When restoring (inflate true) the DTO is
     * used as is, so saved scale, layer, flip and position carry over; a click from the catalogue
     * works on a copy so repeated clicks give independent items with separate data.
     */
    private void addImageItem(boolean inflate, DecorationDto decoration) {
        mNeedCache = true;
        DecorationDto copy = inflate ? decoration : decoration.copy();
        ImageLoader.loadImageWithListener(mContext, copy.getImage(), null,
                new ImageLoader.OnImageLoadListener() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The bitmap's own width is passed as the item size.
                        DecoratorItem decoratorItem = (DecoratorItem) copy.getItem(mBinding.Drawer, bitmap, bitmap.getWidth());
                        decoratorItem.setScale(copy.getScale());
                        decoratorItem.setLayer(copy.getLayer());
                        decoratorItem.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                        decoratorItem.setFlip(copy.isFlip());
                        decoratorItem.setSelected(true);
                        decoratorItem.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
                            @Override
                            public void onClicked(BaseItem<DecorationDto> item, DecorationDto entity) {
                                // Selecting an image item shows the opacity panel in place of the
                                // design and font panels.
                                showAlpha(true);
                                EventManager.post(new Event("ITEM_SELECTED", copy));
                            }
                        });
                        decoratorItem.setLocation(copy.getLeft(), copy.getTop());
                        // Layer 0 or below appends the item normally; a positive layer inserts it
                        // at that index.
                        if (decoratorItem.getLayer() <= 0) {
                            mBinding.Drawer.addItem(decoratorItem);
                        } else {
                            mBinding.Drawer.addItem(decoratorItem, decoratorItem.getLayer());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showErrorToast(msg);
                    }
                });
    }

    /**
     * Applies one styling event to the selected text item and returns true, or returns false
     * without doing anything when the selection is not a DesignTextItem.
     */
    private boolean dealFontAttrs(Event event) {
        IBaseSelectableItem selectedItem = mBinding.Drawer.getSelectedItem();
        if (!(selectedItem instanceof DesignTextItem)) {
            return false;
        }
        DesignTextItem textItem = (DesignTextItem) selectedItem;
        switch (event.getKey()) {
            case "FONT_SHADOW":
                textItem.toggleShadow();
                break;
            case "FONT_BOLD":
                textItem.toggleBold();
                break;
            case "FONT_ALIGN_LEFT":
                // Alignment codes follow the event names: 0 left, 1 center, 2 right.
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
            case "FONT_COLOR":
                // The color arrives as a string parsed by Color.parseColor, for example "#FF0000";
                // an unparseable string makes it throw IllegalArgumentException. The text keeps
                // the string form and the selection border gets the parsed int.
                String string = event.getData().toString();
                int color = Color.parseColor(string);
                textItem.setTextColor(string);
                selectedItem.setBorderColor(color);
                break;
            case "FONT_ALPHA":
                int alpha = NumberUtils.toInt(event.getData().toString());
                textItem.setTextAlpha(alpha);
                break;
            case "FONT_FAMILY":
                // The typeface may be applied later, after a download finishes.
                downloadFont(textItem, (FontFamilyDto) event.getData());
                break;
            case "FONT_INCREASE":
                textItem.increaseTextSize();
                break;
            case "FONT_REDUCE":
                textItem.reduceTextSize();
                break;
            case "TEXT_CHANGED":
                String text = (String) event.getData();
                textItem.setContent(text);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * While a font download runs, back dismisses the loading dialog and cancels the download; only
     * when none is running does back leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (mDownloadTask != null) {
            dismissLoading();
            mDownloadTask.cancel();
            mDownloadTask = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Applies a font family to a text item, downloading it first if needed. The file is named from
     * the font name plus the URL's extension and kept in the app's "fonts" directory, so a file
     * already there is applied at once without a network request.
     */
    private void downloadFont(DesignTextItem textItem, FontFamilyDto font) {
        String ext = CheckUtils.getExtension(font.getUrl());
        final String filename = font.getName() + ext;
        String filepath = FileManager.getInstance().getFileConfig().getAppFile("fonts");
        //准备下载了
        final File dirFile = new File(filepath);
        final File file = new File(dirFile, filename);
        if (file.exists()) {
            Typeface typeface = Typeface.createFromFile(file);
            // Recording the font id keeps it with the item's data, which getItems later saves.
            textItem.getData().setFontId(font.getId());
            textItem.setTypeface(typeface);
            return;
        }
        // Loading stays on screen until taskEnd or until back cancels the task.
        showLoading(true);
        mDownloadTask = new DownloadTask.Builder(font.getUrl(), dirFile).setFilename(filename).build();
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
            public void connected(DownloadTask task, int blockCount, long currentOffset,
                                  long totalLength) {
                QLog.e("TAG", "pending" + totalLength);
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                QLog.e("TAG", FileManager.getInstance().getFormatSize(currentOffset) + "   " +
                        FileManager.getInstance().getFormatSize(totalLength));
            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                QLog.e("TAG", "completed");
                dismissLoading();
                // The field is cleared only when it still points at this task, so a newer download
                // started meanwhile keeps its handle.
                if (mDownloadTask == task) {
                    mDownloadTask = null;
                }
                // Success needs a completed end cause and an existing file. Otherwise any partial
                // file is removed so that a later attempt downloads it again.
                if (cause != EndCause.COMPLETED || task.getFile() == null || !task.getFile().exists()) {
                    if (task.getFile() != null) {
                        task.getFile().delete();
                    }
                    showErrorToast("下载失败，请重试！");
                    return;
                }
                // The typeface is set on the UI thread because the download callback may run on
                // another thread.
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

    /**
     * Design mode: category panel visible, font and opacity panels hidden.
     */
    private void showDesign() {
        mBinding.llFont.setVisibility(View.GONE);
        mBinding.llDesign.setVisibility(View.VISIBLE);
        mBinding.llAlpha.setVisibility(View.GONE);
    }

    /**
     * Switches between the opacity panel and the design and font panels; false shows both of the
     * latter.
     */
    private void showAlpha(boolean isShow) {
        mBinding.llAlpha.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.llDesign.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBinding.llFont.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Current guide step, set by showGuide and read by the guide click handler.
     */
    private int mGuidePosition;

    /**
     * Font mode layout: position 0 shows the top input container and reset button; other positions
     * show the bottom container and the down arrow. llDesign is made INVISIBLE rather than GONE,
     * so it keeps its space.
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
     * 设置容器默认配置
     */
    private void initDrawConfig() {
        // DrawerConfig fields are set through the class, so they apply to items created after this
        // call; it runs in initView before any item is added.
        DrawerConfig.sDefaultDeleteResId = R.drawable.ic_delete;
        DrawerConfig.sDefaultFlipResId = R.drawable.ic_flip;
        DrawerConfig.sDefaultTopResId = R.drawable.ic_copy;
        DrawerConfig.sDefaultBottomResId = R.drawable.ic_copy;
        DrawerConfig.sDefaultRotateResId = R.drawable.ic_rotate;
    }

    @Override
    protected void initView() {
        super.initView();
        initDrawConfig();
        mBinding.tvFontAlpha.setText("不透明度");
        mBinding.alphaSeekBar.setProgress(0);
        // The saved category page is only remembered here; ivDown moves the pager back to it.
        mPosition = CacheHelper.getDecorationRoomPagerPosition();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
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
                // The text page is recognized by its title and opens the font input tab; any other
                // page returns to design mode and becomes the page to restore.
                if (TextUtils.equals(mTitles.get(position), "文字")) {
                    switchFragment(0);
                } else {
                    showDesign();
                    mPosition = position;
                }
            }
        });
        ImmersionBar bar = ImmersionBar.with(this).reset().fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2F)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();
        // A first visit starts the design guide at step 4, the first step showGuide handles.
        if (CacheHelper.getDesignGuide()) {
            showGuide(4);
        }

    }

    private FontDialog mFontDialog;

    /**
     * Reuses a single FontDialog, sized to the design panel's measured height. On dismiss it calls
     * switchFragment with mPosition, the remembered pager page.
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

    @Override
    protected void initData() {
        super.initData();
        if (mDecoration != null) {
            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto dto : addr) {
                    if (dto.isBackground()) {
                        changeBackground(dto);
                    }
                }
            }
        } else {

            mEntities = mSaveDesignWorkPresenter.getCache();
            for (DecorationEntity entity : mEntities) {
                DecorationDto item = new DecorationDto(entity);
                if (item.isBackground()) {
                    changeBackground(item);
                }
            }
            // Restoring a draft marks it dirty so it is written back on destroy even without
            // further edits.
            mNeedCache = true;
        }
        mDesignPresenter.getDesignClassify();
    }

    /**
     * Makes loadDesign run only once even if the canvas reports initialization more than once.
     */
    private boolean mInit = true;

    /**
     * Adds every non-background item of the edited work or the cached draft, choosing text or
     * image by isText. If an item ends up selected, the font input tab opens and ITEM_SELECTED
     * announces its data. Image items are added only once their bitmap loads, so at this point the
     * selection may come from text items alone.
     */
    private void loadDesign() {
        if (mInit == false) {
            return;
        }
        mInit = false;
        if (mDecoration != null) {
            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto dto : addr) {
                    if (!dto.isBackground()) {
                        if (dto.isText()) {
                            addTextItem(dto, true);
                        } else {
                            addImageItem(true, dto);
                        }
                    }
                }
            }
        } else {
            mEntities = mSaveDesignWorkPresenter.getCache();
            for (DecorationEntity entity : mEntities) {
                DecorationDto item = new DecorationDto(entity);
                if (!item.isBackground()) {
                    if (item.isText()) {
                        addTextItem(item, true);
                    } else {
                        addImageItem(true, item);
                    }
                }
            }
            mNeedCache = true;
        }
        if (mBinding.Drawer.getSelectedItem() != null) {
            switchFragment(0);
            EventManager.post(new Event("ITEM_SELECTED", mBinding.Drawer.getSelectedItem().getData()));
        }
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> data) {
        if (data != null) {
            for (DesignClassifyDto dto : data) {
                // Computed for each category but from fields that do not change inside the loop,
                // so every page gets the same flag.
                mCreate = (mEntities == null || mEntities.isEmpty()) && (mDecoration == null);
                if (dto.getSub() != null) {
                    mImageFragments.add(DesignFragment.newInstance(dto.getSub(), 2, mCreate));
                } else {
                    mImageFragments.add(SubDesignFragment.newInstance(dto.getCid(), dto.isBackground(), mCreate));
                }
                mTitles.add(dto.getName());
            }
            mImageFragments.add(new DesignFragment());
            mTitles.add("文字");
            mPageAdapter.setPages(mImageFragments, mTitles);
        }
    }

    @Override
    public void getDesignClassifyError(String message) {
        showErrorToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        if (mDecoration != null) {
            //编辑
            mSaveDesignWorkPresenter.saveDesignWork(mDecoration.getCid(), mDecoration.getTitle(), file,
                    mDecoration.getDescrip(), mDecoration.getId(), getItems());
        } else {
            SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
            dialog.setSelectClassify(true);
            dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {
                @Override
                public void onSave(String title, String description) {
                    // The category comes from the nested classify dialog, so saving is refused
                    // until one has been picked.
                    if (mClassify == null) {
                        showErrorToast("请选择分类");
                        return;
                    }
                    mSaveDesignWorkPresenter.saveDesignWork(mClassify.getCid(), title, file,
                            description, mDecoration == null ? "" : mDecoration.getId(), getItems());
                }

                @Override
                public void onSelectClassify() {
                    DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
                    dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
                        @Override
                        public void onClassify(DesignWorkClassifyDto classify) {
                            mClassify = classify;
                            // The category name is posted so that the save dialog can show the
                            // choice.
                            EventManager.post(new Event("DESIGN_WORK_CLASSIFY", classify.getName()));
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Collects the data to save: the background first, then each canvas item's data in the order
     * getAllItems returns, each cast to DecorationDto.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> list = mBinding.Drawer.getAllItems();
        List<DecorationDto> items = new ArrayList<>();
        items.add(mBgDecoration);
        for (IBaseItem item : list) {
            items.add((DecorationDto) item.getData());
        }
        return items;
    }

    @Override
    public void saveBitmapError(String message) {
        showErrorToast(message);
    }


    @Override
    public void saveDesignWorkSuccess() {
        mSaveDesignWorkPresenter.removeCache();
        mNeedCache = false;
        showSuccessToast("保存成功");
        ARouter.getInstance().build("/designWorks/DecorationWorksActivity").withInt("POSITION", 1).navigation();
        finish();
    }

    @Override
    public void saveDesignWorkError(String message) {
        showErrorToast(message);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_design;
    }


}
