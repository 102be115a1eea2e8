/*
 * Binds the dialog_single_share layout, exposing six text views as typed final fields. The field
 * set and IDs match DialogShareBinding; only the inflated layout differs. inflate builds the tree
 * and passes the root to bind. bind resolves each ID in order, constructs the binding only when
 * all are present, and otherwise throws naming the first absent field.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogSingleShareBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so the layout root must be a LinearLayout or
   * one of its subclasses.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  private DialogSingleShareBinding(@NonNull LinearLayout rootView, @NonNull TextView friendCycle,
      @NonNull TextView qq, @NonNull TextView qqZnoe, @NonNull TextView title,
      @NonNull TextView wechat, @NonNull TextView weibo) {
    this.rootView = rootView;
    this.friendCycle = friendCycle;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.title = title;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the parent supplies only layout params. attachToParent true adds
    // the root manually below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_single_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleShareBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null, and missingId then holds that field's name. Because this
    // layout reuses the IDs of dialog_share, passing that layout's root here also binds
    // successfully.
    missingId: {
      missingId = "friendCycle";
      TextView friendCycle = (TextView) rootView.findViewById(R.id.friend_cycle);
      if (friendCycle == null) {
        break missingId;
      }

      missingId = "qq";
      TextView qq = (TextView) rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqZnoe";
      TextView qqZnoe = (TextView) rootView.findViewById(R.id.qq_znoe);
      // Each cast assumes the found view is a TextView; a view of another type throws
      // ClassCastException instead of the missing-view exception.
      if (qqZnoe == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "wechat";
      TextView wechat = (TextView) rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      missingId = "weibo";
      TextView weibo = (TextView) rootView.findViewById(R.id.weibo);
      if (weibo == null) {
        break missingId;
      }

      return new DialogSingleShareBinding((LinearLayout) rootView, friendCycle, qq, qqZnoe, title,
          wechat, weibo);
    }
    // Reached only through a break, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
