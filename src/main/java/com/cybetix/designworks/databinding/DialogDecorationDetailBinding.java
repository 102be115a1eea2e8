/*
 * Exposes the tvDelete, tvEdit and tvSave views of the dialog_decoration_detail layout as typed
 * fields on a LinearLayoutCompat root. inflate builds the tree and hands it to bind. bind checks
 * the three IDs in order and either constructs the binding or throws NullPointerException naming
 * the first missing ID.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;

public final class DialogDecorationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  private DialogDecorationDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDecorationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attach is false; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_decoration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new DialogDecorationDetailBinding((LinearLayoutCompat) rootView, tvDelete, tvEdit,
          tvSave);
    }
    // id holds the ID that broke out; a missing tvSave yields "Missing required view with ID:
    // tvSave".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
