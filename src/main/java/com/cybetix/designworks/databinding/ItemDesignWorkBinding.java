/*
 * Gives typed access to the item_design_work layout: a FrameLayout root holding two ImageViews and
 * four TextViews. inflate creates the tree and passes it to bind, which resolves ivAuthor,
 * ivImage, tvAuthor, tvDig, tvName and tvSignIn in that order. bind builds the holder only if all
 * six exist and otherwise throws with the first absent name. Callers then set images and text
 * through the fields.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;

public final class ItemDesignWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * ivAuthor and ivImage are both ImageViews bound from different IDs, so each field refers to its
   * own view.
   */
  @NonNull
  public final ImageView ivAuthor;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDig;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Private, so instances come only from bind, which guarantees all six arguments are non-null.
   */
  private ItemDesignWorkBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAuthor,
      @NonNull ImageView ivImage, @NonNull TextView tvAuthor, @NonNull TextView tvDig,
      @NonNull TextView tvName, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.ivAuthor = ivAuthor;
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvDig = tvDig;
    this.tvName = tvName;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams; attachToRoot is false so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_design_work, parent, false);
    // Adding is manual; attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignWorkBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so a break reports the first view not found. For
    // example, with tvDig missing, ivAuthor, ivImage and tvAuthor succeed and the message ends in
    // tvDig.
    missingId: {
      missingId = "ivAuthor";
      ImageView ivAuthor = (ImageView) rootView.findViewById(R.id.ivAuthor);
      if (ivAuthor == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvAuthor";
      TextView tvAuthor = (TextView) rootView.findViewById(R.id.tvAuthor);
      if (tvAuthor == null) {
        break missingId;
      }

      missingId = "tvDig";
      TextView tvDig = (TextView) rootView.findViewById(R.id.tvDig);
      if (tvDig == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvSignIn";
      // The last lookup; if it fails, missingId already holds tvSignIn.
      TextView tvSignIn = (TextView) rootView.findViewById(R.id.tvSignIn);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the root must be a FrameLayout or the cast throws.
      return new ItemDesignWorkBinding((FrameLayout) rootView, ivAuthor, ivImage, tvAuthor, tvDig,
          tvName, tvSignIn);
    }
    // The exception type is NullPointerException even though nothing is dereferenced; it signals a
    // required view missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
