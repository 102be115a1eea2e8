/*
 * Shows one commission task at a time from a paged list, lets the user step through tasks and
 * pages, and starts the chosen task in a design or level screen. On each resume, the current task
 * page is requested from GameTaskPresenter. Its callback loads that page, and
 * getGameTaskListSuccess2 keeps mEntrusts, mPage and mPosition in step before showEntrust renders
 * the task and caches the position. Starting a task runs through an optional plot screen, a credit
 * confirmation and a classify request. The classify result then opens GameTaskDetailDialog, which
 * dispatches on the task's screen value. Two guide overlays are chained: the first, anchored on
 * the commit button, schedules the second, anchored on the "all" button, when it is clicked.
 */
package com.pellebex.qmworkshop.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import cn.forward.androids.utils.LogUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.guide.GuideView;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.mvp.contract.ClassifyContract;
import com.pellebex.designlevel.mvp.contract.DesignContract;
import com.pellebex.designlevel.mvp.contract.FinishDesignTaskContract;
import com.pellebex.designlevel.mvp.presenter.ClassifyPresenter;
import com.pellebex.designlevel.mvp.presenter.DesignPresenter;
import com.pellebex.designlevel.mvp.presenter.FinishDesignTaskPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designlevel.ui.activity.VerticalDrawerActivity;
import com.pellebex.designlevel.ui.dialog.TaskTipsDialog;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.GameTaskResultDto;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.ui.dialog.GameTaskDetailDialog;
import com.pellebex.levelgame.ui.activity.ChallengeLevelActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ActivityEntrustBinding;

import java.util.ArrayList;
import java.util.List;

public class EntrustActivity extends BaseMvpActivity<ActivityEntrustBinding> implements GameTaskContract.GameTaskView
        , FinishDesignTaskContract.FinishDesignTaskView, ClassifyContract.ClassifyView, DesignContract.DesignView {


    /**
     * Each presenter is built with this activity as its view, so every result callback implemented
     * below arrives on this instance.
     */
    private GameTaskPresenter mGameTaskPresenter;
    private FinishDesignTaskPresenter mFinishDesignTaskPresenter;
    private ClassifyPresenter mClassifyPresenter;
    private DesignPresenter mDesignPresenter;

    /**
     * Index of the displayed task within mEntrusts, which holds only the current page. It is
     * seeded from CacheHelper in initView and written back by showEntrust.
     */
    private int mPosition = 0;
    private List<EntrustGameDataBean> mEntrusts = new ArrayList<>();
    /**
     * The task currently displayed, set only by showEntrust from mEntrusts. So although declared
     * as GameDataBean, it is always an EntrustGameDataBean, which is what the casts in the click
     * handlers rely on.
     */
    private GameDataBean mEntrust;

    /**
     * Paging info from the last successful list load; it stays null until the first page arrives.
     */
    private PageDto mPage;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntrustActivity.class));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
        presenters.add(mFinishDesignTaskPresenter = new FinishDesignTaskPresenter(this));
        presenters.add(mClassifyPresenter = new ClassifyPresenter(this));
        presenters.add(mDesignPresenter = new DesignPresenter(this));
    }

    @Override
    protected Class<ActivityEntrustBinding> getBindingClass() {
        return ActivityEntrustBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrust;
    }

    @Override
    protected boolean immersionBarEnable() {
        return true;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.layoutHeader.getRoot();
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        showUser();
        // Only seeds the index; nothing is shown until onResume's page request returns and
        // getGameTaskListSuccess2 clamps this value to the loaded entries.
        mPosition = CacheHelper.getEntrustPosition();

        // The commit button is the anchor view; showGuide reads its size and window position after
        // a delay, so layout has finished by then.
        showGuide(22112707, mBinding.clCommit);
    }

    private void showUser(){
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        // With no user info cached, the gold counter falls back to "0" rather than keeping a stale
        // value.
        if(userInfo != null){
            mBinding.layoutHeader.tvHeaderGold.setText(String.valueOf(userInfo.getJinbi()));
        }else{
            mBinding.layoutHeader.tvHeaderGold.setText("0");
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Both event keys lead to the same refresh of the gold counter from AccountInfoManager.
        if(event.getKey().equals("UPDATE_USER_INFO")){
            showUser();
        }
        if(event.getKey().equals("USER_INFO_UPDATE_RESULT")){
            showUser();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first makes getGameTaskListSuccess2 skip its page-change adjustment, so the
        // index loaded from the cache or kept from before is reused on the returned page.
        mEntrusts.clear();
        // Asynchronous: the page number comes back through getCurrentTaskPage(String), which then
        // requests that page's task list.
        mGameTaskPresenter.getCurrentTaskPage();
    }

    /**
     * Depth-first search of the classify tree for the node whose cid equals the given one.
     * Sub-lists are searched before later siblings, so for [A{sub:[C]}, B] looking up C returns C
     * without ever reaching B. It returns null when no node matches, and that null is passed on as
     * is to the design screens.
     */
    private DesignClassifyDto getClassify(List<DesignClassifyDto> allClassify, String cid) {
        DesignClassifyDto temp = null;
        for (DesignClassifyDto dto : allClassify) {
            if (TextUtils.equals(cid, dto.getCid())) {
                temp = dto;
                break;
            } else {
                // A failed sub-search sets temp back to null, so the loop carries on with the next
                // sibling and no earlier partial result leaks out.
                if (dto.getSub() != null) {
                    temp = getClassify(dto.getSub(), cid);
                    if (temp != null) {
                        return temp;
                    }
                }
            }
        }

        return temp;
    }

    /**
     * views must hold at least one view, since views[0] both posts the delayed runnable and
     * anchors the guide geometry. Unknown type values post a runnable that does nothing.
     */
    private void showGuide(int type, View... views) {

        views[0].postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case 22112707:
                        showGuide22112707(views);
                        break;
                    case 22112708:
                        showGuide22112708(views);
                        break;
                }
            }
        }, 1000);
    }

    private void showGuide22112707(View... views) {
        // Returns early, without drawing anything, when the cached flag is false. The flag is
        // written by setGuide22112707 in the focus click below.
        if (!CacheHelper.getGuide22112707()) {
            return;
        }

        // Full-screen dimmed layer whose focus click records this guide in the cache and schedules
        // the second guide anchored on ivAll. That makes the two guides a fixed sequence.
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true)
                .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        CacheHelper.setGuide22112707();
                        showGuide(22112708, mBinding.ivAll);
                    }
                }).setBackgroundAlpha(200).createGuide();

        int location[] = new int[2];
        int width1 = views[0].getMeasuredWidth();
        int height1 = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);
        // Highlight shaped to the target views, with a 10px margin and rounded corners of 10dp
        // converted to pixels.
        GuideView.Guide.Builder leftRigthBuilder = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(10));

        Bitmap bitmapBorder = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700701);
        int width = bitmapBorder.getWidth();
        int height = bitmapBorder.getHeight();
        // Centres the first bitmap on the anchor. Example: anchor at x=100 with width 200 and
        // bitmap width 80 gives left1 = 100 + 100 - 40 = 160 and right1 = 240; the vertical axis
        // works the same way.
        int left1 = location[0] + width1 / 2 - width / 2;
        int right1 = left1 + width;
        int top1 = location[1] + height1 / 2 - height / 2;
        int bottom1 = top1 + bitmapBorder.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + left1 + "  " + top1 + "  " + right1 + "  " + bottom1);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left1, top1, right1, bottom1)
                .setBitmap(bitmapBorder)
                .createGuide();

        Bitmap bitmapBorder2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700702);
        int width2 = bitmapBorder2.getWidth();
        int height2 = bitmapBorder2.getHeight();
        // Puts the second bitmap's right edge 20px right of the first bitmap's centre. With centre
        // 200 and width2 120, left2 = 200 - 120 + 20 = 100 and right2 = 220. It sits 10px above
        // the first bitmap.
        int left2 = (int) ((left1 + (right1 - left1) / 2f) - width2 + 20);
        int right2 = left2 + width2;
        int top2 = top1 - height2 - 10;
        int bottom2 = top2 + height2;
        LogUtil.e("showGuide1", "borderGuide:   " + left2 + "  " + top2 + "  " + right2 + "  " + bottom2);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left2, top2, right2, bottom2)
                .setBitmap(bitmapBorder2)
                .createGuide();

        Bitmap bitmapBorder3 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700703);
        int width3 = bitmapBorder3.getWidth();
        int height3 = bitmapBorder3.getHeight();
        // Third bitmap is centred horizontally on the screen and stacked 10px above the second, so
        // for tall bitmaps top3 can go negative near the top of the window.
        int left3 = (int) ((UiUtils.getScreenWidth() - width3) / 2f);
        int right3 = left3 + width3;
        int top3 = top2 - height3 - 10;
        int bottom3 = top3 + height3;
        LogUtil.e("showGuide1", "borderGuide:   " + left3 + "  " + top3 + "  " + right3 + "  " + bottom3);
        GuideView.Guide borderGuide3 = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left3, top3, right3, bottom3)
                .setBitmap(bitmapBorder3)
                .createGuide();

        // reset() comes before the guides are added, and they are added in layer order: dim
        // background, target highlight, then the three bitmaps.
        mBinding.guideView.reset()
                .addGuide(guide)
                .addGuide(leftRigthBuilder.createGuide())
                .addGuide(borderGuide)
                .addGuide(borderGuide2)
                .addGuide(borderGuide3);
    }

    /**
     * Second guide of the chain, reached only from the first guide's focus click and anchored on
     * ivAll.
     */
    private void showGuide22112708(View... views) {
        if (!CacheHelper.getGuide22112708()) {
            return;
        }

        // Its focus click removes the whole overlay and records this guide in the cache, which
        // ends the sequence.
        GuideView.Guide guide = new GuideView.Guide.Builder(false, true)
                .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                    @Override
                    public void onClick(GuideView.Guide guide, RectF rectF, View view) {
                        mBinding.guideView.clearGuide();
                        CacheHelper.setGuide22112708();
                    }
                }).setBackgroundAlpha(200).createGuide();

        int location[] = new int[2];
        int width1 = views[0].getMeasuredWidth();
        int height1 = views[0].getMeasuredHeight();
        views[0].getLocationInWindow(location);
        GuideView.Guide.Builder leftRigthBuilder = new GuideView.Guide.Builder(true, false)
                .setTargetView(views)
                .setMargin(10)
                .setLayer(1)
                .setRadius(UiUtils.dip2px(10));

        Bitmap bitmapBorder = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700801);
        int width = bitmapBorder.getWidth();
        int height = bitmapBorder.getHeight();
        int left1 = location[0] + width1 / 2 - width / 2;
                int right1 = left1 + width;
        int top1 = location[1] + height1 / 2 - height / 2;
                int bottom1 = top1 + bitmapBorder.getHeight();
        LogUtil.e("showGuide1", "borderGuide:   " + left1 + "  " + top1 + "  " + right1 + "  " + bottom1);
        GuideView.Guide borderGuide = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left1, top1, right1, bottom1)
                .setBitmap(bitmapBorder)
                .createGuide();

        Bitmap bitmapBorder2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700802);
        int width2 = bitmapBorder2.getWidth();
        int height2 = bitmapBorder2.getHeight();
        // Unlike the first guide, the second bitmap starts 20px left of the first bitmap's centre,
        // so it extends to the right. With centre 200, left2 = 180.
        int left2 = (int) ((left1 + (right1 - left1) / 2f) -20);
                int right2 = left2 + width2;
        int top2 = top1 - height2 - 10;
                int bottom2 = top2 + height2;
        LogUtil.e("showGuide1", "borderGuide:   " + left2 + "  " + top2 + "  " + right2 + "  " + bottom2);
        GuideView.Guide borderGuide2 = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left2, top2, right2, bottom2)
                .setBitmap(bitmapBorder2)
                .createGuide();

        Bitmap bitmapBorder3 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_guide_112700803);
        int width3 = bitmapBorder3.getWidth();
        int height3 = bitmapBorder3.getHeight();
        int left3 = (int) ((UiUtils.getScreenWidth() - width3) / 2f);
                int right3 = left3 + width3;
        int top3 = top2 - height3 - 10;
                int bottom3 = top3 + height3;
        LogUtil.e("showGuide1", "borderGuide:   " + left3 + "  " + top3 + "  " + right3 + "  " + bottom3);
        GuideView.Guide borderGuide3 = new GuideView.Guide.Builder(false
                , false)
                .setRectF(left3, top3, right3, bottom3)
                .setBitmap(bitmapBorder3)
                .createGuide();

        mBinding.guideView.reset()
                .addGuide(guide)
                .addGuide(leftRigthBuilder.createGuide())
                .addGuide(borderGuide)
                .addGuide(borderGuide2)
                .addGuide(borderGuide3);
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.ivPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On entry 0 of the first page nothing moves. On entry 0 of a later page, the
                // previous page is requested, and getGameTaskListSuccess2 then lands on that
                // page's last entry.
                if (CheckUtils.isFirstPage(mPage) && mPosition == 0) {
                    showErrorToast("已经是第一页了");
                } else if(!CheckUtils.isFirstPage(mPage) && mPosition == 0){
                    mGameTaskPresenter.getGameTaskList2(mPage.getPage()-1, 0);
                }else{
                    mPosition--;
                    showEntrust(mPosition);
                }
            }
        });

        mBinding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEntrusts == null){
                    showErrorToast("没有下一个了");
                    return;
                }
                // At the last entry of the last page only a toast is shown. At the last entry of
                // an earlier page, the next page is requested and the index becomes 0 when it
                // arrives. Otherwise the index moves within the page.
                if (CheckUtils.isLastPage(mPage) && (mPosition + 1) == mEntrusts.size()) {
                    showErrorToast("关卡更新中");
                } else if(!CheckUtils.isLastPage(mPage) && (mPosition + 1) == mEntrusts.size()){
                    mGameTaskPresenter.getGameTaskList2(mPage.getPage()+1, 0);
                }else{
                    mPosition++;
                    showEntrust(mPosition);
                }
            }
        });

        mBinding.clCommit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // mEntrust is null until the first page is shown; that null travels into
                // showConfirm and then doTask, which reports it through its own null check.
                EntrustGameDataBean task = (EntrustGameDataBean) mEntrust;
                if(task != null && task.getNeedtext() != null){
                    boolean firstShow = false;
                    // Any needtext entry whose check is not "1" sends the user to PlotActivity
                    // instead of starting the task. A null needtext list goes straight to the
                    // confirmation.
                    for(EntrustGameDataBean.NeedTextBean textBean:task.getNeedtext()){
                        if(!TextUtils.equals("1", textBean.getCheck())){
                            firstShow = true;
                        }
                    }
                    if(firstShow){
                        PlotActivity.start(mContext, task);
                    }else{
                        showConfirm(task);
                    }
                }else{
                    showConfirm(task);
                }
            }
        });

        mBinding.ivAll.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                EntrustListActivity.start(mContext);
            }
        });

        mBinding.layoutHeader.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens the gold recharge screen by its router path instead of a direct class
                // reference.
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });

        mBinding.layoutHeader.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
    }

    private void showConfirm(final EntrustGameDataBean task){
        // The confirmation dialog appears only when the task's needcredit parses to a positive
        // number. Zero, empty or null-task cases go directly to doTask.
        if(task != null && NumberUtils.toInt(task.getNeedcredit()) > 0){
            // doTask runs from the negative-click callback of this dialog; the positive callback
            // does nothing.
            DialogManager.showConfirmDialog(getSupportFragmentManager(), "挑战需要花费"+task.getNeedcredit()+"积分,确认挑战吗？", "取消", "确认", new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onPositiveClick(ConfirmDialog dialog, View view) {

                }

                @Override
                public void onNegativeClick(ConfirmDialog dialog, View view) {
                    doTask(task);
                }
            });
        }else{
            doTask(task);
        }
    }

    /**
     * task is the same object as mEntrust (cast in the commit click), so the mEntrust null check
     * also guards the task.getScreen() calls below.
     */
    private void doTask(EntrustGameDataBean task){
        // A star value below 2 lets the task start; 2 or more shows an error toast instead.
        if (mEntrust != null && NumberUtils.toInt(mEntrust.getStar()) < 2) {
            // This loading state is closed by dismissLoading in getDesignClassifySuccess or
            // getDesignClassifyError.
            showLoading();
            // 全景
            if(TextUtils.equals("0", task.getScreen())){
                mDesignPresenter.getDesignClassify(true, false);
            }else if(TextUtils.equals("2", task.getScreen())){
                // 竖版
                mDesignPresenter.getDesignClassify(false, true);
            }else{
                // All three branches answer through getDesignClassifySuccess, which opens the
                // detail dialog for mEntrust with the returned classify tree.
                mClassifyPresenter.getDesignClassify();
            }
        } else {
            showErrorToast("任务已经完成哦");
        }
    }

    private void showEntrust(int position) {
        // The position is cached before the bounds check, so an out-of-range index is still
        // stored. It is clamped again by getGameTaskListSuccess2 on the next load.
        CacheHelper.saveEntrustPosition(position);
        if(position >= mEntrusts.size()){
            return;
        }
        final EntrustGameDataBean task = mEntrusts.get(position);
        mEntrust = task;
        mBinding.tvBigTitle.setText(task.getName());
        mBinding.tvTitle.setText(task.getName());
        mBinding.tvDesc.setText(task.getDescription());
        String url = "";
        // A star value above 1 shows the first plan photo when there is one. Otherwise the first
        // background image is used, and an empty URL is passed when neither list has entries.
        if (NumberUtils.toInt(task.getStar()) > 1 && task.getPlan_photo() != null && !task.getPlan_photo().isEmpty()) {
            url = task.getPlan_photo().get(0).getImgurl();
        } else if (task.getMrbackgroup() != null && !task.getMrbackgroup().isEmpty()) {
            url = task.getMrbackgroup().get(0).getImgurl();
        }
        ImageLoader.loadRoundImage(mContext, url, mBinding.ivImage, 10, new CenterCrop());
        // Shows the last prize in the list, or "0" when the prize or its list is null or empty.
        if(task.getPrize() != null && task.getPrize().getPrizeList() != null && !task.getPrize().getPrizeList().isEmpty()){
            List<String> prizes = task.getPrize().getPrizeList();
            mBinding.tvGold.setText(prizes.get(prizes.size()-1));
        }else{
            mBinding.tvGold.setText("0");
        }
    }

    /**
     * data is the classify tree in which getClassify looks up the task's mrcid for the design
     * screens. The level screen (screen "3") uses the task fields directly instead.
     */
    private void showTaskDetailDialog(final List<DesignClassifyDto> data, final GameDataBean task) {

        GameTaskDetailDialog dialog = new GameTaskDetailDialog();
        dialog.setTask(task);
        dialog.setOnGameTaskListener(new GameTaskDetailDialog.OnGameTaskListener() {
            @Override
            public void onDecorator(GameDataBean task) {
                // With no reference image the screen opens at once. Otherwise a tips dialog shows
                // the image first and the same screen dispatch runs when it is dismissed.
                if (TextUtils.isEmpty(task.getReference_img())) {
                    // 全景
                    if (TextUtils.equals("0", task.getScreen())) {
                        PanoramicRoomActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    } else if (TextUtils.equals("2", task.getScreen())) {
                        // 竖版
                        VerticalDrawerActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    } else if (TextUtils.equals("3", task.getScreen())) {
                        // 关卡版
                        EntrustGameDataBean g = (EntrustGameDataBean) task;
                        // Builds the level descriptor from the task: id and pid both take the task
                        // pid, plus the addroom value and the first background image if any.
                        LevelInfoDto level = new LevelInfoDto();
                        level.setId(g.getPid());
                        level.setPid(g.getPid());
                        level.setAddr(g.getAddroom());
                        if (g.getMrbackgroup() != null && !g.getMrbackgroup().isEmpty()) {
                            level.setBackgroup(g.getMrbackgroup().get(0).getImgurl());
                        }
                        // A new list copies needroom so the level gets an empty list, not null,
                        // when the task has none.
                        List<LevelInfoDto> needRooms = new ArrayList<>();
                        if(g.getNeedroom() != null) {
                            needRooms.addAll(g.getNeedroom());
                        }
                        level.setNeed(needRooms);
                        ChallengeLevelActivity.start(mContext, level);
                    }else if(TextUtils.equals("1", task.getScreen())){
                        // 固定图
                        FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                    }
                } else {
                    TaskTipsDialog tipsDialog = new TaskTipsDialog();
                    tipsDialog.setUrl(task.getReference_img());
                    // Same screen dispatch as the branch above, deferred until the reference image
                    // dialog is dismissed.
                    tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // 全景
                            if (TextUtils.equals("0", mEntrust.getScreen())) {
                                PanoramicRoomActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            } else if (TextUtils.equals("2", task.getScreen())) {
                                // 竖版
                                VerticalDrawerActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            } else if (TextUtils.equals("3", task.getScreen())) {
                                // 关卡版
                                EntrustGameDataBean g = (EntrustGameDataBean) task;
                                LevelInfoDto level = new LevelInfoDto();
                                level.setId(g.getPid());
                                level.setPid(g.getPid());
                                level.setAddr(g.getAddroom());
                                if (g.getMrbackgroup() != null && !g.getMrbackgroup().isEmpty()) {
                                    level.setBackgroup(g.getMrbackgroup().get(0).getImgurl());
                                }
                                List<LevelInfoDto> needRooms = new ArrayList<>();
                                if(g.getNeedroom() != null) {
                                    needRooms.addAll(g.getNeedroom());
                                }
                                level.setNeed(needRooms);
                                ChallengeLevelActivity.start(mContext, level);
                            }else if(TextUtils.equals("1", task.getScreen())){
                                // 固定图
                                FixedDesignActivity.start(mContext, getClassify(data, task.getMrcid()), task);
                            }
                        }
                    });
                    tipsDialog.show(getSupportFragmentManager());
                }
            }

            @Override
            public void onSkip(final GameDataBean task) {
                DialogManager.showConfirmDialog(getSupportFragmentManager(), "跳过任务需要花费" + task.getSkip() + "金币", "确定", "取消", new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onPositiveClick(ConfirmDialog dialog, View view) {
                        // Skipping finishes the task through the finish presenter with a null
                        // second argument and true as the third; the result arrives in
                        // finishSuccess or finishError.
                        mFinishDesignTaskPresenter.finishTask(task.getPid(), null, true);
                    }

                    @Override
                    public void onNegativeClick(ConfirmDialog dialog, View view) {

                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> taskList, PageDto page) {

    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> taskList, PageDto page) {

        // Loaded entries replace mEntrusts. When another page is loaded, mPosition moves to the
        // first entry going forward or the last entry going back. It is reset to 0 when it
        // falls outside the entries, then the entry is displayed.
        if (!mEntrusts.isEmpty() && mPage != null && page != null) {
            // Page numbers are compared only when a page was already shown, which onResume and
            // finishSuccess prevent by clearing mEntrusts first.
            int oldPage = mPage.getPage();
            int newPage = page.getPage();
            if (newPage != oldPage) {
                mPosition = newPage < oldPage ? taskList.size() - 1 : 0;
            }
        }
        mEntrusts.clear();
        mEntrusts.addAll(taskList);
        this.mPage = page;
        // Example: a cached index of 5 on a page of 3 entries falls back to 0. An empty page also
        // gives 0, and showEntrust then returns without changing the display.
        if(mPosition < 0 || mPosition >= mEntrusts.size()){
            mPosition = 0;
        }
        showEntrust(mPosition);
    }

    @Override
    public void getGameTaskError(String msg) {
        showErrorToast(msg);
        // Unlike a list-load failure, this error closes the screen.
        finish();
    }

    @Override
    public void getGameTaskListError2(String msg) {
        // The current page, index and display stay as they were, so the user can retry with the
        // arrows.
        showErrorToast(msg);
    }

    @Override
    public void getCurrentTaskPage(String taskPage) {
        // A non-numeric page string goes to getGameTaskList2 as whatever NumberUtils.toInt returns
        // for it.
        mGameTaskPresenter.getGameTaskList2(NumberUtils.toInt(taskPage), 0);
    }

    @Override
    public void finishSuccess(GameTaskResultDto gameTaskResultDto) {
        // 更新用户信息
        AccountInfoManager.getInstance().updateUserInfo(false);
        // 更新vip信息
        AccountInfoManager.getInstance().getUserVipInfo();
        // Reloads page 1 with a cleared list, so the stored index is kept and only clamped to the
        // new page's size.
        mEntrusts.clear();
        mGameTaskPresenter.getGameTaskList2(1, 0);
    }

    @Override
    public void finishError(String msg) {
        // User and VIP info are refreshed on failure as well as on success.
        showErrorToast(msg);
        // 更新用户信息
        AccountInfoManager.getInstance().updateUserInfo(false);
        // 更新vip信息
        AccountInfoManager.getInstance().getUserVipInfo();
    }

    @Override
    public void getDesignClassifySuccess(List<DesignClassifyDto> data) {
        dismissLoading();
        // Uses mEntrust as it is when the result arrives, not a task captured when the request was
        // made.
        showTaskDetailDialog(data, mEntrust);
    }

    @Override
    public void getDesignClassifyError(String msg) {
        dismissLoading();
        showErrorToast(msg);
    }

    @Override
    protected boolean bindEvent() {
        // Lets the base class deliver events to onEventComing, which refreshes the gold counter.
        return true;
    }
}
