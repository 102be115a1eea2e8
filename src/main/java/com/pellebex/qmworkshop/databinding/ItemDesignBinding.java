/*
 * Holds typed references to the six views of R.layout.item_design under its LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind, which finds the views by id in a
 * fixed order and hands them with the root to the private constructor. The first id that cannot be
 * found ends the lookup with a NullPointerException naming it. Fields are final, so a binding
 * keeps the same view references for its lifetime.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ItemDesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLocked;

    @NonNull
    public final ImageView ivType;

    /**
     * Held as android.widget.Space, which takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space lockSpace;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private ItemDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivLocked, @NonNull ImageView ivType, @NonNull Space lockSpace,
            @NonNull TextView tvMoney, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivLocked = ivLocked;
        this.ivType = ivType;
        this.lockSpace = lockSpace;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the LinearLayout root; addView then
        // attaches it when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Lookups run ivImage, ivLocked, ivType, lockSpace, tvMoney, tvName. If tvMoney is
        // missing, four views are found and dropped, tvName is never searched, and the message
        // ends in tvMoney.
        missingId: {
            missingId = "ivImage";
            ImageView ivImage = rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "ivLocked";
            ImageView ivLocked = rootView.findViewById(R.id.ivLocked);
            if (ivLocked == null) {
                break missingId;
            }

            missingId = "ivType";
            ImageView ivType = rootView.findViewById(R.id.ivType);
            if (ivType == null) {
                break missingId;
            }

            missingId = "lockSpace";
            Space lockSpace = rootView.findViewById(R.id.lockSpace);
            if (lockSpace == null) {
                break missingId;
            }

            missingId = "tvMoney";
            TextView tvMoney = rootView.findViewById(R.id.tvMoney);
            if (tvMoney == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ItemDesignBinding((LinearLayout) rootView, ivImage, ivLocked, ivType, lockSpace, tvMoney,
                    tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
