/*
 * Binds item_shujia_rank: a ConstraintLayout root with one ImageView and three TextViews. bind is
 * the only place an instance is built; both inflate overloads inflate the layout and pass its root
 * there. The four lookups run in the order ivHead, tvDesc, tvName, tvRank, and the first one not
 * found ends the search and is the name in the thrown message.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemShujiaRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  private ItemShujiaRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShujiaRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShujiaRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; the parent only provides layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.item_shujia_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShujiaRankBinding bind(@NonNull View rootView) {
    String missingId;
    // If both tvDesc and tvName were absent, the break at tvDesc makes the message read "Missing
    // required view with ID: tvDesc", and tvName is never looked up.
    missingId: {
      // The resource id is iv_head while the message below says ivHead: messages name the Java
      // field.
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvRank = rootView.findViewById(R.id.tvRank);
      if (tvRank == null) {
        missingId = "tvRank";
        break missingId;
      }

      // Arguments go by position in constructor order, ivHead, tvDesc, tvName, tvRank; swapping
      // two TextViews would still compile and mix them up.
      return new ItemShujiaRankBinding((ConstraintLayout) rootView, ivHead, tvDesc, tvName,
          tvRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
