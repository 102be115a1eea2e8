/*
 * Wraps the item_note_decortor_work layout, exposing its ConstraintLayout root and three children:
 * ImageView ivImage, LinearLayout llAdd and TextView tvName. inflate creates the view tree and
 * hands its root to bind. bind resolves the three IDs in declaration order and stops at the first
 * one not found, so construction happens only when all three exist.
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

public final class ItemNoteDecortorWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvName;

  private ItemNoteDecortorWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llAdd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAdd = llAdd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteDecortorWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteDecortorWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_note_decortor_work, parent, false);
    // addView runs on parent directly, so a true attachToParent with a null parent fails here with
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteDecortorWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its ID name first so the exception can name the missing view.
    String missingId;
    missingId: {
      missingId = "ivImage";
      // findViewById searches the root and its descendants and returns null when no view carries
      // the ID; a view of another class under that ID makes the cast throw ClassCastException
      // instead.
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llAdd";
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(R.id.llAdd);
      if (llAdd == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      return new ItemNoteDecortorWorkBinding((ConstraintLayout) rootView, ivImage, llAdd, tvName);
    }
    // For a root with ivImage and llAdd but no tvName, missingId holds "tvName" when the block is
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
