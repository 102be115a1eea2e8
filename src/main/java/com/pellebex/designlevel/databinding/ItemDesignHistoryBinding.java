/*
 * Holds typed references to the delete ImageView and title TextView of the item_design_history
 * layout, under a ConstraintLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind checks both views in order and throws NullPointerException naming the first one
 * missing.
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

public final class ItemDesignHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  private ItemDesignHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root; attaching, when asked,
    // is done by the next step.
    View root = inflater.inflate(R.layout.item_design_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // Both lookups must succeed to reach the return; a break goes straight to the throw.
    missingId: {
      missingId = "ivDelete";
      ImageView ivDelete = (ImageView) rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemDesignHistoryBinding((ConstraintLayout) rootView, ivDelete, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
