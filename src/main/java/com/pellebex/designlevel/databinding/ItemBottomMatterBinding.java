/*
 * Wraps the item_bottom_matter layout, a FrameLayout root around a RecyclerView, so code can reach
 * the list as a field. Both inflate overloads create a fresh tree and pass it to bind. bind may
 * also be called directly on a tree inflated elsewhere.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class ItemBottomMatterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemBottomMatterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMatterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached item with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMatterBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }
      // Reaching this line means the lookup succeeded. The unchecked cast then requires the given
      // root to be a FrameLayout, as declared for getRoot.
      return new ItemBottomMatterBinding((FrameLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
