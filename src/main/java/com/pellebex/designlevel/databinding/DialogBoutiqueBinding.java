/*
 * Binds the dialog_boutique layout, which holds a CardStackView from the cardstackview library
 * along with two ImageViews, a LinearLayout and a TextView. inflate builds the tree and passes the
 * root to bind. bind looks up the five children in a fixed order and builds the binding only when
 * all are present. The first missing child is reported by name in a NullPointerException, and the
 * ConstraintLayout root is exposed through getRoot.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class DialogBoutiqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here; nothing in this binding sets up its adapter or layout manager, so callers
   * must configure it before cards appear.
   */
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so every instance comes from bind with all five children already found.
   */
  private DialogBoutiqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardStackView cardStackView, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull LinearLayout llTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.llTitle = llTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.dialog_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoutiqueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the ID last tried is reported.
    int id;
    missingId: {
      id = R.id.cardStackView;
      // If the layout defines cardStackView with a type that is not a CardStackView, this
      // assignment throws a ClassCastException rather than the missing-view exception.
      CardStackView cardStackView = rootView.findViewById(id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. ivClose and ivLike are both
      // ImageViews, so swapping them would still compile but would bind each to the other's view.
      return new DialogBoutiqueBinding((ConstraintLayout) rootView, cardStackView, ivClose, ivLike,
          llTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
