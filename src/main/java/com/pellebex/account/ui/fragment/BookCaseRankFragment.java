/*
 * Shows a ranked list of bookcases fetched through BookcaseRankPresenter and opens a user's
 * bookcase when a row is tapped. createPresenter stores the presenter, and initData later calls it
 * to start the request. The view methods then hand the result to the adapter, or show an error
 * toast on failure. The adapter is built in initView and used in initListener and
 * getBookcaseRankSuccess, so those must run after initView.
 */
package com.pellebex.account.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentBookcaseRankBinding;
import com.pellebex.account.model.dto.ShujiaRankDto;
import com.pellebex.account.mvp.contract.BookcaseRankContract;
import com.pellebex.account.mvp.presenter.BookcaseRankPresenter;
import com.pellebex.account.ui.activity.ShujiaActivity;
import com.pellebex.account.ui.adapter.ShuJiaRankAdapter;

import java.util.List;

public class BookCaseRankFragment extends BaseMvpFragment<FragmentBookcaseRankBinding> implements BookcaseRankContract.BookcaseRankView {

    private ShuJiaRankAdapter mAdapter;
    private BookcaseRankPresenter mBookcaseRankPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookcase_rank;
    }

    @Override
    protected Class<FragmentBookcaseRankBinding> getBindingClass() {
        return FragmentBookcaseRankBinding.class;
    }

    @Override
    protected void initView() {
        mAdapter = new ShuJiaRankAdapter(mContext, this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // This relies on createPresenter having already assigned mBookcaseRankPresenter; otherwise
        // this call would throw a NullPointerException.
        mBookcaseRankPresenter.getBookcaseRank();
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<ShujiaRankDto>() {
            @Override
            public void onItemClicked(List<ShujiaRankDto> items, int position) {
                // The tapped row's uid identifies the bookcase that ShujiaActivity opens.
                ShujiaActivity.startActivity(getActivity(), items.get(position).getUid());
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenterList) {
        // The presenter is both kept in the field and added to the base class's list.
        presenterList.add(mBookcaseRankPresenter = new BookcaseRankPresenter(this));
    }

    @Override
    public void getBookcaseRankSuccess(List<ShujiaRankDto> rankDtoList) {
        // The whole ranking arrives in one response, so there is no paging or refresh state here.
        mAdapter.setData(rankDtoList, true);
    }

    @Override
    public void getBookcaseRankError(String msg) {
        showErrorToast(msg);
    }
}
