/*
 * Shows the items the user liked in one of three categories, chosen by KEY_TYPE, in a two-column
 * staggered grid. initData turns the type code into a request string and asks MyLikerPresenter for
 * page 1. getMyLikersSuccess then puts the result into the ShoppingListAdapter. A
 * MY_LIKE_EDIT_STATE_NOTIFY_EVENT switches the adapter's edit state for every row.
 */
package com.pellebex.account.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.pellebex.account.R;
import com.pellebex.account.databinding.FragmentMyLikerBinding;
import com.pellebex.account.mvp.contract.MyLikerContract;
import com.pellebex.account.mvp.presenter.MyLikerPresenter;
import com.pellebex.qmlikecommon.model.dto.ListProduct;
import com.pellebex.qmlikecommon.ui.adapter.ShoppingListAdapter;

import java.util.List;

public class MyLikesFragment extends BaseMvpFragment<FragmentMyLikerBinding> implements MyLikerContract.MyLikerView {

    public static final int TYPE_SHOPPING = 0; //0，购物，1，菜谱，2，美图
    public static final int TYPE_CAI_PU = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String KEY_TYPE = "KEY_TYPE";
    private ShoppingListAdapter mAdapter;
    private MyLikerPresenter mMyLikerPresenter;
    /**
     * mType is read in init, and a missing key gives 0, which equals TYPE_SHOPPING.
     */
    private int mType;

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        mType = bundle.getInt(KEY_TYPE);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mMyLikerPresenter = new MyLikerPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_liker;
    }

    @Override
    protected Class<FragmentMyLikerBinding> getBindingClass() {
        return FragmentMyLikerBinding.class;
    }

    @Override
    protected void initView() {
        Context context = getContext();
        mBinding.recyclerView.setBackgroundResource(R.color.colorF8F8F8);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShoppingListAdapter(context, this);
        // The adapter's buy option is turned on only for the shopping category.
        mAdapter.setShowBuy(mType == TYPE_SHOPPING);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();

    }

    @Override
    protected void initData() {
        super.initData();
        String type = "";
        // Each known code maps to one request string, for example TYPE_PICTURE maps to "meitu". An
        // unmatched code keeps the empty string and the request is still sent with it.
        switch (mType){
            case TYPE_SHOPPING:
                type = "yichu";
                break;
            case TYPE_CAI_PU:
                type = "caipu";
                break;
            case TYPE_PICTURE:
                type = "meitu";
                break;
                default:break;
        }
        // Only page 1 is requested, and no listener in this file asks for more.
        mMyLikerPresenter.getMyLikers(type, 1);
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        if (event.getKey().equals("MY_LIKE_EDIT_STATE_NOTIFY_EVENT")) {
            // The event data has to be a Boolean, or the cast throws ClassCastException.
            // notifyDataSetChanged rebinds every row so all of them reflect the new edit state.
            mAdapter.setEdit((Boolean) event.getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMyLikersSuccess(List<ListProduct> list) {
        // true is passed with the single page fetched in initData, the same flag the other screens
        // use for a first page.
        mAdapter.setData(list, true);
    }

    @Override
    public void getMyLikersError(String msg) {

    }

    @Override
    protected boolean bindEvent() {
        return true;
    }
}
