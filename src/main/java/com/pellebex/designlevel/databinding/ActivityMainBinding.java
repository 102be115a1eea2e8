/*
 * Binds the views of the activity_main layout to typed fields. Both inflate methods build the tree
 * and pass its root to bind, which looks up ten required children by id in a fixed order and
 * throws a NullPointerException naming the first one absent. Only bind reaches the private
 * constructor, so an instance exists only when every view was found.
 */
package com.pellebex.designlevel.databinding;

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
import com.pellebex.designlevel.R;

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

  /**
   * Declared as a TextView and looked up under R.id.iv_red, while the field and the error message
   * use the name ivRed.
   */
  @NonNull
  public final TextView ivRed;

  /**
   * Holds a nested binding rather than a raw view, so views of the included layout are reached
   * through it.
   */
  @NonNull
  public final LayoutGuideStep1Binding layoutGuideStep1;

  @NonNull
  public final LinearLayout llBottomTab;

  /**
   * Arguments are matched by position and six are FrameLayout, so swapping two of those still
   * compiles but binds the wrong views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flHome, @NonNull FrameLayout flImages, @NonNull FrameLayout flMessage,
      @NonNull FrameLayout flMine, @NonNull GuideView guideView, @NonNull ImageView ivDesign,
      @NonNull TextView ivRed, @NonNull LayoutGuideStep1Binding layoutGuideStep1,
      @NonNull LinearLayout llBottomTab) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flHome = flHome;
    this.flImages = flImages;
    this.flMessage = flMessage;
    this.flMine = flMine;
    this.guideView = guideView;
    this.ivDesign = ivDesign;
    this.ivRed = ivRed;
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
    // attachToRoot stays false, so the layout root itself comes back for bind; parent is still
    // passed so the root's layout parameters come from it. attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each lookup writes its name into id first, so a break leaves id naming the view that
    // returned null; the throw below is reached only by a break.
    missingId: {
      id = "flContainer";
      // findViewById checks rootView and its descendants and returns null when none has the id; a
      // view of another class under that id throws ClassCastException at this assignment.
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      id = "flHome";
      FrameLayout flHome = rootView.findViewById(R.id.flHome);
      if (flHome == null) {
        break missingId;
      }

      id = "flImages";
      FrameLayout flImages = rootView.findViewById(R.id.flImages);
      if (flImages == null) {
        break missingId;
      }

      id = "flMessage";
      FrameLayout flMessage = rootView.findViewById(R.id.flMessage);
      if (flMessage == null) {
        break missingId;
      }

      id = "flMine";
      FrameLayout flMine = rootView.findViewById(R.id.flMine);
      if (flMine == null) {
        break missingId;
      }

      id = "guideView";
      GuideView guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      id = "ivDesign";
      ImageView ivDesign = rootView.findViewById(R.id.ivDesign);
      if (ivDesign == null) {
        break missingId;
      }

      id = "ivRed";
      TextView ivRed = rootView.findViewById(R.id.iv_red);
      if (ivRed == null) {
        break missingId;
      }

      id = "layoutGuideStep1";
      View layoutGuideStep1 = rootView.findViewById(R.id.layoutGuideStep1);
      if (layoutGuideStep1 == null) {
        break missingId;
      }
      // The included layout is bound before llBottomTab is checked, so if that bind throws,
      // llBottomTab is never looked up.
      LayoutGuideStep1Binding binding_layoutGuideStep1 = LayoutGuideStep1Binding.bind(layoutGuideStep1);

      id = "llBottomTab";
      LinearLayout llBottomTab = rootView.findViewById(R.id.llBottomTab);
      if (llBottomTab == null) {
        break missingId;
      }

      return new ActivityMainBinding((FrameLayout) rootView, flContainer, flHome, flImages,
          flMessage, flMine, guideView, ivDesign, ivRed, binding_layoutGuideStep1, llBottomTab);
    }
    // Example: if flContainer and flHome exist but flImages does not, id is "flImages" and the
    // message reads "Missing required view with ID: flImages".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
