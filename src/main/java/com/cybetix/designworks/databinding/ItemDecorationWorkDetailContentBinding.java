/*
 * Holds the thirteen child views of the item_decoration_work_detail_content layout under a
 * LinearLayout root. The children include a Button, two ImageViews, a FrameLayout, a FlowLayout
 * from the flowlayout library, and several TextViews. inflate creates the tree and hands it to
 * bind, which resolves each view by ID in constructor order and throws on the first one absent. A
 * constructed holder therefore always has every field set, and callers populate the views through
 * the fields directly.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.cybetix.flowlayout.FlowLayout;

public final class ItemDecorationWorkDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here; its type is enforced by the cast in bind.
   */
  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView good;

  /**
   * A TextView bound from goto_buy, separate from gotoBuyLayout, which is a FrameLayout bound from
   * goto_buy_layout.
   */
  @NonNull
  public final TextView gotoBuy;

  @NonNull
  public final FrameLayout gotoBuyLayout;

  /**
   * image and ivAvatar are both ImageViews but come from different IDs, image and ivAvatar, so
   * each field refers to its own view.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as FlowLayout, so the layout must use that class under keys_layout for the cast to
   * succeed.
   */
  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView shouchang;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserDesc;

  private ItemDecorationWorkDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull Button followBtn, @NonNull TextView from, @NonNull TextView good,
      @NonNull TextView gotoBuy, @NonNull FrameLayout gotoBuyLayout, @NonNull ImageView image,
      @NonNull ImageView ivAvatar, @NonNull FlowLayout keysLayout, @NonNull TextView shouchang,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvUserDesc) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.from = from;
    this.good = good;
    this.gotoBuy = gotoBuy;
    this.gotoBuyLayout = gotoBuyLayout;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.keysLayout = keysLayout;
    this.shouchang = shouchang;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUserDesc = tvUserDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationWorkDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorkDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; addView runs below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration_work_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorkDetailContentBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup in progress, so a break sends the first failing name to
    // the throw. For example, if follow_btn through ivAvatar resolve but keys_layout does not, the
    // message ends in keysLayout.
    missingId: {
      missingId = "followBtn";
      Button followBtn = (Button) rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "from";
      TextView from = (TextView) rootView.findViewById(R.id.from);
      if (from == null) {
        break missingId;
      }

      missingId = "good";
      TextView good = (TextView) rootView.findViewById(R.id.good);
      if (good == null) {
        break missingId;
      }

      missingId = "gotoBuy";
      TextView gotoBuy = (TextView) rootView.findViewById(R.id.goto_buy);
      if (gotoBuy == null) {
        break missingId;
      }

      missingId = "gotoBuyLayout";
      FrameLayout gotoBuyLayout = (FrameLayout) rootView.findViewById(R.id.goto_buy_layout);
      if (gotoBuyLayout == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = (ImageView) rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "keysLayout";
      // FlowLayout comes from the flowlayout package; a view of another class under keys_layout
      // throws ClassCastException instead of the missing-view error.
      FlowLayout keysLayout = (FlowLayout) rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      missingId = "shouchang";
      TextView shouchang = (TextView) rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUserDesc";
      TextView tvUserDesc = (TextView) rootView.findViewById(R.id.tvUserDesc);
      if (tvUserDesc == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups found a view; the root must be a LinearLayout.
      return new ItemDecorationWorkDetailContentBinding((LinearLayout) rootView, followBtn, from,
          good, gotoBuy, gotoBuyLayout, image, ivAvatar, keysLayout, shouchang, tvDesc, tvName,
          tvTitle, tvUserDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
