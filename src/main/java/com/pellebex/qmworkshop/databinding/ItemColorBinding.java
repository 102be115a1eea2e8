/*
 * Binds R.layout.item_color: inflate creates the ConstraintLayout tree, bind finds cvColor by id,
 * and the private constructor stores both, so a binding exists only when that view was found.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.widget.ColorView;
import com.pellebex.qmworkshop.R;

/**
 * Binding for R.layout.item_color. cvColor is the ColorView from com.pellebex.designlevel.widget and
 * is non-null once constructed.
 */
public final class ItemColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorView cvColor;

    private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ColorView cvColor) {
        this.rootView = rootView;
        this.cvColor = cvColor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the concrete ConstraintLayout, a covariant override of ViewBinding.getRoot, so
        // no cast is needed at the call site.
        return rootView;
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the layout's own root, which bind expects; with
        // attachToParent true the root is then added, and a null parent throws.
        View root = inflater.inflate(R.layout.item_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "cvColor";
            ColorView cvColor = rootView.findViewById(R.id.cvColor);
            if (cvColor == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ItemColorBinding((ConstraintLayout) rootView, cvColor);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
