/*
 * Holds typed references to the views of the fragment_mine_material layout: a ConstraintLayout
 * root, three ImageViews and a RecyclerView. Both inflate overloads build the hierarchy and pass
 * its root to bind. bind looks up every child by ID and calls the private constructor only once
 * all four are found, so each instance has all fields set, non-null and final.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class FragmentMineMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMineMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root rather than the
    // parent; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_mine_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // For example, if ivNext is absent the exception reads "Missing required view with ID:
    // ivNext", and ivPre and recyclerView are never searched.
    missingId: {
      missingId = "ivBottom";
      ImageView ivBottom = rootView.findViewById(R.id.ivBottom);
      if (ivBottom == null) {
        break missingId;
      }

      missingId = "ivNext";
      ImageView ivNext = rootView.findViewById(R.id.ivNext);
      if (ivNext == null) {
        break missingId;
      }

      missingId = "ivPre";
      ImageView ivPre = rootView.findViewById(R.id.ivPre);
      if (ivPre == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentMineMaterialBinding((ConstraintLayout) rootView, ivBottom, ivNext, ivPre,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
