/*
 * Shows a paged list of materials for the cid passed to getInstance, grouped four to a row, and
 * lets the user buy one. initData asks MaterialListPresenter for page 1. getMaterialListSuccess
 * stores the returned PageDto in mPage and rebuilds the adapter rows. The previous and next
 * buttons either load the neighbouring page through the same presenter or, at the first or last
 * page or before any page has loaded, hand control to the hosting SelectMaterialActivity. Tapping
 * a material opens BuyMaterialDialog, and a confirmed purchase goes through BuyMaterialPresenter,
 * whose result is reported only by a toast.
 */
package com.pellebex.modulecool.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.FragmentMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.model.dto.MaterialItemDto;
import com.pellebex.modulecool.model.dto.MaterialListDto;
import com.pellebex.modulecool.ui.activity.SelectMaterialActivity;
import com.pellebex.modulecool.ui.adapter.MaterialAdapter;
import com.pellebex.modulecool.ui.dialog.BuyMaterialDialog;
import com.pellebex.modulecool.ui.mvp.contract.BuyMaterialContract;
import com.pellebex.modulecool.ui.mvp.contract.MaterialListContract;
import com.pellebex.modulecool.ui.mvp.presenter.BuyMaterialPresenter;
import com.pellebex.modulecool.ui.mvp.presenter.MaterialListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材
 *
 */
public class MaterialFragment extends BaseMvpFragment<FragmentMaterialBinding> implements MaterialListContract.MaterialListView, BuyMaterialContract.BuyMaterialView {

    /**
     * Bundle key under which getInstance stores the cid and init reads it back.
     */
    private static final String EXTRA_CID = "EXTRA_CID";

    private MaterialListPresenter mMaterialListPresenter;
    private BuyMaterialPresenter mBuyMaterialPresenter;
    private MaterialAdapter mAdapter;
    /**
     * Paging info from the latest successful list response; it stays null until one arrives, and a
     * failed request leaves the previous value in place.
     */
    private PageDto mPage;
    private String mCid;

    /**
     * Puts the cid into the fragment arguments so init can read it after the fragment is created.
     */
    public static MaterialFragment getInstance(String cid) {
        MaterialFragment materialFragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CID, cid);
        materialFragment.setArguments(bundle);

        return materialFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material;
    }

    @Override
    protected Class<FragmentMaterialBinding> getBindingClass() {
        return FragmentMaterialBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        // initView and initData both rely on the cid read here.
        mCid = arguments.getString(EXTRA_CID);
    }

    @Override
    protected View getStatusBarOffsetView() {
        return mBinding.ivSnacks;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Each presenter is kept in a field as well as in the list, so initData and the click
        // listeners can call it directly.
        presenters.add(mMaterialListPresenter = new MaterialListPresenter(this));
        presenters.add(mBuyMaterialPresenter = new BuyMaterialPresenter(this));
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new MaterialAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // The adapter gets the same cid that is used for every list request.
        mAdapter.setCid(mCid);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts at page 1; every page request in this class passes the empty string and the
        // trailing 0 in the same way.
        mMaterialListPresenter.getMaterialList(mCid, "", 1, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // With no page loaded yet, or with the last page shown (page equal to totalPage),
                // the activity's nextPage takes over; otherwise the next page is requested, so
                // page 2 of 5 loads page 3.
                if (mPage != null) {
                    if (mPage.getPage() == mPage.getTotalPage()) {
                        ((SelectMaterialActivity) getActivity()).nextPage();
                    } else {
                        mMaterialListPresenter.getMaterialList(mCid, "", mPage.getPage() + 1, 0);
                    }
                } else {
                    ((SelectMaterialActivity) getActivity()).nextPage();
                }
            }
        });
        mBinding.ivPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mPage != null) {
                    // Mirror of the next button: page 1 hands off to the activity's prePage, and
                    // any later page requests the page before it.
                    if (mPage.getPage() == 1) {
                        ((SelectMaterialActivity) getActivity()).prePage();
                    } else {
                        mMaterialListPresenter.getMaterialList(mCid, "", mPage.getPage() - 1, 0);
                    }
                } else {
                    ((SelectMaterialActivity) getActivity()).prePage();
                }
            }
        });
        // mAdapter is created in initView, so that method must have run before this listener is
        // set.
        mAdapter.setOnMaterialListener(new MaterialAdapter.OnMaterialListener() {
            @Override
            public void onMaterial(MaterialDto material) {
                BuyMaterialDialog buyMaterialDialog = new BuyMaterialDialog();
                buyMaterialDialog.setMaterial(material);
                buyMaterialDialog.setOnBuyMaterialListener(new BuyMaterialDialog.OnBuyMaterialListener() {
                    @Override
                    public void onBuy(MaterialDto material, int count) {
                        // When getJinbi() is zero or below, the user must confirm before buying,
                        // and the message shows getDarenbi(); the other button opens the
                        // "/vip/RechargeGoldActivity" route through ARouter instead of buying.
                        if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                            String message = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                            DialogManager.showConfirmDialog(getChildFragmentManager(), message, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                @Override
                                public void onPositiveClick(ConfirmDialog dialog, View view) {
                                    mBuyMaterialPresenter.buyMaterial(material, count);
                                }

                                @Override
                                public void onNegativeClick(ConfirmDialog dialog, View view) {
                                    ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                }
                            });
                        } else {
                            mBuyMaterialPresenter.buyMaterial(material, count);
                        }
                    }
                });
                // Shown with the child fragment manager, so the dialog is owned by this fragment.
                buyMaterialDialog.show(getChildFragmentManager());
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void getMaterialListSuccess(MaterialListDto dto) {
        if (dto == null) {
            return;
        }

        mPage = dto.getPage();
        // The rows start with one empty MaterialItemDto at index 0, followed by groups of up to
        // four materials each.
        List<MaterialItemDto> items = new ArrayList<>();
        items.add(new MaterialItemDto());
        for (int i = 0; i < dto.getData().size(); i += 4) {
            // A full group of four is taken only when index i+3 exists; the last group gets
            // whatever remains. For 10 materials this gives the groups 0-3, 4-7 and 8-9.
            if (i + 3 < dto.getData().size()) {
                items.add(new MaterialItemDto(dto.getData().subList(i, i + 4)));
            } else {
                items.add(new MaterialItemDto(dto.getData().subList(i, dto.getData().size())));
            }
        }
        int size = items.size();
        // Pads the list with empty items up to 8 rows. The 10-material case has 4 rows, so 4 empty
        // items are added, while 30 materials give 9 rows and no padding.
        if (size < 8) {
            for (int i = 0; i < 8 - size; i++) {
                items.add(new MaterialItemDto());
            }
        }
        mAdapter.setData(items, true);
    }

    @Override
    public void getMaterialListError(String error) {
        showErrorToast(error);
    }

    @Override
    public void buyMaterialSuccess(MaterialDto material) {
        // Only a toast is shown; the list on screen is not reloaded after a purchase.
        showSuccessToast("购买成功");
    }

    @Override
    public void buyMaterialError(String error) {
        showErrorToast(error);
    }
}
