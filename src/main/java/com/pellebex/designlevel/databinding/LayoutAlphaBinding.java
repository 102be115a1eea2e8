/*
 * Wraps the layout_alpha layout: a LinearLayout root with the SeekBar alphaSeekBar, ImageViews
 * ivAlpha and ivDown, and TextView tvAlpha. inflate builds the tree, and bind resolves the four
 * IDs in order. bind either returns a binding whose public final fields are all non-null or throws
 * on the first ID not found.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class LayoutAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ImageView ivAlpha;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvAlpha;

  /**
   * Assigns each view once; the fields are final, so a binding always refers to the views it was
   * built with.
   */
  private LayoutAlphaBinding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaSeekBar,
      @NonNull ImageView ivAlpha, @NonNull ImageView ivDown, @NonNull TextView tvAlpha) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.ivAlpha = ivAlpha;
    this.ivDown = ivDown;
    this.tvAlpha = tvAlpha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; attaching, if requested, happens through addView
    // on the next lines and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlphaBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "alphaSeekBar";
      // A view under this ID that is not a SeekBar fails the cast with ClassCastException before
      // the null check runs.
      SeekBar alphaSeekBar = (SeekBar) rootView.findViewById(R.id.alphaSeekBar);
      if (alphaSeekBar == null) {
        break missingId;
      }

      missingId = "ivAlpha";
      ImageView ivAlpha = (ImageView) rootView.findViewById(R.id.ivAlpha);
      if (ivAlpha == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = (ImageView) rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "tvAlpha";
      TextView tvAlpha = (TextView) rootView.findViewById(R.id.tvAlpha);
      if (tvAlpha == null) {
        break missingId;
      }

      return new LayoutAlphaBinding((LinearLayout) rootView, alphaSeekBar, ivAlpha, ivDown, tvAlpha);
    }
    // With alphaSeekBar and ivAlpha found but ivDown absent, the message reads "Missing required
    // view with ID: ivDown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
