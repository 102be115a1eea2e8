/*
 * Binds the item_gdt layout, exposing a TextView and a FrameLayout found under its LinearLayout
 * root. Both inflate overloads end in bind. bind checks btnClearAd first and flGdt second and
 * throws on the first one missing, so the binding is built only when both are found.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemGdtBinding implements ViewBinding {
  /**
   * Set from the cast in bind. Passing bind a root that is not a LinearLayout raises
   * ClassCastException after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearAd;

  @NonNull
  public final FrameLayout flGdt;

  private ItemGdtBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClearAd,
      @NonNull FrameLayout flGdt) {
    this.rootView = rootView;
    this.btnClearAd = btnClearAd;
    this.flGdt = flGdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGdtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gdt, parent, false);
    // Reached only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGdtBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "btnClearAd";
      TextView btnClearAd = rootView.findViewById(R.id.btnClearAd);
      if (btnClearAd == null) {
        break missingView;
      }

      missingId = "flGdt";
      FrameLayout flGdt = rootView.findViewById(R.id.flGdt);
      if (flGdt == null) {
        break missingView;
      }

      return new ItemGdtBinding((LinearLayout) rootView, btnClearAd, flGdt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
