/*
 * Shows one category of decoration materials in a four-column, paged grid and decides what a tap
 * on a material does. Tapping checks the VIP requirement, then whether the item is already usable,
 * paid, unlocked by an ad or unlocked by sharing. Each case ends in posting a DECORATION_CLICK
 * event, a purchase through BuyDesignPresenter, or a share flow. The share flow fetches share
 * data, loads the user image and a template, draws both with a QR code onto one bitmap, saves it
 * as a PNG and broadcasts the chosen platform and file path. Presenter callbacks report back
 * through the view interfaces this fragment implements.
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
import com.pellebex.designlevel.databinding.FragmentSubNoteMatterBinding;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.adapter.NoteMatterAdapter;
import com.pellebex.designlevel.ui.dialog.SelectMaterialDialog;
import com.pellebex.designlevel.utils.CodeUtils;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class SubNoteMatterFragment extends BaseMvpFragment<FragmentSubNoteMatterBinding> implements DesignListContract.DesignListView, BuyDesignContract.DesignView, ShareInfoContract.ShareInfoView {
    public static final int FROM_MATTER = 3;

    /**
     * Receives the grid data; its vip flag is set in initView from the same argument stored in
     * mNeedVip.
     */
    private NoteMatterAdapter mAdapter;
    private String mCid;
    private int mPosition;
    private boolean mNeedVip;
    /**
     * Paging metadata from the last successful load; load-more asks for its page plus one.
     */
    private PageDto mPage;
    /**
     * The three presenter fields are assigned in createPresenter and keep typed references so the
     * fragment can call each presenter directly.
     */
    private DesignListPresenter mDesignListPresenter;
    private BuyDesignPresenter mBuyDesignPresenter;
    private ShareInfoPresenter mShareInfoPresenter;
    private DecorationDto mDecoration;

    /**
     * Both values go into the arguments bundle and are read back in init, so the keys here must
     * match the ones used there.
     */
    public static SubNoteMatterFragment getInstance(String cid, boolean needVip) {
        SubNoteMatterFragment subNoteMatterFragment = new SubNoteMatterFragment();
        Bundle arguments = new Bundle();
        arguments.putString("EXTRA_CID", cid);
        arguments.putBoolean("EXTRA_NEED_VIP", needVip);
        subNoteMatterFragment.setArguments(arguments);
        return subNoteMatterFragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Each presenter is also added to the list the base class passes in, so it is held both
        // there and in its field.
        list.add(mDesignListPresenter = new DesignListPresenter(this));
        list.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        list.add(mShareInfoPresenter = new ShareInfoPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);

        mCid = arguments.getString("EXTRA_CID");
        // A missing flag falls back to false, so a fragment built without it shows every material
        // without the VIP gate.
        mNeedVip = arguments.getBoolean("EXTRA_NEED_VIP", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_note_matter;
    }

    @Override
    protected void initView() {
        super.initView();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new NoteMatterAdapter(mContext);
        mAdapter.setNeedVip(mNeedVip);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The decoration's span count has to equal the layout manager's 4 columns so the 5dp gaps
        // line up with the real grid.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(4).space(UiUtils.dip2px(5), UiUtils.dip2px(5)));

    }

    @Override
    protected void initData() {
        super.initData();
        // The first load always asks for page 1 of this category; the other arguments are the same
        // fixed values used on refresh and load-more.
        mDesignListPresenter.getDesignList(mCid, 1, "", false, null, "0");
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // On the last page no request is sent; the footer is switched to its no-more-data
                // state and a toast is shown instead.
                if (CheckUtils.isLastPage(mPage)) {
                    showErrorToast("已经是最后一页了");
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    // For example, if the last response reported page 2, this requests page 3 with
                    // the same filters.
                    mDesignListPresenter.getDesignList(mCid, mPage.getPage() + 1, "", false, null, "0");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDesignListPresenter.getDesignList(mCid, 1, "", false, null, "0");
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto item = data.get(position);
                // The VIP gate comes first: in a VIP-only category a non-VIP user only gets the
                // upgrade prompt, whatever the item's own price or unlock rule.
                if (mNeedVip && !AccountInfoManager.getInstance().isVip()) {
                    showBuyVip();
                } else {
                    // An item that is free or already paid for goes straight to material
                    // selection, with no payment step.
                    if (item.getFree() || item.getIfpay()) {
                        showSelectMaterialDialog(item);
                    } else {
                        // A nonzero price opens the purchase dialog; a zero price falls through to
                        // the ad or share unlock rules.
                        if (item.getPaymoney() != 0) {
                            BuyDecorationDialog decorationDialog = new BuyDecorationDialog();
                            decorationDialog.setDecoration(item);
                            decorationDialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                                @Override
                                public void onBuy(DecorationDto dto) {
                                    //判断有没有钱
                                    if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                        // Gold coins are checked first; only when they are zero or
                                        // below is the second currency parsed from its string and
                                        // checked.
                                        if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) <= 0) {
                                            showLackOfGold();
                                        } else {
                                            // The message shows the user's current balance of the
                                            // second currency before they confirm that it will be
                                            // charged.
                                            String msg = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                            DialogManager.showConfirmDialog(getChildFragmentManager(), msg, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                                @Override
                                                public void onNegativeClick(ConfirmDialog dialog, View v) {
                                                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                                }

                                                @Override
                                                public void onPositiveClick(ConfirmDialog dialog, View v) {
                                                    // The clicked position is passed along so
                                                    // buyDesignSuccess can refresh and reopen that same
                                                    // grid cell.
                                                    mBuyDesignPresenter.buyDesign(dto, false, false, position);
                                                }
                                            });
                                        }
                                    } else {
                                        mBuyDesignPresenter.buyDesign(dto, false, false, position);
                                    }
                                }

                                @Override
                                public void onVip(DecorationDto dto) {
                                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation(mActivity);
                                }

                                @Override
                                public void onCool(DecorationDto dto) {
                                    super.onCool(dto);
                                }
                            });
                            decorationDialog.show(getFragmentManager());
                        } else {
                            // An item with the ad-unlock flag "1" may require watching an ad
                            // before it is unlocked.
                            if (TextUtils.equals("1", item.getAdfree())) {
                                mDecoration = item;
                                Log.e("TAG", "CacheHelper.getAdvertisementCount() > 10:" + (CacheHelper.getAdvertisementCount()));
                                // The ad is shown only when the user is neither VIP nor ad-free
                                // and the cached setting allows ads; otherwise the item is used at
                                // once.
                                if (!AccountInfoManager.getInstance().isVip() && !AccountInfoManager.getInstance().isFreeAd() && CacheHelper.getShowAd()) {
                                    AdvertisementDialog dialog = new AdvertisementDialog();
                                    dialog.show(getChildFragmentManager(), "advertisement");
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            // The unlock request is sent only after the ad dialog
                                            // is dismissed, with the third argument true, unlike
                                            // the paid path which passes false.
                                            mBuyDesignPresenter.buyDesign(item, false, true, position);
                                        }
                                    });
                                    // Each ad shown raises the stored ad counter by one, for
                                    // example from 4 to 5.
                                    CacheHelper.saveAdvertisementCount(CacheHelper.getAdvertisementCount() + 1);
                                } else {
                                    EventManager.post(new Event("DECORATION_CLICK", item));
                                }
                            } else if (TextUtils.equals("1", item.getSharefree())) {
                                mDecoration = item;
                                // The position is stored before the share request because the
                                // share data arrives later in a separate callback.
                                mPosition = position;
                                mShareInfoPresenter.getShareInfo();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * In this prompt the negative button opens the permanent VIP page and the positive button does
     * nothing.
     */
    private void showBuyVip() {
        DialogManager.showConfirmDialog(getChildFragmentManager(), "弹出提示成为会员立即获取", "取消", "开通vip", View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog, View v) {

            }
        });
    }

    /**
     * In this prompt the positive button opens gold recharge and the negative button opens the VIP
     * page.
     */
    private void showLackOfGold() {
        DialogManager.showConfirmDialog(getChildFragmentManager(), "金币余额不足，请充值哦\n开通vip免费试用全部素材", "充值", "开通vip", View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onNegativeClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }

            @Override
            public void onPositiveClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });
    }


    /**
     * Items without a second image are used as they are; otherwise the user picks a variant first,
     * and the choice is stored on the item as "1" or "0" in its shadow field before the event is
     * posted.
     */
    private void showSelectMaterialDialog(DecorationDto item) {
        if (TextUtils.isEmpty(item.getImgurl_2())) {
            EventManager.post(new Event("DECORATION_CLICK", item));
        } else {
            SelectMaterialDialog materialDialog = new SelectMaterialDialog();
            materialDialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean showShadow) {
                    item.setShadow(showShadow ? "1":"0");
                    EventManager.post(new Event("DECORATION_CLICK", item));
                }
            });
            materialDialog.setDecoration(item);
            materialDialog.show(getFragmentManager());
        }
    }

    @Override
    protected Class<FragmentSubNoteMatterBinding> getBindingClass() {
        return FragmentSubNoteMatterBinding.class;
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> data, PageDto page) {
        // The page is stored before the adapter is updated because the first-page flag passed to
        // setData is read from it.
        mPage = page;
        // The refresh or load-more indicator is ended on success here and on error below, so
        // neither leaves the list stuck loading.
        mBinding.recyclerView.finish();
        mAdapter.setData(data, CheckUtils.isFirstPage(mPage));
    }


    @Override
    public void getDesignListError(String message) {
        mBinding.recyclerView.finish();
        showErrorToast(message);
    }

    @Override
    public void buyDesignSuccess(DecorationDto data, int position) {
        showSuccessToast("购买成功");
        // The cell is redrawn after a purchase and its item is passed to material selection, so
        // the user can use what they bought straight away.
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));
        // The user info is refreshed so later balance checks in the purchase dialog see the amount
        // just spent.
        AccountInfoManager.getInstance().updateUserInfo(false);
    }
    @Override
    public void buyDesignError(String message) {
        showErrorToast(message);
        // Besides the toast, an error message containing this substring also opens the recharge or
        // VIP prompt.
        if (!TextUtils.isEmpty(message) && message.contains("不足")) {
            showLackOfGold();
        }
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // Both the user image and the template set are needed for the card, so if either is
        // missing the flow stops before any loading starts.
        if (data.getImg() == null || data.getShare() == null) {
            showErrorToast("图片不存在，请联系客服");
            return;
        }
        showSuccessToast("正在生成邀请卡片");
        showLoading();
        // Loading stays visible across two image loads; every end path, in both callbacks here and
        // in createBitmap, has to dismiss it.
        ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap image) {
                createBitmap(image, data.getShare());
            }

            @Override
            public void onError(String message) {
                dismissLoading();
            }
        });
    }

    /**
     * Draws the user image and a QR code onto a template picked from the image shape, saves the
     * result as a PNG and opens a share dialog.
     */
    private void createBitmap(final Bitmap bitmap, final ShareInfoDto.ShareBean share) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        share.getTemplate1();
        String url;
        // The square case is tested first and the exact 1000 by 2164 size before the landscape
        // test. So 800x800 gets template 4 and 1000x2164 gets template 3; that size is portrait,
        // so without its own test it would get template 2. 1200x800 gets template 1 and 800x1200
        // gets template 2.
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
            public void onSuccess(Bitmap image) {
                if (image == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The user id is added straight after the QR prefix, so the prefix has to end with
                // a query separator such as "?" for the result to read like "...?u=42".
                String qrUrl = share.getQR() + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", qrUrl);
                Bitmap QRCode = CodeUtils.createImage(qrUrl, 230, 230, null);
                if (QRCode == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }
                // The template bitmap itself is drawn onto, so the saved file is the template with
                // both overlays.
                Canvas canvas = new Canvas(image);
                canvas.drawBitmap(bitmap, 40, 40, null);
                // The 230 px QR code sits 40 px from the bottom-right corner, matching the 40 px
                // offset of the user image at the top left; on a 1080x1920 template it is drawn at
                // (810, 1610).
                canvas.drawBitmap(QRCode, image.getWidth() - 230 - 40, image.getHeight() - 230 - 40, null);
                String shareDirPath = FileManager.getInstance().getFileConfig().getAppFile("share");
                // The card is always written to the same share.png in the app's share folder, and
                // the output stream replaces whatever a previous share left there.
                final File file = FileManager.getInstance().createFile(new File(shareDirPath, "share.png"));
                boolean success = false;
                // The stream is closed by try-with-resources; if writing throws, success stays
                // false and the flow ends in the failure toast below.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    success = image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                if (success && file.exists()) {
                    dismissLoading();
                    SingleShareDialog dialog = new SingleShareDialog();
                    dialog.setOnShareListener(new SingleShareDialog.OnShareDialogListener() {
                        @Override
                        public void onShare(Platform platform) {
                            // The fragment does not share the card itself: it broadcasts the
                            // chosen platform and the file path under the app's share action for a
                            // receiver to handle.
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
}
