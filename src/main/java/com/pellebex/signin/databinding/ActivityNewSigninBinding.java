/*
 * Binds the views of the activity_new_signin layout to typed fields, so callers can reach the face
 * image, the two recycler views, the refreshing list, the seek bar and the five text views without
 * doing their own lookups. inflate builds the view tree and passes it to bind. bind looks up every
 * required id and either returns a binding holding all of them or throws with the name of the
 * first one it could not find. Instances come only from these static methods, and every field is
 * final.
 */
package com.pellebex.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.signin.R;

public final class ActivityNewSigninBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the view it receives to LinearLayout,
   * so the layout root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView face;

  @NonNull
  public final RefreshRecyclerView pageListLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewInfo;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvLevel1;

  @NonNull
  public final TextView tvLevel2;

  @NonNull
  public final TextView tvLevel3;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVipHint;

  /**
   * The constructor is private, so a binding can come only from bind, which checks that none of
   * these views is null before calling it.
   */
  private ActivityNewSigninBinding(@NonNull LinearLayout rootView, @NonNull ImageView face,
      @NonNull RefreshRecyclerView pageListLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewInfo, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView tvLevel1, @NonNull TextView tvLevel2, @NonNull TextView tvLevel3,
      @NonNull TextView tvMessage, @NonNull TextView tvVipHint) {
    this.rootView = rootView;
    this.face = face;
    this.pageListLayout = pageListLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewInfo = recyclerViewInfo;
    this.seekBar = seekBar;
    this.tvLevel1 = tvLevel1;
    this.tvLevel2 = tvLevel2;
    this.tvLevel3 = tvLevel3;
    this.tvMessage = tvMessage;
    this.tvVipHint = tvVipHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. When attachToParent is true, the root is added
    // afterwards, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSigninBinding bind(@NonNull View rootView) {
    // Name of the first missing view, used in the exception message
    String name;
    // Each lookup records its name before searching, and a null result breaks out of this block.
    // Falling out of the block therefore means a view was missing, and name holds its field name.
    // For example, if face is found but page_list_layout is not, the message ends in
    // pageListLayout.
    missingId: {
      name = "face";
      ImageView face = (ImageView) rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      name = "pageListLayout";
      RefreshRecyclerView pageListLayout = (RefreshRecyclerView) rootView.findViewById(R.id.page_list_layout);
      if (pageListLayout == null) {
        break missingId;
      }

      name = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      name = "recyclerViewInfo";
      RecyclerView recyclerViewInfo = (RecyclerView) rootView.findViewById(R.id.recycler_view_info);
      if (recyclerViewInfo == null) {
        break missingId;
      }

      name = "seekBar";
      AppCompatSeekBar seekBar = (AppCompatSeekBar) rootView.findViewById(R.id.seekBar);
      if (seekBar == null) {
        break missingId;
      }

      name = "tvLevel1";
      TextView tvLevel1 = (TextView) rootView.findViewById(R.id.tv_level1);
      if (tvLevel1 == null) {
        break missingId;
      }

      name = "tvLevel2";
      TextView tvLevel2 = (TextView) rootView.findViewById(R.id.tv_level2);
      if (tvLevel2 == null) {
        break missingId;
      }

      name = "tvLevel3";
      TextView tvLevel3 = (TextView) rootView.findViewById(R.id.tv_level3);
      if (tvLevel3 == null) {
        break missingId;
      }

      name = "tvMessage";
      TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      name = "tvVipHint";
      TextView tvVipHint = (TextView) rootView.findViewById(R.id.tv_vip_hint);
      if (tvVipHint == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed.
      return new ActivityNewSigninBinding((LinearLayout) rootView, face, pageListLayout,
          recyclerView, recyclerViewInfo, seekBar, tvLevel1, tvLevel2, tvLevel3, tvMessage,
          tvVipHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
