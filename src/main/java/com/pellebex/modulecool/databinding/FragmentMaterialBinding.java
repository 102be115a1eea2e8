/*
 * Binds the fragment_material layout to three ImageViews (ivNext, ivPre and ivSnacks) plus a
 * RecyclerView. inflate creates the view tree and bind checks the four IDs in that order. bind
 * then either throws a NullPointerException with the first missing name or passes all four, with
 * the ConstraintLayout root, to the private constructor.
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

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivSnacks;

  /**
   * A plain RecyclerView, unlike the RefreshRecyclerView in the cookbook activity binding; this
   * class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext,
      @NonNull ImageView ivPre, @NonNull ImageView ivSnacks,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivSnacks = ivSnacks;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form gives no container; the three-argument form lets a container supply
    // layout params while still leaving the attach to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned root is the layout's own; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records the ID name first so a missing view can be reported by name.
    String missingId;
    missingId: {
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

      missingId = "ivSnacks";
      ImageView ivSnacks = rootView.findViewById(R.id.ivSnacks);
      if (ivSnacks == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentMaterialBinding((ConstraintLayout) rootView, ivNext, ivPre, ivSnacks,
          recyclerView);
    }
    // If only ivSnacks is absent, the message is "Missing required view with ID: ivSnacks".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
