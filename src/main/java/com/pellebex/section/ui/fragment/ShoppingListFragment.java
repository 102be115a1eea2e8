/*
 * Loads a product list for one forum id and type and shows it in a two-column grid. init reads
 * both values from the arguments, initView builds the grid and adapter, and initData asks
 * ShoppingListPresenter for page 1. The presenter answers through the success or error method.
 */
package com.pellebex.section.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.qmlikecommon.ui.adapter.ShoppingListAdapter;
import com.pellebex.section.R;
import com.pellebex.section.databinding.FragmentShoppingListBinding;
import com.pellebex.section.mvp.contract.ShoppingListContract;
import com.pellebex.section.mvp.presenter.ShoppingListPresenter;

import java.util.List;

public class ShoppingListFragment extends BaseMvpFragment<FragmentShoppingListBinding> implements ShoppingListContract.ShoppingListView {

    public final static String KEY_TYPE = "KEY_TYPE";
    public final static String KEY_FID = "KEY_FID";

    private int mFid;
    private int mType;
    private ShoppingListAdapter mAdapter;
    private ShoppingListPresenter mShoppingListPresenter;

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        // Both keys default to 0 when they are missing from the arguments.
        mFid = bundle.getInt(KEY_FID);
        mType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        list.add(mShoppingListPresenter = new ShoppingListPresenter(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_list;
    }

    @Override
    protected Class<FragmentShoppingListBinding> getBindingClass() {
        return FragmentShoppingListBinding.class;
    }

    @Override
    protected void initView() {
        //设置背景色
        mBinding.recyclerView.setBackgroundResource(R.color.colorF8F8F8);
        // A staggered grid lets items of different heights pack into the two columns without
        // leaving gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        mAdapter = new ShoppingListAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only page 1 is requested; nothing in this class asks for later pages.
        mShoppingListPresenter.getShoppingList(mFid, mType, 1);
    }

    @Override
    public void getShoppingListSuccess(List<ListProduct> data) {
        // The whole result goes to the adapter in one call.
        mAdapter.setData(data, true);
    }

    @Override
    public void getShoppingListError(String message) {
        // A failure shows a toast and leaves whatever the grid already shows.
        showErrorToast(message);
    }
}
