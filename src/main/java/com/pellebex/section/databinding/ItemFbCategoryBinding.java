/*
 * Binds the item_fb_category layout, which has a LinearLayout root. The layout holds an inner
 * LinearLayout, two ImageViews and a TextView. inflate builds the tree, and bind finds the four
 * views by id in a fixed order. It throws with the name of the first view absent.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ItemFbCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is looked up by id, separate from rootView. If the top-level view itself carries
   * this id, findViewById returns it and both fields hold the same object.
   */
  @NonNull
  public final LinearLayout itmeLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemFbCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itmeLayout, @NonNull ImageView ivIcon, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itmeLayout = itmeLayout;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFbCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFbCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_fb_category, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFbCategoryBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // For example, if itmeLayout and ivIcon are found but ivSelect is not, the message ends in
    // "ivSelect" and tvName is not searched.
    missingId: {
      missingId = "itmeLayout";
      LinearLayout itmeLayout = rootView.findViewById(R.id.itmeLayout);
      if (itmeLayout == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast fails if the root is not
      // a LinearLayout.
      return new ItemFbCategoryBinding((LinearLayout) rootView, itmeLayout, ivIcon, ivSelect,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
