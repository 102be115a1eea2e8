/*
 * Holds typed references to the four required child views of the activity_qm_bookstack layout and
 * to its RelativeLayout root. Both inflate overloads build the view tree and pass its root to
 * bind; bind can also be called on a view that is already inflated. bind looks up each child by id
 * and calls the private constructor only when all four are found, so every field of a built
 * instance is non-null and fixed.
 */
package com.pellebex.bookstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.bookstack.R;
import com.pellebex.common.widget.HeadView;

public final class ActivityQmBookstackBinding implements ViewBinding {

    /**
     * bind casts the view it is given to RelativeLayout, so a layout whose top element is another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flTitleBar;

    @NonNull
    public final HeadView head;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private ActivityQmBookstackBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flTitleBar, @NonNull HeadView head, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.flTitleBar = flTitleBar;
        this.head = head;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQmBookstackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQmBookstackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the inflater build layout params from the
        // parent without adding the view. The add then happens below only when asked, and in that
        // case parent must be non-null.
        View root = inflater.inflate(R.layout.activity_qm_bookstack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQmBookstackBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its field name.
        int id;
        String viewName;
        // Each step sets id and viewName before its lookup, so a break leaves them naming the view
        // that failed. For example, if flTitleBar is found but head is not, the exception message
        // ends in "head".
        missingId: {
            id = R.id.flTitleBar;
            viewName = "flTitleBar";
            FrameLayout flTitleBar = rootView.findViewById(id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.head;
            viewName = "head";
            HeadView head = rootView.findViewById(id);
            if (head == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            viewName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            viewName = "viewPager";
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityQmBookstackBinding((RelativeLayout) rootView, flTitleBar, head,
                    tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
