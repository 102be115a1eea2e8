/*
 * Gives typed access to the views of the activity_decoration_work_detail layout. Either inflate
 * overload builds the tree and passes its root to bind. bind finds each required child in a fixed
 * order and wraps the reply child in its own binding. It then returns a populated instance, or
 * throws NullPointerException naming the first absent ID.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.pellebex.designworks.databinding.LayoutDesignCommentBinding;

public final class ActivityDecorationWorkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutDesignCommentBinding replyLayout;

  private ActivityDecorationWorkDetailBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutDesignCommentBinding replyLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root itself, which bind
    // needs, while a given parent still shapes its layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_decoration_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      View replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }
      // Only the child's presence is checked here; its inner views are resolved by the nested
      // binding's own bind.
      LayoutDesignCommentBinding binding_replyLayout = LayoutDesignCommentBinding.bind(replyLayout);

      return new ActivityDecorationWorkDetailBinding((FrameLayout) rootView, recyclerView,
          binding_replyLayout);
    }
    // This is reached only through break, with id still set to the ID that failed; a layout
    // lacking replyLayout gives "Missing required view with ID: replyLayout".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
