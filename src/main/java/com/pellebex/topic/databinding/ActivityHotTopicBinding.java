/*
 * Binds the activity_hot_topic layout to typed fields: a CoordinatorLayout root with two
 * ImageViews, a TabLayout and a ViewPager2. Both inflate overloads hand the inflated root to bind,
 * which finds each child by ID in field order. bind builds the instance only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.topic.R;

public final class ActivityHotTopicBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityHotTopicBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivAd,
            @NonNull ImageView ivPublish, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivAd = ivAd;
        this.ivPublish = ivPublish;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_* attributes on the XML root are not applied to
        // any container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own root rather than
        // parent, and parent only supplies layout params; the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_hot_topic, parent, false);
        // With attachToParent true, parent must be non-null; with null, addView is called on null
        // and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.ivAd;
            missingId = "ivAd";
            ImageView ivAd = rootView.findViewById(id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.ivPublish;
            missingId = "ivPublish";
            ImageView ivPublish = rootView.findViewById(id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            missingId = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other type throws
            // ClassCastException.
            return new ActivityHotTopicBinding((CoordinatorLayout) rootView, ivAd, ivPublish,
                    tabLayout, viewPager);
        }
        // Only reached through a break, with missingId naming the lookup that failed; for example,
        // a missing tabLayout gives "Missing required view with ID: tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
