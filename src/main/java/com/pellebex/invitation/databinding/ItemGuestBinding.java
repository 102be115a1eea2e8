/*
 * Wraps the item_guest layout, rooted in a ConstraintLayout, in an object with a typed reference
 * to its tvContent TextView. inflate builds the tree and hands the root to bind. bind finds the
 * TextView by id and either builds the binding or throws a NullPointerException naming tvContent.
 * The field is final and set once by the private constructor.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemGuestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ItemGuestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent;
        // attaching happens below only on request. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuestBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.tvContent;
            missingName = "tvContent";
            // findViewById searches the whole subtree, so the TextView need not be a direct child
            // of the root.
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root class throws
            // ClassCastException here.
            return new ItemGuestBinding((ConstraintLayout) rootView, tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
