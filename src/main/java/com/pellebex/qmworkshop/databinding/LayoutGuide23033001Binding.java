/*
 * Binds the layout_guide_23033001 layout, a ConstraintLayout with an image view, ivImage, and a
 * text view, tvNext. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks both views before a binding is built and throws a NullPointerException naming the first
 * absent one, so code holding a binding can use both fields without null checks.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class LayoutGuide23033001Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so instances only come from bind once both views are found.
   */
  private LayoutGuide23033001Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuide23033001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuide23033001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToRoot false keeps the returned view as the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_guide_23033001, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuide23033001Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // ivImage is checked before tvNext, so if both are absent the exception names ivImage.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutGuide23033001Binding((ConstraintLayout) rootView, ivImage, tvNext);
    }
    // Maps the failed id to its entry name, so the message reads for example "Missing required
    // view with ID: tvNext".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
