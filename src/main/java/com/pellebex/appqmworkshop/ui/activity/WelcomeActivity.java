/*
 * Runs the launch screen, which has two modes chosen by the CacheHelper first-launch flag. On a
 * first launch it shows five guide pages in a ViewPager2 with a radio-group indicator, and the
 * last page reveals buttons to browse, log in or register. Otherwise a countdown runs, and either
 * its completion or the skip button opens the main screen. While the flag is set, openHome,
 * openLogin and openRegister each show a protocol dialog first. Agreeing clears the flag and calls
 * the same method again, which then navigates. The countdown is torn down in onDestroy.
 */
package com.pellebex.appqmworkshop.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.handler.CountDownHandler;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.bean.TabPager;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.databinding.ActivityWelcomeBinding;
import com.pellebex.designlevel.ui.fragment.GuideFragment;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.invitation.ui.activity.PostDetailActivity;
import com.pellebex.moduleauth.dialog.ProtocolDialog;
import com.pellebex.moduleauth.ui.activity.LoginActivity;
import com.pellebex.moduleauth.ui.activity.RegisterActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding> {

    /**
     * Created with the activity, and its callbacks reach into mBinding, so it must not outlive the
     * view. Each tick reports the remaining time in milliseconds, and integer division turns it
     * into whole seconds for the skip label: 2500 ms shows "跳过2s".
     */
    private CountDownHandler mCountDownHandler =  new CountDownHandler(new CountDownHandler.OnCountDownListener() {
        @Override
        public void onTimeUpdate(long millis) {
            QLog.e(millis + "秒");
            mBinding.skip.setText("跳过" + (millis / 1000) + "s");
        }

        @Override
        public void onComplete() {
            // Reaching the end of the countdown takes the same route as tapping skip.
            openHome();
        }
    });

    @Override
    protected Class<ActivityWelcomeBinding> getBindingClass() {
        return ActivityWelcomeBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        // Skip is hidden on a first launch because no countdown is started in that mode.
        mBinding.skip.setVisibility(CacheHelper.getFirstInApp() ? View.GONE : View.VISIBLE);
        // The five pages here must match the child count of rgIndicator, since onPageSelected
        // looks up the indicator child by page index.
        if(CacheHelper.getFirstInApp()) {
            PagerAdapter2 adapter = new PagerAdapter2(this);
            mBinding.viewPager.setAdapter(adapter);
            mBinding.rgIndicator.setVisibility(View.VISIBLE);

            List<TabPager> list = new ArrayList<>();
            list.add(new TabPager("", GuideFragment.getInstance(R.drawable.bg_guide_1)));
            list.add(new TabPager("", GuideFragment.getInstance(R.drawable.bg_guide_2)));
            list.add(new TabPager("", GuideFragment.getInstance(R.drawable.bg_guide_3)));
            list.add(new TabPager("", GuideFragment.getInstance(R.drawable.bg_guide_4)));
            list.add(new TabPager("", GuideFragment.getInstance(R.drawable.bg_guide_5)));

            adapter.setTabPagers(list);
        } else {
            // The countdown is only started when this is not the first launch, so onComplete can
            // only fire in that mode.
            mCountDownHandler.sendCountDownMessage(3);
        }
    }

    /**
     * With the flag set, this shows dialog type 1 and waits. Otherwise it starts MainActivity and
     * finishes, so this screen does not stay behind the main screen.
     */
    private void openHome() {
        // 进入主页
        if(CacheHelper.getFirstInApp()) {
            showProtocolDialog(1);
        } else {
            MainActivity.start(mContext);
            finish();
        }
    }

    private void openLogin() {
        // 进入登陆
        if(CacheHelper.getFirstInApp()) {
            showProtocolDialog(2);
        } else {
            LoginActivity.start(mContext);
            finish();
        }
    }

    private void openRegister() {
        // 进入注册
        if(CacheHelper.getFirstInApp()) {
            showProtocolDialog(3);
        } else {
            RegisterActivity.start(mContext);
            finish();
        }
    }

    /**
     * The type codes are 1 for home, 2 for login and 3 for register. The flag is cleared before
     * the open method is called again; without that, the method would just show the dialog once
     * more. Cancelling finishes the activity, and the dialog's link opens a post detail screen
     * with a fixed id.
     */
    private void showProtocolDialog(final int type) {
        ProtocolDialog dialog = new ProtocolDialog();
        dialog.setOnProtocolListener(new ProtocolDialog.OnProtocolListener() {
            @Override
            public void onAgree() {
                CacheHelper.setFirstInApp(false);
                if(type == 1) {
                    openHome();
                } else if(type == 2) {
                    openLogin();
                } else if(type == 3) {
                    openRegister();
                }
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onClick() {
                PostDetailActivity.startActivity(mContext, 526536, 0, "", "");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.skip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                openHome();
            }
        });

        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getChildAt(position) returns null if rgIndicator has fewer children than there
                // are pages, and the getId call would then throw.
                mBinding.rgIndicator.check(mBinding.rgIndicator.getChildAt(position).getId());
                // Position 4 is the last of the five guide pages. Only there are the browse, login
                // and register buttons shown.
                mBinding.layoutNotLogin.getRoot().setVisibility(position == 4 ? View.VISIBLE : View.GONE);
            }
        });

        mBinding.layoutNotLogin.guangguang.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                openHome();
            }
        });
        mBinding.layoutNotLogin.login.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                openLogin();
            }
        });

        mBinding.layoutNotLogin.register.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                openRegister();
            }
        });
    }

    /**
     * The empty body swallows the back key, so the user leaves this screen only through the dialog
     * or the navigation paths.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The handler is asked to drop its pending work, so a late onComplete does not open the
        // main screen from a destroyed activity.
        mCountDownHandler.removeAll();
    }
}
