/*
 * Connects the item_book_list_tiezi layout, rooted in a RelativeLayout, to fifteen child views,
 * including an InnerRecyclerView, a Button, a FrameLayout and many TextViews. inflate creates the
 * tree and passes its root to bind. bind checks each child by ID in a fixed sequence and builds
 * the binding only when every one is present. The first absent child ends the sequence with a
 * NullPointerException carrying that child's field name. Callers then work with the public fields
 * directly, which always refer to the views found at bind time.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.recycler.InnerRecyclerView;
import com.pellebex.account.R;

public final class ItemBookListTieziBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCout;

  @NonNull
  public final TextView content;

  /**
   * Declared only as View, so the lookup below accepts whatever widget carries R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final FrameLayout frameDelete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final InnerRecyclerView pics;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView zanCount;

  /**
   * All fifteen views are passed by position, and many share the TextView type. Reordering
   * arguments here or in the call at the end of bind would still compile but would put views in
   * the wrong fields.
   */
  private ItemBookListTieziBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull View divider, @NonNull Button followBtn, @NonNull FrameLayout frameDelete,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull InnerRecyclerView pics,
      @NonNull ImageView radio, @NonNull TextView tag, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvDelete, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.divider = divider;
    this.followBtn = followBtn;
    this.frameDelete = frameDelete;
    this.icon = icon;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.tvDelete = tvDelete;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListTieziBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListTieziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; a non-null parent only determines its layout
    // parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_book_list_tiezi, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListTieziBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // Lookups follow the field order, from bottomLayout to zanCount. For example, a layout lacking
    // both pics and zanCount fails at pics, the ninth lookup, and the message ends in "pics".
    missingId: {
      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "commentCout";
      TextView commentCout = rootView.findViewById(R.id.comment_cout);
      if (commentCout == null) {
        break missingId;
      }

      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "divider";
      // Any view type satisfies this lookup, so only a missing ID fails here, never a mismatched
      // widget class.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "frameDelete";
      FrameLayout frameDelete = rootView.findViewById(R.id.frame_delete);
      if (frameDelete == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "pics";
      InnerRecyclerView pics = rootView.findViewById(R.id.pics);
      if (pics == null) {
        break missingId;
      }

      missingId = "radio";
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingId;
      }

      missingId = "tag";
      TextView tag = rootView.findViewById(R.id.tag);
      if (tag == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvDelete";
      // The error would read "tvDelete", the field name, rather than the resource ID tv_delete.
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemBookListTieziBinding((RelativeLayout) rootView, bottomLayout, commentCout,
          content, divider, followBtn, frameDelete, icon, name, pics, radio, tag, time, title,
          tvDelete, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
