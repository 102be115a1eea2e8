/*
 * Holds the two text views of the item_sign_in_user_info row layout, a count and a title, under a
 * LinearLayout root. The static inflate methods build the row and hand it to bind. bind returns a
 * binding only if both views are found and otherwise throws with the name of the first missing
 * one.
 */
package com.pellebex.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.signin.R;

public final class ItemSignInUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ItemSignInUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_in_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInUserInfoBinding bind(@NonNull View rootView) {
    // Name of the first missing view, used in the exception message
    String name;
    // A null lookup jumps past the return to the throw below, where name still holds the view that
    // failed; for example, tvTitle when only tv_title is absent.
    missingId: {
      name = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      name = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSignInUserInfoBinding((LinearLayout) rootView, tvCount, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
