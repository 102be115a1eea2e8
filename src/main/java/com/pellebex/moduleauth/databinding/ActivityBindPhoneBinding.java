/*
 * Keeps non-null references to nine child views of the R.layout.activity_bind_phone tree plus its
 * RelativeLayout root, so screen code reaches the inputs, the vefyCode pieces and signupBtn
 * without repeated lookups. inflate builds the tree and passes it to bind, and bind can also wrap
 * a tree the caller already has. bind searches the IDs one by one and throws at the first miss.
 * The constructor is private, so every instance holds all ten views. Four of the fields are
 * RegisterEditText, a widget from the common module.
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

import com.pellebex.common.widget.RegisterEditText;
import com.pellebex.moduleauth.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView getVefyCode;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RegisterEditText passwordInputLayout;

  @NonNull
  public final RegisterEditText phoneInputLayout;

  @NonNull
  public final Button signupBtn;

  @NonNull
  public final RegisterEditText sourceAccoutInputLayout;

  @NonNull
  public final RegisterEditText vefyCode;

  /**
   * A RelativeLayout container. getVefyCode and vefyCode are searched from rootView, not from
   * inside this layout, so the lookup does not check where they sit.
   */
  @NonNull
  public final RelativeLayout vefyCodeLayout;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView getVefyCode, @NonNull ImageView icon,
      @NonNull RegisterEditText passwordInputLayout, @NonNull RegisterEditText phoneInputLayout,
      @NonNull Button signupBtn, @NonNull RegisterEditText sourceAccoutInputLayout,
      @NonNull RegisterEditText vefyCode, @NonNull RelativeLayout vefyCodeLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.getVefyCode = getVefyCode;
    this.icon = icon;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneInputLayout = phoneInputLayout;
    this.signupBtn = signupBtn;
    this.sourceAccoutInputLayout = sourceAccoutInputLayout;
    this.vefyCode = vefyCode;
    this.vefyCodeLayout = vefyCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached; the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the cast in
    // bind relies on this.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // A failed lookup breaks out of this labeled block straight to the throw. The block's last
    // statement returns, so the throw runs only after a break.
    missingId: {
      id = R.id.divider;
      missingName = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.getVefyCode;
      missingName = "getVefyCode";
      // findViewById is generic, so a view with this ID but the wrong class fails here with
      // ClassCastException at the assignment, before the null check.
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

      id = R.id.signupBtn;
      missingName = "signupBtn";
      Button signupBtn = rootView.findViewById(id);
      if (signupBtn == null) {
        break missingId;
      }

      id = R.id.sourceAccoutInputLayout;
      missingName = "sourceAccoutInputLayout";
      RegisterEditText sourceAccoutInputLayout = rootView.findViewById(id);
      if (sourceAccoutInputLayout == null) {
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

      // rootView is cast only after every child is found, so a missing child is reported ahead of
      // a wrong root type.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, divider, getVefyCode, icon,
          passwordInputLayout, phoneInputLayout, signupBtn, sourceAccoutInputLayout, vefyCode,
          vefyCodeLayout);
    }
    // Reports the field name. For example, if the first five lookups succeed and signupBtn is
    // absent, the message is Missing required view with ID: signupBtn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
