/*
 * Binds the fragment_font_page_color layout to its root ConstraintLayout and a single ViewPager2.
 * Both inflate overloads end in bind. bind returns the holder when the viewPager id resolves, and
 * throws a NullPointerException naming viewPager when it does not.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.qmworkshop.R;

public final class FragmentFontPageColorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentFontPageColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontPageColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontPageColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false borrows its layout params for the root without attaching.
        // addView below does the attaching and dereferences parent, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_font_page_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontPageColorBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        missingId: {
            id = R.id.viewPager;
            missingName = "viewPager";
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentFontPageColorBinding((ConstraintLayout) rootView, viewPager);
        }
        // There is only one lookup, so missingName here is always viewPager.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
