/*
 * Runs the bottom-tab shell. Four fragments share one container: works, messages, home and a blank
 * placeholder for the mine tab. switchFragment hides and shows them by index, and changeViewState
 * highlights the matching tab button. init restores or creates the fragments, adds them all, opens
 * the home tab and starts an upgrade check. The mine tab opens MineDialog instead of real content,
 * and closing the dialog returns to the last content tab stored in mPosition. The activity also
 * steps a tap-through home guide, forwards activity results to the share manager, saves a design
 * work on a SAVE_PICTURE_SUCCESS event and opens the sign dialog from the sign presenter's result.
 */
package com.pellebex.appqmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.databinding.ActivityMainBinding;
import com.pellebex.appqmworkshop.mvp.contract.SaveDesignWorkContract;
import com.pellebex.appqmworkshop.mvp.presenter.SaveDesignWorkPresenter;
import com.pellebex.designlevel.ui.dialog.MineDialog;
import com.pellebex.designlevel.ui.fragment.DesignWorkFragment;
import com.pellebex.appqmworkshop.ui.fragment.HomeFragment;
import com.cybetix.moduleutils.utils.CodeUtils;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.mvp.contract.SignInfoContract;
import com.pellebex.designworks.mvp.presenter.SignInfoPresenter;
import com.pellebex.designworks.ui.dialog.SignDialog;
import com.pellebex.moduleauth.dialog.LoginDialog;
import com.pellebex.mudulemessage.ui.fragment.MessageFragment;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
@Route(path = "/workshop/MainActivity")
public class MainActivity extends BaseMvpActivity<ActivityMainBinding>
        implements SignInfoContract.SignInfoView, SaveDesignWorkContract.SaveDesignWorkView {
    /**
     * The index order is 0 works, 1 messages, 2 home and 3 placeholder. changeViewState and the
     * tab click handlers use the same indices, so reordering this list changes which fragment each
     * tab shows.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private SignInfoPresenter mSignPresenter;
    private SaveDesignWorkPresenter mSaveDesignWorkPresenter;
    /**
     * The last selected content tab, starting at 2 (home). switchFragment never stores 3, so this
     * always names a real tab to return to from the mine dialog.
     */
    private int mPosition = 2;
    /**
     * The current guide step. Each tap on the guide image calls showGuide with this value plus
     * one.
     */
    private int mGuidePosition;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Every result is passed on to the share manager, so share flows started from any tab receive
     * their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
    }

    /**
     * Builds a launcher-icon bitmap and passes it with userId to CodeUtils.createImage for a 109dp
     * square image. If that image is not null, it is drawn at the origin of a screen-sized
     * ARGB_8888 canvas.
     */
    private void createQrCode(String userId) {
        Bitmap bitmap;
        // On SDK levels above 21 the icon is rasterised by drawing it onto a canvas at its
        // intrinsic size, which works for any Drawable type. On older levels the resource is
        // decoded straight into a bitmap.
        if (Build.VERSION.SDK_INT > 21) {
            //获取应用图标
            Drawable drawable = getDrawable(R.mipmap.ic_launcher);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }

        Bitmap qrCode2 = CodeUtils.createImage(userId,
                UiUtils.dip2px(109), UiUtils.dip2px(109), bitmap);
        if (qrCode2 != null) {
            Bitmap bgBitmap = Bitmap.createBitmap(UiUtils.getScreenWidth(), UiUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bgBitmap);
            canvas.drawBitmap(qrCode2, 0, 0, null);

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setTextSize(16f);
            canvas.drawText("青蔓插画工坊", 0, 0, paint);
            canvas.drawText("青蔓插画工坊", 0, 0, paint);
        }
    }

    /**
     * Step 1 shows the guide image, and steps 2 and 3 swap its picture. Any other value hides the
     * image and clears the cached flag, so initView will not start the guide again. Taps move the
     * guide 1 → 2 → 3 → 4, and step 4 ends it.
     */
    private void showGuide(int position) {
        mGuidePosition = position;
        switch (position) {
            case 1:
                mBinding.ivGuide.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_17);
                break;
            case 3:
                mBinding.ivGuide.setImageResource(R.drawable.ic_guide_18);
                break;
            default:
                mBinding.ivGuide.setVisibility(View.GONE);
                CacheHelper.setHomeGuide(false);
                break;
        }
    }

    @Override
    protected Class<ActivityMainBinding> getBindingClass() {
        return ActivityMainBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: the fragments must be resolved and added before switchFragment hides
        // and shows them by index.
        super.init(savedInstanceState);

        initFragment(savedInstanceState);
        addFragment();

        switchFragment(mPosition);

        // Enables Bugly Beta's upgrade notification and then runs an upgrade check with both flags
        // false.
        Beta.enableNotification = true;
        Beta.checkUpgrade(false, false);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSignPresenter = new SignInfoPresenter(this));
        presenters.add(mSaveDesignWorkPresenter = new SaveDesignWorkPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        // The guide starts only while the cached flag is true, and the default branch of showGuide
        // clears that flag.
        if (CacheHelper.getHomeGuide()) {
            showGuide(1);
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);

        if ("SAVE_PICTURE_SUCCESS".equals(event.getKey())) {
            // The event payload must be a String for this cast to succeed. It is passed on
            // together with an empty list.
            mSaveDesignWorkPresenter.saveDesignWork((String) event.getData(), new ArrayList<>());
        }
    }

    /**
     * Each fragment is stored under its simple class name, the same keys initFragment reads,
     * before super saves the rest of the state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        for (Fragment fragment : mFragments) {
            fragmentManager.putFragment(outState, fragment.getClass().getSimpleName(), fragment);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Restores each of the four fragments from the saved bundle by class-name key, or creates a
     * new one when the key is absent. After recreation this reuses the fragments the manager
     * brought back instead of building fresh copies.
     */
    private void initFragment(Bundle savedInstanceState) {
        mFragments.clear();

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // An empty bundle makes every getFragment lookup return null, so a first launch
            // creates all four fragments.
            savedInstanceState = new Bundle();
        }
        Fragment workFragment = fragmentManager.getFragment(savedInstanceState, DesignWorkFragment.class.getSimpleName());
        if (workFragment == null) {
            workFragment = DesignWorkFragment.newInstance();
        }
        mFragments.add(workFragment);

        Fragment messageFragment = fragmentManager.getFragment(savedInstanceState, MessageFragment.class.getSimpleName());
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        mFragments.add(messageFragment);

        Fragment homeFragment = fragmentManager.getFragment(savedInstanceState, HomeFragment.class.getSimpleName());
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        mFragments.add(homeFragment);

        // The placeholder is looked up under Fragment's own simple name, which is the key
        // onSaveInstanceState writes for a plain Fragment.
        Fragment mineFragment = fragmentManager.getFragment(savedInstanceState, Fragment.class.getSimpleName());
        if (mineFragment == null) {
            mineFragment = new Fragment();
        }
        mFragments.add(mineFragment);
    }

    /**
     * Adds only the fragments the manager does not already hold, so restored ones are not added
     * twice.
     */
    private void addFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment mFragment : mFragments) {
            if (!mFragment.isAdded()) {
                transaction.add(R.id.flContainer, mFragment);
            }
        }
        // commitNow applies the adds synchronously, so the isAdded checks in switchFragment see
        // them at once.
        transaction.commitNow();
    }

    /**
     * Position 3 highlights the mine tab and shows the placeholder but leaves mPosition alone. For
     * example, if messages (1) is open and the user taps mine, mPosition stays 1, and closing the
     * dialog calls switchFragment(1).
     */
    public void switchFragment(int position) {
        if (position != 3) {
            mPosition = position;
        }
        changeViewState(position);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every other fragment. The target is shown and capped at RESUMED if it is added,
        // and otherwise it is added and capped at STARTED.
        for (int i = 0; i < mFragments.size(); i++) {
            if (i != position) {
                transaction.hide(mFragments.get(i));
            } else {
                if (mFragments.get(position).isAdded()) {
                    transaction.show(mFragments.get(position));

                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.RESUMED);
                } else {
                    transaction.add(R.id.flContainer, mFragments.get(position));
                    transaction.setMaxLifecycle(mFragments.get(position), Lifecycle.State.STARTED);
                }
            }
        }
        // Runs synchronously, so the next switch sees this result. It tolerates state loss because
        // dialog callbacks may call it after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void changeViewState(int position) {
        // Exactly one button is selected for positions 0 to 3, and any other value deselects all
        // four.
        mBinding.flImages.setSelected(position == 0);
        mBinding.flMessage.setSelected(position == 1);
        mBinding.flHome.setSelected(position == 2);
        mBinding.flMine.setSelected(position == 3);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.ivGuide.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showGuide(mGuidePosition + 1);
            }
        });

        mBinding.flContainer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {

            }
        });

        mBinding.flImages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(0);
            }
        });

        mBinding.flMessage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(1);
            }
        });

        mBinding.flHome.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                switchFragment(2);
            }
        });

        mBinding.flMine.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Highlights the mine tab and requests a user-info refresh, then opens the dialog
                // on top of the placeholder.
                switchFragment(3);
                AccountInfoManager.getInstance().updateUserInfo(false);
                new MineDialog()
                        .setOnMineListener(new MineDialog.OnMineListener() {

                            @Override
                            public void onLogin() {
                                // Login and register first go back to the last content tab before
                                // leaving. Recharge does not, and the dismiss listener restores
                                // the tab when the dialog closes.
                                switchFragment(mPosition);
                                new LoginDialog().show(getSupportFragmentManager());
                            }

                            @Override
                            public void onSign() {
                                // The sign dialog itself opens only when getSignInfoSuccess
                                // delivers data.
                                mSignPresenter.getSignInfo();
                            }

                            @Override
                            public void onRegister() {
                                switchFragment(mPosition);
                                ARouter.getInstance().build("/auth/RegisterActivity").navigation();
                            }

                            @Override
                            public void onRecharge() {
                                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                switchFragment(mPosition);
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void saveDesignWorkSuccess() {

    }

    @Override
    public void saveDesignWorkError(String message) {

    }

    @Override
    public void getSignInfoSuccess(List<SignInfoDto> list) {
        // A null or empty list shows an error toast instead of opening an empty sign dialog.
        if (list == null || list.isEmpty()) {
            showErrorToast("签到数据为空，请联系客服");
        } else {
            SignDialog signDialog = new SignDialog();
            signDialog.setSignInfo(list);
            signDialog.show(getSupportFragmentManager());
        }
    }

    @Override
    public void getSignInfoError(String message) {
        showErrorToast(message);
    }

    @Override
    public void saveBitmapSuccess(File bitmap) {

    }

    @Override
    public void saveBitmapError(String message) {

    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
