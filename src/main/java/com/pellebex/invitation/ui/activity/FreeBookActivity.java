/*
 * Shows a paged list of free recommended books, fetched through the book stack presenter. initData
 * and pull-to-refresh both ask for page 1 with the "free" filter, and the paging callbacks ask for
 * whichever page the adapter reports. A successful response replaces the list, scrolls back to the
 * top, stores the page info and redraws; an error stops the spinner, shows the message and empties
 * the list. Tapping an item parses its tid and opens the post detail screen.
 */
package com.pellebex.invitation.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.bookstack.mvp.contract.BookStackContract;
import com.pellebex.bookstack.mvp.presenter.BookStackPresenter;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ActivityFreeBookBinding;
import com.pellebex.invitation.ui.adapter.FreeBookAdapter;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

import java.util.List;

/**
 * 免费文
 */
public class FreeBookActivity extends BaseMvpActivity<ActivityFreeBookBinding> implements BookStackContract.BookStackView {

    private BookStackPresenter mBookStackPresenter;
    private FreeBookAdapter mAdapter;
    /**
     * The filter value sent with every recommendation request made by this screen.
     */
    private String mFilter = "free";
    private String mJob = "recommend";

    public static void start(Context context) {
        Intent intent = new Intent(context, FreeBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Class<ActivityFreeBookBinding> getBindingClass() {
        return ActivityFreeBookBinding.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_book;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("免费文");
        mAdapter = new FreeBookAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is registered with this activity as its view and kept in a field for
        // initData and the listeners, so this must run before initData.
        presenters.add(mBookStackPresenter = new BookStackPresenter(this));
    }

    @Override
    protected void initData() {
        super.initData();
        mBookStackPresenter.getBookStackListForRecommend(mFilter, 1);
    }

    private void scrollToTop() {
        mBinding.recyclerView.scrollToPosition(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always goes back to page 1 rather than reloading the page currently
                // shown.
                mBookStackPresenter.getBookStackListForRecommend(mFilter, 1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClicked(List<BookStackDto> data, int position) {
                try {
                    // The tid arrives as a string and is parsed here; "1024" becomes 1024, while a
                    // null or non-numeric tid throws and is caught, so the tap only prints a stack
                    // trace.
                    PostDetailActivity.startActivity(mContext,
                            Integer.parseInt(data.get(position).getTid()),
                            0,
                            "",
                            "",
                            false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int pre) {
                mBookStackPresenter.getBookStackListForRecommend(mFilter, pre);
            }

            @Override
            public void onNext(int next) {
                mBookStackPresenter.getBookStackListForRecommend(mFilter, next);
            }

            @Override
            public void onPage(int page) {
                mBookStackPresenter.getBookStackListForRecommend(mFilter, page);
            }
        });
    }

    @Override
    public void getBookStackListSuccess(List<BookStackDto> bookStackDtos, PageDto page) {
        // The refresh spinner is stopped once the response arrives.
        mBinding.refreshLayout.setRefreshing(false);
        // Clearing before adding means each response replaces the previous page; a null or empty
        // result leaves the list empty, but the page info is still set so the paging controls stay
        // usable.
        mAdapter.clear();
        if (bookStackDtos != null && bookStackDtos.size() > 0) {
            mAdapter.setDataSync(bookStackDtos);
        }

        // Each new page starts from its first item instead of keeping the old scroll offset.
        scrollToTop();
        mAdapter.setPage(page);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackListError(String msg) {
        mBinding.refreshLayout.setRefreshing(false);
        showErrorToast(msg);
        // On failure the old page is dropped as well, so the list never shows stale items next to
        // an error.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The ad callbacks are part of BookStackView, and this screen leaves both of them empty.
     */
    @Override
    public void loadAdSuccess(BookStackADDto bookStackADDto) {

    }

    @Override
    public void loadAdError(String msg) {

    }

    /**
     * 是使用title
     *
     * @return 使用
     */
    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
