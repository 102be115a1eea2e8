/*
 * Binds the dialog_task_tips layout, a RelativeLayout root with a ConstraintLayout, a close
 * ImageView and a ShapeableImageView, to typed fields. Inflation and bind share one path: bind
 * looks up the three IDs in order and either returns a full binding or throws naming the first
 * missing one.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellebex.qmworkshop.R;

public final class DialogTaskTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as ShapeableImageView, so the view with this ID must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  private DialogTaskTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is always the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_task_tips, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; null throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTipsBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is updated before each lookup, so a break reports the first view not found.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivImage";
      ShapeableImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new DialogTaskTipsBinding((RelativeLayout) rootView, clContent, ivClose, ivImage);
    }
    // For example, if clContent and ivClose exist but ivImage does not, the message reads "Missing
    // required view with ID: ivImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
