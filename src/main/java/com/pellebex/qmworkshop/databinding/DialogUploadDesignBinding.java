/*
 * Gives typed access to the views of the dialog_upload_design layout. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up two ImageViews and
 * four TextViews by ID and wraps them with the root in one instance, or throws if any is absent.
 * The fields are final and set once in the private constructor, so every instance comes from bind.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogUploadDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvIllustrations;

  @NonNull
  public final TextView tvWallpaper;

  private DialogUploadDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivConfirm, @NonNull TextView tvAvatar, @NonNull TextView tvHorizontal,
      @NonNull TextView tvIllustrations, @NonNull TextView tvWallpaper) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivConfirm = ivConfirm;
    this.tvAvatar = tvAvatar;
    this.tvHorizontal = tvHorizontal;
    this.tvIllustrations = tvIllustrations;
    this.tvWallpaper = tvWallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the attaching is
    // done by hand below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_upload_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDesignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    int id;
    // Holds the name of the view being looked up, which the exception reports if that lookup
    // fails.
    String missingId;
    missingId: {
      id = R.id.ivCancel;
      missingId = "ivCancel";
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      missingId = "ivConfirm";
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.tvAvatar;
      missingId = "tvAvatar";
      TextView tvAvatar = rootView.findViewById(id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvHorizontal;
      missingId = "tvHorizontal";
      TextView tvHorizontal = rootView.findViewById(id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tvIllustrations;
      missingId = "tvIllustrations";
      TextView tvIllustrations = rootView.findViewById(id);
      if (tvIllustrations == null) {
        break missingId;
      }

      id = R.id.tvWallpaper;
      missingId = "tvWallpaper";
      TextView tvWallpaper = rootView.findViewById(id);
      if (tvWallpaper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new DialogUploadDesignBinding((LinearLayout) rootView, ivCancel, ivConfirm, tvAvatar,
          tvHorizontal, tvIllustrations, tvWallpaper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
