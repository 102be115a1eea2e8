/*
 * Turns the item_note_cover layout into an object holding its ConstraintLayout root plus the
 * ImageView ivImage and the LinearLayout llAdd. Both inflate overloads end in bind, which finds
 * each child by ID under the root. bind builds the binding only when every lookup succeeds, so a
 * returned instance never holds a null view.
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

public final class ItemNoteCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAdd;

  private ItemNoteCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llAdd) {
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
  public static ItemNoteCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it;
    // attachToRoot stays false and any attaching happens below.
    View root = inflater.inflate(R.layout.item_note_cover, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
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

      return new ItemNoteCoverBinding((ConstraintLayout) rootView, ivImage, llAdd);
    }
    // Reached only through a break, so missingId names the first lookup that failed; a root
    // holding ivImage but lacking llAdd yields "Missing required view with ID: llAdd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
