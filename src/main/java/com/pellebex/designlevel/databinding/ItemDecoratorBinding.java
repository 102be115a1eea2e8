/*
 * Binds the item_decorator layout, a LinearLayout root with three ImageViews, a Space and two
 * TextViews. bind checks the six IDs strictly in field order (ivImage, ivLocked, ivType,
 * lockSpace, tvMoney, tvName) and passes them to the private constructor in the same order. As
 * soon as one lookup comes back null, the remaining ones are skipped and a NullPointerException
 * names that ID. On success every field holds a non-null view.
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

public final class ItemDecoratorBinding implements ViewBinding {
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
   * Three ImageView parameters and two TextView parameters sit side by side, so their order must
   * match the call in bind; the types alone would not catch a swap.
   */
  private ItemDecoratorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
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
  public static ItemDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecoratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_decorator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecoratorBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        id = "ivImage";
        break missingId;
      }
      ImageView ivLocked = rootView.findViewById(R.id.ivLocked);
      if (ivLocked == null) {
        id = "ivLocked";
        break missingId;
      }
      ImageView ivType = rootView.findViewById(R.id.ivType);
      if (ivType == null) {
        id = "ivType";
        break missingId;
      }
      // A Space takes room in the layout but draws nothing. It is still required here, so removing
      // it from the layout makes bind throw.
      Space lockSpace = rootView.findViewById(R.id.lockSpace);
      if (lockSpace == null) {
        id = "lockSpace";
        break missingId;
      }
      TextView tvMoney = rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        id = "tvMoney";
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = "tvName";
        break missingId;
      }
      // Example: if only tvName is missing, five lookups succeed, the sixth sets id to "tvName",
      // and this constructor call is never reached.
      return new ItemDecoratorBinding((LinearLayout) rootView, ivImage, ivLocked, ivType, lockSpace,
          tvMoney, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
