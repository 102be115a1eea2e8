/*
 * Holds references to an image, a LinearLayout container and a name TextView from the
 * item_grid_note layout, under a ConstraintLayout root. The inflate overloads create the layout
 * and pass its root to bind. bind looks up the three children in order and builds the instance
 * only when all are found. Otherwise it throws NullPointerException naming the first missing view.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemGridNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as LinearLayout, so the view with this id must be one, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvName;

  private ItemGridNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAdd = llAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's root; the parent, if given, only
    // sets layout params.
    View root = inflater.inflate(R.layout.item_grid_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // Any null result breaks to the throw, skipping the remaining lookups. If llAdd is absent, for
    // example, tvName is never searched for.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llAdd";
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(R.id.llAdd);
      if (llAdd == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ItemGridNoteBinding((ConstraintLayout) rootView, ivImage, llAdd, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
