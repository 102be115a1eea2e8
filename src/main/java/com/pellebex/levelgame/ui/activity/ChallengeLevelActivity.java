/*
 * Runs one level challenge in which the player builds a scene on a DrawerView canvas. Level data
 * comes either as a Parcelable extra or from LevelInfoPresenter using pid and id. showLevel then
 * downloads the background and the required decorators onto the canvas. The player is stepped
 * through mNeedDecorators one at a time: mCurrentPosition and mPosition advance in
 * SelectDecoratorDialog's onConfirm, and the side list with the commit button appears after the
 * last confirm. Commit and skip go to FinishDesignTaskPresenter when mPid is empty and to
 * SaveLevelInfoPresenter otherwise. The level path can also save a snapshot of the canvas before
 * it broadcasts the result. Three guide overlays (red, tips, commit) each appear only while their
 * CacheHelper flag is set, and each click on one clears its flag.
 */
package com.pellebex.levelgame.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.drawerlib.DrawerView;
import com.cybetix.drawerlib.core.IBaseItem;
import com.cybetix.drawerlib.core.IBaseSelectableItem;
import com.cybetix.drawerlib.event.SingleDrawerListener;
import com.cybetix.drawerlib.item.BaseItem;
import com.cybetix.drawerlib.item.BaseSelectableItem;
import com.cybetix.drawerlib.utils.DrawerUtils;
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.listener.OnItemLongClickListener;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.mvp.contract.SaveBitmapContract;
import com.pellebex.common.mvp.presenter.SaveBitmapPresenter;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.common.widget.recycleview.ItemTouchHelperCallback;
import com.pellebex.designcommon.drawer.LevelItem;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.ui.dialog.ChallengeSuccessDialog;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.ActivityChallengeLevelBinding;
import com.pellebex.levelgame.mvp.contract.CreditLevelGroupContract;
import com.pellebex.levelgame.mvp.contract.FinishDesignTaskContract;
import com.pellebex.levelgame.mvp.contract.LevelInfoContract;
import com.pellebex.levelgame.mvp.contract.SaveDesignWorkContract1;
import com.pellebex.levelgame.mvp.contract.SaveLevelInfoContract;
import com.pellebex.levelgame.mvp.presenter.CreditLevelGroupPresenter;
import com.pellebex.levelgame.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.levelgame.mvp.presenter.LevelInfoPresenter;
import com.pellebex.levelgame.mvp.presenter.SaveDesignWorkPresenter1;
import com.pellebex.levelgame.mvp.presenter.SaveLevelInfoPresenter;
import com.pellebex.levelgame.ui.adapter.LevelDecoratorAdapter;
import com.pellebex.levelgame.ui.dialog.LevelDialog;
import com.pellebex.levelgame.ui.dialog.SelectDecoratorDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the view for six presenters, and their success and error callbacks below drive
 * it. Many of them end the screen, either through finishLevel or through a plain finish().
 */
public class ChallengeLevelActivity extends BaseMvpActivity<ActivityChallengeLevelBinding> implements SaveLevelInfoContract.SaveLevelInfoView, LevelInfoContract.LevelInfoView, CreditLevelGroupContract.CreditLevelGroupView, SaveBitmapContract.SaveBitmapView, SaveDesignWorkContract1.SaveDesignWorkView, FinishDesignTaskContract.FinishDesignTaskView {
    /**
     * Required decorators in the order the player meets them. mCurrentPosition is the index of the
     * next one to mark current, and mPosition is the index of the next one to download onto the
     * canvas.
     */
    List<LevelInfoDto> mNeedDecorators = new ArrayList<>();
    private String mPid;
    private String mId;
    private LevelInfoDto mLevelInfo;
    private LevelDecoratorAdapter mAdapter;
    /**
     * Written only by show(). getStatusBarOffsetView, hideStatusBar, showRight, showList and
     * hideList read it to pick the direction and visibility for the current orientation.
     */
    private boolean mLandscape;
    private ItemTouchHelper mItemTouchHelper;
    private AnimatorSet mAnimatorSet;
    /**
     * True while the side list is slid into view. showList and hideList return early when it
     * already matches, so repeated toggles don't stack animations.
     */
    private boolean mShowed = false;
    /**
     * Held from finishLevelSuccess until finishLevel, because the snapshot save in between runs
     * through asynchronous presenter callbacks.
     */
    private GameTaskResultDto mResult;
    private LevelInfoPresenter mLevelInfoPresenter;
    private CreditLevelGroupPresenter mCreditLevelGroupPresenter;
    /**
     * Kept so that a RECHARGE_SUCCESS event can dismiss the recharge dialog. The dialog is built
     * with autoDismiss(false) and cannot be cancelled, so it stays open after the recharge button
     * is tapped.
     */
    private ConfirmDialog mRechargeDialog;
    private SaveBitmapPresenter mSaveBitmapPresenter;
    private SaveDesignWorkPresenter1 mSaveDesignWorkPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    /**
     * Set by the drawer's onBackgroundChanged callback. onDrawAfter checks it so the red guide is
     * not measured against a canvas whose background has not arrived yet.
     */
    private boolean mInitialized;
    private SaveLevelInfoPresenter mSaveLevelInfoPresenter;
    /**
     * Stops the tips guide from being built more than once per activity instance, even while the
     * CacheHelper flag is still set.
     */
    private boolean mShowTipsGuide = false;
    /**
     * Skip cost shown in the skip confirmation text. It stays "0" when the id-based start() left
     * out EXTRA_TG.
     */
    private String mTG = "0";
    /**
     * One-shot latch for the red guide. onDrawAfter clears it on the first qualifying draw, so
     * later redraws don't rebuild the overlay.
     */
    private boolean show = true;
    private int mPosition = 0;
    private int mCurrentPosition = 0;

    /**
     * Launches the screen with identifiers only. EXTRA_TASK is absent, so initData fetches the
     * level through LevelInfoPresenter with pid and id.
     */
    public static void start(Context context, String pid, String tg, String id) {
        Intent intent = new Intent(context, ChallengeLevelActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("EXTRA_ID", id);
        intent.putExtra("EXTRA_TG", tg);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityChallengeLevelBinding> getBindingClass() {
        return ActivityChallengeLevelBinding.class;
    }

    /**
     * Launches the screen with a ready level object, so initData calls showLevel without fetching.
     * The object must also be Parcelable, or the cast throws ClassCastException. No pid is passed,
     * so mPid stays null and commits go through FinishDesignTaskPresenter.
     */
    public static void start(Context context, LevelInfoDto mLevelInfo) {
        Intent intent = new Intent(context, ChallengeLevelActivity.class);
        intent.putExtra("EXTRA_TASK", (Parcelable) mLevelInfo);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mPid = getIntent().getStringExtra("pid");
        mId = getIntent().getStringExtra("EXTRA_ID");
        // getStringExtra returns null when the extra is absent, so the "0" default is kept then.
        if (getIntent().getStringExtra("EXTRA_TG") != null) {
            mTG = getIntent().getStringExtra("EXTRA_TG");
        }
        // This is null after the id-based start(), and initData uses that null to decide to fetch
        // the level.
        mLevelInfo = getIntent().getParcelableExtra("EXTRA_TASK");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_level;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Each presenter is assigned to its field inside the add call, so the activity can call it
        // directly and the base class still receives it in the list.
        presenterList.add(mSaveLevelInfoPresenter = new SaveLevelInfoPresenter(this));
        presenterList.add(mLevelInfoPresenter = new LevelInfoPresenter(this));
        presenterList.add(mCreditLevelGroupPresenter = new CreditLevelGroupPresenter(this));
        presenterList.add(mSaveBitmapPresenter = new SaveBitmapPresenter(this));
        presenterList.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter1(this));
        presenterList.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
    }

    @Override
    protected View getStatusBarOffsetView() {
        // No offset view is given in landscape, because hideStatusBar then returns true. show()
        // calls setStatusBar after updating mLandscape so both methods are read again.
        return mLandscape ? null : mBinding.ivLeft;
    }

    @Override
    protected boolean hideStatusBar() {
        return mLandscape;
    }

    @Override
    protected void initData() {
        super.initData();
        // A level passed in by the Parcelable start() is shown at once; otherwise
        // getLevelInfoSuccess calls showLevel when the fetch returns.
        if (mLevelInfo == null) {
            mLevelInfoPresenter.getLevelInfo(mPid, mId);
        } else {
            showLevel();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new LevelDecoratorAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Starts as a vertical list. show() later replaces the layout manager with a three-column
        // grid in landscape or a new linear manager in portrait.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The touch helper is attached here so that the long-click listener in initListener can
        // call startDrag on it to reorder the list.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(mAdapter));
        mItemTouchHelper.attachToRecyclerView(mBinding.recyclerView);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // A recharge done elsewhere closes the blocking recharge dialog and drops the reference,
        // so the next showRechargeDialog builds a fresh one.
        if (event.getKey().equals("RECHARGE_SUCCESS")) {
            if (mRechargeDialog != null) {
                mRechargeDialog.dismiss();
                mRechargeDialog = null;
            }
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The commit button does nothing until mLevelInfo is loaded. With an empty mPid the
        // level's need list is sent as a task; otherwise every item's data on the canvas is sent.
        // The false argument marks a normal commit, and the skip button passes true.
        mBinding.llCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mLevelInfo != null) {
                    // The loading indicator is cleared in finishLevelError, finishError or
                    // finishLevel. finishSuccess leaves it in place and shows the success dialog.
                    showLoading();
                    if (TextUtils.isEmpty(mPid)) {
                        mFinishDesignTaskPresenter.finishTask(mLevelInfo.getId(), getSelectItems(), false);
                    } else {
                        mSaveLevelInfoPresenter.finishLevel(mLevelInfo.getId(), false, getItems());
                    }
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener<LevelInfoDto>() {
            @Override
            public void onItemLongClicked(ViewHolder holder, List<LevelInfoDto> items, int position) {
                // A long press starts a drag through ItemTouchHelperCallback, which works on the
                // same adapter.
                mItemTouchHelper.startDrag(holder);
            }
        });
        mBinding.ivLeft.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.tvSkip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Asks for confirmation with text that includes mTG as the skip cost. The positive
                // button sends the same two-way commit with the skip flag set to true, and unlike
                // the commit button it shows no loading indicator first.
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过花费" + mTG + "金币，是否跳过", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        if (mLevelInfo == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(mPid)) {
                            mFinishDesignTaskPresenter.finishTask(mLevelInfo.getId(), getSelectItems(), true);
                        } else {
                            mSaveLevelInfoPresenter.finishLevel(mLevelInfo.getId(), true, getItems());
                        }
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {

                    }
                });
            }
        });
        mBinding.tvTips.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens LevelDialog in tips mode for the current level. Both of its task callbacks
                // are left empty here, so the dialog only displays information.
                LevelDialog dialog = new LevelDialog();
                dialog.setLevelInfoDto(mLevelInfo);
                dialog.setTips(true);
                dialog.setOnGameTaskListener(new LevelDialog.OnGameTaskListener() {
                    @Override
                    public void onSkip(LevelInfoDto task) {

                    }

                    @Override
                    public void onDecorator(LevelInfoDto task) {

                    }
                });
                dialog.show(getSupportFragmentManager(), "level");
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<LevelInfoDto>() {
            @Override
            public void onItemClicked(List<LevelInfoDto> items, int position) {
                LevelInfoDto info = items.get(position);
                // An entry with no canvas item yet is downloaded and added through addImageItem.
                // An entry already on the canvas gets priority 1000 and is selected again through
                // refreshSelectedItem.
                BaseSelectableItem item = (BaseSelectableItem) info.getItem();
                if (item == null) {
                    addImageItem(info);
                } else {
                    item.setPriority(1000);
                    mBinding.drawer.refreshSelectedItem(item);
                }
                // The list slides away after any pick, so the canvas is fully visible again.
                hideList();
            }
        });
        mBinding.bgRight.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showRight();
            }
        });
        mBinding.drawer.setOnDrawerListener(new SingleDrawerListener<DrawerView>() {
            @Override
            public void onSave(DrawerView drawerView, Bitmap bitmap) {
                super.onSave(drawerView, bitmap);
                // This callback fires after drawer.save() in finishLevelSuccess. The bitmap goes
                // to SaveBitmapPresenter, whose callbacks continue the save chain.
                mSaveBitmapPresenter.saveBitmap(bitmap, mContext);
            }

            @Override
            public void onBackgroundChanged(DrawerView drawerView) {
                // Calls super.onInitialized rather than super.onBackgroundChanged, then sets
                // mInitialized for the red-guide check in onDrawAfter.
                super.onInitialized(drawerView);
                mInitialized = true;
            }
        });
    }

    /**
     * Toggles the side list using mShowed. In landscape the commit button and tips are hidden
     * while the list covers them and shown again when it slides away, while in portrait both stay
     * visible. The arrow icon flips so it points the way the list will move next.
     */
    private void showRight() {
        if (mShowed) {
            mBinding.bgRight.setImageResource(mLandscape ? R.drawable.ic_arrow_right : R.drawable.ic_arrow_left);
            mBinding.llCommit.setVisibility(mLandscape ? View.VISIBLE : View.VISIBLE);
            mBinding.tvTips.setVisibility(mLandscape ? View.VISIBLE : View.VISIBLE);
            hideList();
        } else {
            // showList runs before the visibility changes, and it sets mShowed to true.
            showList();
            mBinding.llCommit.setVisibility(mLandscape ? View.GONE : View.VISIBLE);
            mBinding.tvTips.setVisibility(mLandscape ? View.GONE : View.VISIBLE);
            mBinding.bgRight.setImageResource(mLandscape ? R.drawable.ic_arrow_left : R.drawable.ic_arrow_right);
        }
    }

    /**
     * Rebuilds the root ConstraintSet for the chosen orientation. Landscape pins the list
     * full-height on the left of the drawer in a three-column grid and hides the title and tips.
     * Portrait places the list just past the parent's right edge, between the title and the commit
     * button, so showList can slide groupRight left to reveal it. Only changeBackground calls
     * this, once the background has downloaded.
     */
    private void show(boolean landscape) {
        mBinding.tipsGroup.setVisibility(landscape ? View.GONE : View.VISIBLE);
        mBinding.tvTitle.setVisibility(landscape ? View.GONE : View.VISIBLE);
        ConstraintSet set = new ConstraintSet();
        // Cloning the current root constraints first keeps every constraint not reconnected below
        // as the layout defined it.
        set.clone(mBinding.getRoot());
        if (landscape) {
            set.connect(mBinding.bgRight.getId(), ConstraintSet.START, mBinding.recyclerView.getId(), ConstraintSet.END);
            set.connect(mBinding.bgRight.getId(), ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);

            set.connect(mBinding.tvTips.getId(), ConstraintSet.START, mBinding.ivLeft.getId(), ConstraintSet.END);
            set.connect(mBinding.tvTips.getId(), ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);

            set.connect(mBinding.llCommit.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(mBinding.llCommit.getId(), ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);

            set.connect(mBinding.recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(mBinding.recyclerView.getId(), ConstraintSet.END, mBinding.drawer.getId(), ConstraintSet.START);

            set.connect(mBinding.recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            set.connect(mBinding.recyclerView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            set.connect(mBinding.drawer.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);

            mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));

            mBinding.recyclerView.setAlpha(1f);
        } else {
            set.connect(mBinding.bgRight.getId(), ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            set.connect(mBinding.bgRight.getId(), ConstraintSet.END, mBinding.recyclerView.getId(), ConstraintSet.START);

            set.connect(mBinding.tvTips.getId(), ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);
            set.connect(mBinding.tvTips.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            set.connect(mBinding.llCommit.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(mBinding.llCommit.getId(), ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START);

            // The list's start is tied to the parent's end, so in portrait it begins off-screen to
            // the right until translationX moves it in.
            set.connect(mBinding.recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.connect(mBinding.recyclerView.getId(), ConstraintSet.END, ConstraintSet.UNSET, ConstraintSet.END);

            set.connect(mBinding.recyclerView.getId(), ConstraintSet.TOP, mBinding.tvTitle.getId(), ConstraintSet.BOTTOM);
            set.connect(mBinding.recyclerView.getId(), ConstraintSet.BOTTOM, mBinding.llCommit.getId(), ConstraintSet.TOP);

            set.connect(mBinding.drawer.getId(), ConstraintSet.TOP, mBinding.tvTitle.getId(), ConstraintSet.BOTTOM);
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // Applies the new constraints before the layout params are changed, so the width, height
        // and margins below go onto the re-anchored list.
        set.applyTo(mBinding.getRoot());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.recyclerView.getLayoutParams();
        // A width of 0 in a ConstraintLayout means match-constraints, which fills the space
        // between the start and end anchors in landscape. A height of 0 likewise fills between top
        // and bottom in both orientations.
        params.width = landscape ? 0 : ConstraintLayout.LayoutParams.WRAP_CONTENT;
        params.height = 0;
        params.topMargin = landscape ? 0 : UiUtils.dip2px(64);
        params.bottomMargin = landscape ? 0 : UiUtils.dip2px(64);
        mBinding.recyclerView.setLayoutParams(params);
        mBinding.recyclerView.requestLayout();
        // mLandscape is updated only after the layout is applied, and setStatusBar then reads it
        // through hideStatusBar and getStatusBarOffsetView.
        mLandscape = landscape;
        setStatusBar();
    }

    private void showList() {
        LogUtil.e("TAG", "showList" + mBinding.recyclerView.getMeasuredWidth());
        // The early return keeps a second call from replaying the slide-in from its starting
        // offset.
        if (mShowed) {
            return;
        }
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        // The single AnimatorSet is reused. A running show or hide is cancelled so the two sets of
        // animations never play together on the same views.
        if (mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        mShowed = true;
        // Landscape slides groupRight from minus the list width to 0, in from the left. Portrait
        // slides it from 0 to minus the width, pulling the off-screen list in from the right. With
        // a list 300 px wide, portrait moves from 0 to -300 over 300 ms while the list fades in.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(mBinding.groupRight, "translationX", mLandscape ? -mBinding.recyclerView.getMeasuredWidth() : 0, mLandscape ? 0 : -mBinding.recyclerView.getMeasuredWidth());
        ObjectAnimator o2 = ObjectAnimator.ofFloat(mBinding.recyclerView, "alpha", 0f, 1f);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.playTogether(o1, o2);
        mAnimatorSet.start();
    }

    private void hideList() {
        LogUtil.e("TAG", "hideList" + mBinding.recyclerView.getMeasuredWidth());
        if (!mShowed) {
            return;
        }
        if (mAnimatorSet == null) {
            mAnimatorSet = new AnimatorSet();
        }
        if (mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
        mShowed = false;
        // Plays the exact reverse of showList. In portrait with a 300 px list, translationX goes
        // from -300 back to 0 as the alpha goes from 1 to 0.
        ObjectAnimator o1 = ObjectAnimator.ofFloat(mBinding.groupRight, "translationX", mLandscape ? 0 : -mBinding.recyclerView.getMeasuredWidth(), mLandscape ? -mBinding.recyclerView.getMeasuredWidth() : 0);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(mBinding.recyclerView, "alpha", 1f, 0f);
        mAnimatorSet.setDuration(300);
        mAnimatorSet.playTogether(o1, o2);
        mAnimatorSet.start();
    }

    /**
     * Builds the overlay that explains the paid tips button. It is posted to the level-item panel
     * so the panel, which onItemClicked has just made visible, is laid out before ivConfirm's
     * window position and height are read. Tapping the dimmed mask hides the panel, clears the
     * guide, turns the flag off and goes straight to the decorator dialog.
     */
    private void showTipsGuide(BaseItem<LevelInfoDto> item, LevelInfoDto data) {
        mBinding.layoutLevelItem.getRoot().post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide mask = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                                mBinding.layoutLevelItem.getRoot().setVisibility(View.GONE);
                                mBinding.guideView.clearGuide();
                                CacheHelper.setLevelTipsGuide(false);
                                showSelectDecoratorDialog(item, data);
                            }
                        })
                        .createGuide();

                // This guide cuts a rounded highlight around ivConfirm, with a 10 px margin and a
                // 200 px corner radius.
                GuideView.Guide table = new GuideView.Guide.Builder(true, false)
                        .setMargin(10)
                        .setTargetView(mBinding.layoutLevelItem.ivConfirm)
                        .setRadius(200f)
                        .createGuide();

                int[] targetPoint = new int[2];
                mBinding.layoutLevelItem.ivConfirm.getLocationInWindow(targetPoint);

                Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_tips_border);
                int borderWidth = borderBitmap.getWidth();
                int borderHeight = borderBitmap.getHeight();
                int borderLeft = UiUtils.getScreenWidth() / 2 - borderWidth / 2;
                int borderRight = borderLeft + borderWidth;
                // Centers the border image vertically on ivConfirm. With ivConfirm at y=800, 100
                // px tall, and a border 160 px tall, the top is 800 + 50 - 80 = 770. Horizontally
                // it is centered on the screen, not on the button.
                int borderTop = targetPoint[1] + mBinding.layoutLevelItem.ivConfirm.getMeasuredHeight() / 2 - borderHeight / 2;
                int borderBottom = borderTop + borderHeight;

                LogUtil.e("showCommit", borderHeight + "   borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
                GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                        .addRectF(borderLeft, borderTop, borderRight, borderBottom)
                        .setBitmap(borderBitmap)
                        .createGuide();


                Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_tips_line);
                int lineWidth = lineBitmap.getWidth();
                int lineHeight = lineBitmap.getHeight();
                int lineLeft = UiUtils.getScreenWidth() / 2 - lineWidth / 2;
                int lineRight = lineLeft + lineWidth;
                // The arrow image sits 10 px above the border. With the border top at 770 and an
                // arrow 60 px tall, lineTop is 770 - 70 = 700.
                int lineTop = borderTop - (lineHeight + 10);
                int lineBottom = lineTop + lineHeight;

                LogUtil.e("showCommit", lineHeight + "   lineGuide:   " + lineLeft + "  " + lineTop + "  " + lineRight + "  " + lineBottom);
                GuideView.Guide lineGuide = new GuideView.Guide.Builder(false, false)
                        .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(lineBitmap)
                        .createGuide();

                Bitmap contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_tips_content);
                int contentWidth = contentBitmap.getWidth();
                int contentHeight = contentBitmap.getHeight();
                int contentLeft = UiUtils.getScreenWidth() / 2 - contentWidth / 2;
                int contentRight = contentLeft + contentWidth;
                // The text image is stacked a further 10 px above the arrow, again centered on the
                // screen width.
                int contentTop = lineTop - (contentHeight + 10);
                int contentBottom = contentTop + contentHeight;

                LogUtil.e("showCommit", contentHeight + "   contentGuide:   " + contentLeft + "  " + contentTop + "  " + contentRight + "  " + contentBottom);
                GuideView.Guide contentGuide = new GuideView.Guide.Builder(false, false)
                        .addRectF(contentLeft, contentTop, contentRight, contentBottom)
                        .setBitmap(contentBitmap)
                        .createGuide();

                // reset() drops any earlier overlay before the five guides are added in this
                // order: mask, highlight, border, arrow, text.
                mBinding.guideView.reset().addGuide(mask).addGuide(table).addGuide(borderGuide).addGuide(lineGuide).addGuide(contentGuide);

            }
        });
    }

    /**
     * Builds the overlay around the commit button. It is not posted, so it uses llCommit's
     * position and size from its current layout. Tapping the highlighted button clears the flag
     * and the guide, then runs the same two-way commit as the commit button with the skip flag set
     * to false.
     */
    private void showCommitGuide() {

        GuideView.Guide mask = new GuideView.Guide.Builder(false, true)
                .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                .setBackgroundAlpha(200)
                .createGuide();

        GuideView.Guide table = new GuideView.Guide.Builder(true, false)
                .setMargin(10)
                .setTargetView(mBinding.llCommit)
                .setRadius(200f)
                .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        CacheHelper.setLevelCommitGuide(false);
                        mBinding.guideView.clearGuide();
                        showLoading();
                        if (TextUtils.isEmpty(mPid)) {
                            mFinishDesignTaskPresenter.finishTask(mLevelInfo.getId(), getSelectItems(), false);
                        } else {
                            mSaveLevelInfoPresenter.finishLevel(mLevelInfo.getId(), false, getItems());
                        }
                    }
                })
                .createGuide();

        int[] targetPoint = new int[2];
        mBinding.llCommit.getLocationInWindow(targetPoint);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_commit_border);
        int borderWidth = borderBitmap.getWidth();
        int borderHeight = borderBitmap.getHeight();
        // Centers the border image on llCommit on both axes. With llCommit at x=600, 200 px wide,
        // and a border 240 px wide, the left edge is 600 + 100 - 120 = 580.
        int borderLeft = targetPoint[0] + mBinding.llCommit.getMeasuredWidth() / 2 - borderWidth / 2;
        int borderRight = borderLeft + borderWidth;
        int borderTop = targetPoint[1] + mBinding.llCommit.getMeasuredHeight() / 2 - borderHeight / 2;
        int borderBottom = borderTop + borderHeight;

        LogUtil.e("showCommit", borderHeight + "   borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                .addRectF(borderLeft, borderTop, borderRight, borderBottom)
                .setBitmap(borderBitmap)
                .createGuide();


        Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_commit_line);
        int lineWidth = lineBitmap.getWidth();
        int lineHeight = lineBitmap.getHeight();
        // The arrow goes to the left of the border with a 10 px gap. With the border left at 580
        // and an arrow 120 px wide, lineLeft is 580 - 130 = 450.
        int lineLeft = borderLeft - (lineWidth + 10);
        int lineRight = lineLeft + lineWidth;
        // The arrow's bottom edge lines up with the border top plus half of llCommit's height.
        int lineTop = borderTop + mBinding.llCommit.getMeasuredHeight() / 2 - lineHeight;
        int lineBottom = lineTop + lineHeight;

        LogUtil.e("showCommit", lineHeight + "   lineGuide:   " + lineLeft + "  " + lineTop + "  " + lineRight + "  " + lineBottom);
        GuideView.Guide lineGuide = new GuideView.Guide.Builder(false, false)
                .addRectF(lineLeft, lineTop, lineRight, lineBottom)
                .setBitmap(lineBitmap)
                .createGuide();

        Bitmap contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_commit_content);
        int contentWidth = contentBitmap.getWidth();
        int contentHeight = contentBitmap.getHeight();
        int contentLeft = UiUtils.getScreenWidth() / 2 - contentWidth / 2;
        int contentRight = contentLeft + contentWidth;
        // The text image sits 10 px above the arrow and is centered on the screen rather than on
        // the button.
        int contentTop = lineTop - (contentHeight + 10);
        int contentBottom = contentTop + contentHeight;

        LogUtil.e("showCommit", contentHeight + "   contentGuide:   " + contentLeft + "  " + contentTop + "  " + contentRight + "  " + contentBottom);
        GuideView.Guide contentGuide = new GuideView.Guide.Builder(false, false)
                .addRectF(contentLeft, contentTop, contentRight, contentBottom)
                .setBitmap(contentBitmap)
                .createGuide();

        mBinding.guideView.reset().addGuide(mask).addGuide(table).addGuide(borderGuide).addGuide(lineGuide).addGuide(contentGuide);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the whole app process when this screen is destroyed
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Builds the first-run overlay around the drawer's selected item. It is posted to guideView so
     * the overlay is built after the current draw pass. If nothing is selected it returns before
     * adding any guide, and the mask built above is dropped. Tapping the mask clears the guide,
     * treats the tap as a click on the item and turns the flag off.
     */
    private void showRed(BaseItem<LevelInfoDto> item, LevelInfoDto data) {
        mBinding.guideView.post(new Runnable() {
            @Override
            public void run() {
                GuideView.Guide mask = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                                mBinding.guideView.clearGuide();
                                onItemClicked(data, item);
                                CacheHelper.setLevelGuide(false);
                            }
                        })
                        .createGuide();

                IBaseSelectableItem selectedItem = mBinding.drawer.getSelectedItem();
                if (selectedItem == null) {
                    return;
                }
                PointF location = selectedItem.getLocation();
                RectF rect = selectedItem.getItemRect();
                // Scales the item's local rect about its pivot so the highlight matches the size
                // drawn on screen, not the unscaled bitmap.
                DrawerUtils.scaleBounds(rect, selectedItem.getScale(), selectedItem.getPivotX(), selectedItem.getPivotY());
                // Moves the rect by the item's canvas location and converts it to drawer view
                // coordinates with 20 px of padding. The vertical edges also add drawer.getY()
                // because the guide view is positioned relative to the parent, not the drawer.
                rect.left = mBinding.drawer.transformToViewX(rect.left + location.x) - 20;
                rect.right = mBinding.drawer.transformToViewX(rect.right + location.x) + 20;
                rect.top = mBinding.drawer.transformToViewY(rect.top + location.y) - 20 + mBinding.drawer.getY();
                rect.bottom = mBinding.drawer.transformToViewY(rect.bottom + location.y) + 20 + mBinding.drawer.getY();
                // Trims the padding to 10 px for the circular highlight, whose radius is half the
                // rect width.
                rect.inset(10, 10);
                LogUtil.e("showRed", rect.toShortString());
                GuideView.Guide table = new GuideView.Guide.Builder(true, false)
                        .setMargin(10)
                        .setRadius(rect.width() / 2f)
                        .setRectF(rect.left, rect.top, rect.right, rect.bottom)
                        .createGuide();


                Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_red_border);


                // Grows the rect back to 20 px of padding so the border image frames the highlight
                // with some space around it.
                rect.inset(-10, -10);
                GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                        .addRectF(rect)
                        .setBitmap(borderBitmap)
                        .createGuide();


                Bitmap lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_red_line);
                int lineWidth = lineBitmap.getWidth();
                int lineHeight = lineBitmap.getHeight();
                int lineLeft = (int) (rect.left + rect.width() / 2) - lineWidth / 2;
                int lineRight = lineLeft + lineWidth;
                // The arrow hangs 10 px below the border and is centered on the item horizontally.
                int lineTop = (int) rect.bottom + 10;
                int lineBottom = lineTop + lineHeight;

                LogUtil.e("showRed", lineHeight + "   lineGuide:   " + lineLeft + "  " + lineTop + "  " + lineRight + "  " + lineBottom);
                GuideView.Guide lineGuide = new GuideView.Guide.Builder(false, false)
                        .setRectF(lineLeft, lineTop, lineRight, lineBottom)
                        .setBitmap(lineBitmap)
                        .createGuide();

                Bitmap contentBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_red_content);
                int contentWidth = contentBitmap.getWidth();
                int contentHeight = contentBitmap.getHeight();
                int contentLeft = UiUtils.getScreenWidth() / 2 - contentWidth / 2;
                int contentRight = contentLeft + contentWidth;
                // The text image starts 48 dp above the arrow's bottom edge, so it overlaps the
                // lower part of the arrow. It is centered on the screen.
                int contentTop = lineBottom - UiUtils.dip2px(48);
                int contentBottom = contentTop + contentHeight;

                LogUtil.e("showRed", contentHeight + "   lineGuide:   " + contentLeft + "  " + contentTop + "  " + contentRight + "  " + contentBottom);
                GuideView.Guide contentGuide = new GuideView.Guide.Builder(false, false)
                        .setRectF(contentLeft, contentTop, contentRight, contentBottom)
                        .setBitmap(contentBitmap)
                        .createGuide();

                mBinding.guideView.reset().addGuide(mask).addGuide(table).addGuide(borderGuide).addGuide(lineGuide).addGuide(contentGuide);
            }
        });
    }

    /**
     * Handles a tap on a canvas item, where data is either a top-level decorator or one of its
     * alternatives. The decision uses the top-level entry, found through getParent. If that entry
     * is already unlocked with isTip, or the side group is showing, the decorator dialog opens.
     * Otherwise the unlock panel with its cost is shown first.
     */
    private void onItemClicked(LevelInfoDto data, BaseItem<LevelInfoDto> item) {
        LevelInfoDto parent = data.getParent() == null ? data : data.getParent();
        boolean shown = mBinding.groupRight.getVisibility() == View.VISIBLE;
        if (parent.isTip() || shown) {
            // The dialog opens only when the resolved entry has no parent of its own; otherwise
            // the tap does nothing.
            if (parent.getParent() == null) {
                showSelectDecoratorDialog(item, data);
            }
        } else {
            mBinding.layoutLevelItem.getRoot().setVisibility(View.VISIBLE);
            mBinding.layoutLevelItem.tvTitle.setText(parent.getName());
            mBinding.layoutLevelItem.ivGold.setText(parent.getCgcredit());
            mBinding.layoutLevelItem.ivConfirm.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    mBinding.layoutLevelItem.getRoot().setVisibility(View.GONE);
                    // A positive cost is charged through CreditLevelGroupPresenter, whose success
                    // callback marks the data as tipped and opens the dialog. A cost of zero or
                    // less unlocks the entry locally with no request.
                    if (parent.getCgcreditInt() > 0) {
                        mCreditLevelGroupPresenter.creditLevelGroup(mPid, mLevelInfo.getId(), item, data);
                    } else {
                        parent.setTip(true);
                        showSelectDecoratorDialog(item, data);
                    }
                }
            });
            // The tips guide appears at most once per activity, and only while CacheHelper still
            // asks for it.
            if (!mShowTipsGuide && CacheHelper.getLevelTipsGuide()) {
                mShowTipsGuide = true;
                showTipsGuide(item, data);
            }
        }
    }

    /**
     * Downloads a decorator's image and puts it on the canvas as a LevelItem. Before adding it,
     * the code copies the DTO's scale, layer, flip, location and current-selection state onto the
     * item. Every call shows the loading indicator, and each result hides it again.
     */
    private void addImageItem(LevelInfoDto info) {

        if (info == null) {
            showErrorToast("素材为空，不可以编辑哦");
            return;
        }

        info.setAnin(true);
        showLoading();
        // The cache key joins the mid, id, cid and pid values as strings, so entries differing in
        // any of these are cached separately.
        DownloadUtil.instance().downloadBitmap(mContext, info.getMid() + info.getId() + info.getCid() + info.getPid(), info.getImgurl(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                // The item is sized from the downloaded bitmap's own width, so scale comes only
                // from info.getScale().
                LevelItem item = (LevelItem) info.getItem(mBinding.drawer, bitmap, bitmap.getWidth());
                item.setScale(info.getScale());
                item.setLayer(info.getLayer());
                item.setBorderColor(AppUtils.getColor(R.color.colorFF9AB6));
                item.setFlip(info.isFlip());
                // The decorator marked current in showLevel or onConfirm arrives on the canvas
                // already selected, and showRed depends on that selection.
                item.setSelected(info.isCurrent());
                item.setLocation(info.getLeft(), info.getTop());
                item.setOnItemListener(new BaseItem.OnItemListener<LevelInfoDto>() {
                    @Override
                    public void onDrawAfter(BaseItem<LevelInfoDto> item) {
                        // Shows the red guide on the first draw that happens after the background
                        // is set. It waits for mInitialized, the one-shot show flag and the
                        // CacheHelper flag, and clears show before building the overlay.
                        if (mInitialized && show && CacheHelper.getLevelGuide()) {
                            show = false;
                            showRed(item, item.getData());
                        }
                    }

                    @Override
                    public void onRemove(BaseItem<LevelInfoDto> item) {

                    }

                    @Override
                    public void onClicked(BaseItem<LevelInfoDto> item, LevelInfoDto data) {
                        onItemClicked(data, item);
                    }

                    @Override
                    public void onScroll(BaseItem<LevelInfoDto> item, float x, float y) {

                    }

                    @Override
                    public void onMoveUp() {

                    }

                    @Override
                    public void onMoveDown() {

                    }
                });
                LogUtil.e("TAG", "红点层级   添加一个红点  " + item.getLayer());
                // Items are inserted at their own layer value, so the layers assigned in showLevel
                // decide how they stack.
                mBinding.drawer.addItem(item, item.getLayer());
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    /**
     * Opens the picker of alternatives for a canvas item. The request is refused when data is
     * neither edited nor current, or when mCurrentPosition is past the end of the need list. The
     * alternatives come from the parent's matter list when data is itself an alternative, and from
     * data's own list otherwise.
     */
    private void showSelectDecoratorDialog(BaseItem<LevelInfoDto> item, LevelInfoDto data) {

        if (mCurrentPosition > mNeedDecorators.size() || (!data.isEdited() && !data.isCurrent())) {
            showErrorToast("请选择正确的素材哦");
            return;
        }

        List<LevelInfoDto> decorators = new ArrayList<>();
        if (data.getParent() != null) {
            decorators.addAll(data.getParent().getMatter());
        } else {
            decorators.addAll(data.getMatter());
        }
        // Converts the item's canvas y to drawer view coordinates and adds the drawer's window
        // top, so the dialog can sit level with the item on screen.
        float y = mBinding.drawer.transformToViewY(item.getLocation().y);
        int[] pt = new int[2];
        mBinding.drawer.getLocationInWindow(pt);

        SelectDecoratorDialog dialog = new SelectDecoratorDialog();
        dialog.setLevelInfo(decorators);
        dialog.setY((int) y + pt[1]);
        dialog.setOnSelectDecoratorListener(new SelectDecoratorDialog.OnSelectDecoratorListener() {
            @Override
            public void onSelect(LevelInfoDto info) {
                // Replacing a choice removes the old item and every alternative already on the
                // canvas before the chosen one is downloaded. Only one option from the group stays
                // visible, and the list entry with the same mid is swapped out.
                data.setCurrent(false);
                data.setEdited(true);
                mBinding.drawer.removeItem(item);
                for (LevelInfoDto dto : decorators) {
                    if (dto.getItem() != null) {
                        mBinding.drawer.removeItem(dto.getItem());
                    }
                }
                info.setEdited(true);
                addImageItem(info);
                refreshList(info, data);
            }

            @Override
            public void onConfirm(LevelInfoDto mLevelInfo) {

                // The check uses mCurrentPosition before the increment below. With three needed
                // decorators, the first two confirms raise it from 1 to 2 and then to 3, and the
                // third confirm finds it equal to 3 and reveals the commit group.
                if (mCurrentPosition == mNeedDecorators.size()) {
                    mBinding.groupRight.setVisibility(View.VISIBLE);
                    showRight();
                    if (CacheHelper.getLevelCommitGuide()) {
                        showCommitGuide();
                    }
                } else {
                    mBinding.groupRight.setVisibility(View.GONE);
                }

                // Only confirming a top-level decorator moves the sequence on. Confirming after
                // replacing it with an alternative leaves the counters unchanged.
                if (data.getParent() == null) {
                    if (mCurrentPosition < mNeedDecorators.size()) {
                        LogUtil.e("TAG", "红点层级   添加一个红点  ");
                        LevelInfoDto info = mNeedDecorators.get(mCurrentPosition);
                        // The next decorator is marked current before addImageItem downloads it,
                        // so its new canvas item is created already selected. The refresh just
                        // below only affects an item that is already on the canvas.
                        info.setCurrent(true);
                        BaseSelectableItem item1 = (BaseSelectableItem) info.getItem();
                        if (item1 != null) {
                            mBinding.drawer.setItemTop(item1);
                            mBinding.drawer.refreshSelectedItem(item1);
                        }
                        mCurrentPosition++;
                        // Downloads the next needed decorator, if any are left, and moves
                        // mPosition past it, keeping one new item per confirm.
                        if (mPosition < mNeedDecorators.size()) {
                            addImageItem(mNeedDecorators.get(mPosition));
                            mPosition++;
                        }
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "decorator");
    }

    /**
     * Replaces the list entry whose mid matches the old choice with the new one at the same index,
     * so the player's order is kept. When nothing matches, the new entry is passed to setData
     * instead. The full refresh covers both cases.
     */
    private void refreshList(LevelInfoDto newItem, LevelInfoDto oldItem) {
        boolean replaced = false;
        List<LevelInfoDto> data = mAdapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getMid(), oldItem.getMid())) {
                data.remove(i);
                data.add(i, newItem);
                replaced = true;
                break;
            }
        }
        if (!replaced) {
            mAdapter.setData(newItem);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QLog.e("TAG", "关卡创建");
    }

    /**
     * Downloads the level background into the drawer and then settles the orientation. A screen
     * value of "1" asks the player, with the negative button choosing landscape and the positive
     * one keeping portrait. Any other value goes straight to portrait, so show() always runs once
     * the background arrives.
     */
    private void changeBackground(LevelInfoDto info) {
        info.setBackground(true);
        showLoading();
        DownloadUtil.instance().downloadBitmap(mContext, info.getMid() + info.getId() + info.getCid() + info.getPid(), info.getBackgroup(), new DownloadUtil.OnDownloadBitmapListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                dismissLoading();
                mBinding.drawer.setBackgroundBitmap(bitmap);
                if (TextUtils.equals("1", info.getScreen())) {
                    new ConfirmDialog.Builder()
                            .setContent("本关卡可横屏，是否横屏？")
                            .setNegativeText("切换横屏")
                            .setNegativeClickListener(new ConfirmDialog.OnNegativeClickListener() {
                                @Override
                                public void onNegativeClick(ConfirmDialog dialog, View v) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                    show(true);
                                }
                            })
                            .setPositiveText("保持竖屏")
                            .setPositiveClickListener(new ConfirmDialog.OnPositiveClickListener() {
                                @Override
                                public void onPositiveClick(ConfirmDialog dialog, View v) {
                                    show(false);
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                }
                            })
                            .showButton(true, true)
                            .build()
                            .show(getSupportFragmentManager());
                } else {
                    show(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onFailure(String message) {
                dismissLoading();
                showErrorToast(message);
            }
        });
    }

    /**
     * Handles a level-path commit. The result gets this screen's id and the gold for its star
     * count, 1, 2 or 3, from the level's prize table, while any other count leaves gold unchanged.
     * When getPhotockBoolean is true, the canvas is saved first: onSave, then saveBitmap, then
     * saveDesignWork, and then finishLevel. Otherwise the result is broadcast immediately.
     */
    @Override
    public void finishLevelSuccess(GameTaskResultDto result) {
        result.setId(mId);
        if (mLevelInfo.getPrize() != null && mLevelInfo.getPrize().getPrice() != null) {
            if (result.getStar() == 1) {
                result.setGold(mLevelInfo.getPrize().getPrice().get_$1());
            } else if (result.getStar() == 2) {
                result.setGold(mLevelInfo.getPrize().getPrice().get_$2());
            } else if (result.getStar() == 3) {
                result.setGold(mLevelInfo.getPrize().getPrice().get_$3());
            }
        }
        mResult = result;
        if (result.getPhotockBoolean()) {
            showLoading();
            mBinding.drawer.save();
        } else {
            finishLevel();
        }
    }

    /**
     * Sends the stored result in a COMMIT_LEVEL broadcast and closes the screen. Every save
     * callback ends here, including the error ones, so a failed snapshot never blocks the level
     * result.
     */
    private void finishLevel() {
        dismissLoading();
        Intent intent = new Intent();
        intent.setAction("com.pellebex.COMMIT_LEVEL");
        intent.putExtra("data", mResult);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void finishLevelError(int errorCode, String errorMsg) {
        dismissLoading();
        // Error code 40000 opens the recharge dialog instead of an error toast.
        if (errorCode == 40000) {
            showRechargeDialog();
        } else {
            showErrorToast(errorMsg);
        }
    }

    /**
     * Collects the data of every item now on the canvas, including alternatives the player placed.
     * This is what the level path submits and saves.
     */
    private List<LevelInfoDto> getItems() {
        List<IBaseItem> allItems = mBinding.drawer.getAllItems();
        List<LevelInfoDto> items = new ArrayList<>();
        for (IBaseItem item : allItems) {
            items.add((LevelInfoDto) item.getData());
        }
        return items;
    }

    /**
     * Returns the level's need list as loaded, not what is on the canvas, for the task path.
     */
    private List<LevelInfoDto> getSelectItems() {
        return mLevelInfo.getNeed();
    }

    @Override
    public void getLevelInfoSuccess(LevelInfoDto result) {
        mLevelInfo = result;
        showLevel();
    }

    /**
     * Layer counter for the required decorators. showLevel starts it at four times the need count
     * and pre-increments it, so with three needed decorators they get layers 13, 14 and 15. Their
     * alternatives take the parent's id parsed as an int.
     */
    private int mRedLayer;

    /**
     * Prepares a level for play. When the level has placement data in getAddr, each needed
     * decorator matched by id gets its arguments and a layer and is added to the list. Its
     * alternatives are linked to it and matched by mid. Only the first match is made current and
     * downloaded. Without placement data, every needed decorator with alternatives is downloaded
     * at once, and the list and counters are left alone.
     */
    private void showLevel() {
        // The background download starts first. Its callback later picks the orientation and lays
        // out the screen while the decorators load.
        changeBackground(mLevelInfo);
        mBinding.tvTitle.setText(mLevelInfo.getName());
        if (mLevelInfo.getNeed() != null) {
            mNeedDecorators.addAll(mLevelInfo.getNeed());
        }
        mBinding.tvTipsTitle.setText(mLevelInfo.getName());
        mBinding.tvTipsDesc.setText(mLevelInfo.getDescription());
        mAdapter.clear();
        mRedLayer = mNeedDecorators.size() * 4;
        if (mLevelInfo.getAddr() != null && mLevelInfo.getAddr().size() > 0) {
            for (LevelInfoDto decorator : mNeedDecorators) {
                LogUtil.e("TAG", "红点层级   " + mRedLayer);
                for (DecorationDto dec : mLevelInfo.getAddr()) {
                    if (TextUtils.equals(decorator.getId(), dec.getId())) {
                        decorator.setArgs(dec);
                        decorator.setLayer(++mRedLayer);
                        mAdapter.setData(decorator);
                        List<LevelInfoDto> dto = decorator.getMatter();
                        if (dto != null) {
                            for (LevelInfoDto dto1 : dto) {
                                dto1.setParent(decorator);
                                for (DecorationDto dec1 : mLevelInfo.getAddr()) {
                                    if (TextUtils.equals(dto1.getMid(), dec1.getMid())) {
                                        dto1.setArgs(dec1);
                                        dto1.setLayer(NumberUtils.toInt(decorator.getId()));
                                    }
                                }
                            }
                        }
                        // mPosition starts at 0 and equals mCurrentPosition, so exactly the first
                        // matched decorator is marked current and downloaded. The others wait for
                        // onConfirm.
                        if (mPosition < 1) {
                            if (mPosition == mCurrentPosition) {
                                decorator.setCurrent(true);
                            }
                            addImageItem(decorator);
                            mPosition++;
                        }
                    }
                }
            }
            // This runs once after the loop, so mCurrentPosition becomes 1, and the first
            // onConfirm then activates index 1.
            mCurrentPosition++;
        } else {
            for (LevelInfoDto decorator : mNeedDecorators) {
                if (decorator != null && !decorator.getMatter().isEmpty()) {
                    decorator.setLayer(++mRedLayer);
                    addImageItem(decorator);
                    for (LevelInfoDto matter : decorator.getMatter()) {
                        matter.setLayer(NumberUtils.toInt(decorator.getId()));
                        matter.setParent(decorator);
                    }
                }
            }
        }
    }

    @Override
    public void getLevelInfoError(String errorMsg) {
        showErrorToast(errorMsg);
    }

    /**
     * A successful charge unlocks the tapped data and goes straight on to the decorator dialog.
     */
    @Override
    public void creditLevelGroupSuccess(BaseItem<LevelInfoDto> item, LevelInfoDto data) {
        data.setTip(true);
        showSelectDecoratorDialog(item, data);
    }

    @Override
    public void creditLevelGroupError(int errorCode, String errorMsg) {
        // Error code 50000 opens the recharge dialog; any other error only shows a toast.
        if (errorCode == 50000) {
            showRechargeDialog();
        } else {
            showErrorToast(errorMsg);
        }
    }

    /**
     * Builds a blocking dialog that keeps the player on a choice between recharging and leaving
     * the challenge. Its width is 80% of the smaller of 1080 and the screen width: a 1440 px
     * screen gives 864, and a 720 px screen gives 576. Recharging opens the gold recharge route
     * and leaves the dialog up until RECHARGE_SUCCESS arrives.
     */
    private void showRechargeDialog() {
        mRechargeDialog = new ConfirmDialog.Builder()
                .setContent("金币不足，充值后继续挑战哦")
                .setPositiveText("充值")
                .setNegativeText("退出挑战")
                .autoDismiss(false)
                .setWidth((int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.8f))
                .cancelEnable(false)
                .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                        finish();
                    }
                })
                .build();
        mRechargeDialog.show(getSupportFragmentManager(), "recharge");
    }

    @Override
    public void saveBitmapSuccess(File file) {
        // Uploads the saved snapshot with the level's name, description, pid and id and the data
        // of every canvas item.
        mSaveDesignWorkPresenter.saveDesignWork(file, mLevelInfo.getName(), mLevelInfo.getDescription(), mPid, mLevelInfo.getId(), getItems());
    }

    @Override
    public void saveBitmapError(String msg) {
        showErrorToast(msg);
        // A failed snapshot still finishes the level, after showing the error.
        finishLevel();
    }

    @Override
    public void saveDesignWorkSuccess() {
        finishLevel();
    }

    @Override
    public void saveDesignWorkError(String errorMsg) {
        // A failed upload finishes the level without any message.
        finishLevel();
    }

    /**
     * Handles a successful task-path commit. The success dialog's back action refreshes the
     * account's user and VIP information before closing, so the screen that opened this one shows
     * updated balances.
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
    }

    @Override
    public void finishError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
