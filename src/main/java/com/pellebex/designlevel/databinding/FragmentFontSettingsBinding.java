/*
 * Gives typed access to sixteen views of the fragment_font_settings layout: one Guideline, six
 * ImageViews, two LinearLayouts and six TextViews under a ConstraintLayout root. Inflating creates
 * the view tree and hands its root to bind. bind resolves every view by ID in a fixed order and
 * returns one immutable holder with all of them. If any view is absent, it throws instead, naming
 * the first absent ID. Callers inflate or bind first, then give getRoot to the framework and reach
 * the views through the public fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class FragmentFontSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerLine1;

  @NonNull
  public final ImageView ivFontLineSpace;

  @NonNull
  public final ImageView ivFontWordSpace;

  @NonNull
  public final ImageView ivLineSpaceIncrease;

  @NonNull
  public final ImageView ivLineSpaceReduce;

  @NonNull
  public final ImageView ivWordSpaceIncrease;

  @NonNull
  public final ImageView ivWordSpaceReduce;

  @NonNull
  public final LinearLayout llLineSpace;

  @NonNull
  public final LinearLayout llWordSpace;

  @NonNull
  public final TextView tvFontAlignCenter;

  @NonNull
  public final TextView tvFontAlignLeft;

  @NonNull
  public final TextView tvFontAlignRight;

  @NonNull
  public final TextView tvFontBold;

  @NonNull
  public final TextView tvFontLineSpace;

  @NonNull
  public final TextView tvFontShadow;

  @NonNull
  public final TextView tvFontWordSpace;

  /**
   * Arguments are assigned in field declaration order. Six ImageView and six TextView parameters
   * share types, so swapping two of the same type still compiles but wires the wrong view. The
   * call in bind must keep this order.
   */
  private FragmentFontSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerLine1, @NonNull ImageView ivFontLineSpace,
      @NonNull ImageView ivFontWordSpace, @NonNull ImageView ivLineSpaceIncrease,
      @NonNull ImageView ivLineSpaceReduce, @NonNull ImageView ivWordSpaceIncrease,
      @NonNull ImageView ivWordSpaceReduce, @NonNull LinearLayout llLineSpace,
      @NonNull LinearLayout llWordSpace, @NonNull TextView tvFontAlignCenter,
      @NonNull TextView tvFontAlignLeft, @NonNull TextView tvFontAlignRight,
      @NonNull TextView tvFontBold, @NonNull TextView tvFontLineSpace,
      @NonNull TextView tvFontShadow, @NonNull TextView tvFontWordSpace) {
    this.rootView = rootView;
    this.centerLine1 = centerLine1;
    this.ivFontLineSpace = ivFontLineSpace;
    this.ivFontWordSpace = ivFontWordSpace;
    this.ivLineSpaceIncrease = ivLineSpaceIncrease;
    this.ivLineSpaceReduce = ivLineSpaceReduce;
    this.ivWordSpaceIncrease = ivWordSpaceIncrease;
    this.ivWordSpaceReduce = ivWordSpaceReduce;
    this.llLineSpace = llLineSpace;
    this.llWordSpace = llWordSpace;
    this.tvFontAlignCenter = tvFontAlignCenter;
    this.tvFontAlignLeft = tvFontAlignLeft;
    this.tvFontAlignRight = tvFontAlignRight;
    this.tvFontBold = tvFontBold;
    this.tvFontLineSpace = tvFontLineSpace;
    this.tvFontShadow = tvFontShadow;
    this.tvFontWordSpace = tvFontWordSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached, so
   * the caller must add getRoot itself.
   */
  @NonNull
  public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters for the root.
    // Attaching happens through the explicit addView when the flag is set, which means a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_font_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated elsewhere. Each findViewById searches rootView and its
   * descendants. Every view is required, so one missing ID fails the whole bind.
   */
  @NonNull
  public static FragmentFontSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID name of the first required view that is not found.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, with missingId already
    // naming that view, so no separate error path is needed per field.
    missingId: {
      missingId = "centerLine1";
      Guideline centerLine1 = rootView.findViewById(R.id.centerLine1);
      if (centerLine1 == null) {
        break missingId;
      }

      missingId = "ivFontLineSpace";
      ImageView ivFontLineSpace = rootView.findViewById(R.id.ivFontLineSpace);
      if (ivFontLineSpace == null) {
        break missingId;
      }

      missingId = "ivFontWordSpace";
      ImageView ivFontWordSpace = rootView.findViewById(R.id.ivFontWordSpace);
      if (ivFontWordSpace == null) {
        break missingId;
      }

      missingId = "ivLineSpaceIncrease";
      ImageView ivLineSpaceIncrease = rootView.findViewById(R.id.ivLineSpaceIncrease);
      if (ivLineSpaceIncrease == null) {
        break missingId;
      }

      missingId = "ivLineSpaceReduce";
      ImageView ivLineSpaceReduce = rootView.findViewById(R.id.ivLineSpaceReduce);
      if (ivLineSpaceReduce == null) {
        break missingId;
      }

      missingId = "ivWordSpaceIncrease";
      ImageView ivWordSpaceIncrease = rootView.findViewById(R.id.ivWordSpaceIncrease);
      if (ivWordSpaceIncrease == null) {
        break missingId;
      }

      missingId = "ivWordSpaceReduce";
      ImageView ivWordSpaceReduce = rootView.findViewById(R.id.ivWordSpaceReduce);
      if (ivWordSpaceReduce == null) {
        break missingId;
      }

      missingId = "llLineSpace";
      LinearLayout llLineSpace = rootView.findViewById(R.id.llLineSpace);
      if (llLineSpace == null) {
        break missingId;
      }

      missingId = "llWordSpace";
      LinearLayout llWordSpace = rootView.findViewById(R.id.llWordSpace);
      if (llWordSpace == null) {
        break missingId;
      }

      missingId = "tvFontAlignCenter";
      TextView tvFontAlignCenter = rootView.findViewById(R.id.tvFontAlignCenter);
      if (tvFontAlignCenter == null) {
        break missingId;
      }

      missingId = "tvFontAlignLeft";
      TextView tvFontAlignLeft = rootView.findViewById(R.id.tvFontAlignLeft);
      if (tvFontAlignLeft == null) {
        break missingId;
      }

      missingId = "tvFontAlignRight";
      TextView tvFontAlignRight = rootView.findViewById(R.id.tvFontAlignRight);
      if (tvFontAlignRight == null) {
        break missingId;
      }

      // Each step sets missingId before its lookup so a break reports the right name. Example: if
      // tvFontBold is absent, the twelve lookups before it succeed and missingId becomes
      // "tvFontBold". The exception then reads "Missing required view with ID: tvFontBold", and
      // the three later lookups never run.
      missingId = "tvFontBold";
      TextView tvFontBold = rootView.findViewById(R.id.tvFontBold);
      if (tvFontBold == null) {
        break missingId;
      }

      missingId = "tvFontLineSpace";
      TextView tvFontLineSpace = rootView.findViewById(R.id.tvFontLineSpace);
      if (tvFontLineSpace == null) {
        break missingId;
      }

      missingId = "tvFontShadow";
      TextView tvFontShadow = rootView.findViewById(R.id.tvFontShadow);
      if (tvFontShadow == null) {
        break missingId;
      }

      missingId = "tvFontWordSpace";
      TextView tvFontWordSpace = rootView.findViewById(R.id.tvFontWordSpace);
      if (tvFontWordSpace == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast requires the inflated
      // root to be a ConstraintLayout; otherwise it throws ClassCastException rather than the
      // missing-view error.
      return new FragmentFontSettingsBinding((ConstraintLayout) rootView, centerLine1,
          ivFontLineSpace, ivFontWordSpace, ivLineSpaceIncrease, ivLineSpaceReduce,
          ivWordSpaceIncrease, ivWordSpaceReduce, llLineSpace, llWordSpace, tvFontAlignCenter,
          tvFontAlignLeft, tvFontAlignRight, tvFontBold, tvFontLineSpace, tvFontShadow,
          tvFontWordSpace);
    }
    // Only reached through a break, so missingId always names the first view, in lookup order,
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
