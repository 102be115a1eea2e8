/*
 * Holds the single TextView of the item_design_tab layout, under a FrameLayout root. The inflate
 * overloads create the layout and pass its root to bind, which checks that one view and builds the
 * instance.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemDesignTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ItemDesignTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_design_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignTabBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct throw is used in place of a labeled block.
    TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
    if (tvValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue"));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemDesignTabBinding((FrameLayout) rootView, tvValue);
  }
}
