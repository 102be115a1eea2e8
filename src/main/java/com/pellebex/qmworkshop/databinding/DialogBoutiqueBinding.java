/*
 * Binds the five required views of the dialog_boutique layout, including a CardStackView from the
 * cardstackview library, to final fields of a holder whose root is a ConstraintLayout. Either
 * inflate method inflates dialog_boutique and passes the result to bind. bind can also be called
 * on a view inflated elsewhere, as long as that view tree contains every required ID.
 */
package com.pellebex.qmworkshop.databinding;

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

import com.pellebex.qmworkshop.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class DialogBoutiqueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter or layout manager on the card stack; configuring them is left to
   * the code using the binding.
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

  /**
   * The parent only lends layout parameters during inflation; attaching is done by hand
   * afterwards, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boutique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoutiqueBinding bind(@NonNull View rootView) {
    // Each required view's ID name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      // Lookups run in declaration order, so if both cardStackView and ivClose are absent, only
      // "cardStackView" is reported.
      missingId = "cardStackView";
      CardStackView cardStackView = rootView.findViewById(R.id.cardStackView);
      if (cardStackView == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tvSubTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The two ImageViews are passed in the same order as the constructor's parameters, ivClose
      // before ivLike; swapping them would compile but cross the close and like references.
      return new DialogBoutiqueBinding((ConstraintLayout) rootView, cardStackView, ivClose, ivLike,
          llTitle, tvSubTitle);
    }
    // Reached only by a break; the message ends with the ID name recorded just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
