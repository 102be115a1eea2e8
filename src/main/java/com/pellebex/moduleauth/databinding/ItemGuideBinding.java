/*
 * Maps item_guide onto an ImageView and a ViewStub under a FrameLayout root; bind checks both in
 * order and throws at the first one absent.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class ItemGuideBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iguideImg;

    /**
     * Keeps the ViewStub itself; once the stub is inflated, Android replaces it in the hierarchy,
     * so the inflated layout must be taken from ViewStub.inflate's return value, not from this
     * field.
     */
    @NonNull
    public final ViewStub noLoginLayout;

    private ItemGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView iguideImg,
            @NonNull ViewStub noLoginLayout) {
        this.rootView = rootView;
        this.iguideImg = iguideImg;
        this.noLoginLayout = noLoginLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the layout root comes back and the parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "iguideImg";
            ImageView iguideImg = rootView.findViewById(R.id.iguide_img);
            if (iguideImg == null) {
                break missingId;
            }

            missingId = "noLoginLayout";
            // Must run before the stub is inflated; afterwards the stub is no longer in the tree
            // and this lookup would report noLoginLayout as missing.
            ViewStub noLoginLayout = rootView.findViewById(R.id.no_login_layout);
            if (noLoginLayout == null) {
                break missingId;
            }

            // The root cast requires item_guide to start with a FrameLayout.
            return new ItemGuideBinding((FrameLayout) rootView, iguideImg, noLoginLayout);
        }
        // If iguide_img is absent, the message names iguideImg and the stub is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
