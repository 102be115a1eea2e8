/*
 * Exposes the ivImage, ivSelect and tvName views of the item_cookware layout under a
 * ConstraintLayout root. The inflate overloads produce the view tree and route it through bind,
 * the only caller of the private constructor. bind checks each child in the order ivImage,
 * ivSelect, tvName and throws on the first that is absent.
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

import com.pellebex.modulecool.R;

public final class ItemCookwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ItemCookwareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cookware, parent, false);
    // With attachToParent true the parent must be non-null; addView appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookwareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID name.
    String missingId;
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      // Example: with ivImage found and ivSelect missing, the break leaves missingId as "ivSelect"
      // and tvName is not looked up.
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; another root type raises ClassCastException
      // rather than the missing-view exception.
      return new ItemCookwareBinding((ConstraintLayout) rootView, ivImage, ivSelect, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
