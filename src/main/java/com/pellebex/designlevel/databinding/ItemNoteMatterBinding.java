/*
 * Wraps the item_note_matter layout: a ConstraintLayout root with ImageViews ivImage and ivLocked
 * and TextView tvName. inflate produces the view tree, and bind validates and captures the three
 * children. The resulting object exposes them as public final fields and the root through getRoot.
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

public final class ItemNoteMatterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final TextView tvName;

  /**
   * Only called from bind, after all three lookups returned non-null views.
   */
  private ItemNoteMatterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivLocked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocked = ivLocked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching is requested, so the inflater uses parent
    // only for layout params.
    View root = inflater.inflate(R.layout.item_note_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteMatterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivLocked";
      ImageView ivLocked = (ImageView) rootView.findViewById(R.id.ivLocked);
      if (ivLocked == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even if all
      // three IDs were found.
      return new ItemNoteMatterBinding((ConstraintLayout) rootView, ivImage, ivLocked, tvName);
    }
    // With ivImage present and ivLocked missing, the thrown message is "Missing required view with
    // ID: ivLocked".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
