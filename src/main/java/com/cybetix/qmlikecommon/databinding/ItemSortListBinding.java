/*
 * Binds the sort-list item, exposing an ImageView and a TextView under a LinearLayout root.
 * inflate creates the tree from item_sort_list, and bind resolves ivSelect and then tvName. bind
 * throws a NullPointerException naming the first one absent.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemSortListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item root. A given parent only shapes its layout params
    // until addView attaches the root below.
    View root = inflater.inflate(R.layout.item_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortListBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingView;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingView;
      }

      // Built only when both children exist, and rootView must be a LinearLayout for the cast to
      // pass.
      return new ItemSortListBinding((LinearLayout) rootView, ivSelect, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
