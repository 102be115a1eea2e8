/*
 * A dialog with a tab bar over a view pager, holding one MineMaterialFragment page per material
 * category. Categories load through CookClassifyPresenter in bindData, and each result adds a page
 * whose title the TabLayoutMediator puts on the matching tab. The mediator is attached in initView
 * and detached in onDestroy. prePage and nextPage move the pager one step, clamped to the existing
 * pages.
 */
package com.pellebex.modulecool.ui.dialog;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.DialogMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialClassifyDto;
import com.pellebex.modulecool.ui.fragment.MineMaterialFragment;
import com.pellebex.modulecool.ui.mvp.contract.CookClassifyContract;
import com.pellebex.modulecool.ui.mvp.presenter.CookClassifyPresenter;

import java.util.List;

public class MaterialDialog extends BaseMvpDialog<DialogMaterialBinding> implements CookClassifyContract.CookClassifyView {
    private PagerAdapter2 mAdapter;

    private TabLayoutMediator mMediator;

    private CookClassifyPresenter mCookClassifyPresenter;

    private int mPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_material;
    }

    @Override
    protected Class<DialogMaterialBinding> getBindingClass() {
        return DialogMaterialBinding.class;
    }

    @Override
    protected void initView() {
        int width = (int) (UiUtils.getScreenWidth() * 0.8f);
        // Width is 80% of screen width and height a fixed multiple of it; e.g. a 1080 px screen
        // gives 864 by 1123.
        mWindow.setLayout(width, (int) (width * 1.3006135f));
        mAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mAdapter);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Tab titles come from the page stored at the same position, so tabs and pages
                // stay matched as pages are added.
                tab.setText(mAdapter.get(position).getTitle());
            }
        });
        mMediator.attach();
    }

    @Override
    protected void bindData() {
        super.bindData();
        mCookClassifyPresenter.getClassify();
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mCookClassifyPresenter = new CookClassifyPresenter(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediator != null) {
            // Detaches the mediator attached in initView, releasing its link between the tab bar
            // and the pager.
            mMediator.detach();
        }
    }

    @Override
    public void getClassifySuccess(List<MaterialClassifyDto> data) {
        for (MaterialClassifyDto dto : data) {
            // Adds one page per category, in the order received, titled with the category name and
            // built from its cid.
            mAdapter.setPages(MineMaterialFragment.getInstance(dto.getCid()), dto.getName());
        }
    }

    /**
     * An error leaves the pager as it was, with no message shown.
     */
    @Override
    public void getClassifyError(String msg) {

    }

    public void prePage() {
        // mPage is assigned only here and in nextPage; swiping the pager does not change it, so it
        // is read back from the pager first.
        mPage = mBinding.viewPager.getCurrentItem();
        mPage = Math.max(mPage - 1, 0);
        mBinding.viewPager.setCurrentItem(mPage);
    }

    public void nextPage() {
        mPage = mBinding.viewPager.getCurrentItem();
        // Clamps to the last page and to zero; e.g. with 3 pages at index 2 it stays at 2, and
        // with no pages min gives -1, which max lifts to 0.
        mPage = Math.max(Math.min(mPage + 1, mAdapter.getItemCount() - 1), 0);
        mBinding.viewPager.setCurrentItem(mPage);
    }
}
