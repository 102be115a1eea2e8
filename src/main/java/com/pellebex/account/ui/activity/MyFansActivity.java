/*
 * Shows the current user's fans in a list with pull-to-refresh and load-more, and can send a share
 * message to the fans the user picks. Selection mode is turned on in initView only when the
 * starting intent carries both a title and a share URL. initView relies on init having already
 * read those extras into fields. In selection mode a row tap toggles that fan's flag, and the
 * right-hand text sends the message to every flagged fan. In normal mode a row tap opens that
 * user's home page. Pages come from FansPresenter.getMyFans, and getMyFansSuccess stores the
 * returned PageDto, which onLoadMore uses to pick the next page.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityMyFansBinding;
import com.pellebex.account.mvp.contract.FansContract;
import com.pellebex.account.mvp.presenter.FansPresenter;
import com.pellebex.account.ui.adapter.FansAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.mvp.contract.SendMessageContract;
import com.pellebex.common.mvp.presenter.SendMessagePresenter;
import com.pellebex.common.utils.CheckUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/account/MyFansActivity")
public class MyFansActivity extends BaseMvpActivity<ActivityMyFansBinding> implements SendMessageContract.SendMessageView, FansContract.FansView {
    private FansAdapter mAdapter;
    private SendMessagePresenter mSendMessagePresenter;
    private FansPresenter mFansPresenter;
    /**
     * Last page descriptor from getMyFansSuccess. It stays null until the first page arrives, and
     * while it is null onLoadMore requests page 1.
     */
    private PageDto mPage;
    /**
     * When true, row taps toggle selection and the right text sends shares. Only initView sets it
     * to true.
     */
    private boolean mSelect = false;
    /**
     * Share extras: mTitle and mShareUrl go into the message text, and mAid is wrapped in the
     * trailing marker.
     */
    private String mTitle, mShareUrl, mAid;

    public static void startActivity(Context context) {
        if (null != context) {
            context.startActivity(new Intent(context, MyFansActivity.class));
        }
    }

    /**
     * Passing a non-empty titleTag and urlTag opens the list in selection mode. The extra keys
     * here must match the ones init reads.
     */
    public static void startActivity(Context context, String titleTag, String urlTag, String urlAid) {
        if (null != context) {
            Intent intent = new Intent(context, MyFansActivity.class);
            intent.putExtra("EXTRA_TITLE", titleTag);
            intent.putExtra("EXTRA_URL", urlTag);
            intent.putExtra("EXTRA_AID", urlAid);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityMyFansBinding> getBindingClass() {
        return ActivityMyFansBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle = getIntent().getStringExtra("EXTRA_TITLE");
        mShareUrl = getIntent().getStringExtra("EXTRA_URL");
        mAid = getIntent().getStringExtra("EXTRA_AID");
    }

    @Override
    protected void initView() {
        super.initView();
        setRightTextColor(AppUtils.getColor(R.color.colorFB7299));
        setTitleText("我的粉丝");
        mAdapter = new FansAdapter(this, this);
        // Gives the adapter the default false mode first, so it has a mode even when no share
        // extras were passed.
        mAdapter.setSelect(mSelect);
        // Both title and URL are required. If either is empty, the screen stays a plain fan list
        // with no right-hand text.
        if (!TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(mShareUrl)) {
            setRightText("完成");
            mSelect = true;
            mAdapter.setSelect(mSelect);
        }
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setFollowUserListener(new FollowUserListener<IFollow>() {
            @Override
            public void onFollow(IFollow user) {

            }

            @Override
            public void onUnFollow(IFollow user) {

            }

            @Override
            public void onUserAvatarClicked(IFollow user) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", user.getUserId())
                        .navigation();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
            @Override
            public void onItemClicked(List<UserInfo> items, int position) {
                // Flips the item's flag in place and redraws only that row. onRightTextClicked
                // later reads these flags back from the adapter's items.
                if (mSelect) {
                    items.get(position).setSelect(!items.get(position).isSelect());
                    mAdapter.notifyItemChanged(position);
                } else {
                    ARouter.getInstance().build("/design/DesignUserHomeActivity").withString("USER_ID", items.get(position).getUid()).navigation();
                }
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // CheckUtils decides from mPage whether more pages exist. Otherwise the request is
                // the current page plus one, e.g. page 3 after page 2, or page 1 if nothing has
                // loaded yet.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    int page = 1;
                    if (mPage != null) {
                        page = mPage.getPage() + 1;
                    }
                    mFansPresenter.getMyFans(page);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mFansPresenter.getMyFans(1);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mFansPresenter.getMyFans(1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // initData and the refresh listeners call mFansPresenter, so they rely on both presenters
        // being created and registered here.
        mSendMessagePresenter = new SendMessagePresenter(this);

        presenters.add(mSendMessagePresenter);
        presenters.add((mFansPresenter = new FansPresenter(this)));
    }

    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);
        List<UserInfo> items = mAdapter.getItems();
        // The message text is built from the title before its extension is stripped. Only the
        // message title argument gets the stripped form.
        String content = "好友分享了小说" + mTitle + "给你：" + mShareUrl + "｛｛1|" + mAid + "｝｝";
        // strip a trailing archive/text file extension from the title
        mTitle = mTitle.replaceAll("\\.(rar|txt|zip)$", "");
        // Each selected fan gets one sendMessage call with type 7. Its flag is cleared first, so
        // the redraw in the send callbacks shows the row as unselected.
        for (UserInfo item : items) {
            if (item.isSelect()) {
                item.setSelect(false);
                mSendMessagePresenter.sendMessage(mTitle, content, 7, item.getUid());
            }
        }
    }

    @Override
    public void sendMessageSuccess() {
        showSuccessToast("分享成功");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendMessageError(String error) {
        showErrorToast(error);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMyFansSuccess(List<UserInfo> fans, PageDto page) {
        mPage = page;
        // Page 1, or a missing page descriptor, replaces the list. Any later page from onLoadMore
        // passes false to setData.
        mAdapter.setData(fans, page == null || page.getPage() == 1);
        // The empty state is decided from all items held by the adapter, not just the page that
        // was returned.
        mBinding.recyclerView.showData(!mAdapter.getItems().isEmpty());
    }

    @Override
    public void getMyFansError(String error) {
        showErrorToast(error);
        mBinding.recyclerView.showError();
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
