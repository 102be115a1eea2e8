/*
 * Holds the view tree of R.layout.activity_fixed_design and exposes 33 required child views as
 * public final fields, with the root ConstraintLayout reached through getRoot. Both inflate
 * overloads end in bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks each ID up in a fixed order and passes the results to the private constructor. A missing
 * view stops the lookups at once and raises a NullPointerException naming it, so any instance that
 * exists has every field non-null. The fields are assigned once in the constructor and never
 * changed.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.qmworkshop.R;

public final class ActivityFixedDesignBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is the same object given to bind, narrowed
   * by a cast to ConstraintLayout, so the layout's top element must be a ConstraintLayout for bind
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name keeps the capital first letter of R.id.Drawer, and bind reports the string
   * "Drawer" when that view is absent, so the name, the ID and the message all match.
   */
  @NonNull
  public final DrawerView Drawer;

  @NonNull
  public final SeekBar alphaSeekBar;

  /**
   * A ConstraintLayout found inside the tree by R.id.clHeader; it is a child of the root, not the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flFontBottomContainer;

  @NonNull
  public final FrameLayout flFontTopContainer;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivAlphaDown;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivFontAlpha;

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
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAlpha;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDesign;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llLineSpace;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvFontAlpha;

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
   * Private, so instances come only from bind, after all 33 lookups have returned non-null views.
   * Twelve parameters are ImageViews, six are TextViews and six are LinearLayouts, so the compiler
   * cannot catch two arguments of the same type given in swapped order. The call in bind must keep
   * each argument in the position of its matching parameter.
   */
  private ActivityFixedDesignBinding(@NonNull ConstraintLayout rootView, @NonNull DrawerView Drawer,
      @NonNull SeekBar alphaSeekBar, @NonNull ConstraintLayout clHeader,
      @NonNull EditText etSearch, @NonNull FrameLayout flFontBottomContainer,
      @NonNull FrameLayout flFontTopContainer, @NonNull GuideView guideView,
      @NonNull ImageView ivAlphaDown, @NonNull ImageView ivClearSearch, @NonNull ImageView ivDown,
      @NonNull ImageView ivFontAlpha, @NonNull ImageView ivFontColor,
      @NonNull ImageView ivFontFamily, @NonNull ImageView ivFontInput,
      @NonNull ImageView ivFontSettings, @NonNull ImageView ivFontSizeIncrease,
      @NonNull ImageView ivFontSizeReduce, @NonNull ImageView ivSearch, @NonNull ImageView ivVip,
      @NonNull LinearLayout llAlpha, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDesign, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llLineSpace, @NonNull LinearLayout llSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView tvComplete, @NonNull TextView tvFontAlpha,
      @NonNull TextView tvFontReset, @NonNull TextView tvImages, @NonNull TextView tvRedo,
      @NonNull TextView tvUndo, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.alphaSeekBar = alphaSeekBar;
    this.clHeader = clHeader;
    this.etSearch = etSearch;
    this.flFontBottomContainer = flFontBottomContainer;
    this.flFontTopContainer = flFontTopContainer;
    this.guideView = guideView;
    this.ivAlphaDown = ivAlphaDown;
    this.ivClearSearch = ivClearSearch;
    this.ivDown = ivDown;
    this.ivFontAlpha = ivFontAlpha;
    this.ivFontColor = ivFontColor;
    this.ivFontFamily = ivFontFamily;
    this.ivFontInput = ivFontInput;
    this.ivFontSettings = ivFontSettings;
    this.ivFontSizeIncrease = ivFontSizeIncrease;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.ivSearch = ivSearch;
    this.ivVip = ivVip;
    this.llAlpha = llAlpha;
    this.llContent = llContent;
    this.llDesign = llDesign;
    this.llFont = llFont;
    this.llLineSpace = llLineSpace;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.tvFontAlpha = tvFontAlpha;
    this.tvFontReset = tvFontReset;
    this.tvImages = tvImages;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root without any lookup. The return type is narrowed from the View declared by
   * ViewBinding to ConstraintLayout, so callers get its layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root is not added anywhere and its layout_
   * attributes get no LayoutParams from a parent. The caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityFixedDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root receives LayoutParams suited to it,
    // while attachToRoot stays false. With true, LayoutInflater would return the parent rather
    // than the inflated view, and bind would then search and cast the wrong object. Attaching, if
    // asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_fixed_design, parent, false);
    // The view is added after inflation, so by the time bind runs the tree is already a child of
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each required view may sit at any
   * depth under rootView. Lookups run in the order of the fields, and the cast of rootView to
   * ConstraintLayout comes only after all of them succeed. For example, if R.id.etSearch is absent
   * while Drawer, alphaSeekBar and clHeader exist, three lookups succeed and the fourth returns
   * null. The block is then left, the message ends in "etSearch", and no later ID is checked.
   */
  @NonNull
  public static ActivityFixedDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is not found.
    String missingId;
    missingId: {
      // Each name is stored before its lookup, so when a null check breaks out, missingId already
      // holds that view's name. Moving an assignment below its findViewById would report the
      // previous view instead.
      missingId = "Drawer";
      DrawerView Drawer = rootView.findViewById(R.id.Drawer);
      if (Drawer == null) {
        break missingId;
      }

      missingId = "alphaSeekBar";
      SeekBar alphaSeekBar = rootView.findViewById(R.id.alphaSeekBar);
      if (alphaSeekBar == null) {
        break missingId;
      }

      missingId = "clHeader";
      ConstraintLayout clHeader = rootView.findViewById(R.id.clHeader);
      if (clHeader == null) {
        break missingId;
      }

      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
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

      missingId = "guideView";
      GuideView guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      missingId = "ivAlphaDown";
      ImageView ivAlphaDown = rootView.findViewById(R.id.ivAlphaDown);
      if (ivAlphaDown == null) {
        break missingId;
      }

      missingId = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(R.id.ivClearSearch);
      if (ivClearSearch == null) {
        break missingId;
      }

      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(R.id.ivDown);
      if (ivDown == null) {
        break missingId;
      }

      missingId = "ivFontAlpha";
      ImageView ivFontAlpha = rootView.findViewById(R.id.ivFontAlpha);
      if (ivFontAlpha == null) {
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

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llAlpha";
      LinearLayout llAlpha = rootView.findViewById(R.id.llAlpha);
      if (llAlpha == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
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

      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(R.id.llSearch);
      if (llSearch == null) {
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

      missingId = "tvFontAlpha";
      TextView tvFontAlpha = rootView.findViewById(R.id.tvFontAlpha);
      if (tvFontAlpha == null) {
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
      // Last required lookup. A view added here must also get a field, a constructor parameter and
      // an argument in the return below, in matching positions.
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, which happens after all 33 IDs have already been found.
      return new ActivityFixedDesignBinding((ConstraintLayout) rootView, Drawer, alphaSeekBar,
          clHeader, etSearch, flFontBottomContainer, flFontTopContainer, guideView, ivAlphaDown,
          ivClearSearch, ivDown, ivFontAlpha, ivFontColor, ivFontFamily, ivFontInput,
          ivFontSettings, ivFontSizeIncrease, ivFontSizeReduce, ivSearch, ivVip, llAlpha, llContent,
          llDesign, llFont, llLineSpace, llSearch, tabLayout, tvComplete, tvFontAlpha, tvFontReset,
          tvImages, tvRedo, tvUndo, viewPager);
    }
    // Only a break reaches this line, since the block otherwise returns, so missingId is always
    // set here. When several views are missing, only the first in lookup order is named;
    // correcting it and running again may reveal the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
