/*
 * Binds the download-list item, resolving seven children under a RelativeLayout root: a
 * LinearLayout, three TextViews and three ImageViews. Creation runs inflate, then bind. bind looks
 * up each child in a fixed order and builds the binding only when every lookup succeeds. The first
 * failure ends the search and is reported by field name. All fields are final, so each one keeps
 * the view object found at bind time.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemMyDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView size;

  private ItemMyDownloadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull ImageView ivShare,
      @NonNull TextView name, @NonNull ImageView radio, @NonNull TextView size) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.icon = icon;
    this.ivShare = ivShare;
    this.name = name;
    this.radio = radio;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item is inflated detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the returned view is the item root that bind casts to RelativeLayout;
    // attaching through the inflater would return the parent instead. Attaching, if asked, happens
    // right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // The order of these lookups decides which id is reported when several are absent. With both
      // date and size missing, the message ends with date.
      missingId = "content";
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingView;
      }

      missingId = "date";
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingView;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingView;
      }

      missingId = "ivShare";
      // The field ivShare maps to resource iv_share, and the message uses the field spelling.
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingView;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingView;
      }

      missingId = "radio";
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingView;
      }

      missingId = "size";
      TextView size = rootView.findViewById(R.id.size);
      if (size == null) {
        break missingView;
      }

      return new ItemMyDownloadBinding((RelativeLayout) rootView, content, date, icon, ivShare,
          name, radio, size);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
