/*
 * Binds the tab_note layout's title text and indicator view to fields. inflate builds the tree and
 * calls bind, which finds both views by ID under the root and returns the holder, or throws naming
 * the first one that is missing.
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

public final class TabNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so only base View methods such as visibility or background are available
   * on it without a cast.
   */
  @NonNull
  public final View viewIndicator;

  /**
   * Private, so each instance has passed bind's check that both views exist.
   */
  private TabNoteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; addView below attaches when asked and
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.tab_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNoteBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the first missing one can be reported.
    String missingId;
    missingId: {
      // tvTitle is checked first, so if both views are absent the message names "tvTitle".
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewIndicator";
      View viewIndicator = rootView.findViewById(R.id.viewIndicator);
      if (viewIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabNoteBinding((ConstraintLayout) rootView, tvTitle, viewIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
