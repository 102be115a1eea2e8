/*
 * Binds the fragment_font_input layout, rooted at a ConstraintLayout, to etInput, ivFontConfirm
 * and tvFontTemp. Both inflate overloads end in bind, which looks up the three IDs in that order
 * and builds an instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing one, so no binding with absent views is ever returned.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class FragmentFontInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText; a view of another class under etInput makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivFontConfirm;

  @NonNull
  public final TextView tvFontTemp;

  private FragmentFontInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivFontConfirm, @NonNull TextView tvFontTemp) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivFontConfirm = ivFontConfirm;
    this.tvFontTemp = tvFontTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a true attachToParent with a null
    // parent fails in addView below.
    View root = inflater.inflate(R.layout.fragment_font_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontInputBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    // For example, if ivFontConfirm and tvFontTemp are both absent, the block exits at
    // ivFontConfirm and tvFontTemp is never searched.
    missingId: {
      missingName = "etInput";
      EditText etInput = rootView.findViewById(R.id.etInput);
      if (etInput == null) {
        break missingId;
      }

      missingName = "ivFontConfirm";
      ImageView ivFontConfirm = rootView.findViewById(R.id.ivFontConfirm);
      if (ivFontConfirm == null) {
        break missingId;
      }

      missingName = "tvFontTemp";
      TextView tvFontTemp = rootView.findViewById(R.id.tvFontTemp);
      if (tvFontTemp == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new FragmentFontInputBinding((ConstraintLayout) rootView, etInput, ivFontConfirm,
          tvFontTemp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
