/*
 * Binds the item_book_file layout, whose root is a RelativeLayout, to twenty-one typed child
 * views. inflate builds the tree and passes its root to bind, which looks up the views in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. Only when all
 * lookups succeed does bind call the private constructor, so the public final fields are never
 * null and callers read them instead of repeating findViewById.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemBookFileBinding implements ViewBinding {
  /**
   * Kept as the concrete RelativeLayout so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button attachment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commentCout;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView pics;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvOnlineRead;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView zanCount;

  /**
   * The twenty-one view parameters must follow the same order as the call in bind; several share
   * the TextView or ImageView type, so a swapped pair would compile and bind the wrong view.
   */
  private ItemBookFileBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout, @NonNull TextView content,
      @NonNull Button followBtn, @NonNull ImageView icon, @NonNull ImageView ivType,
      @NonNull ImageView ivVip, @NonNull LinearLayout llFile, @NonNull LinearLayout llVip,
      @NonNull TextView name, @NonNull RecyclerView pics, @NonNull ImageView radio,
      @NonNull RelativeLayout rlHead, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvOnlineRead,
      @NonNull TextView tvVip, @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bottomLayout = bottomLayout;
    this.commentCout = commentCout;
    this.content = content;
    this.followBtn = followBtn;
    this.icon = icon;
    this.ivType = ivType;
    this.ivVip = ivVip;
    this.llFile = llFile;
    this.llVip = llVip;
    this.name = name;
    this.pics = pics;
    this.radio = radio;
    this.rlHead = rlHead;
    this.time = time;
    this.title = title;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvOnlineRead = tvOnlineRead;
    this.tvVip = tvVip;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater builds no layout parameters for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the inflated root
    // itself rather than the parent; attaching happens below only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_book_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "attachment";
      // Lookups run in declaration order, so when several IDs are missing the exception names the
      // first one in this sequence, for example "attachment" even if zan_count is also absent.
      Button attachment = rootView.findViewById(R.id.attachment);
      if (attachment == null) {
        break missingId;
      }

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

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivType";
      ImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llFile";
      LinearLayout llFile = rootView.findViewById(R.id.ll_file);
      if (llFile == null) {
        break missingId;
      }

      missingId = "llVip";
      LinearLayout llVip = rootView.findViewById(R.id.ll_vip);
      if (llVip == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "pics";
      // pics is bound as a RecyclerView; a view with the pics ID but of another class makes this
      // assignment throw ClassCastException rather than break.
      RecyclerView pics = rootView.findViewById(R.id.pics);
      if (pics == null) {
        break missingId;
      }

      missingId = "radio";
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        break missingId;
      }

      missingId = "rlHead";
      // findViewById also matches the root itself and searches all its descendants, so rl_head may
      // sit at any depth below the RelativeLayout.
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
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

      missingId = "tvFileName";
      TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
      if (tvFileName == null) {
        break missingId;
      }

      missingId = "tvFileSize";
      TextView tvFileSize = rootView.findViewById(R.id.tv_file_size);
      if (tvFileSize == null) {
        break missingId;
      }

      missingId = "tvOnlineRead";
      TextView tvOnlineRead = rootView.findViewById(R.id.tv_online_read);
      if (tvOnlineRead == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      // The cast assumes the view handed to bind is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemBookFileBinding((RelativeLayout) rootView, attachment, bottomLayout,
          commentCout, content, followBtn, icon, ivType, ivVip, llFile, llVip, name, pics, radio,
          rlHead, time, title, tvFileName, tvFileSize, tvOnlineRead, tvVip, zanCount);
    }
    // Example: if the first twenty views are found but zan_count is absent, missingId was last set
    // to "zanCount" and the message reads "Missing required view with ID: zanCount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
