/*
 * Binds the fragment_note layout: a ConstraintLayout root holding two ImageViews, a Material
 * TabLayout, four TextViews and a ViewPager2. Inflation hands the tree to bind, which resolves the
 * eight views in declaration order and returns one immutable holder. bind stops at the first
 * missing view and throws a NullPointerException naming it. Callers read the public fields after
 * inflate or bind and pass getRoot to the framework.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.designlevel.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPersonCenter;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow field order. Four TextView and two ImageView parameters share types, so
   * swapping two in the call from bind still compiles but binds the wrong view.
   */
  private FragmentNoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBackground, @NonNull TabLayout tabLayout, @NonNull TextView tvAdd,
      @NonNull TextView tvNickName, @NonNull TextView tvPersonCenter, @NonNull TextView tvVip,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.tabLayout = tabLayout;
    this.tvAdd = tvAdd;
    this.tvNickName = tvNickName;
    this.tvPersonCenter = tvPersonCenter;
    this.tvVip = tvVip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only lends layout parameters. The explicit addView below attaches
    // the root, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Holds the ID name of the first required view that is not found.
    String missingId;
    missingId: {
      // Every view is required and checked in this order, so the reported ID is the first absent
      // one. Example: with ivAvatar, ivBackground and tabLayout present but tvAdd missing,
      // missingId is "tvAdd" and the four later lookups never run.
      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvAdd";
      TextView tvAdd = rootView.findViewById(R.id.tvAdd);
      if (tvAdd == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvPersonCenter";
      TextView tvPersonCenter = rootView.findViewById(R.id.tvPersonCenter);
      if (tvPersonCenter == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tvVip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentNoteBinding((ConstraintLayout) rootView, ivAvatar, ivBackground, tabLayout,
          tvAdd, tvNickName, tvPersonCenter, tvVip, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
