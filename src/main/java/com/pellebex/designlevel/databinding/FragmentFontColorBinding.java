/*
 * Binds the fragment_font_color layout, a ConstraintLayout root, to a nested LayoutAlphaBinding
 * and a RecyclerView. bind finds the view with ID layoutAlpha, wraps it with
 * LayoutAlphaBinding.bind, then finds recyclerView; either ID missing raises a
 * NullPointerException naming it. The inflate overloads only inflate the layout and pass its root
 * to bind.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class FragmentFontColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view under layoutAlpha rather than the view itself.
   */
  @NonNull
  public final LayoutAlphaBinding layoutAlpha;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFontColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAlphaBinding layoutAlpha, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutAlpha = layoutAlpha;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout root bind searches.
    View root = inflater.inflate(R.layout.fragment_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontColorBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      missingName = "layoutAlpha";
      View layoutAlpha = rootView.findViewById(R.id.layoutAlpha);
      if (layoutAlpha == null) {
        break missingId;
      }
      // Runs before recyclerView is looked up, so an exception from LayoutAlphaBinding.bind leaves
      // this method before recyclerView is checked.
      LayoutAlphaBinding binding_layoutAlpha = LayoutAlphaBinding.bind(layoutAlpha);

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new FragmentFontColorBinding((ConstraintLayout) rootView, binding_layoutAlpha,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
