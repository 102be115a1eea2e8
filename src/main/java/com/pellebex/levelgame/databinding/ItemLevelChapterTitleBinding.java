/*
 * Builds a typed handle on the item_level_chapter_title layout, either by inflating it or by
 * binding an existing view. It keeps the ConstraintLayout root, a plain View called line and the
 * text view tvTitle. Every path that produces an instance passes through bind, which finds each
 * child with findViewById on the root and its descendants. An instance exists only when both
 * children are present, and a missing child turns into a NullPointerException that carries its
 * name.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class ItemLevelChapterTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvTitle;

    private ItemLevelChapterTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.line = line;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the return value as the layout's own root. The parent,
        // if any, is used only for its layout parameters until addView runs.
        View root = inflater.inflate(R.layout.item_level_chapter_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelChapterTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "line";
            // line is looked up as a plain View, so no cast is made and any view type carrying
            // this id is accepted.
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself is cast, so a root that is not a ConstraintLayout fails here with a
            // ClassCastException even when both children were found.
            return new ItemLevelChapterTitleBinding((ConstraintLayout) rootView, line, tvTitle);
        }
        // The message names whichever lookup failed first. With line missing, tvTitle is never
        // searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
