/*
 * Sells VIP membership. Plan prices come from VipPresenter into mPrice and the four price labels,
 * and the user info and VIP state come from AccountInfoManager. Selecting one of the four plan
 * rows sets the daily-cost tip, and getMonth and getMoney read that selection back. Buying opens
 * PayDialog, whose choice makes the presenter create a WeChat or Alipay order. The order-success
 * callbacks hand the order to SocialManager with mPayCallback. After a successful payment,
 * mUpdated blocks the back button until a USER_INFO_UPDATE_RESULT event carrying data arrives.
 */
package com.pellebex.vip.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.BigDecimalUtil;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.pay.IPay;
import com.cybetix.social.pay.PayCallback;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.constant.PayType;
import com.pellebex.common.dialog.PayDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.MyVipInfoDto;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityBuyVipBinding;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.VipInfoDto;
import com.pellebex.vip.model.dto.VipInterestsDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;
import com.pellebex.vip.mvp.contract.VipContract;
import com.pellebex.vip.mvp.presenter.VipPresenter;
import com.pellebex.vip.ui.adapter.VipAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Route(path = "/vip/BuyVipActivity")
public class BuyVipActivity extends BaseMvpActivity<ActivityBuyVipBinding> implements VipContract.VipView {

    private PayDialog mPayDialog;
    private VipAdapter mAdapter;
    private VipPresenter mVipPresenter;
    /**
     * Plans indexed by row: 0 = one month, 1 = three, 2 = six, 3 = twelve, matching the row
     * handlers and getMonth. It stays null until getVipInfoSuccess gets a non-empty list, so the
     * row handlers check it before indexing.
     */
    private List<VipInfoDto> mPrice;
    /**
     * Reward HTML of the last selected plan, shown after the daily cost in tvTip.
     */
    private String mReward = "";
    /**
     * False only between a successful payment and a USER_INFO_UPDATE_RESULT event with non-null
     * data; onBackPressed refuses to leave while it is false.
     */
    private boolean mUpdated = true;

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.rlTop;
    }

    /**
     * Starts the screen with a plain explicit Intent, without going through the ARouter path
     * declared on the class.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, BuyVipActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }



    @Override
    protected void initView() {
        super.initView();
        mAdapter = new VipAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        int space = UiUtils.dip2px(10);
        // The decoration's spanCount of 4 has to stay equal to the GridLayoutManager's column
        // count set next, or the item spacing no longer lines up with the columns.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().space(space, UiUtils.dip2px(0)).spanCount(4));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mPayDialog = new PayDialog();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mVipPresenter = new VipPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    /**
     * Name and avatar are set only when user info exists, but the VIP label is always set from
     * isVip, so a logged-out user sees the not-yet-VIP text.
     */
    private void showUserInfo() {
        UserInfo info = AccountInfoManager.getInstance().getUserInfo();
        if (info != null) {
            mBinding.tvName.setText(info.getUsername());
            ImageLoader.loadRoundImage(mContext, info.getIcon(),
                    mBinding.ivHead, 1000, new CenterCrop(),
                    R.drawable.ic_launcher);
        }
        if (AccountInfoManager.getInstance().isVip()) {
            mBinding.tvVipState.setText("vip会员");
        } else {
            mBinding.tvVipState.setText("还未开通vip会员");
        }
    }

    /**
     * The account's VIP info is requested only for a logged-in user, while plan prices are always
     * requested; its GET_VIP_INFO_SUCCESS event drives the btnFirst text in onEventComing.
     */
    private void loadData() {
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            AccountInfoManager.getInstance().getUserVipInfo();
        }
        mVipPresenter.getVipInfo();
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Class<ActivityBuyVipBinding> getBindingClass() {
        return ActivityBuyVipBinding.class;
    }

    @Override
    public void initListener() {
        mBinding.btnBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        mBinding.btnBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without user info the purchase cannot be tied to an account, so the login route
                // is opened and this screen closes instead of showing the dialog.
                if (AccountInfoManager.getInstance().getUserInfo() == null) {
                    ARouter.getInstance().build("/auth/LoginActivity").navigation();
                    finish();
                    return;
                }
                mPayDialog.show(getSupportFragmentManager());
                // getMoney returns the label text exactly as getVipInfoSuccess set it, including
                // the leading "￥", or "0" when no row is selected.
                mPayDialog.setMoney(getMoney());
            }
        });
        mBinding.btnFirst.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                OpenVipActivity.open(mActivity);
            }
        });

        // Each row handler marks itself as the only selected row, because getMonth and getMoney
        // decide the plan from these selected flags.
        mBinding.llOneMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(true);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(false);
                if (mPrice != null && mPrice.size() > 0) {
                    mReward = mPrice.get(0).getReward();
                    // This row divides by the value of DateUtils.getCurrentMonth(), while
                    // getVipInfoSuccess divides the same first price by 30 for its initial tip,
                    // which this handler then overwrites.
                    double avg = BigDecimalUtil.round(Double.parseDouble(mPrice.get(0).getPrice()) / DateUtils.getCurrentMonth(), 2);
                    mBinding.tvTip.setText("每天只要" + avg + "元哦，素材免费\n额外赠送:" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llThreeMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(true);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(false);
                if (mPrice != null && mPrice.size() > 1) {
                    mReward = mPrice.get(1).getReward();
                    // With a price of "45", the quotient is 45 / 90 = 0.5 before
                    // BigDecimalUtil.round with 2 is applied; a price string that is not a number
                    // throws from Double.parseDouble.
                    double avg = BigDecimalUtil.round(Double.parseDouble(mPrice.get(1).getPrice()) / 90, 2);
                    mBinding.tvTip.setText("每天只要" + avg + "元哦，素材免费\n额外赠送:" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llSixMonth.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(true);
                mBinding.llOneYear.setSelected(false);
                if (mPrice != null && mPrice.size() > 2) {
                    mReward = mPrice.get(2).getReward();
                    // With a price of "90", the quotient is 90 / 180 = 0.5.
                    double avg = BigDecimalUtil.round(Double.parseDouble(mPrice.get(2).getPrice()) / 180, 2);
                    mBinding.tvTip.setText("每天只要" + avg + "元哦，素材免费\n额外赠送:" + Html.fromHtml(mReward));
                }
            }
        });
        mBinding.llOneYear.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mBinding.llOneMonth.setSelected(false);
                mBinding.llThreeMonth.setSelected(false);
                mBinding.llSixMonth.setSelected(false);
                mBinding.llOneYear.setSelected(true);
                if (mPrice != null && mPrice.size() > 3) {
                    mReward = mPrice.get(3).getReward();
                    // With a price of "365", the quotient is 365 / 365 = 1.0.
                    double avg = BigDecimalUtil.round(Double.parseDouble(mPrice.get(3).getPrice()) / 365, 2);
                    mBinding.tvTip.setText("每天只要" + avg + "元哦，素材免费\n额外赠送:" + Html.fromHtml(mReward));
                }
            }
        });
        mPayDialog.setOnPayDialogListener(new PayDialog.OnPayDialogListener() {
            @Override
            public void onPay(int type) {
                // Only the WXPAY value maps to WeChat; any other type from the dialog goes to
                // Alipay.
                pay(type == PayType.WXPAY.getIntValue() ? Platform.WE_CHAT : Platform.ALI);
            }
        });
    }

    /**
     * Both branches send the month string of the currently selected row, so the order matches the
     * row whose price the dialog showed.
     */
    private void pay(Platform type) {
        if (type == Platform.WE_CHAT) {
            mVipPresenter.createWeChatOrder(getMonth());
        } else {
            mVipPresenter.createAliOrder(getMonth());
        }
    }

    @Override
    protected void initData() {
        // Fixed list of perks, with text and icon, for the grid; it does not depend on the server
        // data.
        List<VipInterestsDto> list = new ArrayList<>();
        list.add(new VipInterestsDto("过滤广告", R.drawable.icon_tequan01));
        list.add(new VipInterestsDto("美图下载", R.drawable.icon_tequan07));
        list.add(new VipInterestsDto("素材免费", R.drawable.icon_tequan10));
        list.add(new VipInterestsDto("QM青蔓同账号vip", R.drawable.icon_tequan12));
        mAdapter.setData(list);
        loadData();
    }

    /**
     * Falls through to "12" when no row is selected, whereas getMoney returns "0" in that case.
     */
    private String getMonth() {
        if (mBinding.llOneMonth.isSelected()) {
            return "1";
        } else if (mBinding.llThreeMonth.isSelected()) {
            return "3";
        } else if (mBinding.llSixMonth.isSelected()) {
            return "6";
        }
        return "12";
    }

    private String getMoney() {
        if (mBinding.llOneMonth.isSelected()) {
            return mBinding.tvPrice1.getText().toString().trim();
        } else if (mBinding.llThreeMonth.isSelected()) {
            return mBinding.tvPrice2.getText().toString().trim();
        } else if (mBinding.llSixMonth.isSelected()) {
            return mBinding.tvPrice3.getText().toString().trim();
        } else if (mBinding.llOneYear.isSelected()) {
            return mBinding.tvPrice4.getText().toString().trim();
        }
        return "0";
    }


    /**
     * GET_VIP_INFO_SUCCESS updates the account-status button, and USER_INFO_UPDATE_RESULT ends the
     * post-payment wait that blocks the back button.
     */
    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "GET_VIP_INFO_SUCCESS":
                MyVipInfoDto data = (MyVipInfoDto) event.getData();
                if (data != null) {
                    String overtimes = data.getOvertimes();
                    // "0" and "1" are handled as fixed states; any other value is parsed as a
                    // number, and one that is not numeric throws from Long.parseLong.
                    if (TextUtils.equals("0", overtimes)) {
                        mBinding.btnFirst.setText("还未开通vip会员");
                    } else if (TextUtils.equals("1", overtimes)) {
                        mBinding.btnFirst.setText("vip");
                    } else {
                        // overtimes is the expiry time in seconds
                        long over = Long.parseLong(data.getOvertimes());
                        // Date takes milliseconds, hence the multiplication by 1000.
                        Date date = new Date(over * 1000);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String to = format.format(date);
                        mBinding.btnFirst.setText("「 会员权益于 " + to + " 到期 」");
                        // Only the expiry branch relabels the buy button for renewal.
                        mBinding.btnBuy.setText("前往续费");
                    }
                }
                break;
            case "USER_INFO_UPDATE_RESULT":
                if (event.getData() == null) {
                    showErrorToast("获取用户信息失败，请退出重新登录获取vip权限");
                } else {
                    showSuccessToast("获取用户信息成功");
                    // A null result leaves mUpdated unchanged, so the back button stays blocked
                    // until a later event carries data.
                    mUpdated = true;
                }
                break;
            default:
        }
    }

    private PayCallback mPayCallback = new PayCallback() {
        @Override
        public void onPaySuccess(Platform platform) {
            showSuccessToast("支付成功");
            // The flag is cleared before the refresh calls, so the back button is blocked at once
            // while the account data reloads.
            mUpdated = false;
            AccountInfoManager.getInstance().updateUserInfo(false);
            AccountInfoManager.getInstance().getUserVipInfo();
            // The label is set right away, without waiting for the refreshed account data.
            mBinding.tvVipState.setText("vip会员");
        }

        @Override
        public void onPayFailure(String msg) {
            showErrorToast(msg);
        }

        @Override
        public void onCancel() {
            showErrorToast("取消支付");
        }
    };

    /**
     * Caches the plans and fills the price labels. More than four plans match no case and set no
     * price label, and an empty or null list changes nothing.
     */
    @Override
    public void getVipInfoSuccess(List<VipInfoDto> info) {
        if (info != null && info.size() > 0) {
            mReward = info.get(0).getReward();
            mPrice = info;
            double avg = BigDecimalUtil.round(Double.parseDouble(info.get(0).getPrice()) / 30, 2);
            StringBuilder tip = new StringBuilder();
            mBinding.tvTip.setText(tip.append("每天只要").append(avg).append("元哦，素材免费\n"));
            // Only as many labels are filled as there are plans; any remaining labels keep their
            // layout text, which getMoney would then return.
            switch (info.size()) {
                case 4:
                    mBinding.tvPrice1.setText(tip.delete(0, tip.length()).append("￥").append(info.get(0).getPrice()));
                    mBinding.tvPrice2.setText(tip.delete(0, tip.length()).append("￥").append(info.get(1).getPrice()));
                    mBinding.tvPrice3.setText(tip.delete(0, tip.length()).append("￥").append(info.get(2).getPrice()));
                    mBinding.tvPrice4.setText(tip.delete(0, tip.length()).append("￥").append(info.get(3).getPrice()));
                    break;
                case 3:
                    mBinding.tvPrice1.setText(tip.delete(0, tip.length()).append("￥").append(info.get(0).getPrice()));
                    mBinding.tvPrice2.setText(tip.delete(0, tip.length()).append("￥").append(info.get(1).getPrice()));
                    mBinding.tvPrice3.setText(tip.delete(0, tip.length()).append("￥").append(info.get(2).getPrice()));
                    break;
                case 2:
                    mBinding.tvPrice1.setText(tip.delete(0, tip.length()).append("￥").append(info.get(0).getPrice()));
                    mBinding.tvPrice2.setText(tip.delete(0, tip.length()).append("￥").append(info.get(1).getPrice()));
                    break;
                case 1:
                    mBinding.tvPrice1.setText(tip.delete(0, tip.length()).append("￥").append(info.get(0).getPrice()));
                    break;
                default:
                    break;
            }
            // Runs after mPrice is set, so the one-month handler can select the first row and
            // replace the tip with its own text and reward.
            mBinding.llOneMonth.performClick();
        }
    }

    @Override
    public void getVipInfoError(String msg) {

    }

    @Override
    public void createAliOrderSuccess(ALiPayDto info) {
        // A null order still starts an Alipay payment, with an empty order string.
        IPay.AliPay aliPay = new IPay.AliPay().setOrderInfo(info == null ? "" : info.getOrderinfo());
        SocialManager.getInstance().pay(mActivity, Platform.ALI, aliPay, mPayCallback);
    }

    @Override
    public void createWeChatOrderSuccess(WeiXinPayDto info) {
        // Every field of the response is copied into the WeChat request, so info must not be null
        // here.
        IPay.WeChatPay weChatPay = new IPay.WeChatPay()
                .setAppid(info.getAppid())
                .setMch_id(info.getMch_id())
                .setNonce_str(info.getNonce_str())
                .setPrepay_id(info.getPrepay_id())
                .setSign(info.getSign())
                .setTimestamp(info.getTimestamp())
                .setTrade_type(info.getTrade_type());
        SocialManager.getInstance().pay(mActivity, Platform.WE_CHAT, weChatPay, mPayCallback);
    }

    @Override
    public void createOrderError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void onBackPressed() {
        // Back is allowed unless a successful payment is still waiting for refreshed user info.
        if (mUpdated) {
            super.onBackPressed();
        } else {
            showErrorToast("正在更新用户信息，请稍后...");
        }
    }
}
