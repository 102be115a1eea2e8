/*
 * Maps the dialog_protocol layout onto typed, final fields. Either inflate method builds the view
 * tree and passes its root to bind. bind looks up six required children in a fixed order, throws
 * at the first one that is absent, and otherwise wraps them all in a new instance. The fields are
 * set once in the private constructor, so an instance keeps the views it was built with and never
 * queries the tree again.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class DialogProtocolBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ImageView ivAgree;

    @NonNull
    public final LinearLayout llAgree;

    /**
     * Typed as SpanTextView rather than TextView, so the view under R.id.tvAgree must be that
     * class for bind to succeed.
     */
    @NonNull
    public final SpanTextView tvAgree;

    @NonNull
    public final TextView tvDesc;

    private DialogProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull Button btnCancel, @NonNull ImageView ivAgree,
            @NonNull LinearLayout llAgree, @NonNull SpanTextView tvAgree,
            @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.ivAgree = ivAgree;
        this.llAgree = llAgree;
        this.tvAgree = tvAgree;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_width and layout_height attributes are not applied until it is added to a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root itself rather than
        // the parent; the parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails at this call, so a parent is
            // required whenever attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogProtocolBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "btnAgree";
            // findViewById searches rootView and its descendants, and its generic result is cast
            // to Button on assignment, so a view of another class at btn_agree throws
            // ClassCastException before the null check.
            Button btnAgree = rootView.findViewById(R.id.btn_agree);
            if (btnAgree == null) {
                break missingId;
            }

            missingId = "btnCancel";
            Button btnCancel = rootView.findViewById(R.id.btn_cancel);
            if (btnCancel == null) {
                break missingId;
            }

            missingId = "ivAgree";
            ImageView ivAgree = rootView.findViewById(R.id.ivAgree);
            if (ivAgree == null) {
                break missingId;
            }

            missingId = "llAgree";
            LinearLayout llAgree = rootView.findViewById(R.id.llAgree);
            if (llAgree == null) {
                break missingId;
            }

            missingId = "tvAgree";
            SpanTextView tvAgree = rootView.findViewById(R.id.tvAgree);
            if (tvAgree == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so dialog_protocol with another root type
            // throws ClassCastException here even if all six children were found.
            return new DialogProtocolBinding((LinearLayout) rootView, btnAgree, btnCancel, ivAgree,
                    llAgree, tvAgree, tvDesc);
        }
        // Reached only through a break, so missingId names the first absent view; a layout without
        // btn_cancel gives "Missing required view with ID: btnCancel", and views after it are
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
