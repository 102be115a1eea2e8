/*
 * Binds R.layout.fragment_sub_design, a ConstraintLayout root with one RefreshRecyclerView.
 * inflate builds the tree, and bind looks up recyclerView by id and either wraps it with the root
 * in a final binding or throws naming the missing id.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmworkshop.R;

public final class FragmentSubDesignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RefreshRecyclerView recyclerView;

    private FragmentSubDesignBinding(@NonNull ConstraintLayout rootView,
            @NonNull RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without layout parameters
        // generated by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubDesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sub_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubDesignBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "recyclerView";
            // If this id is absent, the break leads to a NullPointerException whose message ends
            // in recyclerView; a root that is not a ConstraintLayout fails later at the cast
            // instead.
            RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentSubDesignBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
