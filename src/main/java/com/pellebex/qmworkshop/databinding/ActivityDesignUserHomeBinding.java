/*
 * Holds typed references to the views of the activity_design_user_home layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the view tree and hand its root to bind, which
 * finds each required view by id in a fixed order, wraps the two included info sections in
 * LayoutMineInfoBinding objects and only then calls the private constructor. The fields are final,
 * so a binding keeps pointing at the views it was built from even if the tree is later changed.
 */
package com.pellebex.qmworkshop.databinding;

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
import com.pellebex.qmworkshop.R;

public final class ActivityDesignUserHomeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView ivAdd;

  public final ShapeableImageView ivAvatar;

  public final ImageView ivHi;

  public final ImageView ivTop;

  public final ImageView ivVip;

  /**
   * Both info sections share one nested binding type; each is built from its own included root,
   * found under a distinct id.
   */
  public final LayoutMineInfoBinding layoutDig;

  public final LayoutMineInfoBinding layoutDynamic;

  public final Space space;

  public final TabLayout tabLayout;

  public final TextView tvTips;

  public final TextView tvUserName;

  public final ViewPager2 viewPager;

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
    // With no parent, the layout_ attributes on the layout's root element are dropped, since there
    // is no container to create layout params from.
    return inflate(inflater, null, false);
  }

  public static ActivityDesignUserHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params and inflate returns
    // the layout root rather than the parent; the addView below does the attaching, and it throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_design_user_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDesignUserHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked top to bottom: if ivAdd exists but ivAvatar does not, id still holds
      // R.id.ivAvatar at the break and the message reads "Missing required view with ID:
      // ivAvatar".
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHi;
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layoutDig;
      View layoutDig = rootView.findViewById(id);
      if (layoutDig == null) {
        break missingId;
      }
      // The nested binding is created here, before any later id is checked, so it is built even
      // when a view further down is missing.
      LayoutMineInfoBinding binding_layoutDig = LayoutMineInfoBinding.bind(layoutDig);

      id = R.id.layoutDynamic;
      View layoutDynamic = rootView.findViewById(id);
      if (layoutDynamic == null) {
        break missingId;
      }
      LayoutMineInfoBinding binding_layoutDynamic = LayoutMineInfoBinding.bind(layoutDynamic);

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root class throws
      // ClassCastException.
      return new ActivityDesignUserHomeBinding((CoordinatorLayout) rootView, ivAdd, ivAvatar, ivHi,
          ivTop, ivVip, binding_layoutDig, binding_layoutDynamic, space, tabLayout, tvTips,
          tvUserName, viewPager);
    }
    // Turns the numeric id back into its resource entry name, so the message names the view as
    // written in the layout.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
