/*
 * Shows the user's gold balance and a three-column grid of recharge packages that the presenter
 * loads, with an optional banner as the first cell. Tapping a package opens PayDialog, and the
 * chosen pay type sends the presenter to either the Alipay or the WeChat order call. The returned
 * order is handed to SocialManager together with the shared mPayCallback. The chosen package and
 * pay type stay in fields so that a "PAY_RECHARGE" event can repeat the payment. After a success
 * the account info is refreshed and "RECHARGE_SUCCESS" is posted, and a "USER_INFO_UPDATE_RESULT"
 * event redraws the balance.
 */
package com.pellebex.vip.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.pay.IPay;
import com.cybetix.social.pay.PayCallback;
import com.pellebex.common.constant.PayType;
import com.pellebex.common.dialog.PayDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityRechargeBinding;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.RechargeInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;
import com.pellebex.vip.mvp.contract.RechargeGoldContract;
import com.pellebex.vip.mvp.presenter.RechargeGoldPresenter;
import com.pellebex.vip.ui.adapter.RechargeAdapter;

import java.util.List;

/**
 * @Package:com.pellebex.vip.ui.activity
 * @ClassName: RechargeGoldActivity.java
 * @Description:金币充值页面，
 */
@Route(path = "/vip/RechargeGoldActivity")
public class RechargeGoldActivity extends BaseMvpActivity<ActivityRechargeBinding> implements RechargeGoldContract.RechargeGoldView {
    private RechargeAdapter mAdapter;
    private RechargeGoldPresenter mRechargeGoldPresenter;
    /**
     * Package last picked in the dialog; it stays null until the first tap and is reused by the
     * PAY_RECHARGE event.
     */
    private RechargeInfoDto.CreditBean mSelectedItem;
    /**
     * Pay type from PayDialog; pay() acts only on 1 (Alipay) and 2 (WeChat), and any other value,
     * including the field's initial 0, does nothing.
     */
    private int mPayType;
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeGoldActivity.class));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivBack;
    }

    @Override
    protected Class<ActivityRechargeBinding> getBindingClass() {
        return ActivityRechargeBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new RechargeAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // With a span count of 3, the lookup below gives position 0 all three columns and each
        // package one column, so packages sit three to a row under a full-width banner.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return manager.getSpanCount();
                }
                return 1;
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
        mBinding.tvDetail.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                RechargeRecordActivity.start(mContext);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<RechargeInfoDto.CreditBean>() {
            @Override
            public void onItemClicked(List<RechargeInfoDto.CreditBean> list, int position) {
                // Matches RechargeAdapter, where position 0 is the banner and package positions
                // are shifted by one, so position 1 picks list.get(0).
                if (position == 0) {
                    return;
                }
                mSelectedItem = list.get(position - 1);
                PayDialog dialog = new PayDialog();
                dialog.setGirl(false);
                dialog.setMoney(String.valueOf(mSelectedItem.getRmb()));
                dialog.setOnPayDialogListener(new PayDialog.OnPayDialogListener() {
                    @Override
                    public void onPay(int payType) {
                        // Kept so that a later PAY_RECHARGE event can pay again with the same
                        // type.
                        mPayType = payType;
                        pay(mSelectedItem.getId(), mPayType);
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
    }

    /**
     * Passes the package id and the matching PayType string to the presenter; the order comes back
     * through createAliOrderSuccess, createWeChatOrderSuccess or createOrderError.
     */
    private void pay(String id, int type) {
        switch (type) {
            case 1:
                mRechargeGoldPresenter.rechargeGoldForAli(id, PayType.ALIPAY.getStrValue());
                break;
            case 2:
                mRechargeGoldPresenter.rechargeGoldForWeChat(id, PayType.WXPAY.getStrValue());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows the cached balance from AccountInfoManager at once, before the package list
        // arrives from the presenter.
        showGold();
        mRechargeGoldPresenter.getGoldInfo();
    }

    @Override
    protected boolean bindEvent() {
        // Returning true is what makes this page receive events in onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "USER_INFO_UPDATE_RESULT":
                showGold();
                break;
            case "PAY_RECHARGE":
                // Does nothing until a package has been picked, so the event only repeats a
                // payment the user already started here.
                if (mSelectedItem != null && mPayType != -1) {
                    pay(mSelectedItem.getId(), mPayType);
                }
                break;
            default:
                break;
        }
    }

    private void showGold() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        // With no cached user, the balance label keeps whatever text it already had.
        if (userInfo != null) {
            mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Keeps the presenter in a field as well as adding it to the list, so initData() and pay()
        // can call it directly.
        presenters.add(mRechargeGoldPresenter = new RechargeGoldPresenter(this));
    }

    @Override
    public void getGoldInfoSuccess(RechargeInfoDto rechargeInfoDto) {
        List<RechargeInfoDto.CreditBean> list = rechargeInfoDto.getCredit();
        // The banner is set before the list so the adapter's item count and view types already
        // include the header row when the data is applied.
        mAdapter.setAd(rechargeInfoDto.getAd());
        mAdapter.setData(list, true);
    }

    @Override
    public void getGoldInfoError(String error) {
        showErrorToast(error);
    }

    @Override
    public void rechargeGoldSuccess() {
        showSuccessToast("充值成功");
        // Refreshes the account info; the balance label is redrawn when the
        // USER_INFO_UPDATE_RESULT event arrives.
        AccountInfoManager.getInstance().updateUserInfo(false);
        EventManager.post(new Event("RECHARGE_SUCCESS"));
    }

    @Override
    public void rechargeGoldError(String error) {
        showErrorToast(error);
    }

    @Override
    public void createAliOrderSuccess(ALiPayDto aLiPayDto) {
        IPay.AliPay aliPay = new IPay.AliPay()
                .setOrderInfo(aLiPayDto == null ? "" : aLiPayDto.getOrderinfo());
        SocialManager.getInstance().pay(mActivity, Platform.ALI, aliPay, mPayCallback);
    }

    @Override
    public void createWeChatOrderSuccess(WeiXinPayDto weiXinPayDto) {
        // Copies each field of the prepay DTO one-to-one into the WeChat pay request.
        IPay.WeChatPay weChatPay = new IPay.WeChatPay()
                .setAppid(weiXinPayDto.getAppid())
                .setMch_id(weiXinPayDto.getMch_id())
                .setNonce_str(weiXinPayDto.getNonce_str())
                .setPrepay_id(weiXinPayDto.getPrepay_id())
                .setSign(weiXinPayDto.getSign())
                .setTimestamp(weiXinPayDto.getTimestamp())
                .setTrade_type(weiXinPayDto.getTrade_type());
        SocialManager.getInstance().pay(mActivity, Platform.WE_CHAT, weChatPay, mPayCallback);
    }

    @Override
    public void createOrderError(String error) {
        showErrorToast(error);
    }

    /**
     * Shared by both platforms; its success path does the same refresh and RECHARGE_SUCCESS post
     * as rechargeGoldSuccess().
     */
    private PayCallback mPayCallback = new PayCallback() {
        @Override
        public void onPaySuccess(Platform platform) {
            showSuccessToast("支付成功");
            AccountInfoManager.getInstance().updateUserInfo(false);
            EventManager.post(new Event("RECHARGE_SUCCESS"));
        }

        @Override
        public void onPayFailure(String errorMsg) {
            showErrorToast(errorMsg);
        }

        @Override
        public void onCancel() {
            showErrorToast("取消支付");
        }
    };
}
