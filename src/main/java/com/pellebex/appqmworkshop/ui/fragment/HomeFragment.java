/*
 * Drives the home feed screen: a two-column staggered list that starts with a header, then a
 * banner row and a menu row, then pages of design works. Loading runs as a chain: initData adds
 * the header and asks for banners, and the banner success or error callback adds the banner and
 * menu rows and requests the first page of works; pull-to-refresh reruns the same chain. The
 * header's task dialog sends a picked task to the get-task, share-info or finish-task presenter.
 * The share path loads a cover image, draws it and a QR code onto a template, writes a PNG and
 * shares it to QQ.
 */
package com.pellebex.appqmworkshop.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.FragmentHomeBinding;
import com.pellebex.appqmworkshop.model.dto.BannerDto;
import com.pellebex.appqmworkshop.model.dto.BannerItemDto;
import com.pellebex.appqmworkshop.model.dto.HomeDto;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.appqmworkshop.mvp.contract.BannerContract;
import com.pellebex.appqmworkshop.mvp.contract.ShareInfoContract;
import com.pellebex.appqmworkshop.mvp.presenter.BannerPresenter;
import com.pellebex.appqmworkshop.mvp.presenter.ShareInfoPresenter;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;
import com.pellebex.appqmworkshop.ui.activity.FixedDesignActivity;
import com.pellebex.appqmworkshop.ui.adapter.HomeAdapter;
import com.cybetix.moduleutils.utils.CodeUtils;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.contract.FinishTaskContract;
import com.pellebex.designworks.mvp.contract.GetTaskContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.mvp.presenter.FinishTaskPresenter;
import com.pellebex.designworks.mvp.presenter.GetTaskPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.designworks.ui.adapter.GameTaskAdapter;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.designworks.ui.dialog.GameTaskDialog;
import com.pellebex.moduleauth.dialog.LoginDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for five presenters at once; each presenter gets this fragment in
 * createPresenter and reports back through the matching success and error callbacks below.
 */
public class HomeFragment extends BaseMvpFragment<FragmentHomeBinding> implements BannerContract.BannerView,
        DesignWorkContract.DesignWorkView, ShareInfoContract.ShareInfoView,
        FinishTaskContract.FinishTaskView, GetTaskContract.GetTaskView {


    private BannerPresenter mBannerPresenter;
    private DesignWorkPresenter mDesignWorkPresenter;
    private ShareInfoPresenter mShareInfoPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetTaskPresenter mGetTaskPresenter;
    private HomeAdapter mAdapter;
    /**
     * Paging info from the latest design-work response; onLoadMore reads it to decide whether a
     * next page exists and which page number to ask for.
     */
    private PageDto mPage;
    /**
     * Adapter position of the work last opened in the detail screen, or -1 when none; a
     * DELETE_DECORATOR event removes the item at this position and resets it.
     */
    private int mPosition = -1;

    @Override
    protected Class<FragmentHomeBinding> getBindingClass() {
        return FragmentHomeBinding.class;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new HomeAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps after scrolling.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and change duration is zero, so notifyItemChanged, used for
        // the header on login and logout, redraws in place without a crossfade.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mBinding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        // The header goes in first; this call passes true, while every other setData call in this
        // class passes false.
        mAdapter.setData(new HomeDto(HomeAdapter.TYPE_HEADER), true);
        // Starts the load chain; the banner callbacks continue it with the menu row and the first
        // page of works.
        mBannerPresenter.getBanner();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Jumping to the top makes the button pointless, so it is hidden at once rather
                // than waiting for a scroll callback.
                mBinding.recyclerView.scrollToPosition(0);
                mBinding.ivTop.setVisibility(View.GONE);
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the stored page is the last one, loading more ends with the no-more-data
                // state and no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    // Asks for the page after the stored one, e.g. page 2 after a response for
                    // page 1, with the same fixed filter arguments as the first load.
                    mDesignWorkPresenter.getDesignWork("", "2", "", mPage.getPage() + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns the whole chain, so the header, banner, menu and first page are
                // all requested again.
                initData();
            }
        });
        // The scroll listener, and with it the automatic showing of the back-to-top button, is
        // only set on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.recyclerView.setOnRecyclerScrollListener(new RefreshRecyclerView.OnRecyclerScrollListener() {
                @Override
                public void onScroll(float distanceY) {
                    // The button shows once the scrolled distance reaches one screen height; with
                    // a 1920-pixel screen, 2000 shows it and 1500 hides it.
                    if (distanceY >= UiUtils.getScreenHeight()) {
                        mBinding.ivTop.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.ivTop.setVisibility(View.GONE);
                    }
                }
            });
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> data, int position) {
                MultipleDto multipleDto = data.get(position);
                if (multipleDto instanceof DecorationDto) {
                    // Kept so a deletion made on the detail screen can be mirrored here by
                    // position when the DELETE_DECORATOR event arrives.
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) multipleDto);
                }
            }
        });
        mAdapter.setOnHomeListener(new HomeAdapter.OnHomeListener() {
            @Override
            public void onAvatar() {
                // Signed-in users open their own user page by uid; others get the login dialog
                // instead.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    DesignUserHomeActivity.start(mContext, AccountInfoManager.getInstance().getCurrentAccountUId());
                } else {
                    new LoginDialog().show(getChildFragmentManager());
                }
            }

            @Override
            public void onVip() {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }

            @Override
            public void onCallForPages() {
                GameTaskDialog dialog = new GameTaskDialog();
                dialog.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
                    @Override
                    public void onConfirm(GameDataBean dataBean) {
                        // The star value picks the action: "0" requests the task, "1" starts it by
                        // job id (job "3" begins the share flow, every other id opens the design
                        // editor), and any other value claims it as finished by id.
                        if ("0".equals(dataBean.getStar())) {
                            // The dialog must hand over a HomeGameDataBean here, or this cast
                            // throws ClassCastException.
                            mGetTaskPresenter.getTask((HomeGameDataBean) dataBean);
                        } else if ("1".equals(dataBean.getStar())) {
                            if (TextUtils.equals("3", dataBean.getJobid())) {
                                mShareInfoPresenter.getShareInfo(dataBean.getUrl());
                            } else if (TextUtils.equals("2", dataBean.getJobid())) {
                                FixedDesignActivity.start(mContext);
                            } else {
                                FixedDesignActivity.start(mContext);
                            }
                        } else {
                            mFinishTaskPresenter.finishTask(dataBean.getId());
                        }
                    }

                    @Override
                    public void onClickFirstTask(GameDataBean task) {
                        // Tapping the first task shows its detail dialog, whose decorate action
                        // opens the design editor and whose skip action does nothing.
                        showTaskDetailDialog(task);
                    }
                });
                dialog.show(getChildFragmentManager());
            }

            @Override
            public void onDesignWallpaper() {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    FixedDesignActivity.start(mContext);
                } else {
                    new LoginDialog().show(getChildFragmentManager());
                }
            }

            @Override
            public void onDesignIllustration() {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    FixedDesignActivity.start(mContext);
                } else {
                    new LoginDialog().show(getChildFragmentManager());
                }
            }
        });
    }

    private void showTaskDetailDialog(GameDataBean task) {
        GameTaskDetailDialog gameTaskDetailDialog = new GameTaskDetailDialog();
        gameTaskDetailDialog.setTask(task);
        gameTaskDetailDialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean taskBean) {
                FixedDesignActivity.start(mContext);
            }

            @Override
            public void onSkip(GameDataBean taskBean) {
            }
        });
        gameTaskDetailDialog.show(getChildFragmentManager());
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> basePresenters) {
        // Every presenter receives this fragment as its view and is then added to the list passed
        // in by the base class.
        mBannerPresenter = new BannerPresenter(this);
        mDesignWorkPresenter = new DesignWorkPresenter(this);
        mShareInfoPresenter = new ShareInfoPresenter(this);
        mFinishTaskPresenter = new FinishTaskPresenter(this);
        mGetTaskPresenter = new GetTaskPresenter(this);
        basePresenters.add(mBannerPresenter);
        basePresenters.add(mDesignWorkPresenter);
        basePresenters.add(mShareInfoPresenter);
        basePresenters.add(mFinishTaskPresenter);
        basePresenters.add(mGetTaskPresenter);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                // Redraws position 0, where initData places the header, so the login state it
                // shows follows the event; an empty adapter is left alone.
                if (mAdapter.getItemCount() > 0) {
                    mAdapter.notifyItemChanged(0);
                }
                break;
            case "DELETE_DECORATOR":
                // The lower bound of 1 rejects the -1 sentinel and also position 0, where the
                // header sits; the upper bound guards against a list that shrank after a refresh.
                if (mPosition > 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
                    mPosition = -1;
                }
                break;
        }
    }

    @Override
    public void getBannerSuccess(List<BannerDto> bannerList) {
        // An empty result is filled in place with three default banners, so the banner row is
        // still added.
        if (bannerList.isEmpty()) {
            bannerList.addAll(getDefaultBanner());
        }
        mAdapter.setData(new BannerItemDto(HomeAdapter.TYPE_BANNER, bannerList), false);
        mAdapter.setData(new HomeDto(HomeAdapter.TYPE_MENU), false);
        // Page 1 always starts the list; later pages come only from onLoadMore.
        mDesignWorkPresenter.getDesignWork("", "2", "", 1);
    }

    private List<BannerDto> getDefaultBanner() {
        List<BannerDto> bannerDtoList = new ArrayList<>();
        // Three blank BannerDto objects; both banner callbacks use them as fallback content.
        for (int i = 0; i < 3; i++) {
            bannerDtoList.add(new BannerDto());
        }
        return bannerDtoList;
    }

    @Override
    public void getBannerError(String message) {
        showErrorToast(message);
        // The error path still builds the banner and menu rows and loads works, so a banner
        // failure does not stop the feed.
        mAdapter.setData(new BannerItemDto(HomeAdapter.TYPE_BANNER, getDefaultBanner()), false);
        mAdapter.setData(new HomeDto(HomeAdapter.TYPE_MENU), false);
        mDesignWorkPresenter.getDesignWork("", "2", "", 1);
    }

    @Override
    public void getDesignWorkSuccess(boolean refresh, DecorationWorkDto decorationWorkDto) {
        // Every work is tagged TYPE_LIST before it reaches the adapter, so the adapter shows it as
        // a feed card and not as a header, banner or menu row.
        for (DecorationDto decorationDto : decorationWorkDto.getData()) {
            decorationDto.setMultipleType(HomeAdapter.TYPE_LIST);
        }
        // Replaced on each response, so the next load-more is based on the page just received.
        mPage = decorationWorkDto.getPage();
        mAdapter.setData(decorationWorkDto.getData(), false);
        mBinding.recyclerView.showData();
    }

    @Override
    public void getDesignWorkError(String message) {
        // Called before the toast so the list view is shown again even when the request failed.
        mBinding.recyclerView.showData();
        showErrorToast(message);
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data, String url) {
        // Without the cover image or the share templates there is nothing to compose, so the flow
        // stops with an error toast before any loading indicator appears.
        if (data.getImg() == null || data.getShare() == null) {
            showErrorToast("图片不存在，请联系客服");
            return;
        }
        showSuccessToast("正在生成邀请卡片");
        // From here every exit path of the image chain calls dismissLoading, including load
        // errors, a null template, a failed QR code and both share outcomes.
        showLoading();
        // The template is only chosen and loaded once the cover bitmap arrives, because the choice
        // depends on its size.
        ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), null, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                createBitmap(bitmap, data.getShare(), url);
            }

            @Override
            public void onError(String error) {
                dismissLoading();
            }
        });
    }

    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean shareInfo, String url) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pick the card template that fits the cover image's proportions
        String tem = shareInfo.getTemplate1();
        // The first value given to tem is replaced in every branch; e.g. 800x800 gives template 4,
        // exactly 1000x2164 gives template 3, 1200x800 gives template 1, and 600x900 gives
        // template 2.
        if (width == height) {
            tem = shareInfo.getTemplate4();
        } else if (width == 1000 && height == 2164) {
            tem = shareInfo.getTemplate3();
        } else if (width > height) {
            tem = shareInfo.getTemplate1();
        } else {
            tem = shareInfo.getTemplate2();
        }
        ImageLoader.loadOriginalImageWithListener(mContext, tem, null, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap templateBitmap) {
                // A null template bitmap ends the flow with an error toast and dismisses the
                // loading indicator.
                if (templateBitmap == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The uid is appended with no separator added, so a url of "x?" and uid 7 give
                // "x?u=7".
                String shareUrl = url + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", shareUrl);
                // The QR bitmap is 230 by 230 pixels; the offsets below subtract this size to
                // place it.
                Bitmap qrBitmap = CodeUtils.createImage(shareUrl, 230, 230, null);
                if (qrBitmap == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }
                // Cover image at the top left, QR code at the bottom right of the template
                Canvas canvas = new Canvas(templateBitmap);
                canvas.drawBitmap(bitmap, 40, 40, null);
                // With a 1080x1920 template the QR code lands at (1080-230-40, 1920-230-40) =
                // (810, 1650), leaving a 40-pixel margin like the cover at (40, 40).
                canvas.drawBitmap(qrBitmap, templateBitmap.getWidth() - 230 - 40, templateBitmap.getHeight() - 230 - 40, null);
                String shareDir = FileManager.getInstance().getFileConfig().getAppFile("share");
                // The card is written to a fixed file name in the share folder, so each new card
                // takes the place of the last one.
                File imageFile = FileManager.getInstance().createFile(new File(shareDir, "share.png"));
                boolean done = false;
                try (FileOutputStream stream = new FileOutputStream(imageFile)) {
                    // PNG is lossless, so the quality value of 100 has no effect; done is true
                    // only if compress reports success.
                    done = templateBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                // Sharing starts only when the PNG was written and the file exists; otherwise an
                // error toast is shown and loading is dismissed.
                if (done && imageFile.exists()) {
                    SocialShareManager.getInstance().share(SocialShareBuilder.create(Platform.QQ)
                                    .setActivity(getActivity())
                                    .setTitle("测试")
                                    .setContent("测试")
                                    .setImageUrl(imageFile.getAbsolutePath()),
                            new OnShareListener() {
                                @Override
                                public void onShareSuccess() {
                                    dismissLoading();
                                }

                                @Override
                                public void onShareError(String error) {
                                    dismissLoading();
                                }
                            });
                } else {
                    showErrorToast("分享失败,请重试");
                    dismissLoading();
                }
            }

            @Override
            public void onError(String error) {
                // A failed template load only dismisses the loading indicator; no error toast is
                // shown.
                dismissLoading();
            }
        });

    }

    @Override
    public void getShareInfoError(String message) {
        showErrorToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share manager so it can finish a share that
        // returns through this fragment.
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
    }

    @Override
    public void finishSuccess(String reward) {
        showSuccessToast("领取奖励成功");
    }

    @Override
    public void finishShareTask(String reward) {
        // A finished share task gets the same success toast as any other claimed reward.
        finishSuccess(reward);
    }

    @Override
    public void finishError(String message) {
        showErrorToast(message);
    }

    @Override
    public void getTaskSuccess(HomeGameDataBean dataBean) {
        // Job id "3" stores the task under SHARE_TASK and starts the share-card flow with the
        // task's url.
        if (TextUtils.equals("3", dataBean.getJobid())) {
            CacheManager.putObject("SHARE_TASK", dataBean);
            mShareInfoPresenter.getShareInfo(dataBean.getUrl());
        } else if (TextUtils.equals("2", dataBean.getJobid())) {
            CacheManager.putObject("BUY_DESIGN_TASK", dataBean);
            HomeGameDataBean dataBean1 = CacheManager.getObject("BUY_DESIGN_TASK", HomeGameDataBean.class);
            FixedDesignActivity.start(mContext);
        } else if (TextUtils.equals("4", dataBean.getJobid())) {
            Uri uri = Uri.parse(dataBean.getUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            // Jobs "4" and "5" open the task url in an external viewer and report the task
            // finished with the extra "1" argument right away, without waiting for the user to
            // come back.
            mFinishTaskPresenter.finishTask(dataBean.getId(), "1");
        } else if (TextUtils.equals("5", dataBean.getJobid())) {
            Uri uri = Uri.parse(dataBean.getUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
            mFinishTaskPresenter.finishTask(dataBean.getId(), "1");
        } else {
            // Any other job id stores the task under DESIGN_WORK_TASK before opening the design
            // editor, as job "2" does under BUY_DESIGN_TASK.
            CacheManager.putObject("DESIGN_WORK_TASK", dataBean);
            FixedDesignActivity.start(mContext);
        }
    }

    @Override
    public void getTaskError(String message) {
        showErrorToast(message);
    }
}
