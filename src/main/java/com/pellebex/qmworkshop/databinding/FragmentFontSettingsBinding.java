/*
 * Binds the fragment_font_settings layout, exposing sixteen child views as final fields next to
 * the root ConstraintLayout: a Guideline, six ImageViews, two LinearLayouts and seven TextViews.
 * The private constructor only stores what bind passes it. bind resolves every id in a fixed
 * order, so a holder either has all sixteen views or is never created. Both inflate overloads
 * reach bind after inflating, which makes this lookup sequence the single place that decides
 * whether the layout matches the fields.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class FragmentFontSettingsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a ConstraintLayout helper, yet it is still required here: a layout without
     * the centerLine1 id fails binding like any visible view.
     */
    @NonNull
    public final Guideline centerLine1;

    @NonNull
    public final ImageView ivFontLineSpace;

    @NonNull
    public final ImageView ivFontWordSpace;

    @NonNull
    public final ImageView ivLineSpaceIncrease;

    @NonNull
    public final ImageView ivLineSpaceReduce;

    @NonNull
    public final ImageView ivWordSpaceIncrease;

    @NonNull
    public final ImageView ivWordSpaceReduce;

    @NonNull
    public final LinearLayout llLineSpace;

    @NonNull
    public final LinearLayout llWordSpace;

    @NonNull
    public final TextView tvFontAlignCenter;

    @NonNull
    public final TextView tvFontAlignLeft;

    @NonNull
    public final TextView tvFontAlignRight;

    @NonNull
    public final TextView tvFontBold;

    @NonNull
    public final TextView tvFontLineSpace;

    @NonNull
    public final TextView tvFontShadow;

    @NonNull
    public final TextView tvFontWordSpace;

    /**
     * Parameter order matches both the field order and the argument list in bind. Many parameters
     * share a type, so reordering only one side would silently swap views without a compile error,
     * e.g. ivLineSpaceIncrease with ivLineSpaceReduce.
     */
    private FragmentFontSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerLine1, @NonNull ImageView ivFontLineSpace,
            @NonNull ImageView ivFontWordSpace, @NonNull ImageView ivLineSpaceIncrease,
            @NonNull ImageView ivLineSpaceReduce, @NonNull ImageView ivWordSpaceIncrease,
            @NonNull ImageView ivWordSpaceReduce, @NonNull LinearLayout llLineSpace,
            @NonNull LinearLayout llWordSpace, @NonNull TextView tvFontAlignCenter,
            @NonNull TextView tvFontAlignLeft, @NonNull TextView tvFontAlignRight,
            @NonNull TextView tvFontBold, @NonNull TextView tvFontLineSpace,
            @NonNull TextView tvFontShadow, @NonNull TextView tvFontWordSpace) {
        this.rootView = rootView;
        this.centerLine1 = centerLine1;
        this.ivFontLineSpace = ivFontLineSpace;
        this.ivFontWordSpace = ivFontWordSpace;
        this.ivLineSpaceIncrease = ivLineSpaceIncrease;
        this.ivLineSpaceReduce = ivLineSpaceReduce;
        this.ivWordSpaceIncrease = ivWordSpaceIncrease;
        this.ivWordSpaceReduce = ivWordSpaceReduce;
        this.llLineSpace = llLineSpace;
        this.llWordSpace = llWordSpace;
        this.tvFontAlignCenter = tvFontAlignCenter;
        this.tvFontAlignLeft = tvFontAlignLeft;
        this.tvFontAlignRight = tvFontAlignRight;
        this.tvFontBold = tvFontBold;
        this.tvFontLineSpace = tvFontLineSpace;
        this.tvFontShadow = tvFontShadow;
        this.tvFontWordSpace = tvFontWordSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root has no layout params from a container
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it. Attaching is left to
        // addView, which throws when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_font_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        // Lookups run in field order and stop at the first null, and missingName then names that
        // view. With several views absent, only the earliest in this sequence is reported.
        missingId: {
            id = R.id.centerLine1;
            missingName = "centerLine1";
            // findViewById takes its type from the assignment. A view with this id but an
            // incompatible class fails with ClassCastException rather than the missing-view
            // message.
            Guideline centerLine1 = rootView.findViewById(id);
            if (centerLine1 == null) {
                break missingId;
            }

            id = R.id.ivFontLineSpace;
            missingName = "ivFontLineSpace";
            ImageView ivFontLineSpace = rootView.findViewById(id);
            if (ivFontLineSpace == null) {
                break missingId;
            }

            id = R.id.ivFontWordSpace;
            missingName = "ivFontWordSpace";
            ImageView ivFontWordSpace = rootView.findViewById(id);
            if (ivFontWordSpace == null) {
                break missingId;
            }

            id = R.id.ivLineSpaceIncrease;
            missingName = "ivLineSpaceIncrease";
            // The increase and reduce views are separate lookups; finding one of a pair says
            // nothing about the other, and each can fail on its own.
            ImageView ivLineSpaceIncrease = rootView.findViewById(id);
            if (ivLineSpaceIncrease == null) {
                break missingId;
            }

            id = R.id.ivLineSpaceReduce;
            missingName = "ivLineSpaceReduce";
            ImageView ivLineSpaceReduce = rootView.findViewById(id);
            if (ivLineSpaceReduce == null) {
                break missingId;
            }

            id = R.id.ivWordSpaceIncrease;
            missingName = "ivWordSpaceIncrease";
            ImageView ivWordSpaceIncrease = rootView.findViewById(id);
            if (ivWordSpaceIncrease == null) {
                break missingId;
            }

            id = R.id.ivWordSpaceReduce;
            missingName = "ivWordSpaceReduce";
            ImageView ivWordSpaceReduce = rootView.findViewById(id);
            if (ivWordSpaceReduce == null) {
                break missingId;
            }

            id = R.id.llLineSpace;
            missingName = "llLineSpace";
            // The two LinearLayouts are fetched from the root like every other view, so where they
            // sit in the layout's hierarchy does not affect binding.
            LinearLayout llLineSpace = rootView.findViewById(id);
            if (llLineSpace == null) {
                break missingId;
            }

            id = R.id.llWordSpace;
            missingName = "llWordSpace";
            LinearLayout llWordSpace = rootView.findViewById(id);
            if (llWordSpace == null) {
                break missingId;
            }

            id = R.id.tvFontAlignCenter;
            missingName = "tvFontAlignCenter";
            // The seven TextView lookups follow the same pattern. A view with one of these ids
            // passes as long as its class is TextView or a subclass of it.
            TextView tvFontAlignCenter = rootView.findViewById(id);
            if (tvFontAlignCenter == null) {
                break missingId;
            }

            id = R.id.tvFontAlignLeft;
            missingName = "tvFontAlignLeft";
            TextView tvFontAlignLeft = rootView.findViewById(id);
            if (tvFontAlignLeft == null) {
                break missingId;
            }

            id = R.id.tvFontAlignRight;
            missingName = "tvFontAlignRight";
            TextView tvFontAlignRight = rootView.findViewById(id);
            if (tvFontAlignRight == null) {
                break missingId;
            }

            id = R.id.tvFontBold;
            missingName = "tvFontBold";
            TextView tvFontBold = rootView.findViewById(id);
            if (tvFontBold == null) {
                break missingId;
            }

            id = R.id.tvFontLineSpace;
            missingName = "tvFontLineSpace";
            TextView tvFontLineSpace = rootView.findViewById(id);
            if (tvFontLineSpace == null) {
                break missingId;
            }

            id = R.id.tvFontShadow;
            missingName = "tvFontShadow";
            TextView tvFontShadow = rootView.findViewById(id);
            if (tvFontShadow == null) {
                break missingId;
            }

            id = R.id.tvFontWordSpace;
            missingName = "tvFontWordSpace";
            TextView tvFontWordSpace = rootView.findViewById(id);
            if (tvFontWordSpace == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null; the cast requires the
            // layout root to be a ConstraintLayout.
            return new FragmentFontSettingsBinding((ConstraintLayout) rootView, centerLine1,
                    ivFontLineSpace, ivFontWordSpace, ivLineSpaceIncrease, ivLineSpaceReduce,
                    ivWordSpaceIncrease, ivWordSpaceReduce, llLineSpace, llWordSpace,
                    tvFontAlignCenter, tvFontAlignLeft, tvFontAlignRight, tvFontBold, tvFontLineSpace,
                    tvFontShadow, tvFontWordSpace);
        }
        // Example: if everything through llWordSpace resolves but tvFontAlignCenter is absent, the
        // break leaves missingName as tvFontAlignCenter. The message then reads "Missing required
        // view with ID: tvFontAlignCenter".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
