/*
 * Binds the dialog_challenge_success layout to typed fields for its success image and two text
 * views. inflate builds the view tree and passes its root to bind, which finds the three children
 * by ID in field order and throws a NullPointerException naming the first one absent. The root is
 * cast to ConstraintLayout.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

public final class DialogChallengeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGold;

  private DialogChallengeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull TextView tvBack, @NonNull TextView tvGold) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.tvBack = tvBack;
    this.tvGold = tvGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root given to the constructor in bind.
    return rootView;
  }

  @NonNull
  public static DialogChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters; the root is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_challenge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Checks stop at the first missing view, e.g. lacking both tvBack and tvGold reports only
      // "tvBack".
      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        missingId = "ivSuccess";
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        missingId = "tvBack";
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        missingId = "tvGold";
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogChallengeSuccessBinding((ConstraintLayout) rootView, ivSuccess, tvBack,
          tvGold);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
