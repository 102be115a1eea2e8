/*
 * Builds typed access to the item_panoramic_design layout, whose root is a LinearLayout. Its
 * children are ImageViews ivImage, ivLocked and ivType, the Space lockSpace, and TextViews tvMoney
 * and tvName. inflate creates the tree, and bind checks all six IDs in order before constructing,
 * throwing on the first one absent.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemPanoramicDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as android.widget.Space, so the lookup for this ID casts to Space.
   */
  @NonNull
  public final Space lockSpace;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ItemPanoramicDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivLocked, @NonNull ImageView ivType, @NonNull Space lockSpace,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocked = ivLocked;
    this.ivType = ivType;
    this.lockSpace = lockSpace;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params here; the view is attached, if at all, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_panoramic_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanoramicDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivLocked";
      ImageView ivLocked = (ImageView) rootView.findViewById(R.id.ivLocked);
      if (ivLocked == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = (ImageView) rootView.findViewById(R.id.ivType);
      if (ivType == null) {
        break missingId;
      }

      missingId = "lockSpace";
      // findViewById returns a plain View, so this cast is where a type mismatch in the layout
      // surfaces, as a ClassCastException rather than the NullPointerException below.
      Space lockSpace = (Space) rootView.findViewById(R.id.lockSpace);
      if (lockSpace == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a root of another
      // class.
      return new ItemPanoramicDesignBinding((LinearLayout) rootView, ivImage, ivLocked, ivType,
          lockSpace, tvMoney, tvName);
    }
    // With the first four views present and tvMoney absent, the message ends in "tvMoney", and
    // tvName is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
