/*
 * Shows the user's uploaded designs in a five-column grid and broadcasts the one to use over
 * EventManager. The presenter loads the list in initData and again on each REFRESH_UPLOAD_DESIGN
 * event, and the result fills the adapter. A tap posts INIT_DECORATION only when the user may use
 * that design. After a purchase, the bought item is redrawn, the account info is refreshed, and
 * the item goes through the material dialog before DECORATION_CLICK is posted. The static
 * FixedDesignActivity.mCreate flag is shared with that activity and is cleared here after the
 * first list loaded in create mode.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentSubDesignBinding;
import com.pellebex.appqmworkshop.mvp.contract.BuyDesignContract;
import com.pellebex.qmworkshop.mvp.contract.UploadDesignContract;
import com.pellebex.qmworkshop.mvp.presenter.UploadDesignPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.qmworkshop.ui.adapter.DesignAdapter;
import com.pellebex.qmworkshop.ui.dialog.SelectMaterialDialog;

import java.util.List;

public class UploadDesignFragment extends BaseMvpFragment<FragmentSubDesignBinding> implements BuyDesignContract.DesignView, UploadDesignContract.UploadDesignView {
    private static final int REQUEST_CODE_COOL = 0x1;
    private DesignAdapter mAdapter;
    private UploadDesignPresenter mUploadDesignPresenter;

    public static Fragment newInstance(boolean create){
        UploadDesignFragment fragment = new UploadDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_CREATE", create);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The field is assigned inside the add so that initData and the event handler can call the
        // same presenter that the base class manages.
        list.add(mUploadDesignPresenter = new UploadDesignPresenter(this));
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);

    }

    @Override
    protected Class<FragmentSubDesignBinding> getBindingClass() {
        return FragmentSubDesignBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DesignAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        // The span count given to the decoration matches the five columns of the
        // GridLayoutManager, so spacing is worked out per column.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(5).space(10, 10).spaceH(5, 5));
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load of the upload list; later reloads come only through REFRESH_UPLOAD_DESIGN
        // events.
        mUploadDesignPresenter.getUploadDesign();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Other event keys fall through to the base class only, so this fragment reacts to this
        // single key.
        if (event.getKey().equals("REFRESH_UPLOAD_DESIGN")){
            mUploadDesignPresenter.getUploadDesign();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setAutoLoadMore(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> list, int position) {
                DecorationDto item = list.get(position);
                // A design is usable when the account is VIP, the design is free, or it has been
                // paid for; otherwise the tap does nothing here.
                if (AccountInfoManager.getInstance().isVip() || item.getFree() || item.getIfpay()){
                    EventManager.post(new Event("INIT_DECORATION", item));
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A design with a second image gets a dialog choosing with or without shadow, saved as "1" or
     * "0", before DECORATION_CLICK is posted; a design without one is posted at once with its
     * shadow left unchanged.
     */
    private void showSelectMaterialDialog(DecorationDto decoration){
        if (!TextUtils.isEmpty(decoration.getImgurl_2())){
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean withShadow) {
                    decoration.setShadow(withShadow ? "1" : "0");
                    EventManager.post(new Event("DECORATION_CLICK", decoration));
                }
            });
            dialog.setDecoration(decoration);
            dialog.show(getFragmentManager());
        }else {
            EventManager.post(new Event("DECORATION_CLICK", decoration));
        }
    }

    @Override
    public void buyDesignSuccess(int position) {
        showSuccessToast("购买成功");
        // The bought cell is redrawn first so that it shows its new state before the dialog opens
        // over it.
        mAdapter.notifyItemChanged(position);
        //购买成功自动跳转到使用状态
        showSelectMaterialDialog(mAdapter.getItem(position));
        //刷新用户信息
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public void getUploadDesignSuccess(List<DecorationDto> list) {
        mAdapter.setData(list, true);
        // Runs once per create session: after the event for the first item is posted the flag is
        // cleared, so later refreshes keep the user's current choice. An empty list leaves the
        // flag set for the next load.
        if (FixedDesignActivity.mCreate && !list.isEmpty()){
            //创建模式下默认选中第一张图片
            EventManager.post(new Event("INIT_DECORATION", list.get(0)));
            FixedDesignActivity.mCreate = false;
        }
        // The grid shows data when the adapter holds at least one item and its empty state when it
        // holds none.
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getUploadDesignError(String msg) {
        // The error message is not shown; the list switches to its error view instead.
        mBinding.recyclerView.showError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_design;
    }

    @Override
    public void uploadDesignError(String msg) {
    }

    @Override
    public void uploadDesignSuccess(DecorationDto design) {
    }

    @Override
    protected boolean bindEvent() {
        // Returning true registers the fragment for EventManager events, which onEventComing
        // depends on.
        return true;
    }

}
