/*
 * Shows the user's bookmarks one server page at a time, with previous and next buttons in place of
 * pull-up loading. Each request goes through BookmarkPresenter with the shared page counter.
 * Results come back in getBookmarkSuccess or getBookmarkError, which update the adapter, the empty
 * view and isLoadNoMore. Edit mode and deletion are driven both by the delete button and by events
 * received in onEventComing. A successful delete reloads the current page, and tapping an item
 * opens the online reader at the bookmarked position.
 */
package com.pellebex.account.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentShuqianBinding;
import com.pellebex.account.model.dto.ShuQianDto;
import com.pellebex.account.mvp.contract.BookmarkContract;
import com.pellebex.account.mvp.presenter.BookmarkPresenter;
import com.pellebex.account.ui.adapter.ShuQianAdapter;
import com.pellebex.common.utils.ToastHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShuQianFragment extends BaseMvpFragment<FragmentShuqianBinding> implements BookmarkContract.BookmarkView {

    public static final String SHUQIAN_IS_EDIT = "shuqian_is_edit";
    /**
     * Set from the size of the last page fetched; while true, the next button refuses to advance.
     * Every successful result resets it to false before recomputing it.
     */
    private boolean isLoadNoMore;
    private BookmarkPresenter mBookmarkPresenter;
    private ShuQianAdapter mAdapter;
    /**
     * One-based page number sent with every request; the previous and next buttons change it, and
     * pull-to-refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuqian;
    }

    @Override
    protected Class<FragmentShuqianBinding> getBindingClass() {
        return FragmentShuqianBinding.class;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShuQianAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Pull-up loading is turned off so that paging happens only through the previous and next
        // buttons in llPage; pull-to-refresh stays active.
        mBinding.refreshLayout.setEnableLoadMore(false);

        // The page-jump input and its confirm button are hidden, which leaves just previous and
        // next.
        mBinding.llPage.btnOk.setVisibility(View.GONE);
        mBinding.llPage.etPage.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();

        // Every load leaves edit mode so selection checkboxes do not carry over, and the null
        // check covers the case where the adapter does not exist yet.
        if (mAdapter != null) {
            mAdapter.setSelect(false);
        }
        loadData();
    }

    @Override
    protected void initListener() {
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always returns to the first page, so getBookmarkSuccess clears the list
                // because page is 1.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<ShuQianDto>() {
            @Override
            public void onItemClicked(List<ShuQianDto> items, int position) {
                // The stored page is one-based while the reader takes a zero-based position, so it
                // is lowered by one and clamped at zero: a bookmark on page 5 opens at position 4,
                // and page 0 or a negative value opens at 0.
                int readPosition = NumberUtils.toInt(items.get(position).getPage());
                if (readPosition <= 0) {
                    readPosition = 0;
                } else {
                    readPosition--;
                }
                ARouter.getInstance().build("/qmReader/OnlineReaderActivity")
                        .withString("EXTRA_AID", items.get(position).getAid())
                        .withString("EXTRA_PATH_ID", items.get(position).getPathid())
                        .withString("EXTRA_AID", items.get(position).getAid())
                        .withString("EXTRA_NAME", items.get(position).getName())
                        .withInt("POSITION", readPosition).navigation();
            }
        });

        mBinding.delete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                delete();
            }
        });



        mBinding.llPage.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The counter never drops below 1; on the first page a tap only shows a toast.
                if(page > 1) {
                    page--;
                    loadData();
                } else {
                    ToastHelper.showToast("已经是第一页了哦");
                }
            }
        });

        mBinding.llPage.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Advancing depends only on the previous fetch: if page 3 came back empty,
                // isLoadNoMore is true, further taps just show a toast, and page stays at 3.
                if (!isLoadNoMore) {
                    page++;
                    loadData();
                } else {
                    ToastHelper.showToast("没有更多数据了");
                }
            }
        });

        mBinding.llPage.btnOk.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
            }
        });
    }

    protected void loadData() {
        mBookmarkPresenter.getBookmark(page);
    }

    /**
     * Any non-positive size marks that there is nothing more to load, including the -1 passed for
     * a null result.
     */
    private void onLoad(int size) {
        QLog.e("adfsdf", size);

        if (size <= 0) {
            isLoadNoMore = true;
        } else {
            isLoadNoMore = false;
        }
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "MY_COLLECTION_DELETE_EVENT":
                delete();
                break;
            case "MY_COLLECTION_EDIT_STATE_NOTIFY_EVENT":
                changeState((Boolean) event.getData());
                break;
            default:
                break;
        }
    }

    private void changeState(boolean isEdit) {
        // The change is ignored while this fragment is not visible to the user, so only the
        // visible list switches edit mode.
        if(!getUserVisibleHint()) {
            return;
        }
        mAdapter.setSelect(isEdit);
        mAdapter.notifyDataSetChanged();
    }

    private void delete() {
        // A null or empty selection returns silently without any request.
        List<ShuQianDto> shuQianDtoList = mAdapter.getAllSelect();
        if (shuQianDtoList == null || shuQianDtoList.size() <= 0) {
            return;
        }
        mBookmarkPresenter.deleteBookmark(shuQianDtoList);
    }

    @Override
    protected void createPresenter(List<BasePresenter> mPresenters) {
        // The presenter field is assigned inside the add call, and loadData and delete both depend
        // on it, so neither can run before this.
        mPresenters.add(mBookmarkPresenter = new BookmarkPresenter(this));
    }

    @Override
    public void getBookmarkSuccess(List<ShuQianDto> data) {
        mBinding.refreshLayout.finishRefresh();
        // Only the first page clears the adapter; other pages are passed to setData without that
        // clear.
        if(page == 1) {
            mAdapter.clear();
        }
        isLoadNoMore = false;
        if (data != null) {
            mAdapter.setData(data, true);
            onLoad(data.size());
        } else {
            onLoad(-1);
        }

        // The empty view is chosen from the adapter's total item count after the update, not from
        // the size of this response.
        if(mAdapter.getItemCount() == 0) {
            mBinding.llNodata.setVisibility(View.VISIBLE);
        } else {
            mBinding.llNodata.setVisibility(View.GONE);
            if (page == 1) {
                mBinding.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void deleteBookmarkSuccess(List<ShuQianDto> shuQianDtoList) {
        showSuccessToast("删除成功");
        // The list is emptied locally and the current page is fetched again, so after a delete the
        // view shows the server's data rather than removing rows one by one.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    protected boolean bindEvent() {
        return true;
    }

    @Override
    public void getBookmarkError(String error) {
        mBinding.refreshLayout.finishRefresh();
        ToastHelper.showToast(error);
    }
}
