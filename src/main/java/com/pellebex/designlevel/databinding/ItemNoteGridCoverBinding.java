/*
 * Binds the item_note_grid_cover layout to typed fields: the ConstraintLayout root, the ImageView
 * ivImage and the LinearLayout llAdd. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an existing root to bind. In both cases bind checks both IDs before
 * constructing.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemNoteGridCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Private, so bind is the only path to an instance, and each field is set once here.
   */
  private ItemNoteGridCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llAdd) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteGridCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteGridCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_grid_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteGridCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    // The labeled block lets any failed lookup skip the return and fall through to the throw with
    // missingId still set.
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

      // Reaching here means both lookups succeeded; the root is cast to ConstraintLayout and
      // throws ClassCastException if it is another class.
      return new ItemNoteGridCoverBinding((ConstraintLayout) rootView, ivImage, llAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
