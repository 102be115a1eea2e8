/*
 * Holds typed references to the root ConstraintLayout and the single RefreshRecyclerView of the
 * activity_my_follow layout. Both inflate overloads inflate the layout and pass the root to bind,
 * which looks up the list by id and builds the binding only when it is found; otherwise it throws
 * a NullPointerException naming the field.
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

/**
 * Binding for activity_my_follow with one paged list.
 */
public final class ActivityMyFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private ActivityMyFollowBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while keeping the
    // inflated layout as the returned view; attaching, if requested, happens next through addView,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    missingId: {
      missingView = "recyclerView";
      // Assigning the result to a RefreshRecyclerView variable relies on the view with this id
      // being of that type; a plain RecyclerView there would throw ClassCastException.
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityMyFollowBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only when the lookup above returned null; the message reads "Missing required view
    // with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
