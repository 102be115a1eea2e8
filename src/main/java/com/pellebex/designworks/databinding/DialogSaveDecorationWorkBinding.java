/*
 * Inflates the dialog_save_decoration_work layout and binds its five required children to final
 * public fields. inflate builds the tree and calls bind, which looks up each child in order and
 * throws a NullPointerException naming the first absent one. The root here is a LinearLayout,
 * returned by getRoot.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LoginEditText;
import com.pellebex.designworks.R;

public final class DialogSaveDecorationWorkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the resource ID input_desc, while the field and the reported name are inputDesc.
     */
    @NonNull
    public final LoginEditText inputDesc;

    @NonNull
    public final LoginEditText inputName;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView tvSelectBackgroundType;

    @NonNull
    public final TextView tvSelectClassify;

    /**
     * Private; bind is the only caller, so all five views are present on every instance.
     */
    private DialogSaveDecorationWorkBinding(@NonNull LinearLayout rootView,
            @NonNull LoginEditText inputDesc, @NonNull LoginEditText inputName, @NonNull TextView sure,
            @NonNull TextView tvSelectBackgroundType, @NonNull TextView tvSelectClassify) {
        this.rootView = rootView;
        this.inputDesc = inputDesc;
        this.inputName = inputName;
        this.sure = sure;
        this.tvSelectBackgroundType = tvSelectBackgroundType;
        this.tvSelectClassify = tvSelectClassify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSaveDecorationWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSaveDecorationWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns this layout's root for bind, not parent.
        View root = inflater.inflate(R.layout.dialog_save_decoration_work, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a LinearLayout holding all five IDs.
     */
    @NonNull
    public static DialogSaveDecorationWorkBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing, used in the exception message.
        String missingId;
        // A failed lookup breaks out here, skipping the return and reaching the throw.
        missingId: {
            missingId = "inputDesc";
            LoginEditText inputDesc = rootView.findViewById(R.id.input_desc);
            if (inputDesc == null) {
                break missingId;
            }

            missingId = "inputName";
            // If input_name is absent, the message reads "inputName", the field name, not the
            // resource ID.
            LoginEditText inputName = rootView.findViewById(R.id.input_name);
            if (inputName == null) {
                break missingId;
            }

            missingId = "sure";
            TextView sure = rootView.findViewById(R.id.sure);
            if (sure == null) {
                break missingId;
            }

            missingId = "tvSelectBackgroundType";
            TextView tvSelectBackgroundType = rootView.findViewById(R.id.tvSelectBackgroundType);
            if (tvSelectBackgroundType == null) {
                break missingId;
            }

            missingId = "tvSelectClassify";
            TextView tvSelectClassify = rootView.findViewById(R.id.tvSelectClassify);
            if (tvSelectClassify == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogSaveDecorationWorkBinding((LinearLayout) rootView, inputDesc, inputName,
                    sure, tvSelectBackgroundType, tvSelectClassify);
        }
        // Reached only through a break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
