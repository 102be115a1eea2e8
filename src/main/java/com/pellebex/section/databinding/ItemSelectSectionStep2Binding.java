/*
 * Binds the item_select_section_step2 layout to typed fields: a RelativeLayout root that holds an
 * ImageView and a TextView. Both inflate overloads inflate the layout, optionally add it to the
 * parent, and then pass the root to bind. bind looks up each child by ID and builds the holder,
 * and a missing child stops it with a NullPointerException that names the absent view.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ItemSelectSectionStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemSelectSectionStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSectionStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSectionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is called with attach set to false, it returns the layout's own root
    // rather than the parent, and that root is what bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.item_select_section_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSectionStep2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the single throw below, with
    // missingId already naming the view that was not found.
    missingId: {
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes rootView is this layout's RelativeLayout root, so any other view type
      // fails here with a ClassCastException.
      return new ItemSelectSectionStep2Binding((RelativeLayout) rootView, ivSelect, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
