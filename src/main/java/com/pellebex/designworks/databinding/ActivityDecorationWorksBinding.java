/*
 * Binds the activity_decoration_works layout to typed fields for its back, background and share
 * images, tab strip, two title texts and pager. inflate builds the view tree and passes its root
 * to bind, which finds each required child by ID in field order and stores the results in a new
 * instance. The first child not found stops the lookup and becomes the name in the thrown
 * NullPointerException. The root is cast to LinearLayout, so the layout's root element has to be
 * one.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.designworks.R;

public final class ActivityDecorationWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDecorationTitle;

  @NonNull
  public final TextView tvDecorationWorkCount;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityDecorationWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackground, @NonNull ImageView ivShare, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDecorationTitle, @NonNull TextView tvDecorationWorkCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.tvDecorationTitle = tvDecorationTitle;
    this.tvDecorationWorkCount = tvDecorationWorkCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only lends layout parameters; the root is
    // added to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Each lookup stores its ID in id and breaks out on the first null, e.g. a layout missing
      // tabLayout and viewPager reports only "tabLayout".
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        missingId = "ivBackground";
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout and ViewPager2 come from the Material and AndroidX libraries, so the layout must
      // declare views of those classes for the typed assignment to succeed.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      id = R.id.tvDecorationTitle;
      TextView tvDecorationTitle = rootView.findViewById(id);
      if (tvDecorationTitle == null) {
        missingId = "tvDecorationTitle";
        break missingId;
      }

      id = R.id.tvDecorationWorkCount;
      TextView tvDecorationWorkCount = rootView.findViewById(id);
      if (tvDecorationWorkCount == null) {
        missingId = "tvDecorationWorkCount";
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Only reached when all seven views were found; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityDecorationWorksBinding((LinearLayout) rootView, ivBack, ivBackground,
          ivShare, tabLayout, tvDecorationTitle, tvDecorationWorkCount, viewPager);
    }
    // Reached only through a break, so missingId is always set to a view name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
