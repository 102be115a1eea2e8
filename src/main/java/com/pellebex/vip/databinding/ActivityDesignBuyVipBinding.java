/*
 * Binds the 39 views of the activity_design_buy_vip layout to typed public fields, with a
 * ConstraintLayout as the root. Most views come in four numbered slots: container, icon, date, old
 * price, price, tips and title text, each suffixed 1 to 4. inflate inflates the layout and passes
 * its root to bind. bind looks up each child by an ID named like its field and calls the private
 * constructor only when every lookup succeeds. On the first failed lookup it throws a
 * NullPointerException that names that view.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

/**
 * Instances come only from bind, directly or through inflate; once built, an instance holds fixed
 * references and performs no further lookups.
 */
public final class ActivityDesignBuyVipBinding implements ViewBinding {
  /**
   * The view handed to bind, not looked up by ID; it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clVip fields and the other fields suffixed 1 to 4 form parallel sets, and code that treats
   * a slot as a unit must use the same suffix across clVip, ivVip, tvVip, tvDate, tvOldPrice,
   * tvPrice and tvTips.
   */
  @NonNull
  public final ConstraintLayout clVip1;

  @NonNull
  public final ConstraintLayout clVip2;

  @NonNull
  public final ConstraintLayout clVip3;

  @NonNull
  public final ConstraintLayout clVip4;

  /**
   * The three ImageView fields before the numbered icons are single views with no matching slot.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackground2;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ImageView ivVip3;

  @NonNull
  public final ImageView ivVip4;

  /**
   * Each TextView field is final and non-null once bind returns, so callers can set text or
   * listeners on it without a null check.
   */
  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDate3;

  @NonNull
  public final TextView tvDate4;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOldPrice1;

  @NonNull
  public final TextView tvOldPrice2;

  @NonNull
  public final TextView tvOldPrice3;

  @NonNull
  public final TextView tvOldPrice4;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final TextView tvVIPProtocol;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final TextView tvVip3;

  @NonNull
  public final TextView tvVip4;

  @NonNull
  public final TextView tvVipState;

  /**
   * Private, and the only place fields are assigned. With 40 parameters, most of them TextView,
   * the order must match the call in bind, since a swapped pair of same-typed arguments would
   * still compile and bind the wrong views.
   */
  private ActivityDesignBuyVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip1, @NonNull ConstraintLayout clVip2,
      @NonNull ConstraintLayout clVip3, @NonNull ConstraintLayout clVip4,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackground2, @NonNull ImageView ivVip1, @NonNull ImageView ivVip2,
      @NonNull ImageView ivVip3, @NonNull ImageView ivVip4, @NonNull TextView tvAd,
      @NonNull TextView tvBuy, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDate3, @NonNull TextView tvDate4, @NonNull TextView tvDesc,
      @NonNull TextView tvNickName, @NonNull TextView tvOldPrice1, @NonNull TextView tvOldPrice2,
      @NonNull TextView tvOldPrice3, @NonNull TextView tvOldPrice4, @NonNull TextView tvPrice1,
      @NonNull TextView tvPrice2, @NonNull TextView tvPrice3, @NonNull TextView tvPrice4,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvServer, @NonNull TextView tvTips1,
      @NonNull TextView tvTips2, @NonNull TextView tvTips3, @NonNull TextView tvTips4,
      @NonNull TextView tvVIPProtocol, @NonNull TextView tvVip1, @NonNull TextView tvVip2,
      @NonNull TextView tvVip3, @NonNull TextView tvVip4, @NonNull TextView tvVipState) {
    this.rootView = rootView;
    this.clVip1 = clVip1;
    this.clVip2 = clVip2;
    this.clVip3 = clVip3;
    this.clVip4 = clVip4;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivBackground2 = ivBackground2;
    this.ivVip1 = ivVip1;
    this.ivVip2 = ivVip2;
    this.ivVip3 = ivVip3;
    this.ivVip4 = ivVip4;
    this.tvAd = tvAd;
    this.tvBuy = tvBuy;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDate3 = tvDate3;
    this.tvDate4 = tvDate4;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
    this.tvOldPrice1 = tvOldPrice1;
    this.tvOldPrice2 = tvOldPrice2;
    this.tvOldPrice3 = tvOldPrice3;
    this.tvOldPrice4 = tvOldPrice4;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvServer = tvServer;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
    this.tvVIPProtocol = tvVIPProtocol;
    this.tvVip1 = tvVip1;
    this.tvVip2 = tvVip2;
    this.tvVip3 = tvVip3;
    this.tvVip4 = tvVip4;
    this.tvVipState = tvVipState;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no layout params from a container
    // until some caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so the returned view is the layout's own root,
    // which bind requires. Passing true would return the parent instead, and bind would then cast
    // the parent and search the wrong tree.
    View root = inflater.inflate(R.layout.activity_design_buy_vip, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignBuyVipBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is missing, for the error message.
    String missingId;
    // Each lookup stores its field name first, and a null result breaks out of this labeled block
    // with that name still set. Only a pass with no breaks reaches the return inside. Example: if
    // tvDate2 is missing, the clVip, ivAvatar, ivBackground, ivVip, tvAd, tvBuy and tvDate1
    // lookups succeed, missingId becomes tvDate2, and the exception names tvDate2.
    missingId: {
      missingId = "clVip1";
      // Here each resource ID matches its field name, so the name in the exception message is also
      // the ID to look for in the layout.
      ConstraintLayout clVip1 = rootView.findViewById(R.id.clVip1);
      if (clVip1 == null) {
        break missingId;
      }

      missingId = "clVip2";
      ConstraintLayout clVip2 = rootView.findViewById(R.id.clVip2);
      if (clVip2 == null) {
        break missingId;
      }

      missingId = "clVip3";
      ConstraintLayout clVip3 = rootView.findViewById(R.id.clVip3);
      if (clVip3 == null) {
        break missingId;
      }

      missingId = "clVip4";
      ConstraintLayout clVip4 = rootView.findViewById(R.id.clVip4);
      if (clVip4 == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      // findViewById searches the root and all its descendants, so these views may be nested at
      // any depth under the ConstraintLayout.
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "ivBackground2";
      ImageView ivBackground2 = rootView.findViewById(R.id.ivBackground2);
      if (ivBackground2 == null) {
        break missingId;
      }

      missingId = "ivVip1";
      ImageView ivVip1 = rootView.findViewById(R.id.ivVip1);
      if (ivVip1 == null) {
        break missingId;
      }

      missingId = "ivVip2";
      ImageView ivVip2 = rootView.findViewById(R.id.ivVip2);
      if (ivVip2 == null) {
        break missingId;
      }

      missingId = "ivVip3";
      ImageView ivVip3 = rootView.findViewById(R.id.ivVip3);
      if (ivVip3 == null) {
        break missingId;
      }

      missingId = "ivVip4";
      ImageView ivVip4 = rootView.findViewById(R.id.ivVip4);
      if (ivVip4 == null) {
        break missingId;
      }

      missingId = "tvAd";
      TextView tvAd = rootView.findViewById(R.id.tvAd);
      if (tvAd == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tvBuy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvDate1";
      TextView tvDate1 = rootView.findViewById(R.id.tvDate1);
      if (tvDate1 == null) {
        break missingId;
      }

      missingId = "tvDate2";
      TextView tvDate2 = rootView.findViewById(R.id.tvDate2);
      if (tvDate2 == null) {
        break missingId;
      }

      missingId = "tvDate3";
      TextView tvDate3 = rootView.findViewById(R.id.tvDate3);
      if (tvDate3 == null) {
        break missingId;
      }

      missingId = "tvDate4";
      TextView tvDate4 = rootView.findViewById(R.id.tvDate4);
      if (tvDate4 == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvOldPrice1";
      TextView tvOldPrice1 = rootView.findViewById(R.id.tvOldPrice1);
      if (tvOldPrice1 == null) {
        break missingId;
      }

      missingId = "tvOldPrice2";
      TextView tvOldPrice2 = rootView.findViewById(R.id.tvOldPrice2);
      if (tvOldPrice2 == null) {
        break missingId;
      }

      missingId = "tvOldPrice3";
      TextView tvOldPrice3 = rootView.findViewById(R.id.tvOldPrice3);
      if (tvOldPrice3 == null) {
        break missingId;
      }

      missingId = "tvOldPrice4";
      TextView tvOldPrice4 = rootView.findViewById(R.id.tvOldPrice4);
      if (tvOldPrice4 == null) {
        break missingId;
      }

      missingId = "tvPrice1";
      TextView tvPrice1 = rootView.findViewById(R.id.tvPrice1);
      if (tvPrice1 == null) {
        break missingId;
      }

      missingId = "tvPrice2";
      TextView tvPrice2 = rootView.findViewById(R.id.tvPrice2);
      if (tvPrice2 == null) {
        break missingId;
      }

      missingId = "tvPrice3";
      TextView tvPrice3 = rootView.findViewById(R.id.tvPrice3);
      if (tvPrice3 == null) {
        break missingId;
      }

      missingId = "tvPrice4";
      TextView tvPrice4 = rootView.findViewById(R.id.tvPrice4);
      if (tvPrice4 == null) {
        break missingId;
      }

      missingId = "tvPrivacyPolicy";
      TextView tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      missingId = "tvServer";
      TextView tvServer = rootView.findViewById(R.id.tvServer);
      if (tvServer == null) {
        break missingId;
      }

      missingId = "tvTips1";
      TextView tvTips1 = rootView.findViewById(R.id.tvTips1);
      if (tvTips1 == null) {
        break missingId;
      }

      missingId = "tvTips2";
      TextView tvTips2 = rootView.findViewById(R.id.tvTips2);
      if (tvTips2 == null) {
        break missingId;
      }

      missingId = "tvTips3";
      TextView tvTips3 = rootView.findViewById(R.id.tvTips3);
      if (tvTips3 == null) {
        break missingId;
      }

      missingId = "tvTips4";
      TextView tvTips4 = rootView.findViewById(R.id.tvTips4);
      if (tvTips4 == null) {
        break missingId;
      }

      missingId = "tvVIPProtocol";
      // The field name keeps the capitalised VIP of the ID tvVIPProtocol, unlike tvVip1 to tvVip4;
      // a rename in the layout must keep this spelling for the lookup to resolve.
      TextView tvVIPProtocol = rootView.findViewById(R.id.tvVIPProtocol);
      if (tvVIPProtocol == null) {
        break missingId;
      }

      missingId = "tvVip1";
      TextView tvVip1 = rootView.findViewById(R.id.tvVip1);
      if (tvVip1 == null) {
        break missingId;
      }

      missingId = "tvVip2";
      TextView tvVip2 = rootView.findViewById(R.id.tvVip2);
      if (tvVip2 == null) {
        break missingId;
      }

      missingId = "tvVip3";
      TextView tvVip3 = rootView.findViewById(R.id.tvVip3);
      if (tvVip3 == null) {
        break missingId;
      }

      missingId = "tvVip4";
      TextView tvVip4 = rootView.findViewById(R.id.tvVip4);
      if (tvVip4 == null) {
        break missingId;
      }

      missingId = "tvVipState";
      TextView tvVipState = rootView.findViewById(R.id.tvVipState);
      if (tvVipState == null) {
        break missingId;
      }

      // The root type is checked only here: the cast throws ClassCastException if the given root
      // is not a ConstraintLayout, even when every child lookup succeeded.
      return new ActivityDesignBuyVipBinding((ConstraintLayout) rootView, clVip1, clVip2, clVip3,
          clVip4, ivAvatar, ivBackground, ivBackground2, ivVip1, ivVip2, ivVip3, ivVip4, tvAd,
          tvBuy, tvDate1, tvDate2, tvDate3, tvDate4, tvDesc, tvNickName, tvOldPrice1, tvOldPrice2,
          tvOldPrice3, tvOldPrice4, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPrivacyPolicy,
          tvServer, tvTips1, tvTips2, tvTips3, tvTips4, tvVIPProtocol, tvVip1, tvVip2, tvVip3,
          tvVip4, tvVipState);
    }
    // Reached only by a break from the block above, with missingId naming the first view that was
    // not found; lookups after that point were never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
