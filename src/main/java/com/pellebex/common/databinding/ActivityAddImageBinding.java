/*
 * Holds typed references to the views of the activity_add_image layout: a RelativeLayout root and
 * one RecyclerView, imageList. Callers either inflate the layout through one of the two inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up the
 * list by id and throws if it is absent.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class ActivityAddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  private ActivityAddImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // stays false here and is done explicitly below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "imageList";
      RecyclerView imageList = rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, even when the list was
      // found.
      return new ActivityAddImageBinding((RelativeLayout) rootView, imageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
