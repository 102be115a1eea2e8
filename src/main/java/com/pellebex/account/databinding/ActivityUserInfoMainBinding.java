/*
 * Holds typed references to the activity_user_info_main layout, whose root is a FrameLayout:
 * nineteen views plus one nested binding. inflate creates the tree and passes its root to bind.
 * bind resolves each ID in a fixed order, breaks to a NullPointerException naming the first
 * missing one, and constructs the holder only when all are present. errorLayout is not kept as a
 * view: bind finds it and passes it to ExceptionBinding.bind, storing that result instead. The
 * root must be a FrameLayout because bind casts it.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.common.databinding.ExceptionBinding;
import com.pellebex.common.widget.HeadView;
import com.pellebex.common.widget.JustifyTextView;
import com.pellebex.common.widget.viewpager.NoScrollViewPage;

public final class ActivityUserInfoMainBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts its argument to that class; getRoot returns it with
   * this narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAttention;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final Button btnShujia;

  @NonNull
  public final CoordinatorLayout dataView;

  /**
   * Unlike the other fields, this is an ExceptionBinding built in bind from the view with
   * R.id.errorLayout; the raw view is not stored as a separate field.
   */
  @NonNull
  public final ExceptionBinding errorLayout;

  @NonNull
  public final ImageView face;

  @NonNull
  public final FlexboxLayout fblContent;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout headLayout;

  /**
   * Declared as FrameLayout; the view with R.id.llFace in the layout must be of that class, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llFace;

  /**
   * LinearLayoutCompat does not extend the framework LinearLayout, so a plain LinearLayout at this
   * ID would fail the typed lookup in bind.
   */
  @NonNull
  public final LinearLayoutCompat llFavoriteFansAttention;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView name;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final JustifyTextView tvSign;

  @NonNull
  public final NoScrollViewPage viewPager;

  /**
   * Private: instances come only from bind after every argument has been checked, and the
   * parameter order matches the lookup order.
   */
  private ActivityUserInfoMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnAttention,
      @NonNull ImageButton btnSend, @NonNull Button btnShujia,
      @NonNull CoordinatorLayout dataView, @NonNull ExceptionBinding errorLayout,
      @NonNull ImageView face, @NonNull FlexboxLayout fblContent, @NonNull HeadView head,
      @NonNull RelativeLayout headLayout, @NonNull FrameLayout llFace,
      @NonNull LinearLayoutCompat llFavoriteFansAttention, @NonNull LinearLayout llName,
      @NonNull LinearLayout llTag, @NonNull TextView name, @NonNull TabLayout tabLayout,
      @NonNull TextView tvAttention, @NonNull TextView tvFans, @NonNull TextView tvFavorite,
      @NonNull JustifyTextView tvSign, @NonNull NoScrollViewPage viewPager) {
    this.rootView = rootView;
    this.btnAttention = btnAttention;
    this.btnSend = btnSend;
    this.btnShujia = btnShujia;
    this.dataView = dataView;
    this.errorLayout = errorLayout;
    this.face = face;
    this.fblContent = fblContent;
    this.head = head;
    this.headLayout = headLayout;
    this.llFace = llFace;
    this.llFavoriteFansAttention = llFavoriteFansAttention;
    this.llName = llName;
    this.llTag = llTag;
    this.name = name;
    this.tabLayout = tabLayout;
    this.tvAttention = tvAttention;
    this.tvFans = tvFans;
    this.tvFavorite = tvFavorite;
    this.tvSign = tvSign;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout parameters for the root. attachToRoot is false so the
    // returned view is the FrameLayout root that bind casts, and the addView below performs any
    // attachment.
    View root = inflater.inflate(R.layout.activity_user_info_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoMainBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labelled block lets any failed lookup jump straight to the throw with missingId still
    // holding that view's field name; for example, a missing R.id.fbl_content reports fblContent.
    missingId: {
      id = R.id.btn_attention;
      missingId = "btnAttention";
      Button btnAttention = rootView.findViewById(id);
      if (btnAttention == null) {
        break missingId;
      }

      id = R.id.btn_send;
      missingId = "btnSend";
      ImageButton btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_shujia;
      missingId = "btnShujia";
      Button btnShujia = rootView.findViewById(id);
      if (btnShujia == null) {
        break missingId;
      }

      id = R.id.data_view;
      missingId = "dataView";
      CoordinatorLayout dataView = rootView.findViewById(id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      missingId = "errorLayout";
      // Looked up as a plain View because what is kept is the binding built from it, not the view
      // itself.
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ExceptionBinding.bind does with this view
      // happens even if a later view such as face turns out to be missing.
      ExceptionBinding errorLayoutBinding = ExceptionBinding.bind(errorLayout);

      id = R.id.face;
      missingId = "face";
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      id = R.id.fbl_content;
      missingId = "fblContent";
      FlexboxLayout fblContent = rootView.findViewById(id);
      if (fblContent == null) {
        break missingId;
      }

      id = R.id.head;
      missingId = "head";
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      missingId = "headLayout";
      RelativeLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.llFace;
      missingId = "llFace";
      FrameLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      id = R.id.ll_favorite_fans_attention;
      missingId = "llFavoriteFansAttention";
      LinearLayoutCompat llFavoriteFansAttention = rootView.findViewById(id);
      if (llFavoriteFansAttention == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      missingId = "llTag";
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      missingId = "tvFans";
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      missingId = "tvFavorite";
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      missingId = "tvSign";
      JustifyTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      NoScrollViewPage viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes errorLayoutBinding rather than the raw errorLayout view, and casts the root to
      // FrameLayout, which throws ClassCastException for any other root class.
      return new ActivityUserInfoMainBinding((FrameLayout) rootView, btnAttention, btnSend,
          btnShujia, dataView, errorLayoutBinding, face, fblContent, head, headLayout, llFace,
          llFavoriteFansAttention, llName, llTag, name, tabLayout, tvAttention, tvFans, tvFavorite,
          tvSign, viewPager);
    }
    // Reached only through a break, so missingId always names a view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
