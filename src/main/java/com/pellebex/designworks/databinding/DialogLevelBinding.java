/*
 * Inflates the dialog_level layout and gathers its seventeen required children into one holder of
 * final public fields. The two inflate overloads create the tree and then call bind. bind finds
 * every child by resource ID in a fixed order and constructs the holder only when all of them
 * exist. A missing ID ends the search and raises a NullPointerException naming that field. The
 * holder adds no behaviour beyond lookup: getRoot returns the ConstraintLayout root, and callers
 * drive the views directly.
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
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

/**
 * Only stores references into one view tree; the fields are assigned once in the constructor and
 * never reassigned.
 */
public final class DialogLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier, which places itself from the views it references in the layout.
     * It is bound here so callers can reach it.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final ImageView ivName;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llGold;

    @NonNull
    public final LinearLayout llSliver;

    @NonNull
    public final LinearLayout llStudy;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvGoldTitle;

    @NonNull
    public final TextView tvGoodImpression;

    @NonNull
    public final TextView tvGoodImpressionTitle;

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
     * Private, so instances come only from bind and always hold all seventeen views.
     */
    private DialogLevelBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ImageView ivDesc, @NonNull ImageView ivName, @NonNull View line,
            @NonNull LinearLayout llGold, @NonNull LinearLayout llSliver, @NonNull LinearLayout llStudy,
            @NonNull TextView tvGold, @NonNull TextView tvGoldTitle, @NonNull TextView tvGoodImpression,
            @NonNull TextView tvGoodImpressionTitle, @NonNull TextView tvLevel, @NonNull TextView tvName,
            @NonNull TextView tvSkip, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskDescTitle,
            @NonNull TextView tvUpgrade) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.ivDesc = ivDesc;
        this.ivName = ivName;
        this.line = line;
        this.llGold = llGold;
        this.llSliver = llSliver;
        this.llStudy = llStudy;
        this.tvGold = tvGold;
        this.tvGoldTitle = tvGoldTitle;
        this.tvGoodImpression = tvGoodImpression;
        this.tvGoodImpressionTitle = tvGoodImpressionTitle;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
        this.tvSkip = tvSkip;
        this.tvTaskDesc = tvTaskDesc;
        this.tvTaskDescTitle = tvTaskDescTitle;
        this.tvUpgrade = tvUpgrade;
    }

    /**
     * Returns the same root that bind cast and stored; it is the view to attach or set as content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent means no container layout params on the root; the caller decides where the view
     * goes.
     */
    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here makes the inflater return the layout's own root. It still uses parent
        // to create layout params, which the manual addView below then keeps.
        View root = inflater.inflate(R.layout.dialog_level, parent, false);
        // Needs a non-null parent whenever attachToParent is true, or addView fails before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout and which contains all seventeen IDs,
     * whether or not it came from inflate.
     */
    @NonNull
    public static DialogLevelBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message.
        String missingId;
        // A break from this labelled block bypasses the return and falls through to the throw, so
        // only a failed lookup reaches it.
        missingId: {
            // Set before each lookup, so the name in missingId always matches the lookup that just
            // failed.
            missingId = "barrier";
            Barrier barrier = rootView.findViewById(R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            missingId = "ivDesc";
            ImageView ivDesc = rootView.findViewById(R.id.ivDesc);
            if (ivDesc == null) {
                break missingId;
            }

            missingId = "ivName";
            // Order decides the report. If barrier and ivDesc are found but ivName is not, the
            // exception names "ivName", even when other views below are also absent.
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
            // findViewById returns the first match in the tree, so the layout must keep each ID
            // unique for these fields to point at the intended views.
            TextView tvGoodImpressionTitle = rootView.findViewById(R.id.tvGoodImpressionTitle);
            if (tvGoodImpressionTitle == null) {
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

            // Reached only after all seventeen lookups succeed; a root of any class other than
            // ConstraintLayout makes this cast throw ClassCastException.
            return new DialogLevelBinding((ConstraintLayout) rootView, barrier, ivDesc, ivName, line,
                    llGold, llSliver, llStudy, tvGold, tvGoldTitle, tvGoodImpression, tvGoodImpressionTitle,
                    tvLevel, tvName, tvSkip, tvTaskDesc, tvTaskDescTitle, tvUpgrade);
        }
        // Only a break gets here; missingId then names the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
