/*
 * Gives typed access to the activity_main layout, whose root is a FrameLayout, and to eight child
 * views found by id. Inflating passes the new root to bind, which checks each view in turn. It
 * builds the binding only when all are present; otherwise it throws with the name of the first
 * missing one.
 */
package com.pellebex.appqmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.appqmworkshop.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final FrameLayout flHome;

    @NonNull
    public final FrameLayout flImages;

    @NonNull
    public final FrameLayout flMessage;

    @NonNull
    public final FrameLayout flMine;

    @NonNull
    public final ImageView ivGuide;

    /**
     * Typed TextView, and found under the id iv_red rather than ivRed.
     */
    @NonNull
    public final TextView ivRed;

    @NonNull
    public final LinearLayout llBottomTab;

    /**
     * Six parameters are FrameLayout, so swapping two of them in the call from bind would compile
     * but bind the wrong views; keep the order matched to the fields.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
            @NonNull FrameLayout flHome, @NonNull FrameLayout flImages, @NonNull FrameLayout flMessage,
            @NonNull FrameLayout flMine, @NonNull ImageView ivGuide, @NonNull TextView ivRed,
            @NonNull LinearLayout llBottomTab) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.flHome = flHome;
        this.flImages = flImages;
        this.flMessage = flMessage;
        this.flMine = flMine;
        this.ivGuide = ivGuide;
        this.ivRed = ivRed;
        this.llBottomTab = llBottomTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the inflated view
        // rather than parent. addView below attaches it when asked, and a null parent with
        // attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view looked up last; the block is left at the first missing one.
        String missingId;
        missingView: {
            missingId = "flContainer";
            FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
            if (flContainer == null) {
                break missingView;
            }

            missingId = "flHome";
            FrameLayout flHome = rootView.findViewById(R.id.flHome);
            if (flHome == null) {
                break missingView;
            }

            missingId = "flImages";
            FrameLayout flImages = rootView.findViewById(R.id.flImages);
            if (flImages == null) {
                break missingView;
            }

            missingId = "flMessage";
            FrameLayout flMessage = rootView.findViewById(R.id.flMessage);
            if (flMessage == null) {
                break missingView;
            }

            missingId = "flMine";
            FrameLayout flMine = rootView.findViewById(R.id.flMine);
            if (flMine == null) {
                break missingView;
            }

            missingId = "ivGuide";
            ImageView ivGuide = rootView.findViewById(R.id.ivGuide);
            if (ivGuide == null) {
                break missingView;
            }

            missingId = "ivRed";
            // The id constant is iv_red while the field and missingId are ivRed, so a failure
            // message names ivRed, and searching for that text will not find the id.
            TextView ivRed = rootView.findViewById(R.id.iv_red);
            if (ivRed == null) {
                break missingView;
            }

            missingId = "llBottomTab";
            LinearLayout llBottomTab = rootView.findViewById(R.id.llBottomTab);
            if (llBottomTab == null) {
                break missingView;
            }

            // The cast requires the layout's root to be a FrameLayout; a different root type
            // throws ClassCastException even though every child was found.
            return new ActivityMainBinding((FrameLayout) rootView, flContainer, flHome, flImages, flMessage, flMine,
                    ivGuide, ivRed, llBottomTab);
        }
        // Reached only after a break. For example, if flHome and flMine are both absent,
        // flContainer succeeds, the break happens at flHome, and the message names flHome alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
