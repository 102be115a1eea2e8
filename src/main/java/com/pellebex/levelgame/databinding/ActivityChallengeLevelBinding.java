/*
 * View binding for the challenge-level screen: inflate loads the activity_challenge_level layout
 * and hands its root to bind, which looks up fifteen descendant views by id and stores them in
 * final fields so callers reach them without further lookups. One entry, layoutLevelItem, is an
 * included layout wrapped in its own LayoutLevelItemBinding. Binding is all-or-nothing: the first
 * missing id stops the lookups and raises a NullPointerException naming that id, so a returned
 * instance always has every field set.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.pellebex.levelgame.R;

public final class ActivityChallengeLevelBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgRight;

  @NonNull
  public final DrawerView drawer;

  @NonNull
  public final Layer groupRight;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Nested binding created by LayoutLevelItemBinding.bind from the view found at
   * R.id.layoutLevelItem, so the included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutLevelItemBinding layoutLevelItem;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCommit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group tipsGroup;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsDesc;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ActivityChallengeLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgRight, @NonNull DrawerView drawer, @NonNull Layer groupRight,
      @NonNull GuideView guideView, @NonNull ImageView ivLeft,
      @NonNull LayoutLevelItemBinding layoutLevelItem, @NonNull View line,
      @NonNull LinearLayout llCommit, @NonNull RecyclerView recyclerView, @NonNull Group tipsGroup,
      @NonNull TextView tvSkip, @NonNull TextView tvTips, @NonNull TextView tvTipsDesc,
      @NonNull TextView tvTipsTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgRight = bgRight;
    this.drawer = drawer;
    this.groupRight = groupRight;
    this.guideView = guideView;
    this.ivLeft = ivLeft;
    this.layoutLevelItem = layoutLevelItem;
    this.line = line;
    this.llCommit = llCommit;
    this.recyclerView = recyclerView;
    this.tipsGroup = tipsGroup;
    this.tvSkip = tvSkip;
    this.tvTips = tvTips;
    this.tvTipsDesc = tvTipsDesc;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the hierarchy with no parent, so the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, when given, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_challenge_level, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.bgRight;
      ImageView bgRight = rootView.findViewById(id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.drawer;
      DrawerView drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.groupRight;
      Layer groupRight = rootView.findViewById(id);
      if (groupRight == null) {
        break missingId;
      }

      id = R.id.guideView;
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutLevelItem;
      View layoutLevelItem = rootView.findViewById(id);
      if (layoutLevelItem == null) {
        break missingId;
      }
      // Runs only after the included view was found; the nested binding is built from that view
      // rather than from rootView.
      LayoutLevelItemBinding binding_layoutLevelItem = LayoutLevelItemBinding.bind(layoutLevelItem);

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llCommit;
      LinearLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tipsGroup;
      Group tipsGroup = rootView.findViewById(id);
      if (tipsGroup == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsDesc;
      TextView tvTipsDesc = rootView.findViewById(id);
      if (tvTipsDesc == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = rootView.findViewById(id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type fails here with
      // ClassCastException.
      return new ActivityChallengeLevelBinding((ConstraintLayout) rootView, bgRight, drawer,
          groupRight, guideView, ivLeft, binding_layoutLevelItem, line, llCommit, recyclerView,
          tipsGroup, tvSkip, tvTips, tvTipsDesc, tvTipsTitle, tvTitle);
    }
    // Turns the numeric id into its resource entry name; for example, if tvTips is absent, the
    // message reads Missing required view with ID: tvTips.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
