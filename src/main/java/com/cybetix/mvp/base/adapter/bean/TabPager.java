package com.cybetix.mvp.base.adapter.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: its title and its fragment. The pager adapters key pages by the
 * title's hashCode.
 */
public class TabPager {

    private String mTitle;
    private Fragment mFragment;

    public TabPager(String title, Fragment fragment) {
        mTitle = title;
        mFragment = fragment;
    }

    public String getTitle() {
        return mTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }
}
