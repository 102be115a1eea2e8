/*
 * Binds the item_design_work_classify layout, a FrameLayout root with a single text view, tvValue.
 * Callers either inflate the layout through an inflate overload or pass an existing root to bind.
 * Either way, bind confirms tvValue exists before a binding is built, so code holding a binding
 * can use tvValue without a null check.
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

public final class ItemDesignWorkClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so the only route to an instance is bind, which has already found tvValue.
   */
  private ItemDesignWorkClassifyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attaching is wanted, so the inflater returns the
    // layout's own root rather than parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.item_design_work_classify, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignWorkClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemDesignWorkClassifyBinding((FrameLayout) rootView, tvValue);
    }
    // Converts the numeric id back to its resource entry name so the exception text names the
    // view, for example "Missing required view with ID: tvValue".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
