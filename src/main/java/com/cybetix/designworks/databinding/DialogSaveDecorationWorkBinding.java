/*
 * Holds typed references to the dialog_save_decoration_work layout: a LinearLayout root, two
 * LoginEditText inputs and two TextViews. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each view by ID and builds the holder only when all four are found;
 * otherwise it throws, naming the first view it could not find. Callers keep the instance, read
 * the public final fields, and use getRoot as the content to show.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.pellebex.common.widget.LoginEditText;

public final class DialogSaveDecorationWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginEditText inputDesc;

  @NonNull
  public final LoginEditText inputName;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvSelectClassify;

  private DialogSaveDecorationWorkBinding(@NonNull LinearLayout rootView,
      @NonNull LoginEditText inputDesc, @NonNull LoginEditText inputName, @NonNull TextView sure,
      @NonNull TextView tvSelectClassify) {
    this.rootView = rootView;
    this.inputDesc = inputDesc;
    this.inputName = inputName;
    this.sure = sure;
    this.tvSelectClassify = tvSelectClassify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDecorationWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not turned into LayoutParams, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDecorationWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot
    // stays false so the call returns the layout root itself rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.dialog_save_decoration_work, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent to
    // call addView on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDecorationWorkBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step sets missingId before searching, so a break out of this labeled block carries the
    // name of the first absent view. For example, if input_desc exists but input_name does not,
    // the message ends in inputName.
    missingId: {
      missingId = "inputDesc";
      LoginEditText inputDesc = (LoginEditText) rootView.findViewById(R.id.input_desc);
      if (inputDesc == null) {
        break missingId;
      }

      missingId = "inputName";
      LoginEditText inputName = (LoginEditText) rootView.findViewById(R.id.input_name);
      if (inputName == null) {
        break missingId;
      }

      missingId = "sure";
      TextView sure = (TextView) rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "tvSelectClassify";
      TextView tvSelectClassify = (TextView) rootView.findViewById(R.id.tvSelectClassify);
      if (tvSelectClassify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // four IDs resolve.
      return new DialogSaveDecorationWorkBinding((LinearLayout) rootView, inputDesc, inputName,
          sure, tvSelectClassify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
