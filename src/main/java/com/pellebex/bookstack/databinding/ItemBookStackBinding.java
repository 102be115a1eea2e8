/*
 * Holds typed references to the ImageView and three TextViews of the item_book_stack layout, along
 * with its RelativeLayout root. inflate creates the tree and hands the root to bind, which finds
 * each child by id in turn. bind throws on the first absent child, and otherwise builds the
 * binding with every field non-null.
 */
package com.pellebex.bookstack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.bookstack.R;

public final class ItemBookStackBinding implements ViewBinding {

    /**
     * bind casts the view it is given to RelativeLayout, so the layout's top element must be that
     * type or a subclass.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTitle;

    private ItemBookStackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvDesc, @NonNull TextView tvTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvDesc = tvDesc;
        this.tvTag = tvTag;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookStackBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookStackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater here. When attachToParent is true it is added
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_book_stack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookStackBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its field name.
        int id;
        String viewName;
        // id and viewName are set before each lookup, so after a break viewName holds the failing
        // child. For example, if tv_tag is absent, the message ends in "tvTag" and tv_title is
        // never checked.
        missingId: {
            id = R.id.iv_image;
            viewName = "ivImage";
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            viewName = "tvDesc";
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            viewName = "tvTag";
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            viewName = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // This runs only after all four lookups have succeeded.
            return new ItemBookStackBinding((RelativeLayout) rootView, ivImage, tvDesc, tvTag,
                    tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewName));
    }
}
