/*
 * Wraps the comment input layout: it inflates the layout, finds its nine required child views by
 * ID, and exposes them as final fields so callers skip repeated lookups. Both inflate overloads
 * end in bind, which either returns a binding with every field set or throws NullPointerException
 * naming the first view it could not find. The private constructor sets the fields once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class LayoutCommentInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEdit;

  /**
   * Declared as a plain View, so a view of any type with this ID satisfies bind.
   */
  @NonNull
  public final View btnOutSize;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final ImageView shouchang;

  @NonNull
  public final RelativeLayout visibleLayout;

  @NonNull
  public final TextView zanCount;

  private LayoutCommentInputBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnEdit, @NonNull View btnOutSize, @NonNull TextView btnSend,
      @NonNull EditText commentInput, @NonNull LinearLayout editLayout,
      @NonNull ImageView shouchang, @NonNull RelativeLayout visibleLayout,
      @NonNull TextView zanCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnOutSize = btnOutSize;
    this.btnSend = btnSend;
    this.commentInput = commentInput;
    this.editLayout = editLayout;
    this.shouchang = shouchang;
    this.visibleLayout = visibleLayout;
    this.zanCount = zanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false delays
    // attaching until after inflation. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentInputBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is set before its lookup, so a break leaves missingId holding the view that
    // failed. The checks run in this order, so when several views are absent only the first is
    // reported.
    missingId: {
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "btnEdit";
      TextView btnEdit = rootView.findViewById(R.id.btnEdit);
      if (btnEdit == null) {
        break missingId;
      }

      missingId = "btnOutSize";
      View btnOutSize = rootView.findViewById(R.id.btnOutSize);
      if (btnOutSize == null) {
        break missingId;
      }

      missingId = "btnSend";
      TextView btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      // The reported name is the field name, not the resource name, so a missing comment_input is
      // reported as commentInput, and a missing zan_count as zanCount.
      missingId = "commentInput";
      EditText commentInput = rootView.findViewById(R.id.comment_input);
      if (commentInput == null) {
        break missingId;
      }

      missingId = "editLayout";
      LinearLayout editLayout = rootView.findViewById(R.id.editLayout);
      if (editLayout == null) {
        break missingId;
      }

      missingId = "shouchang";
      ImageView shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missingId;
      }

      missingId = "visibleLayout";
      RelativeLayout visibleLayout = rootView.findViewById(R.id.visibleLayout);
      if (visibleLayout == null) {
        break missingId;
      }

      missingId = "zanCount";
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missingId;
      }

      return new LayoutCommentInputBinding((RelativeLayout) rootView, btnCancel, btnEdit,
          btnOutSize, btnSend, commentInput, editLayout, shouchang, visibleLayout, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
