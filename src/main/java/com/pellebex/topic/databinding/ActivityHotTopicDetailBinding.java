/*
 * Binds the activity_hot_topic_detail layout to typed fields: a RelativeLayout root with title-bar
 * layouts, cover and publish images, a SmartRefreshLayout and a RecyclerView, three TextViews and
 * a SpanTextView title. bind checks ten child IDs in declaration order and builds the object only
 * if every one resolves; otherwise it throws a NullPointerException naming the first missing one.
 * Both inflate overloads end in bind, and the private constructor leaves no other route.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.topic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are final and set once in the constructor, so each reference stays tied to the one view
 * tree it was bound from.
 */
public final class ActivityHotTopicDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final CoordinatorLayout flTitleBar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvTips;

    /**
     * tvTitle is found as a SpanTextView, so the view under R.id.tvTitle must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SpanTextView tvTitle;

    private ActivityHotTopicDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clTitleBar, @NonNull CoordinatorLayout flTitleBar,
            @NonNull ImageView ivCover, @NonNull ImageView ivPublish,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvDesc, @NonNull TextView tvFollow, @NonNull TextView tvTips,
            @NonNull SpanTextView tvTitle) {
        this.rootView = rootView;
        this.clTitleBar = clTitleBar;
        this.flTitleBar = flTitleBar;
        this.ivCover = ivCover;
        this.ivPublish = ivPublish;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDesc = tvDesc;
        this.tvFollow = tvFollow;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHotTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded here. Inflating with false returns the layout root
        // itself, which bind needs, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_hot_topic_detail, parent, false);
        // When attaching, parent has to be non-null or addView throws; the root is added as
        // parent's last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHotTopicDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.clTitleBar;
            missingId = "clTitleBar";
            // Lookups run in field order and stop at the first null, so a layout lacking several
            // views reports only the earliest, here clTitleBar before flTitleBar.
            ConstraintLayout clTitleBar = rootView.findViewById(id);
            if (clTitleBar == null) {
                break missingId;
            }

            id = R.id.flTitleBar;
            missingId = "flTitleBar";
            CoordinatorLayout flTitleBar = rootView.findViewById(id);
            if (flTitleBar == null) {
                break missingId;
            }

            id = R.id.ivCover;
            missingId = "ivCover";
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivPublish;
            missingId = "ivPublish";
            ImageView ivPublish = rootView.findViewById(id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            missingId = "recyclerView";
            // The RecyclerView is bound bare; this class sets no adapter or layout manager on it.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            missingId = "refreshLayout";
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            missingId = "tvFollow";
            TextView tvFollow = rootView.findViewById(id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvTips;
            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            missingId = "tvTitle";
            SpanTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; the ten found views are
            // passed in the same order as the fields.
            return new ActivityHotTopicDetailBinding((RelativeLayout) rootView, clTitleBar,
                    flTitleBar, ivCover, ivPublish, recyclerView, refreshLayout, tvDesc, tvFollow,
                    tvTips, tvTitle);
        }
        // missingId holds the name assigned just before the failed lookup, so a missing tvDesc
        // yields "Missing required view with ID: tvDesc".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
