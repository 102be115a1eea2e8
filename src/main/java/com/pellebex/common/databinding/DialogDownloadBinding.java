/*
 * Binds the dialog_download layout: a LinearLayout root with a ProgressBar, a nested sizeLayout
 * LinearLayout and three TextViews, tvHint, tvLoadSize and tvMaxSize. Both inflate overloads
 * inflate without attaching and pass the new root to bind. Bind resolves the five children by id
 * in order and throws on the first absent one. The resulting fields are final, so a binding stays
 * tied to the tree it was built from.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Both this field and the root are LinearLayouts. The lookup searches the whole tree under
   * rootView, so sizeLayout is found at any depth.
   */
  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLoadSize;

  @NonNull
  public final TextView tvMaxSize;

  private DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull LinearLayout sizeLayout, @NonNull TextView tvHint, @NonNull TextView tvLoadSize,
      @NonNull TextView tvMaxSize) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.sizeLayout = sizeLayout;
    this.tvHint = tvHint;
    this.tvLoadSize = tvLoadSize;
    this.tvMaxSize = tvMaxSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its LayoutParams type shape the root's params while attach stays false;
    // addView then attaches only on request.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "progressbar";
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      missingId = "sizeLayout";
      LinearLayout sizeLayout = rootView.findViewById(R.id.sizeLayout);
      if (sizeLayout == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvLoadSize";
      TextView tvLoadSize = rootView.findViewById(R.id.tvLoadSize);
      if (tvLoadSize == null) {
        break missingId;
      }

      missingId = "tvMaxSize";
      TextView tvMaxSize = rootView.findViewById(R.id.tvMaxSize);
      if (tvMaxSize == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the given view is not a LinearLayout, after
      // all five lookups have already succeeded.
      return new DialogDownloadBinding((LinearLayout) rootView, progressbar, sizeLayout, tvHint,
          tvLoadSize, tvMaxSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
