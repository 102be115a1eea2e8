/*
 * Shows the signed-in account's profile: a header filled from UserInfoPresenter, and a ViewPager2
 * with tabs for own works, collected posts and favourites. The user id is read from
 * AccountInfoManager at init, and again on login or profile-update events, each of which also
 * refetches the info. The info is fetched again in onResume when logged in, and after a successful
 * follow. Header buttons send a follow request through FollowPresenter or open a chat route for
 * the same id.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.adapter.bean.TabPager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.account.ui.fragment.TieZiCollectionFragment;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.UserInfoContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.UserInfoPresenter;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentDesignUserHomeBinding;

import java.util.ArrayList;
import java.util.List;

public class DesignUserHomeFragment extends BaseMvpFragment<FragmentDesignUserHomeBinding> implements UserInfoContract.UserInfoView, FollowContract.FollowView {

    /**
     * Last fetched profile, which may be null; the chat button falls back to an empty name then.
     */
    private UserInfo mUserInfo;
    private UserInfoPresenter mUserInfoPresenter;
    private String mUserId;
    private FollowPresenter mFollowPresenter;
    private List<TabPager> mPages = new ArrayList<>();
    private TabLayoutMediator mMediator;

    public static Fragment newInstance() {
        return new DesignUserHomeFragment();
    }

    @Override
    protected Class<FragmentDesignUserHomeBinding> getBindingClass() {
        return FragmentDesignUserHomeBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mUserId = AccountInfoManager.getInstance().getCurrentAccountUId();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Both presenters are created here and registered with the base class through the list.
        presenters.add(mUserInfoPresenter = new UserInfoPresenter(this));
        presenters.add(mFollowPresenter = new FollowPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design_user_home;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected View getStatusBarOffsetView() {
        // ivHi is pushed below the status bar for the immersive layout.
        return mBinding.ivHi;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows mUserId; when it succeeds, followSuccess refetches the info, which
                // redraws this icon from isFollow.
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
            public void onClick(View view) {
                // Opens the chat route for mUserId; MESSAGE_TYPE is fixed at 1.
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
        // Tab order is fixed: own works (FROM_MY), post collection, then favourites
        // (FROM_COLLECTION).
        // Titles come from mPages by position.
        mPages.add(new TabPager("我的",MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_MY)));
        // The collection fragment gets the user id under USER_ID in its arguments instead of
        // through a factory.
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID",mUserId);
        final TieZiCollectionFragment tieZiCollectionFragment = new TieZiCollectionFragment();
        tieZiCollectionFragment.setArguments(bundle);
        mPages.add(new TabPager("好贴",tieZiCollectionFragment));
        mPages.add(new TabPager("收藏", MyDesignWorkFragment.newInstance(mUserId, MyDesignWorkFragment.FROM_COLLECTION)));
        // PagerAdapter2 is built on this fragment, so the pages are children of this fragment.
        final PagerAdapter2 adapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(adapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Titles are looked up by position, so mPages must match the adapter's list in the
                // same order.
                tab.setText(mPages.get(position).getTitle());
            }
        });
        adapter.setTabPagers(mPages);
        // attach builds the tabs from the adapter; onDestroy detaches it again.
        mMediator.attach();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "UPDATE_USER_INFO":
            case "LOGIN_SUCCESS":  //登录成功
            case "USER_INFO_UPDATE_RESULT":
                // The id is refreshed before fetching, so the follow and chat buttons use the new
                // account afterwards.
                mUserId = AccountInfoManager.getInstance().getCurrentAccountUId();
                mUserInfoPresenter.getUserInfo(AccountInfoManager.getInstance().getCurrentAccountUId());
                break;
            case "UPDATE_DYNAMIC_COUNT":
                // The event data is shown via toString, so a null payload fails here.
                mBinding.layoutDynamic.tvValue.setText(event.getData().toString());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while logged in, keeping the header current after returning
        // from other screens.
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            mUserInfoPresenter.getUserInfo(AccountInfoManager.getInstance().getCurrentAccountUId());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers the case where initView never ran.
        if (mMediator != null) {
            mMediator.detach();
        }
    }

    @Override
    public void getUserInfoSuccess(final UserInfo userInfo) {
        mUserInfo = userInfo;
        // A null result still clears mUserInfo but leaves the header as it was.
        if (userInfo != null) {
            ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar,  100, new CenterCrop(), R.mipmap.ic_launcher);
            mBinding.tvUserName.setText(userInfo.getUsername());
            mBinding.layoutDynamic.tvTitle.setText("动态");
            mBinding.layoutDig.tvTitle.setText("获赞");
            mBinding.layoutDig.tvValue.setText(userInfo.getDig());
            // An empty signature falls back to a fixed placeholder text.
            mBinding.tvTips.setText(TextUtils.isEmpty(userInfo.getHonor()) ? "该用户很懒，没有留下个性签名" : userInfo.getHonor());
            // The VIP badge is shown only when isvip is exactly "1".
            mBinding.ivVip.setVisibility("1".equals(userInfo.getIsvip()) ? View.VISIBLE : View.GONE);
            mBinding.ivAdd.setImageResource(userInfo.isFollow() ? R.drawable.ic_mine_reduce : R.drawable.ph_follow);
        }
    }

    @Override
    public void getUserInfoError(String message) {
        showErrorToast(message);
    }

    @Override
    public void followSuccess(IFollow iFollow) {
        showSuccessToast("关注成功");
        // Refetches so that the follow icon reflects the new follow state.
        mUserInfoPresenter.getUserInfo(mUserId);
    }

    @Override
    public void followError(String message) {
        showErrorToast(message);
    }

    @Override
    public void unFollowSuccess(IFollow iFollow) {
        // Only a toast; no refetch is started here.
        showSuccessToast("取消关注成功");
    }

    @Override
    public void unFollowError(String message) {
        showErrorToast(message);
    }
}
