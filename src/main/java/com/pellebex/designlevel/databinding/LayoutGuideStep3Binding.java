/*
 * Binds the layout_guide_step3 layout to a holder of typed view references. An inflate call
 * creates the views and feeds the root to bind, which looks up four IDs in a fixed order and
 * constructs the holder only when all four are found. getRoot returns the same root that bind
 * received, so the caller places that view in its container.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class LayoutGuideStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View view;

  /**
   * Private; callers obtain instances from bind or inflate, which guarantee that each argument is
   * non-null.
   */
  private LayoutGuideStep3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvNext, @NonNull View view) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller is then responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs the root's layout params, and attaching is done manually below;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_guide_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideStep3Binding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "view";
      // A view found with any ID in the subtree satisfies this check, because findViewById
      // descends into nested children.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutGuideStep3Binding((ConstraintLayout) rootView, ivIcon, tvContent, tvNext,
          view);
    }
    // Reached on the first missing view. If both tvContent and view were absent, only "tvContent"
    // would be named, because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
