/*
 * Maps the dialog_update layout onto typed fields: inflate builds the tree, and bind checks five
 * children in order, fails on the first one absent, and stores them with the FrameLayout root.
 * Nothing is re-queried after construction, so the fields stay tied to that one tree.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class DialogUpdateBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnInstall;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull Button btnInstall,
            @NonNull ImageView ivHead, @NonNull TextView tvClose, @NonNull TextView tvDesc,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.ivHead = ivHead;
        this.tvClose = tvClose;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, so the returned
        // view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "btnInstall";
            // The reported name is the field name, not the XML id, so a missing btn_install is
            // reported as btnInstall.
            Button btnInstall = rootView.findViewById(R.id.btn_install);
            if (btnInstall == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "tvClose";
            TextView tvClose = rootView.findViewById(R.id.tv_close);
            if (tvClose == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // dialog_update must have a FrameLayout root, or this cast throws ClassCastException
            // after all lookups succeed.
            return new DialogUpdateBinding((FrameLayout) rootView, btnInstall, ivHead, tvClose,
                    tvDesc, tvTitle);
        }
        // missingId holds the last name assigned before the break; if tv_close is absent, the
        // message ends in "tvClose" and tvDesc and tvTitle are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
