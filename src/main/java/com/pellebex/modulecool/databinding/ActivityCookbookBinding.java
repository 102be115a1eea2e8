/*
 * Holds typed references to the views of the activity_cookbook layout: ImageViews at ivBack,
 * ivNext and ivPre, and a RefreshRecyclerView from the common widget package. inflate creates the
 * tree and passes its root to bind. bind checks the four IDs in that order and builds the object
 * through the private constructor, or throws naming the first missing ID.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.modulecool.R;

public final class ActivityCookbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  /**
   * Declared with the project's own RefreshRecyclerView type, so the view at this ID must be that
   * class or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  private ActivityCookbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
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
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand so that bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cookbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookbookBinding bind(@NonNull View rootView) {
    // Each lookup records the ID name first so a missing view can be reported by name.
    String missingId;
    // If several IDs are missing, the message names the first in the order ivBack, ivNext, ivPre,
    // recyclerView.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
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
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityCookbookBinding((ConstraintLayout) rootView, ivBack, ivNext, ivPre,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
