/*
 * Binds the item_design_work layout, holding a FrameLayout root with two image views and four text
 * views. Either inflate overload or a direct bind call leads to the same checked lookup. Every id
 * is resolved below the root, in declaration order, before the private constructor stores the six
 * views, so callers never see a partially filled instance.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class ItemDesignWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; with attachToParent true and a null parent, addView
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_design_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignWorkBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Searching starts at ivAuthor, so if ivAuthor and tvSignIn are both missing, only ivAuthor
      // appears in the thrown message.
      id = R.id.ivAuthor;
      ImageView ivAuthor = rootView.findViewById(id);
      if (ivAuthor == null) {
        missingId = "ivAuthor";
        break missingId;
      }

      // ivImage is also an id in item_decoration_works; the lookup is limited to this root's tree,
      // so the two layouts' views stay apart.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        missingId = "tvAuthor";
        break missingId;
      }

      id = R.id.tvDig;
      TextView tvDig = rootView.findViewById(id);
      if (tvDig == null) {
        missingId = "tvDig";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        missingId = "tvSignIn";
        break missingId;
      }

      // ivAuthor and ivImage are both ImageViews passed by position, so reordering them here would
      // compile yet swap the two fields.
      return new ItemDesignWorkBinding((FrameLayout) rootView, ivAuthor, ivImage, tvAuthor, tvDig,
          tvName, tvSignIn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
