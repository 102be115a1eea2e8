/*
 * Shows one category of decoration items in a paged three-column grid with search, and turns a tap
 * on an item into a "DECORATION_CLICK" event, sometimes only after a purchase, an ad or a share.
 * Items that are free or already paid go straight to the event, or through a shadow-choice dialog
 * first. Priced items go through a buy dialog and BuyDesignPresenter. Ad-free items go through an
 * advertisement dialog. Share-free items go through building and sharing an invite card, then wait
 * for a result broadcast. The three presenters call back into this fragment's view methods.
 * mDecoration and mPosition carry the pending item across these asynchronous steps, and keyword
 * and mPage decide which page loadData requests.
 */
package com.pellebex.designlevel.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.advertisement.ADListener;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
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
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentSubPanoramicDesignBinding;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.adapter.PanoramicDesignAdapter;
import com.pellebex.designlevel.ui.dialog.SelectMaterialDialog;
import com.pellebex.designlevel.utils.CodeUtils;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Serves as the view for the list, buy and share-info presenters, so each presenter's success or
 * error callback lands in one of the public methods below.
 */
public class SubPanoramicDesignFragment extends BaseMvpFragment<FragmentSubPanoramicDesignBinding>
        implements DesignListContract.DesignListView, BuyDesignContract.DesignView, ShareInfoContract.ShareInfoView {


    private DesignListPresenter mDesignListPresenter;
    /**
     * Page metadata from the last successful list response. Load-more asks for its page plus one,
     * or for page 1 while it is still null.
     */
    private PageDto mPage;
    private int mIndex = 0;
    private PanoramicDesignAdapter mAdapter;
    private BuyDesignPresenter mBuyDesignPresenter;
    /**
     * Category id taken from the arguments. onEventComing compares it with DesignFragment.mCid to
     * decide whether a search event applies to this instance.
     */
    private String mCid;
    private NativeExpressAD mNativeExpressAD;
    /**
     * Item waiting for an ad or share step to finish. Each consumer sets it back to null after
     * acting on it, so a repeated callback or broadcast does not post or buy twice.
     */
    private DecorationDto mDecoration;
    /**
     * Passed unchanged to every list request.
     */
    private boolean mReuse = false;
    private GameDataBean mTask;
    private ShareInfoPresenter mShareInfoPresenter;
    /**
     * Adapter position of the pending share-free item, passed to buyDesign once the share result
     * arrives.
     */
    private int mPosition;

    /**
     * The keys written here must match the ones init reads back from extras. The task is stored as
     * a Parcelable, so GameDataBean has to stay Parcelable.
     */
    public static Fragment newInstance(String cid, boolean create, boolean reuse, GameDataBean task) {
        SubPanoramicDesignFragment fragment = new SubPanoramicDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        bundle.putBoolean("EXTRA_CREATE", create);
        bundle.putBoolean("EXTRA_REUSE", reuse);
        bundle.putParcelable("EXTRA_TASK", task);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter gets this fragment as its view, and the fields keep the instances so
        // listeners can call them directly.
        presenters.add(mDesignListPresenter = new DesignListPresenter(this));
        presenters.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        presenters.add(mShareInfoPresenter = new ShareInfoPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle extras) {
        super.init(savedInstanceState, extras);
        // extras carry the arguments bundle built in newInstance, read with the same keys.
        mCid = extras.getString("EXTRA_CID");
        mReuse = extras.getBoolean("EXTRA_REUSE");
        mTask = extras.getParcelable("EXTRA_TASK");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_panoramic_design;
    }

    @Override
    protected Class<FragmentSubPanoramicDesignBinding> getBindingClass() {
        return FragmentSubPanoramicDesignBinding.class;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the requested orientation and rebuilds no layout.
        LogUtil.e("TAG", "onConfigurationChanged 方向：   " + getActivity().getRequestedOrientation());
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PanoramicDesignAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        // The three columns here match spanCount(3) in the item decoration, so changing one means
        // changing the other.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(3)
                .space(10, 10)
                .spaceH(5, 5)
        );
        mBinding.recyclerView.setAutoLoadMore(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pellebex.shareResult");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering the share result. The
        // registration is paired with the unregister in onDestroy.
        mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so a late share-result broadcast no longer reaches
        // this fragment.
        mContext.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * Current search text, passed with every list request. It stays null until the first search
     * and is an empty string after a clear.
     */
    private String keyword;

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last loaded one, or page 1 if nothing has loaded
                // yet.
                loadData(mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes getDesignListSuccess treat the
                // response as a first page.
                loadData(1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                // The branches are checked in order: owned or free, then priced, then ad-free,
                // then share-free. An item that matches none of them does nothing. For example,
                // free=false, ifpay=false, paymoney=0 and adfree="1" takes the advertisement
                // branch.
                DecorationDto decorationDto = data.get(position);
                if (decorationDto.getFree() || decorationDto.getIfpay()) {
                    showSelectMaterialDialog(decorationDto);
                } else if (decorationDto.getPaymoney() != 0) {
                    BuyDecorationDialog dialog = new BuyDecorationDialog();
                    dialog.setDecoration(decorationDto);

                    dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                        @Override
                        public void onBuy(DecorationDto dto) {
                            // A gold balance of zero or less leads to a confirm dialog if the
                            // other currency is above zero. Confirming buys, the other button
                            // opens recharge, and with neither balance showLackOfGold is shown.
                            if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) > 0) {
                                    String message = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                    DialogManager.showConfirmDialog(getChildFragmentManager(), message, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                        @Override
                                        public void onPositiveClick(ConfirmDialog dialog, View v) {
                                            // The buy paths pass different flag pairs: a direct
                                            // purchase sends (false, false), the ad path (false,
                                            // true) and the share path (true, false).
                                            mBuyDesignPresenter.buyDesign(dto, false, false, position);
                                        }

                                        @Override
                                        public void onNegativeClick(ConfirmDialog dialog, View v) {
                                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                        }
                                    });
                                } else {
                                    showLackOfGold();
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
                    dialog.show(getFragmentManager());
                } else if (TextUtils.equals("1", decorationDto.getAdfree())) {
                    mDecoration = decorationDto;
                    Log.e("TAG", "CacheHelper.getAdvertisementCount() > 10:" + CacheHelper.getAdvertisementCount());
                    // The ad is shown only to accounts that are neither VIP nor ad-free, and only
                    // when the cached setting allows it. Each ad shown raises the stored counter
                    // by one. Other accounts get the click event at once with no purchase call.
                    if (!AccountInfoManager.getInstance().isVip() && !AccountInfoManager.getInstance().isFreeAd() && CacheHelper.getShowAd()) {
                        AdvertisementDialog advertisementDialog = new AdvertisementDialog();
                        advertisementDialog.show(getChildFragmentManager(), "advertisement");
                        advertisementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // The OnDismissListener fires on any dismissal, so the ad-path
                                // purchase is requested however the dialog closes.
                                mBuyDesignPresenter.buyDesign(decorationDto, false, true, position);
                            }
                        });
                        CacheHelper.saveAdvertisementCount(CacheHelper.getAdvertisementCount() + 1);
                    } else {
                        EventManager.post(new Event("DECORATION_CLICK", decorationDto));
                    }
                } else if (TextUtils.equals("1", decorationDto.getSharefree())) {
                    mDecoration = decorationDto;
                    mPosition = position;
                    // Continues asynchronously in getShareInfoSuccess, then createBitmap, the
                    // share dialog, the outgoing broadcast, and finally mReceiver.
                    mShareInfoPresenter.getShareInfo();
                }
            }
        });

        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Reads the search field at click time and reloads from page 1, so results never
                // mix with pages from the old keyword.
                keyword = mBinding.etSearch.getText().toString();
                loadData(1);
            }
        });

        mBinding.ivClearSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the field first makes keyword an empty string rather than null before
                // the reload.
                mBinding.etSearch.setText("");
                keyword = mBinding.etSearch.getText().toString();
                loadData(1);
            }
        });
    }

    private void showLackOfGold() {
        // The positive button leads to gold recharge and the negative one to the VIP purchase
        // page.
        DialogManager.showConfirmDialog(getChildFragmentManager(), "金币余额不足，请充值哦\n开通vip免费试用全部素材", "充值", "开通vip", View.TEXT_ALIGNMENT_CENTER, new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onPositiveClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }

            @Override
            public void onNegativeClick(ConfirmDialog dialog, View v) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_COOL) {
        } else if (resultCode == Activity.RESULT_OK && REQUEST_CODE_ADVERTISEMENT == requestCode) {
            // Acts only when a decoration is pending. It resets the ad counter to 0, posts the
            // click, and clears the pending item so a second result does nothing.
            if (mDecoration != null) {
                CacheHelper.saveAdvertisementCount(0);
                EventManager.post(new Event("DECORATION_CLICK", mDecoration));
                mDecoration = null;
            }
        }
    }

    private void showSelectMaterialDialog(DecorationDto decorationDto) {
        // With a second image present, the user picks shadow "1" or "0" before the event is
        // posted. Without one, the event is posted unchanged.
        if (!TextUtils.isEmpty(decorationDto.getImgurl_2())) {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean isShadow) {
                    decorationDto.setShadow(isShadow ? "1" : "0");
                    EventManager.post(new Event("DECORATION_CLICK", decorationDto));
                }
            });
            dialog.setDecoration(decorationDto);
            dialog.show(getFragmentManager());
        } else {
            EventManager.post(new Event("DECORATION_CLICK", decorationDto));
        }


    }

    /**
     * Request codes that onActivityResult compares against the result it receives.
     */
    private static final int REQUEST_CODE_COOL = 1;
    private static final int REQUEST_CODE_ADVERTISEMENT = 2;

    @Override
    protected void initData() {
        super.initData();
        loadData(1);
    }

    private void loadData(int page) {
        // Every request sends the category, page, current keyword, reuse flag, task and a fixed
        // "0", so search, refresh and paging differ only in page and keyword.
        mDesignListPresenter.getDesignList(mCid, page, keyword, mReuse, mTask, "0");
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        QLog.e("TAG", mCid + "  " + isResumed() + "    " + isVisible());
        // Because bindEvent returns true, every instance receives these events, but only the one
        // whose category equals the static DesignFragment.mCid reloads. A search therefore affects
        // just the current category.
        if (TextUtils.equals(DesignFragment.mCid, mCid)) {
            if (event.getKey().equals("SEARCH")) {
                keyword = (String) event.getData();
                loadData(1);
            } else if (event.getKey().equals("CLEAR_SEARCH")) {
                keyword = "";
                loadData(1);
            }
        }
    }

    @Override
    protected boolean bindEvent() {
        // Returning true subscribes the fragment to events, which arrive in onEventComing.
        return true;
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> decoration, PageDto page) {
        // setData's second argument is true only when the response is page 1, the first-page case
        // used by refresh and search. showData gets false when totalSize is 0, which lets the list
        // show its empty state.
        this.mPage = page;
        mBinding.recyclerView.setPage(mPage.getTotalPage(), mPage.getPageSize());
        mAdapter.setData(decoration, mPage != null && page.getPage() == 1);
        mBinding.recyclerView.showData(mPage != null && page.getTotalSize() > 0);
    }


    @Override
    public void getDesignListError(String error) {
        mBinding.recyclerView.showError();
    }

    @Override
    public void buyDesignSuccess(DecorationDto dto, int position) {
        showSuccessToast("购买成功");
        // Redraws the bought row, then reopens the material flow for the same adapter item, and
        // refreshes the account so the new balance is loaded.
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String error) {
        showErrorToast(error);
        // A non-empty error containing "不足" also opens the recharge/VIP prompt, on top of the
        // toast.
        if (!TextUtils.isEmpty(error) && error.contains("不足")) {
            showLackOfGold();
        }
    }

    private List<NativeExpressADView> mAd;

    /**
     * Builds the ad loader only once and reuses it on later calls, then asks for 3 ads and keeps
     * the loaded list in mAd. Closing an ad or getting no ad both post the pending decoration's
     * click and clear it.
     */
    private void loadAd() {
        if (mNativeExpressAD == null) {
            // The width is 72% of the screen width converted from pixels to dp, and the height is
            // left to the ad.
            ADSize adSize = new ADSize(UiUtils.px2dip(UiUtils.getScreenWidth() * 0.72f), ADSize.AUTO_HEIGHT);
            mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_AD_POS_ID", new ADListener() {
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    super.onADClosed(nativeExpressADView);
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
                public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                    super.onRenderSuccess(nativeExpressADView);

                }

                @Override
                public void onADLoaded(List<NativeExpressADView> list) {
                    super.onADLoaded(list);
                    mAd = list;
                }
            });
        }

        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        mNativeExpressAD.loadAD(3);
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // Both the source image and the share templates are required; otherwise only an error
        // toast is shown and no loading indicator starts.
        if (data.getImg() != null && data.getShare() != null) {
            showSuccessToast("正在生成邀请卡片");
            showLoading();
            // The loading indicator started here is dismissed on every failure path in
            // createBitmap, on success just before the share dialog, and in onError.
            ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
                @Override
                public void onSuccess(Bitmap resource) {
                    createBitmap(resource, data.getShare());

                }

                @Override
                public void onError(String error) {
                    dismissLoading();
                }
            });
        } else {
            showErrorToast("图片不存在，请联系客服");
        }

    }

    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean shareBean) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        String url = shareBean.getTemplate1();
        // Template choice: square images get template4, exactly 1000×2164 gets template3,
        // landscape gets template1, and any other portrait gets template2. For example, 800×600
        // picks template1 and 1080×1920 picks template2. The earlier template1 assignment is
        // always overwritten.
        if (w == h) {
            url = shareBean.getTemplate4();
        } else if (w == 1000 && h == 2164) {
            url = shareBean.getTemplate3();
        } else if (w > h) {
            url = shareBean.getTemplate1();
        } else {
            url = shareBean.getTemplate2();
        }

        ImageLoader.loadOriginalImageWithListener(mContext, url, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap res) {
                if (res == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The QR code encodes the share QR prefix followed by "u=" and the current account
                // id, rendered at 230×230 pixels.
                String u = "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                String url = shareBean.getQR() + u;
                Log.e("TAG", url);
                Bitmap bitmap2 = CodeUtils.createImage(url, 230, 230, null);
                if (bitmap2 == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }


                // Draws directly onto the downloaded template bitmap, so res must be mutable for
                // Canvas to accept it.
                Canvas canvas = new Canvas(res);
                canvas.drawBitmap(bitmap, 40, 40, null);
                // The source image sits at (40,40) and the QR code in the bottom-right corner with
                // a 40-pixel margin. On a 1000×2164 template, the QR code lands at (730,1894).
                canvas.drawBitmap(bitmap2, res.getWidth() - 230 - 40, res.getHeight() - 230 - 40, null);

                String basePath = FileManager.getInstance().getFileConfig().getAppFile("share");
                // Always the same file name, so each new card overwrites the previous one.
                File file = FileManager.getInstance().createFile(new File(basePath, "share.png"));
                boolean save = false;
                // try-with-resources closes the stream even if compress fails. PNG is lossless, so
                // the quality value of 100 has no effect.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    save = res.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                // The share dialog opens only when compress reported success and the file is on
                // disk.
                if (save && file.exists()) {
                    dismissLoading();
                    SingleShareDialog dialog = new SingleShareDialog();
                    dialog.setOnShareListener(new SingleShareDialog.OnShareDialogListener() {

                        @Override
                        public void onShare(Platform platform) {
                            Intent intent = new Intent();
                            // The share itself is handled by whoever receives "com.pellebex.share".
                            // The outcome is expected back as "com.pellebex.shareResult", which
                            // mReceiver handles.
                            intent.setAction("com.pellebex.share");
                            // The receiver of the broadcast gets the platform value and the card's
                            // absolute path.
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
            public void onError(String error) {
                dismissLoading();
            }
        });
    }

    @Override
    public void getShareInfoError(String error) {
        // Only shows a toast, because no loading indicator is started before the share-info
        // request.
        showErrorToast(error);
    }

    /**
     * Any "com.pellebex.shareResult" broadcast buys the pending share-free item at mPosition,
     * whatever its extras contain. mDecoration is cleared afterwards so a repeated broadcast does
     * not buy it again.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            QLog.e("TAG", "收到分享结果   " + intent.getAction() + "    " + intent.getExtras());
            if ("com.pellebex.shareResult".equals(intent.getAction())) {
                if (mDecoration != null) {
                    mBuyDesignPresenter.buyDesign(mDecoration, true, false, mPosition);
                    mDecoration = null;
                }
            }
        }
    };
}
