/*
 * Binds the item_design_tab layout, whose root is a FrameLayout holding one text view, tvValue.
 * The inflate overloads inflate the layout and pass its root to bind. bind returns a binding only
 * when tvValue is found, and otherwise throws an exception that names the absent id.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ItemDesignTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ItemDesignTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_design_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignTabBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ItemDesignTabBinding((FrameLayout) rootView, tvValue);
    }
    // Reached only when tvValue was not found; the id is turned into its entry name, so the
    // message reads "Missing required view with ID: tvValue".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
