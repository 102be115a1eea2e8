/*
 * Wraps the item_comment_reply layout, rooted in a LinearLayout, in an object with typed
 * references to seven views. These are two ImageViews (icon and ivVip), four TextViews (content,
 * name, time and vip) and one LollipopFixedWebView. inflate builds the tree and passes its root to
 * bind. bind looks up the seven children in a fixed order and calls the private constructor only
 * when every lookup succeeds, so a returned binding holds no null view. The first failed lookup
 * ends the search with a NullPointerException naming that field.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LollipopFixedWebView;
import com.pellebex.invitation.R;

public final class ItemCommentReplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVip;

    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * The parameters arrive in the order bind found them, and each is stored in the final field of
     * the same name; all seven are required non-null.
     */
    private ItemCommentReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull ImageView ivVip, @NonNull TextView tvContent, @NonNull TextView tvName,
            @NonNull TextView tvTime, @NonNull TextView tvVip,
            @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.icon = icon;
        this.ivVip = ivVip;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvVip = tvVip;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params while the attach below
        // stays optional. A true attachToParent with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentReplyBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.icon;
            missingName = "icon";
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // Example of the order: with ivVip and tvVip both absent, the message names ivVip,
            // because its check comes second and skips the rest.
            id = R.id.iv_vip;
            missingName = "ivVip";
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.tv_content;
            missingName = "tvContent";
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            missingName = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            missingName = "tvTime";
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_vip;
            missingName = "tvVip";
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.webView;
            missingName = "webView";
            // The web view is the last lookup, so it is checked only after all six other views
            // were found; a layout lacking only this view fails here, naming webView.
            LollipopFixedWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root class throws
            // ClassCastException after all seven lookups pass.
            return new ItemCommentReplyBinding((LinearLayout) rootView, icon, ivVip, tvContent,
                    tvName, tvTime, tvVip, webView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
