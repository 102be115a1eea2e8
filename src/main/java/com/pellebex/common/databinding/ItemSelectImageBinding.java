/*
 * Binds the item_select_image layout, exposing an image view and a selection marker view under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind finds both IDs
 * and constructs the binding only when both exist; otherwise it throws naming the missing field.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as plain View, so the element with this ID may be any view type without a cast failing.
   */
  @NonNull
  public final View selectTag;

  private ItemSelectImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull View selectTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.selectTag = selectTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order: a tree missing both views reports "ivImage".
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "selectTag";
      // There is no cast here, so only a missing ID can stop binding at this step.
      View selectTag = rootView.findViewById(R.id.select_tag);
      if (selectTag == null) {
        break missingId;
      }

      // bind's argument must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelectImageBinding((ConstraintLayout) rootView, ivImage, selectTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
