/*
 * Binds the fragment_section layout, which has a RelativeLayout root. bind finds seven views by id
 * in a fixed order. It wraps three of them (errorLayout, headLayout and tabLayout) in their own
 * binding types, so callers reach the inner views through those nested objects. An absent id stops
 * the search and throws with that view's name.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.common.databinding.ExceptionBinding;
import com.pellebex.section.R;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout dataView;

  @NonNull
  public final ExceptionBinding errorLayout;

  @NonNull
  public final ItemSectionHeadBinding headLayout;

  /**
   * This field is found by its own id and is separate from rootView. getRoot returns rootView, not
   * this field, unless the top-level view itself carries this id, in which case both refer to the
   * same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LayoutSectionNavigationBinding tabLayout;

  @NonNull
  public final View viewOverlay;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout dataView, @NonNull ExceptionBinding errorLayout,
      @NonNull ItemSectionHeadBinding headLayout, @NonNull RelativeLayout root,
      @NonNull LayoutSectionNavigationBinding tabLayout, @NonNull View viewOverlay,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.errorLayout = errorLayout;
    this.headLayout = headLayout;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewOverlay = viewOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the view handed to bind. The parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The lookups follow the order of the fields. For example, if view_overlay is absent, the
    // message ends in "viewOverlay", and the three nested bindings have already been built by
    // then.
    missingId: {
      missingId = "dataView";
      CoordinatorLayout dataView = rootView.findViewById(R.id.data_view);
      if (dataView == null) {
        break missingId;
      }

      missingId = "errorLayout";
      View errorLayout = rootView.findViewById(R.id.errorLayout);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked. It is therefore created even when a later lookup fails and the whole bind throws.
      ExceptionBinding binding_errorLayout = ExceptionBinding.bind(errorLayout);

      missingId = "headLayout";
      View headLayout = rootView.findViewById(R.id.headLayout);
      if (headLayout == null) {
        break missingId;
      }
      // ItemSectionHeadBinding.bind casts the view it receives to RelativeLayout, so the
      // headLayout view must be one.
      ItemSectionHeadBinding binding_headLayout = ItemSectionHeadBinding.bind(headLayout);

      missingId = "root";
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "tabLayout";
      View tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }
      LayoutSectionNavigationBinding binding_tabLayout = LayoutSectionNavigationBinding.bind(tabLayout);

      missingId = "viewOverlay";
      View viewOverlay = rootView.findViewById(R.id.view_overlay);
      if (viewOverlay == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentSectionBinding((RelativeLayout) rootView, dataView, binding_errorLayout,
          binding_headLayout, root, binding_tabLayout, viewOverlay, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
