/*
 * Binds the exception layout, which combines an included error layout with a loading view under a
 * FrameLayout root. bind first finds the included view and binds it through
 * ErrorLayoutBinding.bind, then finds the loading view. The outer binding is constructed only when
 * both steps succeed. A failure in either the outer or the nested lookup throws, so every field of
 * a returned instance is non-null.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;
import com.pellebex.common.widget.BlackLoadingView;

public final class ExceptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included error layout; its own fields, such as tip, are reached through
   * this field.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final BlackLoadingView loading;

  private ExceptionBinding(@NonNull FrameLayout rootView, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull BlackLoadingView loading) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExceptionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "errorLayout";
      // Left as a plain View because it is passed to ErrorLayoutBinding.bind, which does its own
      // cast to FrameLayout.
      View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested bind runs before loading is looked up. If the included layout lacks tip, its
      // exception names "tip", not a field of this class.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      missingId = "loading";
      BlackLoadingView loading = (BlackLoadingView) rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // Reached only after the nested binding and the loading view are both in hand.
      return new ExceptionBinding((FrameLayout) rootView, binding_errorLayout, loading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
