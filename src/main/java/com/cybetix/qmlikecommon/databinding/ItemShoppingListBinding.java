/*
 * Binds the shopping-list item, pairing a LinearLayout root with a Button, an ImageView and a
 * TextView. Creation goes through inflate, then bind. bind looks up each child in turn, and a
 * missing one aborts with a NullPointerException naming its field.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class ItemShoppingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemShoppingListBinding(@NonNull LinearLayout rootView, @NonNull Button buy,
      @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.buy = buy;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the row root for bind. Attachment
    // follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingListBinding bind(@NonNull View rootView) {
    String missingId;
    missingView: {
      // buy is checked first, so if buy and name are both missing, the error names buy.
      missingId = "buy";
      Button buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingView;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingView;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingView;
      }

      return new ItemShoppingListBinding((LinearLayout) rootView, buy, image, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
