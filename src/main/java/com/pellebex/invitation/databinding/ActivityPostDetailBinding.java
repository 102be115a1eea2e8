/*
 * View binding for the post detail screen. Its RelativeLayout root holds a title bar, a
 * refreshable list, action buttons, read and save-image controls, and an included comment input
 * layout. bind finds each view by id in field order and returns a binding holding all of them, or
 * throws naming the first one that is absent. The included input layout is wrapped in its own
 * LayoutCommentInputBinding, so its children are reached through replyLayout.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.invitation.R;

public final class ActivityPostDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final Button btnReaded;

    @NonNull
    public final ConstraintLayout clTitleBar;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final View line;

    @NonNull
    public final RefreshRecyclerView listLayout;

    @NonNull
    public final LinearLayout llTitleBar;

    /**
     * A nested binding rather than a view, built from the included layout's root in bind.
     */
    @NonNull
    public final LayoutCommentInputBinding replyLayout;

    @NonNull
    public final RelativeLayout rlGoRead;

    @NonNull
    public final RelativeLayout rlSaveImage;

    @NonNull
    public final TextView tvAiRead;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvSaveImage;

    @NonNull
    public final TextView tvTitle;

    private ActivityPostDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
            @NonNull Button btnReaded, @NonNull ConstraintLayout clTitleBar,
            @NonNull ImageView ivLeft, @NonNull View line, @NonNull RefreshRecyclerView listLayout,
            @NonNull LinearLayout llTitleBar, @NonNull LayoutCommentInputBinding replyLayout,
            @NonNull RelativeLayout rlGoRead, @NonNull RelativeLayout rlSaveImage,
            @NonNull TextView tvAiRead, @NonNull TextView tvRight, @NonNull TextView tvSaveImage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.btnReaded = btnReaded;
        this.clTitleBar = clTitleBar;
        this.ivLeft = ivLeft;
        this.line = line;
        this.listLayout = listLayout;
        this.llTitleBar = llTitleBar;
        this.replyLayout = replyLayout;
        this.rlGoRead = rlGoRead;
        this.rlSaveImage = rlSaveImage;
        this.tvAiRead = tvAiRead;
        this.tvRight = tvRight;
        this.tvSaveImage = tvSaveImage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the root when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostDetailBinding bind(@NonNull View rootView) {
        // The name of the first missing view is reported.
        String name;
        // Each step sets name to the field name before looking up its id, so the message names the
        // field rather than the XML id: a missing rl_go_read is reported as "rlGoRead".
        missingId:
        {
            name = "btnOk";
            Button btnOk = rootView.findViewById(R.id.btn_ok);
            if (btnOk == null) {
                break missingId;
            }

            name = "btnReaded";
            Button btnReaded = rootView.findViewById(R.id.btn_readed);
            if (btnReaded == null) {
                break missingId;
            }

            name = "clTitleBar";
            ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
            if (clTitleBar == null) {
                break missingId;
            }

            name = "ivLeft";
            ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
            if (ivLeft == null) {
                break missingId;
            }

            name = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            name = "listLayout";
            RefreshRecyclerView listLayout = rootView.findViewById(R.id.list_layout);
            if (listLayout == null) {
                break missingId;
            }

            name = "llTitleBar";
            LinearLayout llTitleBar = rootView.findViewById(R.id.llTitleBar);
            if (llTitleBar == null) {
                break missingId;
            }

            name = "replyLayout";
            // The included layout's root is found under the include's id, replyLayout.
            View replyLayout = rootView.findViewById(R.id.replyLayout);
            if (replyLayout == null) {
                break missingId;
            }
            // Wrapping happens as soon as the include is found, before the remaining views are
            // checked, so the nested binding's own lookups run at this point in the order.
            LayoutCommentInputBinding binding_replyLayout = LayoutCommentInputBinding.bind(replyLayout);

            name = "rlGoRead";
            RelativeLayout rlGoRead = rootView.findViewById(R.id.rl_go_read);
            if (rlGoRead == null) {
                break missingId;
            }

            name = "rlSaveImage";
            RelativeLayout rlSaveImage = rootView.findViewById(R.id.rl_save_image);
            if (rlSaveImage == null) {
                break missingId;
            }

            name = "tvAiRead";
            TextView tvAiRead = rootView.findViewById(R.id.tv_ai_read);
            if (tvAiRead == null) {
                break missingId;
            }

            name = "tvRight";
            TextView tvRight = rootView.findViewById(R.id.tvRight);
            if (tvRight == null) {
                break missingId;
            }

            name = "tvSaveImage";
            TextView tvSaveImage = rootView.findViewById(R.id.tvSaveImage);
            if (tvSaveImage == null) {
                break missingId;
            }

            name = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // All fourteen lookups succeeded; the root is cast to RelativeLayout, and the nested
            // binding takes the place of the raw included view.
            return new ActivityPostDetailBinding((RelativeLayout) rootView, btnOk, btnReaded,
                    clTitleBar, ivLeft, line, listLayout, llTitleBar, binding_replyLayout, rlGoRead,
                    rlSaveImage, tvAiRead, tvRight, tvSaveImage, tvTitle);
        }
        // Reached only by breaking out of the block above, with name holding the first field whose
        // view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
