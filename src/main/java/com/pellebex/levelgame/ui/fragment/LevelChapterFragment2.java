/*
 * Shows one chapter of the level map and drives three presenters in a chain. initData asks for the
 * user level info, and its success fills the header stats, stores the current level id and
 * requests chapters. The chapter success keeps the first chapter and requests its levels, and the
 * level-list success builds the adapter rows. mChapter is shared by the later steps and by the
 * click handlers. The previous/next row restarts the chain from the chapter step.
 */
package com.pellebex.levelgame.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.GuideEvent;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.FragmentLevelChapter2Binding;
import com.pellebex.levelgame.model.dto.LevelChapterDto;
import com.pellebex.levelgame.model.dto.UserLevelInfo;
import com.pellebex.levelgame.mvp.contract.LevelChapterContract;
import com.pellebex.levelgame.mvp.contract.LevelInfoListContract;
import com.pellebex.levelgame.mvp.contract.UserLevelInfoContract;
import com.pellebex.levelgame.mvp.presenter.LevelChapterPresenter;
import com.pellebex.levelgame.mvp.presenter.LevelInfoListPresenter;
import com.pellebex.levelgame.mvp.presenter.UserLevelInfoPresenter;
import com.pellebex.levelgame.ui.activity.ChallengeLevelActivity;
import com.pellebex.levelgame.ui.adapter.LevelChapterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The level map: one chapter at a time, a title row, its levels and a previous/next row. It starts
 * at the player's current chapter (from the user level info) and marks the current level. With
 * from 2 it is a page of its own and shows the player's header.
 */
public class LevelChapterFragment2 extends BaseMvpFragment<FragmentLevelChapter2Binding>
        implements UserLevelInfoContract.UserLevelInfoView, LevelChapterContract.LevelChapterView,
        LevelInfoListContract.LevelInfoListView {

    /**
     * These row kinds are stored as each LevelInfoDto's multiple type: the title row comes first,
     * the level rows sit in the middle and the previous/next row comes last.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_DATA = 2;
    private static final int TYPE_NEXT = 3;

    /**
     * Read once from the arguments. Only 2 shows the header; any other value, including the
     * default 0, hides it.
     */
    private int mFrom;
    /**
     * The current level id from the user level info. It stays null until that call succeeds, so
     * before then no level counts as current.
     */
    private String mIid;
    private LevelChapterDto mChapter;
    /**
     * Limits the guide event to one post for this fragment instance, even when rows rebind or
     * another chapter loads.
     */
    private boolean mGuidePosted;
    private LevelChapterAdapter mAdapter;
    private UserLevelInfoPresenter mUserLevelInfoPresenter;
    private LevelChapterPresenter mLevelChapterPresenter;
    private LevelInfoListPresenter mLevelInfoListPresenter;

    /**
     * The from value travels in the arguments Bundle, so init can read it back, also after the
     * system recreates the fragment.
     */
    public static LevelChapterFragment2 newInstance(int from) {
        LevelChapterFragment2 fragment = new LevelChapterFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mUserLevelInfoPresenter = new UserLevelInfoPresenter(this));
        presenters.add(mLevelChapterPresenter = new LevelChapterPresenter(this));
        presenters.add(mLevelInfoListPresenter = new LevelInfoListPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mFrom = arguments == null ? 0 : arguments.getInt("EXTRA_FROM", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_chapter2;
    }

    @Override
    protected Class<FragmentLevelChapter2Binding> getBindingClass() {
        return FragmentLevelChapter2Binding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.header.setVisibility(mFrom == 2 ? View.VISIBLE : View.GONE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LevelChapterAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnLevelChapterListener(new LevelChapterAdapter.OnLevelChapterListener() {
            @Override
            public void onPre() {
                // The toast is shown when no chapter is loaded yet, when there is no previous
                // chapter, or when the previous chapter's pid is empty.
                if (mChapter == null || mChapter.getLastchapter() == null || TextUtils.isEmpty(mChapter.getLastchapter().getPid())) {
                    showErrorToast("已经是第一章了");
                } else {
                    // Only the chapters are fetched here. Their success then requests that
                    // chapter's levels, so the rows change after two calls.
                    mLevelChapterPresenter.getLevelChapters(mChapter.getLastchapter().getPid());
                }
            }

            @Override
            public void onNext() {
                if (mChapter == null || mChapter.getNextchapter() == null || TextUtils.isEmpty(mChapter.getNextchapter().getPid())) {
                    showErrorToast("已经是最后一章了");
                } else {
                    mLevelChapterPresenter.getLevelChapters(mChapter.getNextchapter().getPid());
                }
            }

            @Override
            public void onLevel(LevelInfoDto item) {
                // Same rules as the level guide: finished with three stars, or locked (no stars,
                // not finished and not the current level), only toasts.
                if (item.isFinish() && item.getFinishstar() >= 3) {
                    showErrorToast("关卡已经完成，请继续下一关");
                } else if (item.getFinishstar() <= 0 && !item.isFinish() && !TextUtils.equals(mIid, item.getId())) {
                    showErrorToast("此关卡未解锁，请先完成上一个关卡哦");
                } else {
                    ChallengeLevelActivity.start(mContext, mChapter.getPid(), "0", item.getId());
                }
            }

            @Override
            public void onLoad(View view, int position) {
                // The first guide shows once, on the current level's row.
                LevelInfoDto item = mAdapter.getItem(position);
                // mChapter is set here, because rows exist only after a chapter has loaded.
                // mGuidePosted is set before the post, so a rebind caused by the event cannot post
                // a second time.
                if (!mGuidePosted && CacheHelper.getHomeGuide2022_4_24() && TextUtils.equals(mIid, item.getId())) {
                    mGuidePosted = true;
                    EventManager.post(new Event("SHOW_HOME_GUIDE_LEVEL", new GuideEvent(view, item, mIid, mChapter.getPid())));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the chain. The other two presenters are called only from the callbacks.
        mUserLevelInfoPresenter.getLevelInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from a level refreshes the stars and the current level.
        if (mChapter != null) {
            mUserLevelInfoPresenter.getLevelInfo();
        }
    }

    @Override
    public void getLevelInfoSuccess(UserLevelInfo info) {
        // The header shows the logged-in account's name and avatar. Without a user those views
        // keep their previous values, while the stats still update.
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.tvNickName.setText(userInfo.getUsername());
            ImageLoader.loadRoundImage(mContext, userInfo.getFace(), mBinding.ivAvatar, 200, new CenterCrop());
        }
        mBinding.layoutGold.tvValue.setText(info.getGold());
        mBinding.layoutLevel.tvValue.setText(info.getLevel());
        mBinding.layoutStar.tvValue.setText(info.getStar());
        mIid = info.getIid();
        mAdapter.setId(mIid);
        // A refresh stays on the chapter shown; the first load opens the current chapter.
        mLevelChapterPresenter.getLevelChapters(mChapter != null ? mChapter.getPid() : info.getPid());
    }

    @Override
    public void getLevelInfoError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getLevelChaptersSuccess(List<LevelChapterDto> levelChapters) {
        // An empty or null answer leaves the previous mChapter and rows on screen.
        if (levelChapters == null || levelChapters.isEmpty()) {
            showErrorToast("没有关卡");
            return;
        }
        // Only the first chapter of the answer is used. It replaces mChapter before its levels are
        // requested, so the title and the click handlers follow it.
        mChapter = levelChapters.get(0);
        mLevelInfoListPresenter.getLevelInfoList(true, mChapter.getPid(), "");
    }

    @Override
    public void getLevelChaptersError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getLevelInfoListSuccess(boolean clearFlag, List<LevelInfoDto> itemInfoList) {
        // Rows are rebuilt on each call: the title from mChapter's name, then the levels retagged
        // as data rows, then the navigation row. For example, 10 levels give 12 rows and no levels
        // give 2.
        List<LevelInfoDto> rows = new ArrayList<>();
        LevelInfoDto title = new LevelInfoDto(TYPE_TITLE);
        title.setName(mChapter.getName());
        rows.add(title);
        if (itemInfoList != null) {
            for (LevelInfoDto item : itemInfoList) {
                item.setMultipleType(TYPE_DATA);
                rows.add(item);
            }
        }
        rows.add(new LevelInfoDto(TYPE_NEXT));
        mAdapter.setData(rows, clearFlag);
    }

    @Override
    public void getLevelInfoListError(String msg) {
        showErrorToast(msg);
    }
}
