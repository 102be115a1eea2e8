/*
 * Binds the dialog_buy_decoration layout to typed fields for its purchase and membership frames,
 * close and preview images and six text views. inflate builds the view tree and passes its root to
 * bind, which finds each of the ten required children by ID in field order and stores them in a
 * new instance. The first child that cannot be found stops the search and becomes the name in the
 * thrown NullPointerException. The root is cast to FrameLayout, so the dialog layout's root
 * element has to be one.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class DialogBuyDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBuy;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDecoration;

  @NonNull
  public final TextView tvDecorationTag;

  @NonNull
  public final TextView tvDecorationType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTips;

  private DialogBuyDecorationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBuy,
      @NonNull FrameLayout flVip, @NonNull ImageView ivClose, @NonNull ImageView ivDecoration,
      @NonNull TextView tvDecorationTag, @NonNull TextView tvDecorationType,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvVip,
      @NonNull TextView tvVipTips) {
    this.rootView = rootView;
    this.flBuy = flBuy;
    this.flVip = flVip;
    this.ivClose = ivClose;
    this.ivDecoration = ivDecoration;
    this.tvDecorationTag = tvDecorationTag;
    this.tvDecorationType = tvDecorationType;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only lends layout parameters; the root is
    // added to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDecorationBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, e.g. a layout missing both
      // ivClose and tvMoney throws "Missing required view with ID: ivClose".
      id = R.id.flBuy;
      FrameLayout flBuy = rootView.findViewById(id);
      if (flBuy == null) {
        missingId = "flBuy";
        break missingId;
      }

      id = R.id.flVip;
      FrameLayout flVip = rootView.findViewById(id);
      if (flVip == null) {
        missingId = "flVip";
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        missingId = "ivDecoration";
        break missingId;
      }

      id = R.id.tvDecorationTag;
      TextView tvDecorationTag = rootView.findViewById(id);
      if (tvDecorationTag == null) {
        missingId = "tvDecorationTag";
        break missingId;
      }

      id = R.id.tvDecorationType;
      TextView tvDecorationType = rootView.findViewById(id);
      if (tvDecorationType == null) {
        missingId = "tvDecorationType";
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      // The price text and the membership texts below are plain TextViews; bind only checks they
      // exist and sets none of their content.
      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        missingId = "tvVip";
        break missingId;
      }

      id = R.id.tvVipTips;
      TextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        missingId = "tvVipTips";
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the dialog's root view to
      // be a FrameLayout.
      return new DialogBuyDecorationBinding((FrameLayout) rootView, flBuy, flVip, ivClose,
          ivDecoration, tvDecorationTag, tvDecorationType, tvDesc, tvMoney, tvVip, tvVipTips);
    }
    // Reached only through a break, so missingId always holds the name of a view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
