/*
 * Binds the fragment_section_page layout, which has a LinearLayout root. The layout holds a
 * FrameLayout container, two RadioButtons and their RadioGroup. inflate builds the tree, and bind
 * finds each of the four views by id in turn. It throws with the name of the first view that is
 * absent.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class FragmentSectionPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioButton hot;

  @NonNull
  public final RadioButton newest;

  @NonNull
  public final RadioGroup radioGroup;

  private FragmentSectionPageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull RadioButton hot, @NonNull RadioButton newest,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.hot = hot;
    this.newest = newest;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, so bind receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_section_page, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionPageBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // For example, if flContainer and hot are found but newest is not, the message ends in
    // "newest" and radioGroup is never searched.
    missingId: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      missingId = "hot";
      // The button is searched from rootView, not from radioGroup, so the lookup works wherever
      // the button sits under the root.
      RadioButton hot = rootView.findViewById(R.id.hot);
      if (hot == null) {
        break missingId;
      }

      missingId = "newest";
      RadioButton newest = rootView.findViewById(R.id.newest);
      if (newest == null) {
        break missingId;
      }

      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(R.id.radioGroup);
      if (radioGroup == null) {
        break missingId;
      }

      // This line is reached only when all four views are found. The cast fails if the root is not
      // a LinearLayout.
      return new FragmentSectionPageBinding((LinearLayout) rootView, flContainer, hot, newest,
          radioGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
