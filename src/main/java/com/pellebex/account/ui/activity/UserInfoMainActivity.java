/*
 * Shows another user's profile for the id in the "USER_ID" extra. init reads the id, and initView
 * fixes the pager height and adds three tabs, each given that id. onPostCreate requests the user
 * info and the user's tags. getUserInfoSuccess fills the header and the signature line.
 * getPersonalLabelSuccess rebuilds the tag flex area and limits its height after layout. The
 * buttons follow the user, open the bookcase page through its route, or open a chat, and chat
 * requires both loaded user info and a logged-in account.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityUserInfoMainBinding;
import com.pellebex.account.model.dto.OthersBiaoQianDto;
import com.pellebex.account.mvp.contract.PersonalLabelContract;
import com.pellebex.account.mvp.presenter.PersonalLabelPresenter;
import com.pellebex.account.ui.fragment.OtherBookListFragment;
import com.pellebex.account.ui.fragment.PersonalDynamicFragment;
import com.pellebex.account.ui.fragment.UserAlbumFragment;
import com.pellebex.common.adapter.TabsAdapter;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.mvp.contract.FollowContract;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.contract.UserContract;
import com.pellebex.common.mvp.presenter.FollowPresenter;
import com.pellebex.common.mvp.presenter.UserPresenter;

import java.util.List;

/**
 * 他人资料
 */
@Route(path = "/account/UserInfoMainActivity")
public class UserInfoMainActivity extends BaseMvpActivity<ActivityUserInfoMainBinding>
        implements SendMessageContract.EmptySendMessageView, FollowContract.FollowView, UserContract.UserView, PersonalLabelContract.PersonalLabelView {

    /**
     * Binds the tab layout to the view pager and is created in initView.
     */
    private TabsAdapter mTabsAdapter;
    /**
     * Target user id, read from "USER_ID" in init and sent to every presenter request and every
     * tab.
     */
    private String mUid;

    /**
     * Last user info delivered by getUserInfoSuccess, possibly null. sendMsg refuses to open chat
     * while it is null.
     */
    private UserInfo mUserInfo;

    private FollowPresenter mFollowPresenter;
    private UserPresenter mUserPresenter;
    private PersonalLabelPresenter mPersonalLabelPresenter;

    public static void startActivity(Context context, String uid) {
        if (context != null) {
            Intent intent = new Intent(context, UserInfoMainActivity.class);
            // The key must match the one init reads.
            intent.putExtra("USER_ID", uid);
            context.startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info_main;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Both requests answer through callbacks: getUserInfoSuccess/getUserInfoError for the user
        // and getPersonalLabelSuccess/getPersonalLabelError for the tags.
        loadData();
        mPersonalLabelPresenter.getPersonalLabel(mUid);
    }

    @Override
    protected Class<ActivityUserInfoMainBinding> getBindingClass() {
        return ActivityUserInfoMainBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        initViewPager();
        Bundle bundle = new Bundle();
        // Only the book-list tab gets a hand-built bundle, with TYPE_MY_BOOK_LIST and the id. The
        // other two tabs build their arguments through their own createArguments helpers.
        bundle.putInt("EXTRA_TYPE", OtherBookListFragment.TYPE_MY_BOOK_LIST);
        bundle.putString("USER_ID", mUid);

        mTabsAdapter = new TabsAdapter(this, mBinding.tabLayout, mBinding.viewPager, null);
        mTabsAdapter.addTab("动态", PersonalDynamicFragment.class, PersonalDynamicFragment.createArguments(mUid));
        mTabsAdapter.addTab("书单", OtherBookListFragment.class, bundle);
        mTabsAdapter.addTab("专辑", UserAlbumFragment.class, UserAlbumFragment.createArguments(mUid));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mUid = getIntent().getStringExtra("USER_ID");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mFollowPresenter = new FollowPresenter(this);
        presenters.add(mFollowPresenter);
        mUserPresenter = new UserPresenter(this);
        presenters.add(mUserPresenter);
        mPersonalLabelPresenter = new PersonalLabelPresenter(this);
        presenters.add(mPersonalLabelPresenter);
    }

    @Override
    public void initListener() {
        mBinding.head.setBackOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });

        mBinding.btnAttention.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The anonymous IFollow supplies only the target id. On success, followSuccess
                // disables the button, and a later updateUserInfo call enables it again.
                mFollowPresenter.followUser(new IFollow() {
                    @Override
                    public String getUserId() {
                        return mUid;
                    }
                });
            }
        });

        mBinding.btnShujia.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The route and the "uid" key match ShujiaActivity's @Route path and the extra its
                // init reads.
                ARouter.getInstance().build("/account/ShuJiaActivity")
                        .withString("uid", mUid)
                        .navigation();
            }
        });

        mBinding.btnSend.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                sendMsg();
            }
        });


    }

    private void initViewPager() {
        // Gives the pager a fixed height equal to the screen height, with full width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getScreenHeight());
        mBinding.viewPager.setLayoutParams(params);
    }


    private void loadData() {
        showLoading();
        mUserPresenter.getUserInfo(mUid);
    }

    private View createNewFlexItemTextView(OthersBiaoQianDto.TagsBean itemObject) {
        // Each tag is inflated from item_biaoqian with no parent, so its layout params come from
        // the flex container when it is added. Tapping it opens TagPostActivity with the tag name
        // as "EXTRA_TAG".
        View view = View.inflate(this, R.layout.item_biaoqian, null);
        TextView textView = view.findViewById(R.id.tv_biaoqian);
        textView.setText(itemObject.getTagname());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/label/TagPostActivity")
                        .withString("EXTRA_TAG", itemObject.getTagname())
                        .navigation();

            }
        });

        return view;
    }

    private void sendMsg() {
        // The checks run in order, user info first and then login. Each failure shows a toast and
        // returns without navigating.
        if (mUserInfo == null) {
            showErrorToast("用户信息为空");
            return;
        }
        if (!AccountInfoManager.getInstance().checkUserIsLogin()) {
            showErrorToast("您还没有登录");
            return;
        }
        // The chat screen receives the loaded user's uid and name along with MESSAGE_TYPE 1.
        ARouter.getInstance().build("/message/ChatActivity")
                .withString("USER_ID", mUserInfo.getUid())
                .withString("USER_NAME", mUserInfo.getUsername())
                .withInt("MESSAGE_TYPE", 1)
                .navigation();
    }


    private void updateUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // In the null branch, the avatar, name, likes and fans are cleared, but tvAttention and
        // the header tip keep their old values. The follow button is re-enabled in both branches.
        if (mUserInfo != null) {
            ImageLoader.loadRoundImage(mContext, mUserInfo.getIcon(), mBinding.face, 300, new CenterCrop());
            mBinding.name.setText(mUserInfo.getUsername());
            mBinding.tvFavorite.setText(String.format("赞　%s", mUserInfo.getDig()));
            // Likes use %s, but follow and fans use %d, so getFollow and getFans must return an
            // integer type or String.format throws IllegalFormatConversionException.
            mBinding.tvAttention.setText(String.format("关注　%d", mUserInfo.getFollow()));
            mBinding.tvFans.setText(String.format("粉丝　%d", mUserInfo.getFans()));
            mBinding.btnAttention.setEnabled(true);
            mBinding.head.setTip(mUserInfo.getLevel());
        } else {
            ImageLoader.loadRoundImage(mContext, "", mBinding.face, 300, new CenterCrop());
            mBinding.name.setText("");
            mBinding.tvFavorite.setText("");
            mBinding.tvFans.setText("");
            mBinding.btnAttention.setEnabled(true);
        }
    }


    @Override
    public void followSuccess(IFollow u) {
        showSuccessToast(R.string.follow_success_tip);
        mBinding.btnAttention.setEnabled(false);
    }

    @Override
    public void followError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void unFollowSuccess(IFollow u) {
    }

    @Override
    public void unFollowError(String msg) {
    }

    @Override
    public void getUserInfoSuccess(boolean hasGender, UserInfo userInfo) {
        updateUserInfo(userInfo);
        // A null user or an empty honor string falls back to the placeholder "暂无个性签名".
        if (userInfo == null || TextUtils.isEmpty(userInfo.getHonor())) {
            mBinding.tvSign.setText("暂无个性签名");
        } else {
            mBinding.tvSign.setText(userInfo.getHonor());
        }
    }

    @Override
    public void getUserInfoError(String msg) {
    }

    @Override
    public void getUserVipInfoSuccess(MyVipInfoDto vipInfoDto) {

    }

    @Override
    public void getPersonalLabelSuccess(OthersBiaoQianDto personalLabelDto) {
        // If the DTO is null, its tag list is null, or the list is empty, the tag area is hidden
        // instead.
        if (personalLabelDto != null && personalLabelDto.getTags() != null && personalLabelDto.getTags().size() != 0) {
            mBinding.fblContent.setVisibility(View.VISIBLE);
            // Clears the tags from any earlier response before adding the new ones.
            mBinding.fblContent.removeAllViews();
            for (int i = 0; i < personalLabelDto.getTags().size(); i++) {
                final OthersBiaoQianDto.TagsBean itemObject = personalLabelDto.getTags().get(i);
                mBinding.fblContent.addView(createNewFlexItemTextView(itemObject));
            }
            // Cap the tag area height once it has been laid out
            mBinding.fblContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first layout pass, so the check runs once
                    // per response. For example, a measured height of 500 is replaced by fixed
                    // params 360 high with MATCH_PARENT width, while a height of 200 is left
                    // alone.
                    mBinding.fblContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    QLog.e("afsdfa", mBinding.fblContent.getHeight());
                    if (mBinding.fblContent.getHeight() > 360) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 360);
                        mBinding.fblContent.setLayoutParams(params);
                    }
                }
            });
        } else {
            mBinding.fblContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPersonalLabelError(String errorMsg) {

    }

}
