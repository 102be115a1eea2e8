/*
 * Binds the dialog_design_work layout, which needs a ConstraintLayout root and a RecyclerView
 * under R.id.recyclerView. The inflate methods build the tree, and bind returns a binding only
 * when that one view is found, otherwise throwing with its name.
 */
package com.pellebex.appqmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.appqmworkshop.R;

public final class DialogDesignWorkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child reference; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private DialogDesignWorkBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDesignWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the inflated root, not parent; addView
        // attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_design_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDesignWorkBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view looked up last; the block is left at the first missing one.
        String missingId;
        missingView: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingView;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after the
            // RecyclerView lookup has succeeded.
            return new DialogDesignWorkBinding((ConstraintLayout) rootView, recyclerView);
        }
        // Reached only when recyclerView is missing, so the message always ends in recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
