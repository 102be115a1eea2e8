/*
 * Binds the layout_section_navigation layout to typed fields: a ConstraintLayout root that holds
 * an ImageView named right and a TabLayout. The inflate overloads inflate the layout without
 * attaching it, add it to the parent on request, and then call bind. bind checks each child in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.section.R;

public final class LayoutSectionNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TabLayout tabLayout;

  private LayoutSectionNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView right,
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
  public static LayoutSectionNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the returned view is the layout root itself, which bind later casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_section_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionNavigationBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "right";
      ImageView right = rootView.findViewById(R.id.right);
      if (right == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // The resource ID is tab_layout, but both the field and the name reported on failure are
      // tabLayout.
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // Passing a view that is not a ConstraintLayout fails at this cast with a
      // ClassCastException.
      return new LayoutSectionNavigationBinding((ConstraintLayout) rootView, right, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
