/*
 * Collects typed references for the item_mine_material layout: a ConstraintLayout root, the
 * ImageView ivImage and the TextViews tvName and tvNumbers. inflate builds the views and passes
 * them to bind, which can also be called on an already inflated view. bind finds each child by ID
 * and only then invokes the private constructor, so all fields are non-null.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class ItemMineMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumbers;

  private ItemMineMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvName, @NonNull TextView tvNumbers) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvNumbers = tvNumbers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the item root because attach is false; adding it to parent is
    // left to the branch below.
    View root = inflater.inflate(R.layout.item_mine_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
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

      // tvNumbers is the last lookup, so reaching the constructor means ivImage, tvName and
      // tvNumbers all resolved.
      missingId = "tvNumbers";
      TextView tvNumbers = rootView.findViewById(R.id.tvNumbers);
      if (tvNumbers == null) {
        break missingId;
      }

      return new ItemMineMaterialBinding((ConstraintLayout) rootView, ivImage, tvName, tvNumbers);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
