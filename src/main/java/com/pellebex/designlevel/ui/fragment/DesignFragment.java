/*
 * Shows a two-level browser of design categories: a tab strip over a ViewPager whose pages are one
 * SubDesignFragment per category. Selecting a top-level page drills into that category, replacing
 * every page with its subcategories and showing a back control; going back rebuilds the top-level
 * pages and restores the page that was drilled from. The flags mCanBack and mReset, together with
 * mPosition, coordinate this so that page-change callbacks triggered by the fragment itself do not
 * drill in again. It also keeps a search box in step with SEARCH and CLEAR_SEARCH events, and
 * forwards activity results to the current pages.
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
import com.cybetix.mvp.event.Event;
import com.cybetix.mvp.event.EventManager;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.viewpager.InnerViewPager;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.FragmentDesignBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.ArrayList;
import java.util.List;

public class DesignFragment extends BaseMvpFragment<FragmentDesignBinding> {

    /**
     * Top-level categories from the arguments; the indexes of top-level pages match this list,
     * which onPageSelected relies on.
     */
    private List<DesignClassifyDto> mClassifies;
    private int mLevel;
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mAdapter;
    /**
     * True while subcategories of one category are shown, and false at top level.
     */
    private boolean mCanBack = false;
    /**
     * Set when resetPager moves the pager itself, so the next onPageSelected is ignored once
     * instead of drilling in.
     */
    private boolean mReset = false;
    /**
     * List backing the tabs now shown (top level or one category's subs); tab positions index into
     * it.
     */
    private List<DesignClassifyDto> mCurrentClassifies;
    /**
     * Index of the top-level page last drilled into; resetPager returns the pager to it.
     */
    private int mPosition = 0;
    private boolean mReuse;

    /**
     * Static, so one value is shared by all instances: the cid of the most recently selected tab.
     */
    public static String mCid;
    private String mPayed;
    private GameDataBean mTask;

    /**
     * The list is copied into an ArrayList because Bundle.putParcelableArrayList only accepts that
     * type; without EXTRA_PAYED, init falls back to "0".
     */
    public static Fragment newInstance(List<DesignClassifyDto> classify, int level, boolean create, boolean reuse, GameDataBean task) {
        DesignFragment designFragment = new DesignFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classify));
        bundle.putInt("EXTRA_LEVEL", level);
        bundle.putBoolean("EXTRA_CREATE", create);
        bundle.putBoolean("EXTRA_REUSE", reuse);
        bundle.putParcelable("EXTRA_TASK", task);
        designFragment.setArguments(bundle);
        return designFragment;
    }

    /**
     * Same as the other factory, but also stores playid under EXTRA_PAYED.
     */
    public static Fragment newInstance(List<DesignClassifyDto> classify, int level, boolean create, boolean reuse,String playid, GameDataBean task) {
        DesignFragment designFragment = new DesignFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("EXTRA_CLASSIFY", new ArrayList<>(classify));
        bundle.putInt("EXTRA_LEVEL", level);
        bundle.putBoolean("EXTRA_CREATE", create);
        bundle.putBoolean("EXTRA_REUSE", reuse);
        bundle.putString("EXTRA_PAYED", playid);
        bundle.putParcelable("EXTRA_TASK", task);
        designFragment.setArguments(bundle);
        return designFragment;
    }

    @Override
    protected void init(Bundle savedInstanceState, Bundle arguments) {
        super.init(savedInstanceState, arguments);
        mClassifies = arguments.getParcelableArrayList("EXTRA_CLASSIFY");
        mLevel = arguments.getInt("EXTRA_LEVEL", 2);
        mReuse = arguments.getBoolean("EXTRA_REUSE", false);
        mPayed = arguments.getString("EXTRA_PAYED", "0");
        mTask = arguments.getParcelable("EXTRA_TASK");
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
    protected boolean bindEvent() {
        return true;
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
        resetPager(true);
        setTabStyle();
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        switch (event.getKey()) {
            case "SEARCH":
                mBinding.tvSearch.setText((CharSequence) event.getData());
                break;
            case "CLEAR_SEARCH":
                mBinding.tvSearch.setText("");
                break;
        }
    }

    /**
     * Rebuilds the top-level pages from mClassifies, clears mCanBack, hides the back control, and
     * selects mPosition.
     */
    private void resetPager(boolean isFirst) {
        if (mClassifies == null) {
            return;
        }
        clearPager();
        mCurrentClassifies = mClassifies;
        for (DesignClassifyDto classify : mClassifies) {
            mCanBack = false;
            // Top-level pages take their create flag from FixedDesignActivity.mCreate, while
            // subcategory pages always get false.
            mFragments.add(SubDesignFragment.newInstance(classify.getCid(), FixedDesignActivity.mCreate,mReuse,mPayed, mTask));
            mTitles.add(classify.getName());
            mBinding.tvBack.setVisibility(View.GONE);
        }
        mAdapter.setPages(mFragments, mTitles);
        setTabStyle();
        // Example: after drilling from page 2 and opening sub page 0, going back finds the current
        // item at 0 but mPosition at 2, so the switch fires onPageSelected(2); mReset makes that
        // callback skip clickClassify. If the items already match, no callback fires, and mReset
        // stays false.
        if (mBinding.viewPager.getCurrentItem() != mPosition) {
            mReset = true;
        }
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    /**
     * Replaces the pages with the category's subcategories; with no subs it only shows a toast and
     * stays at top level.
     */
    private void clickClassify(DesignClassifyDto classify) {
        if (classify.getSub() == null || classify.getSub().isEmpty()) {
            showErrorToast("已经没有子分类了哦");
            return;
        }
        // mCanBack is set before setCurrentItem(0), so the resulting onPageSelected does not treat
        // sub page 0 as a new drill-in.
        mCanBack = true;
        clearPager();
        mCurrentClassifies = classify.getSub();
        for (DesignClassifyDto sub : classify.getSub()) {
            QLog.e("TAG", sub.getCid() + "   " + sub.getName());
            mFragments.add(SubDesignFragment.newInstance(sub.getCid(), false,mReuse,mPayed ,mTask));
            mTitles.add(sub.getName());
        }
        mBinding.tvBack.setVisibility(View.VISIBLE);
        mAdapter.setPages(mFragments, mTitles);
        setTabStyle();
        mBinding.viewPager.setCurrentItem(0);
    }

    private void clearPager() {
        mFragments.clear();
        mTitles.clear();
    }

    /**
     * Returns false when the view or activity is gone or index is past the last tab; index 0 uses
     * one guide and every other index uses the second.
     */
    public boolean showGuide(int index) {
        FixedDesignActivity activity = (FixedDesignActivity) getActivity();
        if (mBinding == null || activity == null) {
            return false;
        }

        // TabLayout's first child is the strip that holds one view per tab.
        ViewGroup viewGroup = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        if (viewGroup.getChildCount() <= index)
            return false;

        View view = viewGroup.getChildAt(index);
        if (index == 0) {
            activity.showGuide11(view);
        } else {
            activity.showGuide22(view);
        }
        return true;
    }

    /**
     * Level 2 gets transparent tab backgrounds, a 36dp strip and grey/pink text; any other level
     * gets the selector background, a 28dp strip and white text in both states.
     */
    private void setTabStyle() {
        ViewGroup viewGroup = (ViewGroup) mBinding.tabLayout.getChildAt(0);
        Log.e("TAG", "setTabStyle    " + viewGroup.getChildCount());
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child != null) {
                // Padding is saved and reapplied because setting a background drawable can replace
                // the view's padding with the drawable's own.
                int padStart = child.getPaddingStart();
                int padTop = child.getPaddingTop();
                int padEnd = child.getPaddingEnd();
                int padBottom = child.getPaddingBottom();
                ViewCompat.setBackground(child, AppUtils.getDrawable(mLevel == 2 ? R.drawable.transparent
                        : R.drawable.selector_design_tab_background));
                ViewCompat.setPaddingRelative(child, padStart, padTop, padEnd, padBottom);
            }
        }

        ViewGroup.LayoutParams params = mBinding.tabLayout.getLayoutParams();
        params.height = UiUtils.dip2px(mLevel == 2 ? 36f : 28f);
        mBinding.tabLayout.setLayoutParams(params);
        if (mLevel == 2) {
            mBinding.tabLayout.setTabTextColors(AppUtils.getColor(R.color.color666666), AppUtils.getColor(R.color.colorFFA3C7));
        } else {
            mBinding.tabLayout.setTabTextColors(AppUtils.getColor(R.color.colorWhite), AppUtils.getColor(R.color.colorWhite));
        }
    }

    /**
     * Lets the host ask whether a subcategory level is open before handling back itself.
     */
    public boolean canBack() {
        return mCanBack;
    }

    /**
     * Does nothing at top level; otherwise it returns to the top-level pages.
     */
    public void back() {
        if (mCanBack) {
            resetPager(false);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvBack.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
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
                    // Safe to index because the tabs and mCurrentClassifies are built from the
                    // same list in the same order.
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
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("viewPager", "position   " + position);

                // Only a user-driven selection at top level drills in; the mReset reset below runs
                // on every callback, so a suppression lasts exactly one selection.
                if (!mCanBack && !mReset) {
                    mPosition = position;
                    clickClassify(mClassifies.get(position));
                }
                mReset = false;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        mBinding.tvSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Assumes the host is a FixedDesignActivity; any other host fails this cast.
                FixedDesignActivity activity = (FixedDesignActivity) getActivity();
                activity.search(mBinding.tvSearch.getText().toString());
            }
        });

        mBinding.ivSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The first tap only reveals the search field and clear icon; once they are
                // visible, a tap posts SEARCH with the current text.
                if (mBinding.ivClearSearch.getVisibility() == View.VISIBLE) {
                    EventManager.post(new Event("SEARCH", mBinding.tvSearch.getText().toString()));
                } else {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                    mBinding.tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.ivClearSearch.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Hides the search UI and posts CLEAR_SEARCH, which onEventComing turns into an
                // empty field.
                mBinding.ivClearSearch.setVisibility(View.GONE);
                mBinding.tvSearch.setVisibility(View.GONE);
                EventManager.post(new Event("CLEAR_SEARCH"));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pages of the level now shown get the result, because mFragments is cleared on
        // every level switch.
        for (Fragment fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
