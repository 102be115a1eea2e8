/*
 * Binds the dialog_create_album layout: inflate creates the view tree from
 * R.layout.dialog_create_album and passes its root to bind, which finds the EditText and the
 * TextView by ID and keeps them with the LinearLayout root in final public fields. A missing ID
 * stops bind with a NullPointerException naming that view, so no instance exists with a null
 * field.
 */
package com.cybetix.qmlikecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.qmlikecommon.R;

public final class DialogCreateAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView sure;

  private DialogCreateAlbumBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView sure) {
    this.rootView = rootView;
    this.input = input;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the inflater builds no layout parameters
    // for the root from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_create_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "input";
      EditText input = rootView.findViewById(R.id.input);
      if (input == null) {
        break missingId;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogCreateAlbumBinding((LinearLayout) rootView, input, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
