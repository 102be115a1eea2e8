/*
 * Connects the item_album layout, rooted in a LinearLayout, to eight children, including an
 * InnerRecyclerView, a Button and several TextViews and ImageViews. inflate turns the layout into
 * a view tree and hands its root to bind. bind resolves the children one at a time by ID. It
 * constructs the binding only after all eight are found, and throws a NullPointerException for the
 * first missing one otherwise.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.recycler.InnerRecyclerView;
import com.pellebex.account.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final InnerRecyclerView imageList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView userFace;

  @NonNull
  public final TextView userName;

  private ItemAlbumBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull Button followBtn, @NonNull InnerRecyclerView imageList, @NonNull TextView name,
      @NonNull TextView tvDescription, @NonNull TextView tvTime, @NonNull ImageView userFace,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.delete = delete;
    this.followBtn = followBtn;
    this.imageList = imageList;
    this.name = name;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.userFace = userFace;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so a given parent only supplies layout parameters.
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    // A true attachToParent with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // The order of lookups decides the error. If imageList and userName are both missing,
    // "imageList" is reported, because it is checked third and userName last.
    missingId: {
      missingId = "delete";
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      // The message uses field names such as followBtn, not resource IDs such as follow_btn, so a
      // failure must be matched back to the layout by hand.
      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "imageList";
      InnerRecyclerView imageList = rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "userFace";
      ImageView userFace = rootView.findViewById(R.id.user_face);
      if (userFace == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // The constructor arguments follow the field order. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAlbumBinding((LinearLayout) rootView, delete, followBtn, imageList, name,
          tvDescription, tvTime, userFace, userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
