/*
 * Binds the dialog_confirm layout: a ConstraintLayout root with three plain View lines
 * (lineContent, lineContentV, lineTitle) and four TextViews (tvContent, tvNegative, tvPositive,
 * tvTitle). Code obtains it through an inflate overload or through bind, and bind resolves all
 * seven children in declaration order before constructing. The constructor is private, so every
 * instance has passed that check and its fields are never null.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three line fields are typed as plain View, so any view class with the matching id
   * satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View lineContent;

  @NonNull
  public final View lineContentV;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View lineContent,
      @NonNull View lineContentV, @NonNull View lineTitle, @NonNull TextView tvContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineContent = lineContent;
    this.lineContentV = lineContentV;
    this.lineTitle = lineTitle;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call so the returned view is the dialog's own root. A true
    // attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Seven lookups run in order. If tvNegative and tvPositive are both missing, the message
      // reports tvNegative, because the break after the fifth check skips the rest.
      missingId = "lineContent";
      View lineContent = rootView.findViewById(R.id.lineContent);
      if (lineContent == null) {
        break missingId;
      }

      missingId = "lineContentV";
      View lineContentV = rootView.findViewById(R.id.lineContentV);
      if (lineContentV == null) {
        break missingId;
      }

      missingId = "lineTitle";
      View lineTitle = rootView.findViewById(R.id.lineTitle);
      if (lineTitle == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvNegative";
      TextView tvNegative = rootView.findViewById(R.id.tvNegative);
      if (tvNegative == null) {
        break missingId;
      }

      missingId = "tvPositive";
      TextView tvPositive = rootView.findViewById(R.id.tvPositive);
      if (tvPositive == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every child was found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new DialogConfirmBinding((ConstraintLayout) rootView, lineContent, lineContentV,
          lineTitle, tvContent, tvNegative, tvPositive, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
