/*
 * Hosts one LevelChapterFragment2 in flContainer and draws a step-by-step overlay on guideView
 * that points at a level row. The fragment is kept across recreation in three steps: init looks it
 * up in the saved state under the class's simple name, initView adds a new one only if that lookup
 * found nothing, and onSaveInstanceState stores it under the same key. Because bindEvent returns
 * true, onEventComing receives events. A "SHOW_HOME_GUIDE_LEVEL" event carries a GuideEvent whose
 * level state decides which toast is shown and what a tap on the overlay does. showLevelGuide then
 * places bitmap layers relative to the event's view on screen.
 */
package com.pellebex.levelgame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.guide.GuideView;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.event.Event;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.GuideEvent;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.ActivityLevelChapterBinding;
import com.pellebex.levelgame.ui.fragment.LevelChapterFragment2;

public class LevelChapterActivity extends BaseActivity<ActivityLevelChapterBinding> {

    /**
     * Set by init when saved state holds a fragment, otherwise by initView, and saved again by
     * onSaveInstanceState.
     */
    private LevelChapterFragment2 mLevelChapterFragment2;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LevelChapterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_chapter;
    }

    @Override
    protected Class<ActivityLevelChapterBinding> getBindingClass() {
        return ActivityLevelChapterBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // On a fresh start an empty Bundle is searched, so the key is absent and the field stays
        // null until initView creates the fragment.
        Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState == null ?
                new Bundle() : savedInstanceState, LevelChapterFragment2.class.getSimpleName());
        if (fragment instanceof LevelChapterFragment2) {
            mLevelChapterFragment2 = (LevelChapterFragment2) fragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that init reads, so a recreated activity gets back the fragment
        // already in its container instead of adding a second one.
        getSupportFragmentManager().putFragment(outState, LevelChapterFragment2.class.getSimpleName(), mLevelChapterFragment2);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("挑战");
        // A new fragment is built and added only when init found none (a restored one is already
        // in flContainer). Its arguments bundle is empty.
        if (mLevelChapterFragment2 == null) {
            mLevelChapterFragment2 = new LevelChapterFragment2();
            Bundle bundle = new Bundle();
            mLevelChapterFragment2.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(mBinding.flContainer.getId(), mLevelChapterFragment2).commit();
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            // Three outcomes: fully starred, locked, or playable. Example: isFinish true with 2
            // stars fails the first test and also the second, because that needs an unfinished
            // level, so the guide opens with finished=false and a tap starts the challenge.
            case "SHOW_HOME_GUIDE_LEVEL":
                GuideEvent data = (GuideEvent) event.getData();
                if (data.getLevelInfoDto().isFinish() && data.getLevelInfoDto().getFinishstar() >= 3) {
                    showErrorToast("关卡已经完成，请继续下一关");
                    showLevelGuide(data.getView(), data.getPid(), data.getLevelInfoDto(), true);
                } else if (data.getLevelInfoDto().getFinishstar() <= 0
                        && !TextUtils.equals(data.getIid(), data.getLevelInfoDto().getId())
                        && !data.getLevelInfoDto().isFinish()) {
                    showErrorToast("此关卡未解锁，请先完成上一个关卡哦");
                    showLevelGuide(data.getView(), data.getPid(), data.getLevelInfoDto(), true);
                } else {
                    showLevelGuide(data.getView(), data.getPid(), data.getLevelInfoDto(), false);
                }
                break;
        }
    }

    /**
     * The finished flag only decides what a tap does: true shows a toast, false launches
     * ChallengeLevelActivity for this pid and level id.
     */
    public void showLevelGuide(View view, String pid, LevelInfoDto item, boolean finished) {
        // Posting defers the work until the view has been laid out, so getLocationInWindow and
        // getMeasuredHeight return real values instead of zeros.
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationInWindow(location);

                // Full-screen layer with background alpha 200. Its focus-click listener is the
                // only tap handler set here: it clears the overlay, acts on finished, and then
                // turns off the home-guide flag in CacheHelper.
                GuideView.Guide windowGuide = new GuideView.Guide.Builder(false, true)
                        .addRectF(new RectF(0, 0, UiUtils.getScreenWidth(), UiUtils.getScreenHeight()))
                        .setBackgroundAlpha(200)
                        .setOnFocusClickListener(new GuideView.Guide.OnFocusClickListener() {
                            @Override
                            public void onClick(GuideView.Guide guide, RectF rectF, View v) {
                                mBinding.guideView.clearGuide();
                                if (finished) {
                                    showErrorToast("这关已经完成，请更换关卡");
                                } else {
                                    ChallengeLevelActivity.start(mContext, pid, "0", item.getId());
                                }
                                CacheHelper.setHomeGuide2022_4_24(false);
                            }
                        })
                        .createGuide();

                Bitmap bitmapBorder = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_list_border);
                int borderGuideWidth = bitmapBorder.getWidth();
                int borderGuideHeight = bitmapBorder.getHeight();
                // The border bitmap is centred horizontally and on the view's vertical midpoint.
                // Example: screen width 1080, bitmap 900×260, view at y=400 with height 200 gives
                // left 90, right 990, top 400+100-130=370, bottom 630.
                int borderGuideLeft = UiUtils.getScreenWidth() / 2 - borderGuideWidth / 2;
                int borderGuideRight = borderGuideLeft + borderGuideWidth;
                int borderGuideTop = location[1] + view.getMeasuredHeight() / 2 - borderGuideHeight / 2;
                int borderGuideBottom = borderGuideTop + borderGuideHeight;
                LogUtil.e("showGuide", "borderGuide:   " + borderGuideLeft + "  " + borderGuideTop + "  " + borderGuideRight + "  " + borderGuideBottom);
                GuideView.Guide borderGuide = new GuideView.Guide.Builder(false, false)
                        .setRectF(borderGuideLeft, borderGuideTop, borderGuideRight, borderGuideBottom)
                        .setBitmap(bitmapBorder)
                        .createGuide();

                // Copies the border's first rect so that inset does not shrink the border guide
                // itself. Insetting by 10 px per side turns 90..990 into 100..980.
                RectF rectF = new RectF(borderGuide.getRectF().get(0));
                int paddingTop = 10;
                rectF.inset(paddingTop, paddingTop);
                GuideView.Guide.Builder focusBuilder = new GuideView.Guide.Builder(true, false)
                        .setTargetView(view)
                        .addRectF(rectF)
                        .setRadius(10f);
                LogUtil.e("showGuide", "focusBuilder3:   " + borderGuideLeft + "  " + borderGuideTop + "  " + borderGuideRight + "  " + borderGuideBottom);

                Bitmap bitmapLine = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_list_line);
                int lineGuideWidth = bitmapLine.getWidth();
                int lineGuideHeight = bitmapLine.getHeight();
                int lineGuideLeft = (UiUtils.getScreenWidth() - lineGuideWidth) / 2;
                int lineGuideRight = lineGuideLeft + lineGuideWidth;
                // The connector line starts 40 px below the view's bottom edge and is centred on
                // screen width.
                int lineGuideTop = location[1] + view.getMeasuredHeight() + 40;
                int lineGuideBottom = lineGuideTop + lineGuideHeight;
                LogUtil.e("showGuide", lineGuideHeight + "   lineGuide:   " + lineGuideLeft + "  " + lineGuideTop + "  " + lineGuideRight + "  " + lineGuideBottom);
                GuideView.Guide lineGuide = new GuideView.Guide.Builder(false, false)
                        .setRectF(lineGuideLeft, lineGuideTop, lineGuideRight, lineGuideBottom)
                        .setBitmap(bitmapLine)
                        .createGuide();

                Bitmap bitmapContent = BitmapFactory.decodeResource(getResources(), R.drawable.ic_guide_level_list_content);
                int contentGuideWidth = bitmapContent.getWidth();
                int contentGuideHeight = bitmapContent.getHeight();
                int contentGuideLeft = UiUtils.getScreenWidth() / 2 - contentGuideWidth / 2;
                int contentGuideRight = contentGuideLeft + contentGuideWidth;
                // The content bitmap begins 48 dp above the line's bottom, so the two images
                // overlap by that amount.
                int contentGuideTop = lineGuideBottom - UiUtils.dip2px(48);
                int contentGuideBottom = contentGuideTop + contentGuideHeight;
                LogUtil.e("showGuide", "contentGuide:   " + contentGuideLeft + "  " + contentGuideTop + "  " + contentGuideRight + "  " + contentGuideBottom);
                GuideView.Guide contentGuide = new GuideView.Guide.Builder(false, false)
                        .setRectF(contentGuideLeft, contentGuideTop, contentGuideRight, contentGuideBottom)
                        .setBitmap(bitmapContent)
                        .createGuide();

                // reset drops any layers from an earlier call before the five new ones are added,
                // then refresh redraws the overlay.
                mBinding.guideView
                        .reset()
                        .addGuide(windowGuide)
                        .addGuide(focusBuilder.createGuide())
                        .addGuide(borderGuide)
                        .addGuide(lineGuide)
                        .addGuide(contentGuide)
                        .refresh();
                LogUtil.e("showGuide", Thread.currentThread().getName() + "     " + view.getMeasuredWidth() + "     " + view.getMeasuredHeight());
            }
        });

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
