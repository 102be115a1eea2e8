/*
 * Binds the item_font_family layout, a ConstraintLayout holding two text views, tvFontFamily and
 * tvFontName. The inflate overloads inflate the layout and pass its root to bind, which checks
 * both views before building the binding. If either view is absent, bind throws and names the
 * first absent id, so any binding it returns holds non-null views.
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

public final class ItemFontFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFontFamily;

  @NonNull
  public final TextView tvFontName;

  /**
   * Private, so every instance comes from bind after both lookups succeed.
   */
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
    // Inflating with parent but attachToRoot false gives the root layout params from parent while
    // leaving attachment to the flag below.
    View root = inflater.inflate(R.layout.item_font_family, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // tvFontFamily is checked first; if both text views are absent, the exception names
      // tvFontFamily only.
      id = R.id.tvFontFamily;
      TextView tvFontFamily = rootView.findViewById(id);
      if (tvFontFamily == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = rootView.findViewById(id);
      if (tvFontName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFontFamilyBinding((ConstraintLayout) rootView, tvFontFamily, tvFontName);
    }
    // The id of the failed lookup is turned into its resource entry name, giving for example
    // "Missing required view with ID: tvFontName".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
