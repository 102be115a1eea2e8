/*
 * Binds the activity_decoration_work_detail layout to typed fields: inflate builds the view tree
 * and passes its root to bind, which looks up each required child by ID, wraps the two included
 * layouts in their own binding classes, and stores everything in a new instance. bind throws a
 * NullPointerException naming the first missing view, checked in field order. The root is cast to
 * FrameLayout, so the layout's root element has to be one.
 */
package com.pellebex.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.databinding.LayoutTitleBarBinding;
import com.pellebex.designworks.R;

public final class ActivityDecorationWorkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutDesignCommentBinding replyLayout;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUse;

  private ActivityDecorationWorkDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHead, @NonNull RecyclerView recyclerView,
      @NonNull LayoutDesignCommentBinding replyLayout, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.replyLayout = replyLayout;
    this.titleBar = titleBar;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters; the root is
    // added to the parent afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_decoration_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecorationWorkDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this fixed order, so a layout lacking several views reports only the first,
      // e.g. missing both recyclerView and tvUse gives "Missing required view with ID:
      // recyclerView".
      id = R.id.llHead;
      LinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        missingId = "llHead";
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.replyLayout;
      View replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        missingId = "replyLayout";
        break missingId;
      }
      // The included reply layout is wrapped by its own binding, whose bind checks that layout's
      // children before titleBar is even looked up.
      LayoutDesignCommentBinding binding_replyLayout = LayoutDesignCommentBinding.bind(replyLayout);

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }
      // The title bar include is wrapped the same way, using the binding class from the shared mvp
      // module.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        missingId = "tvUse";
        break missingId;
      }

      // Reaching this line means every lookup succeeded; the cast requires the inflated root to be
      // a FrameLayout.
      return new ActivityDecorationWorkDetailBinding((FrameLayout) rootView, llHead, recyclerView,
          binding_replyLayout, binding_titleBar, tvUse);
    }
    // Only reached through a break, so missingId always holds the name of a view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
