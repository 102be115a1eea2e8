/*
 * Wraps the root of the activity_boutique layout, which must be a ConstraintLayout, together with
 * its one required child, the FrameLayout under ID flContainer. Either inflate overload builds the
 * view tree and passes it to bind. bind finds the child, throws if it is absent, and otherwise
 * constructs the binding. bind can also be called directly on a tree inflated elsewhere.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ActivityBoutiqueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flContainer;

  private ActivityBoutiqueBinding(ConstraintLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBoutiqueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBoutiqueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can take layout parameters from it; attaching
    // happens separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBoutiqueBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.flContainer;
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityBoutiqueBinding((ConstraintLayout) rootView, flContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
