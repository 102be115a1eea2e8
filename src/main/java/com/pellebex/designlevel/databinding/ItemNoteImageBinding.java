/*
 * Holds typed references to six children of the item_note_image layout under a ConstraintLayout
 * root: ImageViews ivBackground, ivCover, ivEdit and ivShare, and TextViews tvCount and tvName.
 * The inflate overloads build the tree and pass its root to bind. bind looks up the six IDs in a
 * fixed order and either returns a fully populated binding or throws, naming the first ID it could
 * not find.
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

public final class ItemNoteImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemNoteImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivCover, @NonNull ImageView ivEdit,
      @NonNull ImageView ivShare, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemNoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no layout params from a container are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_image, parent, false);
    // When true, the parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      // Lookups run in the order the fields are declared; once one fails, the later IDs are not
      // checked, so only the first missing view is reported.
      missingId = "ivBackground";
      ImageView ivBackground = (ImageView) rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView ivCover = (ImageView) rootView.findViewById(R.id.ivCover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivEdit";
      ImageView ivEdit = (ImageView) rootView.findViewById(R.id.ivEdit);
      if (ivEdit == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = (ImageView) rootView.findViewById(R.id.ivShare);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNoteImageBinding((ConstraintLayout) rootView, ivBackground, ivCover, ivEdit,
          ivShare, tvCount, tvName);
    }
    // If ivEdit and tvName are both absent, the message names only ivEdit, since the break happens
    // at the third lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
