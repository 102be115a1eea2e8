/*
 * Binds the item_decoration_works layout: a ConstraintLayout root with an ImageView, a
 * LinearLayout and three TextViews. inflate creates the tree and calls bind, which finds ivImage,
 * llContent, tvDesc, tvTag and tvTitle in that order. bind builds the holder only when all five
 * are present and otherwise throws, naming the first one missing.
 */
package com.cybetix.designworks.databinding;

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

import com.cybetix.designworks.R;

public final class ItemDecorationWorksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A container view rather than a leaf; bind requires it to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private ItemDecorationWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llContent, @NonNull TextView tvDesc,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself reaches bind. Attaching happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorksBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup writes its name first, so when tvTag alone is missing the message ends in tvTag
    // after the first three lookups succeed.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llContent";
      // The cast requires a LinearLayout under llContent; another view type raises
      // ClassCastException rather than the missing-view error.
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvTag";
      TextView tvTag = (TextView) rootView.findViewById(R.id.tvTag);
      if (tvTag == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // All five views were found; the root cast requires a ConstraintLayout at the top of the
      // layout.
      return new ItemDecorationWorksBinding((ConstraintLayout) rootView, ivImage, llContent, tvDesc,
          tvTag, tvTitle);
    }
    // The message carries the field-style name, for example "Missing required view with ID:
    // tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
