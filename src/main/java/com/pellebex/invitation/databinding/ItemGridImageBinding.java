/*
 * Wraps the item_grid_image layout, rooted in a ConstraintLayout, in an object with a typed
 * reference to its ivImage ImageView. inflate builds the view tree and passes the root to bind.
 * bind finds the image by id and builds the binding, or throws a NullPointerException naming
 * ivImage when it is absent. The field is final, so it stays fixed to the view found at bind time.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemGridImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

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
        // parent supplies layout params but the inflater does not attach, leaving that to
        // attachToParent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_grid_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridImageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.ivImage;
            missingName = "ivImage";
            // The lookup covers the root and all its descendants, so the image may sit at any
            // depth.
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root class throws
            // ClassCastException instead of a binding.
            return new ItemGridImageBinding((ConstraintLayout) rootView, ivImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
