/*
 * Wraps the layout_level_info layout: a ConstraintLayout root with two image views, ivLeft and
 * ivRight, and one text view, tvValue. Callers either inflate the layout through one of the two
 * inflate overloads or bind a view they already hold. Both routes go through bind, which finds the
 * three children in order and is the only code that creates an instance. A missing child stops
 * construction with a NullPointerException naming that child.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class LayoutLevelInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvValue;

    private LayoutLevelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
                                   @NonNull ImageView ivRight, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives the root no container for layout parameters and leaves it
        // detached, so the caller must add it to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLevelInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is always this layout's top
        // view. attachToParent then decides whether addView runs before bind.
        View root = inflater.inflate(R.layout.layout_level_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLevelInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivLeft";
            ImageView ivLeft = (ImageView) rootView.findViewById(R.id.ivLeft);
            if (ivLeft == null) {
                break missingId;
            }

            missingId = "ivRight";
            ImageView ivRight = (ImageView) rootView.findViewById(R.id.ivRight);
            if (ivRight == null) {
                break missingId;
            }

            missingId = "tvValue";
            TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
            if (tvValue == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout to match getRoot's type, and that cast fails
            // for any other root type.
            return new LayoutLevelInfoBinding((ConstraintLayout) rootView, ivLeft, ivRight, tvValue);
        }
        // Lookups run in the order ivLeft, ivRight, tvValue. For example, with ivRight missing,
        // the message ends in "ivRight" and tvValue is not searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
