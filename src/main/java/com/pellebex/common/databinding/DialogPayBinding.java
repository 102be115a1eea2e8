/*
 * Binds the dialog_pay layout so callers reach its buy button, two selection check boxes, two row
 * containers and the amount text through typed final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by ID and calls the private constructor only after all six are found, so every field of a
 * returned instance is non-null. If any lookup fails, no instance is built and an exception names
 * the missing field.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogPayBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts whatever view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final CheckBox cbSelectAli;

  @NonNull
  public final CheckBox cbSelectWeChat;

  @NonNull
  public final LinearLayout llAliPay;

  @NonNull
  public final LinearLayout llWeChat;

  @NonNull
  public final TextView tvMoney;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull CheckBox cbSelectAli, @NonNull CheckBox cbSelectWeChat,
      @NonNull LinearLayout llAliPay, @NonNull LinearLayout llWeChat, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbSelectAli = cbSelectAli;
    this.cbSelectWeChat = cbSelectWeChat;
    this.llAliPay = llAliPay;
    this.llWeChat = llWeChat;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the layout root
    // is what gets returned. The addView below does the attaching, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup, so breaking out at the first null leaves it
    // holding that view's field name. Lookups run in field order: a tree lacking both btn_buy and
    // tv_money reports btnBuy.
    missingId: {
      missingId = "btnBuy";
      Button btnBuy = (Button) rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "cbSelectAli";
      CheckBox cbSelectAli = (CheckBox) rootView.findViewById(R.id.cb_select_ali);
      if (cbSelectAli == null) {
        break missingId;
      }

      missingId = "cbSelectWeChat";
      CheckBox cbSelectWeChat = (CheckBox) rootView.findViewById(R.id.cb_select_we_chat);
      if (cbSelectWeChat == null) {
        break missingId;
      }

      missingId = "llAliPay";
      LinearLayout llAliPay = (LinearLayout) rootView.findViewById(R.id.ll_ali_pay);
      if (llAliPay == null) {
        break missingId;
      }

      missingId = "llWeChat";
      LinearLayout llWeChat = (LinearLayout) rootView.findViewById(R.id.ll_we_chat);
      if (llWeChat == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new DialogPayBinding((LinearLayout) rootView, btnBuy, cbSelectAli, cbSelectWeChat,
          llAliPay, llWeChat, tvMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
