/*
 * Binds the dialog_toast1 layout, a ConstraintLayout root with a single TextView tvToast, so
 * callers can set its text through a field instead of a lookup.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;

public final class DialogToast1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvToast;

  private DialogToast1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToast1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view unattached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToast1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding the view to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_toast1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToast1Binding bind(@NonNull View rootView) {
    String missingId;
    // With a single required view, the labeled block can only ever report tvToast when it throws.
    missingId: {
      missingId = "tvToast";
      TextView tvToast = (TextView) rootView.findViewById(R.id.tvToast);
      if (tvToast == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws even though tvToast was found.
      return new DialogToast1Binding((ConstraintLayout) rootView, tvToast);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
