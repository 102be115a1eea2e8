/*
 * Binds fragment_dian_zan, whose root is itself a RefreshRecyclerView. The root and the
 * pageListLayout field share that type, and bind needs the page_list_layout ID to be found from
 * the root.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class FragmentDianZanBinding implements ViewBinding {
  @NonNull
  private final RefreshRecyclerView rootView;

  @NonNull
  public final RefreshRecyclerView pageListLayout;

  private FragmentDianZanBinding(@NonNull RefreshRecyclerView rootView,
      @NonNull RefreshRecyclerView pageListLayout) {
    this.rootView = rootView;
    this.pageListLayout = pageListLayout;
  }

  @Override
  @NonNull
  public RefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDianZanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDianZanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, so bind gets the RefreshRecyclerView it
    // casts; a null parent is only allowed when not attaching.
    View root = inflater.inflate(R.layout.fragment_dian_zan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDianZanBinding bind(@NonNull View rootView) {
    // findViewById also checks the root view itself, so if the root carries page_list_layout, both
    // fields refer to the same object.
    RefreshRecyclerView pageListLayout = rootView.findViewById(R.id.page_list_layout);
    if (pageListLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pageListLayout"));
    }
    // The root must be a RefreshRecyclerView, or the cast throws ClassCastException.
    return new FragmentDianZanBinding((RefreshRecyclerView) rootView, pageListLayout);
  }
}
