/*
 * Gives typed access to the four text views of the item_recharge_record layout: inflate builds the
 * view tree and passes its root to bind, which finds tvGold, tvMoney, tvTime and tvPayType by ID
 * and keeps them with the root in one immutable holder. Both inflate overloads go through bind, so
 * any missing ID surfaces as a NullPointerException at inflation instead of when a field is used.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

/**
 * Binds R.layout.item_recharge_record: a LinearLayout root holding tvGold, tvMoney, tvTime,
 * tvPayType.
 */
public final class ItemRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvPayType;

  private ItemRechargeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold,
      @NonNull TextView tvMoney, @NonNull TextView tvTime, @NonNull TextView tvPayType) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
    this.tvPayType = tvPayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeRecordBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its ID in missingId before it runs; the first one that returns null
    // breaks out, and the lookups after it are skipped.
    missingId: {
      missingId = "tvGold";
      TextView tvGold = (TextView) rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvPayType";
      TextView tvPayType = (TextView) rootView.findViewById(R.id.tvPayType);
      if (tvPayType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRechargeRecordBinding((LinearLayout) rootView, tvGold, tvMoney, tvTime,
          tvPayType);
    }
    // If tvGold and tvMoney are found but tvTime is not, the message reads "Missing required view
    // with ID: tvTime" and tvPayType is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
