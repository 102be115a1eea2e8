/*
 * Holds typed references to four views of the dialog_publish layout. inflate builds the view tree
 * and passes its root to bind. bind looks the views up by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first view it could not find. The top-level
 * view must be a FrameLayout.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

/**
 * The fields are final and are set once by the private constructor, so a binding always points
 * into the single view tree it was created from.
 */
public final class DialogPublishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dongtai;

  @NonNull
  public final RelativeLayout rlFile;

  @NonNull
  public final RelativeLayout rlTuishu;

  @NonNull
  public final ImageView tiezi;

  private DialogPublishBinding(@NonNull FrameLayout rootView, @NonNull ImageView dongtai,
      @NonNull RelativeLayout rlFile, @NonNull RelativeLayout rlTuishu,
      @NonNull ImageView tiezi) {
    this.rootView = rootView;
    this.dongtai = dongtai;
    this.rlFile = rlFile;
    this.rlTuishu = rlTuishu;
    this.tiezi = tiezi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent still supplies layout params, and attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.dialog_publish, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each step records a name before its lookup and breaks out on null. For example, if dongtai
    // is found but rl_file is not, the message ends in "rlFile" and tiezi is never searched. The
    // message uses the field name, not the resource id name.
    missingId: {
      missingId = "dongtai";
      ImageView dongtai = rootView.findViewById(R.id.dongtai);
      if (dongtai == null) {
        break missingId;
      }

      missingId = "rlFile";
      RelativeLayout rlFile = rootView.findViewById(R.id.rl_file);
      if (rlFile == null) {
        break missingId;
      }

      missingId = "rlTuishu";
      RelativeLayout rlTuishu = rootView.findViewById(R.id.rl_tuishu);
      if (rlTuishu == null) {
        break missingId;
      }

      missingId = "tiezi";
      ImageView tiezi = rootView.findViewById(R.id.tiezi);
      if (tiezi == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. The cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new DialogPublishBinding((FrameLayout) rootView, dongtai, rlFile, rlTuishu, tiezi);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
