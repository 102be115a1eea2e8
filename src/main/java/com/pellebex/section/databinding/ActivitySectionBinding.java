/*
 * Binds the section screen layout: a ConstraintLayout root holding a FrameLayout container and a
 * publish icon. inflate builds the views and calls bind, which finds both children by id in that
 * order. bind throws a NullPointerException naming the first missing field; otherwise it returns a
 * binding over the root and both children.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ActivitySectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under the flContainer id.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icPublish;

  private ActivitySectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView icPublish) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icPublish = icPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only provides layout params. The root is attached by addView below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        missingId = "flContainer";
        break missingId;
      }

      id = R.id.icPublish;
      ImageView icPublish = rootView.findViewById(id);
      if (icPublish == null) {
        missingId = "icPublish";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySectionBinding((ConstraintLayout) rootView, flContainer, icPublish);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
