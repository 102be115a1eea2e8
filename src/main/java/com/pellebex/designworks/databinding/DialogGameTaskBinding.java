/*
 * Binds the dialog_game_task layout to typed fields for its two images, a RefreshRecyclerView from
 * the common module and two text views. inflate builds the view tree and passes its root to bind,
 * which finds the five children by ID in field order and stores them in a new instance. The first
 * child not found becomes the name in the thrown NullPointerException. The root is cast to
 * ConstraintLayout, so the layout's root element has to be one.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designworks.R;

public final class DialogGameTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivTaskRight;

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
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters; the root is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_game_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first null, e.g. missing both ivTaskRight and
      // tvDayTask gives "Missing required view with ID: ivTaskRight".
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        missingId = "ivBackground";
        break missingId;
      }

      id = R.id.ivTaskRight;
      ImageView ivTaskRight = rootView.findViewById(id);
      if (ivTaskRight == null) {
        missingId = "ivTaskRight";
        break missingId;
      }

      id = R.id.recyclerView;
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tvDayTask;
      TextView tvDayTask = rootView.findViewById(id);
      if (tvDayTask == null) {
        missingId = "tvDayTask";
        break missingId;
      }

      id = R.id.tvTaskCenter;
      TextView tvTaskCenter = rootView.findViewById(id);
      if (tvTaskCenter == null) {
        missingId = "tvTaskCenter";
        break missingId;
      }

      // Reached only when all five views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogGameTaskBinding((ConstraintLayout) rootView, ivBackground, ivTaskRight,
          recyclerView, tvDayTask, tvTaskCenter);
    }
    // Reached only through a break, so missingId always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
