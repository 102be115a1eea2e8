/*
 * Gives typed access to six views of R.layout.item_design_classify under a ConstraintLayout root.
 * Either inflate overload creates the tree and passes it to bind, which looks the views up by id
 * in a fixed order and hands them with the root to the private constructor. bind also works on a
 * tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.StarView;
import com.pellebex.qmworkshop.R;

/**
 * Binding for R.layout.item_design_classify. svDifficulty is a StarView from
 * com.pellebex.common.widget. All fields are non-null once constructed, because bind throws on the
 * first missing view.
 */
public final class ItemDesignClassifyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final StarView svDifficulty;

    @NonNull
    public final TextView tvDesc;

    /**
     * tvDifficulty is a TextView separate from svDifficulty; the two are looked up independently,
     * and either one missing stops bind.
     */
    @NonNull
    public final TextView tvDifficulty;

    @NonNull
    public final TextView tvName;

    /**
     * Stores the arguments without checks; bind is its only caller.
     */
    private ItemDesignClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
            @NonNull View line, @NonNull StarView svDifficulty, @NonNull TextView tvDesc,
            @NonNull TextView tvDifficulty, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.line = line;
        this.svDifficulty = svDifficulty;
        this.tvDesc = tvDesc;
        this.tvDifficulty = tvDifficulty;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDesignClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies no parent, so the root gets no container-generated layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_design_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignClassifyBinding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // Order is ivSelect, line, svDifficulty, tvDesc, tvDifficulty, tvName; a layout without
        // svDifficulty stops on the third lookup, and the thrown message ends in svDifficulty.
        missingId: {
            missingId = "ivSelect";
            ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
            if (ivSelect == null) {
                break missingId;
            }

            missingId = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "svDifficulty";
            StarView svDifficulty = rootView.findViewById(R.id.svDifficulty);
            if (svDifficulty == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvDifficulty";
            TextView tvDifficulty = rootView.findViewById(R.id.tvDifficulty);
            if (tvDifficulty == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException for any other root type.
            return new ItemDesignClassifyBinding((ConstraintLayout) rootView, ivSelect, line, svDifficulty, tvDesc,
                    tvDifficulty, tvName);
        }
        // missingId holds the name of the failed lookup here, since each break follows the
        // assignment for that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
