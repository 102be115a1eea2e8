/*
 * Binds the item_page layout, exposing previous and next text views, an editable page field and a
 * confirm control as typed final fields. inflate builds the tree and passes the root to bind,
 * which resolves the four IDs in field order. bind constructs the binding only when all four are
 * present, and otherwise throws naming the first missing one.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the view with this ID may be any TextView subclass, including a
   * Button.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * An EditText whose text the caller can read or change in place.
   */
  @NonNull
  public final EditText etPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private ItemPageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etPage, @NonNull TextView tvNext, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etPage = etPage;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies only layout params here. A true attachToParent then attaches the root
    // manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the message names the first absent view. If both
    // etPage and tvPre are missing, it reports "etPage" because that lookup runs first.
    missingId: {
      missingId = "btnOk";
      TextView btnOk = (TextView) rootView.findViewById(R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      missingId = "etPage";
      EditText etPage = (EditText) rootView.findViewById(R.id.etPage);
      if (etPage == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = (TextView) rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvPre";
      TextView tvPre = (TextView) rootView.findViewById(R.id.tvPre);
      if (tvPre == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups have succeeded.
      return new ItemPageBinding((LinearLayout) rootView, btnOk, etPage, tvNext, tvPre);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
