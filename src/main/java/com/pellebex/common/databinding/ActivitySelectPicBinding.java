/*
 * Binds the activity_select_pic layout, whose root is a LinearLayoutCompat holding three
 * TextViews: btnCancel, btnPickPhoto and btnTakePhoto. The inflate overloads create the view tree
 * and pass it to bind. Bind resolves each child by id in a fixed order and builds the binding only
 * when all three are present.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class ActivitySelectPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnPickPhoto;

  @NonNull
  public final TextView btnTakePhoto;

  private ActivitySelectPicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnPickPhoto, @NonNull TextView btnTakePhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPickPhoto = btnPickPhoto;
    this.btnTakePhoto = btnTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from that parent, and the
    // explicit addView then performs the attach.
    View root = inflater.inflate(R.layout.activity_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each lookup stores the field name first, so a break reports exactly the view that failed.
      // For example, btn_pick_photo missing while btn_cancel is present yields "ID: btnPickPhoto".
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnPickPhoto";
      TextView btnPickPhoto = rootView.findViewById(R.id.btn_pick_photo);
      if (btnPickPhoto == null) {
        break missingId;
      }

      missingId = "btnTakePhoto";
      TextView btnTakePhoto = rootView.findViewById(R.id.btn_take_photo);
      if (btnTakePhoto == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayoutCompat. A view of another type fails here
      // with ClassCastException after all three lookups succeed.
      return new ActivitySelectPicBinding((LinearLayoutCompat) rootView, btnCancel, btnPickPhoto,
          btnTakePhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
