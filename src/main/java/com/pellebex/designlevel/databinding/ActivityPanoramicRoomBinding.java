/*
 * Wraps the activity_panoramic_room layout. Both inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by ID and hands them all to
 * the private constructor. The result holds final references to the root ConstraintLayout,
 * eighteen child views and one nested LayoutPanoramicGuideBinding, so callers reach views through
 * fields instead of repeated lookups. bind can also be called directly on a tree inflated
 * elsewhere. If a required child is absent, bind throws a NullPointerException naming the first
 * missing ID, and no binding is created.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.drawerlib.DrawerView;
import com.cybetix.guide.GuideView;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class ActivityPanoramicRoomBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is private, so callers reach it only through that method, and it
   * is typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawerView drawer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GuideView guideView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final ImageView ivDecorator;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivRoomBackground;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Not a view but a binding for the included guide layout. It is built from the view found under
   * R.id.layoutGuide, so that layout's children are reached through this field's own fields.
   */
  @NonNull
  public final LayoutPanoramicGuideBinding layoutGuide;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RefreshRecyclerView recyclerView2;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final View viewMark;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before the object exists.
   */
  private ActivityPanoramicRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawerView drawer, @NonNull EditText etSearch, @NonNull GuideView guideView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivCommit, @NonNull ImageView ivDecorator,
      @NonNull ImageView ivGold, @NonNull ImageView ivRoomBackground, @NonNull ImageView ivRoomType,
      @NonNull ImageView ivSearch, @NonNull LayoutPanoramicGuideBinding layoutGuide,
      @NonNull LinearLayout llSearch, @NonNull RefreshRecyclerView recyclerView2,
      @NonNull TextView tvGold, @NonNull TextView tvNickName, @NonNull View viewMark) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.etSearch = etSearch;
    this.guideView = guideView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivClearSearch = ivClearSearch;
    this.ivCommit = ivCommit;
    this.ivDecorator = ivDecorator;
    this.ivGold = ivGold;
    this.ivRoomBackground = ivRoomBackground;
    this.ivRoomType = ivRoomType;
    this.ivSearch = ivSearch;
    this.layoutGuide = layoutGuide;
    this.llSearch = llSearch;
    this.recyclerView2 = recyclerView2;
    this.tvGold = tvGold;
    this.tvNickName = tvNickName;
    this.viewMark = viewMark;
  }

  /**
   * Returns the exact view passed to bind, which is the top of the inflated tree when the binding
   * came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is attached
   * nowhere; the caller must add getRoot to a window or container itself.
   */
  @NonNull
  public static ActivityPanoramicRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramicRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root, which bind needs,
    // rather than the parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_panoramic_room, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labelled block; the return inside the block is
   * reached only when every lookup succeeded.
   */
  @NonNull
  public static ActivityPanoramicRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the ID last tried is reported.
    int id;
    missingId: {
      // For example, if drawer is found but etSearch is not, id still holds R.id.etSearch at the
      // break, and the message ends with "etSearch".
      id = R.id.drawer;
      DrawerView drawer = rootView.findViewById(id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.guideView;
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivCommit;
      ImageView ivCommit = rootView.findViewById(id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.ivDecorator;
      ImageView ivDecorator = rootView.findViewById(id);
      if (ivDecorator == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = rootView.findViewById(id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivRoomBackground;
      ImageView ivRoomBackground = rootView.findViewById(id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      id = R.id.ivRoomType;
      ImageView ivRoomType = rootView.findViewById(id);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      View layoutGuide = rootView.findViewById(id);
      if (layoutGuide == null) {
        break missingId;
      }
      // Wraps the found layoutGuide view in its own binding, so the constructor receives that
      // binding rather than the raw view; this call runs before the lookups below it.
      LayoutPanoramicGuideBinding binding_layoutGuide = LayoutPanoramicGuideBinding.bind(layoutGuide);

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RefreshRecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.viewMark;
      View viewMark = rootView.findViewById(id);
      if (viewMark == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when all children were found.
      return new ActivityPanoramicRoomBinding((ConstraintLayout) rootView, drawer, etSearch,
          guideView, ivAvatar, ivBack, ivClear, ivClearSearch, ivCommit, ivDecorator, ivGold,
          ivRoomBackground, ivRoomType, ivSearch, binding_layoutGuide, llSearch, recyclerView2,
          tvGold, tvNickName, viewMark);
    }
    // Reached only through a break. getResourceEntryName turns the numeric ID into its name from
    // R, for example R.id.tvGold gives "tvGold", so the message is readable.
    String missingId = rootView.getResources().getResourceEntryName(id);
    // Thrown instead of returning null, so a binding returned by bind always has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
