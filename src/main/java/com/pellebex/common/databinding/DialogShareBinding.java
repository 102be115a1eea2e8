/*
 * Binds the dialog_share layout, exposing six text views as typed final fields: a title plus five
 * share targets. inflate builds the view tree and hands the root to bind, which looks up each ID
 * in field order. bind constructs the binding only when every view is found, and otherwise throws
 * with the first missing field's name. DialogSingleShareBinding declares the same fields and IDs
 * but inflates dialog_single_share instead.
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

public final class DialogShareBinding implements ViewBinding {
  /**
   * Holds the argument given to bind, cast to LinearLayout. Any other root type fails with
   * ClassCastException.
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

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView friendCycle,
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
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent contribute layout params while bind still gets
    // the layout root. addView then attaches it, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    String missingId;
    // Each missingId assignment precedes its lookup, so the thrown message names exactly the view
    // that returned null. For example, if only wechat is absent, the message ends in "wechat"
    // after four successful lookups.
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
      if (qqZnoe == null) {
        break missingId;
      }

      missingId = "title";
      // findViewById searches the root and all of its descendants, so an ID matched deeper in the
      // tree still binds.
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

      // All six views were found; the root cast happens only at this point.
      return new DialogShareBinding((LinearLayout) rootView, friendCycle, qq, qqZnoe, title,
          wechat, weibo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
