/*
 * Binds the back_head layout: a RelativeLayout root holding a backIcon TextView, a plain View
 * called dividerLine, a RelativeLayout called root, and the TextViews tip and title. Callers
 * either inflate it or bind an existing tree, then work with the five public fields. Bind checks
 * each field in that order and fails on the first one that is absent.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class BackHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backIcon;

  /**
   * Typed as a plain View, so only View methods apply without a cast, and any view class with this
   * id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  /**
   * This field is separate from rootView: it holds whatever view R.id.root resolves to. Because
   * findViewById also matches the start view itself, both may refer to the same object if the top
   * view carries that id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private BackHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView backIcon,
      @NonNull View dividerLine, @NonNull RelativeLayout root, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.dividerLine = dividerLine;
    this.root = root;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to the explicit addView so that bind always receives the inflated
    // root; with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.back_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "backIcon";
      TextView backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "dividerLine";
      View dividerLine = rootView.findViewById(R.id.divider_line);
      if (dividerLine == null) {
        break missingId;
      }

      missingId = "root";
      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "tip";
      TextView tip = rootView.findViewById(R.id.tip);
      if (tip == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new BackHeadBinding((RelativeLayout) rootView, backIcon, dividerLine, root, tip, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
