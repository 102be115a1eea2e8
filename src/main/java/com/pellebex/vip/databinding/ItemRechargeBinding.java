/*
 * Gives typed access to the four text views of the item_recharge layout: inflate builds the view
 * tree and hands its root to bind, which looks each text view up by ID and stores all four with
 * the root in one immutable holder. Both inflate overloads pass through bind, so a layout that
 * lacks any of the IDs fails with NullPointerException at inflation rather than when a field is
 * first read.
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
 * Binds R.layout.item_recharge: a LinearLayout root holding tvFreeAd, tvGold, tvHandSelf, tvMoney.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreeAd;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHandSelf;

  @NonNull
  public final TextView tvMoney;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreeAd,
      @NonNull TextView tvGold, @NonNull TextView tvHandSelf, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.tvFreeAd = tvFreeAd;
    this.tvGold = tvGold;
    this.tvHandSelf = tvHandSelf;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    String missingId;
    // The four lookups run in field order; missingId is assigned just before each, so at a break
    // it names the view that failed and the views after it are never searched.
    missingId: {
      missingId = "tvFreeAd";
      // findViewById searches the root and all of its descendants, so the text views may sit at
      // any depth under the root.
      TextView tvFreeAd = (TextView) rootView.findViewById(R.id.tvFreeAd);
      if (tvFreeAd == null) {
        break missingId;
      }

      missingId = "tvGold";
      TextView tvGold = (TextView) rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvHandSelf";
      TextView tvHandSelf = (TextView) rootView.findViewById(R.id.tvHandSelf);
      if (tvHandSelf == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tvMoney);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRechargeBinding((LinearLayout) rootView, tvFreeAd, tvGold, tvHandSelf,
          tvMoney);
    }
    // Were tvHandSelf absent, the message would be "Missing required view with ID: tvHandSelf",
    // even if tvMoney were absent too, because the search stops at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
