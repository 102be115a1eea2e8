/*
 * View binding for a layout with a LinearLayout root that holds a refreshable recycler view, found
 * by id in bind. The inflate overloads delegate to bind, which throws when the recycler view is
 * absent.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.invitation.R;

/**
 * 目录列表
 */
public final class ActivityArticleMuluActvitityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RefreshRecyclerView recyclerView;

    private ActivityArticleMuluActvitityBinding(@NonNull LinearLayout rootView, @NonNull RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArticleMuluActvitityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArticleMuluActvitityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens explicitly below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_article_mulu_actvitity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArticleMuluActvitityBinding bind(@NonNull View rootView) {
        // With only one required view, the check is inline, and the field name is reported when
        // the id is not found.
        RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        }
        // The cast assumes the layout's top element is a LinearLayout.
        return new ActivityArticleMuluActvitityBinding((LinearLayout) rootView, recyclerView);
    }
}
