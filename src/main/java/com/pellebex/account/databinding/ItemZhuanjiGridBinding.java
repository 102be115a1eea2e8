/*
 * Binds item_zhuanji_grid, a ConstraintLayout root with one ImageView. Because there is only one
 * required view, bind skips the labeled-block pattern and throws directly when image is absent.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemZhuanjiGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemZhuanjiGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhuanjiGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhuanjiGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; addView below attaches
    // it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zhuanji_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhuanjiGridBinding bind(@NonNull View rootView) {
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      // The message reads "Missing required view with ID: image", and no instance is created.
      throw new NullPointerException("Missing required view with ID: ".concat("image"));
    }
    // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
    return new ItemZhuanjiGridBinding((ConstraintLayout) rootView, image);
  }
}
