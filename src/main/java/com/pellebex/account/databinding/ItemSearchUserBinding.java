/*
 * Binds item_search_user, a RelativeLayout root with a follow Button and an included block wrapped
 * as ItemAccountUserBinding. It has the same shape and the same follow_btn and layoutUser ids as
 * ItemMyFollowBinding, but the nested block goes to ItemAccountUserBinding instead of
 * ItemUserBinding. Callers inflate the layout or bind an existing root, then read followBtn and
 * layoutUser directly.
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

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final ItemAccountUserBinding layoutUser;

  private ItemSearchUserBinding(@NonNull RelativeLayout rootView, @NonNull Button followBtn,
      @NonNull ItemAccountUserBinding layoutUser) {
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
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects; attaching, if asked for, is done separately.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out with the field name, so only the first missing view is
    // reported.
    missingId: {
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }

      View layoutUser = rootView.findViewById(R.id.layoutUser);
      if (layoutUser == null) {
        missingId = "layoutUser";
        break missingId;
      }
      // The nested bind runs only after both outer views exist, so a missing outer id is reported
      // first; what is checked inside the nested block is up to ItemAccountUserBinding.bind.
      ItemAccountUserBinding binding_layoutUser = ItemAccountUserBinding.bind(layoutUser);

      return new ItemSearchUserBinding((RelativeLayout) rootView, followBtn, binding_layoutUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
