/*
 * Binds the dialog_select_pic_type layout, exposing a cancel button and two text views as typed
 * final fields. inflate builds the tree and delegates to bind. bind checks each required ID in
 * turn and throws, naming the first field it cannot find, before any instance exists. A returned
 * binding therefore always holds non-null views.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogSelectPicTypeBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvPhoto;

  private DialogSelectPicTypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView tvAlbum, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAlbum = tvAlbum;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens manually below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_select_pic_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPicTypeBinding bind(@NonNull View rootView) {
    String missingId;
    // The label lets each failed lookup jump straight to the throw with missingId already set. For
    // example, a missing tv_album skips the tv_photo lookup and reports "tvAlbum".
    missingId: {
      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "tvAlbum";
      TextView tvAlbum = (TextView) rootView.findViewById(R.id.tv_album);
      if (tvAlbum == null) {
        break missingId;
      }

      missingId = "tvPhoto";
      TextView tvPhoto = (TextView) rootView.findViewById(R.id.tv_photo);
      if (tvPhoto == null) {
        break missingId;
      }

      return new DialogSelectPicTypeBinding((LinearLayout) rootView, btnCancel, tvAlbum, tvPhoto);
    }
    // The message carries the field name rather than the resource name, e.g. "btnCancel" for
    // btn_cancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
