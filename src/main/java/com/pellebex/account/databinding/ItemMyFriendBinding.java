/*
 * Binds the item_my_friend layout, whose LinearLayout root holds a TextView and an included user
 * block wrapped as an ItemUserBinding. The two inflate overloads differ only in how the parent is
 * handled, and both return through bind. bind looks up delete, then layoutUserInfo, then binds the
 * nested block; a failure at any step throws NullPointerException before an instance exists.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemMyFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ItemUserBinding layoutUserInfo;

  private ItemMyFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull ItemUserBinding layoutUserInfo) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutUserInfo = layoutUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        missingId = "delete";
        break missingId;
      }

      View layoutUserInfo = rootView.findViewById(R.id.layoutUserInfo);
      if (layoutUserInfo == null) {
        missingId = "layoutUserInfo";
        break missingId;
      }
      // The nested binding requires the layoutUserInfo view to be a RelativeLayout containing
      // desc, face, ivSelect and name; a missing inner view throws from there with that inner
      // field's name.
      ItemUserBinding binding_layoutUserInfo = ItemUserBinding.bind(layoutUserInfo);

      // Casting to LinearLayout matches getRoot's narrowed return type; any other root type throws
      // ClassCastException.
      return new ItemMyFriendBinding((LinearLayout) rootView, delete, binding_layoutUserInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
