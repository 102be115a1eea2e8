/*
 * Wraps the item_grid_image layout, a ConstraintLayout root with one ImageView, for typed access.
 * inflate builds the tree, and bind checks that ivImage exists before creating the binding,
 * throwing a NullPointerException otherwise.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.topic.R;

public final class ItemGridImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Private, so instances come only from bind after ivImage is verified.
     */
    private ItemGridImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned; parent, if given, supplies layout
        // params and receives the root through addView below.
        View root = inflater.inflate(R.layout.item_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridImageBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.ivImage;
            missingId = "ivImage";
            // This is the only required child; if it is absent, control breaks out with missingId
            // set to ivImage.
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // Throws ClassCastException unless the item's root is a ConstraintLayout.
            return new ItemGridImageBinding((ConstraintLayout) rootView, ivImage);
        }
        // The message then reads "Missing required view with ID: ivImage", the only name this
        // method can report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
