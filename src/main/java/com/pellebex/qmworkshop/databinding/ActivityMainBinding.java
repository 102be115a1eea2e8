/*
 * Holds the view tree of R.layout.activity_main, rooted at a FrameLayout, and exposes its required
 * children as final fields, two of which are themselves bindings for nested subtrees. inflate
 * leads to bind, which finds each ID in a fixed order. It wraps the two subtree roots with
 * LayoutGuide23033001Binding.bind and LayoutGuideStep1Binding.bind, then passes everything to the
 * private constructor. The first ID not found ends the lookups with a NullPointerException that
 * names it.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.guide.GuideView;
import com.pellebex.qmworkshop.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final FrameLayout flImages;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final FrameLayout flMine;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivGift;

  /**
   * Declared as a TextView and found by R.id.iv_red, whose spelling differs from the field. A
   * missing view is still reported as "ivRed", the field name, not the ID.
   */
  @NonNull
  public final TextView ivRed;

  /**
   * A binding object rather than a View. The views inside that subtree are reached through its
   * fields, and its root is the view found by R.id.layoutGuide23033001.
   */
  @NonNull
  public final LayoutGuide23033001Binding layoutGuide23033001;

  @NonNull
  public final LayoutGuideStep1Binding layoutGuideStep1;

  @NonNull
  public final LinearLayout llBottomTab;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flHome, @NonNull FrameLayout flImages, @NonNull FrameLayout flMessage,
      @NonNull FrameLayout flMine, @NonNull GuideView guideView, @NonNull ImageView ivDesign,
      @NonNull ImageView ivGift, @NonNull TextView ivRed,
      @NonNull LayoutGuide23033001Binding layoutGuide23033001,
      @NonNull LayoutGuideStep1Binding layoutGuideStep1, @NonNull LinearLayout llBottomTab) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flHome = flHome;
    this.flImages = flImages;
    this.flMessage = flMessage;
    this.flMine = flMine;
    this.guideView = guideView;
    this.ivDesign = ivDesign;
    this.ivGift = ivGift;
    this.ivRed = ivRed;
    this.layoutGuide23033001 = layoutGuide23033001;
    this.layoutGuideStep1 = layoutGuideStep1;
    this.llBottomTab = llBottomTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below so that the inflated
    // view itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "flHome";
      FrameLayout flHome = rootView.findViewById(R.id.flHome);
      if (flHome == null) {
        break missingId;
      }

      missingId = "flImages";
      FrameLayout flImages = rootView.findViewById(R.id.flImages);
      if (flImages == null) {
        break missingId;
      }

      missingId = "flMessage";
      FrameLayout flMessage = rootView.findViewById(R.id.flMessage);
      if (flMessage == null) {
        break missingId;
      }

      missingId = "flMine";
      FrameLayout flMine = rootView.findViewById(R.id.flMine);
      if (flMine == null) {
        break missingId;
      }

      missingId = "guideView";
      GuideView guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "ivDesign";
      ImageView ivDesign = rootView.findViewById(R.id.ivDesign);
      if (ivDesign == null) {
        break missingId;
      }

      missingId = "ivGift";
      ImageView ivGift = rootView.findViewById(R.id.ivGift);
      if (ivGift == null) {
        break missingId;
      }

      missingId = "ivRed";
      TextView ivRed = rootView.findViewById(R.id.iv_red);
      if (ivRed == null) {
        break missingId;
      }

      missingId = "layoutGuide23033001";
      // Only the subtree root is checked here, as a plain View. Resolving its inner views is left
      // to LayoutGuide23033001Binding.bind, which runs before layoutGuideStep1 and llBottomTab are
      // looked up.
      View layoutGuide23033001 = rootView.findViewById(R.id.layoutGuide23033001);
      if (layoutGuide23033001 == null) {
        break missingId;
      }
      LayoutGuide23033001Binding binding_layoutGuide23033001 = LayoutGuide23033001Binding.bind(layoutGuide23033001);

      missingId = "layoutGuideStep1";
      View layoutGuideStep1 = rootView.findViewById(R.id.layoutGuideStep1);
      if (layoutGuideStep1 == null) {
        break missingId;
      }
      LayoutGuideStep1Binding binding_layoutGuideStep1 = LayoutGuideStep1Binding.bind(layoutGuideStep1);

      missingId = "llBottomTab";
      LinearLayout llBottomTab = rootView.findViewById(R.id.llBottomTab);
      if (llBottomTab == null) {
        break missingId;
      }

      // Receives the two nested binding objects, not the raw subtree views, so callers reach the
      // included views through layoutGuide23033001 and layoutGuideStep1.
      return new ActivityMainBinding((FrameLayout) rootView, flContainer, flHome, flImages,
          flMessage, flMine, guideView, ivDesign, ivGift, ivRed, binding_layoutGuide23033001,
          binding_layoutGuideStep1, llBottomTab);
    }
    // Only a break reaches here. The message names the first missing ID in lookup order, using the
    // field-style name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
