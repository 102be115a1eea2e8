/*
 * Binds the dialog_panoramic_decorator layout, whose root is a ConstraintLayout, to ten typed
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up each
 * child id in order, throws on the first one missing, and otherwise builds the instance through
 * the private constructor. The fields carry no nullness annotations, but bind ensures none of them
 * is null.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class DialogPanoramicDecoratorBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type. It is the view bind was given, not a child
   * found by id.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout flContainer;

  public final ImageView ivGarden;

  public final ImageView ivRoom;

  public final ImageView ivStreet;

  public final LinearLayout llGarden;

  public final LinearLayout llRoom;

  public final LinearLayout llStreet;

  public final TextView tvGarden;

  public final TextView tvRoom;

  public final TextView tvStreet;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null even
   * though nothing here is annotated.
   */
  private DialogPanoramicDecoratorBinding(ConstraintLayout rootView, FrameLayout flContainer,
      ImageView ivGarden, ImageView ivRoom, ImageView ivStreet, LinearLayout llGarden,
      LinearLayout llRoom, LinearLayout llStreet, TextView tvGarden, TextView tvRoom,
      TextView tvStreet) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivGarden = ivGarden;
    this.ivRoom = ivRoom;
    this.ivStreet = ivStreet;
    this.llGarden = llGarden;
    this.llRoom = llRoom;
    this.llStreet = llStreet;
    this.tvGarden = tvGarden;
    this.tvRoom = tvRoom;
    this.tvStreet = tvStreet;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogPanoramicDecoratorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added to parent by hand,
   * so bind always receives the inflated layout's root rather than the parent. In that case parent
   * must be non-null, or addView throws.
   */
  public static DialogPanoramicDecoratorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_panoramic_decorator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If llRoom is absent, flContainer, the three image lookups and
   * llGarden succeed, then the block exits and the exception names llRoom. llStreet and the text
   * views are left unchecked.
   */
  public static DialogPanoramicDecoratorBinding bind(View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "ivGarden";
      ImageView ivGarden = rootView.findViewById(R.id.ivGarden);
      if (ivGarden == null) {
        break missingId;
      }

      missingId = "ivRoom";
      ImageView ivRoom = rootView.findViewById(R.id.ivRoom);
      if (ivRoom == null) {
        break missingId;
      }

      missingId = "ivStreet";
      ImageView ivStreet = rootView.findViewById(R.id.ivStreet);
      if (ivStreet == null) {
        break missingId;
      }

      missingId = "llGarden";
      LinearLayout llGarden = rootView.findViewById(R.id.llGarden);
      if (llGarden == null) {
        break missingId;
      }

      missingId = "llRoom";
      LinearLayout llRoom = rootView.findViewById(R.id.llRoom);
      if (llRoom == null) {
        break missingId;
      }

      missingId = "llStreet";
      LinearLayout llStreet = rootView.findViewById(R.id.llStreet);
      if (llStreet == null) {
        break missingId;
      }

      missingId = "tvGarden";
      TextView tvGarden = rootView.findViewById(R.id.tvGarden);
      if (tvGarden == null) {
        break missingId;
      }

      missingId = "tvRoom";
      TextView tvRoom = rootView.findViewById(R.id.tvRoom);
      if (tvRoom == null) {
        break missingId;
      }

      missingId = "tvStreet";
      TextView tvStreet = rootView.findViewById(R.id.tvStreet);
      if (tvStreet == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout, for example
      // when bind is handed a view from another layout that happens to hold all ten ids.
      return new DialogPanoramicDecoratorBinding((ConstraintLayout) rootView, flContainer, ivGarden,
          ivRoom, ivStreet, llGarden, llRoom, llStreet, tvGarden, tvRoom, tvStreet);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
