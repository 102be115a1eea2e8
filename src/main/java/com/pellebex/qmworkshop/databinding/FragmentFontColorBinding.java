/*
 * Binds the fragment_font_color layout: its root ConstraintLayout, a RecyclerView, and an included
 * layout exposed as a nested LayoutAlphaBinding. Inflation goes through bind, which finds
 * layoutAlpha first, wraps it, then finds the RecyclerView. bind throws naming whichever lookup
 * came back null.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.databinding.LayoutAlphaBinding;
import com.pellebex.qmworkshop.R;

public final class FragmentFontColorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutAlphaBinding layoutAlpha;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFontColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutAlphaBinding layoutAlpha, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutAlpha = layoutAlpha;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params and attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_font_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontColorBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        missingId: {
            id = R.id.layoutAlpha;
            missingName = "layoutAlpha";
            // Looked up as a plain View because the next step wraps it in its own binding instead
            // of storing it directly.
            View layoutAlpha = rootView.findViewById(id);
            if (layoutAlpha == null) {
                break missingId;
            }
            // Wrapping runs before the recyclerView lookup, so LayoutAlphaBinding.bind runs even
            // when recyclerView turns out to be missing and the whole bind then throws.
            LayoutAlphaBinding binding_layoutAlpha = LayoutAlphaBinding.bind(layoutAlpha);

            id = R.id.recyclerView;
            missingName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentFontColorBinding((ConstraintLayout) rootView, binding_layoutAlpha,
                    recyclerView);
        }
        // missingName holds the id that failed, so the message names exactly one view, e.g.
        // layoutAlpha if the included layout is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
