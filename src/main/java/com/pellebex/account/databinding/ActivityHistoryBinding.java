/*
 * Binds the activity_history layout. inflate builds the view tree and passes its root to bind,
 * which locates head, rlTitleBar, tab_layout and view_pager beneath it and stores them with the
 * RelativeLayout root. bind throws NullPointerException naming the first field whose view is
 * absent, so a returned binding has all four views.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pellebex.account.R;
import com.pellebex.common.widget.HeadView;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeadView head;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull HeadView head,
      @NonNull RelativeLayout rlTitleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.head = head;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens only below; a null parent with attachToParent
    // true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    missingId: {
      missingView = "head";
      HeadView head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingView = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(R.id.rlTitleBar);
      if (rlTitleBar == null) {
        break missingId;
      }

      // Search order decides which name is reported: if both tab_layout and view_pager are absent,
      // the message ends in tabLayout.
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException before any
      // binding is created.
      return new ActivityHistoryBinding((RelativeLayout) rootView, head, rlTitleBar, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
