/*
 * Wraps the view tree of R.layout.activity_about and keeps direct, non-null references to five of
 * its child views, so callers skip repeated lookups. Callers get an instance from inflate, which
 * builds the tree and hands it to bind, or from bind on a tree they already hold. bind resolves
 * each ID once, in a fixed order, and either builds the object or throws. The constructor is
 * private, so no instance can exist with a missing view.
 */
package com.pellebex.moduleauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.moduleauth.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvQm;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout root, @NonNull TextView tvQm, @NonNull TextView tvSina,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvQm = tvQm;
    this.tvSina = tvSina;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout parameters
    // but inflate returns the layout root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Each step sets missingName before it searches, so a break leaves it naming the view not
    // found. For example, if tvQm is absent, ivLogo and root were already found, the message ends
    // in tvQm, and tvSina and tvVersion are never searched.
    missingId: {
      id = R.id.ivLogo;
      missingName = "ivLogo";
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.root;
      missingName = "root";
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvQm;
      missingName = "tvQm";
      TextView tvQm = rootView.findViewById(id);
      if (tvQm == null) {
        break missingId;
      }

      id = R.id.tvSina;
      missingName = "tvSina";
      TextView tvSina = rootView.findViewById(id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      missingName = "tvVersion";
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, ivLogo, root, tvQm, tvSina,
          tvVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
