/*
 * Runs an editing screen where the user builds a decorated picture on a DrawerView canvas from a
 * background image, image decorations and text items, and saves it as a work. init and initData
 * read the intent extras, set the background and build the tab pages. These are either one page
 * for the passed category or one page per category from DesignPresenter, with a text page always
 * last. The canvas's onInitialized callback then places the saved or cached items once through
 * loadDesign. Panels and fragments talk to the activity through EventManager events, which
 * onEventComing routes to item creation, background changes or dealFontAttrs. Saving runs
 * Drawer.save, then saveBitmap, then saveDesignWork, then either finishTask for a game task or
 * navigation to the works list, and onDestroy caches an unsaved new design.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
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
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.ui.activity.SelectPicDialog;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.drawer.DecoratorItem;
import com.pellebex.designcommon.drawer.DesignTextItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designdatabase.model.db.entity.DecorationEntity;
import com.pellebex.designworks.model.dto.GameTaskDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.designworks.ui.dialog.SaveDecorationWorkDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityFixedDesignBinding;
import com.pellebex.qmworkshop.model.dto.DesignClassifyDto;
import com.pellebex.qmworkshop.model.dto.DesignWorkClassifyDto;
import com.pellebex.qmworkshop.model.dto.FontFamilyDto;
import com.pellebex.qmworkshop.mvp.contract.DesignContract;
import com.pellebex.qmworkshop.mvp.contract.FinishDesignTaskContract;
import com.pellebex.qmworkshop.mvp.contract.SaveDesignWorkContract;
import com.pellebex.qmworkshop.mvp.contract.UploadDesignContract;
import com.pellebex.qmworkshop.mvp.presenter.DesignPresenter;
import com.pellebex.qmworkshop.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.qmworkshop.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.qmworkshop.mvp.presenter.UploadDesignPresenter;
import com.pellebex.qmworkshop.ui.DesignWorkClassifyDialog;
import com.pellebex.qmworkshop.ui.dialog.FontDialog;
import com.pellebex.qmworkshop.ui.dialog.UploadDesignDialog;
import com.pellebex.qmworkshop.ui.fragment.DesignFragment;
import com.pellebex.qmworkshop.ui.fragment.SubDesignFragment;
import com.pellebex.qmworkshop.ui.fragment.UploadDesignFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontFamilyFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontInputFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontPageColorFragment;
import com.pellebex.qmworkshop.ui.fragment.font.FontSettingsFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the four presenter view contracts, so each presenter created in createPresenter
 * reports its results back through the callbacks further down.
 */
public class FixedDesignActivity extends BaseMvpActivity<ActivityFixedDesignBinding>
        implements DesignContract.DesignView, SaveDesignWorkContract.SaveDesignWorkView,
        UploadDesignContract.UploadDesignView, FinishDesignTaskContract.FinishDesignTaskView {

    /**
     * ViewPager pages, kept parallel with mTitles. They hold the category pages (plus an upload
     * page when getUploadDesignSuccess runs) and then a final text page; onActivityResult forwards
     * results to each of them.
     */
    private List<Fragment> mImageFragments = new ArrayList<>();
    /**
     * The four font panels in a fixed order set by initFragment: 0 input, 1 family, 2 page colour,
     * 3 settings. switchFragment and showFont use these indices directly.
     */
    private List<Fragment> mFontFragments = new ArrayList<>();
    /**
     * Tab titles by page index. onPageSelected treats the page whose title equals the text-tab
     * label as the text page.
     */
    private List<String> mTitles = new ArrayList<>();
    private PagerAdapter2 mPageAdapter;
    private TabLayoutMediator mMediator;
    private DesignPresenter mDesignPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    private FontDialog mFontDialog;
    /**
     * Starts true and is cleared by the first loadDesign call, so later canvas initializations do
     * not place the saved items a second time.
     */
    private boolean mInit = true;
    /**
     * Set whenever a background or image is added or the cache is read, and cleared after a
     * successful save. onDestroy writes the cache only while this is true and no existing
     * decoration is being edited.
     */
    private boolean mNeedCache;
    /**
     * Step currently shown by the guide overlay; each tap on the overlay calls showGuide with this
     * value plus one.
     */
    private int mGuidePosition;
    /**
     * Category picked in the save dialog for a new work; saving is refused while it is null.
     */
    private DesignWorkClassifyDto mWorkClassifyDto;
    private DesignClassifyDto mClassify;
    private GameTaskDto.DataBean mTask;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    /**
     * Existing work passed in as "EXTRA_DECORATION". When it is non-null its maddr and addr lists
     * are loaded instead of the local cache, and saving updates it with its own cid, title and id.
     */
    private DecorationDto mDecoration;
    /**
     * Static flag recomputed before the category pages are built: true only when there are no
     * cached entities and no decoration to edit. It is passed into each page fragment.
     */
    public static boolean mCreate;
    /**
     * Current background decoration. getItems always puts it first, ahead of the canvas items, and
     * it is null until changeBackground runs.
     */
    private DecorationDto mBgDecoration;
    /**
     * Index of the last non-text tab selected. It is restored from CacheHelper in initView, used
     * by ivDown to leave the text tab, and saved again in onDestroy.
     */
    private int mPosition;
    /**
     * Font download in progress. While it is non-null, a back press cancels the download instead
     * of closing the screen.
     */
    private DownloadTask mDownloadTask;
    /**
     * Cached entities read from the save presenter when no decoration was passed. It stays null in
     * edit mode, which the mCreate checks rely on.
     */
    private List<DecorationEntity> mEntities;
    //图片请求码
    public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
    /**
     * Request codes for the camera, the gallery and the crop step. onActivityResult chains them:
     * camera or gallery leads to crop, and crop leads to upload.
     */
    public static final int SELECT_PIC_BY_PICK_PHOTO = 2;
    private static final int PHOTO_REQUEST_CUT = 3;//图片裁切标记
    private UploadDesignPresenter mUploadDesignPresenter;
    private File mPhotoFile;
    /**
     * Crop sizes paired by index with mHeights and chosen by mUploadPosition; for example, index 2
     * crops to 1680 by 1183.
     */
    private int[] mWidths = {1000, 1000, 1680, 1000};
    private int[] mHeights = {1200, 2164, 1183, 1000};

    /**
     * Last URI handed to the camera or crop intent; clipPhoto replaces it with the crop output
     * location.
     */
    private Uri mUri;
    /**
     * File the crop activity is told to write to; doPhoto uploads it after PHOTO_REQUEST_CUT
     * returns.
     */
    private File mClipFile;
    /**
     * Zero-based slot into mWidths and mHeights, derived from the one-based position given by
     * UploadDesignDialog.
     */
    private int mUploadPosition = 0;

    /**
     * Launches with an empty bundle, so mClassify stays null and initData fetches the full
     * category list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Launches with a single category under "data", which initData turns into one page plus the
     * text page.
     */
    public static void start(Context context, DesignClassifyDto classifyDto) {
        Intent intent = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classifyDto);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Also passes a game task; after a successful save, saveDesignWorkSuccess reports it through
     * finishTask instead of opening the works list.
     */
    public static void start(Context context, DesignClassifyDto classifyDto, GameTaskDto.DataBean task) {
        Intent intent = new Intent(context, FixedDesignActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", classifyDto);
        bundle.putParcelable("EXTRA_TASK", task);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityFixedDesignBinding> getBindingClass() {
        return ActivityFixedDesignBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clHeader;
    }

    /**
     * Prepares the font panels before any event can call switchFragment: they are created or
     * restored, added to their containers, then panel 0 is shown. The extras read afterwards are
     * consumed later by initData and loadDesign.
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
    }

    /**
     * Each presenter is built with this activity as its view and registered in the base class
     * list.
     */
    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mDesignPresenter = new DesignPresenter(this));
        list.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        list.add(mUploadDesignPresenter = new UploadDesignPresenter(this));
        list.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_design;
    }

    /**
     * Maps guide steps to images. Only step 5 makes the overlay visible, so later steps rely on it
     * still being shown. Step 12 and any unmapped step fall to default, which records the guide as
     * seen and hides the overlay; for example, a tap on step 11 reaches 12 and ends the guide.
     */
    private void showGuide(int position) {
        mGuidePosition = position;
        switch (position) {
            case 5:
                mBinding.ivGuide.setVisibility(View.VISIBLE);
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_5);
                break;
            case 6:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_6);
                break;
            case 7:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_7);
                break;
            case 8:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_9);
                break;
            case 9:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_10);
                break;
            case 10:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_11);
                break;
            case 11:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_12);
                break;
            case 13:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_8);
                break;
            default:
                CacheHelper.setDesignGuide();
                mBinding.ivGuide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the input panel in the top container and the other three in the bottom container. The
     * isAdded checks skip fragments restored from saved state. commitNow runs the transaction at
     * once, so switchFragment sees them as added.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFontFragments) {
            if (fragment instanceof FontInputFragment) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flFontTopContainer, fragment);
                }
            } else {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.flFontBottomContainer, fragment);
                }
            }
        }
        transaction.commitNow();
    }

    /**
     * Shows one font panel and hides the other three. The soft keyboard is hidden for every panel
     * except the input panel at index 0.
     */
    public void switchFragment(int position) {
        showFont(position);
        if (position != 0) {
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFontFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFontFragments.get(i));
            } else {
                // An added panel is shown and allowed to reach RESUMED. A panel not yet added is
                // attached to flContainer and capped at STARTED.
                if (mFontFragments.get(position).isAdded()) {
                    transaction.show(mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFontFragments.get(position));
                    transaction.setMaxLifecycle(mFontFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // The commit allows state loss because this method is reached from events, dialog
        // dismissals and page callbacks that may run after state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Stores each added fragment under its simple class name. These are the same keys initFragment
     * uses to look them up on recreation.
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
     * Rebuilds mFontFragments in its fixed index order. A null bundle is replaced by an empty one,
     * so every lookup misses and fresh instances are created.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFontFragments.clear();
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        Fragment fragment = fm.getFragment(savedInstanceState, FontInputFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontInputFragment.newInstance() : fragment);

        fragment = fm.getFragment(savedInstanceState, FontFamilyFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontFamilyFragment.newInstance() : fragment);

        fragment = fm.getFragment(savedInstanceState, FontPageColorFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontPageColorFragment.newInstance() : fragment);

        fragment = fm.getFragment(savedInstanceState, FontSettingsFragment.class.getSimpleName());
        mFontFragments.add(fragment == null ? FontSettingsFragment.newInstance() : fragment);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });
        // Clears every canvas item and posts ITEM_SELECTED without data, which tells listeners
        // that nothing is selected.
        mBinding.tvRedo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.Drawer.clear();
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });

        mBinding.tvUndo.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // undo returns false when there is no step left to revert, and the user is then
                // shown an error toast.
                if (!mBinding.Drawer.undo()) {
                    showErrorToast("已经到最后一步了");
                }
            }
        });

        //上传
        mBinding.tvImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The upload dialog opens only when every requested permission is granted; a
                // partial grant counts as a refusal.
                PermissionX.init(mActivity).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    showUploadDialog();
                                } else {
                                    showErrorToast("没有权限无法使用");
                                }
                            }
                        });
            }
        });
        //完成
        mBinding.tvComplete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // save renders the canvas and hands the bitmap to the listener's onSave
                // asynchronously, which starts the save chain.
                mBinding.Drawer.save();
            }
        });
        mBinding.ivGuide.setOnClickListener(new SingleListener(0) {
            @Override
            public void onSingleClick(View v) {
                showGuide(mGuidePosition + 1);
            }
        });
        mBinding.ivFontInput.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        mBinding.ivFontFamily.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Posts a confirm event for the current text before leaving the input panel, then
                // switches to panel 1; the colour and settings buttons do the same for panels 2
                // and 3.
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
        mBinding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label treats progress as a percentage, and alpha scales it onto 0 to 255;
                // for example, progress 40 gives 40 times 2.55, which is 102.
                mBinding.tvFontAlpha.setText(String.format("不透明度：%d%%", progress));
                int alpha = (int) (progress * 2.55f);
                // Only user drags change the item. Programmatic setProgress calls, such as the one
                // in addImageItem's click handler, arrive with fromUser false and update the label
                // only.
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
        //透明度模式返回装饰面板
        mBinding.ivAlphaDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves the opacity panel and returns to the decoration panel without changing
                // tabs.
                showDesign();
            }
        });
        //头部返回装饰面板
        mBinding.ivDown.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Also moves the pager back to mPosition, the last non-text tab, so the text tab
                // does not stay selected.
                showDesign();
                mBinding.viewPager.setCurrentItem(mPosition);
            }
        });
        //清空文字
        mBinding.tvFontReset.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Posted for other subscribers; dealFontAttrs has no case for this key and ignores
                // it.
                EventManager.post(new Event("FONT_CLEAR_CONTENT"));
            }
        });
        mBinding.ivFontSizeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dealFontAttrs handles this key against the selected text item when the event
                // reaches onEventComing, and does nothing if no text item is selected.
                EventManager.post(new Event("FONT_REDUCE"));
            }
        });
        mBinding.ivFontSizeIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventManager.post(new Event("FONT_INCREASE"));
            }
        });
        mBinding.Drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onInitialized(DrawerView view) {
                super.onInitialized(view);
                loadDesign();
                int bottom = mBinding.clHeader.getBottom();
                float height = view.getDrawerHeight();
                int bottom1 = mActivity.getWindow().getDecorView().getMeasuredHeight();
                // Free space below the canvas is the window height minus the header bottom minus
                // the canvas height. For example, 2340 - 300 - 1500 gives 540, and the font panel
                // is then set to 540 px. Values of 100 or less leave its layout height unchanged.
                int size = (int) (bottom1 - bottom - height);
                if (height == 0) {
                    return;
                }
                if (size > 100) {
                    ViewGroup.LayoutParams params = mBinding.llFont.getLayoutParams();
                    params.height = size;
                    Log.e("TAG", height + "       " + bottom1 + "     onInitialized    " + size);
                    mBinding.llFont.setLayoutParams(params);
                }
            }

            @Override
            public void onSave(DrawerView view, Bitmap bitmap) {
                super.onSave(view, bitmap);
                mSaveDesignWorkPresenter.saveBitmap(bitmap);
            }

            @Override
            public void onTouch() {
                showDesign();
                EventManager.post(new Event("ITEM_SELECTED"));
            }
        });
    }

    /**
     * Opens the slot chooser and then a camera-or-gallery chooser. The chosen slot is stored
     * before either intent starts, because the crop step in onActivityResult reads it.
     */
    private void showUploadDialog() {
        UploadDesignDialog dialog = new UploadDesignDialog();
        dialog.setOnUploadDesignListener(new UploadDesignDialog.OnUploadDesignListener() {
            @Override
            public void onPosition(int position) {
                // Converts the dialog's one-based position to an index: position 3 gives index 2,
                // which crops to 1680 by 1183.
                mUploadPosition = position - 1;
                SelectPicDialog selectPicDialog = new SelectPicDialog();
                selectPicDialog.setOnSelectPicListener(new SelectPicDialog.OnSelectPicListener() {
                    @Override
                    public void onPhoto() {
                        takePhoto();
                    }

                    @Override
                    public void onAlbum() {
                        Intent intentPick = new Intent();
                        intentPick.setAction(Intent.ACTION_PICK);
                        // The gallery result comes back with SELECT_PIC_BY_PICK_PHOTO and goes
                        // straight to cropping.
                        intentPick.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//调用相册
                        startActivityForResult(intentPick, SELECT_PIC_BY_PICK_PHOTO);
                    }
                });
                selectPicDialog.show(getSupportFragmentManager());
            }
        });
        dialog.show(getSupportFragmentManager(), "upload");
    }

    /**
     * Three keys create content or change the background. Every other key is offered to
     * dealFontAttrs, which acts only when a text item is selected.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("ADD_FONT_ITEM".equals(event.getKey())) {
            addTextItem((DecorationDto) event.getData(), false);
            // After a new text item is added, the family panel is shown and the keyboard is
            // hidden.
            switchFragment(1);
            KeyboardSoftUtils.hideSoftInput(mBinding.llFont);
        } else if ("DECORATION_CLICK".equals(event.getKey())) {
            addImageItem(false, (DecorationDto) event.getData());
        } else if ("INIT_DECORATION".equals(event.getKey())) {
            changeBackground((DecorationDto) event.getData());
        } else {
            dealFontAttrs(event);
        }
    }

    /**
     * Records the decoration as the background immediately, so getItems includes it even before
     * the image arrives. The canvas bitmap is set only when the asynchronous load succeeds, and a
     * failed load leaves the previous bitmap.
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
    }

    /**
     * Builds a text item from the decoration and its text and selects it. A click on it reopens
     * the input panel, hides the opacity panel and posts the item's data as selected.
     */
    private void addTextItem(DecorationDto decoration, boolean isLoad) {
        final DesignTextItem item = (DesignTextItem) decoration.getItem(mBinding.Drawer, decoration.getText());
        item.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
            @Override
            public void onClicked(BaseItem<DecorationDto> clickedItem, DecorationDto reference) {
                switchFragment(0);
                showAlpha(false);
                EventManager.post(new Event("ITEM_SELECTED", item.getData()));
            }
        });
        item.setSelected(true);
        // A custom font is applied only when its path is non-empty and the file exists; otherwise
        // the item keeps its default typeface.
        if (!TextUtils.isEmpty(decoration.getFontPath())) {
            File file = new File(decoration.getFontPath());
            if (file.exists()) {
                item.setTypeface(Typeface.createFromFile(file));
            }
        }
        Log.e("TAG", "添加的文本item" + item.getContent());
        // Loaded items go back to their saved layer, while new items are added through the plain
        // addItem call.
        if (isLoad) {
            mBinding.Drawer.addItem(item, item.getLayer());
        } else {
            mBinding.Drawer.addItem(item);
        }
    }

    /**
     * New decorations are copied, so tapping the same decoration twice yields two independent
     * items. Loaded ones use their saved dto as is. The item is created only after its image
     * loads, so it appears asynchronously.
     */
    private void addImageItem(boolean isLoad, DecorationDto decoration) {
        mNeedCache = true;
        DecorationDto copy = isLoad ? decoration : decoration.copy();
        ImageLoader.loadImageWithListener(mContext, copy.getImage(), null, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // Scale, layer, flip and position are restored from the dto, so a loaded item
                // returns where it was saved; a fresh copy carries whatever values the source dto
                // holds.
                DecoratorItem item = (DecoratorItem) copy.getItem(mBinding.Drawer, bitmap, bitmap.getWidth());
                item.setScale(copy.getScale());
                item.setLayer(copy.getLayer());
                item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                item.setFlip(copy.isFlip());
                item.setSelected(true);
                item.setOnItemListener(new BaseItem.OnItemListener<DecorationDto>() {
                    @Override
                    public void onClicked(BaseItem<DecorationDto> clickedItem, DecorationDto reference) {
                        showAlpha(true);
                        // Reverses the alpha mapping for display: an item alpha of 204 gives (255
                        // - 204) / 2.55, so the progress is 20.
                        mBinding.alphaSeekBar.setProgress(Math.round((255 - ((DecoratorItem) clickedItem).getAlpha()) / 2.55f));
                        // The selection event carries the dto passed into this method, not the
                        // copy attached to the item.
                        EventManager.post(new Event("ITEM_SELECTED", decoration));
                    }
                });
                item.setLocation(copy.getLeft(), copy.getTop());
                // A layer of 0 or less is added with the plain addItem call; a positive layer is
                // passed to addItem explicitly.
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
     * Returns false without acting when the selected item is not a text item. Otherwise it applies
     * the event's key to that item and returns true, including for keys with no case.
     */
    private boolean dealFontAttrs(Event event) {
        IBaseSelectableItem selectableItem = mBinding.Drawer.getSelectedItem();
        if (!(selectableItem instanceof DesignTextItem)) {
            return false;
        }
        DesignTextItem textItem = (DesignTextItem) selectableItem;
        switch (event.getKey()) {
            case "TEXT_CHANGED":
                textItem.setContent((String) event.getData());
                break;
            case "FONT_ALPHA":
                textItem.setTextAlpha(NumberUtils.toInt(event.getData().toString()));
                break;
            case "FONT_COLOR":
                String color = event.getData().toString();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so FONT_COLOR data must be a colour string such as "#RRGGBB". The same value
                // colours both the text and the item border.
                int selectColor = Color.parseColor(color);
                textItem.setTextColor(color);
                selectableItem.setBorderColor(selectColor);
                break;
            case "FONT_ALIGN_LEFT":
                // Alignment codes passed to the text item are 0 for left, 1 for centre and 2 for
                // right.
                textItem.setTextAlign(0);
                break;
            case "FONT_ALIGN_CENTER":
                textItem.setTextAlign(1);
                break;
            case "FONT_ALIGN_RIGHT":
                textItem.setTextAlign(2);
                break;
            case "FONT_BOLD":
                textItem.toggleBold();
                break;
            case "FONT_SHADOW":
                textItem.toggleShadow();
                break;
            case "FONT_REDUCE":
                textItem.reduceTextSize();
                break;
            case "FONT_INCREASE":
                textItem.increaseTextSize();
                break;
            case "FONT_FAMILY":
                FontFamilyDto font = (FontFamilyDto) event.getData();
                // The font file is written to storage, so downloadFont runs only after the storage
                // permission is fully granted.
                PermissionX.init(mActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if (allGranted) {
                                    downloadFont(textItem, font);
                                } else {
                                    showErrorToast("没有权限无法使用");
                                }
                            }
                        });

                break;
            case "FONT_WORD_SPACE_REDUCE":
                textItem.reduceWordSpace();
                break;
            case "FONT_LINE_SPACE_REDUCE":
                textItem.reduceLineSpace();
                break;
            case "FONT_WORD_SPACE_INCREASE":
                textItem.increaseWordSpace();
                break;
            case "FONT_LINE_SPACE_INCREASE":
                textItem.increaseLineSpace();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // While a font download is running, back cancels it and hides the loading dialog instead
        // of leaving; the next back press closes the screen.
        if (mDownloadTask != null) {
            dismissLoading();
            mDownloadTask.cancel();
            mDownloadTask = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Font files are cached under the app's "fonts" directory as the font name followed directly
     * by whatever getExtension returns. An existing file is applied at once with no network use;
     * otherwise the file is downloaded under a loading dialog and applied when the download ends.
     */
    private void downloadFont(DesignTextItem textItem, FontFamilyDto font) {
        String ext = CheckUtils.getExtension(font.getUrl());
        String fileName = font.getName() + ext;
        String appFile = FileManager.getInstance().getFileConfig().getAppFile("fonts");
        File fontPath = new File(appFile);
        final File file = new File(fontPath, fileName);
        if (file.exists()) {
            Typeface typeface = Typeface.createFromFile(file);
            textItem.getData().setFontId(font.getId());
            textItem.setTypeface(typeface);
        } else {
            showLoading(true);
            mDownloadTask = new DownloadTask.Builder(font.getUrl(), fontPath)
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

                @Override
                public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                    QLog.e("TAG", "completed");
                    dismissLoading();
                    // The field is cleared only if it still refers to this task, so a newer
                    // download started meanwhile is not forgotten.
                    if (mDownloadTask == task) {
                        mDownloadTask = null;
                    }
                    // Only a completed task with its file on disk counts as a success; any partial
                    // file is removed.
                    if (cause == EndCause.COMPLETED && task.getFile() != null && task.getFile().exists()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The typeface is built and applied on the UI thread, and the font
                                // id is stored on the item's data so it is saved with the item.
                                Typeface typeface = Typeface.createFromFile(task.getFile());
                                textItem.getData().setFontId(font.getId());
                                textItem.setTypeface(typeface);
                            }
                        });
                    } else {
                        // A failed or cancelled download can leave a partial file. It is deleted
                        // here so the next attempt does not take the file.exists() shortcut with a
                        // broken font.
                        if (task.getFile() != null && task.getFile().exists()) {
                            task.getFile().delete();
                        }
                        showErrorToast("下载失败，请重试！");
                    }
                }
            });
        }
    }

    /**
     * Decoration panel only: the font and opacity panels are hidden.
     */
    private void showDesign() {
        mBinding.llFont.setVisibility(View.GONE);
        mBinding.llDesign.setVisibility(View.VISIBLE);
        mBinding.llAlpha.setVisibility(View.GONE);
    }

    /**
     * true shows only the opacity panel; false hides it and shows both the decoration and font
     * panels.
     */
    private void showAlpha(boolean isShow) {
        mBinding.llAlpha.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mBinding.llDesign.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mBinding.llFont.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Panel 0 uses the top container with the reset button; the other panels use the bottom
     * container with the collapse arrow. The decoration panel is made INVISIBLE, not GONE, so it
     * keeps its space in the layout.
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
     * Sets static DrawerConfig icons, so every drawer created after this call uses them; it must
     * run before items are created.
     */
    private void initDrawConfig() {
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
        mPosition = CacheHelper.getDecorationRoomPagerPosition();
        // The adapter starts empty; initData or getDesignClassifySuccess fills it later through
        // setPages.
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Tab text comes from mTitles by position, so mTitles must match the adapter's
                // pages.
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
                // Choosing the text tab opens font panel 0. Any other tab shows the decoration
                // panel and becomes the remembered mPosition.
                if (TextUtils.equals(mTitles.get(position), "文字")) {
                    switchFragment(0);
                } else {
                    showDesign();
                    mPosition = position;
                }
            }
        });
        ImmersionBar bar = ImmersionBar.with(this).reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView());
        if (hideStatusBar()) {
            bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        }
        bar.init();
        // The guide starts at step 5 while CacheHelper reports it as not yet finished.
        if (CacheHelper.getDesignGuide()) {
            showGuide(5);
        }
    }

    /**
     * Reuses one dialog instance and sets its dismiss listener again each time. Its height matches
     * the decoration panel's measured height, and dismissing it calls switchFragment with
     * mPosition.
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
        // Only backgrounds are applied here; loadDesign later skips them and places the other
        // items. With several background entries each call replaces mBgDecoration, and the canvas
        // keeps whichever image load finishes last.
        if (mDecoration != null) {
            List<DecorationDto> maddr = mDecoration.getMaddr();
            if (maddr != null) {
                for (DecorationDto decoration : maddr) {
                    if (decoration.isBackground()) {
                        changeBackground(decoration);
                    }
                }
            }
            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto decoration : addr) {
                    if (decoration.isBackground()) {
                        changeBackground(decoration);
                    }
                }
            }
        } else {
            // Without a decoration the locally cached entities are restored. mNeedCache is set so
            // leaving the screen writes the cache back.
            mEntities = mSaveDesignWorkPresenter.getCache();
            for (DecorationEntity entity : mEntities) {
                DecorationDto decoration = new DecorationDto(entity);
                if (decoration.isBackground()) {
                    changeBackground(decoration);
                }
            }
            mNeedCache = true;
        }
        // With no category passed, the category list is requested and the pages are built in
        // getDesignClassifySuccess. Otherwise one category page plus the text page are built here
        // with fixed tabs.
        if (mClassify == null) {
            mDesignPresenter.getDesignClassify();
        } else {
            // For example, two cached entities make this false, and an empty cache with no
            // decoration makes it true.
            mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
            if (mClassify.getSub() != null) {
                mImageFragments.add(DesignFragment.newInstance(mClassify.getSub(), 2, mCreate));
            } else {
                mImageFragments.add(SubDesignFragment.newInstance(mClassify.getCid(), mCreate));
            }
            mTitles.add(mClassify.getName());
            mImageFragments.add(new DesignFragment());
            mTitles.add("文字");
            mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            mPageAdapter.setPages(mImageFragments, mTitles);
        }
    }

    /**
     * Places every non-background item once; text items are added synchronously and image items
     * once their images load. If a selection exists afterwards, which at this point can only be a
     * text item, the input panel opens and that item's data is posted as selected.
     */
    private void loadDesign() {
        if (!mInit) {
            return;
        }
        mInit = false;
        if (mDecoration != null) {
            List<DecorationDto> maddr = mDecoration.getMaddr();
            if (maddr != null) {
                for (DecorationDto decoration : maddr) {
                    if (!decoration.isBackground()) {
                        if (decoration.isText()) {
                            addTextItem(decoration, true);
                        } else {
                            addImageItem(true, decoration);
                        }
                    }
                }
            }
            List<DecorationDto> addr = mDecoration.getAddr();
            if (addr != null) {
                for (DecorationDto decoration : addr) {
                    if (!decoration.isBackground()) {
                        if (decoration.isText()) {
                            addTextItem(decoration, true);
                        } else {
                            addImageItem(true, decoration);
                        }
                    }
                }
            }
        } else {
            mEntities = mSaveDesignWorkPresenter.getCache();
            for (DecorationEntity entity : mEntities) {
                DecorationDto decoration = new DecorationDto(entity);
                if (!decoration.isBackground()) {
                    if (decoration.isText()) {
                        addTextItem(decoration, true);
                    } else {
                        addImageItem(true, decoration);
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

    /**
     * Adds one page and title per category, then the text page last. Three or more categories
     * switch the tabs to scrollable; for example, two categories give three fixed tabs. A null
     * list leaves the pages as they are.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> list) {
        if (list != null) {
            for (DesignClassifyDto dto : list) {
                // Recomputed on each pass with the same inputs, so every page receives the same
                // flag.
                mCreate = (mEntities == null || mEntities.isEmpty()) && mDecoration == null;
                if (dto.getSub() != null) {
                    mImageFragments.add(DesignFragment.newInstance(dto.getSub(), 2, mCreate));
                } else {
                    mImageFragments.add(SubDesignFragment.newInstance(dto.getCid(), mCreate));
                }
                mTitles.add(dto.getName());
            }
            mBinding.tabLayout.setTabMode(list.size() >= 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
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
        // Unsaved work on a new design is cached along with the current tab. Edits to an existing
        // decoration are never cached, and a successful save clears mNeedCache so nothing is
        // written.
        if (mDecoration == null && mNeedCache) {
            mSaveDesignWorkPresenter.addCache(getItems());
            CacheHelper.saveDecorationRoomPagerPosition(mPosition);
        }
        // Detaching stops the mediator from tracking pager and adapter changes after the activity
        // is gone.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    /**
     * When editing, the work is saved again under its existing category, title, description and
     * id. For a new work the dialog collects a title and description, and the category must be
     * chosen first.
     */
    @Override
    public void saveBitmapSuccess(File file) {
        if (mDecoration != null) {
            mSaveDesignWorkPresenter.saveDesignWork(mDecoration.getCid(), mDecoration.getTitle(), file, mDecoration.getDescrip(), mDecoration.getId(), getItems());
        } else {
            SaveDecorationWorkDialog dialog = new SaveDecorationWorkDialog();
            dialog.setSelectClassify(true);
            dialog.setOnSaveDecorationWorkListener(new SaveDecorationWorkDialog.OnSaveDecorationWorkListener() {
                @Override
                public void onSave(String title, String describe) {
                    if (mWorkClassifyDto == null) {
                        showErrorToast("请选择分类");
                        return;
                    }
                    // mDecoration is always null on this path, so the id passed is the empty
                    // string.
                    mSaveDesignWorkPresenter.saveDesignWork(mWorkClassifyDto.getCid(), title, file, describe, mDecoration == null ? "" : mDecoration.getId(), getItems());
                }

                @Override
                public void onSelectClassify() {
                    DesignWorkClassifyDialog dialog = new DesignWorkClassifyDialog();
                    dialog.setCallback(new DesignWorkClassifyDialog.Callback() {
                        @Override
                        public void onClassify(DesignWorkClassifyDto dto) {
                            // The choice is kept for onSave, and its name is posted in the
                            // DESIGN_WORK_CLASSIFY event.
                            mWorkClassifyDto = dto;
                            EventManager.post(new Event("DESIGN_WORK_CLASSIFY", dto.getName()));
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "classify");
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }


    /**
     * The background comes first, even when it is null, followed by each canvas item's data in the
     * order getAllItems returns. Every item's data must be a DecorationDto or the cast throws.
     */
    private List<DecorationDto> getItems() {
        List<IBaseItem> baseItems = mBinding.Drawer.getAllItems();
        List<DecorationDto> items = new ArrayList<>();
        items.add(mBgDecoration);
        for (IBaseItem item : baseItems) {
            items.add((DecorationDto) item.getData());
        }
        return items;
    }

    @Override
    public void saveBitmapError(String error) {
        showErrorToast(error);
    }

    @Override
    public void saveDesignWorkSuccess() {
        // The cache is removed and the flag cleared, so onDestroy does not write the saved design
        // back as a draft.
        mSaveDesignWorkPresenter.removeCache();
        mNeedCache = false;
        showSuccessToast("保存成功");
        if (mTask != null) {
            // A task reports completion with the saved items, and the screen then waits for
            // finishSuccess or finishError before closing. Without a task, the works list opens
            // with POSITION 1 and this screen closes.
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
        showErrorToast(error);
    }

    /**
     * 裁剪图片
     */
    private void clipPhoto(Uri u, boolean grantUri, int aspectX, int aspectY) {
        // Builds a system crop request. aspectX and aspectY also serve as the output size, so for
        // slot 0 the crop is 1000 by 1200 at a 5:6 ratio.
        Intent intent = new Intent("com.android.camera.action.CROP",
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The grant flags are added only when grantUri is set, which onActivityResult does only
        // for the camera photo shared through FileProvider.
        if (grantUri && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // URI permissions are explicit on N+.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(u, "image/*");
        // crop为true表示可裁剪
        intent.putExtra("crop", "true");
        // xy为裁剪框的比例
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        // /输出图片的尺寸
        intent.putExtra("outputX", aspectX);
        intent.putExtra("outputY", aspectY);
        intent.putExtra("circleCrop", true);
        //裁剪结束之后的保存目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            // mClipFile is set before the crop activity starts, because doPhoto reads it when
            // PHOTO_REQUEST_CUT returns.
            mClipFile = new File(rootPath, getPhotoFileName());
            mUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            intent.putExtra("output", mUri);
        } else {
            String avatarsPath = FileManager.getInstance().getFileConfig().getAppFile("Avatars");
            mClipFile = new File(avatarsPath, getPhotoFileName());
            mUri = Uri.parse("file://" + mClipFile.getAbsolutePath());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /*
     * 为每张照片以时间做为名称
     * */
    private String getPhotoFileName() {
        // The name has one-second resolution, so two calls within the same second produce the same
        // file name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 上传图片
     */
    private void doPhoto() {
        // A null mClipFile means no crop was started in this activity instance. The crop file
        // always ends in ".jpg", so it passes checkFile.
        if (mClipFile == null) {
            showErrorToast("选择图片失败 ");
            return;
        }
        if (checkFile(mClipFile)) {
            onSelectPic(mClipFile.getAbsolutePath());
        } else {
            showErrorToast("选择图片文件不正确");
        }
    }

    /**
     * Accepts only the exact suffixes .png, .PNG, .jpg and .JPG; ".jpeg" or mixed case such as
     * ".Jpg" is rejected.
     */
    private boolean checkFile(File file) {
        if (file == null) {
            return false;
        }
        return file.getAbsolutePath().endsWith(".png") || file.getAbsolutePath().endsWith(".PNG")
                || file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".JPG");
    }

    private void onSelectPic(String path) {
        // A loading dialog is shown before the upload; both upload callbacks dismiss it.
        if (!TextUtils.isEmpty(path)) {
            showLoading();
            mUploadDesignPresenter.uploadDesign(path, "测试");
        }
    }

    //拍摄照片
    private void takePhoto() {
        // The camera writes to mPhotoFile, which onActivityResult later passes to the crop step.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断存储卡是否可以用，可用进行存储
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), getPhotoFileName());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus ".fileprovider" and must match the
                // provider declared for the app. On API 24 and above the camera gets a content URI
                // with read and write grants; below that it gets a file URI.
                mUri = FileProvider.getUriForFile(this, mContext.getApplicationContext().getPackageName() + ".fileprovider", mPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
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
     * Every result is first offered to the share manager and to each page fragment, whatever its
     * request code. Only RESULT_OK then drives the photo chain: camera or gallery leads to crop,
     * and crop leads to upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享回调
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        for (Fragment fragment : mImageFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // 结果成功时
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_BY_TACK_PHOTO:// 拍照返回后裁剪
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uriForFile = FileProvider.getUriForFile(this, mContext.getApplicationContext().getPackageName() + ".fileprovider", mPhotoFile);
                        // Crop width and height come from the slot chosen in showUploadDialog. On
                        // API 24 and above the file is shared through the FileProvider.
                        clipPhoto(uriForFile, true, mWidths[mUploadPosition], mHeights[mUploadPosition]);
                    } else {
                        clipPhoto(Uri.fromFile(mPhotoFile), false, mWidths[mUploadPosition], mHeights[mUploadPosition]);
                    }
                    break;
                case SELECT_PIC_BY_PICK_PHOTO:// 当选择从本地获取图片时
                    // A gallery result without data is ignored, so no crop starts.
                    if (data != null) {
                        Uri uri = data.getData();
                        clipPhoto(uri, false, mWidths[mUploadPosition], mHeights[mUploadPosition]);
                    }
                    break;
                case PHOTO_REQUEST_CUT:// 返回的结果
                    // A successful crop uploads the file written to mClipFile.
                    doPhoto();
                    break;
            }
        }
    }

    /**
     * The uploaded image replaces the canvas background through the same path as a background
     * chosen in the panel.
     */
    @Override
    public void uploadDesignSuccess(DecorationDto decoration) {
        dismissLoading();
        changeBackground(decoration);
    }

    @Override
    public void uploadDesignError(String error) {
        dismissLoading();
        showErrorToast(error);
    }

    /**
     * Adds the upload page before requesting categories, so it comes before them in the tab list.
     * On error the categories are still requested, so pages are built either way.
     */
    @Override
    public void getUploadDesignSuccess(List<DecorationDto> data) {
        mImageFragments.add(UploadDesignFragment.newInstance(mCreate));
        mTitles.add("上传");
        mDesignPresenter.getDesignClassify();
    }

    @Override
    public void getUploadDesignError(String error) {
        showErrorToast(error);
        mDesignPresenter.getDesignClassify();
    }

    /**
     * Shows the result dialog and clears the task. Closing the dialog refreshes the account and
     * VIP info before the screen finishes.
     */
    @Override
    public void finishSuccess(GameTaskResultDto data) {
        ChallengeSuccessDialog dialog = new ChallengeSuccessDialog();
        dialog.setResult(data);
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
     * A failed task report shows the error, clears the task and closes the screen, although the
     * work itself was already saved.
     */
    @Override
    public void finishError(String error) {
        showErrorToast(error);
        mTask = null;
        finish();
    }
}
