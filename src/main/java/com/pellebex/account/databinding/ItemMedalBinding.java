/*
 * Holds typed references to the views of the item_medal layout: a RelativeLayout root, an
 * ImageView and a TextView. Both inflate overloads end in bind, and callers can also pass an
 * existing root to bind directly. bind looks up each child by id and only then builds the
 * instance, so every public field is set exactly once and is never null.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tag;

  private ItemMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tag) {
    this.rootView = rootView;
    this.icon = icon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root rather than the parent,
    // which bind needs; the parent still supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: a failed lookup records the field name and jumps to the throw, so a layout
    // without icon yields "Missing required view with ID: icon".
    missingId: {
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        missingId = "tag";
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMedalBinding((RelativeLayout) rootView, icon, tag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
