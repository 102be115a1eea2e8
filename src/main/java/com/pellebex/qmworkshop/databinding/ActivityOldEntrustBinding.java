/*
 * Holds the view tree of R.layout.activity_old_entrust, a LinearLayout root, exposing the header
 * as a nested binding alongside a RefreshRecyclerView. inflate hands the tree to bind, which finds
 * both IDs in order and throws a NullPointerException naming the first one missing.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeHeaderBinding;
import com.pellebex.qmworkshop.R;

/**
 * Binds R.layout.activity_old_entrust. Its header subtree is wrapped in
 * WorkspaceItemHomeHeaderBinding from the com.pellebex.designlevel.databinding package.
 */
public final class ActivityOldEntrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WorkspaceItemHomeHeaderBinding layoutHeader;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private ActivityOldEntrustBinding(@NonNull LinearLayout rootView,
      @NonNull WorkspaceItemHomeHeaderBinding layoutHeader,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_old_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldEntrustBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "layoutHeader";
      // The header is found as a plain View and then passed to
      // WorkspaceItemHomeHeaderBinding.bind, which resolves the views inside it. This happens
      // before recyclerView is looked up, so a missing recyclerView is detected only after the
      // header has been wrapped.
      View layoutHeader = rootView.findViewById(R.id.layoutHeader);
      if (layoutHeader == null) {
        break missingId;
      }
      WorkspaceItemHomeHeaderBinding binding_layoutHeader = WorkspaceItemHomeHeaderBinding.bind(layoutHeader);

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after both lookups succeed.
      return new ActivityOldEntrustBinding((LinearLayout) rootView, binding_layoutHeader,
          recyclerView);
    }
    // Reached only by a break, naming layoutHeader or recyclerView, whichever is found missing
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
