/*
 * Holds typed references to the root RelativeLayout of activity_my_collection and 31 views inside
 * it, from the head bar through the entry labels, tabs and pager to the bottom action buttons and
 * overlay image. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up every view by id in a fixed order and calls the private constructor only when all lookups
 * succeed, so a built binding never holds a null view. On the first failed lookup it throws a
 * NullPointerException naming that view's field.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;

/**
 * Binding for activity_my_collection: head bar, entries, tabs, bottom bar, guide overlay.
 */
public final class ActivityMyCollectionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout so a
   * caller can hand it straight to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor; because bind reaches the
   * constructor only after each lookup succeeded, callers can use these fields without null
   * checks.
   */
  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvCloudBookcase;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvAnime;

  @NonNull
  public final TextView tvNovel;

  @NonNull
  public final TextView tvWallpaper;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvAntiquity;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvFoodMenu;

  @NonNull
  public final TextView tvFile;

  /**
   * Uses the same R.id.tab_layout as the book list, dynamic and likes bindings; lookups run only
   * inside this root's view tree, so the shared id does not mix up views of different layouts.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final LinearLayout llUploadAndExport;

  /**
   * The btn fields are typed TextView, so any click handling the activity adds goes on text views
   * rather than Button widgets.
   */
  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnCloud;

  @NonNull
  public final TextView btnAddCloud;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final TextView btnDeletePost;

  @NonNull
  public final TextView btnDeleteBookMark;

  /**
   * rlMask and ivGuide are looked up last, so if the overlay is missing every earlier view was
   * already found.
   */
  @NonNull
  public final RelativeLayout rlMask;

  @NonNull
  public final ImageView ivGuide;

  /**
   * The constructor is private, so bind is the only way to create an instance; its parameter order
   * must match the argument list at the single call in bind, or views would land in the wrong
   * fields.
   */
  private ActivityMyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHead, @NonNull ImageView ivBack, @NonNull TextView tvEdit,
      @NonNull TextView tvSet, @NonNull ImageView ivShare, @NonNull TextView tvRank,
      @NonNull TextView tvCloudBookcase, @NonNull TextView tvImages, @NonNull TextView tvRecommend,
      @NonNull TextView tvRanking, @NonNull TextView tvAnime, @NonNull TextView tvNovel,
      @NonNull TextView tvWallpaper, @NonNull TextView tvTopic, @NonNull TextView tvAntiquity,
      @NonNull TextView tvCollection, @NonNull TextView tvFoodMenu, @NonNull TextView tvFile,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout rlDownload, @NonNull LinearLayout llUploadAndExport,
      @NonNull TextView btnUpload, @NonNull TextView btnSave, @NonNull TextView btnCloud,
      @NonNull TextView btnAddCloud, @NonNull TextView btnSelectAll,
      @NonNull TextView btnDeletePost, @NonNull TextView btnDeleteBookMark,
      @NonNull RelativeLayout rlMask, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.tvSet = tvSet;
    this.ivShare = ivShare;
    this.tvRank = tvRank;
    this.tvCloudBookcase = tvCloudBookcase;
    this.tvImages = tvImages;
    this.tvRecommend = tvRecommend;
    this.tvRanking = tvRanking;
    this.tvAnime = tvAnime;
    this.tvNovel = tvNovel;
    this.tvWallpaper = tvWallpaper;
    this.tvTopic = tvTopic;
    this.tvAntiquity = tvAntiquity;
    this.tvCollection = tvCollection;
    this.tvFoodMenu = tvFoodMenu;
    this.tvFile = tvFile;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.rlDownload = rlDownload;
    this.llUploadAndExport = llUploadAndExport;
    this.btnUpload = btnUpload;
    this.btnSave = btnSave;
    this.btnCloud = btnCloud;
    this.btnAddCloud = btnAddCloud;
    this.btnSelectAll = btnSelectAll;
    this.btnDeletePost = btnDeletePost;
    this.btnDeleteBookMark = btnDeleteBookMark;
    this.rlMask = rlMask;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so attributes such as
    // layout_width on the XML root are not applied until the view is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so that the root returned is the inflated
    // layout itself rather than parent, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    // Attaching is done by hand after inflating; a null parent with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    // Every failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw at the end with missingView naming the view that failed.
    missingId: {
      // The order of these lookups decides which name is reported when several views are missing:
      // if both tvSet and ivGuide are absent, the message names tvSet, because the block exits at
      // the first failure.
      missingView = "llHead";
      // findViewById searches the whole subtree under rootView, including rootView itself, and
      // returns the first match for the id.
      LinearLayout llHead = rootView.findViewById(R.id.ll_head);
      if (llHead == null) {
        break missingId;
      }

      missingView = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingView = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingView = "tvSet";
      TextView tvSet = rootView.findViewById(R.id.tv_set);
      if (tvSet == null) {
        break missingId;
      }

      missingView = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingView = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      missingView = "tvCloudBookcase";
      TextView tvCloudBookcase = rootView.findViewById(R.id.tv_cloud_bookcase);
      if (tvCloudBookcase == null) {
        break missingId;
      }

      missingView = "tvImages";
      TextView tvImages = rootView.findViewById(R.id.tv_images);
      if (tvImages == null) {
        break missingId;
      }

      missingView = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingView = "tvRanking";
      TextView tvRanking = rootView.findViewById(R.id.tv_ranking);
      if (tvRanking == null) {
        break missingId;
      }

      missingView = "tvAnime";
      TextView tvAnime = rootView.findViewById(R.id.tv_anime);
      if (tvAnime == null) {
        break missingId;
      }

      missingView = "tvNovel";
      TextView tvNovel = rootView.findViewById(R.id.tv_novel);
      if (tvNovel == null) {
        break missingId;
      }

      missingView = "tvWallpaper";
      TextView tvWallpaper = rootView.findViewById(R.id.tv_wallpaper);
      if (tvWallpaper == null) {
        break missingId;
      }

      missingView = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        break missingId;
      }

      missingView = "tvAntiquity";
      TextView tvAntiquity = rootView.findViewById(R.id.tv_antiquity);
      if (tvAntiquity == null) {
        break missingId;
      }

      missingView = "tvCollection";
      TextView tvCollection = rootView.findViewById(R.id.tv_collection);
      if (tvCollection == null) {
        break missingId;
      }

      missingView = "tvFoodMenu";
      TextView tvFoodMenu = rootView.findViewById(R.id.tv_food_menu);
      if (tvFoodMenu == null) {
        break missingId;
      }

      missingView = "tvFile";
      TextView tvFile = rootView.findViewById(R.id.tv_file);
      if (tvFile == null) {
        break missingId;
      }

      // The tab strip and pager are looked up only after all the head and entry views succeeded,
      // so a layout missing an entry label fails before these are checked.
      missingView = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingView = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      missingView = "rlDownload";
      RelativeLayout rlDownload = rootView.findViewById(R.id.rl_download);
      if (rlDownload == null) {
        break missingId;
      }

      missingView = "llUploadAndExport";
      LinearLayout llUploadAndExport = rootView.findViewById(R.id.ll_upload_and_export);
      if (llUploadAndExport == null) {
        break missingId;
      }

      missingView = "btnUpload";
      TextView btnUpload = rootView.findViewById(R.id.btn_upload);
      if (btnUpload == null) {
        break missingId;
      }

      missingView = "btnSave";
      TextView btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      missingView = "btnCloud";
      TextView btnCloud = rootView.findViewById(R.id.btn_cloud);
      if (btnCloud == null) {
        break missingId;
      }

      missingView = "btnAddCloud";
      TextView btnAddCloud = rootView.findViewById(R.id.btn_add_cloud);
      if (btnAddCloud == null) {
        break missingId;
      }

      missingView = "btnSelectAll";
      TextView btnSelectAll = rootView.findViewById(R.id.btn_select_all);
      if (btnSelectAll == null) {
        break missingId;
      }

      missingView = "btnDeletePost";
      TextView btnDeletePost = rootView.findViewById(R.id.btn_delete_post);
      if (btnDeletePost == null) {
        break missingId;
      }

      missingView = "btnDeleteBookMark";
      TextView btnDeleteBookMark = rootView.findViewById(R.id.btn_delete_book_mark);
      if (btnDeleteBookMark == null) {
        break missingId;
      }

      missingView = "rlMask";
      RelativeLayout rlMask = rootView.findViewById(R.id.rl_mask);
      if (rlMask == null) {
        break missingId;
      }

      // This is the 31st and last lookup; passing its null check means every view field will be
      // non-null.
      missingView = "ivGuide";
      ImageView ivGuide = rootView.findViewById(R.id.iv_guide);
      if (ivGuide == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; another root type throws
      // ClassCastException here even after all lookups succeeded.
      return new ActivityMyCollectionBinding((RelativeLayout) rootView, llHead, ivBack, tvEdit,
          tvSet, ivShare, tvRank, tvCloudBookcase, tvImages, tvRecommend, tvRanking, tvAnime,
          tvNovel, tvWallpaper, tvTopic, tvAntiquity, tvCollection, tvFoodMenu, tvFile, tabLayout,
          viewPager, rlDownload, llUploadAndExport, btnUpload, btnSave, btnCloud, btnAddCloud,
          btnSelectAll, btnDeletePost, btnDeleteBookMark, rlMask, ivGuide);
    }
    // The message carries the Java field name, not the resource id name, for example "Missing
    // required view with ID: rlMask" rather than rl_mask.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
