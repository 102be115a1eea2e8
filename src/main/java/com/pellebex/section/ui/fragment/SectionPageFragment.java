/*
 * Holds two child lists, newest and hot, for one topic type, stacked in one container and switched
 * by a radio group. init restores both children from saved state or creates them, and gives each
 * the type's arguments plus an EXTRA_FROM tag. initView adds whichever children are not added yet
 * and shows newest. onSaveInstanceState stores both, so a recreated page gets back the same
 * instances.
 */
package com.pellebex.section.ui.fragment;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cybetix.mvp.base.view.BaseFragment;
import com.pellebex.section.R;
import com.pellebex.section.databinding.FragmentSectionPageBinding;

public class SectionPageFragment extends BaseFragment<FragmentSectionPageBinding> {


    public static final String PAGE_NEWEST = "newest";
    public static final String PAGE_HOT = "hot";

    private Fragment mNewestFragment;
    private Fragment mHotFragment;

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        //恢复或创建子fragment
        addFragment(savedInstanceState, bundle);

    }

    /**
     * getFragment returns null for a key that is not in the saved bundle, and that null is what
     * makes a first creation fall through to new instances.
     */
    private void addFragment(Bundle savedInstanceState, Bundle bundle) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        mNewestFragment = childFragmentManager.getFragment(savedInstanceState, PAGE_NEWEST);
        mHotFragment = childFragmentManager.getFragment(savedInstanceState, PAGE_HOT);
        mNewestFragment = mNewestFragment == null ? new SubSectionFragment() : mNewestFragment;
        mHotFragment = mHotFragment == null ? new SubSectionFragment() : mHotFragment;
        //设置参数
        String id = bundle.getString("EXTRA_ID");
        int fid = bundle.getInt("EXTRA_FID");
        String name = bundle.getString("EXTRA_NAME");
        // Both children get the same fid, name and id. They differ only in EXTRA_FROM, which is 2
        // for the hot child and 1 for newest.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("EXTRA_FID", fid);
        bundle1.putString("EXTRA_NAME", name);
        bundle1.putString("EXTRA_ID", id);
        bundle1.putInt("EXTRA_FROM", 2);
        mHotFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("EXTRA_FID", fid);
        bundle2.putString("EXTRA_NAME", name);
        bundle2.putString("EXTRA_ID", id);
        bundle2.putInt("EXTRA_FROM", 1);
        mNewestFragment.setArguments(bundle2);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (mNewestFragment != null) childFragmentManager.putFragment(outState, PAGE_NEWEST, mNewestFragment);
        if (mHotFragment != null)
            childFragmentManager.putFragment(outState, PAGE_HOT, mHotFragment);
        // Both references are saved under PAGE_NEWEST and PAGE_HOT, the same keys addFragment
        // reads back when the page is recreated.
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_section_page;
    }

    @Override
    protected Class<FragmentSectionPageBinding> getBindingClass() {
        return FragmentSectionPageBinding.class;
    }

    @Override
    protected void initView() {
        // Checking newest keeps the radio group in line with switchFragment(0). The isAdded checks
        // stop a restored child from being added a second time.
        mBinding.radioGroup.check(R.id.newest);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!mNewestFragment.isAdded()) {
            transaction.add(R.id.flContainer, mNewestFragment);
        }
        if (!mHotFragment.isAdded()) {
            transaction.add(R.id.flContainer, mHotFragment);
        }
        // commitNow applies the adds right away, so the show and hide in switchFragment act on
        // fragments already in the manager.
        transaction.commitNow();
        switchFragment(0);
    }

    @Override
    protected void initListener() {
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the newest button counts as hot.
                if (checkedId == mBinding.newest.getId()) {
                    switchFragment(0);
                } else {
                    switchFragment(1);
                }
            }
        });
    }

    /**
     * 0 shows newest and hides hot; 1 shows hot and hides newest. Both children stay added, so
     * switching keeps each child's state instead of recreating it. The commit runs immediately and
     * goes through even after state has been saved.
     */
    public void switchFragment(int from) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragmentTo = from == 0 ? mNewestFragment : mHotFragment;
        Fragment fragmentFrom = from == 1 ? mNewestFragment : mHotFragment;
        transaction.show(fragmentTo);
        transaction.hide(fragmentFrom);
        transaction.commitNowAllowingStateLoss();
    }
}
