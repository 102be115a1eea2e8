/*
 * Wraps the dialog_announcement layout, rooted in a FrameLayout, in an object with typed
 * references to a close ImageView, a ScrollView and three TextViews for title, content and detail.
 * inflate builds the tree and passes its root to bind, which looks up the five children in a fixed
 * order and builds the binding only when all are found. Each field is final and set once by the
 * private constructor, so a returned binding always has all five views. The first absent child
 * ends the lookup with a NullPointerException naming that field.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class DialogAnnouncementBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;

    private DialogAnnouncementBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ScrollView scrollView, @NonNull TextView tvContent, @NonNull TextView tvDetail,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater take layout params
        // from parent, while the attach below stays under caller control. A true attachToParent
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAnnouncementBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.ivClose;
            missingName = "ivClose";
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.scrollView;
            missingName = "scrollView";
            // Lookups go by resource id through the whole subtree, so the ScrollView need not be a
            // direct child of the root, and the text views may sit inside it.
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvContent;
            missingName = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            missingName = "tvDetail";
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            // Example of the order: if tvDetail and tvTitle are both absent, the message reads
            // Missing required view with ID: tvDetail, because the tvDetail check runs first and
            // skips the rest.
            id = R.id.tvTitle;
            missingName = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; another root class throws
            // ClassCastException even when all five children were found.
            return new DialogAnnouncementBinding((FrameLayout) rootView, ivClose, scrollView,
                    tvContent, tvDetail, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
