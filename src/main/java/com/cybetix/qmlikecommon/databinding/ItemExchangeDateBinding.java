/*
 * Binds the exchange-date item layout, whose only looked-up child is a refresh button. Inflating
 * goes through bind, which throws a NullPointerException at once if that button is absent from the
 * tree.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemExchangeDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnRefresh;

  private ItemExchangeDateBinding(@NonNull FrameLayout rootView, @NonNull Button btnRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root neither receives parent layout params nor gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDateBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      missingId = "btnRefresh";
      // The search covers the root and its descendants. The error message uses the field name
      // btnRefresh, not the resource name btn_refresh.
      Button btnRefresh = rootView.findViewById(R.id.btn_refresh);
      if (btnRefresh == null) {
        break missingView;
      }

      return new ItemExchangeDateBinding((FrameLayout) rootView, btnRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
