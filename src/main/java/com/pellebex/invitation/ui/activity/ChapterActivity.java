/*
 * Shows a paged list of chapters for one thread id. startActivity passes the tid and a title
 * through the intent and does nothing when the context is null; init reads them back, with tid
 * defaulting to 0 if missing. createPresenter registers a ChapterPresenter with this activity as
 * its view. initData asks for page 1, and every paging callback asks for the chosen page of the
 * same tid. The presenter reports back through getChaptersSuccess, which fills the adapter, or
 * getChaptersError, which shows a toast.
 */
package com.pellebex.invitation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityArticleMuluActvitityBinding;
import com.pellebex.invitation.model.dto.Article;
import com.pellebex.invitation.mvp.contract.ChapterContract;
import com.pellebex.invitation.mvp.presenter.ChapterPresenter;
import com.pellebex.invitation.ui.adapter.ArticleAdapter;

import java.util.List;

/**
 * 所有章节
 */
@Route(path = "/invitation/ChapterActivity")
public class ChapterActivity extends BaseMvpActivity<ActivityArticleMuluActvitityBinding> implements ChapterContract.ChapterView {
    private int mTid;
    private String mTitle;
    private ArticleAdapter mAdapter;
    private ChapterPresenter mChapterPresenter;
    private PageDto mPage = new PageDto();

    public static void startActivity(Context context, int tid, String title) {
        if (context != null) {
            Intent intent = new Intent(context, ChapterActivity.class);
            intent.putExtra("EXTRA_TID", tid);
            intent.putExtra("EXTRA_TITLE", title);
            context.startActivity(intent);
        }
    }

    @Override
    protected Class<ActivityArticleMuluActvitityBinding> getBindingClass() {
        return ActivityArticleMuluActvitityBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_mulu_actvitity;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        Intent intent = getIntent();
        mTid = intent.getIntExtra("EXTRA_TID", 0);
        mTitle = intent.getStringExtra("EXTRA_TITLE");
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is kept in a field while being registered, so initData and the page
        // listeners can call it later; this has to happen before initData runs.
        presenters.add(mChapterPresenter = new ChapterPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new ArticleAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mChapterPresenter.getChapters(mTid, 1);
    }

    @Override
    public void initListener() {
        // All three paging actions issue the same request; only the page number, which comes from
        // the adapter, differs, and the same mTid is reused for every one.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int pre) {
                mChapterPresenter.getChapters(mTid, pre);
            }

            @Override
            public void onNext(int next) {
                mChapterPresenter.getChapters(mTid, next);
            }

            @Override
            public void onPage(int page) {
                mChapterPresenter.getChapters(mTid, page);
            }
        });
    }

    @Override
    public void getChaptersSuccess(List<Article> articles) {
        // Called with the articles of the page that was requested; they are handed to the adapter
        // to display.
        mAdapter.setData(articles, true);
    }

    @Override
    public void getChaptersError(String msg) {
        showErrorToast(msg);
    }
}
