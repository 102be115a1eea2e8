/*
 * Binds the layout_navigation layout, rooted at a ConstraintLayout, to the ImageView under
 * R.id.right and the Material TabLayout under R.id.tab_layout. inflate creates the view and passes
 * it to bind. bind checks both IDs in that order, calls the private constructor, and throws a
 * NullPointerException naming the first absent ID.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;
import com.google.android.material.tabs.TabLayout;

public final class LayoutNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView right,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.right = right;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root itself; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.right;
      ImageView right = (ImageView) rootView.findViewById(id);
      if (right == null) {
        missingId = "right";
        break missingId;
      }

      // Checked after right: if R.id.right is present but R.id.tab_layout is absent, the message
      // ends in "tabLayout".
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new LayoutNavigationBinding((ConstraintLayout) rootView, right, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
