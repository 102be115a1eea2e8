/*
 * Binds the fragment_paint_page_color layout, a LinearLayout root holding three included
 * sub-layouts and a ViewPager2. bind looks each ID up in a fixed order: layoutAlpha, layoutPaint1,
 * layoutPaint2, then viewPager. Each included view is handed to its own binding's bind before the
 * next lookup, and the resulting nested bindings are stored as fields rather than raw views. The
 * first ID not found stops the sequence and is reported by the shared throw at the end.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellebex.designlevel.R;

public final class FragmentPaintPageColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of LayoutAlphaBinding.bind on the view found under ID layoutAlpha, not that
   * view itself.
   */
  @NonNull
  public final LayoutAlphaBinding layoutAlpha;

  @NonNull
  public final LayoutPaint1Binding layoutPaint1;

  @NonNull
  public final LayoutPaint2Binding layoutPaint2;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPaintPageColorBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAlphaBinding layoutAlpha, @NonNull LayoutPaint1Binding layoutPaint1,
      @NonNull LayoutPaint2Binding layoutPaint2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutAlpha = layoutAlpha;
    this.layoutPaint1 = layoutPaint1;
    this.layoutPaint2 = layoutPaint2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintPageColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintPageColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paint_page_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintPageColorBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      View layoutAlpha = rootView.findViewById(R.id.layoutAlpha);
      if (layoutAlpha == null) {
        id = "layoutAlpha";
        break missingId;
      }
      // The include is bound at once, so if LayoutAlphaBinding.bind throws, that happens before
      // layoutPaint1 is even searched.
      LayoutAlphaBinding binding_layoutAlpha = LayoutAlphaBinding.bind(layoutAlpha);
      View layoutPaint1 = rootView.findViewById(R.id.layoutPaint1);
      if (layoutPaint1 == null) {
        id = "layoutPaint1";
        break missingId;
      }
      LayoutPaint1Binding binding_layoutPaint1 = LayoutPaint1Binding.bind(layoutPaint1);
      View layoutPaint2 = rootView.findViewById(R.id.layoutPaint2);
      if (layoutPaint2 == null) {
        id = "layoutPaint2";
        break missingId;
      }
      LayoutPaint2Binding binding_layoutPaint2 = LayoutPaint2Binding.bind(layoutPaint2);
      // Example: if layoutPaint2 and viewPager are both missing, id becomes "layoutPaint2" and
      // viewPager is never looked up.
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        id = "viewPager";
        break missingId;
      }
      return new FragmentPaintPageColorBinding((LinearLayout) rootView, binding_layoutAlpha,
          binding_layoutPaint1, binding_layoutPaint2, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
