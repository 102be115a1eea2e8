/*
 * Gives typed access to the single image view of the item_recharge_head layout: inflate builds the
 * view tree and hands the root to bind, which finds ivImage by ID and wraps it with the root in
 * one immutable holder. Both inflate overloads end in bind, so a layout missing the ID throws
 * NullPointerException at inflation.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

/**
 * Binds R.layout.item_recharge_head: a LinearLayout root holding ivImage.
 */
public final class ItemRechargeHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  private ItemRechargeHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHeadBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block gives a failed lookup a single exit: break skips the return and falls to
    // the throw with missingId set to "ivImage".
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRechargeHeadBinding((LinearLayout) rootView, ivImage);
    }
    // A missing ivImage gives the message "Missing required view with ID: ivImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
