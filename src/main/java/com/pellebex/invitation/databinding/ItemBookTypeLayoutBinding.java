/*
 * Wraps the item_book_type_layout layout, rooted in a LinearLayout, in an object with a typed
 * reference to its name TextView. inflate builds the view tree and passes the root to bind. bind
 * finds the TextView by id and either builds the binding or throws a NullPointerException naming
 * name. The field is final, so it keeps the view found at bind time.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemBookTypeLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    private ItemBookTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params from parent, and adding it
        // stays optional. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_book_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookTypeLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.name;
            missingName = "name";
            // The lookup searches the whole subtree under rootView, the root itself included.
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root class throws
            // ClassCastException instead of a binding.
            return new ItemBookTypeLayoutBinding((LinearLayout) rootView, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
