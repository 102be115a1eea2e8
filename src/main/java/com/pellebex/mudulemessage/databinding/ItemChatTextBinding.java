/*
 * Holds the views of the item_chat_text layout under a ConstraintLayout root. The sender side and
 * the receiver side each have a bubble container, a file-type icon, an avatar image, a content
 * text and a nickname text, and there is also a time text and a plain View named topMargin. Both
 * inflate overloads build the tree and hand it to bind. Bind looks up all twelve views in a fixed
 * order and fails on the first one that is absent, so callers only ever get a fully populated,
 * immutable holder.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flReceiverBubble;

  @NonNull
  public final FrameLayout flSenderBubble;

  @NonNull
  public final ImageView ivReceiverFileType;

  @NonNull
  public final ImageView ivSenderFileType;

  /**
   * Typed as a plain View, so bind accepts any view class found under the topMargin ID.
   */
  @NonNull
  public final View topMargin;

  /**
   * Despite the tv prefix this is an ImageView, and the lookup in bind is typed to match;
   * tvSenderAvatar is the same.
   */
  @NonNull
  public final ImageView tvReceiverAvatar;

  @NonNull
  public final TextView tvReceiverContent;

  @NonNull
  public final TextView tvReceiverNickName;

  @NonNull
  public final TextView tvSendContent;

  @NonNull
  public final ImageView tvSenderAvatar;

  @NonNull
  public final TextView tvSenderNickName;

  @NonNull
  public final TextView tvTime;

  private ItemChatTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flReceiverBubble, @NonNull FrameLayout flSenderBubble,
      @NonNull ImageView ivReceiverFileType, @NonNull ImageView ivSenderFileType,
      @NonNull View topMargin, @NonNull ImageView tvReceiverAvatar,
      @NonNull TextView tvReceiverContent, @NonNull TextView tvReceiverNickName,
      @NonNull TextView tvSendContent, @NonNull ImageView tvSenderAvatar,
      @NonNull TextView tvSenderNickName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flReceiverBubble = flReceiverBubble;
    this.flSenderBubble = flSenderBubble;
    this.ivReceiverFileType = ivReceiverFileType;
    this.ivSenderFileType = ivSenderFileType;
    this.topMargin = topMargin;
    this.tvReceiverAvatar = tvReceiverAvatar;
    this.tvReceiverContent = tvReceiverContent;
    this.tvReceiverNickName = tvReceiverNickName;
    this.tvSendContent = tvSendContent;
    this.tvSenderAvatar = tvSenderAvatar;
    this.tvSenderNickName = tvSenderNickName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the inflated root, not parent, is what gets bound. Parent
    // still supplies the layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets every failed lookup jump straight to the throw, with missingId
    // holding the field name assigned last. Lookups run in declaration order, so if both
    // flSenderBubble and tvTime are absent, the message names flSenderBubble.
    missingId: {
      missingId = "flReceiverBubble";
      FrameLayout flReceiverBubble = rootView.findViewById(R.id.flReceiverBubble);
      if (flReceiverBubble == null) {
        break missingId;
      }

      missingId = "flSenderBubble";
      FrameLayout flSenderBubble = rootView.findViewById(R.id.flSenderBubble);
      if (flSenderBubble == null) {
        break missingId;
      }

      missingId = "ivReceiverFileType";
      ImageView ivReceiverFileType = rootView.findViewById(R.id.ivReceiverFileType);
      if (ivReceiverFileType == null) {
        break missingId;
      }

      missingId = "ivSenderFileType";
      ImageView ivSenderFileType = rootView.findViewById(R.id.ivSenderFileType);
      if (ivSenderFileType == null) {
        break missingId;
      }

      missingId = "topMargin";
      View topMargin = rootView.findViewById(R.id.topMargin);
      if (topMargin == null) {
        break missingId;
      }

      missingId = "tvReceiverAvatar";
      ImageView tvReceiverAvatar = rootView.findViewById(R.id.tvReceiverAvatar);
      if (tvReceiverAvatar == null) {
        break missingId;
      }

      missingId = "tvReceiverContent";
      TextView tvReceiverContent = rootView.findViewById(R.id.tvReceiverContent);
      if (tvReceiverContent == null) {
        break missingId;
      }

      missingId = "tvReceiverNickName";
      TextView tvReceiverNickName = rootView.findViewById(R.id.tvReceiverNickName);
      if (tvReceiverNickName == null) {
        break missingId;
      }

      missingId = "tvSendContent";
      TextView tvSendContent = rootView.findViewById(R.id.tvSendContent);
      if (tvSendContent == null) {
        break missingId;
      }

      missingId = "tvSenderAvatar";
      ImageView tvSenderAvatar = rootView.findViewById(R.id.tvSenderAvatar);
      if (tvSenderAvatar == null) {
        break missingId;
      }

      missingId = "tvSenderNickName";
      TextView tvSenderNickName = rootView.findViewById(R.id.tvSenderNickName);
      if (tvSenderNickName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout,
      // and this happens only after all twelve lookups have succeeded.
      return new ItemChatTextBinding((ConstraintLayout) rootView, flReceiverBubble, flSenderBubble,
          ivReceiverFileType, ivSenderFileType, topMargin, tvReceiverAvatar, tvReceiverContent,
          tvReceiverNickName, tvSendContent, tvSenderAvatar, tvSenderNickName, tvTime);
    }
    // Reached only through a break. The message uses the field name, which for this layout matches
    // the resource ID spelling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
