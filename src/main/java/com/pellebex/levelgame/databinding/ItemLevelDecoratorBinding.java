/*
 * Wraps the item_level_decorator layout, whose root is a FrameLayout holding one ImageView,
 * ivImage. The inflate overloads produce the root view and hand it to bind. bind checks for the
 * image and calls the private constructor, so callers always get both references non-null.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class ItemLevelDecoratorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    private ItemLevelDecoratorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelDecoratorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. attachToRoot stays false so that the
        // returned view is this layout's root and can be given to bind.
        View root = inflater.inflate(R.layout.item_level_decorator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelDecoratorBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "ivImage";
            ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
            if (ivImage == null) {
                break missingId;
            }

            // The FrameLayout cast applies to the view passed in, so bind also requires that the
            // caller's view be the layout's root and not one of its children.
            return new ItemLevelDecoratorBinding((FrameLayout) rootView, ivImage);
        }
        // With a single lookup, this is reached only when ivImage is absent, and the message then
        // ends in "ivImage".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
