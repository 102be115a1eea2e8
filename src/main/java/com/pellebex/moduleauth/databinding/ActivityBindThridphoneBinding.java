/*
 * Binds R.layout.activity_bind_thridphone: a LinearLayout root holding one EditText, etContent,
 * and one Button, signupBtn. inflate builds the tree and forwards it to bind. bind finds both
 * views or throws, so an instance never holds a missing view.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class ActivityBindThridphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Button signupBtn;

  private ActivityBindThridphoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull Button signupBtn) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.signupBtn = signupBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindThridphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindThridphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so inflate returns the layout root that bind
    // expects rather than parent. A true attachToParent still needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_thridphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindThridphoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    missingId: {
      // The resource ID is et_content, but missingName uses the field spelling, so a miss here
      // reports etContent, not the ID name.
      id = R.id.et_content;
      missingName = "etContent";
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.signupBtn;
      missingName = "signupBtn";
      Button signupBtn = rootView.findViewById(id);
      if (signupBtn == null) {
        break missingId;
      }

      // This line runs only when both lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityBindThridphoneBinding((LinearLayout) rootView, etContent, signupBtn);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
