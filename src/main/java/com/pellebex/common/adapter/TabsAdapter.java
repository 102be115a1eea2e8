/*
 * Provides a FragmentPagerAdapter that attaches itself to a ViewPager and links a TabLayout to
 * that pager when it is built. Tabs are appended as title, fragment class and argument bundle, and
 * the pager reads its page count and titles from that list. getItem makes each page's fragment
 * from the stored class name and arguments. Only the current page's fragment is allowed to reach
 * the resumed state.
 */
package com.pellebex.common.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * TabLayout + ViewPager+FragmentPagerAdapter
 */
public class TabsAdapter extends FragmentPagerAdapter {
    private final Context mContext;
    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private final ViewPager mViewPager;
    private TabLayout mTabLayout;

    /**
     * One tab entry: the title shown in the TabLayout, the fragment class to create and the
     * arguments handed to it.
     */
    static final class TabInfo {
        private final CharSequence tab;
        private final Class<?> clss;
        private final Bundle args;

        TabInfo(CharSequence tab, Class<?> _class, Bundle _args) {
            this.tab = tab;
            clss = _class;
            args = _args;
        }
    }

    public TabsAdapter(FragmentActivity activity, FragmentManager fragmentManager, TabLayout tabLayout
            , ViewPager pager, TabLayout.OnTabSelectedListener listner) {
        // Must run before the pager is given this adapter; setupWithViewPager then builds the tabs
        // from getPageTitle.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = activity;

        mViewPager = pager;
        mViewPager.setAdapter(this);

        mTabLayout = tabLayout;
        mTabLayout.setupWithViewPager(mViewPager);

        // A null listener is skipped, leaving only the listener setupWithViewPager itself adds.
        if (listner != null) {
            mTabLayout.addOnTabSelectedListener(listner);
        }
    }

    public TabsAdapter(Fragment fragment, FragmentManager fragmentManager, TabLayout tabLayout
            , ViewPager pager, TabLayout.OnTabSelectedListener listner) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = fragment.getContext();

        mViewPager = pager;
        mViewPager.setAdapter(this);

        mTabLayout = tabLayout;
        mTabLayout.setupWithViewPager(mViewPager);

        if (listner != null) {
            mTabLayout.addOnTabSelectedListener(listner);
        }
    }

    /**
     * Uses the activity's support fragment manager; the Fragment overload below uses the
     * fragment's child fragment manager, so nested pages belong to that fragment.
     */
    public TabsAdapter(FragmentActivity activity, TabLayout tabLayout
            , ViewPager pager, TabLayout.OnTabSelectedListener listner) {
        this(activity, activity.getSupportFragmentManager(), tabLayout, pager, listner);
    }

    public TabsAdapter(Fragment fragment, TabLayout tabLayout
            , ViewPager pager, TabLayout.OnTabSelectedListener listner) {
        this(fragment, fragment.getChildFragmentManager(), tabLayout, pager, listner);
    }

    public void addTab(CharSequence tabCharSequence, Class<?> clss, Bundle bundle) {
        final TabInfo info = new TabInfo(tabCharSequence, clss, bundle);
        mTabs.add(info);
        notifyDataSetChanged();
    }

    /**
     * Leaves the pager unnotified, so the caller must call notifyDataSetChanged after a batch of
     * additions; ViewPager throws if the adapter's count changes without that call.
     */
    public void addTabNoNotify(CharSequence tabCharSequence, Class<?> clss, Bundle bundle) {
        final TabInfo info = new TabInfo(tabCharSequence, clss, bundle);
        mTabs.add(info);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).tab;
    }

    @Override
    public Fragment getItem(int position) {
        final TabInfo info = mTabs.get(position);
        // Created by class name, so the class needs a public no-argument constructor; the stored
        // bundle becomes the fragment's arguments. FragmentPagerAdapter calls this only when no
        // fragment for the position already exists in the manager.
        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
    }
}
