/*
 * Binds the dialog_minor_tips layout: an image and four TextViews are found by ID and kept as
 * final fields. The inflate methods build the view tree and pass its root to bind, which searches
 * the IDs in field order. bind builds the holder only when all five are present and otherwise
 * throws a NullPointerException naming the first missing one.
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

public final class DialogMinorTipsBinding implements ViewBinding {
    /**
     * A ConstraintLayout because bind casts the layout root to that class; getRoot returns this
     * view.
     */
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

    private DialogMinorTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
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
    public static DialogMinorTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout parameters and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMinorTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the layout root; the addView below
        // attaches it when asked, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_minor_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMinorTipsBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Assigning id and missingName before each search keeps them matched to the view that was
        // last looked for when a break occurs.
        missingId: {
            id = R.id.ivTop;
            missingName = "ivTop";
            // The assignment narrows the result to ImageView, so a view of another class under
            // ivTop throws ClassCastException here.
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            missingName = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            missingName = "tvHelp";
            TextView tvHelp = rootView.findViewById(id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            missingName = "tvSubmit";
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            missingName = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Every lookup returned a view; the cast fails if rootView is not a ConstraintLayout.
            return new DialogMinorTipsBinding((ConstraintLayout) rootView, ivTop, tvDesc, tvHelp,
                    tvSubmit, tvTitle);
        }
        // Example: if ivTop and tvDesc exist but tvHelp does not, the message ends in tvHelp, and
        // tvSubmit and tvTitle are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
