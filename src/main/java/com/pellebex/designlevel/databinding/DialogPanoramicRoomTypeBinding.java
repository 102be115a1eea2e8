/*
 * Wraps the dialog_panoramic_room_type layout, a FrameLayout root holding one RefreshRecyclerView,
 * in a binding. inflate creates the view tree, and bind checks that the recyclerView id exists
 * before building the object.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class DialogPanoramicRoomTypeBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RefreshRecyclerView recyclerView;

  private DialogPanoramicRoomTypeBinding(FrameLayout rootView, RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogPanoramicRoomTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflating unattached, so the binding always wraps the
   * inflated root. A true flag with a null parent throws at addView.
   */
  public static DialogPanoramicRoomTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_panoramic_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming recyclerView if that id is absent, and a
   * ClassCastException if rootView is not a FrameLayout.
   */
  public static DialogPanoramicRoomTypeBinding bind(View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogPanoramicRoomTypeBinding((FrameLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
