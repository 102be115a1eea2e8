/*
 * Binds fragment_shujia_like, exposing a no-data row, a RecyclerView, a SmartRefreshLayout and a
 * tip text view under a LinearLayout root. inflate builds the tree and bind resolves the four
 * children in declaration order. The first child that cannot be found is named in a
 * NullPointerException.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShujiaLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  private FragmentShujiaLikeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNodata,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.llNodata = llNodata;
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
  public static FragmentShujiaLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShujiaLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; when attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_shujia_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShujiaLikeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "llNodata";
      // The message uses the field name, so a missing ll_nodata ID is reported as "llNodata".
      // Later views are not looked up once one fails.
      LinearLayout llNodata = rootView.findViewById(R.id.ll_nodata);
      if (llNodata == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentShujiaLikeBinding((LinearLayout) rootView, llNodata, recyclerView,
          refreshLayout, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
