/*
 * Holds an ordered list of title/fragment pairs and feeds it to a ViewPager2 through
 * FragmentStateAdapter. Item ids come from title hash codes, and getItemId and containsItem must
 * follow the same rule so the pager can keep or drop fragments when the list changes. Each mutator
 * ends with notifyDataSetChanged.
 */
package com.cybetix.mvp.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cybetix.mvp.base.adapter.bean.TabPager;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter2 extends FragmentStateAdapter {

    private List<TabPager> mTabPagers = new ArrayList<>();


    public PagerAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PagerAdapter2(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public long getItemId(int position) {
        // The id is the title's hashCode, so a page keeps its id while its title is unchanged, and
        // two pages with equal titles get equal ids.
        return mTabPagers.get(position).getTitle().hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans every page instead of stopping at the first match, and answers true if any title's
        // hash equals the id.
        boolean contains = false;
        for (TabPager tabPager : mTabPagers) {
            if (tabPager.getTitle().hashCode() == itemId) {
                contains = true;
            }
        }
        return contains;
    }

    @Override
    public int getItemCount() {
        return mTabPagers.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored fragment instance itself rather than creating a new one.
        return mTabPagers.get(position).getFragment();
    }


    public void setPages(List<Fragment> pages, List<String> titles) {
        for (int i = 0; i < pages.size(); i++) {
            // The titles list may be shorter than the pages list: with 3 pages and titles ["A"],
            // the titles become "A", "", "". Pages are appended after any existing ones.
            String title = "";
            if (titles.size() > i) {
                title = titles.get(i);
            }
            mTabPagers.add(new TabPager(title, pages.get(i)));
        }
        notifyDataSetChanged();
    }

    public void setPages(Fragment page, String title) {
        mTabPagers.add(new TabPager(title, page));
        notifyDataSetChanged();
    }

    public String getTitle(int position) {
        TabPager tabPager = get(position);
        if (tabPager == null) {
            return "";
        }
        return tabPager.getTitle();
    }

    public TabPager get(int position) {
        return mTabPagers.get(position);
    }

    public List<TabPager> getTabPagers() {
        // Returns the adapter's own list, so edits made through it are not followed by a notify
        // call.
        return mTabPagers;
    }

    public void setTabPagers(List<TabPager> tabPagers) {
        // Adopts the caller's list as it is, so later changes to that list affect the adapter.
        mTabPagers = tabPagers;
        notifyDataSetChanged();
    }

    public void clear() {
        mTabPagers.clear();
        notifyDataSetChanged();
    }

}
