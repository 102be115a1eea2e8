/*
 * Collects the four named views of the fragment_panoramic_design layout under a RelativeLayout
 * root: a back ImageView, a LinearLayout, a material TabLayout and an InnerViewPager. inflate
 * creates the tree and defers to bind. bind resolves the IDs in declaration order and builds the
 * object only once all four are found; otherwise it throws, naming the first absent one.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.viewpager.InnerViewPager;
import com.pellebex.designlevel.R;

public final class FragmentPanoramicDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as InnerViewPager, so the view under ID viewPager must be that class. A different class
   * there fails with ClassCastException at the lookup in bind.
   */
  @NonNull
  public final InnerViewPager viewPager;

  private FragmentPanoramicDesignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTab, @NonNull TabLayout tabLayout,
      @NonNull InnerViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanoramicDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_panoramic_design, parent, false);
    // Attaching happens after inflation through addView, which appends the root as the parent's
    // last child. The parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanoramicDesignBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        id = "ivBack";
        break missingId;
      }
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        id = "llTab";
        break missingId;
      }
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        id = "tabLayout";
        break missingId;
      }
      InnerViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = "viewPager";
        break missingId;
      }
      return new FragmentPanoramicDesignBinding((RelativeLayout) rootView, ivBack, llTab, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
