/*
 * newInstance packs a classify list and a create flag into arguments, and init reads them back.
 * initView then builds one SubDesignFragment page per classify, in list order and titled by its
 * name, on a pager tied to the tab layout. Each classify's id and background flag, and the create
 * flag, pass to the sub pages unchanged.
 */
package com.pellebex.appqmworkshop.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cybetix.mvp.base.adapter.PagerAdapter;
import com.cybetix.mvp.base.view.BaseFragment;
import com.pellebex.appqmworkshop.R;
import com.pellebex.appqmworkshop.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.databinding.FragmentDesignBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of one classify's sub classifies, a SubDesignFragment page each. Made without arguments it
 * stays empty, as the designer's "文字" page.
 */
public class DesignFragment extends BaseFragment<FragmentDesignBinding> {

    private List<DesignClassifyDto> mClassifies;
    private boolean mCreate;

    /**
     * level is the tab style of the other designers; this one has a single style.
     */
    public static Fragment newInstance(List<DesignClassifyDto> classifies, int level, boolean create) {
        Fragment fragment = new DesignFragment();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList, as putParcelableArrayList requires; a null classifies list
        // throws here.
        bundle.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classifies));
        bundle.putBoolean("EXTRA_CREATE", create);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mClassifies = arguments.getParcelableArrayList("EXTRA_CLASSIFY");
        mCreate = arguments.getBoolean("EXTRA_CREATE");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design;
    }

    @Override
    protected Class<FragmentDesignBinding> getBindingClass() {
        return FragmentDesignBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a classify list, no adapter is set, and the tabs and pager stay empty.
        if (mClassifies == null) {
            return;
        }
        // Uses the child fragment manager so the pages belong to this fragment and not to its
        // activity.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(adapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // Both lists are filled in step, so index i of each belongs to the same classify when
        // handed to setPages.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (DesignClassifyDto classify : mClassifies) {
            fragments.add(SubDesignFragment.newInstance(classify.getCid(), classify.isBackground(), mCreate));
            titles.add(classify.getName());
        }
        adapter.setPages(fragments, titles);
    }
}
