/*
 * Shows the web-page browsing history kept by the UrlHistoryDao singleton, reusing the
 * post-history layout and binding. initView builds the list and fills it at once with page 1 from
 * the DAO. Tapping a row opens /common/WebActivity with that row's url and title. Any event key
 * ending in CLEAR_HISTORY empties the adapter.
 */
package com.pellebex.account.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentPostHistoryBinding;
import com.pellebex.account.ui.adapter.UrlHistoryAdapter;
import com.pellebex.common.model.bean.UrlHistoryBean;
import com.pellebex.common.model.db.UrlHistoryDao;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

import java.util.List;

/**
 * 浏览历史 - 网页
 */
public class HistoryUrlFragment extends BaseMvpFragment<FragmentPostHistoryBinding> {

    private UrlHistoryAdapter mAdapter;
    private int mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_history;
    }

    @Override
    protected Class<FragmentPostHistoryBinding> getBindingClass() {
        return FragmentPostHistoryBinding.class;
    }

    @Override
    protected void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Unlike the post-history adapter, this one is given the fragment as well as the context.
        mAdapter = new UrlHistoryAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Data is loaded from initView, so the adapter has to be attached first, which the two
        // lines above ensure.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<UrlHistoryBean>() {
            @Override
            public void onItemClicked(List<UrlHistoryBean> list, int position) {
                // The url and title extras are both read from the same row at position, and the
                // extra keys have to match what the web route reads.
                ARouter.getInstance().build("/common/WebActivity")
                        .withString("EXTRA_URL", list.get(position).getUrl())
                        .withString("EXTRA_TITLE", list.get(position).getTitle())
                        .navigation();
            }
        });

        mBinding.recyclerView.setOnAutoLoadMoreListener(new RefreshRecyclerView.OnAutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {

            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // endsWith accepts any key that ends in CLEAR_HISTORY, including the exact key the
        // post-history tab checks for.
        if (event.getKey().endsWith("CLEAR_HISTORY")) {
            mAdapter.clear();
        }

    }


    @Override
    protected boolean bindEvent() {
        return true;
    }

    private void loadData() {
        // Page 1 is taken from the result's list field and passed with true, the same flag the
        // other history tab uses for its first page.
        mAdapter.setData(UrlHistoryDao.getInstance().getData(1).list, true);
    }
}
