/*
 * Binds the dialog_advertisement layout: a ConstraintLayout root with a btnJumpAd TextView, a
 * flAdvertisement FrameLayout and an ivClose ImageView. The two inflate overloads build the tree
 * and pass it to bind. Bind looks the three views up in that order and returns a binding only when
 * all exist.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogAdvertisementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJumpAd;

  /**
   * Typed as FrameLayout, which gives access to ViewGroup methods such as addView without casting.
   */
  @NonNull
  public final FrameLayout flAdvertisement;

  @NonNull
  public final ImageView ivClose;

  private DialogAdvertisementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJumpAd, @NonNull FrameLayout flAdvertisement,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnJumpAd = btnJumpAd;
    this.flAdvertisement = flAdvertisement;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself. With true, the inflater would
    // return the parent, which bind could not rely on being a ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertisementBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "btnJumpAd";
      TextView btnJumpAd = rootView.findViewById(R.id.btn_jump_ad);
      if (btnJumpAd == null) {
        break missingId;
      }

      missingId = "flAdvertisement";
      // Unlike btn_jump_ad, this id and ivClose are camel-case resources, so here the field name
      // in an error message matches the resource name.
      FrameLayout flAdvertisement = rootView.findViewById(R.id.flAdvertisement);
      if (flAdvertisement == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogAdvertisementBinding((ConstraintLayout) rootView, btnJumpAd, flAdvertisement,
          ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
