/*
 * Shows the figures SharePresenter returns about the user's sharing, and lets the user share an
 * invite link. initData requests the figures, which arrive in shareSuccess. The title bar's right
 * text opens a rules post through ARouter, and the button opens a ShareDialog whose link carries
 * the current account's uid.
 */
package com.pellebex.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ActivityShareBinding;
import com.pellebex.account.model.dto.ShareMoneyDto;
import com.pellebex.account.mvp.contract.StareContract;
import com.pellebex.account.mvp.presenter.SharePresenter;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;

import java.util.List;
import java.util.Map;

public class ShareActivity extends BaseMvpActivity<ActivityShareBinding> implements StareContract.ShareView {


    private SharePresenter mSharePresenter;

    public static void startActivity(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShareActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityShareBinding> getBindingClass() {
        return ActivityShareBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.share_join_money);
        // Setting the right text is what makes onRightTextClicked below reachable.
        setRightText("规则说明");
    }


    @Override
    protected void onRightTextClicked(View view) {
        super.onRightTextClicked(view);

        ruleSay();
    }

    private void ruleSay() {
        // Opens the rules as a post detail screen, with fixed EXTRA_TID and EXTRA_FID values and
        // the TAG_SHARE tag.
        ARouter.getInstance().build("/invitation/PostDetailActivity")
                .withInt("EXTRA_TID", 428768)
                .withInt("EXTRA_FID", 575)
                .withString("EXTRA_TAG", "TAG_SHARE")
                .navigation();
    }


    @Override
    protected void initData() {

        Map<String, String> params = new ArrayMap<>();
        params.put("uid", AccountInfoManager.getInstance().getCurrentAccountUId());

        // The request takes no arguments; the figures come back through shareSuccess or
        // shareError.
        mSharePresenter.share();
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.btn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The uid is read at click time, so the link follows the account signed in when
                // the button is pressed. It appears in two query parameters of the share URL.
                String uid = AccountInfoManager.getInstance().getCurrentAccountUId();
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setTitle("我分享了这些好书给你，快打开看看吧");
                shareDialog.setShareContent("您的好友邀请您来阅读啦~~");
                shareDialog.setShareUrl("http://www.share-site.example/share.php?uid=" + uid + "&u=" + uid);
                shareDialog.show(getSupportFragmentManager());
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSharePresenter = new SharePresenter(this));
    }

    @Override
    public void shareSuccess(ShareMoneyDto data) {

        // Checks both the wrapper and its inner data. If either is null, the two text views keep
        // whatever they showed before.
        if (data != null && data.getData() != null) {
            mBinding.tvCount.setText(data.getData().getRegisternum());
            mBinding.tvJifen.setText(data.getData().getRewards());
        }

    }

    /**
     * Errors show nothing and leave both text views unchanged.
     */
    @Override
    public void shareError(String msg) {
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

}
