/*
 * Binds the file-confirmation layout: a LinearLayout root holding a text field, an icon, a nested
 * file row and a name label. inflate creates the views and calls bind, which checks the four
 * children in declaration order. The first missing child is reported by field name in a
 * NullPointerException; otherwise bind returns a binding holding all of them.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ActivityPublishFileConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A LinearLayout found inside the root. It is a different view from rootView unless the root
   * itself carries the ll_file id, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvName;

  private ActivityPublishFileConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivIcon, @NonNull LinearLayout llFile,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivIcon = ivIcon;
    this.llFile = llFile;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishFileConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishFileConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_file_confirm, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishFileConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = rootView.findViewById(id);
      if (llFile == null) {
        missingId = "llFile";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The root cast throws ClassCastException when the view passed to bind is not a
      // LinearLayout.
      return new ActivityPublishFileConfirmBinding((LinearLayout) rootView, etContent, ivIcon,
          llFile, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
