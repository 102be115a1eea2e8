/*
 * Binding for layout_test with no child view lookups. It only wraps the inflated root, so bind
 * succeeds for any non-null view.
 */
package com.cybetix.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.R;

public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutTestBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params taken from parent;
    // the root is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // Only the root is checked here, since the layout exposes no child fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTestBinding(rootView);
  }
}
