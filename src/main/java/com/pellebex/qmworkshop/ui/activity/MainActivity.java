/*
 * Hosts the app's four bottom tabs as fragments and serves as the callback view for a dozen
 * presenters that load rewards, unread counts, classifications, upgrades and login results.
 * Startup runs init (permission request, fragment restore and push registration), then initView
 * (rating prompt), then initData (the presenter requests). Login from any source ends in the same
 * pattern: save the result, re-show the current tab, run a follow-up check, and reopen the design
 * dialog if one was waiting. A chain of full-screen guide overlays is drawn on mBinding.guideView
 * and moves step by step between this activity and the tab fragments, gated by CacheHelper flags.
 * The design flow fetches classifications and picks a dialog from what mTask and mBuilding hold
 * when the result arrives.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cn.forward.androids.utils.LogUtil;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;
import cn.jpush.android.ups.UPSUnRegisterCallBack;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.guide.GuideView;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.ApkUtils;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.auth.Handle;
import com.cybetix.social.auth.ISocialInfo;
import com.cybetix.social.auth.OnLoginListener;
import com.cybetix.social.auth.SocialLoginBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.bumptech.glide.Glide;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.VipHintDialog;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.LoginResult;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.bean.TextLabelDto;
import com.pellebex.common.model.bean.ThirdBindPhoneDto;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.CheckUpgradeDto;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.CheckBindPhoneContract;
import com.pellebex.common.mvp.contract.CheckUpgradeContract;
import com.pellebex.common.mvp.contract.TextTagContract;
import com.pellebex.common.mvp.contract.WhiteADContract;
import com.pellebex.common.mvp.presenter.CheckBindPhonePresenter;
import com.pellebex.common.mvp.presenter.CheckUpgradePresenter;
import com.pellebex.common.mvp.presenter.TextTagPresenter;
import com.pellebex.common.mvp.presenter.WhiteADPresenter;
import com.pellebex.common.utils.AppMarketUtils;
import com.pellebex.common.utils.DownloadUtil;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.ColorContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.contract.FontFamilyContract;
import com.pellebex.designlevel.mvp.contract.SaveDesignWorkContract;
import com.pellebex.designlevel.mvp.presenter.ClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.ColorPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.mvp.presenter.FontFamilyPresenter;
import com.pellebex.designlevel.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.NoteDrawerActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designlevel.ui.dialog.SelectClassifyDialog;
import com.pellebex.designlevel.ui.dialog.TaskTipsDialog;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.dto.LevelRewardDto;
import com.pellebex.designworks.model.dto.RewardDto;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.contract.ReportTimeContract;
import com.pellebex.designworks.mvp.contract.RewardContract;
import com.pellebex.designworks.mvp.contract.SignInfoContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.mvp.presenter.ReportTimePresenter;
import com.pellebex.designworks.mvp.presenter.RewardPresenter;
import com.pellebex.designworks.mvp.presenter.SignInfoPresenter;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.designworks.ui.dialog.SignDialog;
import com.pellebex.moduleauth.dialog.LoginDialog;
import com.pellebex.moduleauth.mvp.contract.LoginContract;
import com.pellebex.moduleauth.mvp.presenter.LoginPresenter;
import com.pellebex.moduleauth.ui.activity.ModifyPasswordActivity;
import com.pellebex.moduleauth.ui.dialog.DownloadDialog;
import com.pellebex.moduleauth.ui.dialog.UpdateDialog;
import com.pellebex.mudulemessage.model.dto.UnreadDto;
import com.pellebex.mudulemessage.mvp.contract.UnreadMessageContract;
import com.pellebex.mudulemessage.mvp.presenter.UnreadMessagePresenter;
import com.pellebex.mudulemessage.ui.fragment.MessageFragment;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityMainBinding;
import com.pellebex.qmworkshop.ui.dialog.DesignDialog;
import com.pellebex.qmworkshop.ui.dialog.EvaluateAppDialog;
import com.pellebex.qmworkshop.ui.dialog.GiftRewardDialog;
import com.pellebex.qmworkshop.ui.fragment.HomeFragment;
import com.pellebex.qmworkshop.ui.fragment.HomeFragmentV2;
import com.pellebex.qmworkshop.ui.fragment.NewHomeFragment;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Many of the contract callbacks below have empty bodies, so results from those presenters
 * (colors, font families, game task pages, saving work) are received and dropped here.
 */
public class MainActivity extends BaseMvpActivity<ActivityMainBinding> implements SignInfoContract.SignInfoView, SaveDesignWorkContract.SaveDesignWorkView, UnreadMessageContract.UnreadMessageView, CheckBindPhoneContract.CheckBindView, LoginContract.LoginView, TextTagContract.TextTagView, OnLoginListener, ColorContract.ColorView, ClassifyContract.ClassifyView, GameTaskContract.GameTaskView, FinishDesignTaskContract.FinishDesignTaskView, FontFamilyContract.FontFamilyView, WhiteADContract.WhiteView, RewardContract.RewardView, ReportTimeContract.ReportTimeView, CheckUpgradeContract.CheckUpgradeView {

    /**
     * Passed to ModifyPasswordActivity when "forget password" is tapped. onActivityResult matches
     * it to reopen the login dialog instead of routing the result to the social login handler.
     */
    private static final int REQUEST_CODE_FORGET_PASSWORD = 100;
    /**
     * Filled by initFragment in a fixed order: 0 HomeFragment, 1 MessageFragment, 2
     * NewHomeFragment, 3 HomeFragmentV2. The tab click handlers, changeViewState and the casts
     * inside the guide methods all depend on these indices, so reordering the list breaks them.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private SignInfoPresenter mSignPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    private UnreadMessagePresenter mUnreadMessagePresenter;
    private CheckBindPhonePresenter mCheckBindPhonePresenter;
    private TextTagPresenter mTextTagPresenter;
    private LoginPresenter mLoginPresenter;
    private ColorPresenter mColorPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private GameTaskPresenter mGameTaskPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private FontFamilyPresenter mFontFamilyPresenter;
    private WhiteADPresenter mWhiteADPresenter;
    private RewardPresenter mRewardPresenter;
    private ReportTimePresenter mReportTimePresenter;
    private CheckUpgradePresenter mCheckUpgradePresenter;
    /**
     * Index of the visible tab. It starts at 3, so the first switchFragment in init shows
     * HomeFragmentV2 with flMine selected. showGuide22112703 reads it to draw only while tab 2 is
     * shown.
     */
    private int mPosition = 3;
    /**
     * Set on the first WeChat login success so that the bind-phone check runs at most once per
     * activity instance for WeChat. QQ and Sina logins check every time.
     */
    private boolean mBound;
    /**
     * Set when design is requested while logged out, so each login success callback reopens the
     * design dialog. While it is true, guides 22112701, 23033001, 23033002 and 23033003 return
     * without drawing. The design dialog's dismiss listener clears it.
     */
    private boolean mShowDesign;
    private boolean mShowed = false;

    /**
     * Read and reset by the next getDesignClassifySuccess that has no pending task. When true,
     * only the sub-classifications of the building entry are offered, and a pick opens
     * FixedDesignActivity directly.
     */
    public void setBuilding(boolean building) {
        mBuilding = building;
    }

    private boolean mBuilding;
    /**
     * Task waiting for the classification list, set by getClassifies. It is cleared after every
     * classify success or error, so each request carries at most one task.
     */
    private GameDataBean mTask;
    private boolean mDismissDesign;

    /**
     * Opens this activity with a plain explicit intent and no extras or flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Runs for every result that returns to this activity, including social-login and share
     * callbacks started by the SDKs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab fragment receives every result, whatever its request code, before this
        // activity handles it.
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        // A return from ModifyPasswordActivity reopens the login dialog and returns early, so the
        // share manager below never sees that request code.
        if (requestCode == REQUEST_CODE_FORGET_PASSWORD) {
            QLog.e("TAG", "login   onActivityResult");
            showLoginDialog();
            return;
        } else {
            // Any exception from the social login handler is printed and swallowed, so a result
            // that does not belong to a login still reaches the share manager.
            try {
                SocialManager.getInstance().handleLogin(new Handle().setRequestCode(requestCode).setResultCode(resultCode).setIntent(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
    }

    @Override
    protected Class<ActivityMainBinding> getBindingClass() {
        return ActivityMainBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // On full grant the guide chain starts at once. onResume also calls showGuide, and that
        // call is a no-op until WRITE_EXTERNAL_STORAGE is granted.
        PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                if (allGranted) {
                    showGuide();
                } else {
                    showErrorToast("没有权限无法使用");
                }
            }
        });
        // Order matters: initFragment builds or restores the list, addFragment attaches any
        // fragment not yet added in one commitNow, and switchFragment then hides every tab but
        // mPosition.
        initFragment(savedInstanceState);
        addFragment();
        switchFragment(mPosition);

        // Turns on Bugly's upgrade notification, then runs its upgrade check with both arguments
        // false. The app's own CheckUpgradePresenter is called separately in initData.
        Beta.enableNotification = true;
        Beta.checkUpgrade(false, false);
        JPushInterface.setDebugMode(true);
        // The alias is set with sequence 1 only if a user is logged in when registration answers.
        // A later login sets it again in the LOGIN_SUCCESS event, and logout deletes it with the
        // same sequence.
        JPushUPSManager.registerToken(getApplicationContext(), "YOUR_JPUSH_APP_KEY", null, "", new UPSRegisterCallBack() {
            @Override
            public void onResult(TokenResult result) {
                LogUtil.e("TAG", "JPushUPSManager  " + result.getReturnCode());
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    JPushInterface.setAlias(mContext, 1, AccountInfoManager.getInstance().getCurrentAccountUId());
                }
            }
        });
    }

    /**
     * The presenters are added to the base class's list in this order. mFontFamilyPresenter is
     * created but not added, so it is held only by its field.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSignPresenter = new SignInfoPresenter(this));
        presenters.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
        presenters.add(mUnreadMessagePresenter = new UnreadMessagePresenter(this));
        presenters.add(mCheckBindPhonePresenter = new CheckBindPhonePresenter(this));
        presenters.add(mLoginPresenter = new LoginPresenter(this));
        presenters.add(mTextTagPresenter = new TextTagPresenter(this));
        presenters.add(mColorPresenter = new ColorPresenter(this));
        presenters.add(mClassifyPresenter = new ClassifyPresenter(this));
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
        presenters.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        mFontFamilyPresenter = new FontFamilyPresenter(this);
        presenters.add(mWhiteADPresenter = new WhiteADPresenter(this));
        presenters.add(mRewardPresenter = new RewardPresenter(this));
        presenters.add(mReportTimePresenter = new ReportTimePresenter(this));
        presenters.add(mCheckUpgradePresenter = new CheckUpgradePresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        // nextInt(12) yields 0 to 11 and is compared with DateUtils.getCurrentMonth. The random
        // branch fires only when the two match and the month differs from the one already stored.
        int number = new Random().nextInt(12);
        int month = DateUtils.getCurrentMonth();

        // onDestroy adds 1 to the evaluate count each time. When it reaches exactly 3 the dialog
        // shows and the count resets to -1, so four more destroys are needed before it equals 3
        // again. For example, -1 becomes 0, then 1, 2 and 3.
        if (CacheHelper.getEvaluateNumber() == 3) {
            CacheHelper.setEvaluateNumber(-1);
            EvaluateAppDialog dialog = new EvaluateAppDialog();
            dialog.show(getSupportFragmentManager(), "Evaluate");
        } else if (number == month && month != CacheHelper.getEvaluateMonth()) {
            CacheHelper.setEvaluateMonth(month);
            EvaluateAppDialog dialog = new EvaluateAppDialog();
            dialog.show(getSupportFragmentManager(), "Evaluate");
        }
    }

    /**
     * Restarts the guide chain each time the activity comes back, for example after the design
     * dialog's target activity or the login flow returns. Steps whose CacheHelper flag is already
     * spent skip straight on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showGuide();
    }

    /**
     * Two entry points start in parallel: 23033001 on the flMine tab and 22112701 on the design
     * button. Each posts to its own view, and each one checks mShowDesign and its own flags.
     */
    private void showGuide() {
        if (!PermissionX.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        showGuide(23033001, mBinding.flMine);
        showGuide(22112701, mBinding.ivDesign);
    }

    /**
     * Posts to flMine so that the 22112703 request runs after the current layout pass. The boolean
     * argument is not read.
     */
    private void showGuide22112701(boolean showed) {
        mBinding.flMine.post(new Runnable() {
            @Override
            public void run() {
                showGuide(22112703, mBinding.flMine);
            }
        });
    }

    /**
     * Posting onto views[0] delays the dispatch until that view has been laid out, so the steps
     * below can read measured sizes and window positions. Only views[0] is measured. The whole
     * array goes to setTargetView. A type not listed in the switch is ignored.
     */
    public void showGuide(int type, View... views) {
        // Posted so the target views are laid out before their size and position are read
        views[0].post(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 22112701:
                        showGuide22112701(views);
                        break;
                    case 22112702:
                        showGuide22112702(views);
                        break;
                    case 22112703:
                        showGuide22112703(views);
                        break;
                    case 22112704:
                        showGuide22112704(views);
                        break;
                    case 22112705:
                        showGuide22112705(views);
                        break;
                    case 22112706:
                        showGuide22112706(views);
                        break;
                    case 23033001:
                        showGuide23033001(views);
                        break;
                    case 23033002:
                        showGuide23033002(views);
                        break;
                    case 23033003:
                        showGuide23033003(views);
                        break;
                }
            }
        });
    }

    /**
     * Step on the design button: a dimmed full-screen layer whose click clears the overlay, marks
     * the step and opens the design dialog, plus a rounded focus square and three stacked images.
     * Nothing is drawn while the design dialog is pending or step 23033003's flag still reads
     * true.
     */
    private void showGuide22112701(View[] views) {
        if (mShowDesign) {
            return;
        }
        if (CacheHelper.getGuide23033003()) {
            return;
        }
        // When this step's flag reads false, the 22112702 and 22112703 setters are called and
        // HomeFragment at index 0 is asked for step 22112702 in its place.
        if (!CacheHelper.getGuide22112701()) {
            CacheHelper.setGuide22112702();
            CacheHelper.setGuide22112703();
            ((HomeFragment) mFragments.get(0)).showGuide(22112702);
            return;
        }
        // Builder(false, true) with a full-screen rect makes the dim layer. At alpha 200, taps
        // anywhere on it end this step, not only taps on the focus area.
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                mBinding.guideView.clearGuide();
                CacheHelper.setGuide22112701();
                design(true);
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        // The focus radius is 100dp, larger than the square, so the cut-out around the button is
        // drawn as a circle.
        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(100));

        // The focus area is a square with side equal to the view's height, centred horizontally on
        // the view. For a view at x=100, y=1800 with width 200 and height 80: left=100+100-40=160,
        // right=240, top=1800, bottom=1880.
        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        // The first image is centred on the view's centre. For the same view and a 120x120 image:
        // left=100+100-60=140, top=1800+40-60=1780, so the rect is (140,1780)-(260,1900).
        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700101);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700102);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = (int) ((UiUtils.getScreenWidth() - bitmapWidth) / 2f);
        borderRight = bitmapWidth + borderLeft;
        // Each later image is centred horizontally on the screen and stacked 10px above the
        // previous top. A 200px-tall image here spans 1570 to 1770.
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        // The third image repeats the stacking with the updated borderTop, so it sits 10px above
        // the second image.
        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700103);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = UiUtils.getScreenWidth() / 2 - bitmapWidth / 2;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        // reset() drops any earlier step before the new one is added, so only one step is visible
        // at a time. The dim layer goes first and the focus area (layer 1) second, with the images
        // on top.
        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Unlike the other steps, this one uses the included layout layoutGuide23033001 rather than
     * guideView and ignores the views argument. Tapping it marks the step, hides the layout and
     * asks HomeFragmentV2 at index 3 for step 23033002.
     */
    private void showGuide23033001(View[] views) {
        if (mShowDesign) {
            return;
        }
        // A false flag skips this step and moves the chain straight on to 23033002 in the fragment
        // at index 3.
        if (!CacheHelper.getGuide23033001()) {
            HomeFragmentV2 fragment = (HomeFragmentV2) mFragments.get(3);
            fragment.showGuide(23033002);
            return;
        }
        mBinding.layoutGuide23033001.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheHelper.setGuide23033001();
                HomeFragmentV2 fragment = (HomeFragmentV2) mFragments.get(3);
                fragment.showGuide(23033002);
                mBinding.layoutGuide23033001.getRoot().setVisibility(View.GONE);
            }
        });
        mBinding.layoutGuide23033001.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Highlights the exact bounds of the fragment's target view with a 10dp corner radius, then
     * stacks two hint images below it. A tap marks the step and asks the index-3 fragment for step
     * 23033003, without clearing the overlay first.
     */
    private void showGuide23033002(View[] views) {
        if (mShowDesign) {
            return;
        }
        // A false flag passes straight on to 23033003, so steps that are already done do not block
        // later ones.
        if (!CacheHelper.getGuide23033002()) {
            HomeFragmentV2 fragment = (HomeFragmentV2) mFragments.get(3);
            fragment.showGuide(23033003);
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                CacheHelper.setGuide23033002();
                HomeFragmentV2 fragment = (HomeFragmentV2) mFragments.get(3);
                fragment.showGuide(23033003);
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(10));

        int focusLeft = location[0];
        int focusRight = focusLeft + width;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        // The frame image is scaled to the view's size plus 30 by 20 pixels, then placed from 10px
        // left and 10px above the view. For a view at (20,500), 300x100, the rect is
        // (10,490)-(330,600).
        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_230330);
        Bitmap borderBitmap = Bitmap.createScaledBitmap(originBitmap, width + 30, height + 20, true);
        int borderLeft = location[0] - 10;
        int borderRight = width + borderLeft + 20;
        int borderTop = location[1] - 10;
        int borderBottom = height + borderTop + 10;
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();
        // The unscaled decode is recycled once the scaled frame has been created. The scaled copy
        // is the one the guide keeps.
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700102);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        borderLeft = (int) ((UiUtils.getScreenWidth() - bitmapWidth) / 2f);
        borderRight = bitmapWidth + borderLeft;
        // Here the images stack downward. The next image starts 10px below the previous bottom, so
        // with the frame ending at 600 it starts at 610.
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_230330002);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = UiUtils.getScreenWidth() / 2 - bitmapWidth / 2;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Same layout as 23033002 with a different third image. A tap marks the step and starts the
     * design-button step 22112701, which checks this step's flag before it will draw.
     */
    private void showGuide23033003(View[] views) {
        if (mShowDesign) {
            return;
        }
        // A false flag ends the chain here. Unlike the earlier steps, nothing is handed on.
        if (!CacheHelper.getGuide23033003()) {
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                // The overlay is not cleared here. The reset() at the end of step 22112701
                // replaces it, and if 22112701 returns early this overlay stays on screen.
                CacheHelper.setGuide23033003();
                showGuide(22112701, mBinding.ivDesign);
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(10));

        int focusLeft = location[0];
        int focusRight = focusLeft + width;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap originBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_230330);
        Bitmap borderBitmap = Bitmap.createScaledBitmap(originBitmap, width + 30, height + 20, true);
        int borderLeft = location[0] - 10;
        int borderRight = width + borderLeft + 20;
        int borderTop = location[1] - 10;
        int borderBottom = height + borderTop + 10;
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();
        if (!originBitmap.isRecycled()) {
            originBitmap.recycle();
        }
        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700102);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        borderLeft = (int) ((UiUtils.getScreenWidth() - bitmapWidth) / 2f);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_230330003);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = UiUtils.getScreenWidth() / 2 - bitmapWidth / 2;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * First of the NewHomeFragment steps. A tap clears the overlay, marks the step, and opens
     * EntrustActivity for a logged-in user or the login dialog otherwise. A false flag hands the
     * chain to step 22112703 in the fragment at index 2.
     */
    private void showGuide22112702(View[] views) {
        if (!CacheHelper.getGuide22112702()) {
            NewHomeFragment fragment = (NewHomeFragment) mFragments.get(2);
            fragment.showGuide(22112703);
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                mBinding.guideView.clearGuide();
                CacheHelper.setGuide22112702();
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    EntrustActivity.start(mContext);
                } else {
                    showLoginDialog();
                }
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(40));

        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700201);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700202);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The second image starts at the horizontal screen centre instead of being centred there,
        // so it extends to the right of the middle.
        borderLeft = (int) (UiUtils.getScreenWidth() / 2f);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700203);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = UiUtils.getScreenWidth() / 2 - bitmapWidth / 2;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Draws only while tab 2 is the current tab, because the target view belongs to
     * NewHomeFragment. A tap marks the step and asks that fragment for 22112704 without clearing
     * the overlay, since that step's reset() replaces it.
     */
    private void showGuide22112703(View[] views) {
        if (mPosition != 2) {
            return;
        }
        if (!CacheHelper.getGuide22112703()) {
            NewHomeFragment fragment = (NewHomeFragment) mFragments.get(2);
            fragment.showGuide(22112704);
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                CacheHelper.setGuide22112703();
                NewHomeFragment fragment = (NewHomeFragment) mFragments.get(2);
                fragment.showGuide(22112704);
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(40));

        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700301);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700302);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The second image's right edge lands 20px right of the first image's centre. With a first
        // image at 140 to 260 (centre 200) and a 90px image: left=140+(int)(60-90)+20=130,
        // right=220. It is placed 10px below the first image.
        borderLeft = borderLeft + (int) ((borderRight - borderLeft) / 2f - bitmapWidth) + 20;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700303);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The third image is moved 93dp left of the second one's left edge and stacked 10px below
        // it.
        borderLeft = borderLeft - UiUtils.dip2px(93);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderBottom + 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * A false flag forwards to 22112705 in the index-2 fragment. A tap marks this step and asks
     * for 22112705, so steps 22112702 to 22112705 run as one chain through NewHomeFragment.
     */
    private void showGuide22112704(View[] views) {
        if (!CacheHelper.getGuide22112704()) {
            NewHomeFragment fragment = (NewHomeFragment) mFragments.get(2);
            fragment.showGuide(22112705);
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                CacheHelper.setGuide22112704();
                NewHomeFragment fragment = (NewHomeFragment) mFragments.get(2);
                fragment.showGuide(22112705);
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(40));

        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700401);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700402);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The second image starts 20px left of the first image's centre and stacks 10px above it.
        // With a first image spanning 140 to 260, it starts at 180.
        borderLeft = (int) (borderLeft + (borderRight - borderLeft) / 2f) - 20;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700403);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The third image is shifted 24dp right of the second and stacked 10px above it.
        borderLeft = borderLeft + UiUtils.dip2px(24);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Last step of the NewHomeFragment chain. A false flag returns without handing anything on,
     * and a tap clears the overlay and marks the step.
     */
    private void showGuide22112705(View[] views) {
        if (!CacheHelper.getGuide22112705()) {
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                mBinding.guideView.clearGuide();
                CacheHelper.setGuide22112705();
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(40));

        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700501);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700502);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // Same rule as in step 22112703: the right edge sits 20px past the first image's centre,
        // but here the image goes 10px above the first image rather than below it.
        borderLeft = (int) (borderLeft + (borderRight - borderLeft) / 2f - bitmapWidth + 20);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700503);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = borderLeft - UiUtils.dip2px(80);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Standalone step that no other shown step leads into. It has the same dim-and-focus shape as
     * 22112705, a 10dp focus radius and its own three images.
     */
    private void showGuide22112706(View[] views) {
        if (!CacheHelper.getGuide22112706()) {
            return;
        }
        GuideView.Guide blackGuide = new GuideView.Guide.Builder(false, true).addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight())).setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
            @Override
            public void onClick(GuideView.Guide guide, RectF rectf, View view) {
                mBinding.guideView.clearGuide();
                CacheHelper.setGuide22112706();
            }
        }).setBackgroundAlpha(200).createGuide();
        int[] location = new int[2];
        int width = views[0].getMeasuredWidth();
        int height = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);

        GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false).setTargetView(views).setMargin(10).setLayer(1).setRadius(UiUtils.dip2px(10));

        int focusLeft = (int) (location[0] + width / 2f - height / 2f);
        int focusRight = focusLeft + height;
        int focusTop = location[1];
        int focusBottom = focusTop + height;
        LogUtil.e("showGuide1", "focusBuilder1:   " + focusLeft + "  " + focusTop + "  " + focusRight + "  " + focusBottom);
        focusBuilder.addRectF(focusLeft, focusTop, focusRight, focusBottom);

        Bitmap borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700601);
        int bitmapWidth = borderBitmap.getWidth();
        int bitmapHeight = borderBitmap.getHeight();
        int borderLeft = location[0] + width / 2 - bitmapWidth / 2;
        int borderRight = bitmapWidth + borderLeft;
        int borderTop = location[1] + height / 2 - bitmapHeight / 2;
        int borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700602);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        borderLeft = (int) (borderLeft + (borderRight - borderLeft) / 2f - bitmapWidth + 20);
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - bitmapHeight - 10;
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide1 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        borderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700603);
        bitmapWidth = borderBitmap.getWidth();
        bitmapHeight = borderBitmap.getHeight();
        // The third image sits to the left of the second with a 10px gap, and its top is raised
        // 28dp above the second image's top rather than stacked on its height.
        borderLeft = borderLeft - bitmapWidth - 10;
        borderRight = bitmapWidth + borderLeft;
        borderTop = borderTop - UiUtils.dip2px(28);
        borderBottom = borderTop + borderBitmap.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + borderLeft + "  " + borderTop + "  " + borderRight + "  " + borderBottom);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false, false).setRectF(borderLeft, borderTop, borderRight, borderBottom).setBitmap(borderBitmap).createGuide();

        mBinding.guideView.reset().addGuide(blackGuide).addGuide(focusBuilder.createGuide()).addGuide(borderGuide).addGuide(borderGuide1).addGuide(borderGuide2);
    }

    /**
     * Runs once after the views exist. It fires independent presenter requests whose results
     * arrive in the callbacks below. Reward and user info are fetched only for a logged-in user,
     * and the VIP detail only when isVip is true.
     */
    @Override
    protected void initData() {
        super.initData();
        LogUtil.e("TAG", "第二次显示：" + CacheHelper.isSecondShowClassify() + "    引导页是否已经显示：" + CacheHelper.getHomeDesignGuide());
        // isSecondShowClassify is reset only while the home design guide flag reads false.
        // design() sets that flag to false before it shows the dialog.
        if (CacheHelper.isSecondShowClassify() && !CacheHelper.getHomeDesignGuide()) {
            CacheHelper.setSecondShowClassify(false);
        }
        // Called whether or not a user is logged in. The result drives the red dot and is
        // re-broadcast to listeners.
        mUnreadMessagePresenter.getUnreadMessageCount();
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            AccountInfoManager.getInstance().updateUserInfo(false);
            mRewardPresenter.getReward();
        }
        if (AccountInfoManager.getInstance().isVip()) {
            AccountInfoManager.getInstance().getUserVipInfo();
        }
        mColorPresenter.getColor();

        //下面还一些拿数据操作

        mFontFamilyPresenter.getFontFamily();

        //拿白名单操作

        mWhiteADPresenter.getHostWhiteList();
        mWhiteADPresenter.getWhiteAdList();
        //汇报时间
        mReportTimePresenter.reportTime(System.currentTimeMillis());
        mCheckUpgradePresenter.checkUpgrade();
    }

    /**
     * Handles app-wide events. Keys not listed are ignored here after the base class has seen
     * them.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN":
                showLoginDialog();
                break;
            case "upgrade":
                // The event data must be a download URL string. The APK is saved under a fixed
                // file name and installed when the download succeeds, and the dialog can be
                // cancelled.
                DownloadDialog downloadDialog = new DownloadDialog();
                downloadDialog.setFileName("青蔓插画工坊.apk");
                downloadDialog.setUrl((String) event.getData());
                downloadDialog.setCancel(true);
                downloadDialog.setOnDownloadSuccessListener(new DownloadDialog.onDownloadSuccessListener() {

                    @Override
                    public void onSuccess(File file) {
                        ApkUtils.installApk(mContext, file);
                    }
                });
                downloadDialog.show(getSupportFragmentManager());
                break;
            // Both logout and session expiry remove the push alias set with sequence 1, so pushes
            // for the old account stop targeting this device.
            case "LOGOUT":
            case "SESSIONID_OUT":
                JPushInterface.deleteAlias(AppUtils.getContext(), 1);
                break;
            case "LOGIN_SUCCESS":
                if (!CacheHelper.getHomeGuide2022_4_24() && !CacheHelper.getDesignGuideBackground()) {
                    CacheHelper.getBoutiqueGuide();
                }
                mRewardPresenter.getReward();
                AccountInfoManager.getInstance().getUserVipInfo();
                mUnreadMessagePresenter.getUnreadMessageCount();
                // The alias is set only once the push SDK has a registration ID, so this event
                // does nothing for push until the init callback has completed registration.
                if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(mContext)) && AccountInfoManager.getInstance().checkUserIsLogin()) {
                    JPushInterface.setAlias(AppUtils.getContext(), 1, AccountInfoManager.getInstance().getCurrentAccountUId());
                }
                break;
            case "NEW_MESSAGE":
            case "READED_MESSAGE":
                mUnreadMessagePresenter.getUnreadMessageCount();
                break;
            case "GET_VIP_INFO_SUCCESS":
                showVipDialog((MyVipInfoDto) event.getData());
                break;
            // Jumps to NewHomeFragment at index 2, which also reruns the guide chain through
            // switchFragment.
            case "SWITCH_FRAGMENT":
                switchFragment(2);
                break;
        }
    }

    /**
     * Shows a renewal reminder at most once per calendar day, only when the VIP end time from the
     * server is within 5 days.
     */
    private void showVipDialog(MyVipInfoDto vipInfoDto) {
        if (vipInfoDto == null) {
            return;
        }
        QLog.e("到期提示", vipInfoDto.toString());
        String endTime = vipInfoDto.getOvertimes();
        // The values 0 and 1 return at once without a reminder, so they never reach the date
        // parsing below.
        if ("0".equals(endTime) || "1".equals(endTime) || TextUtils.equals("1", endTime)) {
            return;
        }

        //判断会员是不是还有5天到期
        long day = DateUtils.formatStringToTime("yyyy-MM-dd", DateUtils.getNowTime("yyyy-MM-dd"));
        // overtimes is in seconds and Date takes milliseconds. The value is also shown in
        // yyyy/MM/dd form in the dialog text.
        Date date = new Date(Long.parseLong(endTime) * 1000L);
        long betweenDays = DateUtils.getBetweenDays(day, date.getTime());
        // Compares the gap from today to the end date with 5. A gap of 3 days goes on to the
        // dialog, and a gap of 6 returns.
        if (betweenDays > 5) {
            return;
        }
        String format = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(date);
        // The day is stored before the dialog shows, so a second GET_VIP_INFO_SUCCESS on the same
        // day skips it even if the first dialog was dismissed at once.
        if (CacheHelper.getShowVipTipsDialogDate() == day) {
            return;
        }
        CacheHelper.setShowVipTipsDialogDate(day);
        QLog.e("显示vip提醒");
        new VipHintDialog().setData("您的VIP于" + format + "号到期\n尽快续费留住权益哦", "")
                .showClose(true)
                .setButtonTexts("再考虑一下", "前往续费")
                .setOnVipHintDialogListener(new VipHintListener(mActivity))
                .show(getSupportFragmentManager());
    }


    /**
     * Each fragment is saved under its simple class name, the same key initFragment reads back.
     * Two fragments of one class would overwrite each other's entry.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager manager = getSupportFragmentManager();
        for (Fragment fragment : mFragments) {
            manager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * With no saved state an empty Bundle is used, so every getFragment misses and fresh instances
     * are made. After recreation, the fragments the FragmentManager restored are reused instead,
     * which keeps the indices pointing at the attached instances.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFragments.clear();
        FragmentManager manager = getSupportFragmentManager();
        Bundle bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
        Fragment homeFragment = manager.getFragment(bundle, HomeFragment.class.getSimpleName());
        mFragments.add(homeFragment == null ? HomeFragment.newInstance() : homeFragment);
        Fragment messageFragment = manager.getFragment(bundle, MessageFragment.class.getSimpleName());
        mFragments.add(messageFragment == null ? MessageFragment.newInstance(true) : messageFragment);
        // NewHomeFragment gets EXTRA_FROM=1 on every call, whether the instance is new or
        // restored.
        Fragment fragment = manager.getFragment(bundle, NewHomeFragment.class.getSimpleName());
        fragment = fragment == null ? new NewHomeFragment() : fragment;
        Bundle args = new Bundle();
        args.putInt("EXTRA_FROM", 1);
        fragment.setArguments(args);
        mFragments.add(fragment);
        Fragment fragmentV2 = manager.getFragment(bundle, HomeFragmentV2.class.getSimpleName());
        mFragments.add(fragmentV2 == null ? new HomeFragmentV2() : fragmentV2);
    }

    /**
     * Only fragments not yet attached are added, so restored instances are not added twice.
     * commitNow makes them attached before switchFragment runs its hide and show.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            if (!fragment.isAdded()) {
                transaction.add(R.id.flContainer, fragment);
            }
        }
        transaction.commitNow();
    }

    /**
     * Sets mPosition before showGuide so that guide 22112703's tab check sees the new tab. The
     * selected fragment is shown and allowed up to RESUMED, and the other tabs are hidden.
     */
    public void switchFragment(int position) {
        mPosition = position;
        showGuide();
        changeViewState(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFragments.get(i));
            } else {
                // The add branch covers a fragment that is not attached yet. It is capped at
                // STARTED rather than RESUMED.
                if (mFragments.get(position).isAdded()) {
                    transaction.show(mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // The synchronous commit that allows state loss lets login callbacks that arrive after
        // onSaveInstanceState switch tabs without throwing.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Keeps the four tab buttons in step with the list indices. Only the button whose index equals
     * position is selected.
     */
    private void changeViewState(int position) {
        mBinding.flImages.setSelected(position == 0);
        mBinding.flMessage.setSelected(position == 1);
        mBinding.flHome.setSelected(position == 2);
        mBinding.flMine.setSelected(position == 3);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The gift icon opens the reward dialog. On success the GIF loaded by getRewardSuccess is
        // cleared from the view.
        mBinding.ivGift.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                GiftRewardDialog dialog = new GiftRewardDialog();
                dialog.setOnRewardListener(new GiftRewardDialog.OnRewardListener() {
                    @Override
                    public void onSuccess() {
                        Glide.with(mContext).clear(mBinding.ivGift);
                    }
                });
                dialog.show(getSupportFragmentManager(), "reward");
            }
        });
        // The step-1 button asks for step 22112703 on flMine twice: once through the posted
        // runnable and once directly.
        mBinding.layoutGuideStep1.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                showGuide22112701(false);
                showGuide(22112703, mBinding.flMine);
            }
        });
        mBinding.ivDesign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                design(true);
            }
        });
        // The empty listener still makes the container clickable, so taps that reach the container
        // itself are consumed here.
        mBinding.flContainer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
        mBinding.flImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(0);
            }
        });
        mBinding.flMessage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(1);
            }
        });
        mBinding.flHome.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(2);
            }
        });
        mBinding.flMine.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                switchFragment(3);
            }
        });
    }

    /**
     * The entry point for creating work. Logged-out users get the login dialog with mShowDesign
     * set, so every login success path calls this again with autoDismiss true.
     */
    private void design(boolean autoDismiss) {
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            mShowDesign = true;
            QLog.e("TAG", "login   ivDesign");
            showLoginDialog();
            return;
        }

        CacheHelper.setHomeDesignGuide(false);
        int[] location = new int[2];
        mBinding.ivDesign.getLocationInWindow(location);
        DesignDialog designDialog = new DesignDialog();
        designDialog.setAutoDismiss(autoDismiss);
        // The dialog is placed 64dp above the bottom of the screen. The window location read just
        // above is not used in the placement.
        designDialog.setY(UiUtils.getScreenHeight() - UiUtils.dip2px(64));
        designDialog.setOnHomeDesignListener(new DesignDialog.OnHomeDesignListener() {
            @Override
            public void onDesign() {
                showLoading();
                mClassifyPresenter.getDesignClassify();
            }

            @Override
            public void onPanoramicRoom() {
                PanoramicRoomActivity.start(mContext);
            }

            @Override
            public void onNote() {
                NoteDrawerActivity.start(mContext);
            }
        });
        // On dismiss mShowDesign is cleared and the guide chain reruns, because the guides that
        // were blocked while the design dialog was pending can now draw.
        designDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissDesign = true;
                mShowDesign = false;
                showGuide();
            }
        });

        designDialog.show(getSupportFragmentManager(), "design");
    }

    @Override
    public void getSignInfoSuccess(List<SignInfoDto> list) {
        // A null or empty sign-in list shows an error toast and no dialog.
        if (list == null || list.isEmpty()) {
            showErrorToast("签到数据为空，请联系客服");
            return;
        }
        SignDialog dialog = new SignDialog();
        dialog.setSignInfo(list);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void getSignInfoError(String message) {
        showErrorToast(message);
    }

    /**
     * The count arrives as a string. The red dot shows only when it parses to a value above 0. The
     * same data is posted as UNREAD_MESSAGE_COUNT for other screens.
     */
    @Override
    public void getUnreadMessageCountSuccess(UnreadDto.DataBean data) {
        mBinding.ivRed.setVisibility(NumberUtils.toInt(data.getCount()) > 0 ? View.VISIBLE : View.GONE);
        EventManager.post(new Event("UNREAD_MESSAGE_COUNT", data));
    }

    @Override
    public void getUnreadMessageCountError(String message) {
        showErrorToast(message);
    }


    /**
     * Social SDK success is turned into a server login through the presenter. The info object is
     * cast to the type that matches the platform, and other platforms are ignored.
     */
    @Override
    public void onLoginSuccess(Platform platform, ISocialInfo info) {
        if (platform == Platform.WE_CHAT) {
            mLoginPresenter.getWeChatInfo((SocialLoginBuilder.WeChatInfo) info);
        } else if (platform == Platform.QQ) {
            mLoginPresenter.getQQInfo((SocialLoginBuilder.QQInfo) info);
        } else if (platform == Platform.SINA) {
            mLoginPresenter.getSinaInfo((SocialLoginBuilder.SinaInfo) info);
        }
    }

    @Override
    public void onLoginCancel() {

    }

    @Override
    public void onLoginFailure(String message) {
        showErrorToast(message);
    }

    /**
     * Re-showing the current tab refreshes it and reruns the guides for the logged-in state. The
     * result is saved before the bind-phone check so the check can use the new session.
     */
    @Override
    public void qqLoginSuccess(LoginResult result) {
        switchFragment(mPosition);
        CacheHelper.setLoginType("LOGIN_QQ");
        AccountInfoManager.getInstance().saveLoginResult(result);
        mCheckBindPhonePresenter.checkIsBindPhone();
        EventManager.postSticky(new Event("USER_INFO_UPDATE_RESULT"));
        // Completes the design request that design() deferred because the user was not logged in.
        if (mShowDesign) {
            design(true);
        }
    }

    @Override
    public void qqLoginError(String message) {
        showErrorToast(message);
    }

    @Override
    public void sinaLoginSuccess(LoginResult result) {
        switchFragment(mPosition);
        AccountInfoManager.getInstance().saveLoginResult(result);
        mCheckBindPhonePresenter.checkIsBindPhone();
        CacheHelper.setLoginType("LOGIN_SINA");
        if (mShowDesign) {
            design(true);
        }
    }

    @Override
    public void sinaLoginError(String message) {
        showErrorToast(message);
    }

    /**
     * Unlike QQ and Sina, the bind-phone check runs only on the first WeChat login in this
     * activity instance. A later WeChat login relies on mBound already being true.
     */
    @Override
    public void wechatLoginSuccess(LoginResult result) {
        switchFragment(mPosition);
        AccountInfoManager.getInstance().saveLoginResult(result);
        CacheHelper.setLoginType("LOGIN_WECHAT");
        if (!mBound) {
            mBound = true;
            mCheckBindPhonePresenter.checkIsBindPhone();
        }
        if (mShowDesign) {
            design(true);
        }
    }

    @Override
    public void bindAccountSuccess(ThirdBindPhoneDto result) {
        showErrorToast("" + result.toString());
    }


    @Override
    public void bindAccountError(int code, String message) {
        showErrorToast("" + message);
    }

    /**
     * A bound mobile number confirms the login and refreshes user info. Without one the user is
     * sent to the third-party phone-binding screen. A null result does nothing.
     */
    @Override
    public void checkIsBindPhoneSuccess(ThirdBindPhoneDto result) {
        if (result != null) {
            if (!TextUtils.isEmpty(result.getAuthmobile())) {
                showSuccessToast(AppUtils.getString(R.string.login_success));
                AccountInfoManager.getInstance().updateUserInfo(false);
            } else {
                showErrorToast("您还没有绑定手机，请先绑定手机");
                ARouter.getInstance().build("/auth/ThridBindPhoneActivity").navigation();
            }
        }
    }

    @Override
    public void checkIsBindPhoneError(String message) {
        showErrorToast("" + message);
    }

    /**
     * Account logins skip the phone check and ask for the user's text tags (type 1). Those tags
     * decide between the success toast and the tag picker.
     */
    @Override
    public void loginSuccess(LoginResult data, String account, String pwd) {
        switchFragment(mPosition);
        CacheHelper.setLoginType("LOGIN_ACCOUNT");
        AccountInfoManager.getInstance().saveLoginResult(data);
        mTextTagPresenter.getTextTag(1);
        if (mShowDesign) {
            design(true);
        }
    }

    @Override
    public void loginError(String message) {
        showErrorToast(message);
    }

    /**
     * An empty or null tag list sends the user to the tag selection screen. The login itself has
     * already been saved either way.
     */
    @Override
    public void getTextTagSuccess(List<TextLabelDto.LabelBean> list, String tip, String defaultTip) {
        if (list != null && list.size() > 0) {
            showSuccessToast(AppUtils.getString(R.string.login_success));
            AccountInfoManager.getInstance().updateUserInfo(false);
        } else {
            ARouter.getInstance().build("/label/SelectTagActivity").navigation();
        }
    }

    /**
     * A failed tag lookup still counts as a successful login, so the user is not blocked by the
     * tag service.
     */
    @Override
    public void getTextTagError(String message) {
        showSuccessToast(AppUtils.getString(R.string.login_success));
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    public TextTagPresenter getTextTagPresenter() {
        return mTextTagPresenter;
    }

    public void setTextTagPresenter(TextTagPresenter textTagPresenter) {
        mTextTagPresenter = textTagPresenter;
    }

    public LoginPresenter getLoginPresenter() {
        return mLoginPresenter;
    }

    public void setLoginPresenter(LoginPresenter loginPresenter) {
        mLoginPresenter = loginPresenter;
    }

    /**
     * One dialog covers all the login routes. Social logins come back through onLoginSuccess on
     * this activity, account logins through loginSuccess, and forget-password through
     * onActivityResult. Visitor mode does nothing here.
     */
    public void showLoginDialog() {
        LoginDialog dialog = new LoginDialog();
        dialog.setOnLoginListener(new LoginDialog.OnLoginListener() {
            @Override
            public void onLogin(Platform platform) {
                SocialManager.getInstance().login(mActivity, platform, MainActivity.this);
            }

            @Override
            public void onLogin(String account, String pwd) {
                mLoginPresenter.login(account, pwd);
            }

            @Override
            public void onForgetPassword() {
                ModifyPasswordActivity.startActivity(mActivity, REQUEST_CODE_FORGET_PASSWORD);
            }

            @Override
            public void onVisitor() {

            }
        });
        dialog.show(getSupportFragmentManager(), "login");
    }

    @Override
    public void getColorSuccess(List<String> list) {

    }

    @Override
    public void getColorError(String message) {

    }

    /**
     * The loading indicator is dismissed first, whatever happens next. A pending task takes
     * priority over classify selection. With a null or empty list no dialog opens, mTask is still
     * cleared, and mBuilding keeps its value.
     */
    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> list) {
        dismissLoading();
        if (list != null && list.size() > 0) {
            if (mTask != null) {
                showTaskDetailDialog(list, mTask);
            } else {
                List<DesignClassifyDto> classifies = new ArrayList<>();
                // In building mode only the sub-entries of the first classification whose name
                // contains the literal 房屋 are offered. If none matches, the dialog opens with an
                // empty list.
                if (mBuilding) {
                    for (DesignClassifyDto classify : list) {
                        if (classify.getName().contains("房屋")) {
                            classifies.addAll(classify.getSub());
                            break;
                        }
                    }
                } else {
                    classifies.addAll(list);
                }
                showClassifyDialog(classifies, mBuilding);
                mBuilding = false;
            }
        }
        mTask = null;
    }

    @Override
    public void getDesignClassifyError(String message) {
        dismissLoading();
        mTask = null;
        showErrorToast(message);
    }

    /**
     * In building mode a pick opens the design screen directly. Otherwise a classification with
     * two or more subs opens a second dialog, exactly one sub opens that sub, and a null or empty
     * sub list does nothing.
     */
    private void showClassifyDialog(List<DesignClassifyDto> classifies, boolean building) {
        SelectClassifyDialog dialog = new SelectClassifyDialog();
        dialog.setClassifies(classifies);
        dialog.setOnSelectClassifyListener(new SelectClassifyDialog.OnSelectClassifyListener() {
            @Override
            public void onSelect(DesignClassifyDto classify) {
                if (building) {
                    FixedDesignActivity.start(mContext, classify);
                } else {
                    if (classify.getSub() == null || classify.getSub().size() <= 1) {
                        if (classify.getSub() != null && !classify.getSub().isEmpty()) {
                            FixedDesignActivity.start(mContext, classify.getSub().get(0));
                        }
                    } else {
                        SelectClassifyDialog dialog1 = new SelectClassifyDialog();
                        dialog1.setClassifies(classify.getSub());
                        dialog1.setOnSelectClassifyListener(new SelectClassifyDialog.OnSelectClassifyListener() {
                            @Override
                            public void onSelect(DesignClassifyDto classify) {
                                FixedDesignActivity.start(mContext, classify);
                            }
                        });
                        dialog1.show(getSupportFragmentManager(), "classify");
                    }
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "classify");
    }

    /**
     * Public entry for fragments to start the plain classify flow. The result goes through
     * getDesignClassifySuccess using whatever mTask and mBuilding hold at that moment.
     */
    public void showClassifyDialog() {
        showLoading();
        mClassifyPresenter.getDesignClassify();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void onError(String message) {
        showErrorToast(message);
    }

    /**
     * The server version is checked first, and the dialog shows only when checkVersion returns
     * true. A force value of "1" makes the update mandatory.
     */
    @Override
    public void onUpgrade(CheckUpgradeDto data) {
        if (!AppUtils.checkVersion(data.getVersion())) {
            return;
        }
        UpdateDialog dialog = new UpdateDialog();
        dialog.setContent(data.getContent());
        dialog.setForce("1".equals(data.getForce()));
        dialog.setOnUpdateListener(new UpdateDialog.OnUpdateListener() {
            @Override
            public void onInstall() {
                // A return of 1 from gotoMarket opens the vivo download URL with an ACTION_VIEW
                // intent. Any other return downloads the APK inside the app and installs it from
                // the cache path. Download failure and progress are ignored.
                if (AppMarketUtils.gotoMarket(mContext) == 1) {
                    Uri uri = Uri.parse(data.getVivodownapk());//指定网址
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    com.pellebex.common.dialog.DownloadDialog dialog = new com.pellebex.common.dialog.DownloadDialog(mActivity);
                    dialog.setLoadUrl("", data.getDownapk(), "青蔓插画工坊.apk", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String path1, String path2, String path3, String path4, String cachePath) {
                            ApkUtils.installApk(mContext, new File(cachePath));
                        }

                        @Override
                        public void onDownloadFailed() {

                        }

                        @Override
                        public void onDownloading(long l, long l1) {

                        }
                    });
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Updates persistent counters before teardown. The evaluate count is what initView compares
     * with 3, and the push token is unregistered asynchronously with the result only logged.
     */
    @Override
    protected void onDestroy() {
        CacheHelper.setFirstInApp(false);
        CacheHelper.setBannerCount(CacheHelper.getBannerCount() + 1);
        CacheHelper.setEvaluateNumber(CacheHelper.getEvaluateNumber() + 1);
        JPushUPSManager.unRegisterToken(mContext, new UPSUnRegisterCallBack() {
            @Override
            public void onResult(TokenResult result) {
                LogUtil.e("TAG", result.toString());
            }
        });
        super.onDestroy();
    }

    @Override
    public boolean getSwipeBackEnable() {
        return false;
    }

    @Override
    public void saveDesignWorkSuccess() {

    }

    @Override
    public void saveDesignWorkError(String message) {

    }

    /**
     * Stores the task so that the classify result opens the task detail dialog instead of the
     * classify picker. A second call before the result arrives replaces the first task.
     */
    public void getClassifies(GameDataBean item) {
        showLoading();
        mTask = item;
        mClassifyPresenter.getDesignClassify();
    }

    /**
     * Both actions need the classification list fetched just before. Starting a task looks up the
     * task's classification by cid, and skipping costs the coins shown and finishes the task
     * through the presenter.
     */
    private void showTaskDetailDialog(List<DesignClassifyDto> data, GameDataBean task) {
        LogUtil.e("TAG", "显示任务");
        GameTaskDetailDialog detailDialog = new GameTaskDetailDialog();
        detailDialog.setTask(task);
        detailDialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean item) {
                // With no reference image the design screen opens at once. Otherwise the tips
                // dialog shows the image first, and its dismissal opens the screen, whichever way
                // it was closed.
                if (TextUtils.isEmpty(item.getReference_img())) {
                    FixedDesignActivity.start(mContext, getClassify(data, item.getMrcid()), item);
                } else {
                    TaskTipsDialog dialog = new TaskTipsDialog();
                    dialog.setUrl(item.getReference_img());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            FixedDesignActivity.start(mContext, getClassify(data, item.getMrcid()), item);
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(GameDataBean item) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + item.getSkip() + "金币", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        mFinishDesignTaskPresenter.finishTask(item.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {

                    }
                });
            }
        });
        detailDialog.show(getSupportFragmentManager());
    }

    /**
     * Depth-first search by cid. Each entry is checked before its own subs, so the first match in
     * list order wins. It returns null when nothing matches, and that null is passed on to
     * FixedDesignActivity.start.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> data, String mrcid) {
        for (DesignClassifyDto classify : data) {
            if (TextUtils.equals(mrcid, classify.getCid())) {
                return classify;
            }
            if (classify.getSub() != null) {
                DesignClassifyDto result = getClassify(classify.getSub(), mrcid);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public void getCurrentTaskPage(String result) {

    }

    /**
     * Opens the first task whose failure flag is false. Failed tasks are skipped, and an empty
     * list does nothing.
     */
    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> list, PageDto pageDto) {
        if (list != null && list.size() > 0) {
            for (EntrustGameDataBean bean : list) {
                if (bean.getFailure()) {
                    continue;
                }
                getClassifies(bean);
                break;
            }
        }
    }

    @Override
    public void getGameTaskListError2(String message) {

    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> list, PageDto pageDto) {

    }

    @Override
    public void getGameTaskError(String message) {

    }

    /**
     * Success and error both refresh user and VIP info, since a skip attempt may have changed the
     * coin balance.
     */
    @Override
    public void finishSuccess(GameTaskResultDto dto) {
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
    }

    @Override
    public void finishError(String message) {
        showErrorToast(message);
        AccountInfoManager.getInstance().updateUserInfo(false);
        AccountInfoManager.getInstance().getUserVipInfo();
    }

    @Override
    public void getFontFamilySuccess(List<FontFamilyDto> list) {
    }

    @Override
    public void getFontFamilyError(String message) {

    }

    /**
     * A reward being available shows the animated gift icon. gainRewardSuccess and the gift
     * dialog's success listener clear the image again.
     */
    @Override
    public void getRewardSuccess(RewardDto rewardDto) {
        Glide.with(mContext).asGif().load(R.drawable.ic_gift).into(mBinding.ivGift);
        mBinding.ivGift.setVisibility(View.VISIBLE);
    }

    @Override
    public void getRewardError(String message) {
        showErrorToast(message);
    }

    @Override
    public void gainRewardSuccess() {
        Glide.with(mContext).clear(mBinding.ivGift);
        showSuccessToast("领取成功");
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void gainRewardError(String message) {
        showErrorToast(message);
    }

    /**
     * The level reward list is wrapped in a SHOW_MATTER_DIALOG event and handed to doAction. The
     * message argument is not used.
     */
    @Override
    public void reward(List<LevelRewardDto.MatterBean> rewardList, String message) {
        doAction(new Event("SHOW_MATTER_DIALOG", rewardList));
    }
}
