/*
 * Holds typed references to the activity_fixed_design view tree: a ConstraintLayout root plus
 * thirty-nine views found by ID, among them a DrawerView, a GuideView, two SeekBars and a
 * ViewPager2. inflate builds the tree and passes it to bind, which looks up each view in field
 * order and stops at the first required one it cannot find. Only when every required lookup
 * succeeds does bind construct the binding. Thirty-eight of the views are required and so are
 * non-null in any binding; flContent alone is stored without a check. All references are final and
 * fixed at construction.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.R;

public final class ActivityFixedDesignBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so if the layout lacks this ID the error names Drawer no matter which
   * other views are also absent.
   */
  public final DrawerView Drawer;

  public final SeekBar alphaSeekBar;

  public final ConstraintLayout clHeader;

  public final EditText etSearch;

  /**
   * Check this field for null before each use: bind stores whatever the lookup returns here,
   * unlike the other thirty-eight views.
   */
  public final FrameLayout flContent;

  public final FrameLayout flFontBottomContainer;

  public final FrameLayout flFontTopContainer;

  public final GuideView guideView;

  public final ImageView ivAlphaDown;

  public final ImageView ivClearSearch;

  public final ImageView ivDesignScale;

  public final ImageView ivDown;

  public final ImageView ivFontAlpha;

  public final ImageView ivFontColor;

  public final ImageView ivFontFamily;

  public final ImageView ivFontInput;

  public final ImageView ivFontSettings;

  public final ImageView ivFontSizeIncrease;

  public final ImageView ivFontSizeReduce;

  public final ImageView ivSearch;

  /**
   * Typed TextView, so only TextView members are available; the view under this ID must be a
   * TextView, or bind fails with ClassCastException.
   */
  public final TextView ivVip;

  public final LinearLayout llAlpha;

  /**
   * Declared as plain View, so callers need a cast before using any layout-specific members.
   */
  public final View llContent;

  public final LinearLayout llDesign;

  public final LinearLayout llFont;

  public final LinearLayout llLineSpace;

  public final LinearLayout llSearch;

  public final RecyclerView recyclerView;

  public final SeekBar scaleSeekBar;

  public final TabLayout tabLayout;

  public final TextView tvComplete;

  public final TextView tvDesignScale;

  public final TextView tvFontAlpha;

  public final TextView tvFontReset;

  public final TextView tvImages;

  public final TextView tvMoveLayer;

  public final TextView tvRedo;

  public final TextView tvUndo;

  public final ViewPager2 viewPager;

  /**
   * Private, so only bind creates instances. Arguments are positional and many share a type, such
   * as the twelve ImageView parameters; swapping two of them in the call from bind would still
   * compile but attach each field to the wrong view.
   */
  private ActivityFixedDesignBinding(ConstraintLayout rootView, DrawerView Drawer,
      SeekBar alphaSeekBar, ConstraintLayout clHeader, EditText etSearch, FrameLayout flContent,
      FrameLayout flFontBottomContainer, FrameLayout flFontTopContainer, GuideView guideView,
      ImageView ivAlphaDown, ImageView ivClearSearch, ImageView ivDesignScale, ImageView ivDown,
      ImageView ivFontAlpha, ImageView ivFontColor, ImageView ivFontFamily, ImageView ivFontInput,
      ImageView ivFontSettings, ImageView ivFontSizeIncrease, ImageView ivFontSizeReduce,
      ImageView ivSearch, TextView ivVip, LinearLayout llAlpha, View llContent, LinearLayout llDesign,
      LinearLayout llFont, LinearLayout llLineSpace, LinearLayout llSearch,
      RecyclerView recyclerView, SeekBar scaleSeekBar, TabLayout tabLayout, TextView tvComplete,
      TextView tvDesignScale, TextView tvFontAlpha, TextView tvFontReset, TextView tvImages,
      TextView tvMoveLayer, TextView tvRedo, TextView tvUndo, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.alphaSeekBar = alphaSeekBar;
    this.clHeader = clHeader;
    this.etSearch = etSearch;
    this.flContent = flContent;
    this.flFontBottomContainer = flFontBottomContainer;
    this.flFontTopContainer = flFontTopContainer;
    this.guideView = guideView;
    this.ivAlphaDown = ivAlphaDown;
    this.ivClearSearch = ivClearSearch;
    this.ivDesignScale = ivDesignScale;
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
    this.recyclerView = recyclerView;
    this.scaleSeekBar = scaleSeekBar;
    this.tabLayout = tabLayout;
    this.tvComplete = tvComplete;
    this.tvDesignScale = tvDesignScale;
    this.tvFontAlpha = tvFontAlpha;
    this.tvFontReset = tvFontReset;
    this.tvImages = tvImages;
    this.tvMoveLayer = tvMoveLayer;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view that was passed to bind, the ConstraintLayout under which every field's
   * view was found.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against one and the
   * tree stays detached.
   */
  public static ActivityFixedDesignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFixedDesignBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fixed_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null and a ConstraintLayout; since the lookups search it and its
   * descendants, bind also works on a tree inflated by other means.
   */
  public static ActivityFixedDesignBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Every path out of this labeled block is either the return at its end or a break to the throw
    // below, so the block never completes normally and no binding is built with a required view
    // missing.
    missingId: {
      id = R.id.Drawer;
      missingId = "Drawer";
      // findViewById infers its type from the variable, so a view of another class under this ID
      // throws ClassCastException at this assignment instead of failing the null check.
      DrawerView Drawer = rootView.findViewById(id);
      if (Drawer == null) {
        break missingId;
      }

      id = R.id.alphaSeekBar;
      missingId = "alphaSeekBar";
      SeekBar alphaSeekBar = rootView.findViewById(id);
      if (alphaSeekBar == null) {
        break missingId;
      }

      id = R.id.clHeader;
      missingId = "clHeader";
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.etSearch;
      missingId = "etSearch";
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      // flContent is optional and may be null
      id = R.id.flContent;
      // missingId still holds etSearch at this point. That is harmless because no break follows
      // this lookup and the next step overwrites it before any check.
      FrameLayout flContent = rootView.findViewById(id);

      id = R.id.flFontBottomContainer;
      missingId = "flFontBottomContainer";
      FrameLayout flFontBottomContainer = rootView.findViewById(id);
      if (flFontBottomContainer == null) {
        break missingId;
      }

      id = R.id.flFontTopContainer;
      missingId = "flFontTopContainer";
      FrameLayout flFontTopContainer = rootView.findViewById(id);
      if (flFontTopContainer == null) {
        break missingId;
      }

      id = R.id.guideView;
      missingId = "guideView";
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivAlphaDown;
      missingId = "ivAlphaDown";
      ImageView ivAlphaDown = rootView.findViewById(id);
      if (ivAlphaDown == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      missingId = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivDesignScale;
      missingId = "ivDesignScale";
      ImageView ivDesignScale = rootView.findViewById(id);
      if (ivDesignScale == null) {
        break missingId;
      }

      id = R.id.ivDown;
      missingId = "ivDown";
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivFontAlpha;
      missingId = "ivFontAlpha";
      ImageView ivFontAlpha = rootView.findViewById(id);
      if (ivFontAlpha == null) {
        break missingId;
      }

      id = R.id.ivFontColor;
      missingId = "ivFontColor";
      ImageView ivFontColor = rootView.findViewById(id);
      if (ivFontColor == null) {
        break missingId;
      }

      id = R.id.ivFontFamily;
      missingId = "ivFontFamily";
      ImageView ivFontFamily = rootView.findViewById(id);
      if (ivFontFamily == null) {
        break missingId;
      }

      id = R.id.ivFontInput;
      missingId = "ivFontInput";
      ImageView ivFontInput = rootView.findViewById(id);
      if (ivFontInput == null) {
        break missingId;
      }

      id = R.id.ivFontSettings;
      missingId = "ivFontSettings";
      ImageView ivFontSettings = rootView.findViewById(id);
      if (ivFontSettings == null) {
        break missingId;
      }

      id = R.id.ivFontSizeIncrease;
      missingId = "ivFontSizeIncrease";
      ImageView ivFontSizeIncrease = rootView.findViewById(id);
      if (ivFontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.ivFontSizeReduce;
      missingId = "ivFontSizeReduce";
      ImageView ivFontSizeReduce = rootView.findViewById(id);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivVip;
      missingId = "ivVip";
      TextView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llAlpha;
      missingId = "llAlpha";
      LinearLayout llAlpha = rootView.findViewById(id);
      if (llAlpha == null) {
        break missingId;
      }

      id = R.id.llContent;
      missingId = "llContent";
      // Any view class under this ID passes, since the variable is a plain View; only a missing
      // view stops the binding.
      View llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDesign;
      missingId = "llDesign";
      LinearLayout llDesign = rootView.findViewById(id);
      if (llDesign == null) {
        break missingId;
      }

      id = R.id.llFont;
      missingId = "llFont";
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llLineSpace;
      missingId = "llLineSpace";
      LinearLayout llLineSpace = rootView.findViewById(id);
      if (llLineSpace == null) {
        break missingId;
      }

      id = R.id.llSearch;
      missingId = "llSearch";
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scaleSeekBar;
      missingId = "scaleSeekBar";
      SeekBar scaleSeekBar = rootView.findViewById(id);
      if (scaleSeekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvDesignScale;
      missingId = "tvDesignScale";
      TextView tvDesignScale = rootView.findViewById(id);
      if (tvDesignScale == null) {
        break missingId;
      }

      id = R.id.tvFontAlpha;
      missingId = "tvFontAlpha";
      TextView tvFontAlpha = rootView.findViewById(id);
      if (tvFontAlpha == null) {
        break missingId;
      }

      id = R.id.tvFontReset;
      missingId = "tvFontReset";
      TextView tvFontReset = rootView.findViewById(id);
      if (tvFontReset == null) {
        break missingId;
      }

      id = R.id.tvImages;
      missingId = "tvImages";
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvMoveLayer;
      missingId = "tvMoveLayer";
      TextView tvMoveLayer = rootView.findViewById(id);
      if (tvMoveLayer == null) {
        break missingId;
      }

      id = R.id.tvRedo;
      missingId = "tvRedo";
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      missingId = "tvUndo";
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      // The last required lookup; passing it means all thirty-eight required views were found.
      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; flContent is passed as found,
      // null included, and the argument order must keep matching the constructor.
      return new ActivityFixedDesignBinding((ConstraintLayout) rootView, Drawer, alphaSeekBar,
          clHeader, etSearch, flContent, flFontBottomContainer, flFontTopContainer, guideView,
          ivAlphaDown, ivClearSearch, ivDesignScale, ivDown, ivFontAlpha, ivFontColor, ivFontFamily,
          ivFontInput, ivFontSettings, ivFontSizeIncrease, ivFontSizeReduce, ivSearch, ivVip,
          llAlpha, llContent, llDesign, llFont, llLineSpace, llSearch, recyclerView, scaleSeekBar,
          tabLayout, tvComplete, tvDesignScale, tvFontAlpha, tvFontReset, tvImages, tvMoveLayer,
          tvRedo, tvUndo, viewPager);
    }
    // Reached only by break, reporting the first failed lookup in order. If ivDown and tvUndo are
    // both absent, ivDown is checked first and the message reads "Missing required view with ID:
    // ivDown". A missing flContent never leads here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
