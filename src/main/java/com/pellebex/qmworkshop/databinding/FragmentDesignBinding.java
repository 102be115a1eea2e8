/*
 * Binds the fragment_design layout to typed fields: a RelativeLayout root, two ImageViews, a
 * LinearLayout, a TabLayout, three TextViews and an InnerViewPager. Both inflate overloads pass
 * the inflated root to bind, which resolves all eight IDs once in a fixed order. It returns a
 * binding only when every ID is found and throws on the first missing one. The fields are then
 * read directly, for example to pair tabLayout with viewPager in the fragment's own code.
 */
package com.pellebex.qmworkshop.databinding;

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

import com.google.android.material.tabs.TabLayout;
import com.pellebex.common.widget.viewpager.InnerViewPager;
import com.pellebex.qmworkshop.R;

public final class FragmentDesignBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); bind casts the supplied root to RelativeLayout, so
   * another root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvHaveDecoration;

  @NonNull
  public final TextView tvSearch;

  /**
   * Typed as InnerViewPager, so the view with this ID must be that class for bind to succeed.
   */
  @NonNull
  public final InnerViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivSearch, @NonNull LinearLayout llTab,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBack, @NonNull TextView tvHaveDecoration,
      @NonNull TextView tvSearch, @NonNull InnerViewPager viewPager) {
    this.rootView = rootView;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.llTab = llTab;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvHaveDecoration = tvHaveDecoration;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done below, so bind always receives the layout's top
    // view, never the parent.
    View root = inflater.inflate(R.layout.fragment_design, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the listed order, each storing its name first, so a break leaves missingId
    // naming the first view not found.
    missingId: {
      missingId = "ivClearSearch";
      ImageView ivClearSearch = rootView.findViewById(R.id.ivClearSearch);
      if (ivClearSearch == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "llTab";
      LinearLayout llTab = rootView.findViewById(R.id.llTab);
      if (llTab == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvHaveDecoration";
      TextView tvHaveDecoration = rootView.findViewById(R.id.tvHaveDecoration);
      if (tvHaveDecoration == null) {
        break missingId;
      }

      missingId = "tvSearch";
      TextView tvSearch = rootView.findViewById(R.id.tvSearch);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "viewPager";
      InnerViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout; the arguments follow the
      // constructor's order.
      return new FragmentDesignBinding((RelativeLayout) rootView, ivClearSearch, ivSearch, llTab,
          tabLayout, tvBack, tvHaveDecoration, tvSearch, viewPager);
    }
    // Only reached via a break. For example, if tabLayout is missing, the message ends in
    // "tabLayout" and tvBack and the later IDs are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
