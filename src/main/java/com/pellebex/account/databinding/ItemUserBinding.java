/*
 * Binds item_user, a RelativeLayout root with two TextViews and two ImageViews. Besides being used
 * directly, its bind is called by ItemMyFollowBinding and ItemMyFriendBinding on the root of their
 * included user block. Those outer bindings therefore rely on that block being a RelativeLayout
 * containing desc, face, ivSelect and name, and changing the ids or root type here affects them
 * too.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView face;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView name;

  private ItemUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull ImageView face, @NonNull ImageView ivSelect, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.ivSelect = ivSelect;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns item_user's own root for bind; the parent, when given,
    // only shapes layout params until it is added below.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run desc, face, ivSelect, name; the first missing one is recorded and the block is
    // left for the throw.
    missingId: {
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        missingId = "desc";
        break missingId;
      }

      ImageView face = rootView.findViewById(R.id.face);
      if (face == null) {
        missingId = "face";
        break missingId;
      }

      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      // When called from an outer binding, rootView is the included block rather than a layout
      // inflated here, and the cast still requires it to be a RelativeLayout.
      return new ItemUserBinding((RelativeLayout) rootView, desc, face, ivSelect, name);
    }
    // Because of the label, this throw is only reached after a failed lookup, so the message
    // always names one of the four fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
