/*
 * Binds the activity_sort_note layout. inflate creates the tree and hands its root to bind, which
 * requires a RecyclerView with ID recyclerView under that root and wraps both in a binding. A root
 * that is not a ConstraintLayout fails at the cast, and a missing recyclerView fails with a
 * NullPointerException naming it.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ActivitySortNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySortNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which bind needs; attaching
    // happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_sort_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortNoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the ID last tried is reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById searches the root and all its descendants, so recyclerView may sit at any
      // depth in the layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySortNoteBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
