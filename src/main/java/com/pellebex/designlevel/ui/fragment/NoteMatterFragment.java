/*
 * Shows one pager tab per DesignClassifyDto given to getInstance, each page a
 * SubNoteMatterFragment for that category's cid. The category list travels in the fragment
 * arguments and is read back in init. initView then builds the adapter, links it to the tab strip
 * with a TabLayoutMediator, and fills the pages. This depends on init having run first, since
 * initFragment loops over mClassifies.
 */
package com.pellebex.designlevel.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.adapter.PagerAdapter2;
import com.cybetix.mvp.base.view.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentNoteMatterBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;

import java.util.ArrayList;
import java.util.List;

public class NoteMatterFragment extends BaseFragment<FragmentNoteMatterBinding> {

    public static Fragment getInstance(List<DesignClassifyDto> classifies) {
        NoteMatterFragment fragment = new NoteMatterFragment();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList needs one. A null
        // list throws here.
        bundle.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classifies));
        fragment.setArguments(bundle);
        return fragment;
    }

    private PagerAdapter2 mPageAdapter;
    private TabLayoutMediator mMediator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note_matter;
    }

    @Override
    protected Class<FragmentNoteMatterBinding> getBindingClass() {
        return FragmentNoteMatterBinding.class;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mClassifies = arguments.getParcelableArrayList("EXTRA_CLASSIFY");
    }

    private List<DesignClassifyDto> mClassifies;

    @Override
    protected void initView() {
        super.initView();
        mPageAdapter = new PagerAdapter2(this);
        mBinding.viewPager.setAdapter(mPageAdapter);
        mBinding.viewPager.setOffscreenPageLimit(1);
        mMediator = new TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Tab text comes from the adapter's titles, so tabs follow the order of the
                // category list.
                tab.setText(mPageAdapter.getTitle(position));
            }
        });
        mMediator.attach();
        initFragment();
    }

    private void initFragment() {
        mPageAdapter.clear();
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        for (DesignClassifyDto classify : mClassifies) {
            // The flag is true only for a VIP-only category when the account is not VIP. Example:
            // ifVip true and isVip false gives true, while any VIP account gives false. VIP status
            // is read once, when the pages are built.
            fragmentList.add(SubNoteMatterFragment.getInstance(classify.getCid(), !AccountInfoManager.getInstance().isVip() && classify.ifVip()));
            titleList.add(classify.getName());
        }
        mPageAdapter.setPages(fragmentList, titleList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the mediator removes the listeners it attached between the tab strip and the
        // pager.
        mMediator.detach();
    }
}
