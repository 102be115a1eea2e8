/*
 * Wraps the dialog_sort_post layout so callers reach its three text views through typed fields
 * instead of repeated lookups. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on a view tree they already hold. bind looks each view up once, in a fixed
 * order, and fails on the first one it cannot find.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class DialogSortPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvReadDuration;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSortPostBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvGrid,
      @NonNull TextView tvList, @NonNull TextView tvReadDuration) {
    this.rootView = rootView;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvReadDuration = tvReadDuration;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which is
    // what bind expects; parent still shapes the layout params. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sort_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "tvGrid";
      TextView tvGrid = rootView.findViewById(R.id.tvGrid);
      if (tvGrid == null) {
        break missingId;
      }

      missingId = "tvList";
      TextView tvList = rootView.findViewById(R.id.tvList);
      if (tvList == null) {
        break missingId;
      }

      missingId = "tvReadDuration";
      TextView tvReadDuration = rootView.findViewById(R.id.tvReadDuration);
      if (tvReadDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogSortPostBinding((LinearLayoutCompat) rootView, tvGrid, tvList,
          tvReadDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
