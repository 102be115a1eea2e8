/*
 * Binds the activity_book_list layout to typed fields. inflate creates the tree and hands the root
 * to bind, which looks up btnLike, head, ll_share, recyclerView and tv_like under it and builds
 * the binding around the LinearLayout root. A binding exists only when all five views were found,
 * so its fields are never null.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.HeadView;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class ActivityBookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLike;

  @NonNull
  public final HeadView head;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvLike;

  private ActivityBookListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLike,
      @NonNull HeadView head, @NonNull LinearLayout llShare,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.head = head;
    this.llShare = llShare;
    this.recyclerView = recyclerView;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false at inflate time, so the root is added at most once, by addView below when
    // attachToParent is true. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookListBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    missingId: {
      missingView = "btnLike";
      TextView btnLike = rootView.findViewById(R.id.btnLike);
      if (btnLike == null) {
        break missingId;
      }

      missingView = "head";
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      // Messages use field names, so a missing ll_share is reported as llShare.
      missingView = "llShare";
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      missingView = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingView = "tvLike";
      TextView tvLike = rootView.findViewById(R.id.tv_like);
      if (tvLike == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ActivityBookListBinding((LinearLayout) rootView, btnLike, head, llShare,
          recyclerView, tvLike);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
