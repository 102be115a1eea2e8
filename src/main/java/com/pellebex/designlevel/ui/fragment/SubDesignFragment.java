/*
 * Shows one category of decorations as a paged grid and handles taps that unlock or apply an item.
 * Lists load through DesignListPresenter, and its success or error callbacks fill the adapter or
 * show an error state. A tap either applies the item at once or goes through one unlock path: a
 * coin purchase, an advertisement, or sharing a generated invite card. The ad and share paths park
 * the tapped item in mDecoration until a later callback or broadcast finishes the unlock and
 * clears it. Search keywords arrive as events and restart the list at page 1.
 */
package com.pellebex.designlevel.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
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
import com.pellebex.designlevel.databinding.FragmentSubDesignBinding;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.DesignListContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.BuyDesignPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignListPresenter;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.adapter.DesignAdapter;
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

public class SubDesignFragment extends BaseMvpFragment<FragmentSubDesignBinding> implements DesignListContract.DesignListView, BuyDesignContract.DesignView, ShareInfoContract.ShareInfoView {
    private static final int REQUEST_CODE_COOL = 1;
    private static final int REQUEST_CODE_ADVERTISEMENT = 2;
    private int mIndex = 0;
    /**
     * Read from the arguments and passed to every list request unchanged.
     */
    private boolean mReuse = false;
    private String mCid;
    /**
     * Page info from the last successful list load; null until the first one, in which case
     * load-more asks for page 1.
     */
    private PageDto mPage;
    private DesignListPresenter mDesignListPresenter;
    private BuyDesignPresenter mBuyDesignPresenter;
    private DesignAdapter mAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Item waiting for a deferred unlock, shared by the ad dialog, ad listener, activity result
     * and share broadcast. Each consumer checks it for null and clears it after use, so one tap
     * unlocks at most once.
     */
    private DecorationDto mDecoration;
    private NativeExpressAD mNativeExpressAD;
    /**
     * Express ad views from the last ad load, stored by the listener in loadAd.
     */
    private List<NativeExpressADView> mAd;
    /**
     * Null until a SEARCH or CLEAR_SEARCH event sets it; it goes into every list request.
     */
    private String keyword;
    private ShareInfoPresenter mShareInfoPresenter;
    /**
     * Adapter position of the item in the share path. Only that path sets it, and the share-result
     * receiver reuses it when buying.
     */
    private int mPosition;
    /**
     * Overwritten in init by the EXTRA_PAYED argument, so this default does not survive init.
     */
    private String mPayed = "0";
    private GameDataBean mTask;

    /**
     * Packs the category id, flags, payed marker and task into the arguments that init reads back.
     * The create flag is stored but init does not read it.
     */
    public static Fragment newInstance(String cid, boolean create, boolean reuse, String payed, GameDataBean task) {
        SubDesignFragment fragment = new SubDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        bundle.putBoolean("EXTRA_CREATE", create);
        bundle.putBoolean("EXTRA_REUSE", reuse);
        bundle.putString("EXTRA_PAYED", payed);
        bundle.putParcelable("EXTRA_TASK", task);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same arguments as the five-argument factory without EXTRA_PAYED. Bundle.getString returns
     * null for a missing key, so init then sets mPayed to null and that null goes into list
     * requests.
     */
    public static Fragment newInstance(String cid, boolean create, boolean reuse, GameDataBean task) {
        SubDesignFragment fragment = new SubDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        bundle.putBoolean("EXTRA_CREATE", create);
        bundle.putBoolean("EXTRA_REUSE", reuse);
        bundle.putParcelable("EXTRA_TASK", task);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Each presenter is assigned to its field inside the add call, so the field and the list
        // entry are the same instance.
        presenterList.add(mDesignListPresenter = new DesignListPresenter(this));
        presenterList.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
        presenterList.add(mShareInfoPresenter = new ShareInfoPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // All fields come from the arguments bundle, so any factory-created instance has them
        // before the view and data setup run.
        mCid = arguments.getString("EXTRA_CID");
        mReuse = arguments.getBoolean("EXTRA_REUSE");
        mTask = arguments.getParcelable("EXTRA_TASK");
        mPayed = arguments.getString("EXTRA_PAYED");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_design;
    }

    @Override
    protected Class<FragmentSubDesignBinding> getBindingClass() {
        return FragmentSubDesignBinding.class;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the requested orientation; the grid's span count is not recomputed here.
        LogUtil.e("TAG", "onConfigurationChanged 方向：   " + getActivity().getRequestedOrientation());
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DesignAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Uses the requested orientation, not the current one. Only SCREEN_ORIENTATION_PORTRAIT
        // gives 5 columns, and every other value, including unspecified, gives 3. The same count
        // feeds the layout manager and the item spacing so both stay aligned.
        int orientation = getActivity().getRequestedOrientation();
        int spanCount = 5;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            spanCount = 5;
        } else {
            spanCount = 3;
        }

        gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(spanCount).space(10, 10).spaceH(5, 5));

        mBinding.recyclerView.setAutoLoadMore(true);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pellebex.shareResult");
        // Listens for the share result sent after the invite card is shared. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }

    @Override
    public void onDestroy() {
        // Matches the registration made in initView.
        mContext.unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            QLog.e("TAG", "收到分享结果   " + intent.getAction() + "    " + intent.getExtras());
            // Runs only while a share-path item is pending. It buys that item with the share flag
            // set, then clears it so a repeated broadcast does not buy twice.
            if ("com.pellebex.shareResult".equals(intent.getAction()) && mDecoration != null) {
                mBuyDesignPresenter.buyDesign(mDecoration, true, false, mPosition);
                mDecoration = null;
            }
        }
    };

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the page after the last loaded one, e.g. after page 2 loads this asks
                // for 3; with no page yet it asks for 1.
                loadData(mPage != null ? mPage.getPage() + 1 : 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto decoration = data.get(position);

                //如果vip直接添加、免费直接添加
                if (AccountInfoManager.getInstance().isVip() || decoration.getFree() || decoration.getIfpay()) {
                    // Items the user may already use are applied at once: a background goes out as
                    // INIT_DECORATION, and anything else may first ask about shadow.
                    if (decoration.isBackground()) {
                        EventManager.post(new Event("INIT_DECORATION", decoration));
                    } else {
                        showSelectMaterialDialog(decoration);
                    }
                    return;
                }
                //付费装扮弹出购买对话框
                if (decoration.getPaymoney() != 0) {
                    // Priced items go through the purchase dialog. The ad and share branches below
                    // are reached only when the price is 0.
                    BuyDecorationDialog dialog = new BuyDecorationDialog();
                    dialog.setDecoration(decoration);
                    dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                        @Override
                        public void onBuy(DecorationDto decor) {
                            // Coins are checked first and the second currency only when coins run
                            // out. With coins 12 the purchase runs directly. With coins 0 and a
                            // second balance of "15" the user confirms the deduction first. With
                            // both at 0 the lack-of-gold dialog appears.
                            if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                int darenbi = NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi());
                                if (darenbi <= 0) {
                                    showLackOfGold();
                                } else {
                                    String message = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                    DialogManager.showConfirmDialog(getChildFragmentManager(), message, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                        @Override
                                        public void onPositiveClick(ConfirmDialog dialog, View v) {
                                            // Confirming runs the same purchase as the direct
                                            // case. The other button opens the recharge screen.
                                            mBuyDesignPresenter.buyDesign(decor, false, false, position);
                                        }

                                        @Override
                                        public void onNegativeClick(ConfirmDialog dialog, View v) {
                                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                        }
                                    });
                                }
                            } else {
                                // Coin purchase passes false for both flags. The ad path passes
                                // false then true, and the share path true then false.
                                mBuyDesignPresenter.buyDesign(decor, false, false, position);
                            }
                        }

                        @Override
                        public void onVip(DecorationDto decoration) {
                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation(mActivity);
                        }

                        @Override
                        public void onCool(DecorationDto decoration) {
                            super.onCool(decoration);
                        }
                    });
                    dialog.show(getFragmentManager());
                } else if (TextUtils.equals("1", decoration.getAdfree())) {
                    mDecoration = decoration;
                    Log.e("TAG", "CacheHelper.getAdvertisementCount() > 10:" + CacheHelper.getAdvertisementCount());
                    LogUtil.e("TAG", "广告：" + AccountInfoManager.getInstance().isVip() + "            " + AccountInfoManager.getInstance().isFreeAd() + "     " + !CacheHelper.getShowAd());
                    // VIP, ad-free accounts, or a cached setting that hides ads skip the
                    // advertisement and apply the item directly.
                    if (AccountInfoManager.getInstance().isVip() || AccountInfoManager.getInstance().isFreeAd() || !CacheHelper.getShowAd()) {
                        EventManager.post(new Event("DECORATION_CLICK", decoration));
                    } else {
                        AdvertisementDialog dialog = new AdvertisementDialog();
                        dialog.show(getChildFragmentManager(), "advertisement");
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing the advertisement dialog, however it closes, runs the
                                // purchase with the ad flag for the tapped item and position.
                                mBuyDesignPresenter.buyDesign(decoration, false, true, position);
                            }
                        });
                        // Counts each advertisement shown; onActivityResult resets this count to
                        // 0.
                        CacheHelper.saveAdvertisementCount(CacheHelper.getAdvertisementCount() + 1);
                    }
                } else if (TextUtils.equals("1", decoration.getSharefree())) {
                    // Stores the item and position for the share-result receiver, then fetches
                    // share info, which leads to getShareInfoSuccess and the invite card.
                    mDecoration = decoration;
                    mPosition = position;
                    mShareInfoPresenter.getShareInfo();
                }
            }
        });
    }

    private void showLackOfGold() {
        // Positive button opens gold recharge and negative opens VIP purchase. The message is
        // centered.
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
        // Needs all three: OK result, the advertisement request code and a pending item. It then
        // resets the ad counter and applies the item.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADVERTISEMENT && mDecoration != null) {
            CacheHelper.saveAdvertisementCount(0);
            EventManager.post(new Event("DECORATION_CLICK", mDecoration));
            mDecoration = null;
        }
    }

    private void showSelectMaterialDialog(DecorationDto decoration) {
        // Items without a second image are applied directly. Otherwise the dialog lets the user
        // choose the shadow variant first.
        if (TextUtils.isEmpty(decoration.getImgurl_2())) {
            EventManager.post(new Event("DECORATION_CLICK", decoration));
        } else {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean shadow) {
                    // Stores the choice on the decoration as "1" or "0" before posting, so
                    // receivers of the event see it.
                    decoration.setShadow(shadow ? "1" : "0");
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
        // The first load always starts at page 1.
        loadData(1);
    }

    private void loadData(int page) {
        // Every list request carries the current keyword, reuse flag, task and payed marker with
        // the page.
        mDesignListPresenter.getDesignList(mCid, page, keyword, mReuse, mTask, mPayed);
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        QLog.e("TAG", mCid + "  " + isResumed() + "    " + isVisible());
        // Only the fragment whose cid equals DesignFragment.mCid handles search events, so sibling
        // pages keep their results. SEARCH stores the event's text and CLEAR_SEARCH stores an
        // empty keyword, and both reload from page 1.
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
    public void getDesignListSuccess(List<DecorationDto> data, PageDto page) {
        // The page info tells the list its total pages and page size for load-more.
        mPage = page;
        mBinding.recyclerView.setPage(mPage.getTotalPage(), mPage.getPageSize());
        // The second argument is true only for page 1.
        mAdapter.setData(data, mPage != null && page.getPage() == 1);

        // When the activity's create flag is set and the first page starts with a background, that
        // background is applied. The flag is then cleared, so later pages and reloads do not apply
        // it again unless it is set again.
        if (FixedDesignActivity.mCreate && mPage.getPage() == 1 && !data.isEmpty() && data.get(0).isBackground()) {
            EventManager.post(new Event("INIT_DECORATION", data.get(0)));
            FixedDesignActivity.mCreate = false;
        }
        // Shows data only when the server reports at least one item in total.
        mBinding.recyclerView.showData(mPage != null && page.getTotalSize() > 0);
    }

    @Override
    public void getDesignListError(String message) {
        mBinding.recyclerView.showError();
    }

    @Override
    public void buyDesignSuccess(DecorationDto decoration, int position) {
        // Refreshes the bought row and opens the shadow choice for the adapter's item at that
        // position. It then reloads account info so the balances are current.
        showSuccessToast("购买成功");
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String message) {
        showErrorToast(message);
        // A message containing 不足 (insufficient) also opens the recharge dialog after the error
        // toast.
        if (!TextUtils.isEmpty(message) && message.contains("不足")) {
            showLackOfGold();
        }
    }

    private void loadAd() {
        // The ad object and its listener are built once and reused; later calls only reset video
        // options and load again.
        if (mNativeExpressAD == null) {
            // Width is 72% of the screen, converted to dp; AUTO_HEIGHT asks the ad SDK for
            // automatic height. Example: a 1080 px wide screen gives 777.6 px, which is about
            // 259 dp at density 3.
            ADSize adSize = new ADSize(UiUtils.px2dip(UiUtils.getScreenWidth() * 0.72f), ADSize.AUTO_HEIGHT);
            mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_NATIVE_EXPRESS_AD_POS_ID", new ADListener() {
                @Override
                public void onADClosed(NativeExpressADView nativeExpressADView) {
                    super.onADClosed(nativeExpressADView);
                    // Closing an ad or getting none both apply the pending item, so the unlock is
                    // not lost when no ad fills.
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
                    // Keeps the loaded views; onRenderSuccess adds nothing beyond the base
                    // listener.
                    mAd = list;
                }
            });
        }
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true)
                .build();
        mNativeExpressAD.setVideoOption(videoOption);
        // Requests up to three ads per load, with video muted both in the feed and on the detail
        // page.
        mNativeExpressAD.loadAD(3);

    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // Needs both the source image and the share settings. Without them the user gets an error
        // toast and no loading indicator is shown.
        if (data.getImg() != null && data.getShare() != null) {
            showSuccessToast("正在生成邀请卡片");
            showLoading();
            // Loading stays visible until createBitmap finishes or fails; a failed image load only
            // dismisses it, with no toast.
            ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
                @Override
                public void onSuccess(Bitmap resource) {
                    createBitmap(resource, data.getShare());
                }

                @Override
                public void onError(String message) {
                    dismissLoading();
                }
            });
        } else {
            showErrorToast("图片不存在，请联系客服");
        }
    }

    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean share) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int qrMargin = 40;
        int qrWidth = 230;
        int padding = 40;

        // 按图片宽高比例选择分享模板
        String templateUrl;
        // Square images use template 4, exactly 1000x2164 uses template 3, other landscape images
        // use template 1, and the rest use template 2. Example: 900x1600 is neither square nor the
        // fixed size nor wider than tall, so template 2.
        if (bitmapWidth == bitmapHeight) {
            templateUrl = share.getTemplate4();
        } else if (bitmapWidth == 1000 && bitmapHeight == 2164) {
            templateUrl = share.getTemplate3();
        } else if (bitmapWidth > bitmapHeight) {
            templateUrl = share.getTemplate1();
        } else {
            templateUrl = share.getTemplate2();
        }

        ImageLoader.loadOriginalImageWithListener(mContext, templateUrl, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (resource == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The QR content is the share QR string with u= and the current account uid
                // appended.
                String data = share.getQR() + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", data);
                // A 230x230 QR is generated; a null result stops here with an error toast.
                Bitmap qr = CodeUtils.createImage(data, qrWidth, qrWidth, null);
                if (qr == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }

                // Draws straight into the loaded template, so the template bitmap itself becomes
                // the card. The source image goes at (40,40) without scaling. The QR sits 40 px in
                // from the bottom-right corner; for a 1080x1920 template it lands at (810,1650).
                Canvas canvas = new Canvas(resource);
                canvas.drawBitmap(bitmap, padding, padding, null);
                canvas.drawBitmap(qr, resource.getWidth() - qrWidth - qrMargin, resource.getHeight() - qrWidth - qrMargin, null);

                String shareDir = FileManager.getInstance().getFileConfig().getAppFile("share");
                // The card always uses the fixed name share.png in the app's share directory.
                File shareFile = FileManager.getInstance().createFile(new File(shareDir, "share.png"));

                boolean success = false;
                try (FileOutputStream outputStream = new FileOutputStream(shareFile)) {
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    success = resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                // The share dialog opens only when compression reported success and the file
                // exists on disk.
                if (success && shareFile.exists()) {
                    dismissLoading();
                    SingleShareDialog dialog = new SingleShareDialog();
                    dialog.setOnShareListener(new SingleShareDialog.OnShareDialogListener() {
                        @Override
                        public void onShare(Platform platform) {
                            // The chosen platform and the absolute file path go out on
                            // com.pellebex.share. mReceiver listens for com.pellebex.shareResult to
                            // finish the share-free unlock.
                            Intent intent = new Intent();
                            intent.setAction("com.pellebex.share");
                            intent.putExtra("platform", platform.getValue());
                            intent.putExtra("file", shareFile.getAbsolutePath());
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
                // A failed template load only dismisses loading, with no toast.
                dismissLoading();
            }
        });
    }

    @Override
    public void getShareInfoError(String message) {
        // Errors are shown as a toast; the pending share item stays set.
        showErrorToast(message);
    }
}
