/*
 * Binds the layout_collect_and_dig tree: a LinearLayout root with three Buttons and one
 * LinearLayout. It can be used on its own through its inflate overloads. ItemShoucangBinding.bind
 * also calls its bind on the view found under layoutCollectAndDig, so that view must itself be a
 * LinearLayout holding these four ids.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class LayoutCollectAndDigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownLoad;

  @NonNull
  public final LinearLayout downLayout;

  @NonNull
  public final Button good;

  @NonNull
  public final Button shouchang;

  private LayoutCollectAndDigBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownLoad,
      @NonNull LinearLayout downLayout, @NonNull Button good, @NonNull Button shouchang) {
    this.rootView = rootView;
    this.btnDownLoad = btnDownLoad;
    this.downLayout = downLayout;
    this.good = good;
    this.shouchang = shouchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectAndDigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectAndDigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collect_and_dig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectAndDigBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "btnDownLoad";
      // When called from ItemShoucangBinding, these lookups search only below the sub-view passed
      // in, not the whole item.
      Button btnDownLoad = rootView.findViewById(R.id.btnDownLoad);
      if (btnDownLoad == null) {
        break missingId;
      }

      missingId = "downLayout";
      LinearLayout downLayout = rootView.findViewById(R.id.downLayout);
      if (downLayout == null) {
        break missingId;
      }

      missingId = "good";
      Button good = rootView.findViewById(R.id.good);
      if (good == null) {
        break missingId;
      }

      missingId = "shouchang";
      Button shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutCollectAndDigBinding((LinearLayout) rootView, btnDownLoad, downLayout, good,
          shouchang);
    }
    // When reached through ItemShoucangBinding.bind, this exception passes straight out of that
    // method. For example, a missing good view surfaces as a message ending in good, not in
    // layoutCollectAndDig.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
