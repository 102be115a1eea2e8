/*
 * Binds fragment_my_webcollet, a LinearLayout root holding a search field, a SmartRefreshLayout, a
 * paging area wrapped as a nested ItemPageBinding, a RecyclerView and a back text view. inflate
 * builds the tree and bind resolves the five children in declaration order. The paging view is
 * re-bound through ItemPageBinding before later lookups run. The first child that is absent is
 * named in the thrown exception.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.databinding.ItemPageBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyWebcolletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * Holds the wrapper from ItemPageBinding.bind, not the llPage view itself.
   */
  @NonNull
  public final ItemPageBinding llPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  private FragmentMyWebcolletBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull ItemPageBinding llPage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutRefresh = layoutRefresh;
    this.llPage = llPage;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWebcolletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWebcolletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind; a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_webcollet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWebcolletBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "etSearch";
      // Messages use field names, not resource IDs, so a missing et_search is reported as
      // "etSearch" and a missing tv_back as "tvBack".
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "layoutRefresh";
      SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layout_refresh);
      if (layoutRefresh == null) {
        break missingId;
      }

      missingId = "llPage";
      View llPage = rootView.findViewById(R.id.llPage);
      if (llPage == null) {
        break missingId;
      }
      // The found view is passed to ItemPageBinding.bind, and its result is stored before
      // recyclerView is looked up.
      ItemPageBinding binding_llPage = ItemPageBinding.bind(llPage);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMyWebcolletBinding((LinearLayout) rootView, etSearch, layoutRefresh,
          binding_llPage, recyclerView, tvBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
