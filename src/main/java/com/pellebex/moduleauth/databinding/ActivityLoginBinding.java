/*
 * Keeps non-null references to thirteen child views of the R.layout.activity_login tree and to its
 * RelativeLayout root. They are two LoginEditText inputs, the loginBtn and guangguang buttons,
 * three TextViews, four ImageViews and two plain divider Views. inflate builds the tree and hands
 * it to bind, and bind also accepts a tree inflated elsewhere. bind searches the thirteen IDs in a
 * fixed order and throws at the first absent one. The constructor is private, so every instance
 * holds all fourteen views.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LoginEditText;
import com.pellebex.moduleauth.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView big;

  @NonNull
  public final TextView forget;

  @NonNull
  public final Button guangguang;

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

  @NonNull
  public final LoginEditText userName;

  @NonNull
  public final LoginEditText userPassword;

  @NonNull
  public final ImageView wechatLogin;

  /**
   * Private, so instances come only from bind, which calls this only after every view has passed
   * its null check.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView big,
      @NonNull TextView forget, @NonNull Button guangguang, @NonNull View leftDivider,
      @NonNull Button loginBtn, @NonNull TextView loginTips, @NonNull TextView or,
      @NonNull ImageView qqLogin, @NonNull View rightDivider, @NonNull ImageView sinaLogin,
      @NonNull LoginEditText userName, @NonNull LoginEditText userPassword,
      @NonNull ImageView wechatLogin) {
    this.rootView = rootView;
    this.big = big;
    this.forget = forget;
    this.guangguang = guangguang;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the view stays detached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root and not parent, which keeps
    // the RelativeLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Each step sets missingName before searching, so a break leaves the name of the first view
    // not found. The block's last statement returns, so the throw below is reached only through a
    // break.
    missingId: {
      id = R.id.big;
      missingName = "big";
      ImageView big = rootView.findViewById(id);
      if (big == null) {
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

      // ID names here mix snake_case and camelCase, for example left_divider and rightDivider.
      // missingName always uses the field name, so a miss on this lookup reports leftDivider.
      id = R.id.left_divider;
      missingName = "leftDivider";
      View leftDivider = rootView.findViewById(id);
      if (leftDivider == null) {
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

      id = R.id.user_name;
      missingName = "userName";
      // findViewById is generic, so a view with this ID that is not a LoginEditText fails with
      // ClassCastException here rather than at the null check.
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

      // The root is cast only after all thirteen children are found, so a missing child is
      // reported ahead of a wrong root type.
      return new ActivityLoginBinding((RelativeLayout) rootView, big, forget, guangguang,
          leftDivider, loginBtn, loginTips, or, qqLogin, rightDivider, sinaLogin, userName,
          userPassword, wechatLogin);
    }
    // For example, if user_name is absent, big through sinaLogin were all found, and the message
    // is Missing required view with ID: userName. userPassword and wechatLogin are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
