package com.pellebex.common.model.dto;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the tab title and its fragment.
 */
public class ViewpagerBean {

    private String title;
    private Fragment fragment;

    public ViewpagerBean(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
