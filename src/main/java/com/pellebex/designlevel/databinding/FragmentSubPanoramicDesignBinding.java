/*
 * Binds the fragment_sub_panoramic_design layout, whose ConstraintLayout root holds an EditText,
 * two ImageViews, a LinearLayout and a RefreshRecyclerView. bind resolves the five IDs one after
 * another in the order the fields are declared, and the constructor receives them in that same
 * order. Any ID that cannot be found ends the lookup and produces a NullPointerException carrying
 * its name, so a partly matching layout never yields an instance.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class FragmentSubPanoramicDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * ivClearSearch and ivSearch share the ImageView type, so the constructor tells them apart only
   * by argument position. Swapping them at the call in bind would compile but bind each field to
   * the other view.
   */
  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentSubPanoramicDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearch, @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under the caller's flag.
    View root = inflater.inflate(R.layout.fragment_sub_panoramic_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubPanoramicDesignBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        id = "etSearch";
        break missingId;
      }
      ImageView ivClearSearch = rootView.findViewById(R.id.ivClearSearch);
      if (ivClearSearch == null) {
        id = "ivClearSearch";
        break missingId;
      }
      // Example: with ivSearch removed from the layout, etSearch and ivClearSearch are found, this
      // lookup returns null, and id becomes "ivSearch". llSearch and recyclerView are then
      // skipped.
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        id = "ivSearch";
        break missingId;
      }
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
        id = "llSearch";
        break missingId;
      }
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = "recyclerView";
        break missingId;
      }
      return new FragmentSubPanoramicDesignBinding((ConstraintLayout) rootView, etSearch,
          ivClearSearch, ivSearch, llSearch, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
