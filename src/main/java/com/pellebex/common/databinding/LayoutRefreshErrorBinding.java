/*
 * Binds the layout_refresh_error layout, exposing one text view, tvContent, under a
 * NestedScrollView root. inflate builds the view tree and hands its root to bind, which constructs
 * the binding once tvContent is found and throws otherwise. LayoutRefreshEmptyBinding has the same
 * shape but inflates layout_refresh_empty.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class LayoutRefreshErrorBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to NestedScrollView; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutRefreshErrorBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent supplies only layout params. attachToParent true
    // adds the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshErrorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With one lookup, a failure always reports "tvContent".
      missingId = "tvContent";
      // layout_refresh_empty uses the same ID, so its root would also satisfy this lookup and the
      // root cast.
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when tvContent was found.
      return new LayoutRefreshErrorBinding((NestedScrollView) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
