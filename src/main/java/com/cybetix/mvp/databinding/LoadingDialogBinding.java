/*
 * View binding for the loading_dialog layout. bind finds the loadingimg image and the tipTextView
 * text inside the inflated root, and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.cybetix.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingimg;

  @NonNull
  public final TextView tipTextView;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingimg,
      @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.loadingimg = loadingimg;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true the root is
    // added explicitly, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block records the current ID in missingId before each lookup, and a miss breaks
    // to the throw. For example, a layout without tipTextView yields Missing required view with
    // ID: tipTextView.
    missingId: {
      missingId = "loadingimg";
      ImageView loadingimg = rootView.findViewById(R.id.loadingimg);
      if (loadingimg == null) {
        break missingId;
      }

      missingId = "tipTextView";
      TextView tipTextView = rootView.findViewById(R.id.tipTextView);
      if (tipTextView == null) {
        break missingId;
      }

      // A RelativeLayout root is assumed; other roots throw ClassCastException.
      return new LoadingDialogBinding((RelativeLayout) rootView, loadingimg, tipTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
