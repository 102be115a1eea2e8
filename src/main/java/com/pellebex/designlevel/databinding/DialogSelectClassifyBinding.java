/*
 * Binds the dialog_select_classify layout: a LinearLayout root holding a RefreshRecyclerView and
 * three text views. inflate produces the view tree. bind, which can also be used on an already
 * inflated view, checks the four ids in order before constructing the binding.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class DialogSelectClassifyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  private DialogSelectClassifyBinding(LinearLayout rootView, RefreshRecyclerView recyclerView,
      TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSelectClassifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent after inflation, so the returned binding still
   * wraps the dialog's own root. parent must not be null in that case.
   */
  public static DialogSelectClassifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id not found ends the lookups. With tvConfirm missing, recyclerView and tvCancel are
   * found, the exception names tvConfirm, and tvTitle is never checked.
   */
  public static DialogSelectClassifyBinding bind(View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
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

      // Reached only when all four views exist. The cast needs a LinearLayout root.
      return new DialogSelectClassifyBinding((LinearLayout) rootView, recyclerView, tvCancel,
          tvConfirm, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
