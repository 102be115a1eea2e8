/*
 * Inflates the dialog_game_task_detail layout and collects its children into one holder, so
 * callers reach each view through a typed public field instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up all twenty-two children by resource ID in a fixed order.
 * The holder is only built when every lookup succeeds. The first ID that is not found stops the
 * search and is reported by name in a NullPointerException. After construction nothing changes:
 * every field is final, and getRoot returns the root view that bind received.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.flowlayout.FlowLayout;
import com.pellebex.designworks.R;

/**
 * Holds references only, so the views' state lives in the view tree; each field points into the
 * same tree whose root was passed to bind.
 */
public final class DialogGameTaskDetailBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, the single member the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final FlowLayout flContent;

    /**
     * A ConstraintLayout Group, so changing its visibility also changes the visibility of every
     * view it references in the layout.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final ImageView ivName;

    @NonNull
    public final View line;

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
    public final TextView tvGoodImpression;

    @NonNull
    public final TextView tvGoodImpressionTitle;

    @NonNull
    public final TextView tvJob;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTaskDesc;

    @NonNull
    public final TextView tvTaskDescTitle;

    @NonNull
    public final TextView tvUpgrade;

    /**
     * Private, so bind is the only path to an instance; every instance therefore has all its views
     * present.
     */
    private DialogGameTaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull FlowLayout flContent, @NonNull Group group, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivDesc, @NonNull ImageView ivName, @NonNull View line,
            @NonNull LinearLayout llGold, @NonNull LinearLayout llSliver, @NonNull LinearLayout llStudy,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvGold, @NonNull TextView tvGoldTitle,
            @NonNull TextView tvGoodImpression, @NonNull TextView tvGoodImpressionTitle,
            @NonNull TextView tvJob, @NonNull TextView tvLevel, @NonNull TextView tvName,
            @NonNull TextView tvSkip, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskDescTitle,
            @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.flContent = flContent;
        this.group = group;
        this.ivAvatar = ivAvatar;
        this.ivDesc = ivDesc;
        this.ivName = ivName;
        this.line = line;
        this.llGold = llGold;
        this.llSliver = llSliver;
        this.llStudy = llStudy;
        this.recyclerView = recyclerView;
        this.tvGold = tvGold;
        this.tvGoldTitle = tvGoldTitle;
        this.tvGoodImpression = tvGoodImpression;
        this.tvGoodImpressionTitle = tvGoodImpressionTitle;
        this.tvJob = tvJob;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvSkip = tvSkip;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskDescTitle = tvTaskDescTitle;
        this.tvUpgrade = tvUpgrade;
    }

    /**
     * Returns the inflated layout's root, which callers hand to a dialog or container as its
     * content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container; the caller must attach
     * or set it as content itself.
     */
    @NonNull
    public static DialogGameTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false makes the inflater return the layout's own root, using parent
        // only to build layout params. With true it would return parent, and bind would then
        // search the wrong tree and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_game_task_detail, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated view tree, for example one inflated by a RecyclerView or
     * dialog, as long as its root is a ConstraintLayout holding every required ID.
     */
    @NonNull
    public static DialogGameTaskDetailBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message.
        String missingId;
        // Each break jumps past the return at the end of this block straight to the throw, so the
        // exception is reached only when a lookup fails.
        missingId: {
            // The name is set before each lookup, so a break always reports the view just
            // searched, not the previous one.
            missingId = "barrier";
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            missingId = "flContent";
            // Lookups run in this order. If barrier is found but flContent is not, missingId is
            // still "flContent" when the break fires, and the message names it even if later views
            // are also absent.
            FlowLayout flContent = rootView.findViewById(R.id.flContent);
            if (flContent == null) {
                break missingId;
            }

            missingId = "group";
            // findViewById also checks rootView itself before its descendants, so a duplicate ID
            // higher in the tree would be returned first.
            Group group = rootView.findViewById(R.id.group);
            if (group == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivDesc";
            ImageView ivDesc = rootView.findViewById(R.id.ivDesc);
            if (ivDesc == null) {
                break missingId;
            }

            missingId = "ivName";
            ImageView ivName = rootView.findViewById(R.id.ivName);
            if (ivName == null) {
                break missingId;
            }

            missingId = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "llGold";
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
            // The RecyclerView is only found here; the adapter and layout manager are left for the
            // caller to set.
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

            missingId = "tvGoodImpression";
            TextView tvGoodImpression = rootView.findViewById(R.id.tvGoodImpression);
            if (tvGoodImpression == null) {
                break missingId;
            }

            missingId = "tvGoodImpressionTitle";
            TextView tvGoodImpressionTitle = rootView.findViewById(R.id.tvGoodImpressionTitle);
            if (tvGoodImpressionTitle == null) {
                break missingId;
            }

            missingId = "tvJob";
            TextView tvJob = rootView.findViewById(R.id.tvJob);
            if (tvJob == null) {
                break missingId;
            }

            missingId = "tvLevel";
            TextView tvLevel = rootView.findViewById(R.id.tvLevel);
            if (tvLevel == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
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

            // Reached only when all twenty-two lookups succeed. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new DialogGameTaskDetailBinding((ConstraintLayout) rootView, barrier, flContent,
                    group, ivAvatar, ivDesc, ivName, line, llGold, llSliver, llStudy, recyclerView,
                    tvGold, tvGoldTitle, tvGoodImpression, tvGoodImpressionTitle, tvJob, tvLevel,
                    tvName, tvSkip, tvTaskDesc, tvTaskDescTitle, tvUpgrade);
        }
        // Runs only after a break, with missingId holding the first absent view's field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
