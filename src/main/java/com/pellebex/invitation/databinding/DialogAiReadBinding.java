/*
 * Wraps the dialog_ai_read layout, rooted in a RelativeLayout, in an object with typed references
 * to its refresh Button and its RecyclerView. inflate builds the tree and hands the root to bind;
 * bind looks up btnRefresh and then recyclerView, and builds the binding only when both exist. The
 * fields a caller reads are final and set once, so they keep pointing at the views found at bind
 * time.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class DialogAiReadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    private DialogAiReadBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRefresh,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiReadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since addView is called on it; with
        // false, parent only supplies layout params and may be null.
        View root = inflater.inflate(R.layout.dialog_ai_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiReadBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.btn_refresh;
            missingName = "btnRefresh";
            Button btnRefresh = rootView.findViewById(id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            missingName = "recyclerView";
            // The lookup order decides the error message: if both views are missing, the exception
            // names btnRefresh, because its check runs first and leaves the block.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root class
            // throws ClassCastException instead of a binding.
            return new DialogAiReadBinding((RelativeLayout) rootView, btnRefresh, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
