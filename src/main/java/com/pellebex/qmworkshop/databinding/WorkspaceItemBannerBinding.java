/*
 * Gives typed access to the single BannerLayout in the workspace_item_banner layout. inflate
 * creates the layout and passes its root to bind. bind finds the banner by ID and throws
 * NullPointerException naming it if it is absent. The root must be a ConstraintLayout.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.banner.BannerLayout;
import com.pellebex.qmworkshop.R;

public final class WorkspaceItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout banner;

  private WorkspaceItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. The root is added to it by hand, and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static WorkspaceItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.workspace_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.banner;
      missingId = "banner";
      BannerLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new WorkspaceItemBannerBinding((ConstraintLayout) rootView, banner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
