/*
 * Binds the fragment_sub_design layout, a ConstraintLayout root with a RefreshRecyclerView,
 * exposing the list as a public final field and the root through getRoot. Because the constructor
 * is private, instances come only from the static inflate and bind methods, and inflate always
 * routes through bind.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class FragmentSubDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentSubDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, so after inflate it is the inflated root whether or
    // not it was attached.
    return rootView;
  }

  @NonNull
  public static FragmentSubDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sub_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubDesignBinding bind(@NonNull View rootView) {
    // id stays unassigned on the success path because that path returns inside the block. It is
    // read only after a break has set it.
    String id;
    missingId: {
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }
      return new FragmentSubDesignBinding((ConstraintLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
