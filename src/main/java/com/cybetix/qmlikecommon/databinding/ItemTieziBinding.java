/*
 * Binds the item_tiezi layout to typed view references. Both inflate overloads inflate
 * R.layout.item_tiezi and hand the root to bind. bind looks up nineteen child views by ID, casts
 * each one to its widget class, and passes them with the root to the private constructor. Callers
 * then read each view from a final public field instead of calling findViewById again. bind is the
 * only way to get an instance, and it either returns a binding with every field set or throws, so
 * a partly filled binding never exists.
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
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.recycler.InnerRecyclerView;
import com.cybetix.qmlikecommon.R;

public final class ItemTieziBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it was given to RelativeLayout,
   * so this is the same object the caller passed in.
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

  /**
   * Typed as plain View, so bind applies no cast and any widget class under R.id.divider is
   * accepted.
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
  public final LinearLayout llVip;

  @NonNull
  public final TextView name;

  /**
   * bind casts the view under R.id.pics to InnerRecyclerView from com.cybetix.mvp.recycler, so the
   * layout must declare that class or a subclass there, or a ClassCastException follows.
   */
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
   * Private, so bind is the only caller; it only stores each argument and relies on bind having
   * already rejected every missing view.
   */
  private ItemTieziBinding(@NonNull RelativeLayout rootView, @NonNull Button attachment,
      @NonNull LinearLayout bottomLayout, @NonNull TextView commentCout,
      @NonNull TextView content, @NonNull View divider, @NonNull Button followBtn,
      @NonNull ImageView icon, @NonNull ImageView ivDelete, @NonNull ImageView ivVip,
      @NonNull LinearLayout llVip, @NonNull TextView name, @NonNull InnerRecyclerView pics,
      @NonNull ImageView radio, @NonNull RelativeLayout rlHead, @NonNull TextView tag,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvVip,
      @NonNull TextView zanCount) {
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
    this.llVip = llVip;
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTieziBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the root's XML
    // layout size attributes take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies LayoutParams for the
    // root, but inflate then returns the new root instead of the parent, which is what bind needs.
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_tiezi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in field order. A view found under an
   * ID but of the wrong class fails its cast with ClassCastException rather than the
   * NullPointerException below.
   */
  @NonNull
  public static ItemTieziBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      // Worked case: if the layout had attachment and bottom_layout but no comment_cout, the first
      // two checks pass and the third breaks. The message then reads "Missing required view with
      // ID: commentCout", which is the field name, not the resource name.
      id = R.id.attachment;
      Button attachment = (Button) rootView.findViewById(id);
      if (attachment == null) {
        missingId = "attachment";
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        missingId = "bottomLayout";
        break missingId;
      }

      id = R.id.comment_cout;
      TextView commentCout = (TextView) rootView.findViewById(id);
      if (commentCout == null) {
        missingId = "commentCout";
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = (Button) rootView.findViewById(id);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        missingId = "icon";
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        missingId = "ivDelete";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) rootView.findViewById(id);
      if (llVip == null) {
        missingId = "llVip";
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        missingId = "name";
        break missingId;
      }

      id = R.id.pics;
      InnerRecyclerView pics = (InnerRecyclerView) rootView.findViewById(id);
      if (pics == null) {
        missingId = "pics";
        break missingId;
      }

      id = R.id.radio;
      ImageView radio = (ImageView) rootView.findViewById(id);
      if (radio == null) {
        missingId = "radio";
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        missingId = "rlHead";
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) rootView.findViewById(id);
      if (tag == null) {
        missingId = "tag";
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        missingId = "time";
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        missingId = "tvVip";
        break missingId;
      }

      id = R.id.zan_count;
      TextView zanCount = (TextView) rootView.findViewById(id);
      if (zanCount == null) {
        missingId = "zanCount";
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; casting rootView to RelativeLayout throws
      // ClassCastException if bind was handed a root of another type.
      return new ItemTieziBinding((RelativeLayout) rootView, attachment, bottomLayout, commentCout,
          content, divider, followBtn, icon, ivDelete, ivVip, llVip, name, pics, radio, rlHead, tag,
          time, title, tvVip, zanCount);
    }
    // Only a break reaches this line, so missingId is always assigned here; the message names just
    // the first absent view, even if later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
