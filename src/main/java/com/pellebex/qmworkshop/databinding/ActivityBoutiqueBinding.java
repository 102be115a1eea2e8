/*
 * Binds the activity_boutique layout, whose only required child is the FrameLayout flContainer, to
 * a typed object. inflate builds the tree and forwards its root to bind. bind looks up flContainer
 * and throws NullPointerException naming it if it is absent; otherwise it stores the view with the
 * root cast to ConstraintLayout.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ActivityBoutiqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityBoutiqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.activity_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoutiqueBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was looked up last, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
      // flContainer was found.
      return new ActivityBoutiqueBinding((ConstraintLayout) rootView, flContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
