/*
 * Gives typed access to the item_match_left layout: a ConstraintLayout root with three image views
 * (bottom, ivImage, ivLock), a plain View named point and two text views (tvDesc, tvName). Both
 * inflate overloads inflate the layout, optionally add it to a parent and pass the root to bind.
 * bind looks up the six children in a fixed order and builds the binding through the private
 * constructor, which is reached from nowhere else. Because of this, every field of an instance
 * refers to a view found under the same root, and the lookups stop at the first child that is
 * missing.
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

public final class ItemMatchLeftBinding implements ViewBinding {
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

    private ItemMatchLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottom,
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
    public static ItemMatchLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchLeftBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the method always returns the inflated item view.
        // Attaching, when asked for, happens through the addView call below, and bind then runs on
        // the same root either way.
        View root = inflater.inflate(R.layout.item_match_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchLeftBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "bottom";
            // Each cast assumes the view with this id is an ImageView. A different widget type
            // causes a ClassCastException rather than the NullPointerException below.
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
            // point has no cast, so this lookup can fail only by being absent.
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

            // All six lookups succeeded at this point. The root is cast to ConstraintLayout
            // because getRoot returns that type.
            return new ItemMatchLeftBinding((ConstraintLayout) rootView, bottom, ivImage, ivLock, point,
                    tvDesc, tvName);
        }
        // The search order decides the name reported. For example, if both ivLock and tvName are
        // missing, the message names ivLock, because the break happens before tvName is searched
        // for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
