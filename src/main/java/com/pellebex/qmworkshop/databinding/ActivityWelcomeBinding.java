/*
 * Binds the five required views of the activity_welcome layout, among them a ViewPager2 and a
 * RadioGroup, to final fields. Either inflate method inflates the layout and ends in bind. bind
 * looks the views up in a fixed order and either builds the holder or throws naming the first
 * absent ID.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.qmworkshop.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Typed as RadioGroup, so its checked-state methods are available directly. Nothing in this
   * class links it to viewPager, so any syncing between the two is left to the code using the
   * binding.
   */
  @NonNull
  public final RadioGroup rgIndicator;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView ivBackground, @NonNull RadioGroup rgIndicator, @NonNull TextView skip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivBackground = ivBackground;
    this.rgIndicator = rgIndicator;
    this.skip = skip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only for layout parameters; attaching happens afterwards
   * by hand. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Each required view's ID name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "flAd";
      FrameLayout flAd = rootView.findViewById(R.id.flAd);
      if (flAd == null) {
        break missingId;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "rgIndicator";
      RadioGroup rgIndicator = rootView.findViewById(R.id.rgIndicator);
      if (rgIndicator == null) {
        break missingId;
      }

      missingId = "skip";
      TextView skip = rootView.findViewById(R.id.skip);
      if (skip == null) {
        break missingId;
      }

      missingId = "viewPager";
      // If a view with this ID exists but is not a ViewPager2, the cast performed by findViewById
      // throws ClassCastException rather than producing a missing-ID message.
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast fails if the layout's root is not a
      // ConstraintLayout.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, flAd, ivBackground,
          rgIndicator, skip, viewPager);
    }
    // missingId holds the name of the lookup that returned null; for example, an absent skip view
    // gives "Missing required view with ID: skip".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
