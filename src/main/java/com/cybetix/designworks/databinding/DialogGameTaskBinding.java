/*
 * Maps the five views of the dialog_game_task layout, two images, a RefreshRecyclerView and two
 * texts on a ConstraintLayout root, to final fields. The inflate overloads create the tree and
 * call bind. bind finds every child by ID in the order the fields are declared. It returns a
 * complete binding, or throws NullPointerException with the resource name of the first ID it
 * cannot find.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class DialogGameTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTaskRight;

  /**
   * Declared as RefreshRecyclerView, so the view under R.id.recyclerView must be of that class or
   * a subclass.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvDayTask;

  @NonNull
  public final TextView tvTaskCenter;

  private DialogGameTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivTaskRight,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvDayTask,
      @NonNull TextView tvTaskCenter) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivTaskRight = ivTaskRight;
    this.recyclerView = recyclerView;
    this.tvDayTask = tvDayTask;
    this.tvTaskCenter = tvTaskCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind. parent receives the root only
    // on request and must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_game_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivTaskRight;
      ImageView ivTaskRight = rootView.findViewById(id);
      if (ivTaskRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view under this ID that is not a RefreshRecyclerView throws ClassCastException here
      // instead of being reported missing.
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDayTask;
      TextView tvDayTask = rootView.findViewById(id);
      if (tvDayTask == null) {
        break missingId;
      }

      id = R.id.tvTaskCenter;
      TextView tvTaskCenter = rootView.findViewById(id);
      if (tvTaskCenter == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new DialogGameTaskBinding((ConstraintLayout) rootView, ivBackground, ivTaskRight,
          recyclerView, tvDayTask, tvTaskCenter);
    }
    // Only a break reaches here; for example a missing tvDayTask produces "Missing required view
    // with ID: tvDayTask".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
