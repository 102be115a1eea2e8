/*
 * Binds the item_mine_header layout, a ConstraintLayout with images, a shaped avatar, a Space, two
 * text views and two included sections. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up every child in a fixed order and throws a NullPointerException naming the
 * first absent id. The two included sections are found as plain views and wrapped by
 * LayoutMineInfoBinding.bind, so this binding exposes nested bindings for them rather than raw
 * views. A returned binding holds non-null values in every field.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellebex.qmworkshop.R;

public final class ItemMineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * A ShapeableImageView from the Material library, which draws its content clipped to a shape.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  /**
   * Nested binding for the section found under R.id.layoutDig; its own fields give access to that
   * section's children.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDig;

  /**
   * A second LayoutMineInfoBinding for the section under R.id.layoutDynamic; it is separate from
   * layoutDig even though both use the same binding type.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDynamic;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances only come from bind after every lookup, including the two nested binds,
   * has succeeded.
   */
  private ItemMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivHi, @NonNull ImageView ivTop,
      @NonNull ImageView ivVip, @NonNull LayoutMineInfoBinding layoutDig,
      @NonNull LayoutMineInfoBinding layoutDynamic, @NonNull Space space, @NonNull TextView tvTips,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivHi = ivHi;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.layoutDig = layoutDig;
    this.layoutDynamic = layoutDynamic;
    this.space = space;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_mine_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run ivAdd, ivAvatar, ivHi, ivTop, ivVip, layoutDig, layoutDynamic, space, tvTips,
      // tvUserName; only the first absent id is reported.
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHi;
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutDig;
      // Fetched as a plain View because it is handed to LayoutMineInfoBinding.bind rather than
      // stored directly.
      View layoutDig = rootView.findViewById(id);
      if (layoutDig == null) {
        break missingId;
      }
      // Runs before layoutDynamic is checked; an exception thrown here is not caught and ends bind
      // before the later ids are examined.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      id = R.id.layoutDynamic;
      View layoutDynamic = rootView.findViewById(id);
      if (layoutDynamic == null) {
        break missingId;
      }
      // Same wrapping as layoutDig, using the view found under R.id.layoutDynamic.
      LayoutMineInfoBinding binding_layoutDynamic = LayoutMineInfoBinding.bind(layoutDynamic);

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemMineHeaderBinding((ConstraintLayout) rootView, ivAdd, ivAvatar, ivHi, ivTop,
          ivVip, binding_layoutDig, binding_layoutDynamic, space, tvTips, tvUserName);
    }
    // id holds whichever lookup failed, and its entry name is put in the message, e.g. "Missing
    // required view with ID: ivVip".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
