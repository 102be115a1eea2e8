/*
 * Holds the single ImageView of the item_home_ad layout, under a FrameLayout root. The inflate
 * overloads create the layout and pass its root to bind, which requires that view and builds the
 * instance.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemHomeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  private ItemHomeAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind then wraps.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
    // With one required view, a missing ivAd is reported directly, without a labeled block.
    ImageView ivAd = (ImageView) rootView.findViewById(R.id.ivAd);
    if (ivAd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivAd"));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemHomeAdBinding((FrameLayout) rootView, ivAd);
  }
}
