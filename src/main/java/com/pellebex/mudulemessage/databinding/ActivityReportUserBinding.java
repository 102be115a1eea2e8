/*
 * Binds the activity_report_user layout, rooted in a NestedScrollView, to typed fields for its
 * content area, text input, image list and four text views. Callers use inflate for a new tree or
 * bind for an existing one; bind resolves the seven views in a fixed order and throws before
 * construction if any is missing, so every field of a built instance is non-null.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;

public final class ActivityReportUserBinding implements ViewBinding {
  /**
   * The scrolling root; getRoot returns it so the caller can add the whole form to a window or
   * parent.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFontCount;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding only exists once bind has found every argument.
   */
  private ActivityReportUserBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etContent,
      @NonNull RecyclerView rvImages, @NonNull TextView tvCommit, @NonNull TextView tvFontCount,
      @NonNull TextView tvImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etContent = etContent;
    this.rvImages = rvImages;
    this.tvCommit = tvCommit;
    this.tvFontCount = tvFontCount;
    this.tvImage = tvImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // leaving the add to the next step. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportUserBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.clContent;
      missingId = "clContent";
      // Lookups run top to bottom in this order, which decides which name is reported when several
      // views are absent.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etContent;
      missingId = "etContent";
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rvImages;
      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      missingId = "tvCommit";
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvFontCount;
      missingId = "tvFontCount";
      TextView tvFontCount = rootView.findViewById(id);
      if (tvFontCount == null) {
        break missingId;
      }

      id = R.id.tvImage;
      missingId = "tvImage";
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups; the root itself must be a NestedScrollView for this
      // cast to succeed.
      return new ActivityReportUserBinding((NestedScrollView) rootView, clContent, etContent,
          rvImages, tvCommit, tvFontCount, tvImage, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
