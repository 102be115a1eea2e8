/*
 * Binds the fragment_font_input layout: its root ConstraintLayout, an EditText, an ImageView and a
 * TextView, all exposed as final fields. bind checks the three ids in the order etInput,
 * ivFontConfirm, tvFontTemp and stops at the first one missing. A holder is built only when every
 * child exists.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class FragmentFontInputBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivFontConfirm;

    @NonNull
    public final TextView tvFontTemp;

    private FragmentFontInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
            @NonNull ImageView ivFontConfirm, @NonNull TextView tvFontTemp) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivFontConfirm = ivFontConfirm;
        this.tvFontTemp = tvFontTemp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFontInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, which gives a detached root with no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFontInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params only. Attaching is a separate addView, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_font_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFontInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id name so a missing view can be reported.
        int id;
        String missingName;
        // Each failed check breaks out of this block with missingName set to the id just tried. If
        // etInput and ivFontConfirm exist but tvFontTemp does not, the thrown message ends in
        // tvFontTemp.
        missingId: {
            id = R.id.etInput;
            missingName = "etInput";
            EditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.ivFontConfirm;
            missingName = "ivFontConfirm";
            ImageView ivFontConfirm = rootView.findViewById(id);
            if (ivFontConfirm == null) {
                break missingId;
            }

            id = R.id.tvFontTemp;
            missingName = "tvFontTemp";
            TextView tvFontTemp = rootView.findViewById(id);
            if (tvFontTemp == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded; the root must be a ConstraintLayout
            // for the cast.
            return new FragmentFontInputBinding((ConstraintLayout) rootView, etInput, ivFontConfirm,
                    tvFontTemp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
