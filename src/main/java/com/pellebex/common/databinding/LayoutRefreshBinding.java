/*
 * Binds the layout_refresh layout, exposing its RecyclerView through a typed final field under a
 * FrameLayout root. inflate builds the tree and passes the root to bind, which constructs the
 * binding only when rvInner is found. If rvInner is missing, bind throws an exception that names
 * it.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class LayoutRefreshBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to FrameLayout, so the layout root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInner;

  private LayoutRefreshBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvInner) {
    this.rootView = rootView;
    this.rvInner = rvInner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done manually below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With a single lookup, any failure reports "rvInner".
      missingId = "rvInner";
      // The cast requires the found view to be a RecyclerView; a view of another type throws
      // ClassCastException instead.
      RecyclerView rvInner = (RecyclerView) rootView.findViewById(R.id.rvInner);
      if (rvInner == null) {
        break missingId;
      }

      // The root cast runs only after rvInner is found.
      return new LayoutRefreshBinding((FrameLayout) rootView, rvInner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
