/*
 * Holds the four child views of the fragment_private_message layout under a RelativeLayout root: a
 * refresh container, an empty-state layout, a list and a tip text. Both inflate overloads build
 * the view tree and pass it to bind, which can also be called on a view inflated elsewhere. The
 * holder is immutable once built.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPrivateMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  private FragmentPrivateMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.llEmpty = llEmpty;
    this.recyclerView = recyclerView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivateMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view keeps the inflated root as the
    // result, while parent still supplies its layout params. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_private_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivateMessageBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name, so breaking out leaves the name of the first
    // missing view for the exception. For example, a layout without ll_empty fails with "Missing
    // required view with ID: llEmpty".
    missingId: {
      missingId = "layoutRefresh";
      SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layoutRefresh);
      if (layoutRefresh == null) {
        break missingId;
      }

      missingId = "llEmpty";
      LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
      if (llEmpty == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentPrivateMessageBinding((RelativeLayout) rootView, layoutRefresh, llEmpty,
          recyclerView, tip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
