/*
 * Lists font families in a six-column grid, fetched once through FontFamilyPresenter when the
 * fragment's data initialises. Tapping an entry posts the whole FontFamilyDto as a "FONT_FAMILY"
 * event, leaving it to the listeners to apply the font. A failed fetch only shows a toast, so
 * whatever the adapter already held stays on screen.
 */
package com.pellebex.designlevel.ui.fragment.font;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentFontFamilyBinding;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.FontFamilyContract;
import com.pellebex.designlevel.mvp.presenter.FontFamilyPresenter;
import com.pellebex.designlevel.ui.adapter.FontFamilyAdapter;

import java.util.List;

public class FontFamilyFragment extends BaseMvpFragment<FragmentFontFamilyBinding> implements FontFamilyContract.FontFamilyView {

    private FontFamilyAdapter mAdapter;
    private FontFamilyPresenter mFontFamilyPresenter;

    public static Fragment newInstance() {
        return new FontFamilyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_family;
    }

    @Override
    protected Class<FragmentFontFamilyBinding> getBindingClass() {
        return FragmentFontFamilyBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new FontFamilyAdapter(mContext, this);
        // The six spans must agree with spanCount(6) in the decoration below, which computes the
        // 10-unit gaps per column.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration()
                .space(10, 10)
                .spanCount(6));
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the presenter field assigned in createPresenter, so that method must have run
        // before this call.
        mFontFamilyPresenter.getFontFamily();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<FontFamilyDto>() {
            @Override
            public void onItemClicked(List<FontFamilyDto> data, int position) {
                EventManager.post(new Event("FONT_FAMILY", data.get(position)));
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        mFontFamilyPresenter = new FontFamilyPresenter(this);
        presenters.add(mFontFamilyPresenter);
    }

    @Override
    public void getFontFamilySuccess(List<FontFamilyDto> list) {
        // Replaces the adapter's list with the fetched families.
        mAdapter.setData(list, true);
    }

    @Override
    public void getFontFamilyError(String error) {
        showErrorToast(error);
    }
}
