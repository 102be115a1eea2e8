/*
 * Binds the item_save_note layout: a ConstraintLayout root holding ImageViews ivCover and
 * ivSelect. inflate builds the tree, and bind fetches both children by ID, returning an instance
 * only if both exist and throwing otherwise.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemSaveNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  private ItemSaveNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // that root is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_save_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "ivCover";
      ImageView ivCover = (ImageView) rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemSaveNoteBinding((ConstraintLayout) rootView, ivCover, ivSelect);
    }
    // A root holding ivCover but lacking ivSelect yields "Missing required view with ID:
    // ivSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
