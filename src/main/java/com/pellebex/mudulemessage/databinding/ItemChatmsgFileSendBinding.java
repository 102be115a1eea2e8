/*
 * Holds the seven child views of the item_chatmsg_file_send layout under a LinearLayout root: an
 * avatar, a file-type icon, a bubble container, a topMargin view and three texts. Either inflate
 * overload builds the tree and passes it to bind, which can also wrap a view inflated elsewhere.
 * Bind looks the views up in field order and throws on the first one it cannot find.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;

public final class ItemChatmsgFileSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final RelativeLayout rlBubble;

  @NonNull
  public final View topMargin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTime;

  private ItemChatmsgFileSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivFileType, @NonNull RelativeLayout rlBubble, @NonNull View topMargin,
      @NonNull TextView tvMsg, @NonNull TextView tvNick, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivFileType = ivFileType;
    this.rlBubble = rlBubble;
    this.topMargin = topMargin;
    this.tvMsg = tvMsg;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgFileSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgFileSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the inflated root as the result. When attachToParent is true
    // the root is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_chatmsg_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgFileSendBinding bind(@NonNull View rootView) {
    String missingId;
    // Breaking out of the labeled block skips the constructor and reaches the throw with missingId
    // naming the first absent view. For example, it reports rlBubble when rl_bubble is missing,
    // even if later views are also absent.
    missingId: {
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivFileType";
      ImageView ivFileType = rootView.findViewById(R.id.iv_file_type);
      if (ivFileType == null) {
        break missingId;
      }

      missingId = "rlBubble";
      RelativeLayout rlBubble = rootView.findViewById(R.id.rl_bubble);
      if (rlBubble == null) {
        break missingId;
      }

      missingId = "topMargin";
      View topMargin = rootView.findViewById(R.id.topMargin);
      if (topMargin == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = rootView.findViewById(R.id.tvMsg);
      if (tvMsg == null) {
        break missingId;
      }

      missingId = "tvNick";
      TextView tvNick = rootView.findViewById(R.id.tvNick);
      if (tvNick == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after every
      // lookup has passed.
      return new ItemChatmsgFileSendBinding((LinearLayout) rootView, ivAvatar, ivFileType, rlBubble,
          topMargin, tvMsg, tvNick, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
