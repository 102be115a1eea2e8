/*
 * Shows one author's profile for the user id passed in the launching intent. init reads the id
 * into mUserId, and initView and initData then use it. initData asks the user-info presenter for
 * the profile, and getUserInfoSuccess fills in the avatar, name, counts, signature and VIP badge.
 * Two MyDesignWorkFragment tabs, one for the user's works and one for collections, sit in a
 * ViewPager2 linked to the TabLayout. The button listeners send a follow request, open the mine or
 * login dialog, or route to the chat screen, and an UPDATE_DYNAMIC_COUNT event rewrites the
 * dynamic counter.
 */
package com.pellebex.appqmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.bean.TabPager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.event.Event;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.ActivityDesignUserHomeBinding;
import com.pellebex.designlevel.ui.dialog.MineDialog;
import com.pellebex.appqmworkshop.ui.fragment.MyDesignWorkFragment;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.UserInfoContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.UserInfoPresenter;
import com.pellebex.moduleauth.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品作者首页
 */
@Route(path = "/design/DesignUserHomeActivity")
public class DesignUserHomeActivity extends BaseMvpActivity<ActivityDesignUserHomeBinding>
        implements UserInfoContract.UserInfoView, FollowContract.FollowView {
    /**
     * Tab titles and fragments in display order. The mediator reads titles from this list by
     * position, so it needs one entry for each adapter page.
     */
    private List<TabPager> mPages = new ArrayList<>();
    private TabLayoutMediator mMediator;

    private UserInfoPresenter mUserInfoPresenter;
    private FollowPresenter mFollowPresenter;
    /**
     * Holds the last profile delivered to getUserInfoSuccess, and is null before then or if null
     * was delivered. The chat button falls back to an empty name while it is null.
     */
    private UserInfo mUserInfo;
    /**
     * The viewed user's id, read from the USER_ID extra in init. It is null if the intent lacks
     * that extra, and it is passed unchanged to the presenters, tabs and chat route.
     */
    private String mUserId;

    /**
     * Writes the USER_ID extra under the same key that init reads back.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, DesignUserHomeActivity.class);
        intent.putExtra("USER_ID", userId);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityDesignUserHomeBinding> getBindingClass() {
        return ActivityDesignUserHomeBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUserId = getIntent().getStringExtra("USER_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The assignments inside add keep field references, so listeners and initData call the
        // same presenter instances that the base class was given.
        presenters.add(mUserInfoPresenter = new UserInfoPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous IFollow reads mUserId when the presenter asks for it, so the
                // request targets the user whose page is open.
                mFollowPresenter.followUser(new IFollow() {
                    @Override
                    public String getUserId() {
                        return mUserId;
                    }
                });
            }
        });

        mBinding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user gets the mine dialog, and anyone else gets the login dialog
                // shown under the tag "login".
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    new MineDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).show(getSupportFragmentManager());
                } else {
                    new LoginDialog().show(getSupportFragmentManager(), "login");
                }
            }
        });

        mBinding.ivHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a chat with the viewed user. USER_NAME is an empty string if the profile
                // has not arrived yet.
                ARouter.getInstance().build("/message/ChatActivity")
                        .withString("USER_ID", mUserId)
                        .withString("USER_NAME", mUserInfo == null ? "" : mUserInfo.getUsername())
                        .withInt("MESSAGE_TYPE", 1)
                        .navigation();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // Both tabs use the same fragment class for the same user and differ only in the FROM_MY
        // or FROM_COLLECTION mode.
        mPages.add(new TabPager("我的", MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_MY)));
        mPages.add(new TabPager("收藏", MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_COLLECTION)));

        PagerAdapter2 pagerAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // The mediator is created before the pages reach the adapter, but attach runs only after
        // setTabPagers, so the list is filled when onConfigureTab indexes it.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });
        pagerAdapter.setTabPagers(mPages);

        mMediator.attach();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (event.getKey().equals("UPDATE_DYNAMIC_COUNT")) {
            // The cast to Object selects String.valueOf(Object), so the payload is shown through
            // its toString, and a null payload becomes the text "null".
            mBinding.layoutDynamic.tvValue.setText(String.valueOf((Object) event.getData()));
        }
    }

    @Override
    protected void initData() {
        super.initData();

        mUserInfoPresenter.getUserInfo(mUserId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check matters because mMediator is only assigned in initView.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    protected boolean immersionBarEnable() {
        return false;
    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo) {
        mUserInfo = userInfo;
        // A null profile leaves the views as the layout set them, but mUserInfo is still cleared.
        if (userInfo != null) {
            ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar, 100,
                    new CenterCrop(), R.mipmap.ic_launcher);

            mBinding.tvUserName.setText(userInfo.getUsername());
            mBinding.layoutDynamic.tvTitle.setText("动态");
            mBinding.layoutDig.tvTitle.setText("获赞");
            mBinding.layoutDig.tvValue.setText(userInfo.getDig());

            // A null or empty honor field shows a fixed placeholder signature instead.
            mBinding.tvTips.setText(TextUtils.isEmpty(userInfo.getHonor()) ? "该用户很懒，没有留下个性签名" : userInfo.getHonor());
            // The badge follows the viewed user's VIP status.
            mBinding.ivVip.setVisibility("1".equals(userInfo.getIsvip()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getUserInfoError(String message) {
        showErrorToast(message);
    }

    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
    }

    @Override
    public void followError(String message) {
        showErrorToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String message) {
        showErrorToast(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_design_user_home;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
