/*
 * Binds the item_tiezi_detail_like tree: a LinearLayout root with one Button, one ImageView and
 * two TextViews. The inflate overloads create the tree and call bind, which checks each child in
 * field order and then builds the holder. Nothing beyond the five view references is kept.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemTieziDetailLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConcern;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvNickname;

  private ItemTieziDetailLikeBinding(@NonNull LinearLayout rootView, @NonNull Button btnConcern,
      @NonNull ImageView icon, @NonNull TextView tvFans, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnConcern = btnConcern;
    this.icon = icon;
    this.tvFans = tvFans;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTieziDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still lets the inflater build layout params for the root
    // that fit that parent.
    View root = inflater.inflate(R.layout.item_tiezi_detail_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTieziDetailLikeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "btnConcern";
      Button btnConcern = rootView.findViewById(R.id.btn_concern);
      if (btnConcern == null) {
        break missingId;
      }

      missingId = "icon";
      // R.id.icon is also used by ItemPostDetailHeadBinding. The search covers only this tree, so
      // the two never pick up each other's views.
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvFans";
      TextView tvFans = rootView.findViewById(R.id.tv_fans);
      if (tvFans == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemTieziDetailLikeBinding((LinearLayout) rootView, btnConcern, icon, tvFans,
          tvNickname);
    }
    // For example, if tv_fans is absent the message ends in tvFans, and tv_nickname is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
