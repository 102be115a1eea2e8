/*
 * View binding for the dialog_select_decorator2 layout, whose root is a LinearLayout and which
 * exposes five descendant views: one framed image, a confirm image, a ConstraintLayout content
 * area, an image and a plain view1. inflate creates the hierarchy and defers to bind, which
 * resolves the five ids in order and throws NullPointerException naming the first one absent, so
 * no partly filled binding is ever returned.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class DialogSelectDecorator2Binding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage1;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final View view1;

  /**
   * Private; bind is the only creator and passes only views already checked for null.
   */
  private DialogSelectDecorator2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage1, @NonNull ImageView ivConfirm, @NonNull ImageView ivImage1,
      @NonNull ConstraintLayout llContent, @NonNull View view1) {
    this.rootView = rootView;
    this.flImage1 = flImage1;
    this.ivConfirm = ivConfirm;
    this.ivImage1 = ivImage1;
    this.llContent = llContent;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDecorator2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDecorator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false with a non-null parent gives the root that parent's layout params without
    // attaching it; attachment then happens only through addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_select_decorator2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDecorator2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if ivImage1 is missing, flImage1 and ivConfirm have already been found, id holds
    // R.id.ivImage1, and the exception message ends with ivImage1.
    missingId: {
      id = R.id.flImage1;
      FrameLayout flImage1 = rootView.findViewById(id);
      if (flImage1 == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.ivImage1;
      ImageView ivImage1 = rootView.findViewById(id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogSelectDecorator2Binding((LinearLayout) rootView, flImage1, ivConfirm,
          ivImage1, llContent, view1);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
