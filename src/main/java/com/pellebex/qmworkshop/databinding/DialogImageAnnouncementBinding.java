/*
 * Gives typed access to the five required views of the dialog_image_announcement layout under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind looks up
 * a BannerLayout, two ImageViews, a LinearLayout and a plain View in order. It returns a binding
 * only when all five exist, and otherwise throws with the first missing name.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.banner.BannerLayout;
import com.pellebex.qmworkshop.R;

public final class DialogImageAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Typed as plain View, so any view type carrying this id satisfies the binding.
   */
  @NonNull
  public final View view;

  private DialogImageAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout banner, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull LinearLayout llContent, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.llContent = llContent;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding to it is done below and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_image_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      id = R.id.banner;
      idName = "banner";
      // Assigning the result to a BannerLayout means a view with this id of another type fails
      // with a ClassCastException, not as a missing view.
      BannerLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      idName = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      idName = "ivTitle";
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llContent;
      idName = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // No cast beyond View happens here, so this lookup can fail only when the id is absent.
      id = R.id.view;
      idName = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a wrong root
      // type gives a ClassCastException.
      return new DialogImageAnnouncementBinding((ConstraintLayout) rootView, banner, ivClose,
          ivTitle, llContent, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
