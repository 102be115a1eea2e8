/*
 * Binds the activity_welcome layout: a ConstraintLayout root with four plain child views and one
 * nested layout that is wrapped in its own binding from a separate package. bind looks each view
 * up in turn. For the nested one, it first finds that layout's root by id, then hands it to
 * GuidLoginLayoutBinding.bind and stores the nested binding instead of the raw view.
 */
package com.pellebex.appqmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.appqmworkshop.R;
import com.pellebex.moduleauth.databinding.GuidLoginLayoutBinding;

public final class ActivityWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAd;

    /**
     * A binding object, not a View; it is built from the view found under R.id.layoutNotLogin, and
     * that layout's views are reached through it.
     */
    @NonNull
    public final GuidLoginLayoutBinding layoutNotLogin;

    @NonNull
    public final RadioGroup rgIndicator;

    @NonNull
    public final TextView skip;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
            @NonNull GuidLoginLayoutBinding layoutNotLogin, @NonNull RadioGroup rgIndicator, @NonNull TextView skip,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.layoutNotLogin = layoutNotLogin;
        this.rgIndicator = rgIndicator;
        this.skip = skip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view looked up last; the block is left at the first missing one.
        String missingId;
        missingView: {
            missingId = "flAd";
            FrameLayout flAd = rootView.findViewById(R.id.flAd);
            if (flAd == null) {
                break missingView;
            }

            missingId = "layoutNotLogin";
            // Looked up as a plain View because only its presence is checked here; the nested bind
            // call below reads its children.
            View layoutNotLogin = rootView.findViewById(R.id.layoutNotLogin);
            if (layoutNotLogin == null) {
                break missingView;
            }
            // Called only after the null check, so the nested bind never receives null from this
            // method. It runs before the remaining three lookups, so anything it throws surfaces
            // before rgIndicator, skip or viewPager are checked.
            GuidLoginLayoutBinding binding_layoutNotLogin = GuidLoginLayoutBinding.bind(layoutNotLogin);

            missingId = "rgIndicator";
            RadioGroup rgIndicator = rootView.findViewById(R.id.rgIndicator);
            if (rgIndicator == null) {
                break missingView;
            }

            missingId = "skip";
            TextView skip = rootView.findViewById(R.id.skip);
            if (skip == null) {
                break missingView;
            }

            missingId = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
            if (viewPager == null) {
                break missingView;
            }

            // Passes the nested binding, not the view, to match the field type; the root cast
            // requires a ConstraintLayout.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, flAd, binding_layoutNotLogin, rgIndicator,
                    skip, viewPager);
        }
        // If only skip is missing, flAd, layoutNotLogin and rgIndicator succeed, and the message
        // ends in skip.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
