/*
 * Wraps the layout_panoramic_guide layout, which has no child views exposed as fields. inflate
 * creates the tree and bind simply checks and casts the root, so the holder offers only getRoot.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class LayoutPanoramicGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPanoramicGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same ConstraintLayout that bind received; nothing else is held.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanoramicGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanoramicGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_panoramic_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanoramicGuideBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation: a null root throws here with the message
    // "rootView" instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutPanoramicGuideBinding((ConstraintLayout) rootView);
  }
}
