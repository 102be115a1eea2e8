/*
 * Binds the layout_refresh_empty layout, exposing one text view, tvContent, under a
 * NestedScrollView root. inflate builds the tree and delegates to bind, which constructs the
 * binding once tvContent is found and throws otherwise. LayoutRefreshErrorBinding has the same
 * shape but inflates layout_refresh_error.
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

public final class LayoutRefreshEmptyBinding implements ViewBinding {
  /**
   * bind casts its argument to NestedScrollView, so the layout root must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvContent;

  private LayoutRefreshEmptyBinding(@NonNull NestedScrollView rootView,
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
  public static LayoutRefreshEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually below, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_refresh_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshEmptyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With one lookup, a failure always reports "tvContent".
      missingId = "tvContent";
      // The ID is shared with layout_refresh_error, so that layout's root would also pass this
      // lookup; only the root cast limits which root is accepted.
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // Constructed only once tvContent is non-null.
      return new LayoutRefreshEmptyBinding((NestedScrollView) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
