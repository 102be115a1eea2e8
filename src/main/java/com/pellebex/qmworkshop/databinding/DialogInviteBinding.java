/*
 * Gives typed access to the nineteen required views of the dialog_invite layout under a
 * LinearLayout root. The inflate overloads create the view tree and hand the root to bind. bind
 * looks up each view by id in a fixed order. The groups are two ConstraintLayouts and clProgress,
 * three ImageViews, four plain Views and eight TextViews. Only when every lookup succeeds does it
 * pass them positionally to the private constructor, so every field of a binding refers to a real
 * view and none is null.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * line1, line11, line2 and line22 are typed as plain View, so any view type with these ids is
   * accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line22;

  /**
   * Typed as ConstraintLayout, as is llInvitedUser; bind casts the found view to that type.
   */
  @NonNull
  public final ConstraintLayout llInvitedGold;

  @NonNull
  public final ConstraintLayout llInvitedUser;

  @NonNull
  public final TextView tvInvitedGold;

  @NonNull
  public final TextView tvInvitedGoldTips;

  @NonNull
  public final TextView tvInvitedUser;

  @NonNull
  public final TextView tvInvitedUserTips;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Nineteen positional parameters, many sharing a type: the eight TextViews and the four Views
   * can be reordered without a compile error, so this order must match the argument list in bind
   * exactly.
   */
  private DialogInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView ivClose, @NonNull ImageView ivStep1,
      @NonNull ImageView ivStep2, @NonNull ImageView ivStep3, @NonNull View line1,
      @NonNull View line11, @NonNull View line2, @NonNull View line22,
      @NonNull ConstraintLayout llInvitedGold, @NonNull ConstraintLayout llInvitedUser,
      @NonNull TextView tvInvitedGold, @NonNull TextView tvInvitedGoldTips,
      @NonNull TextView tvInvitedUser, @NonNull TextView tvInvitedUserTips,
      @NonNull TextView tvShare, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.ivClose = ivClose;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line22 = line22;
    this.llInvitedGold = llInvitedGold;
    this.llInvitedUser = llInvitedUser;
    this.tvInvitedGold = tvInvitedGold;
    this.tvInvitedGoldTips = tvInvitedGoldTips;
    this.tvInvitedUser = tvInvitedUser;
    this.tvInvitedUserTips = tvInvitedUserTips;
    this.tvShare = tvShare;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      // Lookups follow field order, and the first null leaves the block, so later views are never
      // searched once one is missing.
      id = R.id.clProgress;
      idName = "clProgress";
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      idName = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      idName = "ivStep1";
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      idName = "ivStep2";
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      idName = "ivStep3";
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      // Typed as plain View, so this lookup and the next three can fail only when the id is
      // absent, never on view type.
      id = R.id.line1;
      idName = "line1";
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line11;
      idName = "line11";
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      idName = "line2";
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line22;
      idName = "line22";
      View line22 = rootView.findViewById(id);
      if (line22 == null) {
        break missingId;
      }

      // The find result is cast to ConstraintLayout, so a view with this id of another type throws
      // a ClassCastException instead of breaking out.
      id = R.id.llInvitedGold;
      idName = "llInvitedGold";
      ConstraintLayout llInvitedGold = rootView.findViewById(id);
      if (llInvitedGold == null) {
        break missingId;
      }

      id = R.id.llInvitedUser;
      idName = "llInvitedUser";
      ConstraintLayout llInvitedUser = rootView.findViewById(id);
      if (llInvitedUser == null) {
        break missingId;
      }

      id = R.id.tvInvitedGold;
      idName = "tvInvitedGold";
      TextView tvInvitedGold = rootView.findViewById(id);
      if (tvInvitedGold == null) {
        break missingId;
      }

      id = R.id.tvInvitedGoldTips;
      idName = "tvInvitedGoldTips";
      TextView tvInvitedGoldTips = rootView.findViewById(id);
      if (tvInvitedGoldTips == null) {
        break missingId;
      }

      id = R.id.tvInvitedUser;
      idName = "tvInvitedUser";
      TextView tvInvitedUser = rootView.findViewById(id);
      if (tvInvitedUser == null) {
        break missingId;
      }

      id = R.id.tvInvitedUserTips;
      idName = "tvInvitedUserTips";
      TextView tvInvitedUserTips = rootView.findViewById(id);
      if (tvInvitedUserTips == null) {
        break missingId;
      }

      id = R.id.tvShare;
      idName = "tvShare";
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // For example, if tvStep1 and tvStep3 are both missing, fifteen lookups succeed, the block
      // is left here, and the message reads "Missing required view with ID: tvStep1"; tvStep3 is
      // not checked.
      id = R.id.tvStep1;
      idName = "tvStep1";
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      idName = "tvStep2";
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      idName = "tvStep3";
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups succeed, so a root of
      // another type throws a ClassCastException at this point.
      return new DialogInviteBinding((LinearLayout) rootView, clProgress, ivClose, ivStep1, ivStep2,
          ivStep3, line1, line11, line2, line22, llInvitedGold, llInvitedUser, tvInvitedGold,
          tvInvitedGoldTips, tvInvitedUser, tvInvitedUserTips, tvShare, tvStep1, tvStep2, tvStep3);
    }
    // Reached only through a break, and each break follows an assignment of idName, so the name
    // reported always belongs to the first view found missing.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
