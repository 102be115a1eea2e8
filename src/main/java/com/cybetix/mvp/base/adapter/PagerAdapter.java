/*
 * Fragment pager over a list of TabPager title and fragment pairs; only the visible fragment is
 * resumed. Page titles also serve as item ids, and getItemPosition reports fragments that left the
 * list as gone, so they are dropped after notifyDataSetChanged.
 */
package com.cybetix.mvp.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cybetix.mvp.base.adapter.bean.TabPager;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    private List<TabPager> mTabPagers = new ArrayList<>();

    public PagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return mTabPagers.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return mTabPagers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A known fragment keeps its index. A fragment no longer in the list returns
        // POSITION_NONE, so the pager removes its page on the next notifyDataSetChanged.
        if (object instanceof Fragment) {
            for (int i = 0; i < mTabPagers.size(); i++) {
                if (mTabPagers.get(i).getFragment().equals(object)) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter names retained fragments by this id, so pages with equal titles
        // share one, and renaming a page makes a new fragment tag.
        return mTabPagers.get(position).getTitle().hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabPagers.get(position).getTitle();
    }

    public void setPages(List<Fragment> fragmentList, List<String> titleList) {
        mTabPagers.clear();
        // Walks fragmentList, so titleList must be at least as long.
        for (int i = 0; i < fragmentList.size(); i++) {
            TabPager tabPager = new TabPager(titleList.get(i), fragmentList.get(i));
            mTabPagers.add(tabPager);
        }
        notifyDataSetChanged();
    }

    /**
     * 动态构造tabLayout
     *
     * @param fragment
     * @param title
     */
    public void setPages(Fragment fragment, String title) {
        // Appends without notifyDataSetChanged; the caller has to notify for the pager to show the
        // page.
        TabPager tabPager = new TabPager(title, fragment);
        mTabPagers.add(tabPager);
    }

    /**
     * Returns the live list; changes made through it are unseen until a notify.
     */
    public List<TabPager> getTabPagers() {
        return mTabPagers;
    }

    public void setTabPagers(List<TabPager> tabPagers) {
        // Keeps the caller's list itself and does not notify, so later edits to that list change
        // the pages directly.
        mTabPagers = tabPagers;
    }

}
