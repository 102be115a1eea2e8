/*
 * Holds the single TextView of the item_design_work_classify layout, under a FrameLayout root. The
 * inflate overloads create the layout and hand its root to bind. bind requires the tvValue view
 * and throws NullPointerException naming it when absent.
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

public final class ItemDesignWorkClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ItemDesignWorkClassifyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root; a non-null parent only provides
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.item_design_work_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding bind(@NonNull View rootView) {
    // One lookup only, so the name is written straight into the exception message.
    TextView tvValue = (TextView) rootView.findViewById(R.id.tvValue);
    if (tvValue == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvValue"));
    }
    // A root that is not a FrameLayout causes ClassCastException here.
    return new ItemDesignWorkClassifyBinding((FrameLayout) rootView, tvValue);
  }
}
