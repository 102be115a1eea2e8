/*
 * Connects the fragment_shuqian layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up six required children by ID and either returns a binding holding
 * all of them or throws. The root must be a LinearLayout. The child found under llPage is wrapped
 * in an ItemPageBinding instead of being kept as a raw view. All fields are final, so a binding
 * keeps the same views for its whole life.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.databinding.ItemPageBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShuqianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final ItemPageBinding llPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentShuqianBinding(@NonNull LinearLayout rootView, @NonNull Button delete,
      @NonNull LinearLayout llNodata, @NonNull ItemPageBinding llPage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.delete = delete;
    this.llNodata = llNodata;
    this.llPage = llPage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShuqianBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShuqianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, even when a parent is given, so the parent only supplies
    // layout parameters for the root. Attaching, if requested, is done separately by the addView
    // call below.
    View root = inflater.inflate(R.layout.fragment_shuqian, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShuqianBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, so the first missing
    // view in lookup order is the one reported. For example, if both delete and tip are absent,
    // the message ends in "delete".
    missingId: {
      missingId = "delete";
      Button delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      missingId = "llNodata";
      LinearLayout llNodata = rootView.findViewById(R.id.ll_nodata);
      if (llNodata == null) {
        break missingId;
      }

      missingId = "llPage";
      View llPage = rootView.findViewById(R.id.llPage);
      if (llPage == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so ItemPageBinding.bind never
      // receives a missing view.
      ItemPageBinding binding_llPage = ItemPageBinding.bind(llPage);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentShuqianBinding((LinearLayout) rootView, delete, llNodata,
          binding_llPage, recyclerView, refreshLayout, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
