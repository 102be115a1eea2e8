/*
 * View binding for the video ad layout. Its root is a ConstraintLayout and it binds no child
 * views. Both inflate overloads inflate the layout, attach it to the parent only when asked, and
 * pass the root to bind. bind casts the root, so a layout whose root is not a ConstraintLayout
 * throws ClassCastException.
 */
package com.cybetix.advertisement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.advertisement.R;

public final class ActivityVideoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityVideoAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes root the layout's
    // own root, not the parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoAdBinding bind(@NonNull View rootView) {
    // Checks at runtime even though the parameter is annotated NonNull, so a null still fails here
    // with a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityVideoAdBinding((ConstraintLayout) rootView);
  }
}
