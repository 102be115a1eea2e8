/*
 * Maps guid_login_layout onto three Button fields under a LinearLayout root. inflate builds the
 * tree and bind checks guangguang, login and register in that order, throwing on the first one
 * absent.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class GuidLoginLayoutBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button guangguang;

    @NonNull
    public final Button login;

    @NonNull
    public final Button register;

    private GuidLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button guangguang,
            @NonNull Button login, @NonNull Button register) {
        this.rootView = rootView;
        this.guangguang = guangguang;
        this.login = login;
        this.register = register;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_width and layout_height attributes unapplied
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the layout root, which bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.guid_login_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidLoginLayoutBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "guangguang";
            // The assignment casts to Button, so a view of another class under R.id.guangguang
            // throws ClassCastException instead of reaching the null check.
            Button guangguang = rootView.findViewById(R.id.guangguang);
            if (guangguang == null) {
                break missingId;
            }

            missingId = "login";
            Button login = rootView.findViewById(R.id.login);
            if (login == null) {
                break missingId;
            }

            missingId = "register";
            Button register = rootView.findViewById(R.id.register);
            if (register == null) {
                break missingId;
            }

            // If the root of guid_login_layout is not a LinearLayout, this cast fails even though
            // all three buttons were found.
            return new GuidLoginLayoutBinding((LinearLayout) rootView, guangguang, login, register);
        }
        // A layout lacking register gives "Missing required view with ID: register".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
