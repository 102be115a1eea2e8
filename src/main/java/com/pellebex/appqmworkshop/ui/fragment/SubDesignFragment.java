/*
 * Shows a five-column grid of decorations for the category in mCid, loaded page by page through
 * DesignListPresenter as the user scrolls. A tap on a locked item opens BuyDecorationDialog, which
 * chooses a payment path from the user's two balances before calling BuyDesignPresenter.buyDesign.
 * On success the bought item goes on to the same handling as an unlocked one. An unlocked item
 * either posts INIT_DECORATION in background mode or passes through showSelectMaterialDialog,
 * which posts DECORATION_CLICK. In background mode the first non-empty page 1 also posts its first
 * item, using the static FixedDesignActivity.mCreate flag to do it once.
 */
package com.pellebex.appqmworkshop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.appqmworkshop.R;
import com.pellebex.designlevel.databinding.FragmentSubDesignBinding;
import com.pellebex.appqmworkshop.mvp.contract.BuyDesignContract;
import com.pellebex.appqmworkshop.mvp.contract.DesignListContract;
import com.pellebex.appqmworkshop.mvp.presenter.BuyDesignPresenter;
import com.pellebex.appqmworkshop.mvp.presenter.DesignListPresenter;
import com.pellebex.appqmworkshop.ui.activity.FixedDesignActivity;
import com.pellebex.appqmworkshop.ui.adapter.DesignAdapter;
import com.pellebex.designlevel.ui.dialog.SelectMaterialDialog;
import com.pellebex.common.dialog.ConfirmDialog;
import com.pellebex.common.dialog.DialogManager;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.ui.dialog.BuyDecorationDialog;
import com.pellebex.modulecool.ui.activity.CookActivity;

import java.util.List;

public class SubDesignFragment extends BaseMvpFragment<FragmentSubDesignBinding> implements DesignListContract.DesignListView, BuyDesignContract.DesignView {
    /**
     * Passed unchanged to every getDesignList call, for page 1 and every later page.
     */
    private String mCid;
    private DesignListPresenter mDesignListPresenter;
    private PageDto mPage;
    private DesignAdapter mAdapter;
    private BuyDesignPresenter mBuyDesignPresenter;
    /**
     * Chooses the action for a usable item: post INIT_DECORATION when true, otherwise run material
     * selection.
     */
    private boolean mBackground;
    private static final int REQUEST_CODE_COOL = 1;

    public static Fragment newInstance(String cid, boolean back, boolean isCreate) {
        SubDesignFragment fragment = new SubDesignFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CID", cid);
        bundle.putBoolean("EXTRA_BACKGROUND", back);
        bundle.putBoolean("EXTRA_CREATE", isCreate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // The fragment acts as the view for both presenters, so list results and purchase results
        // both arrive here.
        list.add(mDesignListPresenter = new DesignListPresenter(this));
        list.add(mBuyDesignPresenter = new BuyDesignPresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_design;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mCid = arguments.getString("EXTRA_CID");
        mBackground = arguments.getBoolean("EXTRA_BACKGROUND", false);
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
        // The decoration's span count of 5 must match the GridLayoutManager's five columns, or the
        // spacing misaligns.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(5).space(10, 10).spaceH(5, 5));
        mBinding.recyclerView.setAutoLoadMore(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.recyclerView.setAutoLoadMore(true);
        mBinding.recyclerView.setOnAutoLoadMoreListener(new RefreshRecyclerView.OnAutoLoadMoreListener() {
            @Override
            public void onAutoLoadMore() {
                // Requests page 1 if nothing has loaded yet, otherwise the stored page plus one;
                // after page 3 the next call asks for 4.
                mDesignListPresenter.getDesignList(mCid, mPage == null ? 1 : mPage.getPage() + 1);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DecorationDto>() {
            @Override
            public void onItemClicked(List<DecorationDto> data, int position) {
                DecorationDto item = data.get(position);
                // The purchase dialog appears only when all four hold: the user is not VIP, the
                // item is not free, it is not already paid, and its price is non-zero. A VIP user
                // or a zero-price item goes straight to the usable path below.
                if (!AccountInfoManager.getInstance().isVip() && !item.getFree() && !item.getIfpay()&& item.getPaymoney()!=0) {
                    BuyDecorationDialog dialog = new BuyDecorationDialog();
                    dialog.setDecoration(item);
                    dialog.setOnBuyDecorationListener(new BuyDecorationDialog.OnBuyDecorationListener() {
                        @Override
                        public void onBuy(DecorationDto dto) {
                            // A positive getJinbi balance buys at once. Otherwise getDarenbi,
                            // parsed with NumberUtils.toInt, decides: if that is also zero or
                            // less, the dialog offers only recharge or VIP; if not, a confirmation
                            // showing the getDarenbi balance must be accepted before buying.
                            if (AccountInfoManager.getInstance().getUserInfo().getJinbi() <= 0) {
                                if (NumberUtils.toInt(AccountInfoManager.getInstance().getUserInfo().getDarenbi()) <= 0) {
                                    DialogManager.showConfirmDialog(getChildFragmentManager(), "金币不足，请充值哦\n开通vip免费使用全部素材", "充值", "开通vip", new ConfirmDialog.OnConfirmDialogListener() {
                                        @Override
                                        public void onPositiveClick(ConfirmDialog dialog, View v) {
                                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                        }

                                        @Override
                                        public void onNegativeClick(ConfirmDialog dialog, View v) {
                                            ARouter.getInstance().build("/vip/BuyVipActivity").navigation();
                                        }
                                    });
                                } else {
                                    String content = "当前金币不足自动为您扣除达人币，当前达人币" + AccountInfoManager.getInstance().getUserInfo().getDarenbi();
                                    DialogManager.showConfirmDialog(getChildFragmentManager(), content, "确认", "充值", new ConfirmDialog.OnConfirmDialogListener() {
                                        @Override
                                        public void onPositiveClick(ConfirmDialog dialog, View v) {
                                            // The position captured from the tap travels with the
                                            // purchase so buyDesignSuccess refreshes and opens the
                                            // same row.
                                            mBuyDesignPresenter.buyDesign(dto, position);
                                        }

                                        @Override
                                        public void onNegativeClick(ConfirmDialog dialog, View v) {
                                            ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
                                        }
                                    });
                                }
                            } else {
                                mBuyDesignPresenter.buyDesign(dto, position);
                            }
                        }

                        @Override
                        public void onVip(DecorationDto dto) {
                            ARouter.getInstance().build("/vip/BuyVipActivity").navigation(mActivity);
                        }

                        @Override
                        public void onCool(DecorationDto dto) {
                            super.onCool(dto);
                            // Opens CookActivity with REQUEST_CODE_COOL; its result arrives in
                            // onActivityResult, which only forwards to super.
                            startActivityForResult(new Intent(mActivity, CookActivity.class), REQUEST_CODE_COOL);
                        }
                    });
                    dialog.show(getFragmentManager());
                } else {
                    // Reached for VIP users and for free, paid or zero-price items; no purchase
                    // step is involved.
                    if (mBackground) {
                        EventManager.post(new Event("INIT_DECORATION", item));
                    } else {
                        showSelectMaterialDialog(item);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showSelectMaterialDialog(DecorationDto decorationDto) {
        // The shadow choice is offered only when the item has a non-empty getImgurl_2. The answer
        // is stored as "1" or "0" before DECORATION_CLICK is posted.
        if (!TextUtils.isEmpty(decorationDto.getImgurl_2())) {
            SelectMaterialDialog dialog = new SelectMaterialDialog();
            dialog.setOnSelectMaterialListener(new SelectMaterialDialog.OnSelectMaterialListener() {
                @Override
                public void onSelected(boolean withShadow) {
                    decorationDto.setShadow(withShadow ? "1" : "0");
                    EventManager.post(new Event("DECORATION_CLICK", decorationDto));
                }
            });
            dialog.setDecoration(decorationDto);
            dialog.show(getFragmentManager());
        } else {
            // Without a second image the item is posted right away, and its shadow field is left
            // as it was.
            EventManager.post(new Event("DECORATION_CLICK", decorationDto));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mDesignListPresenter.getDesignList(mCid, 1);
    }

    @Override
    public void getDesignListSuccess(List<DecorationDto> list, PageDto page) {
        mPage = page;
        // Passes the total page count and page size to the list, which uses them for its automatic
        // load-more.
        mBinding.recyclerView.setPage(mPage.getTotalPage(), mPage.getPageSize());
        // The flag passed to setData is true only for page 1.
        mAdapter.setData(list, mPage != null && page.getPage() == 1);
        // mCreate is static on FixedDesignActivity and shared across instances. Clearing it here
        // means only the first background fragment to receive a non-empty page 1 posts
        // INIT_DECORATION, until mCreate is set again.
        if (mBackground && FixedDesignActivity.mCreate && mPage.getPage() == 1 && !list.isEmpty()) {
            EventManager.post(new Event("INIT_DECORATION", list.get(0)));
            FixedDesignActivity.mCreate = false;
        }
        // The list shows its data state only when the page reports a total size above zero.
        mBinding.recyclerView.showData(!(mPage == null || page.getTotalSize() <= 0));
    }

    @Override
    public void getDesignListError(String error) {
        mBinding.recyclerView.showError();
    }

    @Override
    public void buyDesignSuccess(int position) {
        showSuccessToast("购买成功");
        // The row is redrawn to show its bought state, and then the normal material-selection step
        // runs for that item.
        mAdapter.notifyItemChanged(position);
        showSelectMaterialDialog(mAdapter.getItem(position));
        // Requests refreshed user info, which the balance checks in onBuy read on the next
        // purchase.
        AccountInfoManager.getInstance().updateUserInfo(false);
    }

    @Override
    public void buyDesignError(String error) {
        showErrorToast(error);
    }
}
