/*
 * Binds the activity_design_work layout: its ConstraintLayout root and the single required
 * FrameLayout found under ID flContainer. inflate creates the tree, optionally attaches it to a
 * parent, and hands it to bind, which returns a binding only when the child is present.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ActivityDesignWorkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flContainer;

  private ActivityDesignWorkBinding(ConstraintLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout parameters from one and stays detached
   * until the caller adds it.
   */
  public static ActivityDesignWorkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDesignWorkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_design_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDesignWorkBinding bind(View rootView) {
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

      // The cast assumes the layout root is a ConstraintLayout; another root class throws
      // ClassCastException instead.
      return new ActivityDesignWorkBinding((ConstraintLayout) rootView, flContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
