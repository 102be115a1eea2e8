/*
 * Binds the layout_entrust_header layout, a ConstraintLayout holding a back icon and two gold text
 * views, tvAddGold and tvHeaderGold. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up all three children in order and builds the binding only when each is found.
 * Otherwise it throws a NullPointerException that names the first absent id, so a returned binding
 * never has a null field.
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

public final class LayoutEntrustHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddGold;

  @NonNull
  public final TextView tvHeaderGold;

  /**
   * Private, so every instance comes from bind after all three lookups succeed.
   */
  private LayoutEntrustHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAddGold, @NonNull TextView tvHeaderGold) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAddGold = tvAddGold;
    this.tvHeaderGold = tvHeaderGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrustHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root, which bind needs, rather
    // than parent.
    View root = inflater.inflate(R.layout.layout_entrust_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order is ivBack, tvAddGold, tvHeaderGold; if ivBack and tvHeaderGold are both absent, only
      // ivBack is reported.
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAddGold;
      TextView tvAddGold = rootView.findViewById(id);
      if (tvAddGold == null) {
        break missingId;
      }

      id = R.id.tvHeaderGold;
      TextView tvHeaderGold = rootView.findViewById(id);
      if (tvHeaderGold == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LayoutEntrustHeaderBinding((ConstraintLayout) rootView, ivBack, tvAddGold,
          tvHeaderGold);
    }
    // The failed id becomes its resource entry name, giving for example "Missing required view
    // with ID: tvAddGold".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
