/*
 * Gives typed access to the seven required views of the dialog_gift_reward layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and hand its root to bind.
 * bind resolves clContent, two ImageViews and four TextViews in turn and builds the binding once
 * all are found. If any is missing, no binding is made and a NullPointerException names the first
 * missing view.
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

public final class DialogGiftRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Separate from rootView, although both are ConstraintLayouts; it is the child found by id, not
   * the root.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSingleReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters share a type, so the call in bind must keep the same order or
   * fields would point at the wrong text views.
   */
  private DialogGiftRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull TextView tvContent, @NonNull TextView tvSingle, @NonNull TextView tvSingleReward,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.tvContent = tvContent;
    this.tvSingle = tvSingle;
    this.tvSingleReward = tvSingleReward;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching is done separately, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_gift_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftRewardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      // Lookups run in field order, and the first null ends the search, so a layout missing
      // several views reports only the earliest one.
      id = R.id.clContent;
      idName = "clContent";
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      idName = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTips;
      idName = "ivTips";
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tvContent;
      idName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      idName = "tvSingle";
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      // For example, with every view present except tvSingleReward, the block is left here and the
      // exception message is "Missing required view with ID: tvSingleReward".
      id = R.id.tvSingleReward;
      idName = "tvSingleReward";
      TextView tvSingleReward = rootView.findViewById(id);
      if (tvSingleReward == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      idName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws a ClassCastException after
      // all lookups have already succeeded.
      return new DialogGiftRewardBinding((ConstraintLayout) rootView, clContent, ivClose, ivTips,
          tvContent, tvSingle, tvSingleReward, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
