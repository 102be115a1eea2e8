/*
 * Binds the dialog_design layout's nine required views to final fields of a holder rooted in a
 * ConstraintLayout. The views are three ImageViews, two ConstraintLayout Layers and four
 * TextViews. Both inflate methods inflate dialog_design and pass the root to bind. bind looks each
 * view up in a fixed order and either builds the holder or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class DialogDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivNote;

  /**
   * Layer is a ConstraintLayout helper that groups its referenced views, so a transform or
   * visibility change made on layerDesign or layerNote applies to those views together.
   */
  @NonNull
  public final Layer layerDesign;

  @NonNull
  public final Layer layerNote;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvDesignDesc;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteDesc;

  /**
   * Parameters are positional and many share a type: three ImageViews, two Layers and four
   * TextViews. The call in bind must list its arguments in exactly this order, or fields end up
   * pointing at the wrong views.
   */
  private DialogDesignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivDesign, @NonNull ImageView ivNote, @NonNull Layer layerDesign,
      @NonNull Layer layerNote, @NonNull TextView tvDesign, @NonNull TextView tvDesignDesc,
      @NonNull TextView tvNote, @NonNull TextView tvNoteDesc) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDesign = ivDesign;
    this.ivNote = ivNote;
    this.layerDesign = layerDesign;
    this.layerNote = layerNote;
    this.tvDesign = tvDesign;
    this.tvDesignDesc = tvDesignDesc;
    this.tvNote = tvNote;
    this.tvNoteDesc = tvNoteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never delegated to LayoutInflater, so bind always receives the inflated root.
   * When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and its descendants. rootView must be a ConstraintLayout, or the
   * constructor call throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogDesignBinding bind(@NonNull View rootView) {
    // Each required view's ID name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivDesign";
      ImageView ivDesign = rootView.findViewById(R.id.ivDesign);
      if (ivDesign == null) {
        break missingId;
      }

      missingId = "ivNote";
      ImageView ivNote = rootView.findViewById(R.id.ivNote);
      if (ivNote == null) {
        break missingId;
      }

      missingId = "layerDesign";
      // A view with this ID that is not a Layer makes the cast inside findViewById throw
      // ClassCastException, not the missing-ID NullPointerException.
      Layer layerDesign = rootView.findViewById(R.id.layerDesign);
      if (layerDesign == null) {
        break missingId;
      }

      missingId = "layerNote";
      Layer layerNote = rootView.findViewById(R.id.layerNote);
      if (layerNote == null) {
        break missingId;
      }

      missingId = "tvDesign";
      TextView tvDesign = rootView.findViewById(R.id.tvDesign);
      if (tvDesign == null) {
        break missingId;
      }

      missingId = "tvDesignDesc";
      TextView tvDesignDesc = rootView.findViewById(R.id.tvDesignDesc);
      if (tvDesignDesc == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tvNote);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvNoteDesc";
      TextView tvNoteDesc = rootView.findViewById(R.id.tvNoteDesc);
      if (tvNoteDesc == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new DialogDesignBinding((ConstraintLayout) rootView, ivClose, ivDesign, ivNote,
          layerDesign, layerNote, tvDesign, tvDesignDesc, tvNote, tvNoteDesc);
    }
    // missingId is always assigned before any break, so the message names the failed lookup; for
    // example, an absent tvNoteDesc gives "Missing required view with ID: tvNoteDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
