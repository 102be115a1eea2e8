/*
 * Holds typed references to the eleven required views of the fragment_book_stack layout and to its
 * CoordinatorLayout root. The eleven are an AppBarLayout, a Button, an ImageView, two
 * LinearLayouts, a RecyclerView, a SwipeRefreshLayout and four TextViews. inflate builds the tree
 * and passes its root to bind, which checks each id in a fixed order and throws on the first one
 * absent. Only when all eleven are found does it call the private constructor. The fields are
 * final, so a binding keeps pointing at the views that existed when bind ran.
 */
package com.pellebex.bookstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.bookstack.R;

public final class FragmentBookStackBinding implements ViewBinding {

    /**
     * bind casts the view it is given to this type, so the layout's top element must be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final ImageView ivAd;

    /**
     * bind assigns the lookup for this id to a LinearLayout variable, so the view with this id
     * must be a LinearLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout ivFilter;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvFilter1;

    @NonNull
    public final TextView tvFilter2;

    @NonNull
    public final TextView tvFilter3;

    /**
     * Private, so bind is the only way to create an instance, and it passes nothing null.
     */
    private FragmentBookStackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Button btnRefresh, @NonNull ImageView ivAd,
            @NonNull LinearLayout ivFilter, @NonNull LinearLayout llEmpty,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView tip, @NonNull TextView tvFilter1, @NonNull TextView tvFilter2,
            @NonNull TextView tvFilter3) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnRefresh = btnRefresh;
        this.ivAd = ivAd;
        this.ivFilter = ivFilter;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tip = tip;
        this.tvFilter1 = tvFilter1;
        this.tvFilter2 = tvFilter2;
        this.tvFilter3 = tvFilter3;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookStackBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, so the
        // returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookStackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can compute the root's layout params.
        // Attaching is done by hand afterwards, and only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_book_stack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookStackBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its field name.
        int id;
        String viewName;
        // Each step records id and viewName before its check, so breaking out of the block leaves
        // viewName naming the view that was absent. Steps after that one never run.
        missingId: {
            id = R.id.appBarLayout;
            viewName = "appBarLayout";
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_refresh;
            viewName = "btnRefresh";
            Button btnRefresh = rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            viewName = "ivAd";
            ImageView ivAd = rootView.findViewById(id);
            if (ivAd == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            viewName = "ivFilter";
            LinearLayout ivFilter = rootView.findViewById(id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            viewName = "llEmpty";
            LinearLayout llEmpty = rootView.findViewById(id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            viewName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            viewName = "refreshLayout";
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tip;
            viewName = "tip";
            TextView tip = rootView.findViewById(id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_filter1;
            viewName = "tvFilter1";
            TextView tvFilter1 = rootView.findViewById(id);
            if (tvFilter1 == null) {
                break missingId;
            }

            id = R.id.tv_filter2;
            viewName = "tvFilter2";
            TextView tvFilter2 = rootView.findViewById(id);
            if (tvFilter2 == null) {
                break missingId;
            }

            id = R.id.tv_filter3;
            viewName = "tvFilter3";
            TextView tvFilter3 = rootView.findViewById(id);
            if (tvFilter3 == null) {
                break missingId;
            }

            // This is reached only after all eleven lookups have succeeded. The cast to
            // CoordinatorLayout can still fail if the root has a different type.
            return new FragmentBookStackBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnRefresh, ivAd, ivFilter, llEmpty, recyclerView, refreshLayout, tip,
                    tvFilter1, tvFilter2, tvFilter3);
        }
        // The message uses the Java field name, not the resource entry. A missing R.id.btn_refresh
        // is reported as "btnRefresh".
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
