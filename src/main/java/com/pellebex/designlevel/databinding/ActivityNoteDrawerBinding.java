/*
 * Binds the views of the activity_note_drawer layout, rooted in a RelativeLayout, to typed fields.
 * Both inflate methods create the tree and pass its root to bind, which resolves twenty-eight
 * required children by id, from clMatter through viewPager2, in declaration order. The first id
 * that yields null is named in a NullPointerException and nothing is constructed; otherwise the
 * private constructor stores every view, and getRoot later returns the root. Several views come in
 * look-alike pairs such as ivArrowUp and ivArrowUp2, each with its own id.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.R;

public final class ActivityNoteDrawerBinding implements ViewBinding {
  /**
   * The root passed to bind and cast to RelativeLayout there; unlike every public field below, it
   * is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMatter;

  @NonNull
  public final ConstraintLayout clSelector;

  @NonNull
  public final ConstraintLayout clTitleBar;

  /**
   * bind requires the view under R.id.drawer to be a DrawerView or a subclass; otherwise its
   * lookup throws ClassCastException.
   */
  @NonNull
  public final DrawerView drawer;

  @NonNull
  public final FrameLayout flFontContainer;

  @NonNull
  public final FrameLayout flPaintContainer;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivArrowUp;

  /**
   * Found under its own id R.id.ivArrowUp2; since a view carries one id, it is always a different
   * view from ivArrowUp.
   */
  @NonNull
  public final ImageView ivArrowUp2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Same pattern as ivArrowUp2: a second TabLayout with its own id, resolved right after
   * tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout2;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvPaint;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvUndo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Named like its type; as a field it holds the second pager, found under R.id.viewPager2 right
   * after viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * All twenty-nine arguments go in by position; ten are TextView, five ImageView and three each
   * ConstraintLayout and FrameLayout, so a swap among same-typed ones compiles and silently binds
   * the wrong views.
   */
  private ActivityNoteDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMatter, @NonNull ConstraintLayout clSelector,
      @NonNull ConstraintLayout clTitleBar, @NonNull DrawerView drawer,
      @NonNull FrameLayout flFontContainer, @NonNull FrameLayout flPaintContainer,
      @NonNull FrameLayout flTitleBar, @NonNull GuideView guideView, @NonNull ImageView ivArrowUp,
      @NonNull ImageView ivArrowUp2, @NonNull ImageView ivBack, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivSave, @NonNull LinearLayout llBottomTab, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayout2, @NonNull TextView tvBackground, @NonNull TextView tvDelete,
      @NonNull TextView tvImage, @NonNull TextView tvImages, @NonNull TextView tvPaint,
      @NonNull TextView tvRedo, @NonNull TextView tvTags, @NonNull TextView tvTemplate,
      @NonNull TextView tvText, @NonNull TextView tvUndo, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clMatter = clMatter;
    this.clSelector = clSelector;
    this.clTitleBar = clTitleBar;
    this.drawer = drawer;
    this.flFontContainer = flFontContainer;
    this.flPaintContainer = flPaintContainer;
    this.flTitleBar = flTitleBar;
    this.guideView = guideView;
    this.ivArrowUp = ivArrowUp;
    this.ivArrowUp2 = ivArrowUp2;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.ivSave = ivSave;
    this.llBottomTab = llBottomTab;
    this.tabLayout = tabLayout;
    this.tabLayout2 = tabLayout2;
    this.tvBackground = tvBackground;
    this.tvDelete = tvDelete;
    this.tvImage = tvImage;
    this.tvImages = tvImages;
    this.tvPaint = tvPaint;
    this.tvRedo = tvRedo;
    this.tvTags = tvTags;
    this.tvTemplate = tvTemplate;
    this.tvText = tvText;
    this.tvUndo = tvUndo;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent yet still return the root itself; addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteDrawerBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // id is overwritten before each lookup, so when control breaks out of this block it holds the
    // name of the view that returned null; falling through to the throw happens only by break.
    missingId: {
      id = "clMatter";
      // findViewById checks rootView itself and its descendants and returns null if none has the
      // id; if the found view is not a ConstraintLayout, the assignment throws ClassCastException
      // rather than breaking.
      ConstraintLayout clMatter = rootView.findViewById(R.id.clMatter);
      if (clMatter == null) {
        break missingId;
      }

      id = "clSelector";
      ConstraintLayout clSelector = rootView.findViewById(R.id.clSelector);
      if (clSelector == null) {
        break missingId;
      }

      id = "clTitleBar";
      ConstraintLayout clTitleBar = rootView.findViewById(R.id.clTitleBar);
      if (clTitleBar == null) {
        break missingId;
      }

      id = "drawer";
      DrawerView drawer = rootView.findViewById(R.id.drawer);
      if (drawer == null) {
        break missingId;
      }

      id = "flFontContainer";
      FrameLayout flFontContainer = rootView.findViewById(R.id.flFontContainer);
      if (flFontContainer == null) {
        break missingId;
      }

      id = "flPaintContainer";
      FrameLayout flPaintContainer = rootView.findViewById(R.id.flPaintContainer);
      if (flPaintContainer == null) {
        break missingId;
      }

      id = "flTitleBar";
      FrameLayout flTitleBar = rootView.findViewById(R.id.flTitleBar);
      if (flTitleBar == null) {
        break missingId;
      }

      id = "guideView";
      // Example: with the first seven views present and guideView absent, control breaks here with
      // id "guideView", and the ninth through twenty-eighth lookups are skipped.
      GuideView guideView = rootView.findViewById(R.id.guideView);
      if (guideView == null) {
        break missingId;
      }

      id = "ivArrowUp";
      ImageView ivArrowUp = rootView.findViewById(R.id.ivArrowUp);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = "ivArrowUp2";
      ImageView ivArrowUp2 = rootView.findViewById(R.id.ivArrowUp2);
      if (ivArrowUp2 == null) {
        break missingId;
      }

      id = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(R.id.ivConfirm);
      if (ivConfirm == null) {
        break missingId;
      }

      id = "ivSave";
      ImageView ivSave = rootView.findViewById(R.id.ivSave);
      if (ivSave == null) {
        break missingId;
      }

      id = "llBottomTab";
      LinearLayout llBottomTab = rootView.findViewById(R.id.llBottomTab);
      if (llBottomTab == null) {
        break missingId;
      }

      id = "tabLayout";
      // The two TabLayout ids are looked up separately; if both are absent, only "tabLayout" is
      // reported since it comes first.
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = "tabLayout2";
      TabLayout tabLayout2 = rootView.findViewById(R.id.tabLayout2);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = "tvBackground";
      TextView tvBackground = rootView.findViewById(R.id.tvBackground);
      if (tvBackground == null) {
        break missingId;
      }

      id = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      id = "tvImage";
      TextView tvImage = rootView.findViewById(R.id.tvImage);
      if (tvImage == null) {
        break missingId;
      }

      id = "tvImages";
      TextView tvImages = rootView.findViewById(R.id.tvImages);
      if (tvImages == null) {
        break missingId;
      }

      id = "tvPaint";
      TextView tvPaint = rootView.findViewById(R.id.tvPaint);
      if (tvPaint == null) {
        break missingId;
      }

      id = "tvRedo";
      TextView tvRedo = rootView.findViewById(R.id.tvRedo);
      if (tvRedo == null) {
        break missingId;
      }

      id = "tvTags";
      TextView tvTags = rootView.findViewById(R.id.tvTags);
      if (tvTags == null) {
        break missingId;
      }

      id = "tvTemplate";
      TextView tvTemplate = rootView.findViewById(R.id.tvTemplate);
      if (tvTemplate == null) {
        break missingId;
      }

      id = "tvText";
      TextView tvText = rootView.findViewById(R.id.tvText);
      if (tvText == null) {
        break missingId;
      }

      id = "tvUndo";
      TextView tvUndo = rootView.findViewById(R.id.tvUndo);
      if (tvUndo == null) {
        break missingId;
      }

      id = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      id = "viewPager2";
      // Last check; reaching the constructor below means all twenty-eight lookups returned
      // non-null views.
      ViewPager2 viewPager2 = rootView.findViewById(R.id.viewPager2);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast is the only check on the root's class; a root that is not a RelativeLayout throws
      // ClassCastException here, after every child was found.
      return new ActivityNoteDrawerBinding((RelativeLayout) rootView, clMatter, clSelector,
          clTitleBar, drawer, flFontContainer, flPaintContainer, flTitleBar, guideView, ivArrowUp,
          ivArrowUp2, ivBack, ivConfirm, ivSave, llBottomTab, tabLayout, tabLayout2, tvBackground,
          tvDelete, tvImage, tvImages, tvPaint, tvRedo, tvTags, tvTemplate, tvText, tvUndo,
          viewPager, viewPager2);
    }
    // The message is the fixed prefix plus id, e.g. "Missing required view with ID: tvUndo" when
    // only tvUndo is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
