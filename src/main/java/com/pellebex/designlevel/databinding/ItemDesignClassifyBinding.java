/*
 * Holds typed references to six child views of the item_design_classify layout, including a
 * StarView and a plain View, under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind. bind looks up each child by id and builds the instance only
 * when every lookup succeeds. A missing id throws NullPointerException naming the first absent
 * view. Because the fields are final, a different view tree needs a new binding from bind.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.StarView;
import com.pellebex.designlevel.R;

public final class ItemDesignClassifyBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final StarView svDifficulty;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvName;

  private ItemDesignClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull StarView svDifficulty,
      @NonNull TextView tvDesc, @NonNull TextView tvDifficulty, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.line = line;
    this.svDifficulty = svDifficulty;
    this.tvDesc = tvDesc;
    this.tvDifficulty = tvDifficulty;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; the
    // optional parent only supplies layout params before the separate addView.
    View root = inflater.inflate(R.layout.item_design_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignClassifyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    // A break from any check skips the return and reaches the throw, so the exception names the
    // first missing view in lookup order.
    missingId: {
      missingId = "ivSelect";
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "line";
      // No cast here, so a view of any type carrying this id is accepted.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "svDifficulty";
      // Unlike the null check, a wrong type is not reported by name and fails with
      // ClassCastException.
      StarView svDifficulty = (StarView) rootView.findViewById(R.id.svDifficulty);
      if (svDifficulty == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvDifficulty";
      TextView tvDifficulty = (TextView) rootView.findViewById(R.id.tvDifficulty);
      if (tvDifficulty == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemDesignClassifyBinding((ConstraintLayout) rootView, ivSelect, line,
          svDifficulty, tvDesc, tvDifficulty, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
