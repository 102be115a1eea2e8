/*
 * Maps the layout_paint1 layout onto fifteen typed view fields covering a size seek bar, a
 * color-type radio group with its two buttons, a border switch, several text views, image views,
 * plain views and a ConstraintLayout Layer helper. inflate creates the tree from that layout and
 * passes the root to bind. bind resolves every ID in a fixed order and constructs the holder only
 * when all of them are present, so every public field is non-null. Whatever code listens to these
 * widgets works through these fields and getRoot.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class LayoutPaint1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDown;

  /**
   * A ConstraintLayout Layer helper found by ID like any other view; it is referred to by its
   * fully qualified name because it is not imported.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer layer;

  /**
   * line, line2 and line3 are typed only as View, so only base View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * pbSize is a SeekBar, so progress listeners attach here directly.
   */
  @NonNull
  public final SeekBar pbSize;

  @NonNull
  public final RadioButton rbBorderColor;

  @NonNull
  public final RadioButton rbColor;

  /**
   * The group and its two radio buttons are separate fields, so a caller can read the checked ID
   * from rgColorType or handle each button on its own.
   */
  @NonNull
  public final RadioGroup rgColorType;

  /**
   * The AppCompat SwitchCompat, not the framework Switch; code that handles it must use the
   * AppCompat type.
   */
  @NonNull
  public final SwitchCompat swBorder;

  @NonNull
  public final TextView tvBig;

  /**
   * Despite its prefix, tvBorder is declared and looked up as an ImageView, so TextView methods
   * are not available on it.
   */
  @NonNull
  public final ImageView tvBorder;

  @NonNull
  public final TextView tvCurve;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStraightLine;

  /**
   * Private; every argument has been null-checked by bind before it arrives here.
   */
  private LayoutPaint1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDown,
      @NonNull androidx.constraintlayout.helper.widget.Layer layer, @NonNull View line,
      @NonNull View line2, @NonNull View line3, @NonNull SeekBar pbSize,
      @NonNull RadioButton rbBorderColor, @NonNull RadioButton rbColor,
      @NonNull RadioGroup rgColorType, @NonNull SwitchCompat swBorder, @NonNull TextView tvBig,
      @NonNull ImageView tvBorder, @NonNull TextView tvCurve, @NonNull TextView tvSmall,
      @NonNull TextView tvStraightLine) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.layer = layer;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.pbSize = pbSize;
    this.rbBorderColor = rbBorderColor;
    this.rbColor = rbColor;
    this.rgColorType = rgColorType;
    this.swBorder = swBorder;
    this.tvBig = tvBig;
    this.tvBorder = tvBorder;
    this.tvCurve = tvCurve;
    this.tvSmall = tvSmall;
    this.tvStraightLine = tvStraightLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaint1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaint1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_paint1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaint1Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "layer";
      androidx.constraintlayout.helper.widget.Layer layer = rootView.findViewById(R.id.layer);
      if (layer == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "line3";
      View line3 = rootView.findViewById(R.id.line3);
      if (line3 == null) {
        break missingId;
      }

      missingId = "pbSize";
      SeekBar pbSize = rootView.findViewById(R.id.pbSize);
      if (pbSize == null) {
        break missingId;
      }

      missingId = "rbBorderColor";
      // findViewById searches the whole subtree, so the radio buttons resolve whether or not they
      // are nested inside rgColorType.
      RadioButton rbBorderColor = rootView.findViewById(R.id.rbBorderColor);
      if (rbBorderColor == null) {
        break missingId;
      }

      missingId = "rbColor";
      RadioButton rbColor = rootView.findViewById(R.id.rbColor);
      if (rbColor == null) {
        break missingId;
      }

      missingId = "rgColorType";
      RadioGroup rgColorType = rootView.findViewById(R.id.rgColorType);
      if (rgColorType == null) {
        break missingId;
      }

      missingId = "swBorder";
      SwitchCompat swBorder = rootView.findViewById(R.id.swBorder);
      if (swBorder == null) {
        break missingId;
      }

      missingId = "tvBig";
      TextView tvBig = rootView.findViewById(R.id.tvBig);
      if (tvBig == null) {
        break missingId;
      }

      missingId = "tvBorder";
      // The ImageView target type must match the view declared under this ID in the layout, or the
      // assignment fails with ClassCastException rather than a null.
      ImageView tvBorder = rootView.findViewById(R.id.tvBorder);
      if (tvBorder == null) {
        break missingId;
      }

      missingId = "tvCurve";
      TextView tvCurve = rootView.findViewById(R.id.tvCurve);
      if (tvCurve == null) {
        break missingId;
      }

      missingId = "tvSmall";
      TextView tvSmall = rootView.findViewById(R.id.tvSmall);
      if (tvSmall == null) {
        break missingId;
      }

      missingId = "tvStraightLine";
      TextView tvStraightLine = rootView.findViewById(R.id.tvStraightLine);
      if (tvStraightLine == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with any other root type throws
      // ClassCastException here.
      return new LayoutPaint1Binding((ConstraintLayout) rootView, ivDown, layer, line, line2, line3,
          pbSize, rbBorderColor, rbColor, rgColorType, swBorder, tvBig, tvBorder, tvCurve, tvSmall,
          tvStraightLine);
    }
    // Reached through a break. For example, if rgColorType is absent, the eight views before it in
    // the order have been found but are discarded, and the message ends in "rgColorType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
