/*
 * Binds the fragment_home layout: the root ConstraintLayout, an AppBarLayout, two ImageViews, a
 * TabLayout, a ViewPager2, and three included layouts each exposed as its own nested binding. bind
 * resolves the ids in field order and wraps each included layout as soon as it is found. It throws
 * a NullPointerException naming the first id that is absent. WorkspaceItemHomeMenuBinding comes
 * from the com.pellebex.designlevel package, while the other two nested bindings are used from
 * this package.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeMenuBinding;
import com.pellebex.qmworkshop.R;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ItemHomeAdBinding layoutAdvertising;

    @NonNull
    public final LayoutHomeHeaderBinding layoutHeader;

    @NonNull
    public final WorkspaceItemHomeMenuBinding layoutMenu;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivStart,
            @NonNull ImageView ivTop, @NonNull ItemHomeAdBinding layoutAdvertising,
            @NonNull LayoutHomeHeaderBinding layoutHeader,
            @NonNull WorkspaceItemHomeMenuBinding layoutMenu, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.ivStart = ivStart;
        this.ivTop = ivTop;
        this.layoutAdvertising = layoutAdvertising;
        this.layoutHeader = layoutHeader;
        this.layoutMenu = layoutMenu;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller attaches the root and supplies its layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. Attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        missingId: {
            id = R.id.appBarLayout;
            missingName = "appBarLayout";
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.ivStart;
            missingName = "ivStart";
            ImageView ivStart = rootView.findViewById(id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.ivTop;
            missingName = "ivTop";
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.layoutAdvertising;
            missingName = "layoutAdvertising";
            // Included layouts are looked up as plain Views and then wrapped by their own binding
            // class on the next line.
            View layoutAdvertising = rootView.findViewById(id);
            if (layoutAdvertising == null) {
                break missingId;
            }
            // Wrapping happens inside the lookup chain, so ItemHomeAdBinding.bind runs before the
            // later ids are checked. A missing tabLayout or viewPager still makes the whole call
            // throw after these nested binds have run.
            ItemHomeAdBinding binding_layoutAdvertising = ItemHomeAdBinding.bind(layoutAdvertising);

            id = R.id.layoutHeader;
            missingName = "layoutHeader";
            View layoutHeader = rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }
            LayoutHomeHeaderBinding binding_layoutHeader = LayoutHomeHeaderBinding.bind(layoutHeader);

            id = R.id.layoutMenu;
            missingName = "layoutMenu";
            View layoutMenu = rootView.findViewById(id);
            if (layoutMenu == null) {
                break missingId;
            }
            // This included layout is wrapped by WorkspaceItemHomeMenuBinding from the designlevel
            // package, and its id lookup works the same way as for the local ones.
            WorkspaceItemHomeMenuBinding binding_layoutMenu = WorkspaceItemHomeMenuBinding.bind(layoutMenu);

            // tabLayout and viewPager are checked after all three included layouts, so a missing
            // included layout is reported even when these two are also absent.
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

            // Arguments follow the constructor's parameter order. The three nested bindings have
            // distinct types, so swapping them would not compile, but ivStart and ivTop could be
            // swapped silently.
            return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, ivStart, ivTop,
                    binding_layoutAdvertising, binding_layoutHeader, binding_layoutMenu, tabLayout,
                    viewPager);
        }
        // Example: if layoutHeader is absent, the break leaves missingName as layoutHeader. The
        // message ends in layoutHeader even though the later views were never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
