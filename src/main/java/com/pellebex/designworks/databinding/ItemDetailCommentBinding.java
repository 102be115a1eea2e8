/*
 * Binds the item_detail_comment layout: a RelativeLayout root carrying an avatar image and four
 * text views. inflate creates the tree and forwards it to bind. bind validates each child in a
 * fixed order and only then builds the instance, throwing for the first child it cannot find.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class ItemDetailCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView zanCount;

  private ItemDetailCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView ivAvatar, @NonNull TextView name, @NonNull TextView time,
      @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.desc = desc;
    this.ivAvatar = ivAvatar;
    this.name = name;
    this.time = time;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation without attaching. attachToParent
    // triggers the separate addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // findViewById walks the whole subtree, so desc is found anywhere under the root, not only
      // among its direct children.
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        missingId = "desc";
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      // When the zan_count id is absent, the message reports the field name zanCount, not the
      // layout id.
      id = R.id.zan_count;
      TextView zanCount = rootView.findViewById(id);
      if (zanCount == null) {
        missingId = "zanCount";
        break missingId;
      }

      // A root that is not a RelativeLayout gets past all five lookups and then fails on this cast
      // with ClassCastException.
      return new ItemDetailCommentBinding((RelativeLayout) rootView, desc, ivAvatar, name, time,
          zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
