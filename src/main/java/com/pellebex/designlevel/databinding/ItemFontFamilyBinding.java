/*
 * Holds references to two TextViews, the font family and font name, from the item_font_family
 * layout, under a ConstraintLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind checks both views in order and builds the instance through the private
 * constructor. If a view is missing, it throws NullPointerException with that view's name.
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

public final class ItemFontFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFontFamily;

  @NonNull
  public final TextView tvFontName;

  private ItemFontFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFontFamily, @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.tvFontFamily = tvFontFamily;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's root and not the parent, matching what
    // bind requires.
    View root = inflater.inflate(R.layout.item_font_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // Breaking out skips the return, so reaching the throw always means a lookup came back null.
    missingId: {
      missingId = "tvFontFamily";
      TextView tvFontFamily = (TextView) rootView.findViewById(R.id.tvFontFamily);
      if (tvFontFamily == null) {
        break missingId;
      }

      missingId = "tvFontName";
      TextView tvFontName = (TextView) rootView.findViewById(R.id.tvFontName);
      if (tvFontName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemFontFamilyBinding((ConstraintLayout) rootView, tvFontFamily, tvFontName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
