/*
 * Binds the shopping-list screen: a RelativeLayout root with a data container, a header, an
 * included error layout, an included navigation layout and a ViewPager. bind looks up the five ids
 * in order. The two included layouts are found as plain views and wrapped in their own bindings
 * from other modules. The first missing id stops the lookup with a NullPointerException naming its
 * field.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cybetix.qmlikecommon.databinding.LayoutNavigationBinding;
import com.pellebex.common.databinding.ExceptionBinding;
import com.pellebex.common.widget.HeadView;
import com.pellebex.section.R;

public final class ActivityShoppingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final HeadView head;

  /**
   * Binding of the included error layout, built by ExceptionBinding.bind on the view under
   * layoutError.
   */
  @NonNull
  public final ExceptionBinding layoutError;

  /**
   * Binding of the included navigation layout, built from the view under layoutNavigation.
   */
  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  @NonNull
  public final ViewPager viewpage;

  private ActivityShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataView, @NonNull HeadView head,
      @NonNull ExceptionBinding layoutError, @NonNull LayoutNavigationBinding layoutNavigation,
      @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.head = head;
    this.layoutError = layoutError;
    this.layoutNavigation = layoutNavigation;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that layout params come from the parent, and attached
    // below if requested. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.data_view;
      LinearLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        missingId = "dataView";
        break missingId;
      }

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.layoutError;
      View layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        missingId = "layoutError";
        break missingId;
      }
      // Each nested binding is created as soon as its view is found. So both already exist when a
      // later lookup, such as viewpage, fails and throws.
      ExceptionBinding binding_layoutError = ExceptionBinding.bind(layoutError);

      id = R.id.layoutNavigation;
      View layoutNavigation = rootView.findViewById(id);
      if (layoutNavigation == null) {
        missingId = "layoutNavigation";
        break missingId;
      }
      LayoutNavigationBinding binding_layoutNavigation = LayoutNavigationBinding.bind(layoutNavigation);

      id = R.id.viewpage;
      ViewPager viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        missingId = "viewpage";
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new ActivityShoppingListBinding((RelativeLayout) rootView, dataView, head,
          binding_layoutError, binding_layoutNavigation, viewpage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
