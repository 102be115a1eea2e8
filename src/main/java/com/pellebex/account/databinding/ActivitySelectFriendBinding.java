/*
 * Binds the activity_select_friend layout, whose LinearLayout root holds two required views: a
 * HeadView and a RefreshRecyclerView. inflate creates the tree and passes the root to bind. bind
 * finds both views by ID, fails with the name of the first one missing, and only then builds the
 * instance, so both public fields are never null.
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
import com.pellebex.common.widget.HeadView;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class ActivitySelectFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private ActivitySelectFriendBinding(@NonNull LinearLayout rootView, @NonNull HeadView head,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFriendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      // The generic findViewById casts to the declared type, so a view with this ID but of another
      // class fails with ClassCastException rather than reaching the null break.
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySelectFriendBinding((LinearLayout) rootView, head, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
