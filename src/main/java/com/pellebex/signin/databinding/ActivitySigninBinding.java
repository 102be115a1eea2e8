/*
 * Binds the list and the sign-in button of the activity_signin layout to typed fields, with a
 * LinearLayout root. inflate creates the view tree and passes it to bind, which returns a binding
 * only when both views exist and otherwise throws naming the missing one.
 */
package com.pellebex.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.signin.R;

public final class ActivitySigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button signInBtn;

  private ActivitySigninBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull Button signInBtn) {
    this.rootView = rootView;
    this.list = list;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done separately, so a true
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Name of the first missing view, used in the exception message
    String name;
    // The list is checked before the button, so if both are missing the message names list,
    // because the first null lookup stops the search.
    missingId: {
      name = "list";
      RecyclerView list = (RecyclerView) rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      name = "signInBtn";
      Button signInBtn = (Button) rootView.findViewById(R.id.sign_in_btn);
      if (signInBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when both views exist.
      return new ActivitySigninBinding((LinearLayout) rootView, list, signInBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
