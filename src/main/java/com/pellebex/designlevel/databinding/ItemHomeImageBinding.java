/*
 * Holds references to an image and three TextViews from the item_home_image layout: name, author
 * and dig. They sit under a ConstraintLayout root. The inflate overloads create the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the instance
 * only if all four are present. Otherwise it throws NullPointerException naming the first missing
 * one.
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

public final class ItemHomeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDig;

  @NonNull
  public final TextView tvName;

  private ItemHomeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvAuthor, @NonNull TextView tvDig, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAuthor = tvAuthor;
    this.tvDig = tvDig;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root rather than the parent; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.item_home_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // Each break skips straight to the throw. The return inside is the only normal way out, and it
    // needs all four views.
    missingId: {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHomeImageBinding((ConstraintLayout) rootView, ivImage, tvAuthor, tvDig, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
