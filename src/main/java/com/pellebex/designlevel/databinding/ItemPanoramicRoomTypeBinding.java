/*
 * Exposes the item_panoramic_room_type layout's ConstraintLayout root together with ImageViews
 * ivImage and ivLocked and TextView tvName. Both inflate overloads delegate to bind. bind resolves
 * the three IDs one by one and constructs the binding only when none is null.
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

public final class ItemPanoramicRoomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLocked;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views without checks; bind has already ruled out null for each.
   */
  private ItemPanoramicRoomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivLocked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocked = ivLocked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPanoramicRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPanoramicRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_panoramic_room_type, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPanoramicRoomTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    // missingId is reassigned before each lookup, so at any break it holds the ID that was just
    // searched for.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivLocked";
      ImageView ivLocked = (ImageView) rootView.findViewById(R.id.ivLocked);
      if (ivLocked == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPanoramicRoomTypeBinding((ConstraintLayout) rootView, ivImage, ivLocked,
          tvName);
    }
    // A root missing all three views reports only ivImage, the first ID tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
