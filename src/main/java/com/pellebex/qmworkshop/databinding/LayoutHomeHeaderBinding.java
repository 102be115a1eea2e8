/*
 * Holds typed, non-null references to the seven child views of the layout_home_header layout plus
 * its ConstraintLayout root. The two inflate methods create the view tree and pass it to bind,
 * which resolves each child ID in a fixed order and returns a binding only if all seven are found.
 * Otherwise it throws with the first missing ID, so later IDs are never checked.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAddGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPersonCenter;

  /**
   * Private, so each instance is built by bind after all seven lookups succeed and every field is
   * non-null.
   */
  private LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView ivSign, @NonNull ImageView ivVip, @NonNull TextView tvAddGold,
      @NonNull TextView tvGold, @NonNull TextView tvNickName, @NonNull TextView tvPersonCenter) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvAddGold = tvAddGold;
    this.tvGold = tvGold;
    this.tvNickName = tvNickName;
    this.tvPersonCenter = tvPersonCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params while attachment is left to the next step; with
    // attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup in progress, so a break reports exactly that ID; if both
    // tvGold and tvNickName are absent, only "tvGold" appears in the message because the search
    // stops there.
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      // ivSign is bound as a TextView, so the view with this ID must be a TextView or subclass, or
      // the assignment from findViewById throws ClassCastException.
      missingId = "ivSign";
      TextView ivSign = rootView.findViewById(R.id.ivSign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvAddGold";
      TextView tvAddGold = rootView.findViewById(R.id.tvAddGold);
      if (tvAddGold == null) {
        break missingId;
      }

      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvPersonCenter";
      TextView tvPersonCenter = rootView.findViewById(R.id.tvPersonCenter);
      if (tvPersonCenter == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any binding is returned.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, ivAvatar, ivSign, ivVip,
          tvAddGold, tvGold, tvNickName, tvPersonCenter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
