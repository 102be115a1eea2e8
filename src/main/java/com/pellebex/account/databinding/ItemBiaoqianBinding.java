/*
 * Connects the item_biaoqian layout, whose root must be a LinearLayout, to a single TextView
 * field. inflate builds the tree and calls bind, which finds the TextView by ID and throws if it
 * is missing.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemBiaoqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBiaoqian;

  private ItemBiaoqianBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBiaoqian) {
    this.rootView = rootView;
    this.tvBiaoqian = tvBiaoqian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiaoqianBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiaoqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a non-null parent only supplies layout
    // parameters, and addView does the attaching when requested.
    View root = inflater.inflate(R.layout.item_biaoqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiaoqianBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // With just one lookup, any failure reports "tvBiaoqian".
    missingId: {
      missingId = "tvBiaoqian";
      TextView tvBiaoqian = rootView.findViewById(R.id.tv_biaoqian);
      if (tvBiaoqian == null) {
        break missingId;
      }

      // A non-LinearLayout root makes the cast throw ClassCastException.
      return new ItemBiaoqianBinding((LinearLayout) rootView, tvBiaoqian);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
