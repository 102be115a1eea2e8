/*
 * Wraps the dialog_book_list layout, whose root is itself a RecyclerView, and exposes a second
 * RecyclerView reference found by the list id. Unlike multi-view bindings, bind does a single
 * lookup and throws at once when it fails, so it needs no label block. inflate builds the tree and
 * passes its root to bind.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class DialogBookListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private DialogBookListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBookListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; when false, parent may be null and
        // then gives no layout params.
        View root = inflater.inflate(R.layout.dialog_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBookListBinding bind(@NonNull View rootView) {
        // findViewById checks the view itself before its children, so when the root carries the
        // list id, list and rootView are the same object.
        RecyclerView list = rootView.findViewById(R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("list"));
        }

        // The cast requires the layout's root to be a RecyclerView; any other root class throws
        // ClassCastException here.
        return new DialogBookListBinding((RecyclerView) rootView, list);
    }
}
