/*
 * Binds R.layout.item_boutique, a FrameLayout root holding one ImageView. inflate builds the tree
 * and bind finds ivImage by id, throwing NullPointerException naming it when absent, then wraps
 * the pair in a final binding.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ItemBoutiqueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemBoutiqueBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing a parent with attachToParent false still lets the parent supply layout
        // parameters to the FrameLayout root while leaving the view detached; passing true adds it
        // here and throws if parent is null.
        View root = inflater.inflate(R.layout.item_boutique, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBoutiqueBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "ivImage";
            ImageView ivImage = rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, which fails with ClassCastException for any other
            // root type.
            return new ItemBoutiqueBinding((FrameLayout) rootView, ivImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
