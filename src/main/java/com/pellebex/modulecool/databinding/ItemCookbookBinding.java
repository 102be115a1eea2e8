/*
 * Gives typed access to the item_cookbook layout, a LinearLayout root holding ivImage and tvName.
 * inflate turns the resource into views and hands the root to bind, which finds both children by
 * ID before calling the private constructor, so a returned binding never holds a null view.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class ItemCookbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemCookbookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return this item's root, while a non-null parent
    // still supplies its layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_cookbook, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookbookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // ivImage is searched first, so when both children are absent the message names only ivImage.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCookbookBinding((LinearLayout) rootView, ivImage, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
