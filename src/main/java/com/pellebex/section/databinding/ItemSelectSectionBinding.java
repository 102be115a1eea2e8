/*
 * Binds the item_select_section layout, which has a LinearLayout root holding a TextView, an
 * ImageView and a nested RecyclerView. inflate builds the tree, and bind finds the three views by
 * id in order. It throws with the name of the first view absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ItemSelectSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selelct;

  /**
   * This class only stores the list as found and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView subList;

  private ItemSelectSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull ImageView selelct, @NonNull RecyclerView subList) {
    this.rootView = rootView;
    this.name = name;
    this.selelct = selelct;
    this.subList = subList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_select_section, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSectionBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // For example, if name and selelct are found but sub_list is not, the message ends in
    // "subList" rather than the id sub_list.
    missingId: {
      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "selelct";
      ImageView selelct = rootView.findViewById(R.id.selelct);
      if (selelct == null) {
        break missingId;
      }

      missingId = "subList";
      RecyclerView subList = rootView.findViewById(R.id.sub_list);
      if (subList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ItemSelectSectionBinding((LinearLayout) rootView, name, selelct, subList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
