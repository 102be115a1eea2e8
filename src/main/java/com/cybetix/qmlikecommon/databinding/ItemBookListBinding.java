/*
 * Inflates or wraps the book-list item layout and exposes its five child views as typed fields, so
 * callers skip repeated lookups. Both inflate overloads pass the new root to bind. bind finds each
 * child under the root and builds the binding only when all five are present. Otherwise it throws,
 * naming the first child it could not find.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.recycler.InnerRecyclerView;
import com.cybetix.qmlikecommon.R;

public final class ItemBookListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so binding a root of another type fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final InnerRecyclerView gridView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final Button removeBtn;

  private ItemBookListBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull InnerRecyclerView gridView, @NonNull TextView name,
      @NonNull RelativeLayout nameLayout, @NonNull Button removeBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.gridView = gridView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false so the call returns the item view itself rather than the parent; attaching, when
    // asked, is done by hand below.
    View root = inflater.inflate(R.layout.item_book_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookListBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw. missingId is set
    // before each lookup so the message names the view not found: if desc is found but gridView is
    // not, the message ends with gridView.
    missingView: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingView;
      }

      missingId = "gridView";
      InnerRecyclerView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingView;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingView;
      }

      missingId = "nameLayout";
      RelativeLayout nameLayout = rootView.findViewById(R.id.name_layout);
      if (nameLayout == null) {
        break missingView;
      }

      missingId = "removeBtn";
      Button removeBtn = rootView.findViewById(R.id.remove_btn);
      if (removeBtn == null) {
        break missingView;
      }

      return new ItemBookListBinding((RelativeLayout) rootView, desc, gridView, name, nameLayout,
          removeBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
