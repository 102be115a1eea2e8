/*
 * Binds the dialog_edit_note layout to twelve typed child references plus its root
 * ConstraintLayout. The inflate overloads only create the view hierarchy and optionally add it to
 * a parent, then hand the root to bind, which resolves every child in declared order. The binding
 * is built only if all twelve lookups succeed, so each public field is non-null once an instance
 * exists. Otherwise the first absent ID is reported and no object is returned.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class DialogEditNoteBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot with the narrower
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  /**
   * Declared as EditText while the other tv fields are TextView, so a plain TextView under this ID
   * would fail the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvSelectCover;

  @NonNull
  public final TextView tvSort;

  private DialogEditNoteBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llPermission, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAdd, @NonNull TextView tvAll, @NonNull TextView tvDelete,
      @NonNull EditText tvName, @NonNull TextView tvPermission, @NonNull TextView tvPrivate,
      @NonNull TextView tvPublic, @NonNull TextView tvSelectCover, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.line = line;
    this.llPermission = llPermission;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvPermission = tvPermission;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
    this.tvSelectCover = tvSelectCover;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false, so the parent only shapes layout params. The manual addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNoteBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw below, skipping the constructor,
    // with missingId already holding the name of the view being looked up.
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "llPermission";
      LinearLayout llPermission = rootView.findViewById(R.id.llPermission);
      if (llPermission == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvAdd";
      TextView tvAdd = rootView.findViewById(R.id.tvAdd);
      // For example, if line, llPermission and recyclerView are found but tvAdd is not, missingId
      // is "tvAdd" at the break and the message reads "Missing required view with ID: tvAdd".
      // Views after it are never looked up.
      if (tvAdd == null) {
        break missingId;
      }

      missingId = "tvAll";
      TextView tvAll = rootView.findViewById(R.id.tvAll);
      if (tvAll == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvName";
      EditText tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvPermission";
      TextView tvPermission = rootView.findViewById(R.id.tvPermission);
      if (tvPermission == null) {
        break missingId;
      }

      missingId = "tvPrivate";
      TextView tvPrivate = rootView.findViewById(R.id.tvPrivate);
      if (tvPrivate == null) {
        break missingId;
      }

      missingId = "tvPublic";
      TextView tvPublic = rootView.findViewById(R.id.tvPublic);
      if (tvPublic == null) {
        break missingId;
      }

      missingId = "tvSelectCover";
      TextView tvSelectCover = rootView.findViewById(R.id.tvSelectCover);
      if (tvSelectCover == null) {
        break missingId;
      }

      missingId = "tvSort";
      TextView tvSort = rootView.findViewById(R.id.tvSort);
      if (tvSort == null) {
        break missingId;
      }

      return new DialogEditNoteBinding((ConstraintLayout) rootView, line, llPermission, recyclerView,
          tvAdd, tvAll, tvDelete, tvName, tvPermission, tvPrivate, tvPublic, tvSelectCover, tvSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
