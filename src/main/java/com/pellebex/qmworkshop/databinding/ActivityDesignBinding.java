/*
 * Gives typed access to the twenty-two child views of the activity_design layout, whose root is a
 * CoordinatorLayout rather than the ConstraintLayout used by the other bindings here. The views
 * include a DrawerView, a TabLayout and a ViewPager2 alongside plain image, text, frame and linear
 * views. Either inflate overload builds the tree and passes its root to bind. bind looks up every
 * child by id in field order and throws NullPointerException naming the first absent one;
 * otherwise it hands all references to the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.drawerlib.DrawerView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmworkshop.R;

public final class ActivityDesignBinding implements ViewBinding {
  /**
   * getRoot returns this as a CoordinatorLayout, and bind casts the incoming root to that type, so
   * the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named exactly as its id, with a capital letter: the lookup in bind uses R.id.Drawer and the
   * error message uses the same string "Drawer".
   */
  @NonNull
  public final DrawerView Drawer;

  /**
   * A nested ConstraintLayout child, distinct from the root; the cast in bind checks only the
   * root's type.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FrameLayout flFontBottomContainer;

  @NonNull
  public final FrameLayout flFontTopContainer;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFontColor;

  @NonNull
  public final ImageView ivFontFamily;

  @NonNull
  public final ImageView ivFontInput;

  @NonNull
  public final ImageView ivFontSettings;

  @NonNull
  public final ImageView ivFontSizeIncrease;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llDesign;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llLineSpace;

  /**
   * tabLayout and viewPager are both held here, but nothing in this class connects them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFontReset;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The twenty-three parameters are in the same order as the fields, and bind passes them by
   * position. Reordering one list without the other would silently swap same-typed views such as
   * the eight ImageViews.
   */
  private ActivityDesignBinding(@NonNull CoordinatorLayout rootView, @NonNull DrawerView Drawer,
      @NonNull ConstraintLayout clHeader, @NonNull FrameLayout flFontBottomContainer,
      @NonNull FrameLayout flFontTopContainer, @NonNull ImageView ivDown,
      @NonNull ImageView ivFontColor, @NonNull ImageView ivFontFamily,
      @NonNull ImageView ivFontInput, @NonNull ImageView ivFontSettings,
      @NonNull ImageView ivFontSizeIncrease, @NonNull ImageView ivFontSizeReduce,
      @NonNull ImageView ivVip, @NonNull LinearLayout llDesign, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llLineSpace, @NonNull TabLayout tabLayout,
      @NonNull TextView tvComplete, @NonNull TextView tvFontReset, @NonNull TextView tvImages,
      @NonNull TextView tvRedo, @NonNull TextView tvUndo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.clHeader = clHeader;
    this.flFontBottomContainer = flFontBottomContainer;
    this.flFontTopContainer = flFontTopContainer;
    this.ivDown = ivDown;
    this.ivFontColor = ivFontColor;
    this.ivFontFamily = ivFontFamily;
    this.ivFontInput = ivFontInput;
    this.ivFontSettings = ivFontSettings;
    this.ivFontSizeIncrease = ivFontSizeIncrease;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivVip = ivVip;
    this.llDesign = llDesign;
    this.llFont = llFont;
    this.llLineSpace = llLineSpace;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.tvFontReset = tvFontReset;
    this.tvImages = tvImages;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by hand
    // afterwards, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was looked up last, reported if it is missing.
    String missingId;
    // Any null lookup breaks to the throw with missingId holding that view's name. Only passing
    // all twenty-two checks reaches the return, so a binding never holds a null field.
    missingId: {
      missingId = "Drawer";
      // findViewById is generic and its result is cast on assignment, so an element with id Drawer
      // that is not a DrawerView throws ClassCastException here.
      DrawerView Drawer = rootView.findViewById(R.id.Drawer);
      if (Drawer == null) {
        break missingId;
      }

      missingId = "clHeader";
      ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
      if (clHeader == null) {
        break missingId;
      }

      missingId = "flFontBottomContainer";
      FrameLayout flFontBottomContainer = rootView.findViewById(R.id.flFontBottomContainer);
      if (flFontBottomContainer == null) {
        break missingId;
      }

      missingId = "flFontTopContainer";
      FrameLayout flFontTopContainer = rootView.findViewById(R.id.flFontTopContainer);
      if (flFontTopContainer == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "ivFontColor";
      ImageView ivFontColor = rootView.findViewById(R.id.ivFontColor);
      if (ivFontColor == null) {
        break missingId;
      }

      missingId = "ivFontFamily";
      ImageView ivFontFamily = rootView.findViewById(R.id.ivFontFamily);
      if (ivFontFamily == null) {
        break missingId;
      }

      missingId = "ivFontInput";
      ImageView ivFontInput = rootView.findViewById(R.id.ivFontInput);
      if (ivFontInput == null) {
        break missingId;
      }

      missingId = "ivFontSettings";
      ImageView ivFontSettings = rootView.findViewById(R.id.ivFontSettings);
      if (ivFontSettings == null) {
        break missingId;
      }

      missingId = "ivFontSizeIncrease";
      ImageView ivFontSizeIncrease = rootView.findViewById(R.id.ivFontSizeIncrease);
      if (ivFontSizeIncrease == null) {
        break missingId;
      }

      missingId = "ivFontSizeReduce";
      ImageView ivFontSizeReduce = rootView.findViewById(R.id.ivFontSizeReduce);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llDesign";
      LinearLayout llDesign = rootView.findViewById(R.id.llDesign);
      if (llDesign == null) {
        break missingId;
      }

      missingId = "llFont";
      LinearLayout llFont = rootView.findViewById(R.id.llFont);
      if (llFont == null) {
        break missingId;
      }

      missingId = "llLineSpace";
      LinearLayout llLineSpace = rootView.findViewById(R.id.llLineSpace);
      if (llLineSpace == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvFontReset";
      TextView tvFontReset = rootView.findViewById(R.id.tvFontReset);
      if (tvFontReset == null) {
        break missingId;
      }

      missingId = "tvImages";
      TextView tvImages = rootView.findViewById(R.id.tvImages);
      if (tvImages == null) {
        break missingId;
      }

      missingId = "tvRedo";
      TextView tvRedo = rootView.findViewById(R.id.tvRedo);
      if (tvRedo == null) {
        break missingId;
      }

      missingId = "tvUndo";
      TextView tvUndo = rootView.findViewById(R.id.tvUndo);
      if (tvUndo == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child is found, so a missing view
      // is reported before a wrong root type.
      return new ActivityDesignBinding((CoordinatorLayout) rootView, Drawer, clHeader,
          flFontBottomContainer, flFontTopContainer, ivDown, ivFontColor, ivFontFamily, ivFontInput,
          ivFontSettings, ivFontSizeIncrease, ivFontSizeReduce, ivVip, llDesign, llFont,
          llLineSpace, tabLayout, tvComplete, tvFontReset, tvImages, tvRedo, tvUndo, viewPager);
    }
    // Example: with Drawer through ivVip present but llDesign absent, the message is "Missing
    // required view with ID: llDesign" and the nine later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
