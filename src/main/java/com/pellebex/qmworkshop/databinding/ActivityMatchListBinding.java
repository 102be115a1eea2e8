/*
 * Holds the view tree of R.layout.activity_match_list, a LinearLayout root with a
 * RefreshRecyclerView and two TextViews as final fields. inflate builds the tree and hands it to
 * bind, which checks the three IDs in order. It either constructs the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmworkshop.R;

public final class ActivityMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityMatchListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if R.id.tvDesc is absent, recyclerView is found, the second lookup returns null,
   * and the exception reads "Missing required view with ID: tvDesc". tvTitle is then never looked
   * up.
   */
  @NonNull
  public static ActivityMatchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is reached only after all three lookups succeed.
      return new ActivityMatchListBinding((LinearLayout) rootView, recyclerView, tvDesc, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
