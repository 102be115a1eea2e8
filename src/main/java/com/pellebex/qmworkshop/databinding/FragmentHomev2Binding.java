/*
 * Holds typed references to the views of R.layout.fragment_homev2, so callers do not repeat
 * findViewById calls. Either inflate overload builds the view tree and hands it to bind, which
 * looks up fourteen child views in a fixed order and passes them with the root to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Every field is final
 * and set once, so a binding never changes after construction, and a layout missing any listed id
 * makes bind throw instead of returning a partial binding.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class FragmentHomev2Binding implements ViewBinding {
    /**
     * Root of the inflated tree, private and reached only through getRoot; it is typed
     * ConstraintLayout because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMainTop;

    @NonNull
    public final FrameLayout flItem1;

    @NonNull
    public final FrameLayout flItem2;

    @NonNull
    public final FrameLayout flItem3;

    @NonNull
    public final FrameLayout flItem4;

    @NonNull
    public final FrameLayout flItem5;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivTitle1;

    @NonNull
    public final ImageView ivTitle2;

    @NonNull
    public final TextView tvAddGold;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvNickName;

    /**
     * Private so that bind is the only way to create a binding; it stores the references without
     * checking them because bind has already rejected every null lookup.
     */
    private FragmentHomev2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMainTop,
            @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull FrameLayout flItem3,
            @NonNull FrameLayout flItem4, @NonNull FrameLayout flItem5, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivTitle1,
            @NonNull ImageView ivTitle2, @NonNull TextView tvAddGold, @NonNull TextView tvGold,
            @NonNull TextView tvNickName) {
        this.rootView = rootView;
        this.clMainTop = clMainTop;
        this.flItem1 = flItem1;
        this.flItem2 = flItem2;
        this.flItem3 = flItem3;
        this.flItem4 = flItem4;
        this.flItem5 = flItem5;
        this.ivAvatar = ivAvatar;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivTitle1 = ivTitle1;
        this.ivTitle2 = ivTitle2;
        this.tvAddGold = tvAddGold;
        this.tvGold = tvGold;
        this.tvNickName = tvNickName;
    }

    /**
     * Returns ConstraintLayout instead of View, a covariant override of ViewBinding.getRoot, so
     * callers can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomev2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters are not generated by any container and
        // the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomev2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true: the parent still
        // supplies layout parameters, but inflate then returns the layout's own root rather than
        // the parent, which is what bind needs. If attachToParent is true and parent is null, the
        // addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_homev2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomev2Binding bind(@NonNull View rootView) {
        // The name of each view is recorded before its lookup so a missing one can be reported.
        String missingId;
        // The labeled block lets each failed lookup jump straight to the throw below, and reaching
        // the return inside means all fourteen views were found. Lookups stop at the first null:
        // with flItem3 absent, clMainTop, flItem1 and flItem2 are found and discarded, flItem4
        // onward are never searched, and the message ends in flItem3.
        missingId: {
            missingId = "clMainTop";
            ConstraintLayout clMainTop = rootView.findViewById(R.id.clMainTop);
            if (clMainTop == null) {
                break missingId;
            }

            missingId = "flItem1";
            FrameLayout flItem1 = rootView.findViewById(R.id.flItem1);
            if (flItem1 == null) {
                break missingId;
            }

            missingId = "flItem2";
            FrameLayout flItem2 = rootView.findViewById(R.id.flItem2);
            if (flItem2 == null) {
                break missingId;
            }

            missingId = "flItem3";
            FrameLayout flItem3 = rootView.findViewById(R.id.flItem3);
            if (flItem3 == null) {
                break missingId;
            }

            missingId = "flItem4";
            FrameLayout flItem4 = rootView.findViewById(R.id.flItem4);
            if (flItem4 == null) {
                break missingId;
            }

            missingId = "flItem5";
            FrameLayout flItem5 = rootView.findViewById(R.id.flItem5);
            if (flItem5 == null) {
                break missingId;
            }

            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                break missingId;
            }

            missingId = "ivImage1";
            ImageView ivImage1 = rootView.findViewById(R.id.ivImage1);
            if (ivImage1 == null) {
                break missingId;
            }

            missingId = "ivImage2";
            ImageView ivImage2 = rootView.findViewById(R.id.ivImage2);
            if (ivImage2 == null) {
                break missingId;
            }

            missingId = "ivTitle1";
            ImageView ivTitle1 = rootView.findViewById(R.id.ivTitle1);
            if (ivTitle1 == null) {
                break missingId;
            }

            missingId = "ivTitle2";
            ImageView ivTitle2 = rootView.findViewById(R.id.ivTitle2);
            if (ivTitle2 == null) {
                break missingId;
            }

            missingId = "tvAddGold";
            TextView tvAddGold = rootView.findViewById(R.id.tvAddGold);
            if (tvAddGold == null) {
                break missingId;
            }

            missingId = "tvGold";
            TextView tvGold = rootView.findViewById(R.id.tvGold);
            if (tvGold == null) {
                break missingId;
            }

            missingId = "tvNickName";
            TextView tvNickName = rootView.findViewById(R.id.tvNickName);
            if (tvNickName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout, for example a tree inflated from a different layout.
            return new FragmentHomev2Binding((ConstraintLayout) rootView, clMainTop, flItem1, flItem2, flItem3, flItem4,
                    flItem5, ivAvatar, ivImage1, ivImage2, ivTitle1, ivTitle2, tvAddGold, tvGold, tvNickName);
        }
        // Only reached through a break, and missingId is always assigned by then because the first
        // statement of the block sets it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
