/*
 * Binds fragment_my_liker: a ConstraintLayout root with one RefreshRecyclerView. inflate creates
 * the tree and bind finds the recycler or throws naming it.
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

public final class FragmentMyLikerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentMyLikerBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMyLikerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root, not parent, lets bind cast it to ConstraintLayout; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_liker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikerBinding bind(@NonNull View rootView) {
    // With one required view, a null result throws immediately with "recyclerView" in the message.
    RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentMyLikerBinding((ConstraintLayout) rootView, recyclerView);
  }
}
