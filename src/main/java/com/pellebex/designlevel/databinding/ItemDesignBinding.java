/*
 * Holds typed references to the six child views of the item_design layout, under a LinearLayout
 * root, so callers can reach them without repeated id lookups. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order and builds the
 * instance through the private constructor. bind can also wrap a view inflated elsewhere. All
 * fields are final, so the binding keeps the views found at bind time.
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

public final class ItemDesignBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, and returned by getRoot.
   */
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

  private ItemDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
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
  public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root and not the
    // parent; a non-null parent still supplies layout params, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // A break on any missing view jumps past the return to the throw; the block is left normally
    // only by the return after all six lookups succeed. If ivType is absent, for example,
    // missingId holds "ivType" and later lookups never run.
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

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemDesignBinding((LinearLayout) rootView, ivImage, ivLocked, ivType, lockSpace,
          tvMoney, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
