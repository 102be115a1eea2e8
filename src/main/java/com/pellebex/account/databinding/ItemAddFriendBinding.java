/*
 * Connects the item_add_friend layout, whose root is a RelativeLayout, to a CheckBox, an ImageView
 * and a TextView. inflate builds the tree and delegates to bind. bind finds each child by ID and
 * returns a binding only when all three exist; otherwise it throws naming the first absent field.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView face;

  @NonNull
  public final TextView name;

  private ItemAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView face, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.face = face;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; a non-null parent still decides the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // Lookups run checkbox, then face, then name. A layout missing only name passes the first two
    // checks and then throws with "name".
    missingId: {
      missingId = "checkbox";
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      missingId = "face";
      ImageView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemAddFriendBinding((RelativeLayout) rootView, checkbox, face, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
