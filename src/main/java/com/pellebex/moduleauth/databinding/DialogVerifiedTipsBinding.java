/*
 * Maps the dialog_verified_tips layout onto five typed fields under a ConstraintLayout root.
 * inflate builds the tree, and bind checks each child in order and throws at the first gap. Its
 * ids overlap with those of dialog_verified, but each binding looks only inside its own root, so
 * the two dialogs do not interfere.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class DialogVerifiedTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private DialogVerifiedTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
            @NonNull TextView tvDesc, @NonNull TextView tvHelp, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvDesc = tvDesc;
        this.tvHelp = tvHelp;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifiedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifiedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflater returns the layout root, and bind receives the
        // ConstraintLayout it casts below.
        View root = inflater.inflate(R.layout.dialog_verified_tips, parent, false);
        if (attachToParent) {
            // addView on a null parent fails, so attachToParent true needs a real container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifiedTipsBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivTop";
            // findViewById also checks rootView itself before its children, so the root must not
            // carry R.id.ivTop unless it is an ImageView.
            ImageView ivTop = rootView.findViewById(R.id.ivTop);
            if (ivTop == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvHelp";
            TextView tvHelp = rootView.findViewById(R.id.tvHelp);
            if (tvHelp == null) {
                break missingId;
            }

            missingId = "tvSubmit";
            TextView tvSubmit = rootView.findViewById(R.id.tvSubmit);
            if (tvSubmit == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast needs dialog_verified_tips to start with a ConstraintLayout; another
            // root type throws ClassCastException here.
            return new DialogVerifiedTipsBinding((ConstraintLayout) rootView, ivTop, tvDesc, tvHelp,
                    tvSubmit, tvTitle);
        }
        // For a layout lacking tvSubmit, the message is "Missing required view with ID: tvSubmit";
        // tvTitle is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
