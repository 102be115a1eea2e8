/*
 * Maps the item_hot_topic layout to typed fields: a ConstraintLayout root with a cover image,
 * count, description and rank texts, and a SpanTextView title. Each inflate overload inflates the
 * layout and returns bind's result. bind resolves the five children in field order and returns a
 * binding only when all are present, otherwise throwing a NullPointerException that names the
 * first missing view.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.topic.R;

public final class ItemHotTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvRank;

    /**
     * Typed as SpanTextView, so the view under R.id.tvTitle must be that class or a subclass, or
     * bind fails with ClassCastException.
     */
    @NonNull
    public final SpanTextView tvTitle;

    private ItemHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
            @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvRank,
            @NonNull SpanTextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvRank = tvRank;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the layout root, not parent; parent only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.item_hot_topic, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // Checks stop at the first null, so if ivCover and tvRank are both absent, only
            // ivCover is reported.
            id = R.id.ivCover;
            missingId = "ivCover";
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvCount;
            missingId = "tvCount";
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvRank;
            missingId = "tvRank";
            TextView tvRank = rootView.findViewById(id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            missingId = "tvTitle";
            SpanTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemHotTopicBinding((ConstraintLayout) rootView, ivCover, tvCount, tvDesc,
                    tvRank, tvTitle);
        }
        // missingId is set before every break, so the message names the failed view, for example
        // "Missing required view with ID: tvCount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
