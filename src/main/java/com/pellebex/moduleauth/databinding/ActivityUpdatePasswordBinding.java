/*
 * Binds the activity_update_password layout. bind finds an icon, three RegisterEditText inputs and
 * a button by ID and stores them in final fields, while the inflate methods build the view tree
 * and pass its root to bind. A missing view ends binding with a NullPointerException that names
 * it.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.RegisterEditText;
import com.pellebex.moduleauth.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the layout root to that class before storing it
     * here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * The three input fields must be RegisterEditText or a subclass; otherwise the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RegisterEditText newPass1;

    @NonNull
    public final RegisterEditText newPass2;

    @NonNull
    public final RegisterEditText oldPass;

    @NonNull
    public final Button signupBtn;

    private ActivityUpdatePasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull RegisterEditText newPass1, @NonNull RegisterEditText newPass2,
            @NonNull RegisterEditText oldPass, @NonNull Button signupBtn) {
        this.rootView = rootView;
        this.icon = icon;
        this.newPass1 = newPass1;
        this.newPass2 = newPass2;
        this.oldPass = oldPass;
        this.signupBtn = signupBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens in the addView step below so the
        // returned binding wraps the inflated root. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.activity_update_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Each step records the ID and field name before searching, so breaking out leaves
        // missingName naming the view that was not found.
        missingId: {
            id = R.id.icon;
            missingName = "icon";
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.newPass1;
            missingName = "newPass1";
            RegisterEditText newPass1 = rootView.findViewById(id);
            if (newPass1 == null) {
                break missingId;
            }

            id = R.id.newPass2;
            missingName = "newPass2";
            RegisterEditText newPass2 = rootView.findViewById(id);
            if (newPass2 == null) {
                break missingId;
            }

            id = R.id.oldPass;
            missingName = "oldPass";
            RegisterEditText oldPass = rootView.findViewById(id);
            if (oldPass == null) {
                break missingId;
            }

            id = R.id.signupBtn;
            missingName = "signupBtn";
            Button signupBtn = rootView.findViewById(id);
            if (signupBtn == null) {
                break missingId;
            }

            // Every lookup returned a view; a root that is not a RelativeLayout fails this cast.
            return new ActivityUpdatePasswordBinding((RelativeLayout) rootView, icon, newPass1,
                    newPass2, oldPass, signupBtn);
        }
        // Example: if icon and newPass1 are found but newPass2 is not, the message ends in
        // newPass2, and oldPass and signupBtn are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
