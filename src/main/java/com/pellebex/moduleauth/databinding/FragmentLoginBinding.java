/*
 * Maps the fragment_login layout onto typed fields: the root LinearLayout, image and text views,
 * two LoginEditText inputs, two divider views and a nested title bar binding. bind looks up
 * fourteen children in order, stops at the first absent one, and wraps the included title bar
 * through LayoutTitleBarBinding.bind before going on. The result gives direct access to the input
 * fields and buttons of the login screen without repeated lookups.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.databinding.LayoutTitleBarBinding;
import com.pellebex.common.widget.LoginEditText;
import com.pellebex.moduleauth.R;

/**
 * Use the {@link #inflate} method to inflate
 * an instance of this binding.
 */

public final class FragmentLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView big;

    @NonNull
    public final TextView forget;

    @NonNull
    public final Button guangguang;

    /**
     * Holds a binding, not a view; the title bar's own views are reached through it, and its root
     * is the view found under R.id.layoutTitleBar.
     */
    @NonNull
    public final LayoutTitleBarBinding layoutTitleBar;

    /**
     * Typed only as View, so any view class placed at left_divider is accepted.
     */
    @NonNull
    public final View leftDivider;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final TextView loginTips;

    @NonNull
    public final TextView or;

    @NonNull
    public final ImageView qqLogin;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final ImageView sinaLogin;

    /**
     * userName and userPassword are LoginEditText widgets from the common package, so the layout
     * must declare that class at both ids or bind throws ClassCastException.
     */
    @NonNull
    public final LoginEditText userName;

    @NonNull
    public final LoginEditText userPassword;

    @NonNull
    public final ImageView wechatLogin;

    private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView big,
            @NonNull TextView forget, @NonNull Button guangguang,
            @NonNull LayoutTitleBarBinding layoutTitleBar, @NonNull View leftDivider,
            @NonNull Button loginBtn, @NonNull TextView loginTips, @NonNull TextView or,
            @NonNull ImageView qqLogin, @NonNull View rightDivider, @NonNull ImageView sinaLogin,
            @NonNull LoginEditText userName, @NonNull LoginEditText userPassword,
            @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.big = big;
        this.forget = forget;
        this.guangguang = guangguang;
        this.layoutTitleBar = layoutTitleBar;
        this.leftDivider = leftDivider;
        this.loginBtn = loginBtn;
        this.loginTips = loginTips;
        this.or = or;
        this.qqLogin = qqLogin;
        this.rightDivider = rightDivider;
        this.sinaLogin = sinaLogin;
        this.userName = userName;
        this.userPassword = userPassword;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because attach is false; the parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Each view's binding name is recorded before its lookup so a missing view can be reported.
        String missingId;
        missingId: {
            missingId = "big";
            ImageView big = rootView.findViewById(R.id.big);
            if (big == null) {
                break missingId;
            }

            missingId = "forget";
            TextView forget = rootView.findViewById(R.id.forget);
            if (forget == null) {
                break missingId;
            }

            missingId = "guangguang";
            Button guangguang = rootView.findViewById(R.id.guangguang);
            if (guangguang == null) {
                break missingId;
            }

            missingId = "layoutTitleBar";
            // Found as a plain View so the included layout's root can be handed to the nested
            // binding, whatever its class.
            View layoutTitleBar = rootView.findViewById(R.id.layoutTitleBar);
            if (layoutTitleBar == null) {
                break missingId;
            }
            // Runs before the leftDivider lookup, and nothing here catches what it throws; a fault
            // inside the title bar therefore ends bind with that call's exception, not the message
            // below.
            LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

            missingId = "leftDivider";
            View leftDivider = rootView.findViewById(R.id.left_divider);
            if (leftDivider == null) {
                break missingId;
            }

            missingId = "loginBtn";
            Button loginBtn = rootView.findViewById(R.id.login_btn);
            if (loginBtn == null) {
                break missingId;
            }

            missingId = "loginTips";
            TextView loginTips = rootView.findViewById(R.id.login_tips);
            if (loginTips == null) {
                break missingId;
            }

            missingId = "or";
            TextView or = rootView.findViewById(R.id.or);
            if (or == null) {
                break missingId;
            }

            missingId = "qqLogin";
            ImageView qqLogin = rootView.findViewById(R.id.qq_login);
            if (qqLogin == null) {
                break missingId;
            }

            missingId = "rightDivider";
            // The ids mix two styles (left_divider here, rightDivider here), so renaming one in
            // the layout does not affect the other.
            View rightDivider = rootView.findViewById(R.id.rightDivider);
            if (rightDivider == null) {
                break missingId;
            }

            missingId = "sinaLogin";
            ImageView sinaLogin = rootView.findViewById(R.id.sina_login);
            if (sinaLogin == null) {
                break missingId;
            }

            missingId = "userName";
            LoginEditText userName = rootView.findViewById(R.id.user_name);
            if (userName == null) {
                break missingId;
            }

            missingId = "userPassword";
            LoginEditText userPassword = rootView.findViewById(R.id.user_password);
            if (userPassword == null) {
                break missingId;
            }

            missingId = "wechatLogin";
            ImageView wechatLogin = rootView.findViewById(R.id.wechat_login);
            if (wechatLogin == null) {
                break missingId;
            }

            // The nested binding, not the raw title bar view, is stored; the root cast requires
            // fragment_login to have a LinearLayout root.
            return new FragmentLoginBinding((LinearLayout) rootView, big, forget, guangguang,
                    binding_layoutTitleBar, leftDivider, loginBtn, loginTips, or, qqLogin,
                    rightDivider, sinaLogin, userName, userPassword, wechatLogin);
        }
        // If login_tips is absent, the message ends in "loginTips", and or, the social login
        // images, the inputs and the dividers after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
