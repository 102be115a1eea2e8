/*
 * Binds the fragment_my_download layout: inflate builds the tree and calls bind, which looks up an
 * EditText, a LinearLayout, a RecyclerView, a TextView and the view with ID llPage. That last view
 * is not stored as a View but wrapped in its own ItemPageBinding, so callers reach its children
 * through llPage. Every lookup must succeed before the private constructor runs, so all fields are
 * non-null.
 */
package com.cybetix.qmlikecommon.databinding;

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

import com.cybetix.qmlikecommon.R;
import com.pellebex.common.databinding.ItemPageBinding;

public final class FragmentMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ItemPageBinding llPage;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBack;

  private FragmentMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ItemPageBinding llPage, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llPage = llPage;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingId = "llPage";
      // llPage is fetched as a plain View because only the nested binding needs it; a null here
      // breaks out before ItemPageBinding.bind is called.
      View llPage = rootView.findViewById(R.id.llPage);
      if (llPage == null) {
        break missingId;
      }
      // The nested block is bound here, before ll_search and the later views are looked up, so a
      // failure inside ItemPageBinding.bind surfaces ahead of their checks.
      ItemPageBinding binding_llPage = ItemPageBinding.bind(llPage);

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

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

      // binding_llPage is passed in place of the llPage view, and the root is cast to
      // LinearLayout, so another root type throws ClassCastException.
      return new FragmentMyDownloadBinding((LinearLayout) rootView, etSearch, binding_llPage,
          llSearch, recyclerView, tvBack);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
