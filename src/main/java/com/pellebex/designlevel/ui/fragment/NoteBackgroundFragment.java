/*
 * Shows a three-column grid of decorations for one category id, paged in through
 * DesignListPresenter with pull-to-refresh and load-more, and decides what a tap does from the
 * item's state. A blank first cell asks the hosting NoteDrawerActivity to pick a local image. Free
 * or already-paid items are applied through an event. Priced items open a buy dialog, ad-free
 * items show an advertisement before a purchase call, and share-free items fetch share info. On
 * the share path a source image and a template are loaded, the image and a QR code are drawn onto
 * the template, and the result is saved as a PNG whose path is broadcast with the chosen platform.
 * mPage holds the last page returned and drives load-more.
 */
package com.pellebex.designlevel.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.pellebex.common.dialog.AdvertisementDialog;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.SingleShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNoteBackgroundBinding;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.activity.NoteDrawerActivity;
import com.pellebex.designlevel.ui.adapter.NoteBackgroundAdapter;
import com.pellebex.designlevel.ui.dialog.SelectMaterialDialog;
import com.pellebex.designlevel.utils.CodeUtils;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Acts as the view for three presenters at once, so list, purchase and share-info results all
 * arrive as callbacks on this fragment.
 */
public class NoteBackgroundFragment extends BaseMvpFragment<FragmentNoteBackgroundBinding> implements
        DesignListContract.DesignListView, BuyDesignContract.DesignView, ShareInfoContract.ShareInfoView {

    private DesignListPresenter mDesignListPresenter;
    /**
     * Category id read from the arguments in init and passed to every list request.
     */
    private String mCid;
    private NoteBackgroundAdapter mAdapter;
    /**
     * Last page returned by getDesignListSuccess; load-more asks for the page after it.
     */
    private PageDto mPage;
    private BuyDesignPresenter mBuyDesignPresenter;
    private DecorationDto mDecoration;
    private ShareInfoPresenter mShareInfoPresenter;
    /**
     * Records the tapped position on the share-free path.
     */
    private int mPosition;

    /**
     * Stores the id under "EXTRA_CID", the same key init reads back, so it travels in the
     * fragment's arguments rather than through a constructor.
     */
    public static NoteBackgroundFragment getInstance(String cid) {
        NoteBackgroundFragment fragment = new NoteBackgroundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Each presenter is built with this fragment as its view and added to the list handed in
        // by the base class.
        mDesignListPresenter = new DesignListPresenter(this);
        list.add(mDesignListPresenter);
        mBuyDesignPresenter = new BuyDesignPresenter(this);
        list.add(mBuyDesignPresenter);
        mShareInfoPresenter = new ShareInfoPresenter(this);
        list.add(mShareInfoPresenter);
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Must be set before any list request, since every request passes mCid.
        mCid = bundle.getString("EXTRA_CID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_note_matter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The decoration's spanCount must match the manager's 3 columns so spacing is worked out
        // per column; 5dp is converted to pixels for both gaps.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(3)
                .space(UiUtils.dip2px(5.0F), UiUtils.dip2px(5.0F)));
        mAdapter = new NoteBackgroundAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads page 1; the remaining arguments are the same fixed values in every list request in
        // this class.
        mDesignListPresenter.getDesignList(mCid, 1, "", false, null, "0");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page no request is sent, and the layout is told there is no more
                // data so it stops offering load-more.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    // Asks for the page after the last one received, e.g. page 3 after page 2
                    // arrived.
                    mDesignListPresenter.getDesignList(mCid, mPage.getPage() + 1, "", false, null, "0");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getDesignListSuccess rebuild the list with the
                // placeholder cell in front.
                mDesignListPresenter.getDesignList(mCid, 1, "", false, null, "0");
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto decoration = data.get(position);
                // An empty mid marks the placeholder cell added for page 1, so the tap goes to
                // local image picking instead of the decoration flow.
                if (TextUtils.isEmpty(decoration.getMid())) {
                    ((NoteDrawerActivity) getActivity()).selectImage(true);
                    return;
                }

                // Items that are free or already paid for skip purchase and go straight to being
                // applied.
                if (decoration.getFree() || decoration.getIfpay()) {
                    showSelectMaterialDialog(decoration);
                } else {
                    // A nonzero price opens the buy dialog; an item with price zero is then
                    // checked for the ad-free and share-free flags, and if neither is "1" the tap
                    // does nothing.
                    if (decoration.getPaymoney() != 0) {
                        BuyDecorationDialog dialog = new BuyDecorationDialog();
                        dialog.setDecoration(decoration);
                        dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                            @Override
                            public void onBuy(DecorationDto dto) {
                                // Any positive gold balance sends the purchase straight away; if
                                // it turns out to be too low, buyDesignError shows the
                                // lack-of-gold dialog.
                                if (AccountInfoManager.getInstance().getUserInfo().getJinbi() > 0) {
                                    mBuyDesignPresenter.buyDesign(dto, false, false, position);
                                } else {
                                    // With no gold, a positive second balance lets the user
                                    // confirm paying with it, with the current balance shown in
                                    // the tip; the other button opens recharge.
                                    if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) > 0) {
                                        String tip = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                        DialogManager.showConfirmDialog(getChildFragmentManager(),
                                                tip, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                                    @Override
                                                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                                                        mBuyDesignPresenter.buyDesign(dto, false, false, position);
                                                    }

                                                    @Override
                                                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                                                        ARouter.getInstance().build("/vip/RechargeGoldActivity")
                                                                .navigation();
                                                    }
                                                });
                                    } else {
                                        // Neither balance is positive, so only recharge or VIP is
                                        // offered.
                                        showLackOfGold();
                                    }
                                }
                            }

                            @Override
                            public void onVip(DecorationDto dto) {
                                ARouter.getInstance().build("/vip/RechargeGoldActivity")
                                        .navigation(mActivity);
                            }

                            @Override
                            public void onCool(DecorationDto data) {
                                super.onCool(data);
                            }
                        });
                        dialog.show(getFragmentManager());
                    } else if (TextUtils.equals("1", decoration.getAdfree())) {
                        mDecoration = decoration;
                        Log.e("TAG", "CacheHelper.getAdvertisementCount() > 10:" + CacheHelper.getAdvertisementCount());
                        if (!AccountInfoManager.getInstance().isVip() && !AccountInfoManager.getInstance().isFreeAd() && CacheHelper.getShowAd()) {
                            AdvertisementDialog dialog = new AdvertisementDialog();
                            dialog.show(getChildFragmentManager(), "advertisement");
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Dismissing the advertisement dialog sends the purchase with
                                    // the third flag set to true, which this class passes only on
                                    // this path.
                                    mBuyDesignPresenter.buyDesign(decoration, false, true, position);
                                }
                            });
                            // The stored advertisement count goes up once each time the dialog is
                            // shown.
                            CacheHelper.saveAdvertisementCount(CacheHelper.getAdvertisementCount() + 1);
                        } else {
                            // Users exempt from ads skip the purchase call and hand the item to
                            // whoever handles the "DECORATION_CLICK" event.
                            EventManager.post(new Event("DECORATION_CLICK", decoration));
                        }
                    } else if (TextUtils.equals("1", decoration.getSharefree())) {
                        mDecoration = decoration;
                        mPosition = position;
                        // The result arrives in getShareInfoSuccess or getShareInfoError.
                        mShareInfoPresenter.getShareInfo();
                    }
                }
            }
        });
    }

    /**
     * Shared by onBuy and buyDesignError: the positive button opens gold recharge, the negative
     * one opens VIP purchase.
     */
    private void showLackOfGold() {
        DialogManager.showConfirmDialog(getChildFragmentManager(),
                "金币余额不足，请充值哦\n开通vip免费试用全部素材",
                "充值", "开通vip",
                View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View v) {
                        ARouter.getInstance().build("/vip/RechargeGoldActivity")
                                .navigation();
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View v) {
                        ARouter.getInstance().build("/vip/BuyVipActivity").
                                navigation();
                    }
                });
    }

    /**
     * A second image URL means the decoration has a shadow variant, so the user picks one first,
     * stored as "1" or "0"; without it the decoration is posted as it is and its shadow field is
     * left untouched.
     */
    private void showSelectMaterialDialog(DecorationDto decoration) {
        if (!TextUtils.isEmpty(decoration.getImgurl_2())) {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean shadow) {
                    decoration.setShadow(shadow ? "1" : "0");
                    EventManager.post(new Event("INIT_DECORATION", decoration));
                }
            });
            dialog.setDecoration(decoration);
            dialog.show(getFragmentManager());
        } else {
            EventManager.post(new Event("INIT_DECORATION", decoration));
        }
    }

    @Override
    protected Class<FragmentNoteBackgroundBinding> getBindingClass() {
        return FragmentNoteBackgroundBinding.class;
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> data, PageDto page) {
        // Ends whichever refresh or load-more is running and sets whether more pages are available
        // before the data is applied.
        mBinding.recyclerView.finish();
        mBinding.recyclerView.setHasMoreItems(!CheckUtils.isLastPage(page));
        this.mPage = page;
        // For page 1 the placeholder cell is set with true and the page's items with false, which
        // keeps the placeholder first.
        if (CheckUtils.isFirstPage(page)) {
            // The first cell is an empty entry for picking a local image
            mAdapter.setData(new DecorationDto(), true);
            mAdapter.setData(data, false);
        } else {
            // mPage was just set to a page that is not the first, so this always passes false
            // here.
            mAdapter.setData(data, CheckUtils.isFirstPage(mPage));
        }
    }

    @Override
    public void getDesignListError(String msg) {
        showErrorToast(msg);
        // Ends the refresh or load-more so the indicator stops even though no data came back.
        mBinding.recyclerView.finish();
    }

    @Override
    public void buyDesignSuccess(DecorationDto dto, int position) {
        showSuccessToast("购买成功");
        // The item is re-read from the adapter at the position captured when it was tapped, so its
        // redrawn cell and the applied decoration reflect the adapter's copy rather than the
        // returned dto.
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));
        // Refreshes account info so the balances checked on the next purchase are current.
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String msg) {
        showErrorToast(msg);
        // Only errors whose text contains "不足" lead to the recharge or VIP prompt; all others just
        // show the toast.
        if (!TextUtils.isEmpty(msg) && msg.contains("不足")) {
            showLackOfGold();
        }
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // Both the source image and the share block are required; loading is shown only after this
        // check, and every later exit dismisses it.
        if (data.getImg() != null && data.getShare() != null) {
            showSuccessToast("正在生成邀请卡片");
            showLoading();
            ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    createBitmap(bitmap, data.getShare());
                }

                @Override
                public void onError(String msg) {
                    dismissLoading();
                }
            });
        } else {
            showErrorToast("图片不存在，请联系客服");
        }
    }

    /**
     * Chooses a template from the image's shape: square uses template4, exactly 1000 by 2164 uses
     * template3, wider than tall uses template1, and anything else uses template2. For example,
     * 800x600 gives template1 and 600x800 gives template2.
     */
    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean shareBean) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pick the card template that matches the image's shape
        String url = shareBean.getTemplate1();
        if (width == height) {
            url = shareBean.getTemplate4();
        } else if (width == 1000 && height == 2164) {
            url = shareBean.getTemplate3();
        } else if (width > height) {
            url = shareBean.getTemplate1();
        } else {
            url = shareBean.getTemplate2();
        }
        ImageLoader.loadOriginalImageWithListener(mContext, url, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap1) {
                if (bitmap1 == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                } else {
                    // The QR payload is the share QR prefix followed by "u=" and the current
                    // account's uid.
                    String content = shareBean.getQR() + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                    Log.e("TAG", content);
                    // The QR size of 230 is reused in the placement below, so the two must change
                    // together.
                    Bitmap codeBitmap = CodeUtils.createImage(content, 230, 230, null);
                    if (codeBitmap == null) {
                        showErrorToast("二维码生成失败，请重试");
                        dismissLoading();
                    } else {
                        // Draws straight into the loaded template bitmap: the source image goes
                        // unscaled at 40,40, and the code goes 40 pixels in from the bottom-right
                        // corner. On a 1080x1920 template it lands at 810,1650.
                        Canvas canvas = new Canvas(bitmap1);
                        float padding = 40;
                        canvas.drawBitmap(bitmap, padding, padding, null);
                        canvas.drawBitmap(codeBitmap, bitmap1.getWidth() - 230 - padding, bitmap1.getHeight() - 230 - padding, null);
                        String filePath = FileManager.getInstance().getFileConfig().getAppFile("share");
                        // Every share card is written under the same name, share.png, in the app's
                        // "share" folder.
                        File file = FileManager.getInstance().createFile(new File(filePath, "share" + ".png"));
                        boolean isSuccess = false;
                        // The stream is closed by try-with-resources; if writing throws, isSuccess
                        // stays false, so the failure branch below runs as well.
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            isSuccess = bitmap1.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } catch (Exception e) {
                            dismissLoading();
                            e.printStackTrace();
                        }

                        if (isSuccess && file.exists()) {
                            dismissLoading();
                            SingleShareDialog dialog = new SingleShareDialog();
                            dialog.setOnShareListener(new SingleShareDialog.OnShareDialogListener() {
                                @Override
                                public void onShare(Platform platform) {
                                    // The broadcast carries only the platform value and the file's
                                    // absolute path, so a receiver registered for
                                    // "com.pellebex.share" does the actual sharing.
                                    Intent intent = new Intent();
                                    intent.setAction("com.pellebex.share");
                                    intent.putExtra("platform", platform.getValue());
                                    intent.putExtra("file", file.getAbsolutePath());
                                    mContext.sendBroadcast(intent);
                                }
                            });
                            dialog.show(getChildFragmentManager(), "share");
                        } else {
                            showErrorToast("分享失败,请重试");
                            dismissLoading();
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // A failed template load only dismisses the loading indicator, without a toast.
                dismissLoading();
            }
        });
    }

    @Override
    public void getShareInfoError(String msg) {
        // Loading has not been shown at this point, so only a toast is needed.
        showErrorToast(msg);
    }
}
