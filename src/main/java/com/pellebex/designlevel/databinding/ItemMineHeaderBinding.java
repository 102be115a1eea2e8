/*
 * Holds references to the views of the item_mine_header layout, under a ConstraintLayout root.
 * Among them are a ShapeableImageView avatar and two nested LayoutMineInfoBinding instances. The
 * inflate overloads create the layout and pass its root to bind. bind looks up each child in a
 * fixed order. For the two info sections, bind passes the found view to LayoutMineInfoBinding.bind
 * and stores the resulting binding, not the raw view. A missing id throws NullPointerException
 * naming the first absent view.
 */
package com.pellebex.designlevel.databinding;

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
import com.pellebex.designlevel.R;

public final class ItemMineHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Typed as ShapeableImageView, so the view with this id must be that class or a subclass for the
   * cast in bind to succeed.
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
   * A nested binding; callers reach this section's children through its own fields rather than
   * through this class.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDig;

  /**
   * Same binding type as layoutDig, so both sections share one set of child ids inside separate
   * subtrees.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDynamic;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  private ItemMineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivHi, @NonNull ImageView ivTop,
      @NonNull ImageView ivVip, @NonNull LayoutMineInfoBinding layoutDig,
      @NonNull LayoutMineInfoBinding layoutDynamic, @NonNull Space space,
      @NonNull TextView tvTips, @NonNull TextView tvUserName) {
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
    // attachToRoot is false so bind receives the layout's root; the parent only supplies layout
    // params until addView.
    View root = inflater.inflate(R.layout.item_mine_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // A break from any check jumps to the throw, skipping every later lookup and nested bind. The
    // eleven-argument constructor call is reached only after all checks pass.
    missingId: {
      missingId = "ivAdd";
      ImageView ivAdd = (ImageView) rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ShapeableImageView ivAvatar = (ShapeableImageView) rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivHi";
      ImageView ivHi = (ImageView) rootView.findViewById(R.id.ivHi);
      if (ivHi == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = (ImageView) rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "layoutDig";
      // Found as a plain View, because only its subtree matters and it is wrapped on the next
      // step.
      View layoutDig = rootView.findViewById(R.id.layoutDig);
      if (layoutDig == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view; failures
      // inside it surface from that call, not from the throw below.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      missingId = "layoutDynamic";
      View layoutDynamic = rootView.findViewById(R.id.layoutDynamic);
      if (layoutDynamic == null) {
        break missingId;
      }
      // Binds a second, independent LayoutMineInfoBinding over the layoutDynamic subtree.
      LayoutMineInfoBinding binding_layoutDynamic = LayoutMineInfoBinding.bind(layoutDynamic);

      missingId = "space";
      Space space = (Space) rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMineHeaderBinding((ConstraintLayout) rootView, ivAdd, ivAvatar, ivHi, ivTop,
          ivVip, binding_layoutDig, binding_layoutDynamic, space, tvTips, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
