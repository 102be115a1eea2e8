/*
 * View binding for a ConstraintLayout-rooted layout holding a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the view tree, and bind finds both children by id in field
 * order. Callers get typed references, or an exception naming the first view that is missing.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

/**
 * 免费小说
 */
public final class ActivityFreeBookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private ActivityFreeBookBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFreeBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFreeBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while leaving attachment off lets the root take its layout params
        // from it; the explicit addView attaches it afterwards.
        View root = inflater.inflate(R.layout.activity_free_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeBookBinding bind(@NonNull View rootView) {
        // The name of the first missing view is reported.
        String name;
        // Breaking out of this labeled block skips the return and lands on the throw, with name
        // set to the failed lookup; if recyclerView is missing, refreshLayout is never searched.
        missingId:
        {
            name = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            name = "refreshLayout";
            SwipeRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root must be a ConstraintLayout.
            return new ActivityFreeBookBinding((ConstraintLayout) rootView, recyclerView, refreshLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
