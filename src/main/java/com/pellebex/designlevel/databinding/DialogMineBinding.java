/*
 * Gives typed access to the views of the dialog_mine layout. Either inflate method inflates that
 * layout and passes its root to bind. bind can also be called directly on a view already inflated
 * from the same layout. It looks up each required child by id in a fixed order and hands the
 * results to the private constructor. Four of the children are included sub-layouts, and each is
 * wrapped in its own LayoutMineInfoBinding, so the outer binding holds four nested bindings. Every
 * field is final and set once, so the object keeps fixed references to the view tree it was bound
 * to.
 */
package com.pellebex.designlevel.databinding;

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
import com.pellebex.designlevel.R;

public final class DialogMineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout. It is
   * the view handed to bind, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Typed as a LinearLayout, so code that treats this field as a ConstraintLayout will not
   * compile.
   */
  @NonNull
  public final LinearLayout clInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPellebex;

  @NonNull
  public final ShapeableImageView ivTop;

  /**
   * Not a view but a nested binding, built by LayoutMineInfoBinding.bind from the view found under
   * R.id.layoutDig. layoutFans, layoutFollow and layoutGold are built the same way.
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
   * Private, so instances come only from bind, which checks every view argument for null before
   * calling. The constructor itself stores the arguments without any checks.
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

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root element have no parent
   * to be resolved against. The returned root is left unattached for the caller to place.
   */
  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the view by hand. With true,
   * LayoutInflater.inflate would return the parent instead of the new root, and bind would search
   * the wrong view. A non-null parent still supplies layout params for the root. Passing true with
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static DialogMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException naming the first required id not found under rootView.
   * A root that is not a RelativeLayout passes the lookups and then fails the cast with a
   * ClassCastException.
   */
  @NonNull
  public static DialogMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Each lookup records its name before searching, so a break carries that name straight to the
    // throw below, and views after the missing one are never looked up. For example, if ivClose is
    // absent, the first four lookups succeed, missingId becomes ivClose, the block exits, and the
    // message reads Missing required view with ID: ivClose.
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

      missingId = "layoutDig";
      View layoutDig = rootView.findViewById(R.id.layoutDig);
      if (layoutDig == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included view. The
      // nested binding is created before the later ids are checked, so it is discarded if a later
      // lookup fails.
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

      // Reached only when all nineteen lookups succeed. The cast assumes the layout's root element
      // is a RelativeLayout.
      return new DialogMineBinding((RelativeLayout) rootView, btnLogin, btnRegister, clContent,
          clInfo, ivClose, ivPellebex, ivTop, binding_layoutDig, binding_layoutFans,
          binding_layoutFollow, binding_layoutGold, llInfo, llNotLogin, tvInfo, tvRecharge,
          tvServer, tvSignIn, tvTips, tvWorkers);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
