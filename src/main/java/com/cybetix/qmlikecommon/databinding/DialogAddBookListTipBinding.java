/*
 * Binds the dialog_add_book_list_tip layout to typed references: inflate builds the view tree and
 * hands its root to bind, which looks up one Button and three TextViews by ID and stores them,
 * with the LinearLayout root, in final fields. Callers then read the public fields or getRoot
 * instead of searching the tree again. Instances come only from bind, so every field is non-null
 * once an object exists.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class DialogAddBookListTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newBookList;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvHint;

  /**
   * Private so that only bind can create an instance, after all four lookups have succeeded.
   */
  private DialogAddBookListTipBinding(@NonNull LinearLayout rootView, @NonNull Button newBookList,
      @NonNull TextView select, @NonNull TextView sure, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.newBookList = newBookList;
    this.select = select;
    this.sure = sure;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBookListTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddBookListTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but passing parent lets the parent supply layout
    // parameters for the root; the addView call below attaches only on request, so a true flag
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_add_book_list_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBookListTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    // Example: if new_book_list and select are found but sure is not, missingId holds "sure" when
    // the break runs, and the exception message ends with it.
    missingId: {
      missingId = "newBookList";
      Button newBookList = rootView.findViewById(R.id.new_book_list);
      if (newBookList == null) {
        break missingId;
      }

      missingId = "select";
      TextView select = rootView.findViewById(R.id.select);
      if (select == null) {
        break missingId;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      return new DialogAddBookListTipBinding((LinearLayout) rootView, newBookList, select, sure,
          tvHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
