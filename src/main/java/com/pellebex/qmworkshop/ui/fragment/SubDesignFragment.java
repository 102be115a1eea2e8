/*
 * Shows one category of decorations in a five-column paged grid and decides, for each tap, how the
 * user gets the item: directly, through an ad or share step, or by buying it. Three presenters
 * created in createPresenter report back through this fragment's view callbacks: the list
 * presenter fills the adapter page by page, the buy presenter reports purchases, and the share
 * presenter supplies the data for an invitation card. Items the user may use leave the fragment as
 * "DECORATION_CLICK" or "INIT_DECORATION" events on EventManager. mDecoration holds the item
 * waiting on an ad or share step; the activity-result, ad-closed, no-ad and share-success paths
 * post it once and then clear it.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.advertisement.ADListener;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.SingleShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.modulecool.ui.activity.CookActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentSubDesignBinding;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.appqmworkshop.mvp.contract.BuyDesignContract;
import com.pellebex.appqmworkshop.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.appqmworkshop.mvp.presenter.BuyDesignPresenter;
import com.pellebex.appqmworkshop.mvp.presenter.DesignListPresenter;
import com.pellebex.qmworkshop.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.qmworkshop.ui.adapter.DesignAdapter;
import com.pellebex.qmworkshop.ui.dialog.SelectMaterialDialog;
import com.pellebex.designlevel.utils.CodeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class SubDesignFragment extends BaseMvpFragment<FragmentSubDesignBinding> implements DesignListContract.DesignListView, BuyDesignContract.DesignView, ShareInfoContract.ShareInfoView {

    private DesignListPresenter mDesignListPresenter;
    /**
     * Last page returned by the list presenter; it stays null until the first successful load, so
     * load-more asks for page 1 until then.
     */
    private PageDto mPage;
    private DesignAdapter mAdapter;
    private BuyDesignPresenter mBuyDesignPresenter;
    private int mIndex = 0;

    /**
     * Category id read from the arguments in init and sent with every list request.
     */
    private String mCid;

    /**
     * Puts the category id and the create flag into the arguments under "EXTRA_CID" and
     * "EXTRA_CREATE"; init reads the id back from there.
     */
    public static Fragment newInstance(String cid, boolean create) {
        SubDesignFragment subDesignFragment = new SubDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        bundle.putBoolean("EXTRA_CREATE", create);
        subDesignFragment.setArguments(bundle);
        return subDesignFragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is stored in a field as well as added to the list, because later
        // callbacks call them directly.
        presenters.add(mDesignListPresenter = new DesignListPresenter(this));
        presenters.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        presenters.add(mShareInfoPresenter = new ShareInfoPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        mCid = bundle.getString("EXTRA_CID");
    }

    @Override
    protected Class<FragmentSubDesignBinding> getBindingClass() {
        return FragmentSubDesignBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DesignAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The decoration's spanCount(5) has to match this span count, or the spacing is computed
        // for the wrong number of columns.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(5).space(10, 10).spaceH(5, 5));
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setAutoLoadMore(true);
        mBinding.recyclerView.setOnAutoLoadMoreListener(new RefreshRecyclerView.OnAutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Asks for the page after the last one loaded, e.g. page 3 after page 2 has
                // arrived, or page 1 if nothing has loaded yet.
                mDesignListPresenter.getDesignList(mCid, mPage != null ? mPage.getPage() + 1 : 1);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto item = data.get(position);
                // VIP users, free items and already-paid items are granted at once: backgrounds
                // are applied through "INIT_DECORATION", and everything else goes through the
                // material choice.
                if (AccountInfoManager.getInstance().isVip() || item.getFree() || item.getIfpay()) {
                    if (item.isBackground()) {
                        EventManager.post(new Event("INIT_DECORATION", item));
                    } else {
                        showSelectMaterialDialog(item);
                    }
                } else if (item.getPaymoney() == 0) {
                    if (TextUtils.equals("1", item.getAdfree())) {
                        // The item is kept as pending before the event is posted, so a later ad
                        // result can still find it.
                        mDecoration = item;
                        Log.e("TAG", "CacheHelper.getAdvertisementCount() > 10:" + CacheHelper.getAdvertisementCount());
                        EventManager.post(new Event("DECORATION_CLICK", item));
                    } else {
                        if (TextUtils.equals("1", item.getSharefree())) {
                            mDecoration = item;
                            // The share info result arrives in getShareInfoSuccess, which builds
                            // the card; only a successful share then posts this pending item.
                            mShareInfoPresenter.getShareInfo();
                        }
                    }
                } else {
                    // Priced items open the purchase dialog, and its listener chooses between
                    // buying, VIP and the cook screen.
                    BuyDecorationDialog dialog = new BuyDecorationDialog();
                    dialog.setDecoration(item);
                    dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                                @Override
                                public void onBuy(DecorationDto decoration) {
                                    // With no gold left, a positive talent-coin balance (parsed
                                    // with NumberUtils.toInt) is offered as payment, e.g. gold 0
                                    // and "12" coins opens the confirm dialog, while gold 0 and
                                    // "0" coins shows the lack-of-gold dialog. Any positive gold
                                    // buys directly, and the server's answer decides whether it is
                                    // enough.
                                    if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                        if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) <= 0) {
                                            showLackOfGold();
                                        } else {
                                            String content = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                            DialogManager.showConfirmDialog(getChildFragmentManager(), content, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                                @Override
                                                public void onPositiveClick(ConfirmDialog dialog, View view) {
                                                    // The tapped position is passed along so
                                                    // buyDesignSuccess can refresh that same row.
                                                    mBuyDesignPresenter.buyDesign(decoration, position);
                                                }

                                                @Override
                                                public void onNegativeClick(ConfirmDialog dialog, View view) {
                                                    ARouter.getInstance()
                                                            .build("/vip/RechargeGoldActivity")
                                                            .navigation();
                                                }
                                            });
                                        }
                                    } else {
                                        mBuyDesignPresenter.buyDesign(decoration, position);
                                    }
                                }

                                @Override
                                public void onVip(DecorationDto decoration) {
                                    ARouter.getInstance()
                                            .build("/vip/BuyVipActivity")
                                            .navigation(mActivity);
                                }

                                @Override
                                public void onCool(DecorationDto decoration) {
                                    super.onCool(decoration);
                                    // The result for REQUEST_CODE_COOL is matched in
                                    // onActivityResult, which takes no action for it.
                                    startActivityForResult(new Intent(mActivity, CookActivity.class), REQUEST_CODE_COOL);
                                }
                            });
                    dialog.show(getFragmentManager());
                }
            }
        });
    }

    /**
     * Shared by the purchase flow and buyDesignError: the positive button opens gold recharge and
     * the negative button opens the VIP purchase screen.
     */
    private void showLackOfGold() {
        DialogManager.showConfirmDialog(getChildFragmentManager(), "金币余额不足，请充值哦\n开通vip免费使用全部素材", "充值", "开通vip",
                View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {
                        ARouter.getInstance()
                                .build("/vip/RechargeGoldActivity")
                                .navigation();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {
                        ARouter.getInstance()
                                .build("/vip/BuyVipActivity")
                                .navigation();
                    }
                });
    }

    /**
     * Request codes that onActivityResult uses to tell results apart.
     */
    private static final int REQUEST_CODE_COOL = 1;
    private static final int REQUEST_CODE_ADVERTISEMENT = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result counts; for the advertisement code, the ad counter goes back to 0
        // before the pending item is posted and cleared, so it is posted only once.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COOL) {
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADVERTISEMENT) {
            if (mDecoration != null) {
                CacheHelper.saveAdvertisementCount(0);
                EventManager.post(new Event("DECORATION_CLICK", mDecoration));
                mDecoration = null;
            }
        }
    }

    /**
     * An item without a second image is posted at once. Otherwise the dialog's shadow choice is
     * written onto the same object as "1" or "0" before posting, so event receivers read the
     * choice from the item.
     */
    private void showSelectMaterialDialog(DecorationDto decoration) {
        if (TextUtils.isEmpty(decoration.getImgurl_2())) {
            EventManager.post(new Event("DECORATION_CLICK", decoration));
        } else {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                        @Override
                        public void onSelected(boolean hasShadow) {
                            decoration.setShadow(hasShadow ? "1" : "0");
                            EventManager.post(new Event("DECORATION_CLICK", decoration));
                        }
                    });
            dialog.setDecoration(decoration);
            dialog.show(getFragmentManager());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always requests page 1; later pages come from auto load-more.
        mDesignListPresenter.getDesignList(mCid, 1);
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> data, PageDto page) {
        mPage = page;
        mBinding.recyclerView.setPage(mPage.getTotalPage(), mPage.getPageSize());
        mAdapter.setData(data, mPage != null && page.getPage() == 1);
        // While FixedDesignActivity.mCreate is set, a first page whose first item is a background
        // applies that item automatically; the static flag is then cleared so later pages and
        // fragments don't apply it again.
        if (FixedDesignActivity.mCreate && mPage.getPage() == 1 && !data.isEmpty() && data.get(0).isBackground()) {
            EventManager.post(new Event("INIT_DECORATION", data.get(0)));
            FixedDesignActivity.mCreate = false;
        }
        // The list shows data only when the server reports a total size above zero, otherwise its
        // empty state.
        mBinding.recyclerView.showData(mPage != null && page.getTotalSize() > 0);
    }

    @Override
    public void getDesignListError(String toastMessage) {
        // The message is not shown; the list switches to its error state.
        mBinding.recyclerView.showError();
    }

    @Override
    public void buyDesignSuccess(int index) {
        showSuccessToast("购买成功");
        mAdapter.notifyItemChanged(index);
        showSelectMaterialDialog(mAdapter.getItem(index));
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String message) {
        showErrorToast(message);
        // A non-empty error message containing "不足" (insufficient) also opens the lack-of-gold
        // dialog after the toast.
        if (!TextUtils.isEmpty(message) && message.contains("不足")) {
            showLackOfGold();
        }
    }

    /**
     * Created once on first use and reused; mAd keeps the ad views from the most recent load.
     */
    private NativeExpressAD mNativeExpressAD;
    private List<NativeExpressADView> mAd;

    private void loadAd() {
        if (mNativeExpressAD == null) {
            // The ad width is 72% of the screen, converted from px to dp, e.g. a 1080 px screen
            // gives 777.6 px before conversion; the height is set automatically.
            ADSize adSize = new ADSize(UiUtils.px2dip(UiUtils.getScreenWidth() * 0.72f), ADSize.AUTO_HEIGHT);
            mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_AD_POSITION_ID", new ADListener() {
                @Override
                public void onADClosed(NativeExpressADView adView) {
                    super.onADClosed(adView);
                    // Closing the ad and getting no ad both release the pending item, so a failed
                    // ad still gives the user the decoration.
                    if (mDecoration != null) {
                        EventManager.post(new Event("DECORATION_CLICK", mDecoration));
                        mDecoration = null;
                    }
                }

                @Override
                public void onNoAD(AdError adError) {
                    super.onNoAD(adError);
                    if (mDecoration != null) {
                        EventManager.post(new Event("DECORATION_CLICK", mDecoration));
                        mDecoration = null;
                    }
                }

                @Override
                public void onRenderSuccess(NativeExpressADView view) {
                    super.onRenderSuccess(view);
                }

                @Override
                public void onADLoaded(List<NativeExpressADView> adList) {
                    super.onADLoaded(adList);
                    mAd = adList;
                }
            });
        }
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        // Requests three ads with video muted both in autoplay and on the detail page.
        mNativeExpressAD.loadAD(3);
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // Both the image and the share templates are needed; if either is missing, the method
        // stops before the loading indicator appears.
        if (data.getImg() == null || data.getShare() == null) {
            showErrorToast("图片不存在，请联系客服");
            return;
        }
        showSuccessToast("正在生成邀请卡片");
        // Every exit path of the image and card steps that follow calls dismissLoading.
        showLoading();
        ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                createBitmap(bitmap, data.getShare());
            }

            @Override
            public void onError(String message) {
                dismissLoading();
            }
        });
    }

    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean share) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Pick the share template that matches the image's aspect ratio
        String url = share.getTemplate1();
        if (width == height) {
            url = share.getTemplate4();
        } else if (width == 1000 && height == 2164) {
            url = share.getTemplate3();
        } else if (width > height) {
            url = share.getTemplate1();
        } else {
            url = share.getTemplate2();
        }
        ImageLoader.loadOriginalImageWithListener(mContext, url, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap template) {
                if (template == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The user id is appended right after "u=", so any separator needed before "u="
                // has to be part of getQR().
                String content = share.getQR() + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", content);
                Bitmap qrBitmap = CodeUtils.createImage(content, 230, 230, null);
                if (qrBitmap == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }
                // Drawing goes straight onto the loaded template, which Canvas requires to be a
                // mutable bitmap.
                Canvas canvas = new Canvas(template);
                // The source image sits 40 px from the top-left corner, and the 230 px QR code
                // sits 40 px from the bottom-right, e.g. at (730, 1230) on a 1000x1500 template.
                canvas.drawBitmap(bitmap, 40, 40, null);
                canvas.drawBitmap(qrBitmap, template.getWidth() - 230 - 40, template.getHeight() - 230 - 40, null);

                String shareDir = FileManager.getInstance()
                        .getFileConfig()
                        .getAppFile("share");
                // The fixed name means each new card overwrites the previous share.png.
                File file = FileManager.getInstance().createFile(new File(shareDir, "share.png"));
                boolean success = false;
                // try-with-resources closes the stream; if an exception occurs, success stays
                // false and the check below reports the failure.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    success = template.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }

                if (!success || !file.exists()) {
                    showErrorToast("分享失败,请重试");
                    dismissLoading();
                    return;
                }

                dismissLoading();
                SingleShareDialog dialog = new SingleShareDialog();
                dialog.setOnShareListener(new SingleShareDialog.OnShareDialogListener() {
                    @Override
                    public void onShare(Platform platform) {
                        // The card is shared as a local file path through the chosen platform.
                        SocialShareManager.getInstance()
                                .share(SocialShareBuilder.create(platform)
                                                .setActivity(getActivity())
                                                .setTitle("测试")
                                                .setContent("测试")
                                                .setImageUrl(file.getAbsolutePath()),
                                new OnShareListener() {
                                    @Override
                                    public void onShareSuccess() {
                                        dismissLoading();
                                        // Only a successful share posts and clears the pending
                                        // item; a share error leaves it set.
                                        if (mDecoration != null) {
                                            EventManager.post(new Event("DECORATION_CLICK", mDecoration));
                                            mDecoration = null;
                                        }
                                    }

                                    @Override
                                    public void onShareError(String message) {
                                        dismissLoading();
                                    }
                                });
                    }
                });
                dialog.show(getChildFragmentManager(), "share");
            }

            @Override
            public void onError(String message) {
                dismissLoading();
            }
        });
    }

    @Override
    public void getShareInfoError(String message) {
        showErrorToast(message);
    }

    /**
     * Assigned in createPresenter together with the other two presenters.
     */
    private ShareInfoPresenter mShareInfoPresenter;

    /**
     * Item waiting for an ad or share step to finish; set in the tap handler and cleared by
     * whichever completion path posts it.
     */
    private DecorationDto mDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_design;
    }
}
