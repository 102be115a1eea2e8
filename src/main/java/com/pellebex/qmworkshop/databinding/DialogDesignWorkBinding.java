/*
 * Gives typed access to the views of the dialog_design_work layout. Both inflate methods build
 * that layout's view tree and pass its root to bind. bind looks up the single required
 * RecyclerView and stores it next to the root, so an instance exists only when that view was
 * found.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogDesignWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogDesignWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesignWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDesignWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can use it for layout params
    // without adding the view; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_design_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDesignWorkBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; idName holds its name.
    int id;
    String idName;
    missingId: {
      id = R.id.recyclerView;
      idName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of producing a binding.
      return new DialogDesignWorkBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Reached only by the break above, so the message always names the view that was not found,
    // here "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
