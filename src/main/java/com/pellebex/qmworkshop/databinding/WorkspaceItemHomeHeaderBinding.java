/*
 * Gives typed access to the workspace_item_home_header layout: ivAvatar, ivVip, tvAddGold and
 * tvGold under a ConstraintLayout root. inflate builds the layout and passes it to bind. bind
 * looks up each view in a fixed order and builds the instance only if all four exist. The first
 * missing view ends the lookup with an exception carrying its name.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class WorkspaceItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAddGold;

  @NonNull
  public final TextView tvGold;

  private WorkspaceItemHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull TextView tvAddGold,
      @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvAddGold = tvAddGold;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    // Updated before each lookup, so the exception names the view that was not found.
    String missingId;
    missingId: {
      id = R.id.ivAvatar;
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvAddGold;
      missingId = "tvAddGold";
      TextView tvAddGold = rootView.findViewById(id);
      if (tvAddGold == null) {
        break missingId;
      }

      id = R.id.tvGold;
      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      // This cast ties the binding to a ConstraintLayout root; any other root type throws
      // ClassCastException.
      return new WorkspaceItemHomeHeaderBinding((ConstraintLayout) rootView, ivAvatar, ivVip,
          tvAddGold, tvGold);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
