/*
 * Holds the seven child views of the item_chatmsg_file_receive layout under a ConstraintLayout
 * root: an avatar, a file-type icon, a bubble container, a topMargin view and three texts. The
 * inflate overloads create the tree and delegate to bind. Bind resolves each view by ID in
 * declaration order and either returns a complete, immutable holder or throws, naming the first
 * view that is absent.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;

public final class ItemChatmsgFileReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemChatmsgFileReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFileType, @NonNull RelativeLayout rlBubble,
      @NonNull View topMargin, @NonNull TextView tvMsg, @NonNull TextView tvNick,
      @NonNull TextView tvTime) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand rather than through the inflater keeps the inflated root as the returned
    // view. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chatmsg_file_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgFileReceiveBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to the name of each view just before it is looked up, so a break leaves the
    // name of the missing view for the throw.
    missingId: {
      missingId = "ivAvatar";
      // The exception text uses the field name, not the resource name. A missing iv_avatar is
      // reported as ivAvatar, and the same goes for iv_file_type and rl_bubble.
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

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemChatmsgFileReceiveBinding((ConstraintLayout) rootView, ivAvatar, ivFileType,
          rlBubble, topMargin, tvMsg, tvNick, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
