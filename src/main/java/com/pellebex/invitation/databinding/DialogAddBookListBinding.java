/*
 * Wraps the dialog_add_book_list layout, whose root is a LinearLayout, in an object with typed
 * references to its two LoginEditText inputs and the sure TextView. Callers either inflate, which
 * builds the view tree and passes its root to bind, or call bind on a tree they already hold. Both
 * paths end in the private constructor, so each public field is assigned once and a returned
 * binding never holds a null view. A missing child or a root of another class makes bind throw
 * instead of returning a partial binding.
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

import com.pellebex.common.widget.LoginEditText;
import com.pellebex.invitation.R;

/**
 * Holds final references only: the views are looked up once in bind, so code that swaps children
 * out of the tree afterwards leaves these fields pointing at the old views.
 */
public final class DialogAddBookListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoginEditText inputDesc;

    @NonNull
    public final LoginEditText inputName;

    @NonNull
    public final TextView sure;

    private DialogAddBookListBinding(@NonNull LinearLayout rootView,
            @NonNull LoginEditText inputDesc, @NonNull LoginEditText inputName,
            @NonNull TextView sure) {
        this.rootView = rootView;
        this.inputDesc = inputDesc;
        this.inputName = inputName;
        this.sure = sure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddBookListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is
        // attached nowhere; the caller must add getRoot() to a window or parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddBookListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // from parent while leaving the attach step to the code below. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_add_book_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddBookListBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.input_desc;
            missingName = "inputDesc";
            // findViewById searches the whole subtree under rootView, so the input may sit at any
            // depth, not only as a direct child of the root.
            LoginEditText inputDesc = rootView.findViewById(id);
            if (inputDesc == null) {
                break missingId;
            }

            id = R.id.input_name;
            missingName = "inputName";
            LoginEditText inputName = rootView.findViewById(id);
            if (inputName == null) {
                break missingId;
            }

            id = R.id.sure;
            missingName = "sure";
            TextView sure = rootView.findViewById(id);
            if (sure == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root class throws
            // ClassCastException here, after all three children were found.
            return new DialogAddBookListBinding((LinearLayout) rootView, inputDesc, inputName,
                    sure);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
