/*
 * Wraps the item_key layout, whose root is a single TextView with no bound children, so the
 * binding holds only that root. inflate builds the view and passes it to bind, which checks it for
 * null and casts it.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemKeyBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemKeyBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null for addView; otherwise parent only
        // supplies layout params and may be null.
        View root = inflater.inflate(R.layout.item_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemKeyBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored, and
        // getRoot would return null despite its NonNull mark.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        return new ItemKeyBinding((TextView) rootView);
    }
}
