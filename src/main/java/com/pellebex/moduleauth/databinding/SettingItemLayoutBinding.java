/*
 * Maps setting_item_layout onto a tvKey and tvValue TextView pair under a RelativeLayout root.
 * inflate builds the row and bind checks both views in order, failing at the first one absent.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class SettingItemLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvKey;

    @NonNull
    public final TextView tvValue;

    private SettingItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvKey,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvKey = tvKey;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the row's layout_width and layout_height attributes are not applied
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the row root because attach is false; the parent only determines
        // layout params.
        View root = inflater.inflate(R.layout.setting_item_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a parent here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingItemLayoutBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "tvKey";
            // The search covers rootView and all its descendants and returns the first view
            // carrying R.id.tvKey.
            TextView tvKey = rootView.findViewById(R.id.tvKey);
            if (tvKey == null) {
                break missingId;
            }

            missingId = "tvValue";
            TextView tvValue = rootView.findViewById(R.id.tvValue);
            if (tvValue == null) {
                break missingId;
            }

            // setting_item_layout must have a RelativeLayout root, or this cast fails with
            // ClassCastException.
            return new SettingItemLayoutBinding((RelativeLayout) rootView, tvKey, tvValue);
        }
        // If tvKey is absent, the message names tvKey and tvValue is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
