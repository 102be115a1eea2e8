package com.cybetix.banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {
    private List<View> mViews = new ArrayList<>();

    @Override
    public int getCount() {
        // With three or more views the count is effectively endless, so positions wrap onto mViews
        // by modulo. Fewer views would have to fill a page and its neighbour, so each gets one page.
        return mViews.size() > 2 ? Integer.MAX_VALUE : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.e("TAG", position % Math.max(1, mViews.size()) + "");
        // An empty mViews gives a count of 0, so no position reaches the modulo below.
        View view = mViews.get(position % mViews.size());
        // One view can serve many positions. destroyItem never removes it, so it is detached here
        // before being re-added.
        if (view.getParent() == container) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    public void addAll(List<View> views) {
        mViews.addAll(views);
        // The count depends on mViews, so the pager must read it again.
        notifyDataSetChanged();
    }
}
