/*
 * Shows a user's bookcase page for the id passed in the "uid" intent extra. init reads the id,
 * initData requests the bookcase config, and getBookcaseConfigSuccess fills the header and decides
 * whether the content tabs may be built. An apply value of 0 builds the tabs at once. A value of 1
 * first runs a friend check, whose callback builds them on "1". Any other value shows the tvYinsi
 * notice. Liking the bookcase goes through the config presenter, and its success callback reloads
 * the config so the like count refreshes.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityShujiaBinding;
import com.pellebex.account.model.dto.ShujiaInfoDto;
import com.pellebex.account.mvp.contract.BookcaseConfigContract;
import com.pellebex.account.mvp.contract.CheckFriendContract;
import com.pellebex.account.mvp.presenter.BookcaseConfigPresenter;
import com.pellebex.account.mvp.presenter.CheckFriendPresenter;
import com.pellebex.account.ui.fragment.DianZanFragment;
import com.pellebex.account.ui.fragment.TieZiCollectionFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.List;
import java.util.Map;

/**
 * 书架桌面
 */
@Route(path = "/account/ShuJiaActivity")
public class ShujiaActivity extends BaseMvpActivity<ActivityShujiaBinding> implements BookcaseConfigContract.BookcaseConfigView, CheckFriendContract.CheckFriendView {
    /**
     * Read from the "uid" extra in init and passed unchanged to every presenter call, the rank
     * page and both tab fragments; it is null if the extra was missing.
     */
    private String mUid;
    private BookcaseConfigPresenter mBookcaseConfigPresenter;
    private CheckFriendPresenter mCheckFriendPresenter;
    /**
     * Set by initTabs on its first run. The config is reloaded after each like and can pass the
     * check again, and this flag stops a second set of tabs from being added.
     */
    private boolean mTabsAdded;

    public static void startActivity(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, ShujiaActivity.class);
            // The key must match what init reads. Callers using the route path must also supply
            // "uid", as UserInfoMainActivity does through ARouter.
            intent.putExtra("uid", uid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityShujiaBinding> getBindingClass() {
        return ActivityShujiaBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shujia;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mBookcaseConfigPresenter = new BookcaseConfigPresenter(this);
        presenters.add(mBookcaseConfigPresenter);
        mCheckFriendPresenter = new CheckFriendPresenter(this);
        presenters.add(mCheckFriendPresenter);
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.btnShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The share icon URL is built from the logged-in account's uid rather than mUid,
                // so it refers to the viewer and not the bookcase owner.
                String uId = AccountInfoManager.getInstance().getCurrentAccountUId();
                ShareDialog shareDialog = new ShareDialog()
                        .setShareTitle("我分享了这些好书给你，快打开看看吧")
                        .setShareContent("")
                        .setShareIconUrl("http://www.shelf-share.example/share.php?uid=" + uId + "&u=" + uId);

                shareDialog.show(getSupportFragmentManager());
            }
        });

        mBinding.tvLikeShujia.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The loading indicator stays up until likeBookcaseSuccess or likeBookcaseError
                // dismisses it.
                showLoading();
                mBookcaseConfigPresenter.likeBookcase(mUid);
            }
        });
        mBinding.tvBelike.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {

            }
        });

        mBinding.tvRank.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ShuJiaRankActivity.startActivity(mContext, mUid, 0);
            }
        });

    }

    private void checkFriend() {
        mCheckFriendPresenter.checkFriend(mUid);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void loadData() {
        Map map = new ArrayMap();
        map.put("uid", mUid);
        // The result arrives asynchronously in getBookcaseConfigSuccess or getBookcaseConfigError.
        mBookcaseConfigPresenter.getBookcaseConfig(mUid);
    }

    public void initTabs() {
        // The tabs are built only once the privacy check passes: apply == 0, or a friend check
        // returning "1". They are added to the tab layout and pager only once.
        if (mTabsAdded) {
            return;
        }
        mTabsAdded = true;
        // The same bundle, holding mUid under both "uid" and "USER_ID", is handed to both tab
        // fragments.
        TabsAdapter tabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        Bundle bundle = new Bundle();
        bundle.putString("uid", mUid);
        bundle.putString("USER_ID", mUid);
        tabsAdapter.addTab("收藏", TieZiCollectionFragment.class, bundle);
        tabsAdapter.addTab("我的点赞", DianZanFragment.class, bundle);
    }

    @Override
    public void getBookcaseConfigSuccess(ShujiaInfoDto bookcaseConfigDto) {
        // A null config leaves the header, notice and tabs exactly as they were.
        if (bookcaseConfigDto != null) {
            // The icon is a path relative to HttpConfig.BASE_URL, joined with a slash. For
            // example, icon "a.png" loads BASE_URL + "/a.png", round and center-cropped.
            ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + bookcaseConfigDto.getIcon(), mBinding.ivHead
                    , 300, new CenterCrop());
            mBinding.tvNickName.setText(bookcaseConfigDto.getUsername());
            mBinding.tvBelike.setText(String.format("被喜欢 %s", bookcaseConfigDto.getLike()));
            if (bookcaseConfigDto.getApply() == 0) {
                mBinding.tvYinsi.setVisibility(View.GONE);
                initTabs();
            } else if (bookcaseConfigDto.getApply() == 1) {
                // The tabs are deferred here. checkFriendSuccess decides later whether to build
                // them or show the notice.
                checkFriend();
            } else {
                mBinding.tvYinsi.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBookcaseConfigError(String message) {

    }

    @Override
    public void likeBookcaseSuccess() {
        dismissLoading();
        showSuccessToast("喜欢成功");
        // Reloading runs the whole config path again, so tvBelike gets the new like count.
        // mTabsAdded prevents the tabs from being duplicated.
        loadData();
    }

    @Override
    public void likeBookcaseError(String message) {
        dismissLoading();
        showErrorToast(message);
    }

    @Override
    public void checkFriendSuccess(String result) {
        // A null result changes nothing. Any string other than "1" shows the notice instead of
        // building the tabs.
        if (result != null) {
            if (result.equals("1")) {
                mBinding.tvYinsi.setVisibility(View.GONE);
                initTabs();
            } else {
                mBinding.tvYinsi.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void checkFriendError(String message) {

    }
}
