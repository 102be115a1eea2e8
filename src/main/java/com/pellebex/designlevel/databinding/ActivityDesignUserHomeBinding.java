/*
 * Binds the activity_design_user_home layout, rooted at a CoordinatorLayout, and exposes twelve
 * children found by ID. inflate builds the tree and passes it to bind, which looks the children up
 * in a fixed order. bind turns the views at layoutDig and layoutDynamic into nested
 * LayoutMineInfoBinding objects and constructs the binding only after every lookup succeeds. A
 * returned binding therefore holds each of its ten plain views as a non-null reference, and its
 * final fields keep pointing at that one tree.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.R;

public final class ActivityDesignUserHomeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView ivAdd;

  public final ShapeableImageView ivAvatar;

  public final ImageView ivHi;

  public final ImageView ivTop;

  public final ImageView ivVip;

  /**
   * Holds a nested binding built from the view under this ID, not the view itself; reach that
   * subtree's children through this object.
   */
  public final LayoutMineInfoBinding layoutDig;

  public final LayoutMineInfoBinding layoutDynamic;

  public final Space space;

  public final TabLayout tabLayout;

  public final TextView tvTips;

  public final TextView tvUserName;

  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances, and only after all of its lookups have succeeded.
   */
  private ActivityDesignUserHomeBinding(CoordinatorLayout rootView, ImageView ivAdd,
      ShapeableImageView ivAvatar, ImageView ivHi, ImageView ivTop, ImageView ivVip,
      LayoutMineInfoBinding layoutDig, LayoutMineInfoBinding layoutDynamic, Space space,
      TabLayout tabLayout, TextView tvTips, TextView tvUserName, ViewPager2 viewPager) {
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
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityDesignUserHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDesignUserHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_design_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDesignUserHomeBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ivAdd;
      missingId = "ivAdd";
      // findViewById infers its return type from the variable, so a view of a different class
      // under this ID throws ClassCastException here rather than reaching the null check.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      missingId = "ivAvatar";
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHi;
      missingId = "ivHi";
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivTop;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutDig;
      missingId = "layoutDig";
      View layoutDig = rootView.findViewById(id);
      if (layoutDig == null) {
        break missingId;
      }
      // The nested bind receives the included view as its own root; anything it throws propagates
      // out of this method, so no outer binding is built.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      id = R.id.layoutDynamic;
      missingId = "layoutDynamic";
      View layoutDynamic = rootView.findViewById(id);
      if (layoutDynamic == null) {
        break missingId;
      }
      // A second, separate nested binding; the same type serves both IDs, each over its own
      // subtree.
      LayoutMineInfoBinding binding_layoutDynamic = LayoutMineInfoBinding.bind(layoutDynamic);

      id = R.id.space;
      missingId = "space";
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTips;
      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityDesignUserHomeBinding((CoordinatorLayout) rootView, ivAdd, ivAvatar, ivHi,
          ivTop, ivVip, binding_layoutDig, binding_layoutDynamic, space, tabLayout, tvTips,
          tvUserName, viewPager);
    }
    // Only reached via break, naming the first failed lookup. With both ivHi and tvTips absent,
    // ivHi is checked earlier, so the message ends in ivHi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
