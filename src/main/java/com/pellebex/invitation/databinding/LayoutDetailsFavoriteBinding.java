/*
 * Binds the favorite details layout: it inflates layout_details_favorite, looks up eleven required
 * children by ID, and holds them in final fields beside a LinearLayout root. Inflation and binding
 * are separate, so a caller that already holds an inflated view can call bind directly. bind walks
 * the IDs in a fixed order and throws NullPointerException naming the first field whose view is
 * absent, so a returned binding never has a null field.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class LayoutDetailsFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownLoad;

  @NonNull
  public final Button btnFileOnLineRead;

  @NonNull
  public final Button btnFreeRead;

  @NonNull
  public final Button btnGoRead;

  @NonNull
  public final Button btnJumpAd;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final LinearLayout downLayout;

  /**
   * good and shouchang are typed as RelativeLayout here, so a view of another class under these
   * IDs fails the implicit cast when bind assigns it.
   */
  @NonNull
  public final RelativeLayout good;

  @NonNull
  public final FrameLayout layoutAdvertising;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout shouchang;

  private LayoutDetailsFavoriteBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownLoad,
      @NonNull Button btnFileOnLineRead, @NonNull Button btnFreeRead, @NonNull Button btnGoRead,
      @NonNull Button btnJumpAd, @NonNull Button btnRead, @NonNull LinearLayout downLayout,
      @NonNull RelativeLayout good, @NonNull FrameLayout layoutAdvertising,
      @NonNull RelativeLayout rlAd, @NonNull RelativeLayout shouchang) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.btnFileOnLineRead = btnFileOnLineRead;
    this.btnFreeRead = btnFreeRead;
    this.btnGoRead = btnGoRead;
    this.btnJumpAd = btnJumpAd;
    this.btnRead = btnRead;
    this.downLayout = downLayout;
    this.good = good;
    this.layoutAdvertising = layoutAdvertising;
    this.rlAd = rlAd;
    this.shouchang = shouchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflation instead of being passed to
    // the inflater. This way bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_details_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsFavoriteBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each lookup records its field name first, and any null breaks out to the
    // throw with that name still set. Reaching the end builds the binding and returns, which skips
    // the throw.
    missingId: {
      missingId = "btnDownLoad";
      Button btnDownLoad = rootView.findViewById(R.id.btnDownLoad);
      if (btnDownLoad == null) {
        break missingId;
      }

      missingId = "btnFileOnLineRead";
      Button btnFileOnLineRead = rootView.findViewById(R.id.btnFileOnLineRead);
      if (btnFileOnLineRead == null) {
        break missingId;
      }

      missingId = "btnFreeRead";
      // Several IDs are snake_case in resources but camelCase in fields, such as btn_free_read for
      // btnFreeRead and rl_ad for rlAd. Error messages use the field name.
      Button btnFreeRead = rootView.findViewById(R.id.btn_free_read);
      if (btnFreeRead == null) {
        break missingId;
      }

      missingId = "btnGoRead";
      Button btnGoRead = rootView.findViewById(R.id.btn_go_read);
      if (btnGoRead == null) {
        break missingId;
      }

      missingId = "btnJumpAd";
      Button btnJumpAd = rootView.findViewById(R.id.btn_jump_ad);
      if (btnJumpAd == null) {
        break missingId;
      }

      missingId = "btnRead";
      Button btnRead = rootView.findViewById(R.id.btn_read);
      if (btnRead == null) {
        break missingId;
      }

      missingId = "downLayout";
      LinearLayout downLayout = rootView.findViewById(R.id.downLayout);
      if (downLayout == null) {
        break missingId;
      }

      missingId = "good";
      RelativeLayout good = rootView.findViewById(R.id.good);
      if (good == null) {
        break missingId;
      }

      missingId = "layoutAdvertising";
      FrameLayout layoutAdvertising = rootView.findViewById(R.id.layoutAdvertising);
      if (layoutAdvertising == null) {
        break missingId;
      }

      missingId = "rlAd";
      RelativeLayout rlAd = rootView.findViewById(R.id.rl_ad);
      if (rlAd == null) {
        break missingId;
      }

      missingId = "shouchang";
      RelativeLayout shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      return new LayoutDetailsFavoriteBinding((LinearLayout) rootView, btnDownLoad,
          btnFileOnLineRead, btnFreeRead, btnGoRead, btnJumpAd, btnRead, downLayout, good,
          layoutAdvertising, rlAd, shouchang);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
