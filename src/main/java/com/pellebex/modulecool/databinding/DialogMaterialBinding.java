/*
 * Exposes the four views of the dialog_material layout: an ImageView at ivTop, a Material
 * Components TabLayout, a TextView at tvMaterial and a ViewPager2. inflate builds the tree, and
 * bind resolves the IDs in that order before constructing the binding around the ConstraintLayout
 * root. The TabLayout and ViewPager2 are only referenced here; this class does not link tabs to
 * pages.
 */
package com.pellebex.modulecool.databinding;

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
import com.pellebex.modulecool.R;

public final class DialogMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * The view at tabLayout must be the Material Components TabLayout or a subclass, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull TabLayout tabLayout, @NonNull TextView tvMaterial, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tabLayout = tabLayout;
    this.tvMaterial = tvMaterial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; the manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records the ID name first so a missing view can be reported by name.
    String missingId;
    // A missing viewPager is reported only if ivTop, tabLayout and tvMaterial were all found,
    // since the break fires at the first null.
    missingId: {
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvMaterial";
      TextView tvMaterial = rootView.findViewById(R.id.tvMaterial);
      if (tvMaterial == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogMaterialBinding((ConstraintLayout) rootView, ivTop, tabLayout, tvMaterial,
          viewPager);
    }
    // If tabLayout is the first absent ID, the message is "Missing required view with ID:
    // tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
