/*
 * Gives typed access to the item_color layout: a ConstraintLayout root and one ColorView found
 * under ID cvColor. Callers obtain it from inflate, which calls bind, or from bind on an existing
 * tree. The single field is set once and is final.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;
import com.pellebex.designlevel.widget.ColorView;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorView cvColor;

  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull ColorView cvColor) {
    this.rootView = rootView;
    this.cvColor = cvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // The generic findViewById result is cast to ColorView on assignment. A view of another
      // class under this ID therefore fails with ClassCastException rather than the missing-ID
      // exception.
      ColorView cvColor = rootView.findViewById(R.id.cvColor);
      if (cvColor == null) {
        id = "cvColor";
        break missingId;
      }
      return new ItemColorBinding((ConstraintLayout) rootView, cvColor);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
