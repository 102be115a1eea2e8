/*
 * Shows one page of book-stack posts from one of three sources, chosen once from the "from"
 * argument. The user can narrow it with up to three filter labels and page through it with the
 * adapter's footer. Each request goes through BookStackPresenter, whose success or error callbacks
 * fill or clear BookStackAdapter. The current filter in mFilter is reused by every reload, whether
 * from a refresh, paging or the exchange button. Non-VIP users get a small daily number of
 * exchange reloads, counted through CacheHelper. A banner ad is loaded alongside the first page
 * and opens either a post or the VIP purchase screen when tapped.
 */
package com.pellebex.bookstack.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.bookstack.R;
import com.pellebex.bookstack.databinding.FragmentBookStackBinding;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.bookstack.mvp.contract.BookStackContract;
import com.pellebex.bookstack.mvp.presenter.BookStackPresenter;
import com.pellebex.bookstack.ui.adapter.BookStackAdapter;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.dialog.VipHintListener;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.cache.CacheHelper;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;

import java.util.List;

public class BookStackFragment extends BaseMvpFragment<FragmentBookStackBinding> implements BookStackContract.BookStackView {
    /**
     * Source types read from the "from" argument; each one selects a different presenter request
     * in loadData(String, int).
     */
    public static final int FROM_NEW = 1;
    public static final int FROM_NICE = 2;
    public static final int FROM_AI = 3;

    /**
     * Filter keys passed to the presenter; FILTER_ALL is used until one of the three filter labels
     * is tapped.
     */
    private static final String FILTER_ALL = "all";
    private static final String FILTER_YQ = "yq";
    private static final String FILTER_DM = "dm";
    private static final String FILTER_FREE = "free";

    private BookStackAdapter mAdapter;

    private int mFrom = FROM_NEW;
    private String mFilter = FILTER_ALL;
    private BookStackPresenter mBookStackPresenter;
    /**
     * Stays null until loadAdSuccess receives non-null data, so the ad click handler does nothing
     * before then.
     */
    private BookStackADDto mAD;

    public static BookStackFragment getInstance(Bundle bundle) {
        BookStackFragment bookStackFragment = new BookStackFragment();
        bookStackFragment.setArguments(bundle);
        return bookStackFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // Falls back to FROM_NEW when the argument is absent.
        mFrom = arguments.getInt("from", FROM_NEW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_stack;
    }

    @Override
    protected Class<FragmentBookStackBinding> getBindingClass() {
        return FragmentBookStackBinding.class;
    }

    @Override
    protected void initView() {
        // Only FROM_NICE gets a third label; the other sources leave it empty, and the checks
        // below then hide that view.
        if (mFrom == FROM_NEW) {
            mBinding.tvFilter1.setText("言情");
            mBinding.tvFilter2.setText("纯爱");
            mBinding.tvFilter3.setText("");
        } else if (mFrom == FROM_NICE) {
            mBinding.tvFilter1.setText("言情");
            mBinding.tvFilter2.setText("纯爱");
            mBinding.tvFilter3.setText("免费文");
        } else if (mFrom == FROM_AI) {
            mBinding.tvFilter1.setText("言情");
            mBinding.tvFilter2.setText("纯爱");
            mBinding.tvFilter3.setText("");
        }

        // A label is shown only when its text is non-empty, so the filter bar follows the
        // per-source texts set above.
        mBinding.tvFilter1.setVisibility(TextUtils.isEmpty(mBinding.tvFilter1.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.tvFilter2.setVisibility(TextUtils.isEmpty(mBinding.tvFilter2.getText().toString()) ? View.GONE : View.VISIBLE);
        mBinding.tvFilter3.setVisibility(TextUtils.isEmpty(mBinding.tvFilter3.getText().toString()) ? View.GONE : View.VISIBLE);

        mAdapter = new BookStackAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Requests the banner ad and page 1 with whatever filter is current.
     */
    private void loadData() {
        mBookStackPresenter.loadAd();
        loadData(mFilter, 1);
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    private void showVipDialog() {
        DialogManager.showNeedVipConfirmDialog(getChildFragmentManager(), "开通vip每天不限次数推荐哦", "", new VipHintListener(mActivity));
    }

    @Override
    protected void initListener() {
        mAdapter.setBookStackListener(new BookStackAdapter.OnBookStackListener() {
            @Override
            public void onExchange() {
                // VIP users reload with no limit. For everyone else, the counter resets to 1 on
                // the first exchange of a new day. On the same day it is incremented before the
                // check, so the 2nd and 3rd exchanges reload (counts 2 and 3) and the 4th gives 4
                // > 3, which shows the VIP dialog instead.
                if (AccountInfoManager.getInstance().isVip()) {
                    loadData(mFilter, 1);
                } else {
                    if (DateUtils.getNowTime("yyyy-MM-dd").equals(CacheHelper.getExchangeDate())) {
                        int exchangeTimes = CacheHelper.getExchangeTimes();
                        CacheHelper.setExchangeTimes(++exchangeTimes);

                        if (exchangeTimes > 3) {
                            // Pull-to-refresh is switched off here, so it cannot be used to reload
                            // once the daily limit is hit.
                            mBinding.refreshLayout.setEnabled(false);
                            showVipDialog();
                        } else {
                            loadData(mFilter, 1);
                        }
                    } else {
                        CacheHelper.setExchangeTimes(1);
                        loadData(mFilter, 1);
                    }

                    // The date is stored after every non-VIP exchange, so the next comparison sees
                    // today's date.
                    CacheHelper.setExchangeData(DateUtils.getNowTime("yyyy-MM-dd"));
                }
            }

            @Override
            public void onClearAd() {
                DialogManager.showNeedVipConfirmDialog(getChildFragmentManager(), "开通VIP可去除广告", "", new VipHintListener(mActivity));
            }
        });

        mBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(mFilter, 1);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<BookStackDto>() {
            @Override
            public void onItemClicked(List<BookStackDto> data, int position) {
                // The post id is stored as a string and converted with NumberUtils.toInt before it
                // is passed as the EXTRA_TID route extra.
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", NumberUtils.toInt(data.get(position).getTid())).navigation();
            }
        });

        // The adapter passes the target page number it has already computed, so all three
        // callbacks just request that page with the current filter.
        mAdapter.setOnPageListener(new MultiplePageAdapter.OnPageListener() {
            @Override
            public void onPre(int page) {
                loadData(mFilter, page);
            }

            @Override
            public void onNext(int page) {
                loadData(mFilter, page);
            }

            @Override
            public void onPage(int page) {
                loadData(mFilter, page);
            }
        });

        mBinding.tvFilter1.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The chosen filter is kept in mFilter, so later refreshes, page jumps and
                // exchanges stay on it; the list restarts at page 1.
                mFilter = FILTER_YQ;
                loadData(mFilter, 1);
            }
        });

        mBinding.tvFilter2.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFilter = FILTER_DM;
                loadData(mFilter, 1);
            }
        });

        mBinding.tvFilter3.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                mFilter = FILTER_FREE;
                loadData(mFilter, 1);
            }
        });

        mBinding.ivAd.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mAD == null) {
                    return;
                }

                // An ad carrying a post id opens that post; an ad with no id sends the user to the
                // VIP purchase screen.
                if (!TextUtils.isEmpty(mAD.getTid())) {
                    ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", NumberUtils.toInt(mAD.getTid())).navigation();
                } else {
                    ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                }
            }
        });
    }

    /**
     * Picks the presenter request from the source chosen in init; an unknown source value issues
     * no request.
     */
    private void loadData(String filter, int page) {
        switch (mFrom) {
            case FROM_NEW:
                mBookStackPresenter.getBookStackListForNew(filter, page);
                break;
            case FROM_NICE:
                mBookStackPresenter.getBookStackListForRecommend(filter, page);
                break;
            case FROM_AI:
                mBookStackPresenter.getBookStackListForAi(filter, page);
                break;
            default:
                break;
        }
    }

    private void scrollToTop(){
        // Besides scrolling the list, the AppBarLayout behaviour offset is set back to 0, so a
        // collapsed header is moved back to its top position on each new page.
        mBinding.recyclerView.scrollToPosition(0);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBinding.appBarLayout.getLayoutParams();
        if (layoutParams.getBehavior() != null && layoutParams.getBehavior() instanceof AppBarLayout.Behavior){
            ((AppBarLayout.Behavior) layoutParams.getBehavior()).setTopAndBottomOffset(0);
        }
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // Keeps a typed reference for direct calls and also registers the presenter in the list
        // supplied by the base fragment.
        mPresenters.add(mBookStackPresenter = new BookStackPresenter(this));
    }

    @Override
    public void getBookStackListSuccess(List<BookStackDto> list, PageDto pageDto) {
        // The adapter is cleared first, so an empty or null list leaves no old rows and the
        // book-stack flag false. setData's second argument is true only when pageDto reports page
        // 1.
        mBinding.refreshLayout.setRefreshing(false);

        mAdapter.clear();
        mAdapter.setBookStack(false);

        if (list != null && list.size() > 0) {
            mAdapter.setBookStack(true);
            mAdapter.setData(list, pageDto != null && pageDto.getPage() == 1);
        }

        scrollToTop();

        // The show-paging flag is false only for the AI source. setPage hands the new page info to
        // the footer before the full refresh.
        mAdapter.setShowPaging(mFrom != FROM_AI);
        mAdapter.setPage(pageDto);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBookStackListError(String msg) {
        // A failed load stops the refresh spinner and empties the list rather than keeping the
        // previous page.
        mBinding.refreshLayout.setRefreshing(false);
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAdSuccess(BookStackADDto data) {
        // A null result leaves any earlier ad and image in place.
        if (data != null) {
            mAD = data;
            ImageLoader.loadImage(mContext, data.getPic(), mBinding.ivAd, R.drawable.default_image);
        }
    }

    @Override
    public void loadAdError(String msg) {
        // An ad failure only shows a toast; the list is not affected.
        showErrorToast(msg);
    }
}
