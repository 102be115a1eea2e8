/*
 * Wraps the item_sign layout, giving typed access to its four image views and two text views under
 * a ConstraintLayout root. The inflate overloads build the view hierarchy and hand it to bind, and
 * bind may also be called directly on a root inflated by other code. bind checks the six children
 * in field order and either returns a binding with every field set or throws.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final ImageView ivDoubleReward;

  @NonNull
  public final ImageView ivSigned;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvReissue;

  private ItemSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivDecoration, @NonNull ImageView ivDoubleReward,
      @NonNull ImageView ivSigned, @NonNull TextView tvDay, @NonNull TextView tvReissue) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivDecoration = ivDecoration;
    this.ivDoubleReward = ivDoubleReward;
    this.ivSigned = ivSigned;
    this.tvDay = tvDay;
    this.tvReissue = tvReissue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and no container resolves the layout params of the
    // layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Reports the name of the first required view that is missing.
    String missingId;
    missing: {
      // missingId is updated before every lookup, so the first null result breaks out with that
      // name still set; for example, a layout lacking both tvDay and tvReissue reports "tvDay".
      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missing;
      }

      missingId = "ivDecoration";
      ImageView ivDecoration = rootView.findViewById(R.id.ivDecoration);
      if (ivDecoration == null) {
        break missing;
      }

      missingId = "ivDoubleReward";
      ImageView ivDoubleReward = rootView.findViewById(R.id.ivDoubleReward);
      if (ivDoubleReward == null) {
        break missing;
      }

      missingId = "ivSigned";
      ImageView ivSigned = rootView.findViewById(R.id.ivSigned);
      if (ivSigned == null) {
        break missing;
      }

      missingId = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tvDay);
      if (tvDay == null) {
        break missing;
      }

      missingId = "tvReissue";
      TextView tvReissue = rootView.findViewById(R.id.tvReissue);
      if (tvReissue == null) {
        break missing;
      }

      return new ItemSignBinding((ConstraintLayout) rootView, ivBackground, ivDecoration,
          ivDoubleReward, ivSigned, tvDay, tvReissue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
