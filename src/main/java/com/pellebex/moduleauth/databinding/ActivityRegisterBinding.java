/*
 * Keeps non-null references to twelve child views of the R.layout.activity_register tree and its
 * ConstraintLayout root. Among them are five RegisterEditText inputs, the ivAgree image, the
 * termsOfService SpanTextView and signupBtn. inflate builds the tree and hands it to bind, which
 * may also be called on a tree the caller already has. bind finds each ID in the order the fields
 * are declared and throws at the first miss. Only then does it call the private constructor, so no
 * instance holds a missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.RegisterEditText;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.moduleauth.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView getVefyCode;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final RegisterEditText passwordInputLayout;

  @NonNull
  public final RegisterEditText phoneInputLayout;

  @NonNull
  public final RegisterEditText repeatPasswordInputLayout;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final SpanTextView termsOfService;

  @NonNull
  public final RegisterEditText userName;

  @NonNull
  public final RegisterEditText vefyCode;

  @NonNull
  public final RelativeLayout vefyCodeLayout;

  /**
   * Private, so only bind creates instances, and it does so only after every argument has been
   * found non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView getVefyCode, @NonNull ImageView icon, @NonNull ImageView ivAgree,
      @NonNull RegisterEditText passwordInputLayout, @NonNull RegisterEditText phoneInputLayout,
      @NonNull RegisterEditText repeatPasswordInputLayout, @NonNull Button signupBtn,
      @NonNull SpanTextView termsOfService, @NonNull RegisterEditText userName,
      @NonNull RegisterEditText vefyCode, @NonNull RelativeLayout vefyCodeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.getVefyCode = getVefyCode;
    this.icon = icon;
    this.ivAgree = ivAgree;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.repeatPasswordInputLayout = repeatPasswordInputLayout;
    this.signupBtn = signupBtn;
    this.termsOfService = termsOfService;
    this.userName = userName;
    this.vefyCode = vefyCode;
    this.vefyCodeLayout = vefyCodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ConstraintLayout root, not parent, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // missingName is set before each search, so on a break it names the first absent view, and
    // later views are never looked up. The return at the end of the block means the throw runs
    // only after a break.
    missingId: {
      id = R.id.divider;
      missingName = "divider";
      // Typed as plain View, so a view of any class with this ID passes the lookup. Typed lookups
      // below fail with ClassCastException if the class does not match.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.getVefyCode;
      missingName = "getVefyCode";
      TextView getVefyCode = rootView.findViewById(id);
      if (getVefyCode == null) {
        break missingId;
      }

      id = R.id.icon;
      missingName = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      missingName = "ivAgree";
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      missingName = "passwordInputLayout";
      RegisterEditText passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      missingName = "phoneInputLayout";
      RegisterEditText phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputLayout;
      missingName = "repeatPasswordInputLayout";
      RegisterEditText repeatPasswordInputLayout = rootView.findViewById(id);
      if (repeatPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.signupBtn;
      missingName = "signupBtn";
      Button signupBtn = rootView.findViewById(id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.termsOfService;
      missingName = "termsOfService";
      SpanTextView termsOfService = rootView.findViewById(id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.userName;
      missingName = "userName";
      RegisterEditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vefyCode;
      missingName = "vefyCode";
      RegisterEditText vefyCode = rootView.findViewById(id);
      if (vefyCode == null) {
        break missingId;
      }

      id = R.id.vefyCodeLayout;
      missingName = "vefyCodeLayout";
      RelativeLayout vefyCodeLayout = rootView.findViewById(id);
      if (vefyCodeLayout == null) {
        break missingId;
      }

      // All twelve children are checked before the root is cast, so a missing child is reported
      // ahead of a wrong root type.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, divider, getVefyCode, icon,
          ivAgree, passwordInputLayout, phoneInputLayout, repeatPasswordInputLayout, signupBtn,
          termsOfService, userName, vefyCode, vefyCodeLayout);
    }
    // For example, if the first eight lookups succeed and termsOfService is absent, the message is
    // Missing required view with ID: termsOfService. userName, vefyCode and vefyCodeLayout are not
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
