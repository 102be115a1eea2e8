/*
 * Binds the post item layout, turning its ConstraintLayout root and eighteen child views into
 * final fields. The children are eight TextViews, two Buttons, four ImageViews, a LinearLayout, a
 * RelativeLayout, a plain View and an InnerRecyclerView. Both inflate overloads create the tree
 * and pass its root to bind. bind resolves the children one by one in the order of the
 * constructor's parameters and stops at the first absent one, throwing a NullPointerException that
 * carries its field name. The binding is built only when all eighteen are found.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.recycler.InnerRecyclerView;
import com.cybetix.qmlikecommon.R;

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button attachment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCout;

  @NonNull
  public final TextView content;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class the layout puts under this
   * id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final InnerRecyclerView pics;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView zanCount;

  /**
   * Takes the root and all eighteen children by position. Several share a type (eight TextViews,
   * four ImageViews), so swapping two arguments of the same type still compiles but binds the
   * wrong fields. The call in bind must keep this order.
   */
  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull View divider, @NonNull Button followBtn, @NonNull ImageView icon,
      @NonNull ImageView ivDelete, @NonNull ImageView ivVip, @NonNull TextView name,
      @NonNull InnerRecyclerView pics, @NonNull ImageView radio, @NonNull RelativeLayout rlHead,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvVip, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivDelete = ivDelete;
    this.ivVip = ivVip;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlHead = rlHead;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.tvVip = tvVip;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the post root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the ConstraintLayout root that bind casts; asking the
    // inflater to attach would return the parent instead. The addView below then attaches on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // missingId tracks the lookup in progress. If attachment and bottomLayout resolve but
      // commentCout does not, the exception reads Missing required view with ID: commentCout, and
      // later views are never searched.
      missingId = "attachment";
      Button attachment = rootView.findViewById(R.id.attachment);
      if (attachment == null) {
        break missingView;
      }

      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingView;
      }

      missingId = "commentCout";
      // Resource comment_cout is stored as field commentCout, and the field spelling is what
      // appears in errors.
      TextView commentCout = rootView.findViewById(R.id.comment_cout);
      if (commentCout == null) {
        break missingView;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingView;
      }

      missingId = "divider";
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingView;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingView;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingView;
      }

      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingView;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingView;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingView;
      }

      missingId = "pics";
      InnerRecyclerView pics = rootView.findViewById(R.id.pics);
      if (pics == null) {
        break missingView;
      }

      missingId = "radio";
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingView;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingView;
      }

      missingId = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingView;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingView;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingView;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingView;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingView;
      }

      // Reached only after all eighteen lookups return non-null. The cast of rootView to
      // ConstraintLayout is the last check and throws ClassCastException for any other root type.
      return new ItemPostBinding((ConstraintLayout) rootView, attachment, bottomLayout, commentCout,
          content, divider, followBtn, icon, ivDelete, ivVip, name, pics, radio, rlHead, tag, time,
          title, tvVip, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
