/*
 * Binds the dialog_share_with_friend layout: inflate creates the view tree and passes its root to
 * bind, which fetches eight TextViews by ID in a fixed order and wraps them with the LinearLayout
 * root. The fields are public, final and non-null, so callers can use them directly instead of
 * searching the tree. A missing view aborts bind with a NullPointerException that names it.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class DialogShareWithFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView friend;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; all eight view parameters
   * are TextView, so their order here must line up with the call in bind or views would be swapped
   * silently.
   */
  private DialogShareWithFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView friend,
      @NonNull TextView friendCycle, @NonNull TextView qq, @NonNull TextView qqZnoe,
      @NonNull TextView title, @NonNull TextView tvCircle, @NonNull TextView wechat,
      @NonNull TextView weibo) {
    this.rootView = rootView;
    this.friend = friend;
    this.friendCycle = friendCycle;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.title = title;
    this.tvCircle = tvCircle;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWithFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWithFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_with_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWithFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Each step stores the field name before its lookup, so a break leaves missingId naming the
    // failed view; with friend present and friend_cycle absent, the message ends with
    // "friendCycle".
    missingId: {
      missingId = "friend";
      TextView friend = rootView.findViewById(R.id.friend);
      if (friend == null) {
        break missingId;
      }

      missingId = "friendCycle";
      TextView friendCycle = rootView.findViewById(R.id.friend_cycle);
      if (friendCycle == null) {
        break missingId;
      }

      missingId = "qq";
      TextView qq = rootView.findViewById(R.id.qq);
      if (qq == null) {
        break missingId;
      }

      missingId = "qqZnoe";
      TextView qqZnoe = rootView.findViewById(R.id.qq_znoe);
      if (qqZnoe == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvCircle";
      TextView tvCircle = rootView.findViewById(R.id.tv_circle);
      if (tvCircle == null) {
        break missingId;
      }

      missingId = "wechat";
      TextView wechat = rootView.findViewById(R.id.wechat);
      if (wechat == null) {
        break missingId;
      }

      missingId = "weibo";
      TextView weibo = rootView.findViewById(R.id.weibo);
      if (weibo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogShareWithFriendBinding((LinearLayout) rootView, friend, friendCycle, qq,
          qqZnoe, title, tvCircle, wechat, weibo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
