/*
 * Shows a tab strip of design classifies with two levels. At the top level there is one page per
 * classify passed in. Selecting a top-level tab remembers its index and replaces all pages with
 * that classify's sub classifies. A back button then rebuilds the top level and returns to the
 * remembered tab. mCanBack and mReset together decide whether a page selection should drill down:
 * only a user selection at the top level should. The tab look depends on the level argument.
 */
package com.pellebex.qmworkshop.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.utils.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.PagerAdapter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.FragmentDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;

import java.util.ArrayList;
import java.util.List;

public class DesignFragment extends BaseMvpFragment<FragmentDesignBinding> {

    private DesignClassifyDto mClassify;

    /**
     * mTitles and mFragments are parallel lists, rebuilt together and handed to the adapter as the
     * current page set.
     */
    private List<String> mTitles = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<>();

    private PagerAdapter mAdapter;

    private List<DesignClassifyDto> mClassifies;

    /**
     * True while sub classifies are shown. It enables the back button and blocks further drilling
     * down from onPageSelected.
     */
    private boolean mCanBack = false;

    private int mLevel;

    /**
     * Index of the top-level tab last drilled into. resetPager returns to it.
     */
    private int mPosition = 0;

    /**
     * Set only for the page change that resetPager itself causes. onPageSelected skips drilling
     * down once and then clears it.
     */
    private boolean mReset = false;

    public static Fragment newInstance(List<DesignClassifyDto> classifies, int level, boolean create) {
        Fragment fragment = new DesignFragment();
        Bundle bundle = new Bundle();
        // The list is copied into a new ArrayList because Bundle.putParcelableArrayList requires
        // that type.
        bundle.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classifies));
        bundle.putInt("EXTRA_LEVEL", level);
        bundle.putBoolean("EXTRA_CREATE", create);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mClassifies = arguments.getParcelableArrayList("EXTRA_CLASSIFY");
        // Defaults to level 2 when no level was passed, which selects the 36dp tab style with
        // transparent backgrounds.
        mLevel = arguments.getInt("EXTRA_LEVEL", 2);
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected Class<FragmentDesignBinding> getBindingClass() {
        return FragmentDesignBinding.class;
    }

    @Override
    protected void initView() {
        super.initView();

        mAdapter = new PagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);

        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // Builds the top-level pages once the adapter and tab strip are linked.
        resetPager(true);

        setTabStyle();
    }

    private void resetPager(boolean init){
        // With no classifies the pager is left untouched and stays empty.
        if(mClassifies == null){
            return;
        }
        clearPager();
        for (DesignClassifyDto classifyDto : mClassifies) {
            mCanBack = false;
            // Top-level pages take their create flag from FixedDesignActivity.mCreate, whereas sub
            // pages always get false.
            Fragment fragment = SubDesignFragment.newInstance(classifyDto.getCid(), FixedDesignActivity.mCreate);
            mFragments.add(fragment);
            mTitles.add(classifyDto.getName());
            mBinding.tvBack.setVisibility(View.GONE);
        }
        mAdapter.setPages(mFragments, mTitles);
        setTabStyle();
        // Page change caused by this reset must not open a sub classify
        if(mBinding.viewPager.getCurrentItem() != mPosition){
            mReset = true;
        }
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    private void clickClassify(DesignClassifyDto classify){
        List<DesignClassifyDto> classifyDtos = classify.getSub();
        // A classify with no sub classifies shows a toast and leaves the top-level pages in place.
        // mPosition has already been updated to the tapped tab by that point.
        if(classifyDtos == null || classifyDtos.isEmpty()){
            showErrorToast("已经没有子分类了哦");
            return;
        }
        mCanBack = true;
        clearPager();
        for (DesignClassifyDto classifyDto : classifyDtos) {
            Fragment fragment = SubDesignFragment.newInstance(classifyDto.getCid(), false);
            mFragments.add(fragment);
            mTitles.add(classifyDto.getName());
        }
        mBinding.tvBack.setVisibility(View.VISIBLE);

        mAdapter.setPages(mFragments, mTitles);
        setTabStyle();
        // Selecting page 0 may fire onPageSelected, but mCanBack is already true, so no further
        // drilling down happens.
        mBinding.viewPager.setCurrentItem(0);
    }

    private void clearPager(){
        mFragments.clear();
        mTitles.clear();
    }

    /**
     * Restyles every tab view after each page rebuild, because the tab views are recreated with
     * the pages.
     */
    private void setTabStyle(){
        TabLayout tabLayout = mBinding.tabLayout;
        // Relies on the first child of the TabLayout being the container that holds one view per
        // tab.
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        Log.e("TAG", "setTabStyle    " + tabStrip.getChildCount());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView == null) {
                continue;
            }
            // The padding is saved before the background is set and restored afterwards, because
            // setting a background drawable can replace a view's padding with the drawable's.
            int paddingStart = tabView.getPaddingStart();
            int paddingTop = tabView.getPaddingTop();
            int paddingEnd = tabView.getPaddingEnd();
            int paddingBottom = tabView.getPaddingBottom();
            ViewCompat.setBackground(tabView, AppUtils.getDrawable(mLevel == 2?R.drawable.transparent:R.drawable.selector_design_tab_background));
            ViewCompat.setPaddingRelative(tabView, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        ViewGroup.LayoutParams layoutParams = mBinding.tabLayout.getLayoutParams();
        // Level 2 gives a 36dp strip with transparent tab backgrounds and grey text that turns
        // pink when selected. Any other level gives a 28dp strip with the selector background and
        // white text in both states.
        layoutParams.height = UiUtils.dip2px(mLevel == 2?36f:28f);
        mBinding.tabLayout.setLayoutParams(layoutParams);

        if(mLevel == 2){
            mBinding.tabLayout.setTabTextColors(
                    AppUtils.getColor(R.color.color666666),
                    AppUtils.getColor(R.color.colorFFA3C7));
        }else{
            mBinding.tabLayout.setTabTextColors(
                    AppUtils.getColor(R.color.colorWhite),
                    AppUtils.getColor(R.color.colorWhite));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // At the top level the back button does nothing, even if it is visible.
                if(mCanBack){
                    resetPager(false);
                }
            }
        });
        // This listener only logs tab events; navigation is driven by the ViewPager listener
        // below.
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tabLayout", "onTabSelected" + tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("tabLayout", "onTabUnselected" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("tabLayout", "onTabReselected" + tab.getPosition());
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Drills down only for a selection at the top level that resetPager did not cause.
                // For example, going back from sub page 3 with mPosition 1 sets mReset, so
                // onPageSelected(1) clears the flag instead of reopening classify 1.
                if(!mCanBack && !mReset){
                    mPosition = position;
                    clickClassify(mClassifies.get(position));
                }
                mReset = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_design;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to every page in the current set, so only the pages of the
        // level now showing receive them.
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
