/*
 * Binds the dialog_color layout's required views to final fields. They are two action TextViews, a
 * hex TextView, a plain indicator View and a ColorPickerView from the top.defaults colorpicker
 * library. Either inflate method ends in bind, which looks the views up in a fixed order. bind
 * then returns the holder or throws naming the first missing ID.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorHex;

  /**
   * Held as a plain View, so only View methods such as background changes are available on it
   * through this field.
   */
  @NonNull
  public final View colorIndicator;

  /**
   * Only the reference is kept; this class attaches no listener to the picker, so reacting to
   * picked colours is left to the code using the binding.
   */
  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final TextView ok;

  private DialogColorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView colorHex, @NonNull View colorIndicator,
      @NonNull ColorPickerView colorPickerView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.colorHex = colorHex;
    this.colorIndicator = colorIndicator;
    this.colorPickerView = colorPickerView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater without attaching. Attaching is done by hand
   * afterwards, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorBinding bind(@NonNull View rootView) {
    // Each required view's ID name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "colorHex";
      TextView colorHex = rootView.findViewById(R.id.colorHex);
      if (colorHex == null) {
        break missingId;
      }

      missingId = "colorIndicator";
      View colorIndicator = rootView.findViewById(R.id.colorIndicator);
      if (colorIndicator == null) {
        break missingId;
      }

      missingId = "colorPickerView";
      ColorPickerView colorPickerView = rootView.findViewById(R.id.colorPickerView);
      if (colorPickerView == null) {
        break missingId;
      }

      missingId = "ok";
      TextView ok = rootView.findViewById(R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; cancel, colorHex and ok are all
      // TextViews, so a swap would compile and silently cross them.
      return new DialogColorBinding((ConstraintLayout) rootView, cancel, colorHex, colorIndicator,
          colorPickerView, ok);
    }
    // For example, a layout lacking the ok view gets past the first four lookups and throws
    // "Missing required view with ID: ok".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
