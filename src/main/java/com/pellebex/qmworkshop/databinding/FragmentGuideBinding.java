/*
 * Binds the fragment_guide layout to its root ConstraintLayout and one ImageView. Both inflate
 * overloads end in bind, which returns the holder when the ivImage id resolves and throws a
 * NullPointerException naming ivImage otherwise.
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

import com.pellebex.qmworkshop.R;

public final class FragmentGuideBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. addView below does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        missingId: {
            id = R.id.ivImage;
            missingName = "ivImage";
            // The search covers the root and all its descendants. A view with this id that is not
            // an ImageView fails at this assignment with ClassCastException.
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root.
            return new FragmentGuideBinding((ConstraintLayout) rootView, ivImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
