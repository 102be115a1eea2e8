/*
 * Holds the views of the fragment_decoration_works layout: a FrameLayout root, an ImageView ivTop
 * and a RefreshRecyclerView from the shared widget library. inflate creates the tree, optionally
 * adds it to a parent, and hands it to bind. bind resolves ivTop and then recyclerView, and builds
 * the holder only if both are present.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class FragmentDecorationWorksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentDecorationWorksBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTop,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecorationWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; no LayoutParams are derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching, when requested, happens
    // on the next lines.
    View root = inflater.inflate(R.layout.fragment_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationWorksBinding bind(@NonNull View rootView) {
    String missingId;
    // The name is set before each lookup, so the exception reports whichever of ivTop or
    // recyclerView was missing first.
    missingId: {
      missingId = "ivTop";
      ImageView ivTop = (ImageView) rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // The cast assumes the view with this ID is a RefreshRecyclerView. A different view type
      // under the same ID throws ClassCastException rather than the missing-view error below.
      RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views were found, so the holder is built; the root must be a FrameLayout for this
      // cast.
      return new FragmentDecorationWorksBinding((FrameLayout) rootView, ivTop, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
