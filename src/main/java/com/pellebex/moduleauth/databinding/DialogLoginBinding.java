/*
 * Binds the dialog_login layout's sixteen views, from the two LoginEditText inputs and their
 * buttons to three image views named for social logins, into final fields. Both inflate methods
 * create the view tree and pass its root to bind. bind searches each ID in field order and narrows
 * each result to its field's class. It then builds the holder through the private constructor. A
 * missing view ends binding with a NullPointerException naming the first absent field.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LoginEditText;
import com.pellebex.moduleauth.R;

public final class DialogLoginBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout since bind casts the layout root to that class; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView big;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final TextView forget;

    @NonNull
    public final Button guangguang;

    /**
     * The two divider fields are plain View, so any view class under their IDs passes the lookup;
     * the other fields need a view of their declared class.
     */
    @NonNull
    public final View leftDivider;

    @NonNull
    public final LinearLayout llSoc;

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

    @NonNull
    public final TextView tips;

    /**
     * Both inputs are LoginEditText, so the views under user_name and user_password must be that
     * class or a subclass for the assignments in bind to succeed.
     */
    @NonNull
    public final LoginEditText userName;

    @NonNull
    public final LoginEditText userPassword;

    @NonNull
    public final ImageView wechatLogin;

    /**
     * Private; instances come only from bind once every one of the sixteen lookups has returned a
     * view.
     */
    private DialogLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView big,
            @NonNull Button btnRegister, @NonNull TextView forget, @NonNull Button guangguang,
            @NonNull View leftDivider, @NonNull LinearLayout llSoc, @NonNull Button loginBtn,
            @NonNull TextView loginTips, @NonNull TextView or, @NonNull ImageView qqLogin,
            @NonNull View rightDivider, @NonNull ImageView sinaLogin, @NonNull TextView tips,
            @NonNull LoginEditText userName, @NonNull LoginEditText userPassword,
            @NonNull ImageView wechatLogin) {
        this.rootView = rootView;
        this.big = big;
        this.btnRegister = btnRegister;
        this.forget = forget;
        this.guangguang = guangguang;
        this.leftDivider = leftDivider;
        this.llSoc = llSoc;
        this.loginBtn = loginBtn;
        this.loginTips = loginTips;
        this.or = or;
        this.qqLogin = qqLogin;
        this.rightDivider = rightDivider;
        this.sinaLogin = sinaLogin;
        this.tips = tips;
        this.userName = userName;
        this.userPassword = userPassword;
        this.wechatLogin = wechatLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters come from a container and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the layout root, not the parent, is what bind
        // receives; addView then attaches it if asked. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // A failed lookup breaks to the throw below; id and missingName are assigned before each
        // search so they describe the view being looked for.
        missingId: {
            id = R.id.big;
            missingName = "big";
            // findViewById's result is narrowed to ImageView here, so a view of another class
            // under this ID throws ClassCastException at this line rather than being reported as
            // missing.
            ImageView big = rootView.findViewById(id);
            if (big == null) {
                break missingId;
            }

            id = R.id.btnRegister;
            missingName = "btnRegister";
            Button btnRegister = rootView.findViewById(id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.forget;
            missingName = "forget";
            TextView forget = rootView.findViewById(id);
            if (forget == null) {
                break missingId;
            }

            id = R.id.guangguang;
            missingName = "guangguang";
            Button guangguang = rootView.findViewById(id);
            if (guangguang == null) {
                break missingId;
            }

            id = R.id.left_divider;
            missingName = "leftDivider";
            // No narrowing happens for View fields, so only absence can fail this lookup.
            View leftDivider = rootView.findViewById(id);
            if (leftDivider == null) {
                break missingId;
            }

            id = R.id.llSoc;
            missingName = "llSoc";
            LinearLayout llSoc = rootView.findViewById(id);
            if (llSoc == null) {
                break missingId;
            }

            id = R.id.login_btn;
            missingName = "loginBtn";
            Button loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.login_tips;
            missingName = "loginTips";
            TextView loginTips = rootView.findViewById(id);
            if (loginTips == null) {
                break missingId;
            }

            id = R.id.or;
            missingName = "or";
            TextView or = rootView.findViewById(id);
            if (or == null) {
                break missingId;
            }

            id = R.id.qq_login;
            missingName = "qqLogin";
            ImageView qqLogin = rootView.findViewById(id);
            if (qqLogin == null) {
                break missingId;
            }

            id = R.id.rightDivider;
            missingName = "rightDivider";
            View rightDivider = rootView.findViewById(id);
            if (rightDivider == null) {
                break missingId;
            }

            id = R.id.sina_login;
            missingName = "sinaLogin";
            ImageView sinaLogin = rootView.findViewById(id);
            if (sinaLogin == null) {
                break missingId;
            }

            id = R.id.tips;
            missingName = "tips";
            TextView tips = rootView.findViewById(id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.user_name;
            missingName = "userName";
            LoginEditText userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_password;
            missingName = "userPassword";
            LoginEditText userPassword = rootView.findViewById(id);
            if (userPassword == null) {
                break missingId;
            }

            id = R.id.wechat_login;
            missingName = "wechatLogin";
            ImageView wechatLogin = rootView.findViewById(id);
            if (wechatLogin == null) {
                break missingId;
            }

            // All sixteen views were found; if rootView is not a RelativeLayout this cast throws
            // ClassCastException.
            return new DialogLoginBinding((RelativeLayout) rootView, big, btnRegister, forget,
                    guangguang, leftDivider, llSoc, loginBtn, loginTips, or, qqLogin, rightDivider,
                    sinaLogin, tips, userName, userPassword, wechatLogin);
        }
        // Lookups stop at the first gap. With big, btnRegister and forget present but guangguang
        // absent, the message ends in guangguang, and llSoc, login_btn and every later ID are
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
