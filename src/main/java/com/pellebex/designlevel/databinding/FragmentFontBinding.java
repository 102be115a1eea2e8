/*
 * Binds the fragment_font layout, whose root is a LinearLayout, to eleven child views: two
 * FrameLayouts, seven ImageViews, a LinearLayout and a TextView. The inflate overloads only
 * inflate the layout and optionally add it to a parent. bind then walks the IDs in a fixed order,
 * keeping each found view in a local and stopping at the first absent one. Only after every lookup
 * succeeds does it build the instance, so a binding never holds a missing child.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class FragmentFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null once the constructor returns, since bind passes only
   * views it found.
   */
  @NonNull
  public final FrameLayout flFontBottomContainer;

  @NonNull
  public final FrameLayout flFontTopContainer;

  @NonNull
  public final ImageView ivFontColor;

  @NonNull
  public final ImageView ivFontDown;

  @NonNull
  public final ImageView ivFontFamily;

  @NonNull
  public final ImageView ivFontInput;

  @NonNull
  public final ImageView ivFontSettings;

  @NonNull
  public final ImageView ivFontSizeIncrease;

  @NonNull
  public final ImageView ivFontSizeReduce;

  @NonNull
  public final LinearLayout llLineSpace;

  @NonNull
  public final TextView tvFontReset;

  private FragmentFontBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFontBottomContainer, @NonNull FrameLayout flFontTopContainer,
      @NonNull ImageView ivFontColor, @NonNull ImageView ivFontDown, @NonNull ImageView ivFontFamily,
      @NonNull ImageView ivFontInput, @NonNull ImageView ivFontSettings,
      @NonNull ImageView ivFontSizeIncrease, @NonNull ImageView ivFontSizeReduce,
      @NonNull LinearLayout llLineSpace, @NonNull TextView tvFontReset) {
    this.rootView = rootView;
    this.flFontBottomContainer = flFontBottomContainer;
    this.flFontTopContainer = flFontTopContainer;
    this.ivFontColor = ivFontColor;
    this.ivFontDown = ivFontDown;
    this.ivFontFamily = ivFontFamily;
    this.ivFontInput = ivFontInput;
    this.ivFontSettings = ivFontSettings;
    this.ivFontSizeIncrease = ivFontSizeIncrease;
    this.ivFontSizeReduce = ivFontSizeReduce;
    this.llLineSpace = llLineSpace;
    this.tvFontReset = tvFontReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would make it return the parent, so the root is inflated detached
    // and added by hand below.
    View root = inflater.inflate(R.layout.fragment_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    // Eleven lookups in the same order as the fields; missingName is reassigned before each one,
    // so on an early exit it names the view that failed, for example "ivFontSettings" when only
    // that view is absent.
    missingId: {
      missingName = "flFontBottomContainer";
      FrameLayout flFontBottomContainer = rootView.findViewById(R.id.flFontBottomContainer);
      if (flFontBottomContainer == null) {
        break missingId;
      }

      missingName = "flFontTopContainer";
      FrameLayout flFontTopContainer = rootView.findViewById(R.id.flFontTopContainer);
      if (flFontTopContainer == null) {
        break missingId;
      }

      missingName = "ivFontColor";
      ImageView ivFontColor = rootView.findViewById(R.id.ivFontColor);
      if (ivFontColor == null) {
        break missingId;
      }

      missingName = "ivFontDown";
      ImageView ivFontDown = rootView.findViewById(R.id.ivFontDown);
      if (ivFontDown == null) {
        break missingId;
      }

      missingName = "ivFontFamily";
      ImageView ivFontFamily = rootView.findViewById(R.id.ivFontFamily);
      if (ivFontFamily == null) {
        break missingId;
      }

      missingName = "ivFontInput";
      ImageView ivFontInput = rootView.findViewById(R.id.ivFontInput);
      if (ivFontInput == null) {
        break missingId;
      }

      missingName = "ivFontSettings";
      ImageView ivFontSettings = rootView.findViewById(R.id.ivFontSettings);
      if (ivFontSettings == null) {
        break missingId;
      }

      missingName = "ivFontSizeIncrease";
      ImageView ivFontSizeIncrease = rootView.findViewById(R.id.ivFontSizeIncrease);
      if (ivFontSizeIncrease == null) {
        break missingId;
      }

      missingName = "ivFontSizeReduce";
      ImageView ivFontSizeReduce = rootView.findViewById(R.id.ivFontSizeReduce);
      if (ivFontSizeReduce == null) {
        break missingId;
      }

      missingName = "llLineSpace";
      // Typed LinearLayout; a view of another class under llLineSpace makes this assignment throw
      // ClassCastException instead of reaching the null check.
      LinearLayout llLineSpace = rootView.findViewById(R.id.llLineSpace);
      if (llLineSpace == null) {
        break missingId;
      }

      missingName = "tvFontReset";
      TextView tvFontReset = rootView.findViewById(R.id.tvFontReset);
      if (tvFontReset == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new FragmentFontBinding((LinearLayout) rootView, flFontBottomContainer,
          flFontTopContainer, ivFontColor, ivFontDown, ivFontFamily, ivFontInput, ivFontSettings,
          ivFontSizeIncrease, ivFontSizeReduce, llLineSpace, tvFontReset);
    }
    // Thrown as NullPointerException carrying the ID name, and only after a break out of the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
