/*
 * Binds the item_decoration_work_detail_content layout, giving callers its LinearLayout root plus
 * thirteen child views: a Button, a FrameLayout, two ImageViews, a FlowLayout and eight TextViews.
 * The view tree comes from either inflate overload or from the caller. bind turns it into an
 * instance only once every id resolves under the root; otherwise no instance is made and bind
 * throws.
 */
package com.pellebex.designworks.databinding;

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

import com.cybetix.flowlayout.FlowLayout;
import com.pellebex.designworks.R;

public final class ItemDecorationWorkDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView good;

  @NonNull
  public final TextView gotoBuy;

  @NonNull
  public final FrameLayout gotoBuyLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorkDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout parameters parent would give.
    // The later addView is the only attach step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_decoration_work_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorkDetailContentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each check below either continues to the next id or breaks out of this block with missingId
    // set, so the throw at the end runs only on failure.
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        missingId = "followBtn";
        break missingId;
      }

      id = R.id.from;
      TextView from = rootView.findViewById(id);
      if (from == null) {
        missingId = "from";
        break missingId;
      }

      id = R.id.good;
      TextView good = rootView.findViewById(id);
      if (good == null) {
        missingId = "good";
        break missingId;
      }

      // Ids and reported names differ in form: goto_buy here is reported as gotoBuy, so search the
      // layout for the snake-case id when tracing an error.
      id = R.id.goto_buy;
      TextView gotoBuy = rootView.findViewById(id);
      if (gotoBuy == null) {
        missingId = "gotoBuy";
        break missingId;
      }

      id = R.id.goto_buy_layout;
      FrameLayout gotoBuyLayout = rootView.findViewById(id);
      if (gotoBuyLayout == null) {
        missingId = "gotoBuyLayout";
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        missingId = "image";
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.keys_layout;
      // If keys_layout is absent the search stops here, so shouchang and every later field are
      // never looked up, and the message names keysLayout.
      FlowLayout keysLayout = rootView.findViewById(id);
      if (keysLayout == null) {
        missingId = "keysLayout";
        break missingId;
      }

      id = R.id.shouchang;
      TextView shouchang = rootView.findViewById(id);
      if (shouchang == null) {
        missingId = "shouchang";
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tvUserDesc;
      TextView tvUserDesc = rootView.findViewById(id);
      if (tvUserDesc == null) {
        missingId = "tvUserDesc";
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type, such as two TextViews, would still compile but bind
      // the wrong view.
      return new ItemDecorationWorkDetailContentBinding((LinearLayout) rootView, followBtn, from,
          good, gotoBuy, gotoBuyLayout, image, ivAvatar, keysLayout, shouchang, tvDesc, tvName,
          tvTitle, tvUserDesc);
    }
    // String.concat appends the field name, giving for example "Missing required view with ID:
    // tvUserDesc" when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
