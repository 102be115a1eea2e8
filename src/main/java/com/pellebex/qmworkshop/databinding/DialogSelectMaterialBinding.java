/*
 * Binds the dialog_select_material layout to typed fields: a RelativeLayout root, one
 * ConstraintLayout, five ImageViews and four TextViews. The views come in matched sets, ivNormal
 * with ivNormalSelect and tvNormal, and ivShadow with ivShadowSelect and tvShadow, each held as
 * its own field. Both inflate overloads hand the new root to bind, which resolves every ID once in
 * a fixed order. It returns a binding only when all ten are found and throws on the first missing
 * one otherwise.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogSelectMaterialBinding implements ViewBinding {
  /**
   * Private and returned by getRoot(); bind casts the passed root to RelativeLayout, so another
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivNormalSelect;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivShadowSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only come from bind after all ten views were found non-null.
   */
  private DialogSelectMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose, @NonNull ImageView ivNormal,
      @NonNull ImageView ivNormalSelect, @NonNull ImageView ivShadow,
      @NonNull ImageView ivShadowSelect, @NonNull TextView tvConfirm, @NonNull TextView tvNormal,
      @NonNull TextView tvShadow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivNormal = ivNormal;
    this.ivNormalSelect = ivNormalSelect;
    this.ivShadow = ivShadow;
    this.ivShadowSelect = ivShadowSelect;
    this.tvConfirm = tvConfirm;
    this.tvNormal = tvNormal;
    this.tvShadow = tvShadow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation and handled by the check below, so bind always
    // receives the layout's top view, not the parent.
    View root = inflater.inflate(R.layout.dialog_select_material, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; null here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMaterialBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup first stores its name in missingId, so a break leaves the name of the first view
    // not found; IDs after it are not checked.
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

      missingId = "ivNormal";
      ImageView ivNormal = rootView.findViewById(R.id.ivNormal);
      if (ivNormal == null) {
        break missingId;
      }

      missingId = "ivNormalSelect";
      ImageView ivNormalSelect = rootView.findViewById(R.id.ivNormalSelect);
      if (ivNormalSelect == null) {
        break missingId;
      }

      missingId = "ivShadow";
      ImageView ivShadow = rootView.findViewById(R.id.ivShadow);
      if (ivShadow == null) {
        break missingId;
      }

      missingId = "ivShadowSelect";
      ImageView ivShadowSelect = rootView.findViewById(R.id.ivShadowSelect);
      if (ivShadowSelect == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvNormal";
      TextView tvNormal = rootView.findViewById(R.id.tvNormal);
      if (tvNormal == null) {
        break missingId;
      }

      missingId = "tvShadow";
      TextView tvShadow = rootView.findViewById(R.id.tvShadow);
      if (tvShadow == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout; the remaining
      // arguments follow the constructor's order exactly.
      return new DialogSelectMaterialBinding((RelativeLayout) rootView, clContent, ivClose, ivNormal,
          ivNormalSelect, ivShadow, ivShadowSelect, tvConfirm, tvNormal, tvShadow, tvTitle);
    }
    // Reached only by a break. For example, if ivShadow is missing, the message ends in "ivShadow"
    // and ivShadowSelect and the later IDs are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
