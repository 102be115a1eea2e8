/*
 * Wraps the item_article layout, rooted in a LinearLayout, in an object with a typed reference to
 * its name TextView. inflate builds the tree and passes its root to bind; bind finds the TextView
 * by id and builds the binding, or throws a NullPointerException naming name when the view is
 * absent. The field is final and set once.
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

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    private ItemArticleBinding(@NonNull LinearLayout rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params while attach stays false, so the code below decides
        // whether the root is added. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.name;
            missingName = "name";
            // findViewById searches the root and all its descendants, so the TextView may sit at
            // any depth.
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root class throws
            // ClassCastException here.
            return new ItemArticleBinding((LinearLayout) rootView, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
