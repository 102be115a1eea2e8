/*
 * Gives typed access to the eleven required views of the dialog_font layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes it to bind. bind searches for the two
 * FrameLayouts, seven ImageViews, one LinearLayout and one TextView in a fixed order. It creates
 * the binding only if every lookup succeeds, which is why all public fields can be marked
 * non-null.
 */
package com.pellebex.qmworkshop.databinding;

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

import com.pellebex.qmworkshop.R;

public final class DialogFontBinding implements ViewBinding {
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
   * Parameter order must match the argument order in bind; the seven ImageView parameters share a
   * type, so a swap between them compiles and silently wires the wrong view to a field.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, and attachToParent
    // true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      // Each step records both the id and its name before the lookup, so whichever step breaks
      // leaves idName matching the view that was not found.
      id = R.id.flFontBottomContainer;
      idName = "flFontBottomContainer";
      FrameLayout flFontBottomContainer = rootView.findViewById(id);
      if (flFontBottomContainer == null) {
        break missingId;
      }

      id = R.id.flFontTopContainer;
      idName = "flFontTopContainer";
      FrameLayout flFontTopContainer = rootView.findViewById(id);
      if (flFontTopContainer == null) {
        break missingId;
      }

      id = R.id.ivDown;
      idName = "ivDown";
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivFontColor;
      idName = "ivFontColor";
      ImageView ivFontColor = rootView.findViewById(id);
      if (ivFontColor == null) {
        break missingId;
      }

      id = R.id.ivFontFamily;
      idName = "ivFontFamily";
      ImageView ivFontFamily = rootView.findViewById(id);
      if (ivFontFamily == null) {
        break missingId;
      }

      id = R.id.ivFontInput;
      idName = "ivFontInput";
      ImageView ivFontInput = rootView.findViewById(id);
      if (ivFontInput == null) {
        break missingId;
      }

      id = R.id.ivFontSettings;
      idName = "ivFontSettings";
      ImageView ivFontSettings = rootView.findViewById(id);
      if (ivFontSettings == null) {
        break missingId;
      }

      id = R.id.ivFontSizeIncrease;
      idName = "ivFontSizeIncrease";
      ImageView ivFontSizeIncrease = rootView.findViewById(id);
      if (ivFontSizeIncrease == null) {
        break missingId;
      }

      // For example, if only ivFontSizeReduce is missing, nine lookups succeed, the block is left
      // here, and the message ends in "ivFontSizeReduce"; llLineSpace and tvFontReset are never
      // searched.
      id = R.id.ivFontSizeReduce;
      idName = "ivFontSizeReduce";
      ImageView ivFontSizeReduce = rootView.findViewById(id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.llLineSpace;
      idName = "llLineSpace";
      // The assignment fixes the expected type, so a view with this id that is not a LinearLayout
      // fails with a ClassCastException rather than a null.
      LinearLayout llLineSpace = rootView.findViewById(id);
      if (llLineSpace == null) {
        break missingId;
      }

      id = R.id.tvFontReset;
      idName = "tvFontReset";
      TextView tvFontReset = rootView.findViewById(id);
      if (tvFontReset == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root type throws a ClassCastException
      // at this cast.
      return new DialogFontBinding((LinearLayout) rootView, flFontBottomContainer,
          flFontTopContainer, ivDown, ivFontColor, ivFontFamily, ivFontInput, ivFontSettings,
          ivFontSizeIncrease, ivFontSizeReduce, llLineSpace, tvFontReset);
    }
    // Runs only after a break, which every null check uses, so idName here is always the name of
    // the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
