/*
 * Gives typed access to the dialog_create_topic layout: a LinearLayout root with a title, two
 * EditTexts and a confirm button. Both inflate overloads feed the inflated root to bind. bind
 * resolves the four children in order and either returns the filled binding or throws a
 * NullPointerException naming the first absent one.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.topic.R;

public final class DialogCreateTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvTitle;

    private DialogCreateTopicBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull EditText etContent, @NonNull EditText etName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etContent = etContent;
        this.etName = etName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root itself; attaching, when
        // requested, happens by hand below.
        View root = inflater.inflate(R.layout.dialog_create_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateTopicBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // The resource ID is btn_confirm while missingId is the field name btnConfirm, so the
            // error text names the field, not the XML ID.
            id = R.id.btn_confirm;
            missingId = "btnConfirm";
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etContent;
            missingId = "etContent";
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.etName;
            missingId = "etName";
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            // Same split as btn_confirm: looked up as tv_title but reported as tvTitle.
            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the dialog root is not a LinearLayout.
            return new DialogCreateTopicBinding((LinearLayout) rootView, btnConfirm, etContent,
                    etName, tvTitle);
        }
        // For example, a layout missing etName makes the message end in etName, since that is the
        // last name set before the break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
