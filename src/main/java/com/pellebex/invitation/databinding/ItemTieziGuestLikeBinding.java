/*
 * Binds the item_tiezi_guest_like tree: a LinearLayout root holding one RecyclerView and a
 * sub-layout wrapped in a GuestYouLikeLayoutBinding. Both inflate overloads hand the new tree to
 * bind. bind finds and binds the sub-layout first, then finds the list and builds the holder.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemTieziGuestLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. The sub-layout's own views are reached through it.
   */
  @NonNull
  public final GuestYouLikeLayoutBinding guestYouLikeLayout;

  @NonNull
  public final RecyclerView likeList;

  private ItemTieziGuestLikeBinding(@NonNull LinearLayout rootView,
      @NonNull GuestYouLikeLayoutBinding guestYouLikeLayout, @NonNull RecyclerView likeList) {
    this.rootView = rootView;
    this.guestYouLikeLayout = guestYouLikeLayout;
    this.likeList = likeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTieziGuestLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziGuestLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiezi_guest_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTieziGuestLikeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "guestYouLikeLayout";
      View guestYouLikeLayout = rootView.findViewById(R.id.guest_you_like_layout);
      if (guestYouLikeLayout == null) {
        break missingId;
      }
      // Runs before like_list is searched. An exception from this call leaves bind directly,
      // without the message below.
      GuestYouLikeLayoutBinding binding_guestYouLikeLayout = GuestYouLikeLayoutBinding.bind(guestYouLikeLayout);

      missingId = "likeList";
      RecyclerView likeList = rootView.findViewById(R.id.like_list);
      if (likeList == null) {
        break missingId;
      }

      return new ItemTieziGuestLikeBinding((LinearLayout) rootView, binding_guestYouLikeLayout,
          likeList);
    }
    // For example, with no like_list child the message ends in likeList, the field name rather
    // than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
