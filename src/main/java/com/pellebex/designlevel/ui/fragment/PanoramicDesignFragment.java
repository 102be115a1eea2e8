/*
 * Builds a two-level tab pager of panoramic design classifications. The top level holds one
 * SubPanoramicDesignFragment per classification; selecting a top-level tab drills into that
 * classification's sub-classifications, replacing the pages and showing a back button. mCanBack
 * marks the sub level, mPosition remembers the last top-level tab, and mReset suppresses the one
 * page selection that resetPager itself causes. The selected tab's cid is published in the static
 * mCid, and activity results are forwarded to each current page fragment.
 */
package com.pellebex.designlevel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.utils.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.PagerAdapter;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.BaseMvpFragment;
import com.cybetix.mvp.base.view.SingleListener;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.viewpager.InnerViewPager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentPanoramicDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designlevel.ui.activity.PanoramicRoomActivity;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.ArrayList;
import java.util.List;

public class PanoramicDesignFragment extends BaseMvpFragment<FragmentPanoramicDesignBinding> {

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    /**
     * Top-level classifications from the arguments. If this is null, resetPager builds no pages.
     */
    private List<DesignClassifyDto> mClassifies;
    /**
     * The classifications behind the tabs now shown, either top level or sub level; the tab
     * listener indexes it by tab position to find the cid.
     */
    private List<DesignClassifyDto> mCurrentClassifies;
    /**
     * True while sub-level pages are shown; back() and the back button only act then.
     */
    private boolean mCanBack = false;
    /**
     * Defaults to 2. Level 2 gives transparent 36dp tabs with grey and pink text; any other value
     * gives 28dp tabs with the selector background and white text.
     */
    private int mLevel;
    private boolean mReuse;
    private GameDataBean mTask;
    /**
     * Set when resetPager moves the pager to a different item, so that the resulting
     * onPageSelected does not drill down again; selectPage clears it.
     */
    private boolean mReset = false;
    /**
     * Cid of the last selected tab. It is static, so it is shared across instances and can be read
     * without a reference to this fragment.
     */
    public static String mCid;
    /**
     * Index of the top-level tab last drilled into; going back restores the pager to it.
     */
    private int mPosition = 0;

    public static Fragment newInstance(List<DesignClassifyDto> classifies, int level, boolean create, boolean reuse, GameDataBean task) {
        final PanoramicDesignFragment fragment = new PanoramicDesignFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList takes that type.
        args.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classifies));
        args.putInt("EXTRA_LEVEL", level);
        args.putBoolean("EXTRA_CREATE", create);
        args.putBoolean("EXTRA_REUSE", reuse);
        args.putParcelable("EXTRA_TASK", task);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle bundle) {
        super.init(savedInstanceState, bundle);
        mClassifies = bundle.getParcelableArrayList("EXTRA_CLASSIFY");
        mLevel = bundle.getInt("EXTRA_LEVEL", 2);
        mReuse = bundle.getBoolean("EXTRA_REUSE", false);
        mTask = bundle.getParcelable("EXTRA_TASK");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_panoramic_design;
    }

    @Override
    protected Class<FragmentPanoramicDesignBinding> getBindingClass() {
        return FragmentPanoramicDesignBinding.class;
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new PagerAdapter(getChildFragmentManager());
        mBinding.viewPager.setAdapter(mAdapter);
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        // The pages are built before setTabStyle runs, because setTabStyle walks the tab views
        // that setupWithViewPager creates from the adapter's titles.
        resetPager(true);
        setTabStyle();
    }

    private void resetPager(boolean first) {
        if (mClassifies == null) return;
        // On the first build a single top-level classification skips the top level and opens its
        // sub-classifications directly. If it has none, a toast is shown and the pager is left
        // unchanged. Going back shows the top level, as for several classifications.
        if (first && mClassifies.size() == 1) {
            clickClassify(mClassifies.get(0));
            return;
        }
        // Top-level path, used on the first build with zero or several classifications and on
        // every back.
        clearPager();
        mCurrentClassifies = mClassifies;
        for (DesignClassifyDto classify : mClassifies) {
            mCanBack = false;
            // Top-level pages take their create flag from PanoramicRoomActivity.mCreate, while
            // sub-level pages in clickClassify always get false.
            mFragments.add(SubPanoramicDesignFragment.newInstance(classify.getCid(), PanoramicRoomActivity.mCreate, mReuse, mTask));
            mTitles.add(classify.getName());
            mBinding.ivBack.setVisibility(View.GONE);
        }
        mAdapter.setPages(mFragments, mTitles);
        // Example: going back with mPosition 2 while the pager shows item 0. The items differ, so
        // mReset is set and the selection fired by setCurrentItem(2) does not reopen
        // classification 2.
        if (mBinding.viewPager.getCurrentItem() != mPosition) {
            mReset = true;
        }
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    private void clickClassify(DesignClassifyDto classify) {
        // A classification without subs leaves the current pages and mCanBack unchanged.
        if (classify.getSub() == null || classify.getSub().isEmpty()) {
            showErrorToast("已经没有子分类了哦");
            return;
        }
        mCanBack = true;
        clearPager();
        mCurrentClassifies = classify.getSub();
        for (DesignClassifyDto sub : classify.getSub()) {
            QLog.e("TAG", sub.getCid() + "   " + sub.getName());
            mFragments.add(SubPanoramicDesignFragment.newInstance(sub.getCid(), false, mReuse, mTask));
            mTitles.add(sub.getName());
        }
        mBinding.ivBack.setVisibility(View.VISIBLE);
        mAdapter.setPages(mFragments, mTitles);
        mBinding.viewPager.setCurrentItem(0);
        // mCanBack is already true here, so selectPage(0) does not drill further and only clears
        // mReset.
        selectPage(0);
    }

    private void clearPager() {
        mFragments.clear();
        mTitles.clear();
    }

    /**
     * Anchors an onboarding guide on the tab view at the given position: showGuide11 for position
     * 0, showGuide22 for any other. Returns false if the view is gone, there is no host activity,
     * or no tab exists at that position.
     */
    public boolean showGuide(int position) {
        final FixedDesignActivity activity = (FixedDesignActivity) getActivity();
        if (mBinding == null || activity == null) return false;
        // The TabLayout's first child is the strip that holds one view per tab.
        final ViewGroup viewGroup = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        if (viewGroup.getChildCount() <= position) return false;
        final View child = viewGroup.getChildAt(position);
        if (position == 0) {
            activity.showGuide11(child);
        } else {
            activity.showGuide22(child);
        }
        return true;
    }

    private void setTabStyle() {
        final ViewGroup viewGroup = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        Log.e("TAG", "setTabStyle    " + viewGroup.getChildCount());
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View view = viewGroup.getChildAt(i);
            if (view == null) continue;
            // Padding is saved and reapplied because setting a background drawable can replace a
            // view's padding with the drawable's own.
            int paddingStart = view.getPaddingStart();
            int paddingTop = view.getPaddingTop();
            int paddingEnd = view.getPaddingEnd();
            int paddingBottom = view.getPaddingBottom();
            ViewCompat.setBackground(view, AppUtils.getDrawable(mLevel == 2 ? R.drawable.transparent : R.drawable.selector_design_tab_background));
            ViewCompat.setPaddingRelative(view, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        ViewGroup.LayoutParams params = mBinding.tabLayout.getLayoutParams();
        params.height = UiUtils.dip2px(mLevel == 2 ? 36 : 28);
        mBinding.tabLayout.setLayoutParams(params);
        if (mLevel == 2) {
            mBinding.tabLayout.setTabTextColors(AppUtils.getColor(R.color.color666666), AppUtils.getColor(R.color.colorFFA3C7));
        } else {
            mBinding.tabLayout.setTabTextColors(AppUtils.getColor(R.color.colorWhite), AppUtils.getColor(R.color.colorWhite));
        }
    }


    /**
     * True only while sub-level pages are shown; back() then returns to the top level.
     */
    public boolean canBack() {
        return mCanBack;
    }

    public void back() {
        if (mCanBack) {
            resetPager(false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mCanBack) {
                    resetPager(false);
                }
            }
        });

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("tabLayout", "onTabSelected" + tab.getPosition());
                if (mCurrentClassifies != null) {
                    // The tabs are built from the same list mCurrentClassifies points to, so the
                    // positions line up; e.g. tab 1 on the sub level gives the second sub's cid.
                    mCid = mCurrentClassifies.get(tab.getPosition()).getCid();
                    Log.e("viewPager", "mCid:   " + mCid + "   position   " + tab.getPosition());
                }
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
        mBinding.viewPager.setOnInnerViewpagerListener(new InnerViewPager.OnInnerViewpagerListener() {
            @Override
            public void onStart() {
                Log.e("viewPager", "onStart");
            }

            @Override
            public void onEnd() {
                Log.e("viewPager", "onEnd");
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("viewPager", "position   " + position);
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Drills into the selected top-level classification unless the sub level is showing or the
     * selection came from resetPager. Example: at the top level, swiping to page 1 stores
     * mPosition 1 and opens classification 1's subs. mReset is cleared on every call, so it
     * suppresses at most one selection.
     */
    private void selectPage(int position) {
        if (!mCanBack && !mReset) {
            mPosition = position;
            clickClassify(mClassifies.get(position));
        }
        mReset = false;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result reaches only the pages now in mFragments; pages dropped by an
        // earlier rebuild do not receive it.
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
