/*
 * Binds fragment_booklist, keeping its ConstraintLayout root and a single RefreshRecyclerView.
 * inflate produces the tree and delegates to bind, which does the one lookup and builds the
 * holder.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class FragmentBooklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentBooklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs; a non-null parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooklistBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block, and a null result throws at once
    // with "Missing required view with ID: recyclerView".
    RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentBooklistBinding((ConstraintLayout) rootView, recyclerView);
  }
}
