/*
 * Binds the item_match_right layout with the same children as ItemMatchLeftBinding: bottom,
 * ivImage and ivLock as image views, point as a plain View, and tvDesc and tvName as text views,
 * all under a ConstraintLayout root. Only the layout resource that is inflated differs. Every
 * inflate call ends in bind, and bind alone calls the private constructor after checking each
 * child. So an instance always carries the root and all six children, and a layout missing any of
 * them gives no instance, only a NullPointerException naming the first missing id.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class ItemMatchRightBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottom;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final View point;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    /**
     * The constructor is private, so callers cannot build a binding from views that bind has not
     * checked.
     */
    private ItemMatchRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
                                  @NonNull ImageView ivImage, @NonNull ImageView ivLock, @NonNull View point,
                                  @NonNull TextView tvDesc, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivImage = ivImage;
        this.ivLock = ivLock;
        this.point = point;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchRightBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater without attaching, so the returned view is the item
        // root with the parent's layout parameters. That root is what bind and getRoot work with.
        View root = inflater.inflate(R.layout.item_match_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchRightBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "bottom";
            // findViewById searches rootView and its descendants. Any matching view in the subtree
            // satisfies the lookup, and a null result stops the sequence here.
            ImageView bottom = (ImageView) rootView.findViewById(R.id.bottom);
            if (bottom == null) {
                break missingId;
            }

            missingId = "ivImage";
            ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            missingId = "ivLock";
            ImageView ivLock = (ImageView) rootView.findViewById(R.id.ivLock);
            if (ivLock == null) {
                break missingId;
            }

            missingId = "point";
            // point stays an untyped View, so only its presence is required.
            View point = rootView.findViewById(R.id.point);
            if (point == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // The root cast means bind accepts only a ConstraintLayout root. Another root type
            // raises a ClassCastException here, after all children were found.
            return new ItemMatchRightBinding((ConstraintLayout) rootView, bottom, ivImage, ivLock, point,
                    tvDesc, tvName);
        }
        // Exactly one id is reported even if several are missing. For example, with bottom absent,
        // the message names bottom and nothing after it is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
