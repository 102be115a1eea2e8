/*
 * Binds the dialog_mine layout, whose root is a RelativeLayout, to nineteen typed fields for its
 * buttons, images, text views and containers. Four of them are not plain views: the views found
 * under layoutDig, layoutFans, layoutFollow and layoutGold are each passed to
 * LayoutMineInfoBinding.bind, so this binding holds nested bindings for those sections. Both
 * inflate overloads finish in bind, which looks up every ID in a fixed order and either returns a
 * complete binding or throws on the first missing one. Callers read the public fields, and the
 * nested bindings, after inflate or bind returns.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellebex.qmworkshop.R;

public final class DialogMineBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); bind casts the given root to RelativeLayout, so a root of
   * any other type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPellebex;

  @NonNull
  public final ShapeableImageView ivTop;

  /**
   * Holds a nested binding rather than a View. The same LayoutMineInfoBinding type serves all four
   * sections, each built from a different view found by its own ID, so the section's views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDig;

  @NonNull
  public final LayoutMineInfoBinding layoutFans;

  @NonNull
  public final LayoutMineInfoBinding layoutFollow;

  @NonNull
  public final LayoutMineInfoBinding layoutGold;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNotLogin;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWorkers;

  /**
   * Private, so instances come only from bind; the four section parameters arrive as bindings
   * already built from their views.
   */
  private DialogMineBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnRegister, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout clInfo, @NonNull ImageView ivClose, @NonNull ImageView ivPellebex,
      @NonNull ShapeableImageView ivTop, @NonNull LayoutMineInfoBinding layoutDig,
      @NonNull LayoutMineInfoBinding layoutFans, @NonNull LayoutMineInfoBinding layoutFollow,
      @NonNull LayoutMineInfoBinding layoutGold, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llNotLogin, @NonNull TextView tvInfo, @NonNull TextView tvRecharge,
      @NonNull TextView tvServer, @NonNull TextView tvSignIn, @NonNull TextView tvTips,
      @NonNull TextView tvWorkers) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clContent = clContent;
    this.clInfo = clInfo;
    this.ivClose = ivClose;
    this.ivPellebex = ivPellebex;
    this.ivTop = ivTop;
    this.layoutDig = layoutDig;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutGold = layoutGold;
    this.llInfo = llInfo;
    this.llNotLogin = llNotLogin;
    this.tvInfo = tvInfo;
    this.tvRecharge = tvRecharge;
    this.tvServer = tvServer;
    this.tvSignIn = tvSignIn;
    this.tvTips = tvTips;
    this.tvWorkers = tvWorkers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation and done manually below, so the returned root is
    // the layout's top view and bind runs on it either way.
    View root = inflater.inflate(R.layout.dialog_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent makes this call
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before each lookup, so a break leaves it holding the name of the first view
    // not found; no later IDs are looked up after that.
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "btnRegister";
      Button btnRegister = rootView.findViewById(R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "clInfo";
      LinearLayout clInfo = rootView.findViewById(R.id.clInfo);
      if (clInfo == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPellebex";
      ImageView ivPellebex = rootView.findViewById(R.id.ivPellebex);
      if (ivPellebex == null) {
        break missingId;
      }

      missingId = "ivTop";
      ShapeableImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      // Looked up as a plain View because only the nested binding built from it is kept; the null
      // check still comes first, so a missing section is reported by its own name.
      missingId = "layoutDig";
      View layoutDig = rootView.findViewById(R.id.layoutDig);
      if (layoutDig == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups. If a later ID is
      // missing, this binding is dropped along with the failed call, and any exception
      // LayoutMineInfoBinding.bind raises leaves this method unchanged, since nothing here catches
      // it.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      missingId = "layoutFans";
      View layoutFans = rootView.findViewById(R.id.layoutFans);
      if (layoutFans == null) {
        break missingId;
      }
      LayoutMineInfoBinding binding_layoutFans = LayoutMineInfoBinding.bind(layoutFans);

      missingId = "layoutFollow";
      View layoutFollow = rootView.findViewById(R.id.layoutFollow);
      if (layoutFollow == null) {
        break missingId;
      }
      LayoutMineInfoBinding binding_layoutFollow = LayoutMineInfoBinding.bind(layoutFollow);

      missingId = "layoutGold";
      View layoutGold = rootView.findViewById(R.id.layoutGold);
      if (layoutGold == null) {
        break missingId;
      }
      LayoutMineInfoBinding binding_layoutGold = LayoutMineInfoBinding.bind(layoutGold);

      missingId = "llInfo";
      LinearLayout llInfo = rootView.findViewById(R.id.llInfo);
      if (llInfo == null) {
        break missingId;
      }

      missingId = "llNotLogin";
      LinearLayout llNotLogin = rootView.findViewById(R.id.llNotLogin);
      if (llNotLogin == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(R.id.tvRecharge);
      if (tvRecharge == null) {
        break missingId;
      }

      missingId = "tvServer";
      TextView tvServer = rootView.findViewById(R.id.tvServer);
      if (tvServer == null) {
        break missingId;
      }

      missingId = "tvSignIn";
      TextView tvSignIn = rootView.findViewById(R.id.tvSignIn);
      if (tvSignIn == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvWorkers";
      TextView tvWorkers = rootView.findViewById(R.id.tvWorkers);
      if (tvWorkers == null) {
        break missingId;
      }

      // The nested bindings go in where the raw views would; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogMineBinding((RelativeLayout) rootView, btnLogin, btnRegister, clContent,
          clInfo, ivClose, ivPellebex, ivTop, binding_layoutDig, binding_layoutFans,
          binding_layoutFollow, binding_layoutGold, llInfo, llNotLogin, tvInfo, tvRecharge,
          tvServer, tvSignIn, tvTips, tvWorkers);
    }
    // Only reached by a break. For example, if layoutFans is missing, the message ends in
    // "layoutFans" and the binding just built for layoutDig is discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
