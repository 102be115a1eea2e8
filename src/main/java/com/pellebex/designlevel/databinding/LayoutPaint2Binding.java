/*
 * Binds the layout_paint2 layout's nine child views, including a ConstraintLayout Group and a
 * Layer, to typed fields. inflate builds the tree and calls bind, which resolves each ID in turn
 * and builds the holder only when none is missing. Callers then drive the seek bar and text views
 * through the fields, and place getRoot in their container.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class LayoutPaint2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility affects the views it references in the
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivDown;

  /**
   * A ConstraintLayout Layer helper written with its fully qualified name because it is not
   * imported.
   */
  @NonNull
  public final androidx.constraintlayout.helper.widget.Layer layer;

  @NonNull
  public final View line2;

  @NonNull
  public final SeekBar pbSize;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvCurve;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvStraightLine;

  /**
   * Private, so instances come only from bind, which has confirmed each argument is non-null.
   */
  private LayoutPaint2Binding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivDown, @NonNull androidx.constraintlayout.helper.widget.Layer layer,
      @NonNull View line2, @NonNull SeekBar pbSize, @NonNull TextView tvBig,
      @NonNull TextView tvCurve, @NonNull TextView tvSmall, @NonNull TextView tvStraightLine) {
    this.rootView = rootView;
    this.group = group;
    this.ivDown = ivDown;
    this.layer = layer;
    this.line2 = line2;
    this.pbSize = pbSize;
    this.tvBig = tvBig;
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
  public static LayoutPaint2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaint2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root's layout params be resolved without attaching;
    // the manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_paint2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaint2Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "group";
      // Group is looked up first, so a layout missing both it and any later view reports "group".
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "layer";
      // The declared Layer type must match the view under this ID, or findViewById's generic
      // return throws ClassCastException instead of giving null.
      androidx.constraintlayout.helper.widget.Layer layer = rootView.findViewById(R.id.layer);
      if (layer == null) {
        break missingId;
      }

      missingId = "line2";
      View line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "pbSize";
      SeekBar pbSize = rootView.findViewById(R.id.pbSize);
      if (pbSize == null) {
        break missingId;
      }

      missingId = "tvBig";
      TextView tvBig = rootView.findViewById(R.id.tvBig);
      if (tvBig == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPaint2Binding((ConstraintLayout) rootView, group, ivDown, layer, line2,
          pbSize, tvBig, tvCurve, tvSmall, tvStraightLine);
    }
    // Reached only through a break. If pbSize were absent, the four views before it would be found
    // and discarded, and the message would end in "pbSize".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
