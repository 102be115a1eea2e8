/*
 * Binds the workspace_item_banner layout, whose root is a FrameLayout holding a single Banner from
 * the com.youth.banner library. inflate builds the tree and passes the root to bind, which finds
 * the Banner or throws, so the banner field is always set.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;
import com.youth.banner.Banner;

public final class WorkspaceItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Private, so instances come only from bind after the Banner has been found.
   */
  private WorkspaceItemBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params, and attaching is done below; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.workspace_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemBannerBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: one lookup and one null check decide
    // the result.
    int id = R.id.banner;
    Banner banner = rootView.findViewById(id);
    if (banner == null) {
      String missingId = "banner";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the other holders, this one casts the root to FrameLayout; any other root type throws
    // ClassCastException.
    return new WorkspaceItemBannerBinding((FrameLayout) rootView, banner);
  }
}
