/*
 * Binds the fragment_design_work layout to typed fields: the root LinearLayout, a TabLayout and a
 * ViewPager2. The inflate overloads funnel into bind, which checks both children in order and
 * throws on the first one that is absent, so a holder is never built with a null field.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmworkshop.R;

public final class FragmentDesignWorkBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentDesignWorkBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload inflates the root detached and without layout params from a
        // container; the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_design_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignWorkBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        // A break leaves this labelled block with missingName still holding the id that failed, so
        // the throw below reports it. For example, a found tabLayout but no viewPager yields a
        // message ending in viewPager.
        missingId: {
            id = R.id.tabLayout;
            missingName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            missingName = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null; the cast needs a LinearLayout
            // root.
            return new FragmentDesignWorkBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
