/*
 * Binds the views of the activity_buy_vip layout to typed public fields, so callers can reach each
 * one without repeated lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a view that is already inflated. bind looks
 * up every required child by ID in a fixed order and builds the instance through the private
 * constructor only when all of them are found. Otherwise it throws, naming the first field whose
 * view was missing. The root must be a ScrollView, since bind casts it.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  /**
   * This is the view passed to bind, not a child looked up by ID; it is private, so callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once by the constructor, and bind passes it only non-null
   * lookups, so callers can use any field without a null check.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final ImageView ivHead;

  /**
   * The four LinearLayout fields are declared in alphabetical order, not duration order, so match
   * them to ll_one_month, ll_three_month, ll_six_month and ll_one_year by name, never by position.
   */
  @NonNull
  public final LinearLayout llOneMonth;

  @NonNull
  public final LinearLayout llOneYear;

  @NonNull
  public final LinearLayout llSixMonth;

  @NonNull
  public final LinearLayout llThreeMonth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvVipState;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * argument order must match the call in bind, because many arguments share a type and a swap
   * would still compile.
   */
  private ActivityBuyVipBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnBuy, @NonNull Button btnFirst, @NonNull ImageView ivHead,
      @NonNull LinearLayout llOneMonth, @NonNull LinearLayout llOneYear,
      @NonNull LinearLayout llSixMonth, @NonNull LinearLayout llThreeMonth,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop,
      @NonNull FrameLayout titleBar, @NonNull TextView tvName, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.btnFirst = btnFirst;
    this.ivHead = ivHead;
    this.llOneMonth = llOneMonth;
    this.llOneYear = llOneYear;
    this.llSixMonth = llSixMonth;
    this.llThreeMonth = llThreeMonth;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvVipState = tvVipState;
  }

  /**
   * The return type is narrowed to ScrollView, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. The view returned here is then the layout's own root and not the parent, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // null parent works only with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing, for the error message.
    String missingId;
    // Each lookup first records its field name, and a failed lookup breaks out of this labeled
    // block to the throw with that name still set; only a full pass reaches the return inside.
    // Example: if tv_price3 is absent, every lookup through tvPrice2 succeeds, missingId becomes
    // tvPrice3, and the message ends with tvPrice3.
    missingId: {
      missingId = "btnBack";
      // findViewById searches rootView and all its descendants, so each ID may sit at any depth
      // under the root.
      ImageButton btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnBuy";
      Button btnBuy = rootView.findViewById(R.id.btn_buy);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "btnFirst";
      Button btnFirst = rootView.findViewById(R.id.btn_first);
      if (btnFirst == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "llOneMonth";
      LinearLayout llOneMonth = rootView.findViewById(R.id.ll_one_month);
      if (llOneMonth == null) {
        break missingId;
      }

      missingId = "llOneYear";
      LinearLayout llOneYear = rootView.findViewById(R.id.ll_one_year);
      if (llOneYear == null) {
        break missingId;
      }

      missingId = "llSixMonth";
      LinearLayout llSixMonth = rootView.findViewById(R.id.ll_six_month);
      if (llSixMonth == null) {
        break missingId;
      }

      missingId = "llThreeMonth";
      LinearLayout llThreeMonth = rootView.findViewById(R.id.ll_three_month);
      if (llThreeMonth == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlTop";
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      missingId = "titleBar";
      FrameLayout titleBar = rootView.findViewById(R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPrice1";
      TextView tvPrice1 = rootView.findViewById(R.id.tv_price1);
      if (tvPrice1 == null) {
        break missingId;
      }

      missingId = "tvPrice2";
      TextView tvPrice2 = rootView.findViewById(R.id.tv_price2);
      if (tvPrice2 == null) {
        break missingId;
      }

      missingId = "tvPrice3";
      TextView tvPrice3 = rootView.findViewById(R.id.tv_price3);
      if (tvPrice3 == null) {
        break missingId;
      }

      missingId = "tvPrice4";
      TextView tvPrice4 = rootView.findViewById(R.id.tv_price4);
      if (tvPrice4 == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      missingId = "tvTitle3";
      TextView tvTitle3 = rootView.findViewById(R.id.tv_title3);
      if (tvTitle3 == null) {
        break missingId;
      }

      missingId = "tvTitle4";
      TextView tvTitle4 = rootView.findViewById(R.id.tv_title4);
      if (tvTitle4 == null) {
        break missingId;
      }

      missingId = "tvVipState";
      TextView tvVipState = rootView.findViewById(R.id.tv_vip_state);
      if (tvVipState == null) {
        break missingId;
      }

      // The root's own type is checked only here: the cast throws ClassCastException if it is not
      // a ScrollView, even after every lookup succeeded.
      return new ActivityBuyVipBinding((ScrollView) rootView, btnBack, btnBuy, btnFirst, ivHead,
          llOneMonth, llOneYear, llSixMonth, llThreeMonth, recyclerView, rlTop, titleBar, tvName,
          tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvTip, tvTitle, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, tvVipState);
    }
    // Reached only through a break. The message names the field, such as btnBuy, not the resource
    // name btn_buy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
