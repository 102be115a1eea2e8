/*
 * Sells VIP packages: it shows the user's profile and VIP state, lists up to four priced packages
 * fetched through VipPresenter, and pays for the selected one through WeChat or Alipay. The
 * presenter reply reaches getVipInfoSuccess, which stores the packages and preselects the first. A
 * tile click sets mVipInfo, and the buy button opens PayDialog. The chosen pay type goes through
 * pay() to an order request, and the order callbacks hand the result to SocialManager with
 * mPayCallback. After a successful payment, mUpdated turns false and the back key is refused until
 * a USER_INFO_UPDATE_RESULT event with data arrives.
 */
package com.pellebex.vip.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.social.Platform;
import com.cybetix.social.SocialManager;
import com.cybetix.social.pay.IPay;
import com.cybetix.social.pay.PayCallback;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.constant.PayType;
import com.pellebex.common.dialog.PayDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.vip.R;
import com.pellebex.vip.databinding.ActivityDesignBuyVipBinding;
import com.pellebex.vip.model.dto.ALiPayDto;
import com.pellebex.vip.model.dto.VipInfoDto;
import com.pellebex.vip.model.dto.WeiXinPayDto;
import com.pellebex.vip.mvp.contract.VipContract;
import com.pellebex.vip.mvp.presenter.VipPresenter;

import java.util.List;

@Route(path = "/vip/PermanentVipActivity")
public class PermanentVipActivity extends BaseMvpActivity<ActivityDesignBuyVipBinding> implements VipContract.VipView {

    /**
     * The package chosen for purchase. It is set to the first package on load and replaced on each
     * tile click, and it is read by the buy button and by pay().
     */
    private VipInfoDto mVipInfo;
    private PayDialog mPayDialog;
    private VipPresenter mVipPresenter;
    /**
     * Gates the back key: true lets the activity close, false while a user info refresh after
     * payment is pending.
     */
    private boolean mUpdated = true;
    /**
     * Holds the packages from the last non-empty response. It stays null until one arrives, which
     * the tile click handlers check for.
     */
    private List<VipInfoDto> mVipInfos;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PermanentVipActivity.class));
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivAvatar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_design_buy_vip;
    }

    @Override
    protected void initView() {
        super.initView();
        mPayDialog = new PayDialog();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in a field for direct calls and is also added to the list the base
        // class supplies.
        mVipPresenter = new VipPresenter(this);
        presenters.add(mVipPresenter);
    }

    /**
     * Fills the header from the cached account. Name and avatar are set only when a user object
     * exists, while the VIP label depends on isVip alone, so a visitor who is not logged in still
     * gets the non-VIP text.
     */
    private void showUserInfo() {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.tvNickName.setText(userInfo.getUsername());
            ImageLoader.loadRoundImage(mContext, userInfo.getIcon(),
                    mBinding.ivAvatar, 1000,
                    new CenterCrop(), R.drawable.ic_launcher);
        }
        if (AccountInfoManager.getInstance().isVip()) {
            mBinding.tvVipState.setText("vip会员");
        } else {
            mBinding.tvVipState.setText("开通大会员，解锁全部特权及素材");
        }
    }

    private void loadData() {
        //刚进入页面就需要获取用户VIP信息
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
    protected Class<ActivityDesignBuyVipBinding> getBindingClass() {
        return ActivityDesignBuyVipBinding.class;
    }

    @Override
    public void initListener() {
        mBinding.tvVIPProtocol.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", 526536)
                        .navigation();
            }
        });

        mBinding.tvPrivacyPolicy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", 526536)
                        .navigation();
            }
        });

        mBinding.tvServer.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/message/ChatActivity")
                        .withString("USER_ID", "1566057")
                        .withString("USER_NAME", "示例客服")
                        .withInt("MESSAGE_TYPE", 1)
                        .navigation();
            }
        });

        // Each tile handler picks the package at its own index. getVipInfoSuccess hides any tile
        // beyond the list size, so only tiles with a matching entry are shown; the null check
        // covers taps before any list has loaded.
        mBinding.clVip1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mVipInfos == null) {
                    showErrorToast("获取vip信息失败");
                    return;
                }
                mVipInfo = mVipInfos.get(0);
                select(0);
            }
        });

        mBinding.clVip2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mVipInfos == null) {
                    showErrorToast("获取vip信息失败");
                    return;
                }
                mVipInfo = mVipInfos.get(1);
                select(1);
            }
        });

        mBinding.clVip3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mVipInfos == null) {
                    showErrorToast("获取vip信息失败");
                    return;
                }
                mVipInfo = mVipInfos.get(2);
                select(2);
            }
        });

        mBinding.clVip4.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mVipInfos == null) {
                    showErrorToast("获取vip信息失败");
                    return;
                }
                mVipInfo = mVipInfos.get(3);
                select(3);
            }
        });

        mBinding.tvBuy.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a user, the login screen is opened and this page is closed rather than
                // kept in the back stack.
                if (AccountInfoManager.getInstance().getUserInfo() == null) {
                    ARouter.getInstance().build("/auth/LoginActivity").navigation();
                    finish();
                    return;
                }

                // mVipInfo is set once a non-empty package list loads, so this toast appears
                // mainly when no list has arrived.
                if (mVipInfo != null) {
                    mPayDialog.setMoney(mVipInfo.getPrice());
                    mPayDialog.show(PermanentVipActivity.this.getSupportFragmentManager());
                } else {
                    showErrorToast("请选择金额");
                }
            }
        });

        mPayDialog.setOnPayDialogListener(new PayDialog.OnPayDialogListener() {
            @Override
            public void onPay(int type) {
                // Only the WXPAY code maps to WeChat; any other type value, not only an Alipay
                // one, goes to Alipay.
                Platform platform = type == PayType.WXPAY.getIntValue() ? Platform.WE_CHAT : Platform.ALI;
                pay(platform);
            }
        });
    }

    /**
     * Highlights exactly one tile with the bordered background and resets the other three to the
     * plain one; a position outside 0 to 3 leaves all four plain. For example, select(2) borders
     * clVip3 only.
     */
    private void select(int position) {
        mBinding.clVip1.setBackgroundResource(position == 0 ? R.drawable.shape_ffffff_radius_r10dp_st_fba3c8_2dp : R.drawable.shape_ffffff_radius_10px);
        mBinding.clVip2.setBackgroundResource(position == 1 ? R.drawable.shape_ffffff_radius_r10dp_st_fba3c8_2dp : R.drawable.shape_ffffff_radius_10px);
        mBinding.clVip3.setBackgroundResource(position == 2 ? R.drawable.shape_ffffff_radius_r10dp_st_fba3c8_2dp : R.drawable.shape_ffffff_radius_10px);
        mBinding.clVip4.setBackgroundResource(position == 3 ? R.drawable.shape_ffffff_radius_r10dp_st_fba3c8_2dp : R.drawable.shape_ffffff_radius_10px);
    }

    /**
     * Reached only from the pay dialog, which the buy button opens only when mVipInfo is set. It
     * passes the package's getTime value to the matching order request, whose reply comes back in
     * createWeChatOrderSuccess, createAliOrderSuccess or createOrderError.
     */
    private void pay(Platform platform) {
        if (platform == Platform.WE_CHAT) {
            mVipPresenter.createWeChatOrder(mVipInfo.getTime());
        } else {
            mVipPresenter.createAliOrder(mVipInfo.getTime());
        }
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        String key = event.getKey();
        switch (key) {
            // A non-null payload re-enables the back key; a null one only shows an error toast and
            // leaves mUpdated as it was.
            case "USER_INFO_UPDATE_RESULT":
                if (event.getData() == null) {
                    showErrorToast("获取用户信息失败，请退出重新登录获取vip权限");
                } else {
                    showSuccessToast("获取用户信息成功");
                    mUpdated = true;
                }
                break;
            case "GET_VIP_INFO_SUCCESS":
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    @Override
    public void getVipInfoSuccess(List<VipInfoDto> list) {
        // All four tiles are hidden first, so a shorter list than the previous one never leaves
        // stale tiles visible.
        mBinding.clVip1.setVisibility(View.GONE);
        mBinding.clVip2.setVisibility(View.GONE);
        mBinding.clVip3.setVisibility(View.GONE);
        mBinding.clVip4.setVisibility(View.GONE);
        // For an empty or null list, the tiles stay hidden and mVipInfos and mVipInfo keep their
        // earlier values.
        if (list == null || list.size() <= 0) {
            select(0);
            return;
        }
        mVipInfos = list;
        mVipInfo = list.get(0);
        // Each block fills one tile when the list is long enough and makes it visible, with the
        // old price drawn struck through and anti-aliased; entries past the fourth are ignored.
        // For a two-item list, tiles 1 and 2 show, tiles 3 and 4 stay hidden, and tile 1 is
        // preselected below.
        if (list.size() > 0) {
            VipInfoDto vipInfo = list.get(0);
            mBinding.tvPrice1.setText("￥" + vipInfo.getPrice());
            mBinding.tvDate1.setText("/" + vipInfo.getTimes());
            mBinding.tvVip1.setText(vipInfo.getTimes());
            mBinding.tvOldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvOldPrice1.getPaint().setAntiAlias(true);
            mBinding.tvOldPrice1.setText("￥" + vipInfo.getOldprice());
            mBinding.clVip1.setVisibility(View.VISIBLE);
        }
        if (list.size() > 1) {
            VipInfoDto vipInfo = list.get(1);
            mBinding.tvPrice2.setText("￥" + vipInfo.getPrice());
            mBinding.tvOldPrice2.setText("￥" + vipInfo.getOldprice());
            mBinding.tvDate2.setText("/" + vipInfo.getTimes());
            mBinding.tvVip2.setText(vipInfo.getTimes());
            mBinding.tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvOldPrice2.getPaint().setAntiAlias(true);
            mBinding.clVip2.setVisibility(View.VISIBLE);
        }
        if (list.size() > 2) {
            VipInfoDto vipInfo = list.get(2);
            mBinding.tvPrice3.setText("￥" + vipInfo.getPrice());
            mBinding.tvVip3.setText(vipInfo.getTimes());
            mBinding.tvDate3.setText("/" + vipInfo.getTimes());
            mBinding.tvOldPrice3.setText("￥" + vipInfo.getOldprice());
            mBinding.tvOldPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvOldPrice3.getPaint().setAntiAlias(true);
            mBinding.clVip3.setVisibility(View.VISIBLE);
        }
        if (list.size() > 3) {
            VipInfoDto vipInfo = list.get(3);
            mBinding.tvPrice4.setText("￥" + vipInfo.getPrice());
            mBinding.tvVip4.setText(vipInfo.getTimes());
            mBinding.tvDate4.setText("/" + vipInfo.getTimes());
            mBinding.tvOldPrice4.setText("￥" + vipInfo.getOldprice());
            mBinding.tvOldPrice4.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mBinding.tvOldPrice4.getPaint().setAntiAlias(true);
            mBinding.clVip4.setVisibility(View.VISIBLE);
        }
        // Matches the highlight to mVipInfo, which was set to the first entry above.
        select(0);
    }

    @Override
    public void getVipInfoError(String msg) {
       showErrorToast(msg);
    }

    @Override
    public void createAliOrderSuccess(ALiPayDto dto) {
        // A null reply becomes an empty order string instead of skipping the payment call.
        IPay.AliPay aliPay = new IPay.AliPay().setOrderInfo(dto == null ? "" : dto.getOrderinfo());
        SocialManager.getInstance().pay(mActivity, Platform.ALI, aliPay, mPayCallback);
    }

    @Override
    public void createWeChatOrderSuccess(WeiXinPayDto dto) {
        // Copies each field of the WeChat order reply into the pay request unchanged; the payment
        // result returns through mPayCallback.
        IPay.WeChatPay weChatPay = new IPay.WeChatPay().setAppid(dto.getAppid())
                .setMch_id(dto.getMch_id())
                .setNonce_str(dto.getNonce_str())
                .setPrepay_id(dto.getPrepay_id())
                .setSign(dto.getSign())
                .setTimestamp(dto.getTimestamp())
                .setTrade_type(dto.getTrade_type());
        SocialManager.getInstance().pay(mActivity, Platform.WE_CHAT, weChatPay, mPayCallback);
    }

    @Override
    public void createOrderError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Shared by both platforms. On success, the VIP label is updated right away and a user info
     * and VIP info refresh is requested. mUpdated is also cleared, so the back key waits for the
     * refresh result event.
     */
    private PayCallback mPayCallback = new PayCallback() {
        @Override
        public void onPaySuccess(Platform platform) {
            showSuccessToast("支付成功");
            mUpdated = false;
            AccountInfoManager.getInstance().updateUserInfo(false);
            AccountInfoManager.getInstance().getUserVipInfo();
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

    @Override
    public void onBackPressed() {
        // While mUpdated is false, the back key only shows a waiting toast; the
        // USER_INFO_UPDATE_RESULT event sets it true again.
        if (mUpdated) {
            super.onBackPressed();
        } else {
            showErrorToast("正在更新用户信息，请稍后...");
        }
    }
}
