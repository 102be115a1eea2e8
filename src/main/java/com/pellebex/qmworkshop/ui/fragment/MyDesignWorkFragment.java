/*
 * Shows a user's own design works, or the works they collected, in a two-column staggered grid
 * with pull-to-refresh and manual load-more. newInstance puts the user id and the source into the
 * arguments, and init reads them back. initData then runs loadData for page 1, and the presenter
 * answers through getDesignWorkSuccess or getDesignWorkError, which fill the adapter. The mPage
 * value saved from each response picks the next page number and shows whether more pages exist.
 * mPosition remembers the clicked item so that a later "DELETE_DECORATOR" event can remove it from
 * the list.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentMineBinding;
import com.pellebex.qmworkshop.ui.adapter.MineAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyDesignWorkFragment extends BaseMvpFragment<FragmentMineBinding> implements DesignWorkContract.DesignWorkView {

    /**
     * Source values passed to newInstance; FROM_MY loads the user's works and FROM_COLLECTION (any
     * other value) loads their collection.
     */
    public static final int FROM_MY = 1;
    public static final int FROM_COLLECTION = 2;
    private MineAdapter mAdapter;
    private DesignWorkPresenter mDesignWorkPresenter;
    /**
     * Null until the first successful response, so a load-more before then asks for page 1.
     */
    private PageDto mPage;
    private String mUserId;
    /**
     * -1 means no clicked item is waiting to be removed.
     */
    private int mPosition = -1;
    private int mFrom = FROM_MY;

    public static Fragment newInstance(String userId, int from) {
        MyDesignWorkFragment fragment = new MyDesignWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", userId);
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<FragmentMineBinding> getBindingClass() {
        return FragmentMineBinding.class;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mUserId = arguments.getString("USER_ID");
        // Falls back to FROM_MY when the argument is absent.
        mFrom = arguments.getInt("EXTRA_FROM", FROM_MY);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new MineAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to fill
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        ((DefaultItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are off and their duration is zero, so replacing item data redraws in
        // place without a cross-fade.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);

        // Automatic load-more is off, so the next page is requested only through onLoadMore.
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);

        mBinding.recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> data, int position) {
                // Only DecorationDto items open the detail screen, and their position is stored so
                // a deletion made there can be mirrored here.
                if (data.get(position) instanceof DecorationDto) {
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) data.get(position));
                }
            }
        });
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is the last returned page plus one; for example, after page 2 this
                // requests page 3. With no page yet, it requests page 1.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                } else {
                    if (mFrom == FROM_MY) {
                        mDesignWorkPresenter.getDesignWork("",
                                "3",
                                "",
                                mPage == null ? 1 : (mPage.getPage() + 1),
                                mUserId);
                    } else {
                        mDesignWorkPresenter.getDesignWorkCollection(mUserId,
                                mPage == null ? 1 : (mPage.getPage() + 1));
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            // Login or logout changes which works apply, so the list reloads from page 1.
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                loadData();
                break;
            case "DELETE_DECORATOR":
                // The bounds check guards against the list having shrunk since the click, and the
                // reset to -1 keeps a repeated event from removing another item.
                if (mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
                    mPosition = -1;
                }
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * Always requests page 1, so a refresh replaces the list instead of appending to it.
     */
    private void loadData() {
        if (mFrom == FROM_MY) {
            mDesignWorkPresenter.getDesignWork("",
                    "3",
                    "",
                    1,
                    mUserId);
        } else {
            mDesignWorkPresenter.getDesignWorkCollection(mUserId, 1);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // The presenter is stored here because loadData and onLoadMore call it.
        presenters.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    public void getDesignWorkSuccess(boolean isFirstPage, DecorationWorkDto designWorkDto) {
        // The total from this page is posted as a count only for FROM_MY, and 0 is sent when the
        // response has no page.
        mPage = designWorkDto.getPage();
        if (mFrom == FROM_MY) {
            EventManager.post(new Event("UPDATE_DYNAMIC_COUNT", mPage == null ? 0 : mPage.getTotalSize()));
        }
        // Whether the data replaces or appends to the list is decided by CheckUtils.isFirstPage on
        // the returned page, not by the isFirstPage argument.
        mAdapter.setData(designWorkDto.getData(), CheckUtils.isFirstPage(mPage));
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getDesignWorkError(String message) {
        // Replaces the list with a single MultipleDto(1) item, and finish ends any running refresh
        // or load-more.
        mAdapter.setData(new MultipleDto(1), true);
        mBinding.recyclerView.finish();
        if (mFrom == FROM_MY) {
            // Reposts the count from the last successful page, or 0 if none has arrived.
            EventManager.post(new Event("UPDATE_DYNAMIC_COUNT", mPage == null ? 0 : mPage.getTotalSize()));
        }
    }

}
