/*
 * Inflates the item_level_chapter_next layout, or wraps a view that is already inflated, and
 * exposes its ConstraintLayout root and the two text views tvNext and tvPre as final fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so every
 * instance holds non-null references to all three views. If the layout lacks either text view,
 * bind throws a NullPointerException that names the first view it could not find.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class ItemLevelChapterNextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvPre;

    private ItemLevelChapterNextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNext,
                                        @NonNull TextView tvPre) {
        this.rootView = rootView;
        this.tvNext = tvNext;
        this.tvPre = tvPre;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLevelChapterNextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLevelChapterNextBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the inflated root and not the
        // parent, which bind needs. When a parent is given it only supplies layout parameters, and
        // the optional attach is done by the explicit addView below.
        View root = inflater.inflate(R.layout.item_level_chapter_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLevelChapterNextBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "tvNext";
            TextView tvNext = (TextView) rootView.findViewById(R.id.tvNext);
            if (tvNext == null) {
                break missingId;
            }

            missingId = "tvPre";
            TextView tvPre = (TextView) rootView.findViewById(R.id.tvPre);
            if (tvPre == null) {
                break missingId;
            }

            return new ItemLevelChapterNextBinding((ConstraintLayout) rootView, tvNext, tvPre);
        }
        // Only reached through a break. For example, if tvNext is found and tvPre is not, the
        // message ends in "tvPre".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
