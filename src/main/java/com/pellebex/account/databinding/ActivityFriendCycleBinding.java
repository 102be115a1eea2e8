/*
 * Binds the activity_friend_cycle layout, whose LinearLayout root holds one RefreshRecyclerView
 * with id page_list. inflate builds the tree and calls bind, which finds that list and wraps it
 * with the root, or throws if the list is absent.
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

public final class ActivityFriendCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView pageList;

  private ActivityFriendCycleBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView pageList) {
    this.rootView = rootView;
    this.pageList = pageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params, but the root is attached only by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_friend_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendCycleBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    missingId: {
      missingView = "pageList";
      RefreshRecyclerView pageList = rootView.findViewById(R.id.page_list);
      if (pageList == null) {
        break missingId;
      }

      // Once pageList is found, the remaining failure is a ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityFriendCycleBinding((LinearLayout) rootView, pageList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
