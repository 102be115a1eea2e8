/*
 * Inflates the dialog_home_task_detail layout and binds its eleven required children to final
 * public fields on one holder. The inflate overloads build the view tree, and bind then finds each
 * child by resource ID in a fixed order. It returns a new holder only if none are missing.
 * Otherwise it throws a NullPointerException naming the first absent field. getRoot exposes the
 * ConstraintLayout root for use as the dialog's content.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

/**
 * References into one view tree; the fields never change after construction.
 */
public final class DialogHomeTaskDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final LinearLayout llGold;

    @NonNull
    public final LinearLayout llSliver;

    @NonNull
    public final LinearLayout llStudy;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvGoldTitle;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTaskDesc;

    @NonNull
    public final TextView tvTaskDescTitle;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Only bind calls this, so every instance has all eleven views present.
     */
    private DialogHomeTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDesc,
            @NonNull LinearLayout llGold, @NonNull LinearLayout llSliver, @NonNull LinearLayout llStudy,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvGold, @NonNull TextView tvGoldTitle,
            @NonNull TextView tvSkip, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskDescTitle,
            @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.ivDesc = ivDesc;
        this.llGold = llGold;
        this.llSliver = llSliver;
        this.llStudy = llStudy;
        this.recyclerView = recyclerView;
        this.tvGold = tvGold;
        this.tvGoldTitle = tvGoldTitle;
        this.tvSkip = tvSkip;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskDescTitle = tvTaskDescTitle;
        this.tvUpgrade = tvUpgrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root keeps no container layout params; the caller attaches it or sets
     * it as content.
     */
    @NonNull
    public static DialogHomeTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's root rather than parent, which is the
        // view bind must search and cast.
        View root = inflater.inflate(R.layout.dialog_home_task_detail, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere, provided its root is a ConstraintLayout containing every
     * required ID.
     */
    @NonNull
    public static DialogHomeTaskDetailBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message.
        String missingId;
        // A failed lookup breaks out of this labelled block, which skips the return and lands on
        // the throw below.
        missingId: {
            // Assigned before the lookup, so a break reports the view being searched at that
            // moment.
            missingId = "ivDesc";
            ImageView ivDesc = rootView.findViewById(R.id.ivDesc);
            if (ivDesc == null) {
                break missingId;
            }

            missingId = "llGold";
            // If ivDesc is found but llGold is not, missingId is "llGold" when the break fires,
            // and no later lookups run.
            LinearLayout llGold = rootView.findViewById(R.id.llGold);
            if (llGold == null) {
                break missingId;
            }

            missingId = "llSliver";
            LinearLayout llSliver = rootView.findViewById(R.id.llSliver);
            if (llSliver == null) {
                break missingId;
            }

            missingId = "llStudy";
            LinearLayout llStudy = rootView.findViewById(R.id.llStudy);
            if (llStudy == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvGold";
            TextView tvGold = rootView.findViewById(R.id.tvGold);
            if (tvGold == null) {
                break missingId;
            }

            missingId = "tvGoldTitle";
            TextView tvGoldTitle = rootView.findViewById(R.id.tvGoldTitle);
            if (tvGoldTitle == null) {
                break missingId;
            }

            missingId = "tvSkip";
            TextView tvSkip = rootView.findViewById(R.id.tvSkip);
            if (tvSkip == null) {
                break missingId;
            }

            missingId = "tvTaskDesc";
            TextView tvTaskDesc = rootView.findViewById(R.id.tvTaskDesc);
            if (tvTaskDesc == null) {
                break missingId;
            }

            missingId = "tvTaskDescTitle";
            TextView tvTaskDescTitle = rootView.findViewById(R.id.tvTaskDescTitle);
            if (tvTaskDescTitle == null) {
                break missingId;
            }

            missingId = "tvUpgrade";
            TextView tvUpgrade = rootView.findViewById(R.id.tvUpgrade);
            if (tvUpgrade == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogHomeTaskDetailBinding((ConstraintLayout) rootView, ivDesc, llGold,
                    llSliver, llStudy, recyclerView, tvGold, tvGoldTitle, tvSkip, tvTaskDesc,
                    tvTaskDescTitle, tvUpgrade);
        }
        // Runs only after a break; the message ends with the field name held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
