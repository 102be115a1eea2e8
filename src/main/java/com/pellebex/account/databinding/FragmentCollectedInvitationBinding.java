/*
 * Binds fragment_collected_invitation: a RelativeLayout root holding a delete button, a search
 * field, a sort icon, a search row and a RefreshRecyclerView. inflate builds the tree and bind
 * resolves the five views in declaration order. Because of that order, the exception names the
 * earliest missing view. After that, callers use the public fields with no further lookups.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class FragmentCollectedInvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  /**
   * Private; the only caller is bind, after every lookup has returned a non-null view.
   */
  private FragmentCollectedInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button delete, @NonNull EditText etSearch, @NonNull ImageView ivSort,
      @NonNull LinearLayout llSearch, @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.delete = delete;
    this.etSearch = etSearch;
    this.ivSort = ivSort;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectedInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectedInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; the manual addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_collected_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectedInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "delete";
      // Lookups run top to bottom. For example, if both ivSort and recyclerView are absent, the
      // message names "ivSort" because it is checked first.
      Button delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "ivSort";
      ImageView ivSort = rootView.findViewById(R.id.ivSort);
      if (ivSort == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentCollectedInvitationBinding((RelativeLayout) rootView, delete, etSearch,
          ivSort, llSearch, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
