/*
 * Binds the dialog_color layout, which holds a ColorPickerView from the top.defaults colorpicker
 * library, two button-like TextViews, a hex TextView and a plain indicator View. inflate creates
 * the tree and hands its root to bind. bind finds all five children by ID and returns a binding,
 * or throws a NullPointerException naming the first one missing. The binding only exposes these
 * views; it sets up no listeners between them.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

import top.defaults.colorpicker.ColorPickerView;

public final class DialogColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView colorHex;

  /**
   * Typed as plain View, so the layout may use any view type under colorIndicator without failing
   * the lookup.
   */
  @NonNull
  public final View colorIndicator;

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

  @NonNull
  public static DialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog layout's own root, which bind requires; the
    // parent contributes only layout params.
    View root = inflater.inflate(R.layout.dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the ID last tried is reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so when both cancel and ok are missing, the message
      // names "cancel".
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.colorIndicator;
      View colorIndicator = rootView.findViewById(id);
      if (colorIndicator == null) {
        break missingId;
      }

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // cancel, colorHex and ok are all TextViews, so their order here must match the
      // constructor's parameters; a swap would still compile but would bind the wrong views.
      return new DialogColorBinding((ConstraintLayout) rootView, cancel, colorHex, colorIndicator,
          colorPickerView, ok);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
