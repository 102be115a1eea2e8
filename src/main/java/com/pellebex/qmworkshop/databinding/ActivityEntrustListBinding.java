/*
 * Binds the activity_entrust_list layout, a LinearLayout holding an included header and a
 * RefreshRecyclerView. inflate creates the tree and bind looks up both children by id, wrapping
 * the header in a LayoutEntrustHeaderBinding; a missing child raises a NullPointerException naming
 * its id.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmworkshop.R;

public final class ActivityEntrustListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LayoutEntrustHeaderBinding layoutHeader;

  public final RefreshRecyclerView recyclerView;

  private ActivityEntrustListBinding(LinearLayout rootView,
      LayoutEntrustHeaderBinding layoutHeader, RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEntrustListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEntrustListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens through addView,
    // which fails on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_entrust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEntrustListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The header is checked first: if it is missing, the error names layoutHeader even when
      // recyclerView is also absent.
      id = R.id.layoutHeader;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutEntrustHeaderBinding binding_layoutHeader = LayoutEntrustHeaderBinding.bind(layoutHeader);

      id = R.id.recyclerView;
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEntrustListBinding((LinearLayout) rootView, binding_layoutHeader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
