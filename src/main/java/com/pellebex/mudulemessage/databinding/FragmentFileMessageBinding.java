/*
 * Binds the fragment_file_message layout to typed fields for a SmartRefreshLayout, the llEmpty
 * container, a RecyclerView and a tip text. The two inflate methods and bind form one path that
 * ends in the private constructor only when every view is found; otherwise bind throws a
 * NullPointerException before any binding exists.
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

public final class FragmentFileMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from the view with id layoutRefresh; that view must be a SmartRefreshLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tip;

  private FragmentFileMessageBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentFileMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the root is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileMessageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.layoutRefresh;
      missingId = "layoutRefresh";
      SmartRefreshLayout layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // The field name llEmpty is recorded for the id ll_empty, so error messages use the Java
      // name, not the resource name.
      missingId = "llEmpty";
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

      id = R.id.tip;
      missingId = "tip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentFileMessageBinding((RelativeLayout) rootView, layoutRefresh, llEmpty,
          recyclerView, tip);
    }
    // Thrown with the name of the first missing view, checked in the order layoutRefresh, llEmpty,
    // recyclerView, tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
