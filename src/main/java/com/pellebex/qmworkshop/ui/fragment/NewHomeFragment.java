/*
 * Home screen fragment that shows the user's avatar and name, sends taps on its tiles to other
 * screens, and runs a reward-task flow. Six presenters are registered in createPresenter, and each
 * reports back through the view callbacks this class implements. A task picked in the task dialog,
 * or returned by getTaskSuccess, goes through receiveTask. Based on the task's star and jobid
 * values, receiveTask shows a detail dialog, starts the share flow, launches an activity, or asks
 * the finish-task presenter to complete the task. Two fields carry a task across screens: mTask is
 * finished when the video ad returns RESULT_OK, and mFollowTaskId is finished on the next
 * onResume.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.utils.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.social.Platform;
import com.cybetix.social.share.OnShareListener;
import com.cybetix.social.share.SocialShareBuilder;
import com.cybetix.social.share.SocialShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.dialog.ShareDialog;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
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
import com.pellebex.designlevel.ui.dialog.ImageAnnouncementDialog;
import com.pellebex.designlevel.ui.dialog.InviteDialog;
import com.pellebex.designlevel.utils.CodeUtils;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.contract.FinishTaskContract;
import com.pellebex.designworks.mvp.contract.GetTaskContract;
import com.pellebex.designworks.mvp.contract.SignInfoContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.mvp.presenter.FinishTaskPresenter;
import com.pellebex.designworks.mvp.presenter.GetTaskPresenter;
import com.pellebex.designworks.mvp.presenter.SignInfoPresenter;
import com.pellebex.designworks.ui.adapter.GameTaskAdapter;
import com.pellebex.designworks.ui.dialog.GameTaskDialog;
import com.pellebex.designworks.ui.dialog.HomeTaskDetailDialog;
import com.pellebex.designworks.ui.dialog.SignDialog;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentNewHomeBinding;
import com.pellebex.qmworkshop.ui.activity.AllMatchActivity;
import com.pellebex.qmworkshop.ui.activity.ChallengeActivity;
import com.pellebex.qmworkshop.ui.activity.EntrustActivity;
import com.pellebex.qmworkshop.ui.activity.MainActivity;
import com.pellebex.qmworkshop.ui.activity.NoteListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class NewHomeFragment extends BaseMvpFragment<FragmentNewHomeBinding> implements SignInfoContract.SignInfoView, FinishTaskContract.FinishTaskView, GetTaskContract.GetTaskView,
        ShareInfoContract.ShareInfoView, BannerContract.BannerView, DesignWorkContract.DesignWorkView {
    /**
     * Request code passed with the video ad route in receiveTask. onActivityResult finishes mTask
     * only when this code arrives together with RESULT_OK.
     */
    private static final int REQUEST_CODE_ADVERTISEMENT = 2;

    /**
     * Each presenter field is assigned in createPresenter and then used by the click listeners and
     * view callbacks below.
     */
    private SignInfoPresenter mSignPresenter;
    private ShareInfoPresenter mShareInfoPresenter;
    private FinishTaskPresenter mFinishTaskPresenter;
    private GetTaskPresenter mGetTaskPresenter;
    private BannerPresenter mBannerPresenter;
    private DesignWorkPresenter mDesignWorkPresenter;

    /**
     * Task waiting on an external step. receiveTask sets it for jobid 3, 8 and 6, and
     * onActivityResult finishes it and resets it to null after the ad returns.
     */
    private HomeGameDataBean mTask;

    /**
     * Each presenter is stored in its field and also added to the list the base class receives.
     * The listeners and callbacks read these fields, so they must be set here before any click or
     * event can reach them.
     */
    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSignPresenter = new SignInfoPresenter(this));
        presenters.add(mShareInfoPresenter = new ShareInfoPresenter(this));
        presenters.add(mFinishTaskPresenter = new FinishTaskPresenter(this));
        presenters.add(mGetTaskPresenter = new GetTaskPresenter(this));
        presenters.add(mBannerPresenter = new BannerPresenter(this));
        presenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected Class<FragmentNewHomeBinding> getBindingClass() {
        return FragmentNewHomeBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        updateUserInfo();
        // Runs after updateUserInfo, so this value is the one shown until an account event calls
        // updateUserInfo again and writes the getWeek label instead.
        mBinding.tvWeek.setText(DateUtils.getWeekOfDate(new Date()));

        Log.e("TAG", "getBannerDate   " + CacheHelper.getBannerDate());
        Log.e("TAG", "getBannerDate   " + TextUtils.isEmpty(CacheHelper.getBannerDate()));
        DateUtils.formatDate("yyyy-MM-dd", System.currentTimeMillis());

        // The banner dialog is requested only when the cached count equals 2. Setting the count to
        // -1 before the request stops later initView calls from requesting again until the cached
        // value is back at 2.
        if (CacheHelper.getBannerCount() == 2) {
            CacheHelper.setBannerCount(-1);
            Log.e("TAG", CacheHelper.getBannerDate());
            // This loading state is cleared in getBannerSuccess or getBannerError, whichever the
            // presenter calls.
            showLoading();
            mBannerPresenter.getBanner();
        }

        // The start tile is an animated GIF loaded through Glide, tied to this fragment's
        // lifecycle.
        Glide.with(this).asGif().load(R.drawable.ic_home_start).into(mBinding.ivStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        // receiveTask sets mFollowTaskId before it opens a URL for jobid 4 or 5. When the user
        // comes back, the task is finished with "1" and the id is cleared, so it is reported only
        // once.
        if (!TextUtils.isEmpty(mFollowTaskId)) {
            mFinishTaskPresenter.finishTask(mFollowTaskId, "1");
            mFollowTaskId = "";
        }
    }


    /**
     * Each of the four recognised ids picks the tile view that the host MainActivity shows its
     * guide over; any other id does nothing. The cast requires the host activity to be a
     * MainActivity.
     */
    public void showGuide(int startId) {
        switch (startId) {
            case 22112702:
                ((MainActivity) getActivity()).showGuide(startId, mBinding.ivStart);
                break;
            case 22112703:
                ((MainActivity) getActivity()).showGuide(startId, mBinding.ivChallenge);
                break;
            case 22112704:
                ((MainActivity) getActivity()).showGuide(startId, mBinding.ivWorks);
                break;
            case 22112705:
                ((MainActivity) getActivity()).showGuide(startId, mBinding.icNote);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean bindEvent() {
        // Returning true subscribes this fragment to events, which arrive in onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Login, logout and user-info updates all refresh the header. Every other key is ignored
        // once the base class has handled it.
        switch (event.getKey()) {
            case "LOGIN_SUCCESS":
            case "LOGOUT":
            case "USER_INFO_UPDATE_RESULT":
                updateUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * The user's own icon and username appear only when the user is logged in and getUserInfo
     * returns non-null. A logged-out user, or a logged-in user with null info, gets the logo and
     * the login label. The weekday label is rewritten on every call.
     */
    private void updateUserInfo() {
        if (AccountInfoManager.getInstance().checkUserIsLogin()) {
            UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
            if (userInfo != null) {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), mBinding.ivAvatar, 100, new CenterCrop(), R.mipmap.ic_launcher);
                mBinding.tvNickName.setText(userInfo.getUsername());
            } else {
                ImageLoader.loadRoundImage(mContext, R.drawable.logo, mBinding.ivAvatar, 1000, new CenterCrop(), R.mipmap.ic_launcher);
                mBinding.tvNickName.setText("登录");
            }
        } else {
            ImageLoader.loadRoundImage(mContext, R.drawable.logo, mBinding.ivAvatar, 1000, new CenterCrop(), R.mipmap.ic_launcher);
            mBinding.tvNickName.setText("登录");
        }
        mBinding.tvWeek.setText(getWeek());
    }

    /**
     * Maps DateUtils.getWeekOfDate() values 1 to 6 to the labels from Monday to Saturday. Any
     * other value, such as 0 or 7, falls to the Sunday label, and the initial assignment gives the
     * same result. For example, 3 yields the Wednesday label.
     */
    private String getWeek() {
        int weekOfDate = DateUtils.getWeekOfDate();
        String week = "周日";
        switch (weekOfDate) {
            case 1:
                week = "周一";
                break;
            case 2:
                week = "周二";
                break;
            case 3:
                week = "周三";
                break;
            case 4:
                week = "周四";
                break;
            case 5:
                week = "周五";
                break;
            case 6:
                week = "周六";
                break;
            default:
                week = "周日";
        }
        return week;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every tile uses SingleListener. The avatar and nickname handlers are identical: a
        // logged-in user goes to the settings route, and anyone else gets the login dialog from
        // MainActivity.
        mBinding.ivAvatar.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance()
                            .build("/auth/SettingActivity")
                            .navigation();
                } else {
                    QLog.e("TAG", "login   ivAvatar");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });
        mBinding.tvNickName.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance()
                            .build("/auth/SettingActivity")
                            .navigation();
                } else {
                    QLog.e("TAG", "login   tvNickName");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }
        });
        mBinding.ivSign.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                // Fetches sign-in data. The result arrives in getSignInfoSuccess or
                // getSignInfoError.
                mSignPresenter.getSignInfo();
            }
        });
        mBinding.ivRecharge.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance()
                        .build("/vip/PermanentVipActivity")
                        .navigation();
            }
        });
        mBinding.ivTask.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                showTaskDialog(true);
            }
        });
        mBinding.ivWorks.setOnClickListener(new SingleListener() {

            @Override
            public void onSingleClick(View v) {
                // Opens the design home page of the account currently signed in, using its uid.
                DesignUserHomeActivity.start(mContext, AccountInfoManager.getInstance().getCurrentAccountUId());
            }
        });
        mBinding.ivChallenge.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ChallengeActivity.start(mContext);
            }
        });
        mBinding.ivDecoratorMatch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                AllMatchActivity.start(mContext);
            }
        });
        mBinding.icNote.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                NoteListActivity.start(mContext);
            }
        });
        mBinding.ivDesign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                DesignWorkActivity.start(mContext);
            }
        });
        mBinding.ivStart.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EntrustActivity.start(mContext);
            }
        });
    }

    /**
     * isTask decides where a chosen entry goes. In onConfirm, a non-empty pid with isTask false
     * goes to MainActivity.getClassifies; every other case casts the bean to HomeGameDataBean and
     * passes it to receiveTask. In onClickFirstTask, the bean is forwarded only when isTask is
     * true. The only call here passes true, so onConfirm always takes the receiveTask branch, and
     * the dialog must supply HomeGameDataBean instances for that cast.
     */
    private void showTaskDialog(boolean isTask) {
        GameTaskDialog gameTaskDialog = new GameTaskDialog();
        gameTaskDialog.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
            @Override
            public void onConfirm(GameDataBean bean) {
                if (!TextUtils.isEmpty(bean.getPid()) && !isTask) {
                    ((MainActivity) getActivity()).getClassifies(bean);
                } else {
                    receiveTask((HomeGameDataBean) bean);
                }
            }

            @Override
            public void onClickFirstTask(GameDataBean bean) {
                if (isTask) {
                    ((MainActivity) getActivity()).getClassifies(bean);
                }
            }
        });
        gameTaskDialog
                .show(getChildFragmentManager());
    }

    @Override
    public void getSignInfoSuccess(List<SignInfoDto> dataList) {
        // A null or empty list shows an error toast and no dialog. Otherwise the list goes to
        // SignDialog.
        if (dataList == null || dataList.isEmpty()) {
            showErrorToast("签到数据为空，请联系客服");
        } else {
            SignDialog signDialog = new SignDialog();
            signDialog.setSignInfo(dataList);
            signDialog.show(getChildFragmentManager());
        }
    }

    @Override
    public void getSignInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getShareInfoSuccess(ShareInfoDto data) {
        // The invite dialog appears first, and the image work begins only when the user taps
        // share. The main image is loaded at original size. On success, createBitmap takes over
        // and is responsible for dismissing the loading state; on failure, the loading state is
        // dismissed here.
        InviteDialog inviteDialog = new InviteDialog();
        inviteDialog.setOnInviteListener(new InviteDialog.OnInviteListener() {
            @Override
            public void onShare() {
                // Both the image entry and the share templates are required, because createBitmap
                // reads templates and the QR prefix from getShare().
                if (data.getImg() == null || data.getShare() == null) {
                    showErrorToast("图片不存在，请联系客服");
                } else {
                    showSuccessToast("正在生成邀请卡片");
                    showLoading();
                    ImageLoader.loadOriginalImageWithListener(mContext, data.getImg().getImgurl(), new ImageLoader.OnImageLoadListener() {
                        @Override
                        public void onSuccess(Bitmap resource) {
                            createBitmap(resource, data.getShare());
                        }

                        @Override
                        public void onError(String msg) {
                            dismissLoading();
                        }
                    });
                }
            }
        });
        inviteDialog.show(getChildFragmentManager(), "invite");
    }

    /**
     * The template is chosen from the main image's size. Square gives template4, exactly 1000 by
     * 2164 gives template3, wider than tall gives template1, and anything else gives template2.
     * For example, 1200 by 800 picks template1, 800 by 1200 picks template2, and 1000 by 2164
     * picks template3 before the wider or taller tests run.
     */
    private void createBitmap(Bitmap share, ShareInfoDto.ShareBean shareBean) {
        int shareWidth = share.getWidth();
        int shareHeight = share.getHeight();
        shareBean.getTemplate1();
        String template = shareWidth == shareHeight ? shareBean.getTemplate4() :
                (shareWidth == 1000 && shareHeight == 2164) ? shareBean.getTemplate3()
                        : shareWidth > shareHeight ? shareBean.getTemplate1() : shareBean.getTemplate2();

        // Every exit from this chain (null template, QR failure, write failure, success or load
        // error) dismisses the loading state that getShareInfoSuccess turned on.
        ImageLoader.loadOriginalImageWithListener(mContext, template, new ImageLoader.OnImageLoadListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (resource == null) {
                    showErrorToast("图片不存在，请联系客服");
                    dismissLoading();
                } else {
                    // The QR content is the share bean's QR string followed by "u=" and the
                    // current account uid. It is rendered as a 230 by 230 pixel bitmap.
                    String content = shareBean.getQR() + "u=" + AccountInfoManager.getInstance().getCurrentAccountUId();
                    Log.e("TAG", content);
                    Bitmap qrBitmap = CodeUtils.createImage(content, 230, 230, null);
                    if (qrBitmap == null) {
                        showErrorToast("二维码生成失败，请重试");
                        dismissLoading();
                    } else {
                        boolean result;
                        // Drawing goes straight into the loaded template bitmap, which Canvas
                        // requires to be mutable. No copy is made, so the template bitmap itself
                        // becomes the saved card.
                        Canvas canvas = new Canvas(resource);
                        // The main image sits 40 px in from the template's top-left corner. The QR
                        // uses the same 40 px margin from the opposite corner, so a 1080 by 1920
                        // template puts the QR at x 810, y 1650.
                        canvas.drawBitmap(share, 40, 40, null);
                        // QR code goes into the bottom-right corner of the template
                        canvas.drawBitmap(qrBitmap, resource.getWidth() - 230 - 40, resource.getHeight() - 230 - 40, null);
                        // The card always goes to share.png in the app's "share" folder. Writing
                        // through FileOutputStream replaces any earlier card's contents, so only
                        // the latest card exists on disk.
                        String folder = FileManager.getInstance().getFileConfig().getAppFile("share");
                        File file = new File(folder, "share.png");
                        File imageFile = FileManager.getInstance().createFile(file);
                        // The try-with-resources block closes the stream even when compress
                        // throws. The 100 quality value has no effect on PNG output, which is
                        // lossless. An exception sets result to false, and the check below then
                        // shows the error toast.
                        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                            result = resource.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        } catch (Exception e) {
                            dismissLoading();
                            e.printStackTrace();
                            result = false;
                        }
                        // The card counts as written only if compress returned true and the file
                        // exists afterwards. Otherwise the user sees an error and no share dialog
                        // appears.
                        if (!result || !imageFile.exists()) {
                            showErrorToast("分享失败,请重试");
                            dismissLoading();
                        } else {
                            dismissLoading();
                            ShareDialog shareDialog = new ShareDialog();
                            shareDialog.setOnShareListener(new ShareDialog.OnShareDialogListener() {

                                @Override
                                public void onShare(Platform platform) {
                                    SocialShareBuilder shareBuilder = SocialShareBuilder.create(platform).setActivity(getActivity())
                                            .setTitle("测试").setContent("测试");
                                    shareBuilder.setImageUrl(imageFile.getAbsolutePath());
                                    SocialShareManager.getInstance().share(shareBuilder, new OnShareListener() {
                                        @Override
                                        public void onShareSuccess() {

                                        }

                                        @Override
                                        public void onShareError(String msg) {
                                            dismissLoading();
                                        }
                                    });
                                }
                            });
                            shareDialog.show(getChildFragmentManager(), "share");
                        }
                    }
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

    /**
     * Id of a task waiting for the user to come back from an external URL. An empty string means
     * nothing is pending, and onResume finishes and clears any non-empty value.
     */
    private String mFollowTaskId = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An ad result needs both RESULT_OK and the ad request code, and it relies on mTask having
        // been set by jobid 6 in receiveTask before the ad opened. Every other result goes to
        // SocialShareManager so the share platforms receive their callbacks.
        if (Activity.RESULT_OK == resultCode && REQUEST_CODE_ADVERTISEMENT == requestCode) {
            mFinishTaskPresenter.finishTask(mTask.getId(), "1");
            mTask = null;
        } else {
            SocialShareManager.getInstance().onActivityResultData(requestCode, resultCode, data);
        }
    }

    @Override
    public void finishSuccess(String msg) {
        // The server message is shown only when it is non-empty. The user info is refreshed either
        // way, and the header updates when the resulting USER_INFO_UPDATE_RESULT event arrives
        // through onEventComing.
        if (!TextUtils.isEmpty(msg)) {
            showSuccessToast(msg);
        }
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void finishError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void finishShareTask(String taskId) {
        // The presenter requests a share-task completion, which is passed to finishTask with only
        // the task id.
        mFinishTaskPresenter.finishTask(taskId);
    }

    @Override
    public void getTaskSuccess(HomeGameDataBean task) {
        // A task fetched after the detail dialog's action re-enters receiveTask, so the star and
        // jobid routing is applied to the server's copy.
        receiveTask(task);
    }

    private void showTaskDetailDialog(HomeGameDataBean homeGameDataBean) {
        HomeTaskDetailDialog gameTaskDetailsDialog = new HomeTaskDetailDialog();
        gameTaskDetailsDialog.setTask(homeGameDataBean);
        // onDecorator fetches the task through GetTaskPresenter, and the result returns to
        // getTaskSuccess. onSkip leaves the dialog's outcome unhandled here.
        gameTaskDetailsDialog.setOnGameTaskListener(new HomeTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean gameDataBean) {
                mGetTaskPresenter.getTask((HomeGameDataBean) gameDataBean);
            }

            @Override
            public void onSkip(GameDataBean gameDataBean) {

            }
        });
        gameTaskDetailsDialog.show(getChildFragmentManager());
    }

    private void receiveTask(HomeGameDataBean gameDataBean) {
        // Star "0" opens the detail dialog, and star "1" routes by jobid. Any other star,
        // including null, finishes the task at once by id. The constant-first equals calls keep a
        // null star or jobid from throwing and send it to the fallback branches.
        if ("0".equals(gameDataBean.getStar())) {
            showTaskDetailDialog(gameDataBean);
        } else if ("1".equals(gameDataBean.getStar())) {
            // Jobid 3 and 8 keep the task in mTask and request share info, which leads to
            // getShareInfoSuccess and the invite flow.
            if (TextUtils.equals("3", gameDataBean.getJobid())) {
                mTask = gameDataBean;
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("8", gameDataBean.getJobid())) {
                mTask = gameDataBean;
                mShareInfoPresenter.getShareInfo();
            } else if (TextUtils.equals("2", gameDataBean.getJobid())) {
                // Jobid 2 caches the task under BUY_DESIGN_TASK for FixedDesignActivity to read.
                // The fallback branch below uses DESIGN_WORK_TASK with the same activity.
                CacheManager.putObject("BUY_DESIGN_TASK", gameDataBean);
                FixedDesignActivity.start(mContext);
            } else if (TextUtils.equals("4", gameDataBean.getJobid())) {
                // Jobid 4 and 5 open the task URL in an external viewer and record the id only
                // after startActivity returns, so onResume finishes the task on the user's return.
                Uri uri = Uri.parse(gameDataBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                mFollowTaskId = gameDataBean.getId();
            } else if (TextUtils.equals("5", gameDataBean.getJobid())) {
                Uri uri = Uri.parse(gameDataBean.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                mFollowTaskId = gameDataBean.getId();
            } else if (TextUtils.equals("6", gameDataBean.getJobid())) {
                mTask = gameDataBean;
                // mTask is set before navigation so onActivityResult can finish it. The request
                // code ties the ad result back to that check.
                ARouter.getInstance()
                        .build("/advertisement/VideoAdActivity")
                        .withString("EXTRA_AD_ID", "YOUR_AD_SLOT_ID")
                        .navigation(mActivity, REQUEST_CODE_ADVERTISEMENT);
            } else if (TextUtils.equals("7", gameDataBean.getJobid())) {
                // Jobid 7 only shows a toast. No state is stored and no completion is requested.
                showSuccessToast("请按任务要求完成");
            } else {
                CacheManager.putObject("DESIGN_WORK_TASK", gameDataBean);
                FixedDesignActivity.start(mContext);
            }
        } else {
            mFinishTaskPresenter.finishTask(gameDataBean.getId());
        }
    }

    @Override
    public void getTaskError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getBannerSuccess(List<BannerDto> banner) {
        dismissLoading();
        // The first two banners are skipped, and Math.min guards short lists. Five banners give
        // items 2 to 4; one banner gives subList(1, 1), which is empty, and the dialog still opens
        // with no URLs.
        ArrayList arrayList = new ArrayList<>(banner.subList(Math.min(2, banner.size()), banner.size()));
        ImageAnnouncementDialog announcementDialog = new ImageAnnouncementDialog();
        announcementDialog.setUrls(arrayList);
        announcementDialog.show(getChildFragmentManager(), "announcement");
    }

    @Override
    public void getBannerError(String msg) {
        // A banner failure only clears the loading state set in initView and shows no message.
        dismissLoading();
    }

    @Override
    public void getDesignWorkSuccess(boolean reload, DecorationWorkDto workDto) {
        dismissLoading();
        // On a reload, another page is requested at a random index from 0 to totalPage - 1; for
        // example, 5 total pages gives an index from 0 to 4. Random.nextInt needs totalPage above
        // zero.
        if (reload) {
            mDesignWorkPresenter.getDesignWork("", "2", "", new Random().nextInt(workDto.getPage().getTotalPage()));
        }
    }

    @Override
    public void getDesignWorkError(String msg) {
        // Shows the presenter's message and clears any loading state that is still showing.
        showErrorToast(msg);
        dismissLoading();
    }

}
