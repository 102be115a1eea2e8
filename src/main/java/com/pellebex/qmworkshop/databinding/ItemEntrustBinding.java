/*
 * Binds the item_entrust layout, a ConstraintLayout holding an image, a skip label, a tips title
 * and description, and a Group named tipsGroup. The inflate overloads inflate the layout and pass
 * its root to bind. bind looks up all five children in turn and builds the binding only after each
 * one is found. If any is absent it throws a NullPointerException naming the first absent id, so a
 * returned binding always exposes non-null views.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ItemEntrustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A ConstraintLayout Group, checked like the other views; in ConstraintLayout, a Group's
   * visibility applies to the views it references.
   */
  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTipsDesc;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Private, so instances only come from bind after all five lookups succeed.
   */
  private ItemEntrustBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull Group tipsGroup, @NonNull TextView tvSkip, @NonNull TextView tvTipsDesc,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tipsGroup = tipsGroup;
    this.tvSkip = tvSkip;
    this.tvTipsDesc = tvTipsDesc;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; with attachToRoot false the returned view
    // is the layout's root, not parent.
    View root = inflater.inflate(R.layout.item_entrust, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in the order ivImage, tipsGroup, tvSkip, tvTipsDesc, tvTipsTitle; if both
      // tvSkip and tvTipsTitle are absent, only tvSkip is reported.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = rootView.findViewById(id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTipsDesc;
      TextView tvTipsDesc = rootView.findViewById(id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemEntrustBinding((ConstraintLayout) rootView, ivImage, tipsGroup, tvSkip,
          tvTipsDesc, tvTipsTitle);
    }
    // id still holds the value that failed its lookup, and getResourceEntryName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
