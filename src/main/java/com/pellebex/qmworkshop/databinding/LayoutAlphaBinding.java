/*
 * Binds the views of the layout_alpha layout. The inflate methods inflate the layout and pass the
 * root to bind, which looks up four child views by ID and wraps them with the LinearLayout root.
 * If a view is missing, bind throws a NullPointerException that names the first missing view.
 */
package com.pellebex.qmworkshop.databinding;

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

import com.pellebex.qmworkshop.R;

public final class LayoutAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFontAlpha;

  @NonNull
  public final TextView tvFontAlpha;

  private LayoutAlphaBinding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaSeekBar,
      @NonNull ImageView ivDown, @NonNull ImageView ivFontAlpha, @NonNull TextView tvFontAlpha) {
    this.rootView = rootView;
    this.alphaSeekBar = alphaSeekBar;
    this.ivDown = ivDown;
    this.ivFontAlpha = ivFontAlpha;
    this.tvFontAlpha = tvFontAlpha;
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
    // Inflates without attaching and then adds the root by hand, so bind always receives the
    // inflated root. When inflate attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.layout_alpha, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlphaBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String name;
    // Each failed lookup breaks out of this labeled block, leaving the name of the view that
    // failed. If all lookups succeed, the method returns inside the block, so the throw below is
    // reached only when a view is missing.
    missingId: {
      name = "alphaSeekBar";
      SeekBar alphaSeekBar = rootView.findViewById(R.id.alphaSeekBar);
      if (alphaSeekBar == null) {
        break missingId;
      }

      name = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      name = "ivFontAlpha";
      ImageView ivFontAlpha = rootView.findViewById(R.id.ivFontAlpha);
      if (ivFontAlpha == null) {
        break missingId;
      }

      name = "tvFontAlpha";
      TextView tvFontAlpha = rootView.findViewById(R.id.tvFontAlpha);
      if (tvFontAlpha == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutAlphaBinding((LinearLayout) rootView, alphaSeekBar, ivDown, ivFontAlpha,
          tvFontAlpha);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
