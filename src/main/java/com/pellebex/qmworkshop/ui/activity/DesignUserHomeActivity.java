/*
 * Shows a user's profile page. The id arrives as the "USER_ID" extra set by start and is read in
 * init. It then feeds the two work tabs, the profile request, the follow button and the chat
 * shortcut. UserInfoPresenter answers through getUserInfoSuccess and getUserInfoError, which fill
 * the header and keep the UserInfo for the chat button. FollowPresenter answers through the follow
 * callbacks, which only show toasts. A bus event keyed "UPDATE_DYNAMIC_COUNT" updates the dynamic
 * counter, and the tab mediator made in initView is detached in onDestroy.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.UserInfoContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.UserInfoPresenter;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityDesignUserHomeBinding;
import com.pellebex.qmworkshop.ui.fragment.MyDesignWorkFragment;

import java.util.ArrayList;
import java.util.List;

public class DesignUserHomeActivity extends BaseMvpActivity<ActivityDesignUserHomeBinding> implements UserInfoContract.UserInfoView, FollowContract.FollowView {
    private UserInfoPresenter mUserInfoPresenter;
    private FollowPresenter mFollowPresenter;
    /**
     * Id of the profile being shown. It is null if the activity was started without the "USER_ID"
     * extra.
     */
    private String mUserId;
    private TabLayoutMediator mMediator;
    private List<TabPager> mPages = new ArrayList<>();
    /**
     * Last result of getUserInfoSuccess. It stays null until that call arrives, so the chat button
     * has to cope with null.
     */
    private UserInfo mUserInfo;

    /**
     * Stores the id under the same "USER_ID" key that init reads back, so the two keys must stay
     * in step.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DesignUserHomeActivity.class);
        intent.putExtra("USER_ID", id);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityDesignUserHomeBinding> getBindingClass() {
        return ActivityDesignUserHomeBinding.class;
    }

    @Override
    protected boolean immersionBarEnable() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUserId = getIntent().getStringExtra("USER_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUserInfoPresenter = new UserInfoPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IFollow reads mUserId when the presenter asks for it, not when the button is
                // pressed.
                mFollowPresenter.followUser(new IFollow() {
                    @Override
                    public String getUserId() {
                        return mUserId;
                    }
                });
            }
        });
        mBinding.ivHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chat route with the shown user's id and a fixed message type of 1.
                // Before the profile has loaded, the name falls back to an empty string.
                ARouter.getInstance().build("/message/ChatActivity").withString("USER_ID", mUserId)
                        .withString("USER_NAME", mUserInfo == null ? "" : mUserInfo.getUsername())
                        .withInt("MESSAGE_TYPE", 1)
                        .navigation();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The two tabs are "我的" (mine) and "收藏" (collection). Each fragment gets the same user id
        // and differs only in its FROM_ flag.
        mPages.add(new TabPager("我的", MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_MY)));
        mPages.add(new TabPager("收藏", MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_COLLECTION)));
        PagerAdapter2 adapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(adapter);
        // onConfigureTab looks up titles in mPages by tab position, so the list must be filled
        // before attach runs.
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });
        adapter.setTabPagers(mPages);
        // attach must come after viewPager has its adapter, because TabLayoutMediator throws
        // otherwise. It then builds one tab per page.
        mMediator.attach();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only this key is handled. The data is shown through toString, so an Integer 12 becomes
        // "12".
        if (event.getKey().equals("UPDATE_DYNAMIC_COUNT")) {
            mBinding.layoutDynamic.tvValue.setText(event.getData().toString());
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
        // The null check covers a destroy that happens before initView created the mediator.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo info) {
        // The result is stored even when null. A null leaves the header as it was and sends an
        // empty name to chat.
        mUserInfo = info;
        if (info != null) {
            // The avatar is centre-cropped and rounded with radius 100.
            ImageLoader.loadRoundImage(mContext, info.getIcon(), mBinding.ivAvatar, 100, new CenterCrop(), R.mipmap.ic_launcher);
            mBinding.tvUserName.setText(info.getUsername());
            mBinding.layoutDynamic.tvTitle.setText("动态");
            mBinding.layoutDig.tvTitle.setText("获赞");
            mBinding.layoutDig.tvValue.setText(info.getDig());
            // An empty or null honor shows a fixed text saying the user left no signature.
            mBinding.tvTips.setText(TextUtils.isEmpty(info.getHonor()) ? "该用户很懒，没有留下个性签名" : info.getHonor());
            // Visibility follows the shown user's isvip flag.
            mBinding.ivVip.setVisibility("1".equals(info.getIsvip()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void getUserInfoError(String error) {
        showErrorToast(error);
    }

    /**
     * The follow callbacks only show toasts. Neither the follow button's look nor mUserInfo is
     * changed here.
     */
    @Override
    public void followSuccess(IFollow follow) {
        showSuccessToast("关注成功");
    }

    @Override
    public void followError(String error) {
        showErrorToast(error);
    }

    @Override
    public void unFollowSuccess(IFollow follow) {
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String error) {
        showErrorToast(error);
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
