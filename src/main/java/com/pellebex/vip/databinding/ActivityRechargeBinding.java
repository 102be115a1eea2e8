/*
 * Binds the views of R.layout.activity_recharge to typed fields for ivBack, recyclerView, tvDetail
 * and tvGold. inflate builds the layout and passes its root to bind. bind looks up the ids in
 * order and throws a NullPointerException naming the first one missing, so every field of a
 * returned binding is non-null.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

/**
 * Binds R.layout.activity_recharge: a LinearLayout root holding ivBack, recyclerView, tvDetail,
 * tvGold.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGold;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDetail, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvDetail = tvDetail;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no parent for layout params.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Adding happens after inflation, so the lookups in bind see the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so a failure can name it.
    String missingId;
    missingId: {
      // Order of checks: ivBack, recyclerView, tvDetail, tvGold; only the first absent id is
      // reported.
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvDetail";
      TextView tvDetail = (TextView) rootView.findViewById(R.id.tvDetail);
      if (tvDetail == null) {
        break missingId;
      }

      // A layout with every view but tvGold ends with "Missing required view with ID: tvGold".
      missingId = "tvGold";
      TextView tvGold = (TextView) rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRechargeBinding((LinearLayout) rootView, ivBack, recyclerView, tvDetail,
          tvGold);
    }
    // Reached only by a break out of the labelled block; every successful lookup sequence returns
    // before it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
