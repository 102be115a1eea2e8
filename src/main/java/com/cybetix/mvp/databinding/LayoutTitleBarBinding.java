/*
 * View binding for layout_title_bar. inflate builds the view tree, and bind finds seven required
 * children by ID inside the root and stores them as final fields. If any lookup fails, bind stops
 * at that ID and throws NullPointerException naming it, so a caller either gets a fully populated
 * binding or none at all.
 */
package com.cybetix.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * line is held as a plain View, so the view with that ID need not be any particular subclass.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull View line, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.line = line;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, so breaking out of the labeled block leaves the
    // name of the lookup that failed. Lookups run in field order and stop at the first miss: if
    // ivLeft is found but ivRight is not, the message reads Missing required view with ID:
    // ivRight, even if tvTitle is also missing.
    missingId: {
      missingId = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new LayoutTitleBarBinding((LinearLayout) rootView, clTitleBar, ivLeft, ivRight, line,
          tvLeft, tvRight, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
