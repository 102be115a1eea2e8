/*
 * Binds the dialog_sort_list layout, a LinearLayout root holding one RecyclerView: inflate builds
 * the tree and bind looks up the list by ID, failing with a NullPointerException naming "listView"
 * if it is absent.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class DialogSortListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private DialogSortListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout parameters from the parent;
    // attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "listView";
      // The RecyclerView type is taken from the variable, so a view with this ID of another class
      // throws ClassCastException rather than breaking out.
      RecyclerView listView = rootView.findViewById(R.id.listView);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other view type throws
      // ClassCastException.
      return new DialogSortListBinding((LinearLayout) rootView, listView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
