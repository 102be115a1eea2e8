/*
 * Wraps the root of the activity_design_history layout with its single required child, a
 * RefreshRecyclerView under ID recyclerView. The inflate overloads build the tree and hand it to
 * bind, which checks that the child exists and otherwise throws. A returned binding therefore
 * always has a non-null recyclerView.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class ActivityDesignHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RefreshRecyclerView recyclerView;

  private ActivityDesignHistoryBinding(ConstraintLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDesignHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDesignHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_design_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDesignHistoryBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerView;
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class fails
      // here with ClassCastException rather than producing a binding.
      return new ActivityDesignHistoryBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only through break; with the child absent, the message reads "Missing required view
    // with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
