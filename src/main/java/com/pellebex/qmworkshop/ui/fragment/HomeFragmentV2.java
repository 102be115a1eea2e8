/*
 * Home screen with a user header, feature tiles and a chain of game tasks. The header shows
 * nickname, gold and avatar, and is redrawn on login, logout and profile-update events. When the
 * task list arrives, one task is picked at random and offered in a gift dialog, then a detail
 * dialog, then claimed through the get-task presenter, and receiveTask dispatches the claimed task
 * by its star and job id. Share, ad and link tasks finish across several asynchronous steps, so
 * mTask and mFollowTaskId hold the pending task until the share callback, activity result or next
 * resume reports it.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.cache.CacheManager;
import com.pellebex.designlevel.model.dto.ShareInfoDto;
import com.pellebex.designlevel.mvp.contract.ShareInfoContract;
import com.pellebex.designlevel.mvp.presenter.ShareInfoPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.NoteDrawerActivity;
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
import com.pellebex.moduleauth.ui.activity.SettingActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentHomev2Binding;
import com.pellebex.qmworkshop.ui.activity.AllMatchV2Activity;
import com.pellebex.qmworkshop.ui.activity.ChallengeActivity;
import com.pellebex.qmworkshop.ui.activity.MainActivity;
import com.pellebex.qmworkshop.ui.dialog.HomeGiftDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Random;

/**
 * One fragment implements five presenter view contracts, so every presenter result arrives as one
 * of these callbacks on the same instance, and each callback can read or clear the shared
 * pending-task fields.
 */
public class HomeFragmentV2 extends BaseMvpFragment<FragmentHomev2Binding> implements ShareInfoContract.ShareInfoView,
        FinishTaskContract.FinishTaskView, GetTaskContract.GetTaskView, SignInfoContract.SignInfoView,
        GameTaskContract.GameTaskView {

    /**
     * Values read from the EXTRA_FROM argument in init, with FROM_ALL as the default when the key
     * is absent.
     */
    public static final int FROM_ALL = 1;
    public static final int FROM_LIST = 2;
    private int mFrom;

    private ShareInfoPresenter mShareInfoPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetTaskPresenter mGetTaskPresenter;
    private SignInfoPresenter mSignPresenter;
    private GameTaskPresenter mGameTaskPresenter;

    /**
     * Task waiting for an asynchronous outcome: a job 3 or 8 share task until the share callback,
     * or a job 6 ad task until onActivityResult reports it finished.
     */
    private HomeGameDataBean mTask; // 任务
    private int mPosition = -1;
    /**
     * Id of a job 4 or 5 task whose link was opened outside the app; an empty string means nothing
     * is waiting, and onResume reports and clears it.
     */
    private String mFollowTaskId = "";
    /**
     * Request code for the ad screen, matched in onActivityResult to tell the ad result apart from
     * results passed to the share manager.
     */
    private static final int REQUEST_CODE_ADVERTISEMENT = 1001;

    /**
     * Picks one task at random and offers it in the gift dialog; accepting it opens the detail
     * dialog.
     */
    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> list, PageDto pageDto) {
        // A null or empty list shows nothing, which also keeps nextInt from receiving a bound of
        // zero.
        if (list == null || list.isEmpty()) {
            return;
        }
        Random random = new Random();
        // The index is uniform over the list, e.g. three tasks give 0, 1 or 2.
        int i = random.nextInt(list.size());
        HomeGameDataBean bean = list.get(i);
        HomeGiftDialog dialog = new HomeGiftDialog();
        dialog.setTask(bean);
        dialog.setOnHomeGiftListener(new HomeGiftDialog.OnHomeGiftListener() {
            @Override
            public void onReceiving(HomeGameDataBean bean) {
                showTaskDetailDialog(bean);
            }
        });
        dialog.show(getChildFragmentManager(), "homeGift");
    }

    @Override
    public void getGameTaskError(String msg) {

    }

    @Override
    public void getGameTaskListError2(String msg) {

    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> list, PageDto pageDto) {

    }

    @Override
    public void getCurrentTaskPage(String data) {

    }

    @Override
    protected Class<FragmentHomev2Binding> getBindingClass() {
        return FragmentHomev2Binding.class;
    }

    @Override
    protected void initView() {
        super.initView();

        // The task date is written only when nothing is stored yet, so a value saved earlier
        // survives later view creation.
        if (TextUtils.isEmpty(CacheHelper.getTaskDate())) {
            CacheHelper.setTaskDate();
        }
        showUser();
    }



    /**
     * Points the activity's guide at a tile: stage 23033002 anchors on the first tile and every
     * other stage on the second. The host must be a MainActivity, because the cast is unchecked.
     */
    public void showGuide(int stage) {
        if (stage == 23033002){
            ((MainActivity) getActivity()).showGuide(stage, mBinding.flItem1);
        }else {
            ((MainActivity) getActivity()).showGuide(stage, mBinding.flItem2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.clMainTop;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // The bundle must be non-null here, since getInt is called on it directly.
        mFrom = bundle.getInt("EXTRA_FROM", FROM_ALL);
    }

    /**
     * Runs when the user comes back from a link opened for a job 4 or 5 task; that task is
     * reported finished with the "1" argument and the id is cleared so it is reported once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mFollowTaskId)){
            mFinishTaskPresenter.finishTask(mFollowTaskId, "1");
            mFollowTaskId = "";
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Nickname and avatar act alike: signed-in users go to settings and others get the host's
        // login dialog.
        mBinding.tvNickName.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SettingActivity.start(mContext);
                } else {
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });
        // The gold amount and the add-gold button both route to the same VIP path.
        mBinding.tvGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }
        });
        mBinding.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/vip/PermanentVipActivity").navigation();
            }
        });
        mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SettingActivity.start(mContext);
                } else {
                    if (getActivity() != null){
                        ((MainActivity) getActivity()).showLoginDialog();
                    }
                }
            }
        });

        mBinding.flItem1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AllMatchV2Activity.start(mContext);
            }
        });

        mBinding. flItem2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // This tile needs a signed-in user; the classify dialog opens only then, and
                // otherwise the login dialog is shown.
                if (AccountInfoManager.getInstance().checkUserIsLogin()){
                    if(getActivity() != null){
                        ((MainActivity) getActivity()).showClassifyDialog();
                    }
                }else if (getActivity() != null){
                    QLog.e("TAG","login   onDesignWallpaper");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });
        mBinding. flItem3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ChallengeActivity.start(mContext);
            }
        });

        mBinding. flItem4.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                NoteDrawerActivity.start(mContext);
            }
        });

        mBinding. flItem5.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                PanoramicRoomActivity.start(mContext);
            }
        });

    }

    /**
     * Shows one task's details; choosing to decorate asks the get-task presenter to claim it, and
     * the claimed task comes back through getTaskSuccess into receiveTask. Skipping does nothing.
     */
    private void showTaskDetailDialog(HomeGameDataBean bean) {
        HomeTaskDetailDialog dialog = new HomeTaskDetailDialog();
        dialog.setTask(bean);
        dialog.setOnGameTaskListener(new HomeTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean data) {
                // The cast assumes the dialog hands back the HomeGameDataBean it was given in
                // setTask.
                mGetTaskPresenter.getTask((HomeGameDataBean) data);
            }

            @Override
            public void onSkip(GameDataBean data) {

            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * For non-bean tasks, confirming a task with a non-empty pid opens the host's classifies flow,
     * and any other confirmation is claimed through receiveTask. Tapping the first task acts only
     * for bean tasks.
     */
    private void showTaskDialog(boolean isBeanTask) {
        GameTaskDialog dialog = new GameTaskDialog();
        dialog.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
            @Override
            public void onConfirm(GameDataBean data) {
                if (!TextUtils.isEmpty(data.getPid()) && !isBeanTask) {
                    ((MainActivity) getActivity()).getClassifies(data);
                } else {
                    receiveTask((HomeGameDataBean) data);
                }
            }

            @Override
            public void onClickFirstTask(GameDataBean data) {
                if (isBeanTask){
                    ((MainActivity)getActivity()).getClassifies(data);
                }
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Dispatches a claimed task by star and job id. Star "0" reopens the detail dialog, star "1"
     * branches on job id, and any other star value reports the task finished at once with the
     * single-argument finishTask.
     */
    private void receiveTask(HomeGameDataBean task) {
        if ("0".equals(task.getStar())) {
            showTaskDetailDialog(task);
        } else if ("1".equals(task.getStar())) {
            // Jobs 3 and 8 are share tasks: the task is parked in mTask and the share-info request
            // starts the poster flow in getShareInfoSuccess.
            if (TextUtils.equals("3", task.getJobid())) {
                mTask = task;
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("8", task.getJobid())) {
                mTask = task;
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("2", task.getJobid())) {
                // Job 2 stores the task under BUY_DESIGN_TASK and any job id not listed below
                // stores it under DESIGN_WORK_TASK; both then open the same design screen, which
                // can tell the two apart by key.
                CacheManager.putObject("BUY_DESIGN_TASK", task);
                FixedDesignActivity.start(mContext);
            } else if (TextUtils.equals("4", task.getJobid())) {
                // Jobs 4 and 5 open the task URL with a view intent and remember the id, so
                // completion is reported on the next onResume rather than here.
                Uri uri = Uri.parse(task.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                mFollowTaskId = task.getId();
            } else if (TextUtils.equals("5", task.getJobid())) {
                Uri uri = Uri.parse(task.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                mFollowTaskId = task.getId();
            } else if (TextUtils.equals("6", task.getJobid())) {
                // Job 6 parks the task and opens the ad screen for a result; onActivityResult
                // reports mTask finished when it returns RESULT_OK.
                mTask = task;
                ARouter.getInstance().build("/advertisement/VideoAdActivity")
                        .withString("EXTRA_AD_ID", "YOUR_AD_SLOT_ID").navigation(mActivity, REQUEST_CODE_ADVERTISEMENT);
            } else if (TextUtils.equals("7", task.getJobid())) {
                // Job 7 only shows a hint and reports nothing.
                showSuccessToast("请按任务要求完成");
            } else {
                CacheManager.putObject("DESIGN_WORK_TASK", task);
                FixedDesignActivity.start(mContext);
            }
        } else {
            mFinishTaskPresenter.finishTask(task.getId());
        }

    }


    /**
     * A null profile or a signed-out state both show the login label, zero gold and the launcher
     * icon. A signed-in user gets their gold and name, and a null icon falls back to the launcher
     * drawable without a network load.
     */
    private void showUser() {

        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo == null || !AccountInfoManager.getInstance().checkUserIsLogin()) {
            mBinding.tvNickName.setText("登录");
            mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, Integer.valueOf(R.drawable.ic_launcher), mBinding.ivAvatar, 1000,
                    new CenterCrop(), R.drawable.ic_launcher);
        } else {
            mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
            if (userInfo.getIcon() == null) {
                mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar, 1000, new CenterCrop(),
                        R.drawable.ic_launcher);
            }
            mBinding.tvNickName.setText(userInfo.getUsername());
        }
    }

    /**
     * Each presenter is stored in its field and also added to the base class's list in the same
     * expression, so the fields are set before any view callback can use them.
     */
    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mShareInfoPresenter = new ShareInfoPresenter(this));
        list.add(mFinishTaskPresenter = new FinishTaskPresenter(this));
        list.add(mGetTaskPresenter = new GetTaskPresenter(this));
        list.add(mSignPresenter = new SignInfoPresenter(this));
        list.add(mGameTaskPresenter = new GameTaskPresenter(this));
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Login, logout and profile-update events all redraw the header; other keys are ignored
        // here after the base class sees them.
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
            case "USER_INFO_UPDATE_RESULT":
                showUser();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Starts the invitation poster: both the image and the share templates are required, otherwise
     * an error toast ends the flow before the loading indicator appears.
     */
    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        if (data.getImg() == null || data.getShare() == null) {
            showErrorToast("图片不存在，请联系客服");
            return;
        }
        showSuccessToast("正在生成邀请卡片");
        showLoading();

        // The poster image is fetched at original size, and its pixel dimensions then choose the
        // template in createBitmap; a load error only hides the loading indicator.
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
     * Composes the share poster by drawing the downloaded image and a QR code onto a template,
     * saves it as a PNG and opens the share dialog.
     */
    private void createBitmap(Bitmap bitmap, ShareInfoDto.ShareBean data) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        String url = data.getTemplate1();
        // Template choice by size, checked in order: 1813x1813 gives template 6, any other square
        // such as 800x800 gives template 4, 1000x1400 gives 5, 1000x2164 gives 3, a wide image
        // such as 1200x900 gives 1, and a remaining tall image such as 900x1200 gives 2. The first
        // assignment of url is always overwritten.
        if (width == 1813 && height == 1813){
            url = data.getTemplate6();
        }else if (width == height){
            url = data.getTemplate4();
        }else if (width == 1000 && height == 1400){
            url = data.getTemplate5();
        } else if (width == 1000 && height == 2164){
            url = data.getTemplate3();
        } else if (width > height){
            url = data.getTemplate1();
        } else {
            url = data.getTemplate2();
        }

        ImageLoader.loadOriginalImageWithListener(mContext, url, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap templateBitmap) {
                if (templateBitmap == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                    return;
                }
                // The QR code encodes the share link plus the current account uid as the u query
                // parameter, and is generated at 230x230 pixels.
                String sharedUrl = data.getQR() + "?u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                Log.e("TAG", sharedUrl);
                Bitmap qrCode = CodeUtils.createImage(sharedUrl, 230, 230, null);
                if (qrCode == null) {
                    showErrorToast("二维码生成失败，请重试");
                    dismissLoading();
                    return;
                }
                // Drawing goes directly into the loaded template, so that bitmap must be mutable.
                // The poster sits 40px from the top left and the QR code 40px from the bottom
                // right; on a 1080x1920 template the code lands at (810, 1650).
                Canvas mCanvas = new Canvas(templateBitmap);
                mCanvas.drawBitmap(bitmap, 40, 40, null);
                mCanvas.drawBitmap(qrCode, templateBitmap.getWidth() - 230 - 40, templateBitmap.getHeight() - 230 - 40, null);
                String appFile = FileManager.getInstance().getFileConfig().getAppFile("share");
                // Every poster is written to the same share.png in the app's share folder,
                // replacing the previous one.
                File file = FileManager.getInstance().createFile(new File(appFile, "share.png"));
                boolean b = false;
                // try-with-resources closes the stream whether or not compress succeeds; after an
                // exception b stays false, so the error branch below runs.
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    b = templateBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
                if (b && file.exists()) {
                    dismissLoading();
                    ShareDialog dialog = new ShareDialog();
                    dialog.setOnShareListener(new ShareDialog.OnShareDialogListener() {
                        @Override
                        public void onShare(Platform platform) {
                            // Sharing passes the saved file's absolute path as the image, so the
                            // file has to stay in place until the platform reads it.
                            SocialShareManager.getInstance().share(SocialShareBuilder.create(platform)
                                    .setActivity(getActivity())
                                    .setTitle("测试")
                                    .setContent("测试")
                                    .setImageUrl(file.getAbsolutePath()), new OnShareListener() {
                                @Override
                                public void onShareSuccess() {
                                    // With no pending task, a share result is broadcast under the
                                    // action com.pellebex.shareResult. A job "8" task is reported
                                    // finished and cleared. A job "3" task is not reported here,
                                    // and mTask keeps its value.
                                    if (mTask == null) {
                                        Intent intent = new Intent();
                                        intent.setAction("com.pellebex.shareResult");
                                        mContext.sendBroadcast(intent);
                                    } else if (TextUtils.equals("8", mTask.getJobid())) {
                                        mFinishTaskPresenter.finishTask(mTask.getId(), "1");
                                        mTask = null;
                                    }
                                }

                                @Override
                                public void onShareError(String msg) {
                                    // A failed share only hides the loading indicator; the pending
                                    // task in mTask stays as it is.
                                    dismissLoading();
                                }
                            });

                        }
                    });
                    dialog.show(getChildFragmentManager(), "share");
                } else {
                    showErrorToast("分享失败,请重试");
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
        // The ad result is handled only for RESULT_OK and then returns early, so it is never
        // passed to the share manager. Every other result, including a cancelled ad, goes to the
        // share manager.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADVERTISEMENT) {
                // Reports the parked job 6 task and clears it; this relies on receiveTask having
                // set mTask before the ad screen was opened.
                mFinishTaskPresenter.finishTask(mTask.getId(), "1");
                mTask = null;
                return;
            }
        }
        SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
    }

    @Override
    public void finishSuccess(String msg) {
        // An empty message shows no toast, but the user info is still refreshed so a changed gold
        // balance can be picked up.
        if (!TextUtils.isEmpty(msg)) {
            showSuccessToast(msg);
        }
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void finishError(String msg) {
        showErrorToast(msg);
    }

    /**
     * Called by a presenter to close a share task by id, using the single-argument finishTask.
     */
    @Override
    public void finishShareTask(String id) {
        mFinishTaskPresenter.finishTask(id);
    }

    /**
     * The task claimed from the detail dialog goes through the same dispatch; a star "0" task
     * therefore shows its detail dialog again.
     */
    @Override
    public void getTaskSuccess(HomeGameDataBean task) {
        receiveTask(task);
    }

    @Override
    public void getTaskError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getSignInfoSuccess(List<SignInfoDto> data) {
        // Null or empty sign-in data shows an error toast and no dialog.
        if (data == null || data.isEmpty()) {
            showErrorToast("签到数据为空，请联系客服");
            return;
        }
        SignDialog dialog = new SignDialog();
        dialog.setSignInfo(data);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public void getSignInfoError(String msg) {
        showErrorToast(msg);
    }


}
