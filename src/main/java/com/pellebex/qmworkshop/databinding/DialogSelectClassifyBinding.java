/*
 * Binds the dialog_select_classify layout, a LinearLayout root holding a RefreshRecyclerView and
 * three text views, to typed final fields. Inflating through this class or calling bind on an
 * existing root leads to the same lookup, which returns a binding only when all four IDs resolve
 * and otherwise throws with the first missing name.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.qmworkshop.R;

public final class DialogSelectClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RefreshRecyclerView, so bind needs the view with this ID to be that class; the
   * assignment in bind fails with ClassCastException otherwise.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the value returned is always the inflated top view.
    View root = inflater.inflate(R.layout.dialog_select_classify, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectClassifyBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // IDs are checked in the listed order; the first null lookup breaks out with missingId already
    // naming it.
    missingId: {
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogSelectClassifyBinding((LinearLayout) rootView, recyclerView, tvCancel,
          tvConfirm, tvTitle);
    }
    // For example, if only tvConfirm is missing, the message reads "Missing required view with ID:
    // tvConfirm", because tvCancel was found and tvTitle was never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
