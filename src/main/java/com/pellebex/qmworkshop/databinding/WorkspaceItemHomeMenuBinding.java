/*
 * Gives typed access to the workspace_item_home_menu layout. inflate builds the layout and
 * forwards the root to bind. bind searches for ivCallForPages, ivDesignIllustration,
 * ivDesignWallpaper and tvTitle in that order. It returns an instance holding all four TextViews
 * plus the root, or throws NullPointerException with the first name not found. The fields are set
 * once, in the private constructor.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class WorkspaceItemHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivCallForPages;

  @NonNull
  public final TextView ivDesignIllustration;

  @NonNull
  public final TextView ivDesignWallpaper;

  @NonNull
  public final TextView tvTitle;

  private WorkspaceItemHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivCallForPages, @NonNull TextView ivDesignIllustration,
      @NonNull TextView ivDesignWallpaper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCallForPages = ivCallForPages;
    this.ivDesignIllustration = ivDesignIllustration;
    this.ivDesignWallpaper = ivDesignWallpaper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below instead, which fails
    // with NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.workspace_item_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    // Tracks the view currently being searched for; it is read only when the block is left by a
    // break.
    String missingId;
    missingId: {
      id = R.id.ivCallForPages;
      missingId = "ivCallForPages";
      TextView ivCallForPages = rootView.findViewById(id);
      if (ivCallForPages == null) {
        break missingId;
      }

      id = R.id.ivDesignIllustration;
      missingId = "ivDesignIllustration";
      TextView ivDesignIllustration = rootView.findViewById(id);
      if (ivDesignIllustration == null) {
        break missingId;
      }

      id = R.id.ivDesignWallpaper;
      missingId = "ivDesignWallpaper";
      TextView ivDesignWallpaper = rootView.findViewById(id);
      if (ivDesignWallpaper == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WorkspaceItemHomeMenuBinding((ConstraintLayout) rootView, ivCallForPages,
          ivDesignIllustration, ivDesignWallpaper, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
