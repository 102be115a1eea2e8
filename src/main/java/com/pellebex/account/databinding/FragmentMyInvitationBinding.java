/*
 * Binds fragment_my_invitation, giving typed access to a delete button, a search field, a sort
 * icon, a search row and a RefreshRecyclerView under a RelativeLayout root. inflate builds the
 * tree and bind checks the five IDs in declaration order. The first absent ID ends binding with a
 * NullPointerException that names it.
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

public final class FragmentMyInvitationBinding implements ViewBinding {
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
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentMyInvitationBinding(@NonNull RelativeLayout rootView, @NonNull Button delete,
      @NonNull EditText etSearch, @NonNull ImageView ivSort, @NonNull LinearLayout llSearch,
      @NonNull RefreshRecyclerView recyclerView) {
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
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind casts; addView afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInvitationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "delete";
      // Order matters for the error text. For example, if delete and llSearch are both missing,
      // only "delete" is reported.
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
      return new FragmentMyInvitationBinding((RelativeLayout) rootView, delete, etSearch, ivSort,
          llSearch, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
