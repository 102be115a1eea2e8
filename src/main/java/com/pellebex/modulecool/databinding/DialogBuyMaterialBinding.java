/*
 * Binds the dialog_buy_material layout's twelve required views to public final fields: one
 * EditText, six ImageViews and five TextViews. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind finds each ID in a fixed order, stops at the first
 * one absent, and otherwise hands all of them to the private constructor. The binding keeps only
 * these references and the root; any text shown or typed lives in the views themselves.
 */
package com.pellebex.modulecool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.modulecool.R;

public final class DialogBuyMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only EditText in this binding; the view at etCount must be an EditText or subclass,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvConfirm;

  /**
   * tvCount and tvCount1 are separate IDs and separate fields, looked up one after the other, so a
   * layout missing both reports tvCount.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow the same alphabetical order as the fields and the call in bind. Swapping two
   * same-typed arguments would still compile but would bind views to the wrong fields.
   */
  private DialogBuyMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCount,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground1,
      @NonNull ImageView ivClose, @NonNull ImageView ivReduce, @NonNull ImageView ivTop,
      @NonNull TextView tvConfirm, @NonNull TextView tvCount, @NonNull TextView tvCount1,
      @NonNull TextView tvMax, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etCount = etCount;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivBackground1 = ivBackground1;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.ivTop = ivTop;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvCount1 = tvCount1;
    this.tvMax = tvMax;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws NullPointerException, since
    // parent is used without a check.
    View root = inflater.inflate(R.layout.dialog_buy_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records the ID name first so a missing view can be reported by name.
    String missingId;
    // Twelve lookups, each preceded by setting missingId, so a break leaves the name of the view
    // that came back null.
    missingId: {
      missingId = "etCount";
      EditText etCount = rootView.findViewById(R.id.etCount);
      if (etCount == null) {
        break missingId;
      }

      missingId = "ivAdd";
      ImageView ivAdd = rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBackground1";
      ImageView ivBackground1 = rootView.findViewById(R.id.ivBackground1);
      if (ivBackground1 == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivReduce";
      ImageView ivReduce = rootView.findViewById(R.id.ivReduce);
      if (ivReduce == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvCount1";
      TextView tvCount1 = rootView.findViewById(R.id.tvCount1);
      if (tvCount1 == null) {
        break missingId;
      }

      missingId = "tvMax";
      TextView tvMax = rootView.findViewById(R.id.tvMax);
      if (tvMax == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of dialog_buy_material.
      return new DialogBuyMaterialBinding((ConstraintLayout) rootView, etCount, ivAdd, ivAvatar,
          ivBackground1, ivClose, ivReduce, ivTop, tvConfirm, tvCount, tvCount1, tvMax, tvName);
    }
    // Only reached through a break; if tvMax alone is missing, the message is "Missing required
    // view with ID: tvMax".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
