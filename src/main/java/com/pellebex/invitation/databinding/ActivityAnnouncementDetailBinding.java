/*
 * View binding for the announcement screen. It inflates the layout whose root is a RelativeLayout
 * and finds the progress bar and web view by id, giving typed access to them through final fields.
 * Both inflate overloads end in bind, which throws if either view is absent.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LollipopFixedWebView;
import com.pellebex.invitation.R;

/**
 * 公告
 */
public final class ActivityAnnouncementDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final LollipopFixedWebView webView;

    private ActivityAnnouncementDetailBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progress, @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the right layout params; attaching is done by hand
        // below, so bind always gets the inflated root. When attachToParent is true, the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_announcement_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnnouncementDetailBinding bind(@NonNull View rootView) {
        // The name of the first missing view is reported.
        String name;
        // Each lookup records its field name before searching, so breaking out leaves name set to
        // the missing view: a layout with progress but no web_view id reports "webView".
        missingId:
        {
            name = "progress";
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            name = "webView";
            LollipopFixedWebView webView = rootView.findViewById(R.id.web_view);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a root of another type fails here with a
            // ClassCastException.
            return new ActivityAnnouncementDetailBinding((RelativeLayout) rootView, progress, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
