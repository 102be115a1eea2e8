/*
 * Wraps the item_books layout, rooted in a ConstraintLayout, in an object with a typed reference
 * to its tvBookName TextView. inflate builds the tree and passes its root to bind. bind finds the
 * TextView by id and builds the binding, or throws a NullPointerException naming tvBookName when
 * it is missing. The field is final and set once by the private constructor.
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

public final class ItemBooksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBookName;

    private ItemBooksBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBookName) {
        this.rootView = rootView;
        this.tvBookName = tvBookName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching, and the step below
        // attaches only on request. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBooksBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.tvBookName;
            missingName = "tvBookName";
            // findViewById searches the whole subtree, so the text view need not be a direct child
            // of the ConstraintLayout.
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new ItemBooksBinding((ConstraintLayout) rootView, tvBookName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
