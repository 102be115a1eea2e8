/*
 * Shows the user's own materials for a cid in a four-column grid inside a MaterialDialog and lets
 * the user pick one. initData requests page 1 through MaterialListPresenter.
 * getMaterialListSuccess stores the paging info in mPage and shows only materials whose count is
 * not zero. The previous and next buttons load neighbouring pages or, at either end or before any
 * page has loaded, call prePage or nextPage on the parent MaterialDialog, so this fragment must be
 * hosted as that dialog's child. Picking an item dismisses the dialog and posts a SELECT_MATERIAL
 * event carrying the chosen MaterialDto.
 */
package com.pellebex.modulecool.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.FragmentMineMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.model.dto.MaterialListDto;
import com.pellebex.modulecool.ui.adapter.MineMaterialAdapter;
import com.pellebex.modulecool.ui.dialog.MaterialDialog;
import com.pellebex.modulecool.ui.mvp.contract.MaterialListContract;
import com.pellebex.modulecool.ui.mvp.presenter.MaterialListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的素材
 *
 */
public class MineMaterialFragment extends BaseMvpFragment<FragmentMineMaterialBinding> implements MaterialListContract.MaterialListView {

    private static final String EXTRA_CID = "EXTRA_CID";

    private MaterialListPresenter mMaterialListPresenter;
    private MineMaterialAdapter mAdapter;
    /**
     * Paging info from the latest successful response; it is null until the first one arrives and
     * is not changed by errors.
     */
    private PageDto mPage;
    private String mCid;

    /**
     * Stores the cid in the arguments, where init reads it under EXTRA_CID.
     */
    public static MineMaterialFragment getInstance(String cid) {
        MineMaterialFragment materialFragment = new MineMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CID, cid);
        materialFragment.setArguments(bundle);

        return materialFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_material;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mCid = arguments.getString(EXTRA_CID);
    }

    @Override
    protected Class<FragmentMineMaterialBinding> getBindingClass() {
        return FragmentMineMaterialBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new MineMaterialAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Four columns, matching the span count given to the item decoration on the next line.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().spanCount(4));
    }

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.ivNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // No page loaded yet, or the last page reached (page equal to totalPage), defers
                // to the parent dialog's nextPage; otherwise page+1 is requested, so page 1 of 3
                // loads page 2.
                if (mPage != null) {
                    if (mPage.getPage() == mPage.getTotalPage()) {
                        ((MaterialDialog) getParentFragment()).nextPage();
                    } else {
                        mMaterialListPresenter.getMaterialList(mCid, "", mPage.getPage() + 1, 0);
                    }
                } else {
                    ((MaterialDialog) getParentFragment()).nextPage();
                }
            }
        });
        mBinding.ivPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Page 1 defers to the parent dialog's prePage; any later page requests the page
                // before it.
                if (mPage != null) {
                    if (mPage.getPage() == 1) {
                        ((MaterialDialog) getParentFragment()).prePage();
                    } else {
                        mMaterialListPresenter.getMaterialList(mCid, "", mPage.getPage() - 1, 0);
                    }
                } else {
                    ((MaterialDialog) getParentFragment()).prePage();
                }
            }
        });
        // mAdapter comes from initView, which must have run before this listener is attached.
        mAdapter.setOnItemClickListener(new OnItemClickListener<MaterialDto>() {
            @Override
            public void onItemClicked(List<MaterialDto> list, int position) {
                ((MaterialDialog) getParentFragment()).dismiss();
                // The dialog is dismissed first, then whoever listens for SELECT_MATERIAL receives
                // the tapped item.
                EventManager.post(new Event("SELECT_MATERIAL", list.get(position)));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The last argument is 1 here, while MaterialFragment passes 0 in the same call.
        mMaterialListPresenter.getMaterialList(mCid, "", 1, 1);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mMaterialListPresenter = new MaterialListPresenter(this));
    }

    @Override
    public void getMaterialListSuccess(MaterialListDto dto) {
        mPage = dto.getPage();
        List<MaterialDto> data = dto.getData();
        // A null list is replaced by an empty one, so the loop and setData still get a list.
        if (data == null) {
            data = new ArrayList<>();
        }
        // Drop materials the user has none left of
        for (int i = 0; i < data.size(); i++) {
            MaterialDto material = data.get(i);
            // Filtering edits the list from dto.getData() in place. Stepping i back after a remove
            // re-checks the element that shifted into slot i: for counts [5, 0, 0, 2], index 1 is
            // removed twice and the result is [5, 2].
            if (NumberUtils.toInt(material.getNums()) == 0) {
                data.remove(i);
                i--;
            }
        }
        mAdapter.setData(data, true);
    }

    @Override
    public void getMaterialListError(String error) {
        showErrorToast(error);
    }
}
