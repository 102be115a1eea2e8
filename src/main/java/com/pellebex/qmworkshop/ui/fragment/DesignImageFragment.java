/*
 * Shows a paged list of decoration works in a two-column staggered grid and reacts to taps on list
 * items and on the other actions that HomeAdapter reports. createPresenter builds the presenter,
 * initData asks it for page 1, and load-more asks for the page after the one stored in mPage.
 * getDesignWorkSuccess tags the results, stores the returned page and passes whether it is the
 * first page to the adapter's setData. A tapped DecorationDto's position is kept in mPosition so
 * that a later DELETE_DECORATOR event can remove that entry. The avatar, VIP and recharge actions
 * require a logged-in user; otherwise the host MainActivity shows a login dialog.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.ui.adapter.HomeAdapter;
import com.pellebex.designworks.model.dto.DecorationWorkDto;
import com.pellebex.designworks.mvp.contract.DesignWorkContract;
import com.pellebex.designworks.mvp.presenter.DesignWorkPresenter;
import com.pellebex.designworks.ui.activity.DecorationWorkDetailActivity;
import com.pellebex.moduleauth.ui.activity.SettingActivity;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentDesignImageBinding;
import com.pellebex.qmworkshop.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DesignImageFragment extends BaseMvpFragment<FragmentDesignImageBinding> implements DesignWorkContract.DesignWorkView {

    /**
     * Index of the last tapped work, or -1 when none is pending. It is set on item click and reset
     * to -1 after the event-driven removal.
     */
    private int mPosition = -1;
    private DesignWorkPresenter mDesignWorkPresenter;
    private HomeAdapter mAdapter;
    /**
     * Page info from the latest successful response. It stays null until the first success, in
     * which case load-more requests page 1.
     */
    private PageDto mPage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design_image;
    }

    @Override
    protected Class<FragmentDesignImageBinding> getBindingClass() {
        return FragmentDesignImageBinding.class;
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mDesignWorkPresenter = new DesignWorkPresenter(this);
        presenters.add(mDesignWorkPresenter);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new HomeAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their column instead of moving them between spans
        // while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // Turning change animations off and setting the change duration to 0 makes item updates
        // redraw in place without a crossfade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mBinding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) mBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
        mBinding.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        super.initData();

        // Always requests page 1. Pull-to-refresh calls this method too, so a refresh restarts
        // paging from the beginning.
        mDesignWorkPresenter.getDesignWork("", "2", "", 1);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the stored page is the last one, the footer is closed as having no more
                // data and no request is sent.
                if (CheckUtils.isLastPage(mPage)) {
                    mBinding.recyclerView.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Example: after page 3 has loaded, mPage.getPage() is 3, so page 4 is requested.
                int page = mPage == null ? 1 : mPage.getPage() + 1;
                mDesignWorkPresenter.getDesignWork("", "2", "", page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.recyclerView.setOnRecyclerScrollListener(new RefreshRecyclerView.OnRecyclerScrollListener() {
                @Override
                public void onScroll(float offset) {
                    UiUtils.getScreenHeight();
                }
            });
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener<MultipleDto>() {
            @Override
            public void onItemClicked(List<MultipleDto> datas, int pos) {
                // Only DecorationDto items open the detail screen. Taps on other item types are
                // ignored and leave mPosition unchanged.
                MultipleDto dto = datas.get(pos);
                if (dto instanceof DecorationDto) {
                    // Remembers the position so that a DELETE_DECORATOR event can remove this
                    // entry later.
                    mPosition = pos;
                    DecorationWorkDetailActivity.start(mContext, (DecorationDto) dto);
                }
            }
        });
        mAdapter.setOnHomeListener(new HomeAdapter.OnHomeListener() {
            @Override
            public void onAvatar() {
                // The else branch casts getActivity() to MainActivity, so this fragment has to be
                // hosted by MainActivity whenever a logged-out user taps here.
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    SettingActivity.start(mContext);
                } else {
                    QLog.e("TAG","login   mAdapter");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }

            @Override
            public void onVip() {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                } else {
                    QLog.e("TAG","login   onVip");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }

            @Override
            public void onRecharge() {
                if (AccountInfoManager.getInstance().checkUserIsLogin()) {
                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                } else {
                    QLog.e("TAG","login   onRecharge");
                    ((MainActivity) getActivity()).showLoginDialog();
                }
            }

            @Override
            public void onWorks() {

            }

            @Override
            public void onTask() {

            }

            @Override
            public void onSign() {

            }

            @Override
            public void onDesignWallpaper() {

            }

            @Override
            public void onLoaded(View view) {

            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if ("DELETE_DECORATOR".equals(event.getKey())) {
            // Skips the removal when no item was tapped (-1) or the position is not below the
            // current item count. Resetting to -1 afterwards makes a repeated event do nothing.
            if (mPosition >= 0 && mPosition < mAdapter.getItemCount()) {
                mAdapter.remove(mPosition);
                mPosition = -1;
            }
        }
    }

    @Override
    public void getDesignWorkSuccess(boolean isRefresh, DecorationWorkDto dto) {
        // Tags every item as TYPE_LIST, so HomeAdapter renders it as a work entry.
        for (DecorationDto decorationDto : dto.getData()) {
            decorationDto.setMultipleType(HomeAdapter.TYPE_LIST);
        }
        // mPage is updated before setData, so isFirstPage checks the page of this response and not
        // the previous one.
        mPage = dto.getPage();
        mAdapter.setData(dto.getData(), CheckUtils.isFirstPage(mPage));
        // showData is called on both the success path and the error path.
        mBinding.recyclerView.showData();
    }

    /**
     * On error, mPage and the adapter data are left unchanged, so the next load-more requests the
     * same next page again.
     */
    @Override
    public void getDesignWorkError(String message) {
        mBinding.recyclerView.showData();
        showErrorToast(message);
    }
}
