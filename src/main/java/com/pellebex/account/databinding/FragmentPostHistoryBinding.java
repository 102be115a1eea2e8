/*
 * Binds fragment_post_history: a LinearLayout root with one RefreshRecyclerView. inflate creates
 * the tree and hands it to bind, which finds the recycler or throws.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class FragmentPostHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentPostHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of parent lets bind cast it; the manual attach needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostHistoryBinding bind(@NonNull View rootView) {
    // One required view, so a null result throws at once with "Missing required view with ID:
    // recyclerView".
    RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FragmentPostHistoryBinding((LinearLayout) rootView, recyclerView);
  }
}
