/*
 * Maps the dialog_verified layout onto eleven typed fields under a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind, which looks up the two EditTexts, the image and
 * text views in a fixed order and throws on the first one missing. Here each XML id matches its
 * binding name, so the name in the error message is also the id to look for in the layout. The
 * instance only keeps references; text entered in etName and etCard is read straight from those
 * views.
 */
package com.pellebex.moduleauth.databinding;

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

import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class DialogVerifiedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etCard;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvCancel;

    /**
     * Despite the tv prefix, this is an ImageView, so TextView methods such as setText are not
     * available on it.
     */
    @NonNull
    public final ImageView tvCard;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvHelp;

    /**
     * Also an ImageView, matching tvCard; the layout must declare an image view under R.id.tvName
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageView tvName;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private DialogVerifiedBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCard,
            @NonNull EditText etName, @NonNull ImageView ivTop, @NonNull TextView tvAgree,
            @NonNull TextView tvCancel, @NonNull ImageView tvCard, @NonNull TextView tvDesc,
            @NonNull TextView tvHelp, @NonNull ImageView tvName, @NonNull TextView tvSubmit,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etCard = etCard;
        this.etName = etName;
        this.ivTop = ivTop;
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvCard = tvCard;
        this.tvDesc = tvDesc;
        this.tvHelp = tvHelp;
        this.tvName = tvName;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVerifiedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the ConstraintLayout root itself, which is what bind
        // casts; the parent only provides layout params.
        View root = inflater.inflate(R.layout.dialog_verified, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVerifiedBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "etCard";
            // The lookup searches the whole subtree, so the EditText may be nested at any depth
            // under the root.
            EditText etCard = rootView.findViewById(R.id.etCard);
            if (etCard == null) {
                break missingId;
            }

            missingId = "etName";
            EditText etName = rootView.findViewById(R.id.etName);
            if (etName == null) {
                break missingId;
            }

            missingId = "ivTop";
            ImageView ivTop = rootView.findViewById(R.id.ivTop);
            if (ivTop == null) {
                break missingId;
            }

            missingId = "tvAgree";
            TextView tvAgree = rootView.findViewById(R.id.tvAgree);
            if (tvAgree == null) {
                break missingId;
            }

            missingId = "tvCancel";
            TextView tvCancel = rootView.findViewById(R.id.tvCancel);
            if (tvCancel == null) {
                break missingId;
            }

            missingId = "tvCard";
            // The assignment casts the result to ImageView, so a TextView left under R.id.tvCard
            // throws ClassCastException rather than being reported as missing.
            ImageView tvCard = rootView.findViewById(R.id.tvCard);
            if (tvCard == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = rootView.findViewById(R.id.tvDesc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvHelp";
            TextView tvHelp = rootView.findViewById(R.id.tvHelp);
            if (tvHelp == null) {
                break missingId;
            }

            missingId = "tvName";
            ImageView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvSubmit";
            TextView tvSubmit = rootView.findViewById(R.id.tvSubmit);
            if (tvSubmit == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);
            if (tvTitle == null) {
                break missingId;
            }

            // The constructor argument order must follow the field order; swapping two TextView
            // arguments would compile and silently mix up views.
            return new DialogVerifiedBinding((ConstraintLayout) rootView, etCard, etName, ivTop,
                    tvAgree, tvCancel, tvCard, tvDesc, tvHelp, tvName, tvSubmit, tvTitle);
        }
        // Lookups run in declaration order, so when both tvHelp and tvTitle are absent, only
        // tvHelp is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
