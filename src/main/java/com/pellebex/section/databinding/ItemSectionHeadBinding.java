/*
 * Binds the item_section_head layout, which has a RelativeLayout root. The layout holds four
 * TextViews, an ImageView and a FlowLayout. inflate builds the tree, and bind finds the six views
 * by id in field order. It throws with the name of the first one absent. FragmentSectionBinding
 * also calls bind directly on its headLayout view, so that view must carry all six ids.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class ItemSectionHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allCount;

  @NonNull
  public final ImageView icon;

  /**
   * This field is typed as the FlowLayout from android.widgets, so the keys_layout view must be of
   * that type.
   */
  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView todayCout;

  @NonNull
  public final TextView topicCount;

  private ItemSectionHeadBinding(@NonNull RelativeLayout rootView, @NonNull TextView allCount,
      @NonNull ImageView icon, @NonNull FlowLayout keysLayout, @NonNull TextView name,
      @NonNull TextView todayCout, @NonNull TextView topicCount) {
    this.rootView = rootView;
    this.allCount = allCount;
    this.icon = icon;
    this.keysLayout = keysLayout;
    this.name = name;
    this.todayCout = todayCout;
    this.topicCount = topicCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.item_section_head, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeadBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // For example, if all_count, icon and keys_layout are found but name is not, the message ends
    // in "name" and the last two lookups are skipped. The message gives the field name, such as
    // "todayCout", not the id today_cout.
    missingId: {
      missingId = "allCount";
      TextView allCount = rootView.findViewById(R.id.all_count);
      if (allCount == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "keysLayout";
      FlowLayout keysLayout = rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "todayCout";
      TextView todayCout = rootView.findViewById(R.id.today_cout);
      if (todayCout == null) {
        break missingId;
      }

      missingId = "topicCount";
      TextView topicCount = rootView.findViewById(R.id.topic_count);
      if (topicCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. That applies
      // equally when this is called on the headLayout view.
      return new ItemSectionHeadBinding((RelativeLayout) rootView, allCount, icon, keysLayout, name,
          todayCout, topicCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
