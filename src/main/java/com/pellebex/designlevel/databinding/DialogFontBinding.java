/*
 * Binds the dialog_font layout, whose root is a LinearLayout, to eleven child views: two
 * FrameLayout containers, seven ImageViews, a LinearLayout and a TextView. The inflate overloads
 * build the hierarchy and pass its root to bind, and bind can also be called alone on an already
 * inflated root. All eleven lookups must succeed before the private constructor runs, so the
 * fields never hold null on a returned binding.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class DialogFontBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so getRoot returns LinearLayout and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFontBottomContainer;

  @NonNull
  public final FrameLayout flFontTopContainer;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFontColor;

  @NonNull
  public final ImageView ivFontFamily;

  @NonNull
  public final ImageView ivFontInput;

  @NonNull
  public final ImageView ivFontSettings;

  @NonNull
  public final ImageView ivFontSizeIncrease;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final LinearLayout llLineSpace;

  @NonNull
  public final TextView tvFontReset;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogFontBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFontBottomContainer, @NonNull FrameLayout flFontTopContainer,
      @NonNull ImageView ivDown, @NonNull ImageView ivFontColor, @NonNull ImageView ivFontFamily,
      @NonNull ImageView ivFontInput, @NonNull ImageView ivFontSettings,
      @NonNull ImageView ivFontSizeIncrease, @NonNull ImageView ivFontSizeReduce,
      @NonNull LinearLayout llLineSpace, @NonNull TextView tvFontReset) {
    this.rootView = rootView;
    this.flFontBottomContainer = flFontBottomContainer;
    this.flFontTopContainer = flFontTopContainer;
    this.ivDown = ivDown;
    this.ivFontColor = ivFontColor;
    this.ivFontFamily = ivFontFamily;
    this.ivFontInput = ivFontInput;
    this.ivFontSettings = ivFontSettings;
    this.ivFontSizeIncrease = ivFontSizeIncrease;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.llLineSpace = llLineSpace;
    this.tvFontReset = tvFontReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag. A non-null parent still lets the inflater
    // build matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_font, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first absent view. missingId is reassigned before
    // each one so the throw below names exactly that view.
    missingId: {
      missingId = "flFontBottomContainer";
      FrameLayout flFontBottomContainer = rootView.findViewById(R.id.flFontBottomContainer);
      if (flFontBottomContainer == null) {
        break missingId;
      }

      missingId = "flFontTopContainer";
      FrameLayout flFontTopContainer = rootView.findViewById(R.id.flFontTopContainer);
      if (flFontTopContainer == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "ivFontColor";
      ImageView ivFontColor = rootView.findViewById(R.id.ivFontColor);
      if (ivFontColor == null) {
        break missingId;
      }

      missingId = "ivFontFamily";
      ImageView ivFontFamily = rootView.findViewById(R.id.ivFontFamily);
      if (ivFontFamily == null) {
        break missingId;
      }

      missingId = "ivFontInput";
      ImageView ivFontInput = rootView.findViewById(R.id.ivFontInput);
      if (ivFontInput == null) {
        break missingId;
      }

      missingId = "ivFontSettings";
      ImageView ivFontSettings = rootView.findViewById(R.id.ivFontSettings);
      if (ivFontSettings == null) {
        break missingId;
      }

      missingId = "ivFontSizeIncrease";
      ImageView ivFontSizeIncrease = rootView.findViewById(R.id.ivFontSizeIncrease);
      if (ivFontSizeIncrease == null) {
        break missingId;
      }

      missingId = "ivFontSizeReduce";
      ImageView ivFontSizeReduce = rootView.findViewById(R.id.ivFontSizeReduce);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      // llLineSpace must be a LinearLayout. A view of another type under this ID fails the
      // implicit cast with ClassCastException rather than producing the missing-view exception.
      missingId = "llLineSpace";
      LinearLayout llLineSpace = rootView.findViewById(R.id.llLineSpace);
      if (llLineSpace == null) {
        break missingId;
      }

      missingId = "tvFontReset";
      TextView tvFontReset = rootView.findViewById(R.id.tvFontReset);
      if (tvFontReset == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. Casting rootView to LinearLayout
      // throws ClassCastException if bind was handed a different root type.
      return new DialogFontBinding((LinearLayout) rootView, flFontBottomContainer, flFontTopContainer,
          ivDown, ivFontColor, ivFontFamily, ivFontInput, ivFontSettings, ivFontSizeIncrease,
          ivFontSizeReduce, llLineSpace, tvFontReset);
    }
    // For example, if ivFontColor is absent, the block breaks with missingId set to "ivFontColor"
    // and the message becomes "Missing required view with ID: ivFontColor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
