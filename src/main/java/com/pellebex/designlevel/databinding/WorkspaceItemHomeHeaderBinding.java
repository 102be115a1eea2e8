/*
 * Binds the child views of the workspace_item_home_header layout to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds six views by ID in a fixed
 * order and builds the immutable holder through the private constructor. bind needs the root to be
 * a ConstraintLayout and every ID to resolve, or it throws.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class WorkspaceItemHomeHeaderBinding implements ViewBinding {
  /**
   * Private root, returned only by getRoot, which is what the ViewBinding contract reads.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAddGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickName;

  private WorkspaceItemHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView ivSign, @NonNull ImageView ivVip,
      @NonNull TextView tvAddGold, @NonNull TextView tvGold, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvAddGold = tvAddGold;
    this.tvGold = tvGold;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the item's root; the addView call below does the attaching instead.
    View root = inflater.inflate(R.layout.workspace_item_home_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String id;
    // Each failed lookup breaks out of this labeled block with id already naming the view being
    // sought, so the throw below reports the first missing one.
    missingId: {
      id = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = "ivSign";
      TextView ivSign = rootView.findViewById(R.id.ivSign);
      if (ivSign == null) {
        break missingId;
      }

      id = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      id = "tvAddGold";
      TextView tvAddGold = rootView.findViewById(R.id.tvAddGold);
      if (tvAddGold == null) {
        break missingId;
      }

      id = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      id = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // six IDs resolve.
      return new WorkspaceItemHomeHeaderBinding((ConstraintLayout) rootView, ivAvatar, ivSign, ivVip,
          tvAddGold, tvGold, tvNickName);
    }
    // Example: if ivAvatar and ivSign are found but ivVip is not, the message ends in ivVip and
    // the later IDs are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
