/*
 * Binds the activity_vertical_drawer layout. inflate builds the tree from that layout and passes
 * its root to bind. bind looks up eleven required children by ID and passes them to the private
 * constructor, which stores them as final public fields next to the root ConstraintLayout. When
 * any lookup returns null, bind stops at that ID and throws a NullPointerException naming it, so a
 * returned binding always has all fields set.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.pellebex.designlevel.R;

public final class ActivityVerticalDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.Drawer. Resource names are case-sensitive, so this is a different ID from any
   * ID spelled drawer in other layouts.
   */
  @NonNull
  public final DrawerView Drawer;

  /**
   * A ConstraintLayout inside the tree, distinct from rootView, which is the outer one returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvMoveLayer;

  @NonNull
  public final TextView tvRedo;

  @NonNull
  public final TextView tvUndo;

  /**
   * Private, so the only way to get an instance is bind, after all eleven lookups have succeeded.
   */
  private ActivityVerticalDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerView Drawer, @NonNull ConstraintLayout clHeader,
      @NonNull GuideView guideView, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContent, @NonNull TextView tvComplete, @NonNull TextView tvImages,
      @NonNull TextView tvMoveLayer, @NonNull TextView tvRedo, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.Drawer = Drawer;
    this.clHeader = clHeader;
    this.guideView = guideView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.tvComplete = tvComplete;
    this.tvImages = tvImages;
    this.tvMoveLayer = tvMoveLayer;
    this.tvRedo = tvRedo;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerticalDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerticalDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attachToRoot is false; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_vertical_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so when several are missing the message names the
   * earliest one; for example, with both Drawer and tvUndo absent, it reports "Drawer".
   */
  @NonNull
  public static ActivityVerticalDrawerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the ID last tried is reported.
    int id;
    missingId: {
      id = R.id.Drawer;
      DrawerView Drawer = rootView.findViewById(id);
      if (Drawer == null) {
        break missingId;
      }

      id = R.id.clHeader;
      // findViewById infers the requested type here, so if clHeader exists but is not a
      // ConstraintLayout, the assignment throws a ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.guideView;
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = rootView.findViewById(id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvMoveLayer;
      TextView tvMoveLayer = rootView.findViewById(id);
      if (tvMoveLayer == null) {
        break missingId;
      }

      id = R.id.tvRedo;
      TextView tvRedo = rootView.findViewById(id);
      if (tvRedo == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Five of them are TextViews, so
      // swapping two would still compile but would bind the wrong views.
      return new ActivityVerticalDrawerBinding((ConstraintLayout) rootView, Drawer, clHeader,
          guideView, ivAdd, ivBack, llContent, tvComplete, tvImages, tvMoveLayer, tvRedo, tvUndo);
    }
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
