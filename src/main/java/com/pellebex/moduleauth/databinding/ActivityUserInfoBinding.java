/*
 * Holds typed references into the activity_user_info layout: a face image, its container, five
 * rows each wrapped in ItemUserInfoBinding, and an image named next. The inflate methods build the
 * tree and hand its root to bind. bind looks up every required ID in field order, wraps each
 * included row as soon as it is found, and builds the holder only if nothing was missing.
 * Otherwise it throws a NullPointerException carrying the first missing field's name.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class ActivityUserInfoBinding implements ViewBinding {
    /**
     * A LinearLayout because bind casts the root to that class; getRoot returns this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView face;

    @NonNull
    public final RelativeLayout faceLayout;

    /**
     * Each layout row field holds the row's binding, so the row's inner views are reached through
     * it rather than through this class.
     */
    @NonNull
    public final ItemUserInfoBinding layoutBirthday;

    @NonNull
    public final ItemUserInfoBinding layoutName;

    @NonNull
    public final ItemUserInfoBinding layoutPassword;

    @NonNull
    public final ItemUserInfoBinding layoutPhone;

    @NonNull
    public final ItemUserInfoBinding layoutSign;

    @NonNull
    public final ImageView next;

    /**
     * Private, so fields are filled only by bind after all eight lookups succeed.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView face,
            @NonNull RelativeLayout faceLayout, @NonNull ItemUserInfoBinding layoutBirthday,
            @NonNull ItemUserInfoBinding layoutName, @NonNull ItemUserInfoBinding layoutPassword,
            @NonNull ItemUserInfoBinding layoutPhone, @NonNull ItemUserInfoBinding layoutSign,
            @NonNull ImageView next) {
        this.rootView = rootView;
        this.face = face;
        this.faceLayout = faceLayout;
        this.layoutBirthday = layoutBirthday;
        this.layoutName = layoutName;
        this.layoutPassword = layoutPassword;
        this.layoutPhone = layoutPhone;
        this.layoutSign = layoutSign;
        this.next = next;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters; attaching is left to the addView below so the
        // inflated root, not the parent, reaches bind. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // A failed lookup breaks out of this block to the throw; id and missingName are assigned
        // before each search so they always match the view being looked for.
        missingId: {
            id = R.id.face;
            missingName = "face";
            // The result is narrowed to ImageView on assignment, so a view of another class under
            // this ID throws ClassCastException instead of being reported as missing.
            ImageView face = rootView.findViewById(id);
            if (face == null) {
                break missingId;
            }

            id = R.id.face_layout;
            missingName = "faceLayout";
            RelativeLayout faceLayout = rootView.findViewById(id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.layoutBirthday;
            missingName = "layoutBirthday";
            View layoutBirthday = rootView.findViewById(id);
            if (layoutBirthday == null) {
                break missingId;
            }
            // The row's root view is handed to ItemUserInfoBinding.bind at once, before the next
            // ID is searched, so a failure inside that call stops binding here.
            ItemUserInfoBinding binding_layoutBirthday = ItemUserInfoBinding.bind(layoutBirthday);

            id = R.id.layoutName;
            missingName = "layoutName";
            View layoutName = rootView.findViewById(id);
            if (layoutName == null) {
                break missingId;
            }
            ItemUserInfoBinding binding_layoutName = ItemUserInfoBinding.bind(layoutName);

            id = R.id.layoutPassword;
            missingName = "layoutPassword";
            View layoutPassword = rootView.findViewById(id);
            if (layoutPassword == null) {
                break missingId;
            }
            ItemUserInfoBinding binding_layoutPassword = ItemUserInfoBinding.bind(layoutPassword);

            id = R.id.layoutPhone;
            missingName = "layoutPhone";
            View layoutPhone = rootView.findViewById(id);
            if (layoutPhone == null) {
                break missingId;
            }
            ItemUserInfoBinding binding_layoutPhone = ItemUserInfoBinding.bind(layoutPhone);

            id = R.id.layoutSign;
            missingName = "layoutSign";
            View layoutSign = rootView.findViewById(id);
            if (layoutSign == null) {
                break missingId;
            }
            ItemUserInfoBinding binding_layoutSign = ItemUserInfoBinding.bind(layoutSign);

            id = R.id.next;
            missingName = "next";
            ImageView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }

            // All lookups returned views; the cast throws ClassCastException if rootView is not a
            // LinearLayout.
            return new ActivityUserInfoBinding((LinearLayout) rootView, face, faceLayout,
                    binding_layoutBirthday, binding_layoutName, binding_layoutPassword,
                    binding_layoutPhone, binding_layoutSign, next);
        }
        // Only the first missing view is named: with face and face_layout present but
        // layoutBirthday absent, the message ends in layoutBirthday and the four later IDs are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
