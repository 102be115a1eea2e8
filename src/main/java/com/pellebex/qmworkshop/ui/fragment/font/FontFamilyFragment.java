/*
 * Lists the available font families in a six-column grid and posts the tapped one as a FONT_FAMILY
 * event, which the text input fragment uses to set the typeface. The list is fetched once by
 * FontFamilyPresenter in initData. On success it fills the adapter; on failure the message is
 * shown as a toast and the grid stays as it was.
 */
package com.pellebex.qmworkshop.ui.fragment.font;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentFontFamilyBinding;
import com.pellebex.designlevel.model.dto.FontFamilyDto;
import com.pellebex.designlevel.mvp.contract.FontFamilyContract;
import com.pellebex.designlevel.mvp.presenter.FontFamilyPresenter;
import com.pellebex.qmworkshop.ui.adapter.FontFamilyAdapter;

import java.util.List;

public class FontFamilyFragment extends BaseMvpFragment<FragmentFontFamilyBinding> implements FontFamilyContract.FontFamilyView {
    private FontFamilyPresenter mFontFamilyPresenter;
    private FontFamilyAdapter mAdapter;

    public static Fragment newInstance(){
        return new FontFamilyFragment();
    }

    @Override
    protected Class<FragmentFontFamilyBinding> getBindingClass() {
        return FragmentFontFamilyBinding.class;
    }


    @Override
    protected void initView() {
        super.initView();
        // The adapter must exist before initListener attaches the click listener to it.
        mAdapter = new FontFamilyAdapter(mContext, this);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The decoration is given the same span count as the six-column layout manager so spacing
        // is applied per column.
        mBinding.recyclerView.addItemDecoration(new GridItemDecoration().space(10, 10).spanCount(6));
    }

    @Override
    protected void initData() {
        super.initData();
        mFontFamilyPresenter.getFontFamily();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<FontFamilyDto>() {
            @Override
            public void onItemClicked(List<FontFamilyDto> list, int position) {
                // The whole FontFamilyDto is posted, not just an id, because the receiver reads
                // its font file and id from it.
                EventManager.post(new Event("FONT_FAMILY", list.get(position)));
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> list) {
        // Assigning the field while adding it lets initData call the presenter that the base class
        // manages.
        list.add(mFontFamilyPresenter = new FontFamilyPresenter(this));
    }

    @Override
    public void getFontFamilySuccess(List<FontFamilyDto> list) {
        mAdapter.setData(list, true);
    }

    @Override
    public void getFontFamilyError(String msg) {
        showErrorToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_font_family;
    }
}
