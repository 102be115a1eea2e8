/*
 * Binds the views of R.layout.activity_open_vip to typed fields for btnOpen, ivBack and
 * recyclerView. inflate builds the layout and passes its root to bind. bind checks the ids in a
 * fixed order and throws a NullPointerException naming the first one that is absent, so a returned
 * binding never holds a null view.
 */
package com.pellebex.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.vip.R;

/**
 * Binds R.layout.activity_open_vip: a LinearLayout root holding btnOpen, ivBack, recyclerView.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOpenVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root with no parent for layout params.
   */
  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_vip, parent, false);
    // Adding happens here after inflation, so the root is in place before the lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenVipBinding bind(@NonNull View rootView) {
    // Holds the name of the lookup in progress, so the throw below can report it.
    String missingId;
    missingId: {
      // Lookups run in a fixed order: btnOpen, ivBack, then recyclerView.
      missingId = "btnOpen";
      Button btnOpen = (Button) rootView.findViewById(R.id.btnOpen);
      if (btnOpen == null) {
        break missingId;
      }

      // If both ivBack and recyclerView are absent, only "ivBack" is reported, because the first
      // failure stops the checks.
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOpenVipBinding((LinearLayout) rootView, btnOpen, ivBack, recyclerView);
    }
    // Reached only by a break; the message ends with the name recorded just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
