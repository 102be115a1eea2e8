/*
 * Holds the check box and text view of the item_signin_moon layout under a FrameLayout root.
 * inflate builds the view tree and passes it to bind, which returns a binding once both views are
 * found and otherwise throws naming the missing one.
 */
package com.pellebex.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.signin.R;

public final class ItemSigninMoonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  private ItemSigninMoonBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, so callers get the exact view the lookups
    // ran on.
    return rootView;
  }

  @NonNull
  public static ItemSigninMoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninMoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to parent only when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_signin_moon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninMoonBinding bind(@NonNull View rootView) {
    // Name of the first missing view, used in the exception message
    String name;
    missingId: {
      name = "checkbox";
      CheckBox checkbox = (CheckBox) rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      name = "text";
      TextView text = (TextView) rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException here even when both children exist.
      return new ItemSigninMoonBinding((FrameLayout) rootView, checkbox, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
