/*
 * Binds the dialog_color layout: a ConstraintLayout root holding a ColorPickerView from the
 * top.defaults colorpicker library, one plain View, and three TextViews (cancel, colorHex, ok).
 * The inflate methods build the tree. bind finds the five children by id in a fixed order and
 * throws, naming the first one not found.
 */
package com.pellebex.appqmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.appqmworkshop.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView colorHex;

    /**
     * Declared as a plain View, so any view class placed under this id passes bind; callers
     * needing a specific type must cast it themselves.
     */
    @NonNull
    public final View colorIndicator;

    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final TextView ok;

    /**
     * Three parameters are TextView, so the argument order in bind must match this signature
     * exactly, or cancel, colorHex and ok would be bound to each other's views.
     */
    private DialogColorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
            @NonNull TextView colorHex, @NonNull View colorIndicator, @NonNull ColorPickerView colorPickerView,
            @NonNull TextView ok) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.colorHex = colorHex;
        this.colorIndicator = colorIndicator;
        this.colorPickerView = colorPickerView;
        this.ok = ok;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not parent, is returned; attaching
        // happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorBinding bind(@NonNull View rootView) {
        // missingId holds the name of the view looked up last; the block is left at the first missing one.
        String missingId;
        missingView: {
            missingId = "cancel";
            TextView cancel = rootView.findViewById(R.id.cancel);
            if (cancel == null) {
                break missingView;
            }

            missingId = "colorHex";
            TextView colorHex = rootView.findViewById(R.id.colorHex);
            if (colorHex == null) {
                break missingView;
            }

            missingId = "colorIndicator";
            // Assigning to View needs no narrowing, so unlike the other lookups this one cannot
            // throw ClassCastException; only a missing id breaks out.
            View colorIndicator = rootView.findViewById(R.id.colorIndicator);
            if (colorIndicator == null) {
                break missingView;
            }

            missingId = "colorPickerView";
            ColorPickerView colorPickerView = rootView.findViewById(R.id.colorPickerView);
            if (colorPickerView == null) {
                break missingView;
            }

            missingId = "ok";
            TextView ok = rootView.findViewById(R.id.ok);
            if (ok == null) {
                break missingView;
            }

            // The root must be a ConstraintLayout for this cast; that check comes last, after all
            // five children were found.
            return new DialogColorBinding((ConstraintLayout) rootView, cancel, colorHex, colorIndicator,
                    colorPickerView, ok);
        }
        // If only ok is missing, the four earlier lookups succeed and the message ends in ok.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
