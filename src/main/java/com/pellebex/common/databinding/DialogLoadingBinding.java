/*
 * Binds the dialog_loading layout, a ConstraintLayout root holding one AVLoadingIndicatorView,
 * ivLoading. Either inflate overload creates the tree and calls bind. Bind fetches the indicator
 * and throws a NullPointerException naming ivLoading if the id is absent.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView ivLoading;

  private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the ConstraintLayout root that bind
    // casts; attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "ivLoading";
      // A view with this id that is not an AVLoadingIndicatorView fails the assignment with
      // ClassCastException instead of reaching the missing-view path.
      AVLoadingIndicatorView ivLoading = rootView.findViewById(R.id.ivLoading);
      if (ivLoading == null) {
        break missingId;
      }

      return new DialogLoadingBinding((ConstraintLayout) rootView, ivLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
