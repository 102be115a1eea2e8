/*
 * Binds the ten views of the dialog_buy_decoration layout to final fields so callers use them
 * directly without searching the tree. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each ID in a fixed order and stops at the first one not found,
 * throwing NullPointerException with that ID's resource name. Otherwise it returns a fully
 * populated instance.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;

public final class DialogBuyDecorationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flBuy and flVip are typed as FrameLayout, so the views with these IDs must be FrameLayouts or
   * their subclasses.
   */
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
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root rather than parent. The root is
    // added to parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_buy_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyDecorationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flBuy;
      // Each lookup searches rootView and its descendants. A view of the wrong class under the ID
      // throws ClassCastException on assignment instead of breaking out.
      FrameLayout flBuy = rootView.findViewById(id);
      if (flBuy == null) {
        break missingId;
      }

      id = R.id.flVip;
      FrameLayout flVip = rootView.findViewById(id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDecoration;
      ImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      id = R.id.tvDecorationTag;
      TextView tvDecorationTag = rootView.findViewById(id);
      if (tvDecorationTag == null) {
        break missingId;
      }

      id = R.id.tvDecorationType;
      TextView tvDecorationType = rootView.findViewById(id);
      if (tvDecorationType == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all ten views were found.
      id = R.id.tvVipTips;
      TextView tvVipTips = rootView.findViewById(id);
      if (tvVipTips == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; the same view object is kept as rootView and
      // returned by getRoot.
      return new DialogBuyDecorationBinding((FrameLayout) rootView, flBuy, flVip, ivClose,
          ivDecoration, tvDecorationTag, tvDecorationType, tvDesc, tvMoney, tvVip, tvVipTips);
    }
    // Runs only after a break, when id is the ID that failed; for example a missing tvMoney gives
    // "Missing required view with ID: tvMoney".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
