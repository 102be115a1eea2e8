/*
 * Binds the dialog_decoration_detail layout to typed fields for its delete, edit and save text
 * views. inflate builds the view tree and passes its root to bind, which finds the three children
 * by ID in field order and throws a NullPointerException naming the first one absent. The root is
 * cast to the AppCompat LinearLayoutCompat.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designworks.R;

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
    // Returns the LinearLayoutCompat root given to the constructor in bind.
    return rootView;
  }

  @NonNull
  public static DialogDecorationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDecorationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout parameters; the root is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_decoration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDecorationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Checks stop at the first missing view, e.g. lacking both tvEdit and tvSave reports only
      // "tvEdit".
      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        missingId = "tvDelete";
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        missingId = "tvEdit";
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        missingId = "tvSave";
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // LinearLayoutCompat.
      return new DialogDecorationDetailBinding((LinearLayoutCompat) rootView, tvDelete, tvEdit,
          tvSave);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
