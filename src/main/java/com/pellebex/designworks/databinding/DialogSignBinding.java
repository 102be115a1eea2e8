/*
 * Inflates the dialog_sign layout and binds its four required children to final public fields.
 * bind looks each up by resource ID in order. It returns the holder only when all are found, and
 * otherwise throws a NullPointerException naming the first missing one. getRoot returns the
 * ConstraintLayout root.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class DialogSignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so only bind creates instances, each holding all four views.
     */
    private DialogSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTitle = ivTitle;
        this.recyclerView = recyclerView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout's root, which bind searches and
        // casts.
        View root = inflater.inflate(R.layout.dialog_sign, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message.
        String missingId;
        // Any failed lookup breaks out of this block, bypassing the return and landing on the
        // throw.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.ivClose);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivTitle";
            // If ivClose is found but ivTitle is not, the exception names "ivTitle" and the
            // remaining lookups are skipped.
            ImageView ivTitle = rootView.findViewById(R.id.ivTitle);
            if (ivTitle == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(R.id.tvTips);
            if (tvTips == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogSignBinding((ConstraintLayout) rootView, ivClose, ivTitle, recyclerView,
                    tvTips);
        }
        // Reached only after a break; missingId holds the absent field's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
