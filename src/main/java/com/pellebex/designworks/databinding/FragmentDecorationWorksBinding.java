/*
 * Binds the fragment_decoration_works layout, exposing its FrameLayout root, the ivTop image and a
 * RefreshRecyclerView. inflate builds the view tree and hands it to bind. bind looks up the two
 * children in a fixed order and constructs the binding only when both exist, so each field of a
 * returned instance holds a non-null view.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designworks.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent by hand only when asked; with a null
    // parent that request fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecorationWorksBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup records the field name and breaks out of this labeled block, skipping the
    // return and falling through to the throw below.
    missingId: {
      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        missingId = "ivTop";
        break missingId;
      }

      id = R.id.recyclerView;
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      return new FragmentDecorationWorksBinding((FrameLayout) rootView, ivTop, recyclerView);
    }
    // Because ivTop is checked first, a layout lacking both views reports only ivTop in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
