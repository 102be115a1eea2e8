/*
 * Binds the child views of the workspace_item_home_menu layout, ten TextViews under a
 * ConstraintLayout root, to public final fields. inflate inflates the layout, optionally adds it
 * to a parent, and hands the root to bind. bind resolves each ID in declaration order and calls
 * the private constructor only after all of them succeed, so a built instance never holds a null
 * view.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class WorkspaceItemHomeMenuBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot; every field below was found by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBuilding;

  @NonNull
  public final TextView ivDesign;

  @NonNull
  public final TextView ivEntrust1;

  @NonNull
  public final TextView ivPanoramicRoom;

  @NonNull
  public final TextView ivSigned;

  @NonNull
  public final TextView ivTask;

  @NonNull
  public final TextView ivTopic;

  @NonNull
  public final TextView ivVip;

  @NonNull
  public final TextView ivWorks;

  @NonNull
  public final TextView tvTitle;

  private WorkspaceItemHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBuilding, @NonNull TextView ivDesign, @NonNull TextView ivEntrust1,
      @NonNull TextView ivPanoramicRoom, @NonNull TextView ivSigned, @NonNull TextView ivTask,
      @NonNull TextView ivTopic, @NonNull TextView ivVip, @NonNull TextView ivWorks,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBuilding = ivBuilding;
    this.ivDesign = ivDesign;
    this.ivEntrust1 = ivEntrust1;
    this.ivPanoramicRoom = ivPanoramicRoom;
    this.ivSigned = ivSigned;
    this.ivTask = ivTask;
    this.ivTopic = ivTopic;
    this.ivVip = ivVip;
    this.ivWorks = ivWorks;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root, while false stops LayoutInflater
    // from attaching and from returning the parent instead of the root.
    View root = inflater.inflate(R.layout.workspace_item_home_menu, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkspaceItemHomeMenuBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String id;
    // The labeled block gives a single failure exit: id is set before every lookup, so breaking
    // out leaves it naming the first view that came back null.
    missingId: {
      id = "ivBuilding";
      TextView ivBuilding = rootView.findViewById(R.id.ivBuilding);
      if (ivBuilding == null) {
        break missingId;
      }

      id = "ivDesign";
      TextView ivDesign = rootView.findViewById(R.id.ivDesign);
      if (ivDesign == null) {
        break missingId;
      }

      id = "ivEntrust1";
      TextView ivEntrust1 = rootView.findViewById(R.id.ivEntrust1);
      if (ivEntrust1 == null) {
        break missingId;
      }

      id = "ivPanoramicRoom";
      TextView ivPanoramicRoom = rootView.findViewById(R.id.ivPanoramicRoom);
      if (ivPanoramicRoom == null) {
        break missingId;
      }

      id = "ivSigned";
      TextView ivSigned = rootView.findViewById(R.id.ivSigned);
      if (ivSigned == null) {
        break missingId;
      }

      id = "ivTask";
      TextView ivTask = rootView.findViewById(R.id.ivTask);
      if (ivTask == null) {
        break missingId;
      }

      id = "ivTopic";
      TextView ivTopic = rootView.findViewById(R.id.ivTopic);
      if (ivTopic == null) {
        break missingId;
      }

      id = "ivVip";
      TextView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      id = "ivWorks";
      TextView ivWorks = rootView.findViewById(R.id.ivWorks);
      if (ivWorks == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout.
      return new WorkspaceItemHomeMenuBinding((ConstraintLayout) rootView, ivBuilding, ivDesign,
          ivEntrust1, ivPanoramicRoom, ivSigned, ivTask, ivTopic, ivVip, ivWorks, tvTitle);
    }
    // For example, a layout that lacks ivTask but has every ID before it fails with Missing
    // required view with ID: ivTask, and ivTopic, ivVip, ivWorks and tvTitle are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
