/*
 * Binds the fragment_hot_topic layout, a LinearLayout holding a SmartRefreshLayout, a RecyclerView
 * and a tips TextView, into final fields. inflate creates the view tree and passes it to bind,
 * which looks each child up by ID. bind constructs the binding only if all three exist; a gap
 * throws a NullPointerException naming that view.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.topic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHotTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvTips;

    private FragmentHotTopicBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to build layout params from, so the layout_* attributes
        // of the XML root are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHotTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hot_topic, parent, false);
        // Only valid with a non-null parent; the null-parent overload passes false and skips this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHotTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.recyclerView;
            missingId = "recyclerView";
            // recyclerView is checked first, so when both it and refreshLayout are absent the
            // message names recyclerView.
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

            id = R.id.tvTips;
            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new FragmentHotTopicBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    tvTips);
        }
        // For example, a layout without tvTips yields "Missing required view with ID: tvTips".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
