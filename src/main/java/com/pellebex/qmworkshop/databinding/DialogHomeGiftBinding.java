/*
 * Gives typed access to the dialog_home_gift layout, whose only required child is the ImageView
 * ivGift. inflate creates the layout and passes the root to bind. bind finds ivGift and keeps it
 * with the root, or throws if ivGift is absent.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogHomeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  /**
   * Private, so an instance exists only after bind has found ivGift.
   */
  private DialogHomeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift) {
    this.rootView = rootView;
    this.ivGift = ivGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here; when attachToParent is true it is added below, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeGiftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      id = R.id.ivGift;
      idName = "ivGift";
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogHomeGiftBinding((ConstraintLayout) rootView, ivGift);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
