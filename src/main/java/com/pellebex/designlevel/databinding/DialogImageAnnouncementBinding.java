/*
 * Binds the dialog_image_announcement layout, exposing its root ConstraintLayout, a BannerLayout,
 * two ImageViews, a LinearLayout and a plain View. Either inflate overload creates the hierarchy
 * and passes the root to bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.pellebex.designlevel.databinding;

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
import com.pellebex.designlevel.R;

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
   * Typed only as View, so callers get no widget-specific methods without their own cast.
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
    // The parent is passed for layout params but attachToRoot is false. Attachment, if asked for,
    // happens in the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageAnnouncementBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each step records the ID name before looking it up, so a break carries the right name. For
      // example, with banner present and ivClose absent, the message ends in "ivClose".
      missingId = "banner";
      BannerLayout banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivTitle";
      ImageView ivTitle = rootView.findViewById(R.id.ivTitle);
      if (ivTitle == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogImageAnnouncementBinding((ConstraintLayout) rootView, banner, ivClose, ivTitle,
          llContent, view);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
