/*
 * Binds the dialog_share_to_firend layout to thirteen typed views plus its LinearLayout root.
 * inflate builds the tree and calls bind, which looks up each view in a fixed order, records the
 * field name before each lookup, and builds the binding only when all of them are present. The
 * result exposes two Buttons, two inner layouts and nine TextViews as public final fields, set
 * once by the private constructor.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class DialogShareToFirendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextView friend;

  @NonNull
  public final TextView friendCycle;

  @NonNull
  public final Button leftBtn;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZnoe;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView weibo;

  /**
   * Private so that only bind creates instances, after every lookup has passed; the argument order
   * must match the call in bind, because most parameters share the TextView type and a swapped
   * pair would still compile.
   */
  private DialogShareToFirendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonLayout, @NonNull TextView friend,
      @NonNull TextView friendCycle, @NonNull Button leftBtn, @NonNull LinearLayout llLine2,
      @NonNull TextView qq, @NonNull TextView qqZnoe, @NonNull Button rightBtn,
      @NonNull TextView title, @NonNull TextView tvCircle, @NonNull TextView tvGroup,
      @NonNull TextView wechat, @NonNull TextView weibo) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.friend = friend;
    this.friendCycle = friendCycle;
    this.leftBtn = leftBtn;
    this.llLine2 = llLine2;
    this.qq = qq;
    this.qqZnoe = qqZnoe;
    this.rightBtn = rightBtn;
    this.title = title;
    this.tvCircle = tvCircle;
    this.tvGroup = tvGroup;
    this.wechat = wechat;
    this.weibo = weibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareToFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareToFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // the addView call, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_to_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareToFirendBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "buttonLayout";
      // The generic findViewById takes its type from the variable, so a view with this ID but of
      // another class causes a ClassCastException instead of a null result.
      RelativeLayout buttonLayout = rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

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

      missingId = "leftBtn";
      Button leftBtn = rootView.findViewById(R.id.left_btn);
      if (leftBtn == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants; if an ID appeared twice in the
      // tree, the first match found is the one bound.
      missingId = "llLine2";
      LinearLayout llLine2 = rootView.findViewById(R.id.ll_line2);
      if (llLine2 == null) {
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

      missingId = "rightBtn";
      Button rightBtn = rootView.findViewById(R.id.right_btn);
      if (rightBtn == null) {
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

      missingId = "tvGroup";
      TextView tvGroup = rootView.findViewById(R.id.tv_group);
      if (tvGroup == null) {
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

      return new DialogShareToFirendBinding((LinearLayout) rootView, buttonLayout, friend,
          friendCycle, leftBtn, llLine2, qq, qqZnoe, rightBtn, title, tvCircle, tvGroup, wechat,
          weibo);
    }
    // Reached only through a break; the message ends with the name recorded last, for example
    // "Missing required view with ID: wechat" when every view before wechat was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
