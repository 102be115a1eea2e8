/*
 * Provides typed access to the layout_level_item layout, whose root is a LinearLayout. Its
 * children are two plain views named top and bottom, an ImageView ivConfirm, and two text views,
 * ivGold and tvTitle. The inflate overloads produce the root and hand it to bind, which checks the
 * five children one after another and then calls the private constructor. An instance therefore
 * exists only when all five children are found, and the first missing one is named in a
 * NullPointerException.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class LayoutLevelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bottom;

    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final TextView ivGold;

    @NonNull
    public final View top;

    @NonNull
    public final TextView tvTitle;

    /**
     * The argument order follows the alphabetical lookup order in bind (bottom, ivConfirm, ivGold,
     * top, tvTitle), not the order of the views on screen.
     */
    private LayoutLevelItemBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
                                   @NonNull ImageView ivConfirm, @NonNull TextView ivGold, @NonNull View top,
                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivConfirm = ivConfirm;
        this.ivGold = ivGold;
        this.top = top;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLevelItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when non-null, only shapes the root's layout parameters here. Attachment is
        // handled by the addView below, so bind always receives the LinearLayout root.
        View root = inflater.inflate(R.layout.layout_level_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLevelItemBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "bottom";
            // top and bottom are taken as plain View objects with no cast, so only their presence
            // is checked.
            View bottom = rootView.findViewById(R.id.bottom);
            if (bottom == null) {
                break missingId;
            }

            missingId = "ivConfirm";
            ImageView ivConfirm = (ImageView) rootView.findViewById(R.id.ivConfirm);
            if (ivConfirm == null) {
                break missingId;
            }

            missingId = "ivGold";
            // ivGold is cast to TextView, so the view with this id must be a TextView or a
            // subclass of one.
            TextView ivGold = (TextView) rootView.findViewById(R.id.ivGold);
            if (ivGold == null) {
                break missingId;
            }

            missingId = "top";
            View top = rootView.findViewById(R.id.top);
            if (top == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast to LinearLayout must hold for getRoot's return type. A root of another
            // type throws a ClassCastException here.
            return new LayoutLevelItemBinding((LinearLayout) rootView, bottom, ivConfirm, ivGold, top,
                    tvTitle);
        }
        // Only the first failure is reported. For example, if top and tvTitle are both missing,
        // the message names top.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
