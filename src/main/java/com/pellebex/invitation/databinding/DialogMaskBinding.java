/*
 * Wraps the dialog_mask layout, rooted in a LinearLayout, in an object with typed references to
 * one ImageView and two description TextViews, one for the top and one for the bottom. inflate
 * builds the tree and hands the root to bind. bind looks up ivImage, then tvDescBottom, then
 * tvDescTop, and calls the private constructor only when all three exist. A returned binding
 * therefore never holds a null view, and the fields stay fixed to the views found at bind time.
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

import com.pellebex.invitation.R;

public final class DialogMaskBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvDescBottom;

    @NonNull
    public final TextView tvDescTop;

    private DialogMaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvDescBottom, @NonNull TextView tvDescTop) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvDescBottom = tvDescBottom;
        this.tvDescTop = tvDescTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater take layout params from parent; the
        // attach step follows only on request. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_mask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaskBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingName;
        missingId: {
            id = R.id.iv_image;
            missingName = "ivImage";
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_desc_bottom;
            missingName = "tvDescBottom";
            // The bottom text is looked up before the top one, so when both are missing the
            // exception names tvDescBottom.
            TextView tvDescBottom = rootView.findViewById(id);
            if (tvDescBottom == null) {
                break missingId;
            }

            id = R.id.tv_desc_top;
            missingName = "tvDescTop";
            TextView tvDescTop = rootView.findViewById(id);
            if (tvDescTop == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; another root class throws
            // ClassCastException after all three lookups succeed.
            return new DialogMaskBinding((LinearLayout) rootView, ivImage, tvDescBottom, tvDescTop);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
