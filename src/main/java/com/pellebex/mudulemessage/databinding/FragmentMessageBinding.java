/*
 * Binds the fragment_message layout to typed fields for an app bar, a content FrameLayout, a
 * custom HeadView, a RelativeLayout, nine text views and one plain View. Callers reach bind
 * through either inflate method or directly with an existing tree. bind looks up all thirteen
 * views in declaration order and throws on the first one absent, so a constructed binding never
 * holds a null field. Because the lookups stop at the first failure, one error message reveals
 * only one missing view even if several are gone.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pellebex.common.widget.HeadView;
import com.pellebex.mudulemessage.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as the custom HeadView, so the view with id head in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final TextView tvFavoriteAttentionDig;

  @NonNull
  public final TextView tvFileMessage;

  @NonNull
  public final TextView tvMyFans;

  @NonNull
  public final TextView tvMyFollow;

  @NonNull
  public final TextView tvMyMessage;

  /**
   * Held as a plain View, so any view type with id tv_red passes the lookup in bind.
   */
  @NonNull
  public final View tvRed;

  @NonNull
  public final TextView tvSearchFriend;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvSystemMessage;

  /**
   * Private: only bind calls it, after checking all thirteen arguments for null.
   */
  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flContent, @NonNull HeadView head,
      @NonNull RelativeLayout rlFile, @NonNull TextView tvFavoriteAttentionDig,
      @NonNull TextView tvFileMessage, @NonNull TextView tvMyFans, @NonNull TextView tvMyFollow,
      @NonNull TextView tvMyMessage, @NonNull View tvRed, @NonNull TextView tvSearchFriend,
      @NonNull TextView tvServer, @NonNull TextView tvSystemMessage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flContent = flContent;
    this.head = head;
    this.rlFile = rlFile;
    this.tvFavoriteAttentionDig = tvFavoriteAttentionDig;
    this.tvFileMessage = tvFileMessage;
    this.tvMyFans = tvMyFans;
    this.tvMyFollow = tvMyFollow;
    this.tvMyMessage = tvMyMessage;
    this.tvRed = tvRed;
    this.tvSearchFriend = tvSearchFriend;
    this.tvServer = tvServer;
    this.tvSystemMessage = tvSystemMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.appBarLayout;
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Resource ids mix snake case and camel case; each is paired with the camelCase field name
      // used in the error message.
      id = R.id.fl_content;
      missingId = "flContent";
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rl_file;
      missingId = "rlFile";
      RelativeLayout rlFile = rootView.findViewById(id);
      if (rlFile == null) {
        break missingId;
      }

      id = R.id.tv_favorite_attention_dig;
      missingId = "tvFavoriteAttentionDig";
      TextView tvFavoriteAttentionDig = rootView.findViewById(id);
      if (tvFavoriteAttentionDig == null) {
        break missingId;
      }

      id = R.id.tv_file_message;
      missingId = "tvFileMessage";
      TextView tvFileMessage = rootView.findViewById(id);
      if (tvFileMessage == null) {
        break missingId;
      }

      id = R.id.tvMyFans;
      missingId = "tvMyFans";
      TextView tvMyFans = rootView.findViewById(id);
      if (tvMyFans == null) {
        break missingId;
      }

      id = R.id.tvMyFollow;
      missingId = "tvMyFollow";
      TextView tvMyFollow = rootView.findViewById(id);
      if (tvMyFollow == null) {
        break missingId;
      }

      id = R.id.tv_my_message;
      missingId = "tvMyMessage";
      TextView tvMyMessage = rootView.findViewById(id);
      if (tvMyMessage == null) {
        break missingId;
      }

      id = R.id.tv_red;
      missingId = "tvRed";
      // No type check beyond View here, so only absence of tv_red can fail this step.
      View tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvSearchFriend;
      missingId = "tvSearchFriend";
      TextView tvSearchFriend = rootView.findViewById(id);
      if (tvSearchFriend == null) {
        break missingId;
      }

      id = R.id.tvServer;
      missingId = "tvServer";
      TextView tvServer = rootView.findViewById(id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_system_message;
      missingId = "tvSystemMessage";
      TextView tvSystemMessage = rootView.findViewById(id);
      if (tvSystemMessage == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a LinearLayout; any other root throws
      // ClassCastException at this cast.
      return new FragmentMessageBinding((LinearLayout) rootView, appBarLayout, flContent, head,
          rlFile, tvFavoriteAttentionDig, tvFileMessage, tvMyFans, tvMyFollow, tvMyMessage, tvRed,
          tvSearchFriend, tvServer, tvSystemMessage);
    }
    // For example, with all views present except tvServer, the first eleven lookups succeed, the
    // twelfth breaks out, and the message ends in tvServer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
