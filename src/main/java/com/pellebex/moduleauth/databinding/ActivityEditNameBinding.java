/*
 * Binds R.layout.activity_edit_name, a LinearLayout root with a single EditText field named edit.
 * Callers either use inflate to build and bind in one step, or call bind on a tree they already
 * have.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class ActivityEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  private ActivityEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText edit) {
    this.rootView = rootView;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back rather than parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // There is only one lookup, so the only possible message is Missing required view with ID:
    // edit.
    missingId: {
      id = R.id.edit;
      missingName = "edit";
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      // This line runs only if edit was found. The cast requires the root to be a LinearLayout.
      return new ActivityEditNameBinding((LinearLayout) rootView, edit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
