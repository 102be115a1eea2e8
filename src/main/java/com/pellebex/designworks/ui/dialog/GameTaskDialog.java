/*
 * Lists game tasks in a full-width dialog backed by GameTaskPresenter. bindData requests page 1,
 * and each success stores the page info and hands the list to the adapter. Auto load-more asks for
 * the next page until CheckUtils reports the last page. Picking a task in the adapter dismisses
 * the dialog and forwards the task to the caller's GameTaskAdapter.GameTaskListener. The
 * presenter's second list callback may instead pass the first entrusted task to the caller's
 * onClickFirstTask and then clears the list; its error path requests page 1 again.
 */
package com.pellebex.designworks.ui.dialog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogGameTaskBinding;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.designworks.model.dto.HomeGameDataBean;
import com.pellebex.designworks.mvp.contract.GameTaskContract;
import com.pellebex.designworks.mvp.presenter.GameTaskPresenter;
import com.pellebex.designworks.ui.adapter.GameTaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameTaskDialog extends BaseMvpDialog<DialogGameTaskBinding> implements GameTaskContract.GameTaskView {

    private GameTaskAdapter mAdapter;
    private GameTaskPresenter mGameTaskPresenter;
    private PageDto mPage;
    private GameTaskAdapter.GameTaskListener mGameTaskListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_game_task;
    }

    @Override
    protected Class<DialogGameTaskBinding> getBindingClass() {
        return DialogGameTaskBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
        mAdapter = new GameTaskAdapter(mContext, mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pull refresh and manual load-more are switched off while auto load-more stays on, so
        // paging is driven by the listener set in initListener.
        mBinding.recyclerView.setEnableLoadMore(false);
        mBinding.recyclerView.setEnableRefresh(false);
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setOnAutoLoadMoreListener(new RefreshRecyclerView.OnAutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // With no page stored yet the request is for page 1; otherwise it is the stored
                // page plus one, e.g. page 3 after page 2.
                if (!CheckUtils.isLastPage(mPage)) {
                    mGameTaskPresenter.getGameTaskList(mPage != null ? mPage.getPage() + 1 : 1);
                }
            }
        });
        mAdapter.setGameTaskListener(new GameTaskAdapter.GameTaskListener() {
            @Override
            public void onConfirm(GameDataBean gameTask) {
                // The dialog closes before the caller learns which task was picked.
                dismiss();
                if (mGameTaskListener != null) {
                    mGameTaskListener.onConfirm(gameTask);
                }
            }

            // The adapter's first-task click is ignored here; the caller's onClickFirstTask is
            // reached only through getGameTaskListSuccess2.
            @Override
            public void onClickFirstTask(GameDataBean gameTask) {

            }
        });
    }

    public void setGameTaskListener(GameTaskAdapter.GameTaskListener gameTaskListener) {
        mGameTaskListener = gameTaskListener;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mGameTaskPresenter = new GameTaskPresenter(this));
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Loading always starts from page 1 when data is bound.
        mGameTaskPresenter.getGameTaskList(1);
    }

    @Override
    public void getGameTaskSuccess(List<HomeGameDataBean> gameTask, PageDto page) {
        // Stored so the last-page check and the next page number in auto load-more use the latest
        // response.
        mPage = page;
        mAdapter.setData(gameTask, true);
        // showData is called on both success and error paths.
        mBinding.recyclerView.showData();
    }

    @Override
    public void getCurrentTaskPage(String page) {

    }

    @Override
    public void getGameTaskError(String msg) {
        showError(msg);
        mBinding.recyclerView.showData();
    }

    @Override
    public void getGameTaskListSuccess2(List<EntrustGameDataBean> gameDataBeanList, PageDto pageDto) {
        // Needs a caller listener and a non-empty list; a null or empty list goes straight to
        // clearing.
        if (mGameTaskListener != null && gameDataBeanList != null && gameDataBeanList.size() > 0) {
            // The first entry is forwarded only if at least one entry is not failed. E.g. three
            // failed entries forward nothing, while one live entry among them forwards entry 0
            // even if entry 0 itself failed.
            boolean isAllFailed = true;
            for (EntrustGameDataBean dataBean : gameDataBeanList) {
                if (!dataBean.getFailure()) {
                    isAllFailed = false;
                    break;
                }
            }
            if (!isAllFailed) {
                mGameTaskListener.onClickFirstTask(gameDataBeanList.get(0));
            }
        }

        // The adapter is cleared whether or not a task was forwarded.
        mAdapter.setData(new ArrayList<>(), true);
        mBinding.recyclerView.showData();
    }

    @Override
    public void getGameTaskListError2(String msg) {
        // When the second list fails, the dialog requests page 1 of the normal task list again and
        // shows no message.
        mGameTaskPresenter.getGameTaskList(1);
    }
}
