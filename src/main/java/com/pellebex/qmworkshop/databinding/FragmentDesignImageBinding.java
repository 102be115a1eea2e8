/*
 * Binds the fragment_design_image layout to typed fields: its root ConstraintLayout and one
 * RefreshRecyclerView. Both inflate overloads end in bind. bind looks the child up by id and
 * either builds the final holder or throws an error that names the missing view. An instance
 * therefore exists only when every lookup succeeded.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmworkshop.R;

public final class FragmentDesignImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RefreshRecyclerView recyclerView;

    private FragmentDesignImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDesignImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDesignImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take its layout params from
        // parent. Attaching happens separately below, so attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.fragment_design_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDesignImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        missingId: {
            id = R.id.recyclerView;
            missingName = "recyclerView";
            RefreshRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentDesignImageBinding((ConstraintLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
