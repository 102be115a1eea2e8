/*
 * Wraps the guest_you_like_layout layout, rooted in a RelativeLayout, in an object with a typed
 * reference to its single changeBtn Button. inflate builds the view tree and passes the root to
 * bind, which finds the button and builds the binding, or throws a NullPointerException naming
 * changeBtn when it is absent. The field is final, so it keeps the button found at bind time.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class GuestYouLikeLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button changeBtn;

    private GuestYouLikeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button changeBtn) {
        this.rootView = rootView;
        this.changeBtn = changeBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuestYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuestYouLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView only on request keeps layout
        // params derived from parent. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.guest_you_like_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuestYouLikeLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.change_btn;
            missingName = "changeBtn";
            // The lookup covers the whole subtree, so the button may sit at any depth under the
            // root.
            Button changeBtn = rootView.findViewById(id);
            if (changeBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; another root class throws
            // ClassCastException instead.
            return new GuestYouLikeLayoutBinding((RelativeLayout) rootView, changeBtn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
