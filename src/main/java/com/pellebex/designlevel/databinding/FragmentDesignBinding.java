/*
 * Binds the fragment_design layout, whose root is a RelativeLayout, to eight public child views.
 * Both inflate overloads lead to bind. bind resolves every field by ID in a fixed order and builds
 * an instance only when all eight are found; otherwise it throws and no partial binding exists.
 * Callers show getRoot and reach children through the final fields, which never change after
 * construction.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.viewpager.InnerViewPager;
import com.pellebex.designlevel.R;

public final class FragmentDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHaveDecoration;

  @NonNull
  public final TextView tvSearch;

  /**
   * findViewById is generic, so a view of another class under this ID makes bind throw
   * ClassCastException here rather than the missing-ID exception.
   */
  @NonNull
  public final InnerViewPager viewPager;

  private FragmentDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTab, @NonNull TabLayout tabLayout, @NonNull TextView tvBack,
      @NonNull TextView tvHaveDecoration, @NonNull TextView tvSearch,
      @NonNull InnerViewPager viewPager) {
    this.rootView = rootView;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvHaveDecoration = tvHaveDecoration;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container, and it is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the inflated layout itself; attaching here would
    // return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    // Eight checks in field order; missingName is overwritten before each lookup, so when the
    // block is left early it holds exactly the name that failed.
    missingId: {
      missingName = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(R.id.ivClearSearch);
      if (ivClearSearch == null) {
        break missingId;
      }

      missingName = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingName = "llTab";
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      missingName = "tabLayout";
      // findViewById searches only rootView and its descendants, so a tabLayout ID used in other
      // layouts cannot match here unless that view sits inside this tree.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      missingName = "tvHaveDecoration";
      TextView tvHaveDecoration = rootView.findViewById(R.id.tvHaveDecoration);
      if (tvHaveDecoration == null) {
        break missingId;
      }

      missingName = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      missingName = "viewPager";
      InnerViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null. The root cast fails with
      // ClassCastException for a root that is not a RelativeLayout.
      return new FragmentDesignBinding((RelativeLayout) rootView, ivClearSearch, ivSearch, llTab,
          tabLayout, tvBack, tvHaveDecoration, tvSearch, viewPager);
    }
    // Only reachable through a break, so missingName is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
