/*
 * Binds the dialog_invite layout, a LinearLayout root, to nineteen child views: three
 * ConstraintLayouts, four ImageViews, four plain Views and eight TextViews. The inflate overloads
 * create the hierarchy and pass its root to bind, and bind may also be called directly on an
 * existing root. Construction happens only after every lookup succeeds, so no public field of a
 * returned binding is null. The first absent ID is reported through a NullPointerException.
 */
package com.pellebex.designlevel.databinding;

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

import com.pellebex.designlevel.R;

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
   * line1, line11, line2 and line22 are plain Views, so bind checks only that they are present,
   * not their widget type.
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
   * Typed as ConstraintLayout, like llInvitedUser. A view of another type under either ID fails
   * the implicit cast in bind with ClassCastException.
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
   * Private constructor taking the root and all nineteen children in declaration order. Only bind
   * calls it, after checking each argument.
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

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only lets the inflater give the root
    // matching layout params.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    // Attaching is done by hand, so attachToParent true requires a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: every failed lookup breaks to the throw after it. Because missingId was set
    // just before that lookup, the message names the first absent view.
    missingId: {
      missingId = "clProgress";
      ConstraintLayout clProgress = rootView.findViewById(R.id.clProgress);
      if (clProgress == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // The three ivStep lookups come before the line lookups. With ivStep2 absent, for example,
      // the message is "Missing required view with ID: ivStep2" and line1 onward are never
      // searched.
      missingId = "ivStep1";
      ImageView ivStep1 = rootView.findViewById(R.id.ivStep1);
      if (ivStep1 == null) {
        break missingId;
      }

      missingId = "ivStep2";
      ImageView ivStep2 = rootView.findViewById(R.id.ivStep2);
      if (ivStep2 == null) {
        break missingId;
      }

      missingId = "ivStep3";
      ImageView ivStep3 = rootView.findViewById(R.id.ivStep3);
      if (ivStep3 == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "line11";
      View line11 = rootView.findViewById(R.id.line11);
      if (line11 == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "line22";
      View line22 = rootView.findViewById(R.id.line22);
      if (line22 == null) {
        break missingId;
      }

      missingId = "llInvitedGold";
      ConstraintLayout llInvitedGold = rootView.findViewById(R.id.llInvitedGold);
      if (llInvitedGold == null) {
        break missingId;
      }

      missingId = "llInvitedUser";
      ConstraintLayout llInvitedUser = rootView.findViewById(R.id.llInvitedUser);
      if (llInvitedUser == null) {
        break missingId;
      }

      missingId = "tvInvitedGold";
      TextView tvInvitedGold = rootView.findViewById(R.id.tvInvitedGold);
      if (tvInvitedGold == null) {
        break missingId;
      }

      missingId = "tvInvitedGoldTips";
      TextView tvInvitedGoldTips = rootView.findViewById(R.id.tvInvitedGoldTips);
      if (tvInvitedGoldTips == null) {
        break missingId;
      }

      missingId = "tvInvitedUser";
      TextView tvInvitedUser = rootView.findViewById(R.id.tvInvitedUser);
      if (tvInvitedUser == null) {
        break missingId;
      }

      missingId = "tvInvitedUserTips";
      TextView tvInvitedUserTips = rootView.findViewById(R.id.tvInvitedUserTips);
      if (tvInvitedUserTips == null) {
        break missingId;
      }

      missingId = "tvShare";
      TextView tvShare = rootView.findViewById(R.id.tvShare);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvStep1";
      TextView tvStep1 = rootView.findViewById(R.id.tvStep1);
      if (tvStep1 == null) {
        break missingId;
      }

      missingId = "tvStep2";
      TextView tvStep2 = rootView.findViewById(R.id.tvStep2);
      if (tvStep2 == null) {
        break missingId;
      }

      missingId = "tvStep3";
      TextView tvStep3 = rootView.findViewById(R.id.tvStep3);
      if (tvStep3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The LinearLayout cast on
      // rootView throws ClassCastException for any other root type.
      return new DialogInviteBinding((LinearLayout) rootView, clProgress, ivClose, ivStep1, ivStep2,
          ivStep3, line1, line11, line2, line22, llInvitedGold, llInvitedUser, tvInvitedGold,
          tvInvitedGoldTips, tvInvitedUser, tvInvitedUserTips, tvShare, tvStep1, tvStep2, tvStep3);
    }
    // Reachable only through a break, so missingId always holds an assigned name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
