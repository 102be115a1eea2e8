/*
 * Binds the activity_like_message layout to typed fields for the llEmpty container, a
 * RecyclerView, a SmartRefreshLayout and a tip text. The inflate methods delegate to bind, which
 * resolves the four views in order and throws before constructing anything if one is absent, so
 * every field of a built instance is non-null.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLikeMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tip;

  /**
   * Private: instances come only from bind, after each argument has been checked.
   */
  private ActivityLikeMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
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
  public static ActivityLikeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, then added below; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_like_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeMessageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_empty;
      missingId = "llEmpty";
      // A view that has this id but is not a LinearLayout throws ClassCastException here instead
      // of being reported as missing.
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      missingId = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws.
      return new ActivityLikeMessageBinding((LinearLayout) rootView, llEmpty, recyclerView,
          refreshLayout, tip);
    }
    // missingId names the first absent view; if both ll_empty and tip are gone, the message ends
    // in llEmpty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
