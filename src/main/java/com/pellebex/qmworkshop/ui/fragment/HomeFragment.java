/*
 * Drives the home tab: a header with the signed-in user's coins, avatar and name, a grid of menu
 * buttons, one banner, and a ViewPager2 of two pages linked to a TabLayout. createPresenter builds
 * six presenters that answer through the view callbacks this class implements. initData starts the
 * banner request, and initView may fetch a random gift task when the cached task date differs from
 * today. Accepted tasks go through receiveTask, which branches on start state and job id.
 * Completion is reported later from onResume, onActivityResult or a share callback, with mTask and
 * mFollowTaskId carrying the pending task between those calls.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.model.dto.ViewpagerBean;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.designlevel.model.dto.BannerDto;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.BannerContract;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.BannerPresenter;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.appqmworkshop.ui.activity.DesignUserHomeActivity;
import com.pellebex.designlevel.ui.activity.DesignWorkActivity;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designlevel.utils.CodeUtils;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.mvp.contract.FinishTaskContract;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.contract.GetTaskContract;
import com.pellebex.designworks.mvp.contract.SignInfoContract;
import com.pellebex.designworks.mvp.presenter.FinishTaskPresenter;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.mvp.presenter.GetTaskPresenter;
import com.pellebex.designworks.mvp.presenter.SignInfoPresenter;
import com.pellebex.designworks.ui.adapter.GameTaskAdapter;
import com.pellebex.designworks.ui.dialog.GameTaskDialog;
import com.pellebex.designworks.ui.dialog.HomeTaskDetailDialog;
import com.pellebex.designworks.ui.dialog.SignDialog;
import com.pellebex.designworks.ui.fragment.DecorationWorksFragment;
import com.pellebex.moduleauth.ui.activity.SettingActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentHomeBinding;
import com.pellebex.qmworkshop.ui.activity.EntrustActivity;
import com.pellebex.qmworkshop.ui.activity.MainActivity;
import com.pellebex.qmworkshop.ui.activity.NoteListActivity;
import com.pellebex.qmworkshop.ui.dialog.HomeGiftDialog;
import com.pellebex.section.ui.fragment.SubSectionFragment;
import com.pellebex.vip.ui.activity.BuyVipActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as the view for six presenter contracts, so every network result arrives here as a
 * callback. The casts to MainActivity in the click handlers mean the host activity must be a
 * MainActivity.
 */
public class HomeFragment extends BaseMvpFragment<FragmentHomeBinding> implements BannerContract.BannerView,
        ShareInfoContract.ShareInfoView, FinishTaskContract.FinishTaskView, GetTaskContract.GetTaskView,
        SignInfoContract.SignInfoView, GameTaskContract.GameTaskView {
    /**
     * Request code used when the video ad screen is opened for a job 6 task; onActivityResult
     * matches it to finish mTask.
     */
    private static final int REQUEST_CODE_ADVERTISEMENT = 1001;
    private int mPosition = -1;
    /**
     * Values for the EXTRA_FROM argument; init falls back to FROM_ALL when the argument has no
     * such key.
     */
    public static final int FROM_ALL = 1;
    public static final int FROM_LIST = 2;
    private GameTaskPresenter mGameTaskPresenter;

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> list, PageDto page) {

    }

    @Override
    public void getGameTaskListError2(String msg) {

    }

    /**
     * Picks one task from the returned list at random and offers it in a gift dialog; a null or
     * empty list shows nothing.
     */
    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> list, PageDto page) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // nextInt(size) is uniform over valid indices, e.g. a list of 3 tasks yields 0, 1 or 2.
        int position = new Random().nextInt(list.size());
        HomeGiftDialog dialog = new HomeGiftDialog();
        HomeGameDataBean task = list.get(position);
        dialog.setTask(task);
        // Accepting the gift opens the detail dialog, whose confirm button calls getTask;
        // getTaskSuccess then runs receiveTask.
        dialog.setOnHomeGiftListener(new HomeGiftDialog.OnHomeGiftListener() {
            @Override
            public void onReceiving(HomeGameDataBean gift) {
                //接取任务
                showTaskDetailDialog(gift);
            }
        });
        dialog.show(getChildFragmentManager(), "homeGift");
    }

    @Override
    public void getGameTaskError(String msg) {

    }

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    private BannerPresenter mBannerPresenter;
    private ShareInfoPresenter mShareInfoPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetTaskPresenter mGetTaskPresenter;
    private SignInfoPresenter mSignPresenter;
    private int mFrom;//1 全部  2 版单列表
    /**
     * Id of a follow task (job 4 or 5) whose link was opened; the empty string means none is
     * pending. onResume reports it finished and resets it, so later resumes don't report it again.
     */
    private String mFollowTaskId = "";
    private FragmentStateAdapter mAdapter;
    private List<ViewpagerBean> mPages = new ArrayList<>();
    private TabLayoutMediator mMediator;

    /**
     * Task waiting for a share (job 3 or 8) or video ad (job 6) outcome; null when none is
     * pending. It is cleared only after a job 8 share succeeds or an ad returns RESULT_OK.
     */
    private HomeGameDataBean mTask;
    /**
     * Handles "com.pellebex.share" broadcasts that carry a platform number and a file path, and
     * shares that file. It is registered in initView and unregistered in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            QLog.e("TAG", "收到广播" + intent.getAction() + "         " + intent.getExtras());
            if (intent.getAction().equals("com.pellebex.share")) {
                int platformValue = intent.getIntExtra("platform", -1);
                String value = intent.getStringExtra("file");
                // Any platform number other than the five checked below, including the -1 default
                // for a missing extra, leaves WE_CHAT selected.
                Platform platform = Platform.WE_CHAT;
                if (platformValue == Platform.ALI.getValue())
                    platform = Platform.ALI;
                else if (platformValue == Platform.WE_CHAT.getValue())
                    platform = Platform.WE_CHAT;
                else if (platformValue == Platform.SINA.getValue())
                    platform = Platform.SINA;
                else if (platformValue == Platform.QQ.getValue())
                    platform = Platform.QQ;
                else if (platformValue == Platform.QQ_ZONE.getValue())
                    platform = Platform.QQ_ZONE;
                // The file extra is passed as the image URL. The success branch below reads mTask,
                // which receiveTask may have set earlier.
                SocialShareManager.getInstance().share(SocialShareBuilder.create(platform)
                        .setActivity(getActivity())
                        .setTitle("测试")
                        .setContent("测试")
                        .setImageUrl(value), new OnShareListener() {
                    @Override
                    public void onShareSuccess() {
                        QLog.e("TAG", "onShareSuccess    " + intent.getAction() + "         " + intent.getExtras());
                        // With no pending task, a share success is re-sent as the
                        // "com.pellebex.shareResult" broadcast for other listeners. With a pending
                        // task, only job 8 is completed here; a job 3 task stays in mTask.
                        if (mTask == null) {
                            Intent intent1 = new Intent();
                            intent1.setAction("com.pellebex.shareResult");
                            mContext.sendBroadcast(intent1);
                        } else {
                            if (TextUtils.equals("8", mTask.getJobid())) {
                                mFinishTaskPresenter.finishTask(mTask.getId(), "1");
                                mTask = null;
                            }
                        }
                    }

                    @Override
                    public void onShareError(String msg) {
                        // Only hides the loading indicator; mTask is left as it was, so the
                        // pending task remains for a later attempt.
                        dismissLoading();
                    }
                });
            }
        }
    };

    @Override
    protected Class<FragmentHomeBinding> getBindingClass() {
        return FragmentHomeBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ID", "0");
        bundle.putInt("EXTRA_FID", 598);
        bundle.putInt("EXTRA_FROM", 1);
        bundle.putString("EXTRA_NAME", "hot");
        SubSectionFragment subSectionFragment = new SubSectionFragment();
        subSectionFragment.setArguments(bundle);
        // Built with this fragment, so FragmentStateAdapter hosts the pages as child fragments
        // tied to this fragment's lifecycle.
        mAdapter = new HomePageAdapter(this);
        // The order of mPages fixes both page order and tab titles, since onConfigureTab reads the
        // same list by position.
        mPages.add(new ViewpagerBean("拼贴美图", new DesignImageFragment()));
        mPages.add(new ViewpagerBean("图鉴", DecorationWorksFragment.newInstance("12")));
        mBinding.viewPager.setAdapter(mAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(mPages.get(position).getTitle());
            }
        });
        // attach() needs the ViewPager2 adapter already set, or TabLayoutMediator throws
        // IllegalStateException; that is why setAdapter comes first.
        mMediator.attach();
        // Ensures a cached task date exists before the comparison below reads it.
        if (TextUtils.isEmpty(CacheHelper.getTaskDate())) {
            CacheHelper.setTaskDate();
        }
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            // Requests the gift task list only when the cached date differs from today's date
            // formatted as yyyy-MM-dd, then rewrites the cached date with setTaskDate.
            if (!TextUtils.equals(DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis()),
                    CacheHelper.getTaskDate())) {
                mGameTaskPresenter.getGameTaskList(1);
                CacheHelper.setTaskDate();
            }
        }
        showUser();
        // The filter carries one action, so the receiver only gets "com.pellebex.share"; onDestroy
        // unregisters it with the same mContext.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pellebex.share");
        // RECEIVER_NOT_EXPORTED lets only broadcasts from this app reach the "com.pellebex.share"
        // receiver.
        mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Serves the page fragments straight from mPages. The item count equals the list size, and
     * pages must be added before setAdapter.
     */
    public class HomePageAdapter extends FragmentStateAdapter {

        public HomePageAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public HomePageAdapter(Fragment fragment) {
            super(fragment);
        }

        public HomePageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the instance already stored in mPages rather than building a new one, so the
            // position must be a valid index into that list.
            return mPages.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in initView. Detaching the mediator removes the
        // listeners that tie the tab strip and the pager together.
        mContext.unregisterReceiver(mReceiver);
        if (mMediator != null) {
            mMediator.detach();
        }
        super.onDestroy();
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.appBarLayout;
    }


    @Override
    protected void init(Bundle savedInstanceState, Bundle argument) {
        // Reads where the screen was opened from, defaulting to FROM_ALL (1) when EXTRA_FROM is
        // absent.
        super.init(savedInstanceState, argument);
        mFrom = argument.getInt("EXTRA_FROM", FROM_ALL);
    }

    @Override
    public void onResume() {
        // Coming back to this screen after a follow link counts as completing the follow task. The
        // id is cleared straight after the request so it is sent once.
        super.onResume();
        if (!TextUtils.isEmpty(mFollowTaskId)) {
            mFinishTaskPresenter.finishTask(mFollowTaskId, "1");
            mFollowTaskId = "";
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the banner loads here; the result arrives in getBannerSuccess or getBannerError.
        mBannerPresenter.getBanner();
    }

    @Override
    protected void initListener() {
        // Wires header, menu, back-to-top and app bar listeners. SingleListener wraps most clicks;
        // the panoramic room button uses a plain OnClickListener.
        super.initListener();
        mBinding.ivStart.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                EntrustActivity.start(mContext);
            }
        });

        // Logged-in users go to settings; otherwise the host MainActivity shows its login dialog.
        mBinding.layoutHeader.tvNickName.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SettingActivity.start(mContext);
                } else {
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });

        mBinding.layoutHeader.tvPersonCenter.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                SettingActivity.start(mContext);
            }
        });

        // The coin count and the add-coin button both open the same permanent VIP route.
        mBinding.layoutHeader.tvGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }
        });

        mBinding.layoutHeader.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }
        });

        mBinding.layoutHeader.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SettingActivity.start(mContext);
                } else {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }
            }
        });

        mBinding.layoutHeader.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
            }
        });

        // The header sign icon and the menu sign button both request sign info; the dialog appears
        // only in getSignInfoSuccess.
        mBinding.layoutHeader.ivSign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSignPresenter.getSignInfo();
            }
        });

        // Hides the button at once, even though scrollToTop also hides it, so it disappears before
        // the app bar animation starts.
        mBinding.ivTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                scrollToTop();
                mBinding.ivTop.setVisibility(View.GONE);
            }
        });

        // The classify dialog opens only for logged-in users; others get the login dialog.
        mBinding.layoutMenu.ivDesign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).showClassifyDialog();
                } else {
                    if (getActivity() != null) {
                        QLog.e("TAG", "login   onDesignWallpaper");
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }
            }
        });

        mBinding.layoutMenu.ivEntrust1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    NoteListActivity.start(mContext);
                } else {
                    QLog.e("TAG", "login   EntrustActivity");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });

        mBinding.layoutMenu.ivWorks.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                DesignUserHomeActivity.start(mContext, AccountInfoManager.getInstance().getCurrentAccountUId());
            }
        });

        mBinding.layoutMenu.ivSigned.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mSignPresenter.getSignInfo();
            }
        });

        mBinding.layoutMenu.ivTopic.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                DesignWorkActivity.start(mContext);
            }
        });

        // The building flag is set before the classify dialog opens, so MainActivity already has
        // it when the dialog is shown.
        mBinding.layoutMenu.ivBuilding.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setBuilding(true);
                    ((MainActivity) getActivity()).showClassifyDialog();
                }
            }
        });

        mBinding.layoutMenu.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                BuyVipActivity.startActivity(mContext);
            }
        });

        // Opens the task list in first-task mode; see showTaskDialog for how true changes the
        // callbacks.
        mBinding.layoutMenu.ivTask.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                showTaskDialog(true);
            }
        });

        // Every app bar offset change goes to scroll, which toggles the back-to-top button.
        mBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scroll(verticalOffset);
            }
        });
        mBinding.layoutMenu.ivPanoramicRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PanoramicRoomActivity.start(mContext);
            }
        });
    }

    /**
     * verticalOffset is 0 when expanded and grows negative as the bar collapses. For example, with
     * a scroll range of 300, an offset of -300 shows ivTop and -120 hides it. Visibility is set
     * only when it actually changes.
     */
    private void scroll(int verticalOffset) {
        int height = mBinding.appBarLayout.getTotalScrollRange();
        if (Math.abs(verticalOffset) >= height) {
            if (mBinding.ivTop.getVisibility() == View.GONE)
                mBinding.ivTop.setVisibility(View.VISIBLE);
        } else {
            if (mBinding.ivTop.getVisibility() == View.VISIBLE)
                mBinding.ivTop.setVisibility(View.GONE);
        }
    }

    /**
     * Anchors the host activity's guide on the start button; `from` is passed through unchanged.
     */
    public void showGuide(int from) {
        ((MainActivity) getActivity()).showGuide(from, mBinding.ivStart);
    }

    /**
     * Posts SCROLL_TOP so page lists can scroll themselves, then resets the app bar. It only does
     * so when the behavior is an AppBarLayout.Behavior.
     */
    private void scrollToTop() {
        EventManager.post(new Event("SCROLL_TOP"));
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // An offset of 0 means the bar is already fully expanded, so no reset or animation is
            // needed.
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                mBinding.appBarLayout.setExpanded(true, true);
            }
        }
        mBinding.ivTop.setVisibility(View.GONE);
    }

    /**
     * Confirming posts the task to GetTaskPresenter, whose success calls receiveTask with the
     * server's copy. The GameDataBean is cast to HomeGameDataBean, so only that subtype may come
     * through. Skipping does nothing.
     */
    private void showTaskDetailDialog(HomeGameDataBean task) {
        HomeTaskDetailDialog dialog = new HomeTaskDetailDialog();
        dialog.setTask(task);
        dialog.setOnGameTaskListener(new HomeTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean data) {
                HomeGameDataBean homedata = (HomeGameDataBean) data;
                mGetTaskPresenter.getTask(homedata);
            }

            @Override
            public void onSkip(GameDataBean data) {

            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * When showFirst is false, a confirm on a task with a pid goes to the host's classify lookup;
     * otherwise it goes to receiveTask. The only call in this class passes true, so confirm always
     * goes to receiveTask and a first-task click goes to getClassifies.
     */
    private void showTaskDialog(boolean showFirst) {
        GameTaskDialog dialog = new GameTaskDialog();
        dialog.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
            @Override
            public void onConfirm(GameDataBean data) {
                //接取任务
                if (!TextUtils.isEmpty(data.getPid()) && !showFirst) {
                    ((MainActivity) getActivity()).getClassifies(data);
                } else {
                    receiveTask((HomeGameDataBean) data);
                }
            }

            @Override
            public void onClickFirstTask(GameDataBean data) {
                if (showFirst)
                    ((MainActivity) getActivity()).getClassifies(data);
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Branches on getStar: "0" shows the detail dialog, "1" acts by job id, and any other value,
     * including null, claims the reward through single-argument finishTask.
     */
    private void receiveTask(HomeGameDataBean task) {
        if ("0".equals(task.getStar())) {
            //未开始任务弹框确认
            showTaskDetailDialog(task);
        } else if ("1".equals(task.getStar())) {
            //任务开始,3代表分享任务，8代表邀请好友，2代表购买图纸，4代表关注微博，5代表关注微信,6代表视频广告,7代表其他
            //正在进行的任务
            if (TextUtils.equals("3", task.getJobid())) {
                //分享
                mTask = task;
                // Starts the share chain: getShareInfoSuccess loads the image, createBitmap builds
                // the card, and the share dialog finishes job 8 on success.
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("8", task.getJobid())) {
                //分享
                mTask = task;
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("2", task.getJobid())) {
                //购买指定的图纸
                CacheManager.putObject("BUY_DESIGN_TASK", task);
                FixedDesignActivity.start(mContext);
            } else if (TextUtils.equals("4", task.getJobid())) {
                //关注微博
                Uri uri = Uri.parse(task.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                // Stored after the link is launched so that onResume, when the user returns,
                // reports this follow task as finished.
                mFollowTaskId = task.getId();
            } else if (TextUtils.equals("5", task.getJobid())) {
                //关注微信账号
                Uri uri = Uri.parse(task.getUrl());
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
                mFollowTaskId = task.getId();
            } else if (TextUtils.equals("6", task.getJobid())) {
                //视频广告
                mTask = task;
                // mTask is kept so onActivityResult can finish it when the ad screen returns
                // RESULT_OK with REQUEST_CODE_ADVERTISEMENT.
                ARouter.getInstance().build("/advertisement/VideoAdActivity").withString("EXTRA_AD_ID",
                        "AD_SLOT_ID_PLACEHOLDER").navigation(mActivity, REQUEST_CODE_ADVERTISEMENT);
            } else if (TextUtils.equals("7", task.getJobid())) {
                // Job 7 only shows a toast; nothing is stored, so no completion is reported from
                // this screen.
                showSuccessToast("请按任务要求完成");
                //其他
            } else {
                //设计作品
                CacheManager.putObject("DESIGN_WORK_TASK", task);
                FixedDesignActivity.start(mContext);
            }
        } else {
            //等待领取任务
            mFinishTaskPresenter.finishTask(task.getId());
        }
    }

    /**
     * A missing UserInfo or logged-out state resets the header to the login label, 0 coins and the
     * launcher icon, then returns early.
     */
    private void showUser() {
        UserInfo info = AccountInfoManager.getInstance().getUserInfo();
        if (info == null || !AccountInfoManager.getInstance().checkUserIsLogin()) {
            mBinding.layoutHeader.tvNickName.setText("登录");
            mBinding.layoutHeader.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, Integer.valueOf(R.drawable.ic_launcher), mBinding.layoutHeader.ivAvatar,
                    1000, new CenterCrop(), R.drawable.ic_launcher);
            return;
        }
        mBinding.layoutHeader.tvGold.setText(String.valueOf(info.getJinbi()));
        // With no icon URL, the launcher drawable is set directly instead of going through
        // ImageLoader.
        if (info.getIcon() == null) {
            mBinding.layoutHeader.ivAvatar.setImageResource(R.drawable.ic_launcher);
        } else {
            ImageLoader.loadRoundImage(mContext, info.getIcon(),
                    mBinding.layoutHeader.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
        }
        mBinding.layoutHeader.tvNickName.setText(info.getUsername());
    }


    /**
     * Each presenter is assigned to its field and added to the list for the base class to manage.
     * All six report back to this fragment.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mBannerPresenter = new BannerPresenter(this));
        presenters.add(mShareInfoPresenter = new ShareInfoPresenter(this));
        presenters.add(mFinishTaskPresenter = new FinishTaskPresenter(this));
        presenters.add(mGetTaskPresenter = new GetTaskPresenter(this));
        presenters.add(mSignPresenter = new SignInfoPresenter(this));
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
    }

    /**
     * Returning true lets the base class deliver events to onEventComing; this class handles
     * login, logout and user-info update events there.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
            case "USER_INFO_UPDATE_RESULT":
                showUser();
                break;
            default:
                break;
        }
    }

    /**
     * An empty list is replaced by one placeholder banner. With more than two items, the first and
     * then the new second are removed. For example, [A,B,C] becomes [B], and [A,B,C,D] becomes
     * [B,D]; showBanner then shows B.
     */
    @Override
    public void getBannerSuccess(List<BannerDto> banner) {
        if (banner.isEmpty()) {
            banner = getDefaultBanner();
        } else {
            if (banner.size() > 2) {
                banner.remove(0);
                banner.remove(1);
            }
        }
        showBanner(banner);
    }

    /**
     * The loop runs once, giving a single BannerDto built with an empty string.
     */
    private List<BannerDto> getDefaultBanner() {
        List<BannerDto> banners = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            BannerDto dto = new BannerDto("");
            banners.add(dto);
        }
        return banners;
    }

    @Override
    public void getBannerError(String msg) {
        showErrorToast(msg);
        showBanner(getDefaultBanner());
    }

    /**
     * Uses only the first item. A click opens the post detail with the tid converted by
     * NumberUtils.toInt.
     */
    private void showBanner(List<BannerDto> banner) {
        //只处理第一个
        if (banner == null || banner.isEmpty())
            return;
        BannerDto bannerDto = banner.get(0);
        ImageLoader.loadRoundImage(bannerDto.getPic(), mBinding.layoutAdvertising.ivAd, 10, new CenterCrop());
        mBinding.layoutAdvertising.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", NumberUtils.toInt(bannerDto.getTid()))
                        .navigation();
            }
        });
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        if (data.getImg() == null || data.getShare() == null) {
            showErrorToast("图片不存在，请联系客服");
            return;
        }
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
    }

    /**
     * Picks a template by source size, checked in order. 1813x1813 uses template6, and any other
     * square such as 800x800 uses template4. 1000x1400 uses template5 and 1000x2164 uses
     * template3. Other landscape sizes such as 1200x800 use template1, and the remaining portrait
     * sizes such as 900x1600 use template2.
     */
    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean share) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        String templateUrl = share.getTemplate1();
        if (width == 1813 && height == 1813) {
            templateUrl = share.getTemplate6();
        } else if (width == height) {
            templateUrl = share.getTemplate4();
        } else if (width == 1000 && height == 1400) {
            templateUrl = share.getTemplate5();
        } else if (width == 1000 && height == 2164) {
            templateUrl = share.getTemplate3();
        } else if (width > height) {
            templateUrl = share.getTemplate1();
        } else {
            templateUrl = share.getTemplate2();
        }
        ImageLoader.loadOriginalImageWithListener(mContext, templateUrl, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap templateBitmap) {
                if (templateBitmap == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // QR content is the share QR URL with the current user's uid appended as the u
                // query parameter.
                String str = share.getQR() + "?u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", str);
                // Builds the QR code at 230x230 px; that size is also used below to place it.
                Bitmap codeBitmap = CodeUtils.createImage(str, 230, 230, null);
                if (codeBitmap == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }
                // 创建画布
                Canvas canvas = new Canvas(templateBitmap);
                //向模板上绘制原图
                canvas.drawBitmap(bitmap, 40, 40, null);
                //二维码绘制在右下角
                canvas.drawBitmap(codeBitmap, templateBitmap.getWidth() - 230 - 40, templateBitmap.getHeight() - 230 - 40, null);
                String path = FileManager.getInstance().getFileConfig().getAppFile("share");
                // Each share writes to the same share/share.png under the app file directory,
                // replacing the previous card.
                File file = FileManager.getInstance().createFile(new File(path, "share.png"));
                boolean success = false;
                // try-with-resources closes the stream even on failure. An exception leaves
                // success false, so the check below shows the failure toast.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    success = templateBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                String message = "分享失败,请重试";
                if (!success) {
                    showErrorToast(message);
                    dismissLoading();
                    return;
                }
                if (file.exists()) {
                    dismissLoading();
                    ShareDialog dialog = new ShareDialog();
                    dialog.setOnShareListener(new ShareDialog.OnShareDialogListener() {
                        @Override
                        public void onShare(Platform platform) {
                            // Shares the saved card's absolute path on the chosen platform. The
                            // success branch matches the broadcast receiver's: re-broadcast when
                            // no task is pending, finish job 8 otherwise.
                            SocialShareManager.getInstance().share(SocialShareBuilder.create(platform)
                                            .setActivity(getActivity())
                                            .setTitle("测试")
                                            .setContent("测试")
                                            .setImageUrl(file.getAbsolutePath())
                                    , new OnShareListener() {
                                        @Override
                                        public void onShareSuccess() {
                                            if (mTask == null) {
                                                Intent intent = new Intent();
                                                intent.setAction("com.pellebex.shareResult");
                                                mContext.sendBroadcast(intent);
                                            } else {
                                                if (TextUtils.equals("8", mTask.getJobid())) {
                                                    mFinishTaskPresenter.finishTask(mTask.getId(), "1");
                                                    mTask = null;
                                                }
                                            }
                                        }

                                        @Override
                                        public void onShareError(String msg) {
                                            dismissLoading();
                                        }
                                    });
                        }
                    });
                    dialog.show(getChildFragmentManager(), "share");
                } else {
                    showErrorToast(message);
                    dismissLoading();
                }
            }

            @Override
            public void onError(String msg) {
                dismissLoading();
            }
        });

    }

    @Override
    public void getShareInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADVERTISEMENT) {
            mFinishTaskPresenter.finishTask(mTask.getId(), "1");
            mTask = null;
        } else {
            SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void finishSuccess(String msg) {
        if (!TextUtils.isEmpty(msg))
            showSuccessToast(msg);
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void finishError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void finishShareTask(String taskId) {
        mFinishTaskPresenter.finishTask(taskId);
    }

    @Override
    public void getTaskSuccess(HomeGameDataBean task) {
        receiveTask(task);
    }

    @Override
    public void getTaskError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getSignInfoSuccess(List<SignInfoDto> signInfo) {
        if (signInfo == null || signInfo.isEmpty()) {
            showErrorToast("签到数据为空，请联系客服");
            return;
        }
        SignDialog dialog = new SignDialog();
        dialog.setSignInfo(signInfo);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void getSignInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void getCurrentTaskPage(String page) {

    }
}
