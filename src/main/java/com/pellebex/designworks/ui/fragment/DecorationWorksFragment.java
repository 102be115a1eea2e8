/*
 * Shows decoration works in a two-column staggered grid that pages through results from the
 * design-work presenter. A factory stores source, mode and category id in the arguments, and init
 * reads them back with defaults before the view is built. Refresh and the first load ask for page
 * 1, load-more asks for the page after the last one received, and each success callback stores
 * that page and hands the items to the adapter. Clicking an item remembers its position and opens
 * the detail screen. A later delete event removes the remembered row, and login and logout events
 * reload from page 1.
 */
package com.pellebex.designworks.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.FragmentDecorationWorksBinding;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DecorationWorkContract;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DecorationWorkPresenter;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.designworks.ui.adapter.DecorationWorksAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DecorationWorksFragment extends BaseMvpFragment<FragmentDecorationWorksBinding>
        implements DecorationWorkContract.DecorationWorkView, DesignWorkContract.DesignWorkView {
    /**
     * Mode decides whether this fragment manages the status bar itself; see immersionBarEnabled
     * and getStatusBarOffsetView.
     */
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULT = 2;
    private int mMode;
    /**
     * Source values pick the type code sent with every list request: official gives "1", my work
     * gives "3", and any other value, recommend included, gives "2".
     */
    public static final int FROM_OFFICIAL = 1;
    public static final int FROM_MY_WORK = 2;
    public static final int FROM_RECOMMEND = 3;
    private int mFrom;
    private String mCid;
    /**
     * Index of the last clicked item, or -1 when none is pending; a DELETE_DECORATOR event removes
     * this row and resets the index.
     */
    private int mPosition = -1;
    private DecorationWorksAdapter mAdapter;
    private DecorationWorkPresenter mDecorationWorkPresenter;
    /**
     * Page info from the latest successful response; while it is null, load-more asks for page 1.
     */
    private PageDto mPage;
    private DesignWorkPresenter mDesignWorkPresenter;
    /**
     * Taken from each design-work response and passed to the detail screen on click, so it is null
     * until a list has loaded.
     */
    private String mReuseMoney; //重用币金额

    /**
     * Only the source is set, so init falls back to MODE_SINGLE and a null category id.
     */
    public static DecorationWorksFragment newInstance(int from) {
        DecorationWorksFragment fragment = new DecorationWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static DecorationWorksFragment newInstance(int from, int mode) {
        DecorationWorksFragment fragment = new DecorationWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_FROM", from);
        bundle.putInt("EXTRA_MODE", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only the category id is set, so the source defaults to FROM_OFFICIAL and requests carry type
     * "1".
     */
    public static DecorationWorksFragment newInstance(String cid) {
        DecorationWorksFragment fragment = new DecorationWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(int mode, String cid) {
        DecorationWorksFragment fragment = new DecorationWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MODE", mode);
        bundle.putString("EXTRA_CID", cid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // Both presenters are registered with the base class and also kept in fields; list
        // requests in this class go through mDesignWorkPresenter.
        presenterList.add(mDecorationWorkPresenter = new DecorationWorkPresenter(this));
        presenterList.add(mDesignWorkPresenter = new DesignWorkPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Missing arguments fall back to single mode and official source; the category id stays
        // null when it is not given.
        mMode = bundle.getInt("EXTRA_MODE", MODE_SINGLE);
        mFrom = bundle.getInt("EXTRA_FROM", FROM_OFFICIAL);
        mCid = bundle.getString("EXTRA_CID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_decoration_works;
    }

    @Override
    protected Class<FragmentDecorationWorksBinding> getBindingClass() {
        return FragmentDecorationWorksBinding.class;
    }

    @Override
    public boolean immersionBarEnabled() {
        // In MODE_MULT the fragment leaves the status bar alone, and getStatusBarOffsetView
        // returns null, so no top margin is added to the list.
        return mMode == MODE_SINGLE;
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mMode == MODE_SINGLE ? mBinding.recyclerView : null;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DecorationWorksAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);
        // Two vertical columns; GAP_HANDLING_NONE keeps items where they are instead of letting
        // the manager move them to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off so that items updated in place do not flash.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mBinding.recyclerView.setEnableAutoLoadMore(false);
        mBinding.recyclerView.setAutoLoadMore(false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter.setType(2);
        mAdapter.setType(2);
        ImmersionBar.with(this)
                .reset()
                .fullScreen(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .titleBarMarginTop(getStatusBarOffsetView())
                .init();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivTop.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                mBinding.recyclerView.scrollToPosition(0);
                mBinding.ivTop.setVisibility(View.GONE);
            }
        });

        mBinding.recyclerView.setOnRecyclerScrollListener(new RefreshRecyclerView.OnRecyclerScrollListener() {
            @Override
            public void onScroll(float dy) {
                // The back-to-top button appears once the reported scroll distance reaches one
                // screen height: on a 2000-pixel screen, 1999 hides it and 2000 shows it.
                if (dy >= UiUtils.getScreenHeight()) {
                    mBinding.ivTop.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivTop.setVisibility(View.GONE);
                }
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> list, int position) {
                // A position beyond the list's size opens nothing, so a stale click is ignored.
                if (list.size() > position) {
                    mPosition = position;
                    DecorationWorkDetailActivity.start(mContext, list.get(position), mReuseMoney);
                }
            }
        });

        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the stored one, or page 1 if nothing has loaded: with
                // mFrom FROM_MY_WORK and a stored page 2, this asks for type "3", page 3.
                mDesignWorkPresenter.getDesignWork(mCid, isOfficial() ? "1" : (isMy() ? "3" : "2"), "", mPage != null ? (mPage.getPage() + 1) : 1);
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
            // Removes the row remembered from the last click if it still exists, then falls
            // through to default and stops, so a delete does not reload.
            case "DELETE_DECORATOR":
                if (mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                    mAdapter.remove(mPosition);
                    mPosition = -1;
                }
            default:
                break;
            // A change of user reloads from page 1.
            case "LOGIN_SUCCESS":
            case "LOGOUT":
                loadData();
                break;
        }
    }

    private void loadData() {
        // Same request as load-more but always page 1, so the response counts as a refresh.
        mDesignWorkPresenter.getDesignWork(mCid, isOfficial() ? "1" : (isMy() ? "3" : "2"), "", 1);
    }

    private boolean isOfficial() {
        return mFrom == FROM_OFFICIAL;
    }

    private boolean isMy() {
        return mFrom == FROM_MY_WORK;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
        // The empty state shows right after the request is sent and stays until a success or error
        // callback replaces it.
        mBinding.recyclerView.showEmpty();
    }

    @Override
    public void getDecorationWorksSuccess(DecorationWorkDto dto) {
        // A response counts as a refresh only when it carries page info with page number 1; a
        // missing page is treated as more data.
        boolean isRefresh = dto.getPage() != null && dto.getPage().getPage() == 1;
        mBinding.recyclerView.showData();
        mPage = dto.getPage();
        mAdapter.setData(dto.getData(), isRefresh);
    }

    @Override
    public void getDecorationWorksError(String msg) {
        // Both error callbacks show a toast and the list's error state, leaving the stored page
        // and the adapter's items untouched.
        showErrorToast(msg);
        mBinding.recyclerView.showError();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void getDesignWorkSuccess(boolean needPage, DecorationWorkDto dto) {
        boolean isRefresh = dto.getPage() != null && dto.getPage().getPage() == 1;
        mBinding.recyclerView.showData();
        mPage = dto.getPage();
        mReuseMoney = dto.getReusemoney();
        mAdapter.setData(dto.getData(), isRefresh);
        // A first page with no items switches to the empty state, overriding showData above.
        if (isRefresh && (dto.getPage() == null || dto.getData().isEmpty())) {
            mBinding.recyclerView.showEmpty();
        }
    }

    @Override
    public void getDesignWorkError(String msg) {
        showErrorToast(msg);
        mBinding.recyclerView.showError();
    }
}
