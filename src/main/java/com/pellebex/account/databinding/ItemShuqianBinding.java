/*
 * Binds item_shuqian: a LinearLayout root with two ImageViews and three TextViews. Both inflate
 * overloads route through bind, which finds ivImage, radio, tvHasRead, tvNewest and tvTitle in
 * that order and stops at the first absent one. The instance holds only these references and never
 * changes the views itself.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemShuqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView tvHasRead;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private ItemShuqianBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView radio, @NonNull TextView tvHasRead, @NonNull TextView tvNewest,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.radio = radio;
    this.tvHasRead = tvHasRead;
    this.tvNewest = tvNewest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShuqianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root rather than parent; attaching is
    // done by addView below when requested.
    View root = inflater.inflate(R.layout.item_shuqian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuqianBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Snake-case resource ids map to camelCase field names, and the thrown message uses the
      // camelCase form; for example, a missing tv_has_read gives "Missing required view with ID:
      // tvHasRead".
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        missingId = "radio";
        break missingId;
      }

      TextView tvHasRead = rootView.findViewById(R.id.tv_has_read);
      if (tvHasRead == null) {
        missingId = "tvHasRead";
        break missingId;
      }

      TextView tvNewest = rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        missingId = "tvNewest";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Two ImageViews and three TextViews are passed by position, so reordering same-typed
      // arguments would not cause a compile error.
      return new ItemShuqianBinding((LinearLayout) rootView, ivImage, radio, tvHasRead, tvNewest,
          tvTitle);
    }
    // Reached only through a break, so missingId is always assigned here; the success path has
    // already returned inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
