/*
 * Holds typed references to sixteen views of the activity_shujia layout under a LinearLayout root:
 * an AppBarLayout, a TabLayout, a ViewPager, a HeadView, a LinearLayout, one button, three image
 * views and seven text views. inflate creates the tree and always routes its root through bind,
 * the single place that checks the views. bind resolves them one by one in a fixed order and
 * constructs the holder only after every lookup succeeds, so each public field is non-null for the
 * life of the instance. The fields are final, so a holder never points at another tree; rebinding
 * means calling bind again.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.common.widget.HeadView;

public final class ActivityShujiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.activity_my_collection. findViewById checks the root before its descendants, so
   * if the root itself carried this ID it would be returned here.
   */
  @NonNull
  public final LinearLayout activityMyCollection;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final HeadView head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBelike;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLikeShujia;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root plus every view in the same order bind finds them; it is private, so nulls
   * could only arrive through bind, which never passes one.
   */
  private ActivityShujiaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMyCollection, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnShare, @NonNull HeadView head, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull ImageView ivShare, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBelike, @NonNull TextView tvEdit, @NonNull TextView tvLikeShujia,
      @NonNull TextView tvNickName, @NonNull TextView tvRank, @NonNull TextView tvSet,
      @NonNull TextView tvYinsi, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityMyCollection = activityMyCollection;
    this.appBarLayout = appBarLayout;
    this.btnShare = btnShare;
    this.head = head;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivShare = ivShare;
    this.tabLayout = tabLayout;
    this.tvBelike = tvBelike;
    this.tvEdit = tvEdit;
    this.tvLikeShujia = tvLikeShujia;
    this.tvNickName = tvNickName;
    this.tvRank = tvRank;
    this.tvSet = tvSet;
    this.tvYinsi = tvYinsi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShujiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root, while attachToRoot
    // false keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_shujia, parent, false);
    if (attachToParent) {
      // Adds the root with the parameters made at inflation; attachToParent true requires a
      // non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShujiaBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup so a break leaves the name of the failing view. Lookups
    // run in the order below, so with both R.id.iv_back and R.id.tv_rank absent, the message names
    // ivBack only.
    missingId: {
      id = R.id.activity_my_collection;
      missingId = "activityMyCollection";
      LinearLayout activityMyCollection = rootView.findViewById(id);
      if (activityMyCollection == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_share;
      missingId = "btnShare";
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_belike;
      missingId = "tvBelike";
      TextView tvBelike = rootView.findViewById(id);
      if (tvBelike == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_like_shujia;
      missingId = "tvLikeShujia";
      TextView tvLikeShujia = rootView.findViewById(id);
      if (tvLikeShujia == null) {
        break missingId;
      }

      id = R.id.tv_nickName;
      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_set;
      missingId = "tvSet";
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      missingId = "tvYinsi";
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on any other root fails here with
      // ClassCastException after all sixteen lookups succeed.
      return new ActivityShujiaBinding((LinearLayout) rootView, activityMyCollection, appBarLayout,
          btnShare, head, ivBack, ivHead, ivShare, tabLayout, tvBelike, tvEdit, tvLikeShujia,
          tvNickName, tvRank, tvSet, tvYinsi, viewPager);
    }
    // Reached only by a break; the message uses the field name, for example tvYinsi for
    // R.id.tv_yinsi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
