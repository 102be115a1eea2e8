/*
 * Binds the views of the activity_cook layout to typed final fields, so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.activity_cook and hands its root to
 * bind. bind looks up every required ID in a fixed order and wraps each of the three
 * material-number sub-layouts in its own ItemCookwareNumberBinding. It then passes everything to
 * the private constructor in one call. After that the object holds no other state: the fields
 * point at views owned by the inflated tree, and getRoot returns the top of that tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class ActivityCookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its declared type matches the cast in bind, so
   * getRoot can return a ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMarket;

  @NonNull
  public final ImageView ivMaterial1;

  @NonNull
  public final ImageView ivMaterial2;

  @NonNull
  public final ImageView ivMaterial3;

  /**
   * Each of the three number fields holds a nested binding rather than a raw view, built in bind
   * from the view found at the matching layoutMaterialNumber ID.
   */
  @NonNull
  public final ItemCookwareNumberBinding layoutMaterialNumber1;

  @NonNull
  public final ItemCookwareNumberBinding layoutMaterialNumber2;

  @NonNull
  public final ItemCookwareNumberBinding layoutMaterialNumber3;

  @NonNull
  public final RecyclerView rvCookware;

  @NonNull
  public final TextView tvCook;

  @NonNull
  public final TextView tvCookwareTitle;

  @NonNull
  public final TextView tvMaterialTitle;

  /**
   * Typed as ImageView despite its name; bind assigns the findViewById result to an ImageView
   * variable, so the layout must place an ImageView (or subclass) at this ID or that assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor just stores them.
   */
  private ActivityCookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMarket, @NonNull ImageView ivMaterial1, @NonNull ImageView ivMaterial2,
      @NonNull ImageView ivMaterial3, @NonNull ItemCookwareNumberBinding layoutMaterialNumber1,
      @NonNull ItemCookwareNumberBinding layoutMaterialNumber2,
      @NonNull ItemCookwareNumberBinding layoutMaterialNumber3,
      @NonNull RecyclerView rvCookware, @NonNull TextView tvCook,
      @NonNull TextView tvCookwareTitle, @NonNull TextView tvMaterialTitle,
      @NonNull ImageView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMarket = ivMarket;
    this.ivMaterial1 = ivMaterial1;
    this.ivMaterial2 = ivMaterial2;
    this.ivMaterial3 = ivMaterial3;
    this.layoutMaterialNumber1 = layoutMaterialNumber1;
    this.layoutMaterialNumber2 = layoutMaterialNumber2;
    this.layoutMaterialNumber3 = layoutMaterialNumber3;
    this.rvCookware = rvCookware;
    this.tvCook = tvCook;
    this.tvCookwareTitle = tvCookwareTitle;
    this.tvMaterialTitle = tvMaterialTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing the
    // parent still lets the inflater build layout params for the root. With true, inflate would
    // return the parent instead of the layout root, and bind would search the wrong view. When
    // attachToParent is true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.activity_cook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws only once the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCookBinding bind(@NonNull View rootView) {
    // Each lookup records the ID name first so a missing view can be reported by name.
    String missingId;
    // The labeled block lets every failed lookup jump straight to the throw below, while the
    // success path returns from inside it. Lookups run in a fixed order, so if several IDs are
    // missing only the first is named; ivBack is reported before ivMarket.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivMarket";
      ImageView ivMarket = rootView.findViewById(R.id.ivMarket);
      if (ivMarket == null) {
        break missingId;
      }

      missingId = "ivMaterial1";
      ImageView ivMaterial1 = rootView.findViewById(R.id.ivMaterial1);
      if (ivMaterial1 == null) {
        break missingId;
      }

      missingId = "ivMaterial2";
      ImageView ivMaterial2 = rootView.findViewById(R.id.ivMaterial2);
      if (ivMaterial2 == null) {
        break missingId;
      }

      missingId = "ivMaterial3";
      ImageView ivMaterial3 = rootView.findViewById(R.id.ivMaterial3);
      if (ivMaterial3 == null) {
        break missingId;
      }

      missingId = "layoutMaterialNumber1";
      View layoutMaterialNumber1 = rootView.findViewById(R.id.layoutMaterialNumber1);
      if (layoutMaterialNumber1 == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, so any exception from
      // ItemCookwareNumberBinding.bind escapes before the later IDs are checked.
      ItemCookwareNumberBinding binding_layoutMaterialNumber1 = ItemCookwareNumberBinding.bind(layoutMaterialNumber1);

      missingId = "layoutMaterialNumber2";
      View layoutMaterialNumber2 = rootView.findViewById(R.id.layoutMaterialNumber2);
      if (layoutMaterialNumber2 == null) {
        break missingId;
      }
      ItemCookwareNumberBinding binding_layoutMaterialNumber2 = ItemCookwareNumberBinding.bind(layoutMaterialNumber2);

      missingId = "layoutMaterialNumber3";
      View layoutMaterialNumber3 = rootView.findViewById(R.id.layoutMaterialNumber3);
      if (layoutMaterialNumber3 == null) {
        break missingId;
      }
      ItemCookwareNumberBinding binding_layoutMaterialNumber3 = ItemCookwareNumberBinding.bind(layoutMaterialNumber3);

      missingId = "rvCookware";
      RecyclerView rvCookware = rootView.findViewById(R.id.rvCookware);
      if (rvCookware == null) {
        break missingId;
      }

      missingId = "tvCook";
      TextView tvCook = rootView.findViewById(R.id.tvCook);
      if (tvCook == null) {
        break missingId;
      }

      missingId = "tvCookwareTitle";
      TextView tvCookwareTitle = rootView.findViewById(R.id.tvCookwareTitle);
      if (tvCookwareTitle == null) {
        break missingId;
      }

      missingId = "tvMaterialTitle";
      TextView tvMaterialTitle = rootView.findViewById(R.id.tvMaterialTitle);
      if (tvMaterialTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      ImageView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type would
      // raise ClassCastException here even when every ID was found.
      return new ActivityCookBinding((ConstraintLayout) rootView, ivBack, ivMarket, ivMaterial1,
          ivMaterial2, ivMaterial3, binding_layoutMaterialNumber1, binding_layoutMaterialNumber2,
          binding_layoutMaterialNumber3, rvCookware, tvCook, tvCookwareTitle, tvMaterialTitle,
          tvTitle, view);
    }
    // missingId holds the name set just before the failed lookup; if only rvCookware is absent,
    // the message is "Missing required view with ID: rvCookware".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
