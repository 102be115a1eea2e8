/*
 * Wraps the dialog_matter_reward layout so callers get typed references to its root
 * ConstraintLayout and seven child views without repeated lookups. Both inflate overloads end in
 * bind, which finds each view by ID once and stores it in a final field. A binding therefore
 * exists only when every view was found. Callers either inflate through this class or pass an
 * already inflated root to bind, then read the public fields and hand getRoot() to whatever hosts
 * the dialog.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogMatterRewardBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); typed as ConstraintLayout because bind casts the
   * passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSingleReward;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each view has been checked non-null.
   */
  private DialogMatterRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSingle,
      @NonNull TextView tvSingleReward, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.recyclerView = recyclerView;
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
  public static DialogMatterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand below, so the returned
    // root is the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.dialog_matter_reward, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with null here this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatterRewardBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records the ID name before its lookup, so breaking out of this block leaves
    // missingId naming the first view not found; later IDs are never checked.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivTips";
      ImageView ivTips = rootView.findViewById(R.id.ivTips);
      if (ivTips == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvSingle";
      TextView tvSingle = rootView.findViewById(R.id.tvSingle);
      if (tvSingle == null) {
        break missingId;
      }

      missingId = "tvSingleReward";
      TextView tvSingleReward = rootView.findViewById(R.id.tvSingleReward);
      if (tvSingleReward == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // the root of another layout is passed in.
      return new DialogMatterRewardBinding((ConstraintLayout) rootView, clContent, ivClose, ivTips,
          recyclerView, tvSingle, tvSingleReward, tvTitle);
    }
    // Reached only through a break. For example, if clContent and ivClose are found but ivTips is
    // not, the message reads "Missing required view with ID: ivTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
