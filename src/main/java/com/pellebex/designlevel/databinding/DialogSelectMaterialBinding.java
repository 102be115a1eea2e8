/*
 * Gives typed access to the dialog_select_material layout, whose RelativeLayout root holds a
 * ConstraintLayout, five image views and four text views. The inflate methods inflate that layout
 * and hand its root to bind. bind looks up the ten ids one after another and throws on the first
 * missing one; if all are present, it constructs the binding. Callers can also pass bind a view
 * inflated elsewhere from the same layout.
 */
package com.pellebex.designlevel.databinding;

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

import com.pellebex.designlevel.R;

public final class DialogSelectMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is the view passed to bind, not one found by
   * id.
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
   * Private, and bind is the only caller, passing views already checked for null; that check is
   * what the NonNull annotations rely on.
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
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached so that root is the layout's RelativeLayout, then adds it to parent
   * when asked. With attachToParent true, a null parent throws a NullPointerException. A non-null
   * parent with false still supplies layout params for the root.
   */
  @NonNull
  public static DialogSelectMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids from clContent to tvTitle and stops at the first null. If only ivShadowSelect is
   * missing, five lookups succeed, the exception reads Missing required view with ID:
   * ivShadowSelect, and the four text views are not looked up.
   */
  @NonNull
  public static DialogSelectMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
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

      // All ten lookups succeeded. The cast throws a ClassCastException if rootView is not a
      // RelativeLayout.
      return new DialogSelectMaterialBinding((RelativeLayout) rootView, clContent, ivClose,
          ivNormal, ivNormalSelect, ivShadow, ivShadowSelect, tvConfirm, tvNormal, tvShadow,
          tvTitle);
    }
    // Reached only by a break, so missingId names the failed lookup, and views found before it are
    // dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
