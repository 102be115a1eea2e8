/*
 * Gives typed access to the item_sub_bottom_matter layout under a LinearLayout root: ImageViews
 * ivImage, ivLocked and ivType, the Space lockSpace, and TextViews tvMoney and tvName. Every
 * instance is made by bind, which walks the six IDs in declaration order. The first null result
 * stops the walk and becomes a NullPointerException naming that ID, so a constructed object never
 * holds a null view.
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

public final class ItemSubBottomMatterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final Space lockSpace;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the sole caller, and it passes views it has already checked.
   */
  private ItemSubBottomMatterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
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
    // Narrows the View declared by ViewBinding to LinearLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemSubBottomMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubBottomMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_sub_bottom_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubBottomMatterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    // The labeled block groups the six lookups, so each check's break leads to the single throw
    // after it.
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

      // The cast assumes the layout's root is a LinearLayout; a root of a different class throws
      // ClassCastException.
      return new ItemSubBottomMatterBinding((LinearLayout) rootView, ivImage, ivLocked, ivType,
          lockSpace, tvMoney, tvName);
    }
    // If only tvName is missing, all five earlier lookups succeed and the message ends in
    // "tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
