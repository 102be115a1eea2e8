/*
 * Binds the error_layout layout, whose FrameLayout root holds a single required text view, tip.
 * inflate builds the tree and hands the root to bind, which constructs the binding once tip is
 * found and otherwise throws. ExceptionBinding calls bind directly on an included copy of this
 * layout.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class ErrorLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout. When called from ExceptionBinding, that argument is
   * the view found under error_layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tip;

  private ErrorLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // With only one lookup, any failure reports "tip".
    missingId: {
      missingId = "tip";
      TextView tip = (TextView) rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after tip is found.
      return new ErrorLayoutBinding((FrameLayout) rootView, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
