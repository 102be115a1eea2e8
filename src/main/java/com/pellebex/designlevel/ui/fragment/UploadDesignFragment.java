/*
 * Shows the user's uploaded designs in a five-column grid, loading them through
 * UploadDesignPresenter at first data load and again whenever a "REFRESH_UPLOAD_DESIGN" event
 * arrives. Results come back through getUploadDesignSuccess, which fills the adapter and switches
 * the list between its data and empty states; a load failure shows the list's error state instead.
 * Tapping an item posts "INIT_DECORATION" with that decoration, but only for VIP accounts or items
 * that are free or already paid. The static FixedDesignActivity.mCreate flag, shared with that
 * activity, makes the first successful load auto-select the first design, and the flag is then
 * cleared.
 */
package com.pellebex.designlevel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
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
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentSubDesignBinding;
import com.pellebex.designlevel.mvp.contract.BuyDesignContract;
import com.pellebex.designlevel.mvp.contract.UploadDesignContract;
import com.pellebex.designlevel.mvp.presenter.UploadDesignPresenter;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.adapter.DesignAdapter;
import com.pellebex.designlevel.ui.dialog.SelectMaterialDialog;

import java.util.List;

public class UploadDesignFragment extends BaseMvpFragment<FragmentSubDesignBinding> implements BuyDesignContract.DesignView, UploadDesignContract.UploadDesignView {
    private static final int REQUEST_CODE_COOL = 1;

    private DesignAdapter mAdapter;
    private UploadDesignPresenter mUploadDesignPresenter;

    /**
     * Stores the create flag in the fragment arguments under "EXTRA_CREATE", so the value travels
     * with the fragment when the fragment manager recreates it.
     */
    public static Fragment newInstance(boolean create) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_CREATE", create);
        UploadDesignFragment fragment = new UploadDesignFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Kept in a field as well as in the presenters list, because initData and onEventComing
        // call getUploadDesign on it directly.
        mUploadDesignPresenter = new UploadDesignPresenter(this);
        presenters.add(mUploadDesignPresenter);
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_design;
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
        // The five spans here must match spanCount(5) in the item decoration below, or the spacing
        // is computed for the wrong column count.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .spanCount(5)
                .space(10, 10)
                .spaceH(5, 5));
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initData() {
        super.initData();
        mUploadDesignPresenter.getUploadDesign();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // A refresh simply reloads the whole list through the presenter. equals is called on
        // getKey(), so every event delivered here must carry a non-null key.
        if (event.getKey().equals("REFRESH_UPLOAD_DESIGN")) {
            mUploadDesignPresenter.getUploadDesign();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.recyclerView.setAutoLoadMore(false);

        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto decoration = data.get(position);
                // The decoration is applied only when one of three checks passes: the account is
                // VIP, the item is free, or it has been paid for. Otherwise the tap does nothing
                // here.
                if (AccountInfoManager.getInstance().isVip() || decoration.getFree() || decoration.getIfpay()) {
                    EventManager.post(new Event("INIT_DECORATION", decoration));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the item has a second image (getImgurl_2 is non-empty), a dialog first asks whether to
     * use a shadow. The answer is stored on the item as "1" or "0" before "DECORATION_CLICK" is
     * posted. Without a second image, the item is posted right away, unchanged.
     */
    private void showSelectMaterialDialog(DecorationDto item) {
        if (!TextUtils.isEmpty(item.getImgurl_2())) {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean shadow) {
                    item.setShadow(shadow ? "1" : "0");
                    EventManager.post(new Event("DECORATION_CLICK", item));
                }
            });
            dialog.setDecoration(item);
            dialog.show(getFragmentManager());
        } else {
            EventManager.post(new Event("DECORATION_CLICK", item));
        }
    }

    @Override
    public void buyDesignSuccess(DecorationDto data, int position) {
        showSuccessToast("购买成功");
        // Redraws the bought row, then opens the material choice for the adapter's item at that
        // same position. Finally it asks AccountInfoManager to update the user info after the
        // purchase.
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));

        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String error) {
        showErrorToast(error);
    }

    @Override
    public void uploadDesignSuccess(DecorationDto list) {
    }

    @Override
    public void uploadDesignSuccess(List<DecorationDto> list) {
    }

    @Override
    public void uploadDesignError(String error) {
    }

    @Override
    public void getUploadDesignSuccess(List<DecorationDto> list) {
        // Replaces the adapter contents with the freshly loaded list.
        mAdapter.setData(list, true);
        // The isEmpty check keeps list.get(0) from failing on an empty result. Resetting mCreate
        // means later refreshes don't select the first design again.
        if (FixedDesignActivity.mCreate && !list.isEmpty()) {
            EventManager.post(new Event("INIT_DECORATION", list.get(0)));
            FixedDesignActivity.mCreate = false;
        }
        // An empty result passes false, so the list shows its empty state rather than an empty
        // grid.
        mBinding.recyclerView.showData(mAdapter.getItemCount() > 0);
    }

    @Override
    public void getUploadDesignError(String error) {
        mBinding.recyclerView.showError();
    }

    /**
     * Returns true to take part in event delivery, which the "REFRESH_UPLOAD_DESIGN" handling in
     * onEventComing depends on.
     */
    @Override
    protected boolean bindEvent() {
        return true;
    }
}
