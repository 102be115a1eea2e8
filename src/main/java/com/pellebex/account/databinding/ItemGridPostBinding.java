/*
 * Connects the item_grid_post layout, rooted in a ConstraintLayout, to an ImageView, a TextView
 * and a SpanTextView. inflate creates the view tree and hands its root to bind. bind finds each
 * child by ID and builds the binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing one.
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
import com.pellebex.common.widget.spannable.SpanTextView;

public final class ItemGridPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final SpanTextView tvReadStatus;

  private ItemGridPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBookCover,
      @NonNull TextView tvBookName, @NonNull SpanTextView tvReadStatus) {
    this.rootView = rootView;
    this.ivBookCover = ivBookCover;
    this.tvBookName = tvBookName;
    this.tvReadStatus = tvReadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout parameters;
    // addView below attaches when requested.
    View root = inflater.inflate(R.layout.item_grid_post, parent, false);
    // A null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPostBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view being looked up
    String missingId;
    // The three lookups run in field order. If ivBookCover is missing, the message names it even
    // when the other two are missing too.
    missingId: {
      missingId = "ivBookCover";
      ImageView ivBookCover = rootView.findViewById(R.id.ivBookCover);
      if (ivBookCover == null) {
        break missingId;
      }

      missingId = "tvBookName";
      TextView tvBookName = rootView.findViewById(R.id.tvBookName);
      if (tvBookName == null) {
        break missingId;
      }

      missingId = "tvReadStatus";
      // Here the field names match the resource IDs exactly, so the reported name is also the
      // layout ID.
      SpanTextView tvReadStatus = rootView.findViewById(R.id.tvReadStatus);
      if (tvReadStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new ItemGridPostBinding((ConstraintLayout) rootView, ivBookCover, tvBookName,
          tvReadStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
