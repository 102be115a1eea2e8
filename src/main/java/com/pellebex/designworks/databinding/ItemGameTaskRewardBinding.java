/*
 * Holds typed references to the image view and the star text view of the item_game_task_reward
 * layout, whose root is a ConstraintLayout. Both inflate overloads end in bind, and bind can also
 * be called on a root that other code inflated. bind looks up each child by ID and throws if one
 * is absent, so a binding it returns has every field set.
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

public final class ItemGameTaskRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvStar;

  private ItemGameTaskRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, though parent still supplies its
    // layout params. The view is added below only on request, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_game_task_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTaskRewardBinding bind(@NonNull View rootView) {
    // Reports the name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missing;
      }

      missingId = "tvStar";
      TextView tvStar = rootView.findViewById(R.id.tvStar);
      if (tvStar == null) {
        break missing;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ItemGameTaskRewardBinding((ConstraintLayout) rootView, ivImage, tvStar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
