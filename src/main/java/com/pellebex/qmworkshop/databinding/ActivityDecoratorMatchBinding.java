/*
 * Gives typed access to the ten child views of the activity_decorator_match layout, including a
 * StackLayout from an outside library, through public final fields. inflate creates the tree from
 * the layout resource and passes its root to bind, and bind can also wrap a tree built elsewhere.
 * bind fetches the children in field order and throws on the first one that is missing. Otherwise
 * it passes all of them, with the root, to the private constructor.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fashare.stack_layout.StackLayout;
import com.pellebex.qmworkshop.R;

public final class ActivityDecoratorMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  /**
   * Held as the library's StackLayout type, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StackLayout stackLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityDecoratorMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivLike,
      @NonNull ImageView ivUnlike, @NonNull StackLayout stackLayout, @NonNull TextView tvAll,
      @NonNull TextView tvNext, @NonNull TextView tvTheme, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.stackLayout = stackLayout;
    this.tvAll = tvAll;
    this.tvNext = tvNext;
    this.tvTheme = tvTheme;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecoratorMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecoratorMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams of the parent's type. The
    // explicit addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_decorator_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecoratorMatchBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was looked up last, reported if it is missing.
    String missingId;
    // Every failed lookup breaks out to the throw below, so the method either returns a binding
    // with all ten views or throws; it never returns a partly filled object.
    missingId: {
      missingId = "flTitle";
      FrameLayout flTitle = rootView.findViewById(R.id.flTitle);
      if (flTitle == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.ivLike);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivUnlike";
      ImageView ivUnlike = rootView.findViewById(R.id.ivUnlike);
      if (ivUnlike == null) {
        break missingId;
      }

      missingId = "stackLayout";
      StackLayout stackLayout = rootView.findViewById(R.id.stackLayout);
      if (stackLayout == null) {
        break missingId;
      }

      missingId = "tvAll";
      TextView tvAll = rootView.findViewById(R.id.tvAll);
      if (tvAll == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvTheme";
      TextView tvTheme = rootView.findViewById(R.id.tvTheme);
      if (tvTheme == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityDecoratorMatchBinding((ConstraintLayout) rootView, flTitle, ivBack, ivLike,
          ivUnlike, stackLayout, tvAll, tvNext, tvTheme, tvTips, tvTitle);
    }
    // Example: if ivLike were missing, missingId would hold "ivLike" at the break, and ivUnlike
    // through tvTitle would never be looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
