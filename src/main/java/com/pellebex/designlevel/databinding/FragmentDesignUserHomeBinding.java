/*
 * Binds the fragment_design_user_home layout, rooted at a CoordinatorLayout, to ten plain child
 * views and two nested bindings. bind looks up each ID in turn; for layoutDig and layoutDynamic it
 * finds a plain view and hands it to LayoutMineInfoBinding.bind, storing the returned binding
 * instead of the view. The first absent ID stops the search and raises a NullPointerException
 * naming it. The two inflate overloads only produce a root for bind, and getRoot returns that same
 * root.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.R;

public final class FragmentDesignUserHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  /**
   * Holds a nested binding built from the view found under layoutDig, not the view itself; its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDig;

  /**
   * Same binding class as layoutDig but a separate instance built from a different view, so the
   * two never share children.
   */
  @NonNull
  public final LayoutMineInfoBinding layoutDynamic;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDesignUserHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivHi,
      @NonNull ImageView ivTop, @NonNull ImageView ivVip, @NonNull LayoutMineInfoBinding layoutDig,
      @NonNull LayoutMineInfoBinding layoutDynamic, @NonNull Space space,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTips, @NonNull TextView tvUserName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivHi = ivHi;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.layoutDig = layoutDig;
    this.layoutDynamic = layoutDynamic;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignUserHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignUserHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached so bind receives the layout root; it is added to parent afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_design_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignUserHomeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    // Checks run in field order, so with ivHi and tvTips both absent the message names ivHi.
    missingId: {
      missingName = "ivAdd";
      ImageView ivAdd = rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      ShapeableImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "ivHi";
      ImageView ivHi = rootView.findViewById(R.id.ivHi);
      if (ivHi == null) {
        break missingId;
      }

      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingName = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingName = "layoutDig";
      // Fetched as a plain View because only its nested binding is kept; the null check covers the
      // ID itself.
      View layoutDig = rootView.findViewById(R.id.layoutDig);
      if (layoutDig == null) {
        break missingId;
      }
      // Runs before any later IDs are looked up, so an exception thrown from
      // LayoutMineInfoBinding.bind propagates out of this method unchanged, ahead of any
      // missing-ID check for space, tabLayout and the rest.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      missingName = "layoutDynamic";
      View layoutDynamic = rootView.findViewById(R.id.layoutDynamic);
      if (layoutDynamic == null) {
        break missingId;
      }
      // Bound independently of layoutDig even though the class is the same.
      LayoutMineInfoBinding binding_layoutDynamic = LayoutMineInfoBinding.bind(layoutDynamic);

      missingName = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingName = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingName = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      missingName = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      missingName = "viewPager";
      // Typed as ViewPager2, so a view of another class under viewPager fails with
      // ClassCastException on this assignment.
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast requires a
      // CoordinatorLayout.
      return new FragmentDesignUserHomeBinding((CoordinatorLayout) rootView, ivAdd, ivAvatar, ivHi,
          ivTop, ivVip, binding_layoutDig, binding_layoutDynamic, space, tabLayout, tvTips,
          tvUserName, viewPager);
    }
    // missingName here is the last name assigned before the break, the first ID not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
