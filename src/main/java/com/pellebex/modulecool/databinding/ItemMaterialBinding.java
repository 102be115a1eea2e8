/*
 * Binds the item_material layout to typed fields: a FrameLayout root, the ImageViews ivBackground
 * and ivImage1 to ivImage5, and the LinearLayout llItems. inflate creates the view tree and passes
 * the root to bind. bind resolves all seven children by ID in declaration order and calls the
 * private constructor only when each is present, so a binding either holds every view or is never
 * created.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  /**
   * bind assigns the lookup result to a LinearLayout variable, so a view with this ID of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout llItems;

  private ItemMaterialBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivImage1, @NonNull ImageView ivImage2, @NonNull ImageView ivImage3,
      @NonNull ImageView ivImage4, @NonNull ImageView ivImage5, @NonNull LinearLayout llItems) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.llItems = llItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the FrameLayout root, not the parent; addView
    // below performs the attachment when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    // Example: if ivImage3 is missing, ivBackground, ivImage1 and ivImage2 are found, the break
    // leaves missingId as "ivImage3", and ivImage4, ivImage5 and llItems are never searched.
    missingId: {
      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "ivImage1";
      ImageView ivImage1 = rootView.findViewById(R.id.ivImage1);
      if (ivImage1 == null) {
        break missingId;
      }

      missingId = "ivImage2";
      ImageView ivImage2 = rootView.findViewById(R.id.ivImage2);
      if (ivImage2 == null) {
        break missingId;
      }

      missingId = "ivImage3";
      ImageView ivImage3 = rootView.findViewById(R.id.ivImage3);
      if (ivImage3 == null) {
        break missingId;
      }

      missingId = "ivImage4";
      ImageView ivImage4 = rootView.findViewById(R.id.ivImage4);
      if (ivImage4 == null) {
        break missingId;
      }

      missingId = "ivImage5";
      ImageView ivImage5 = rootView.findViewById(R.id.ivImage5);
      if (ivImage5 == null) {
        break missingId;
      }

      missingId = "llItems";
      LinearLayout llItems = rootView.findViewById(R.id.llItems);
      if (llItems == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast needs rootView to be a
      // FrameLayout.
      return new ItemMaterialBinding((FrameLayout) rootView, ivBackground, ivImage1, ivImage2,
          ivImage3, ivImage4, ivImage5, llItems);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
