/*
 * Binds the item_my_follow layout: a RelativeLayout root holding a Button and an included user
 * block, which is wrapped in its own ItemUserBinding. Both inflate overloads end in bind. bind
 * checks followBtn first, then layoutUser, and only then hands the nested view to
 * ItemUserBinding.bind, so a missing outer view is reported before any inner one.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemMyFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final ItemUserBinding layoutUser;

  private ItemMyFollowBinding(@NonNull RelativeLayout rootView, @NonNull Button followBtn,
      @NonNull ItemUserBinding layoutUser) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.layoutUser = layoutUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is this layout's root; when attachToParent is true
    // the root is added to parent here, which needs a parent to be given.
    View root = inflater.inflate(R.layout.item_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFollowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        // The message uses the field name, not the resource name follow_btn.
        missingId = "followBtn";
        break missingId;
      }

      // Found as a plain View because it is the root of the included block; ItemUserBinding.bind
      // then casts it to RelativeLayout and looks up desc, face, ivSelect and name inside it,
      // throwing its own exception that names the first one absent.
      View layoutUser = rootView.findViewById(R.id.layoutUser);
      if (layoutUser == null) {
        missingId = "layoutUser";
        break missingId;
      }
      ItemUserBinding binding_layoutUser = ItemUserBinding.bind(layoutUser);

      return new ItemMyFollowBinding((RelativeLayout) rootView, followBtn, binding_layoutUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
