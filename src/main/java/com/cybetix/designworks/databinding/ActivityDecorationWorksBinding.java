/*
 * Gives typed access to the seven views of the activity_decoration_works layout, including its
 * TabLayout and ViewPager2. Callers either inflate the layout or pass an existing root to bind.
 * bind resolves every required child by ID in declaration order. It either returns an instance
 * whose public fields are all non-null or throws NullPointerException naming the first ID it could
 * not find.
 */
package com.cybetix.designworks.databinding;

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

import com.cybetix.designworks.R;
import com.google.android.material.tabs.TabLayout;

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
    // Passes no parent, so the new root gets no container layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here, not the parent, goes to bind. Attaching is done separately and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_decoration_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationWorksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      // The assignment casts the found view, so a view under this ID that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDecorationTitle;
      TextView tvDecorationTitle = rootView.findViewById(id);
      if (tvDecorationTitle == null) {
        break missingId;
      }

      id = R.id.tvDecorationWorkCount;
      TextView tvDecorationWorkCount = rootView.findViewById(id);
      if (tvDecorationWorkCount == null) {
        break missingId;
      }

      // This ID is checked last, so if tabLayout and viewPager are both absent the message names
      // tabLayout.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; any other root type throws ClassCastException.
      return new ActivityDecorationWorksBinding((LinearLayout) rootView, ivBack, ivBackground,
          ivShare, tabLayout, tvDecorationTitle, tvDecorationWorkCount, viewPager);
    }
    // getResourceEntryName turns the numeric ID into its resource name, so a missing ivShare
    // yields "Missing required view with ID: ivShare".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
