/*
 * Gives typed access to the nine child views of the layout_design_comment layout under a
 * RelativeLayout root: text buttons, an EditText, a LinearLayout, an ImageView, a nested
 * RelativeLayout, a count text and a plain View named btnOutSize. Views come either from inflate,
 * which always routes through bind, or from bind on an existing root. bind resolves the children
 * one by one in declaration order and throws on the first one absent, so a binding it returns has
 * every field set.
 */
package com.pellebex.designworks.databinding;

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

import com.pellebex.designworks.R;

public final class LayoutDesignCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnEdit;

  /**
   * Typed as plain View, so any view class under this ID passes the lookup, and callers get only
   * View methods unless they cast.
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

  private LayoutDesignCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnEdit, @NonNull View btnOutSize,
      @NonNull TextView btnSend, @NonNull EditText commentInput,
      @NonNull LinearLayout editLayout, @NonNull ImageView shouchang,
      @NonNull RelativeLayout visibleLayout, @NonNull TextView zanCount) {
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
  public static LayoutDesignCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the root is added to parent only when requested,
    // and either way the same view goes to bind.
    View root = inflater.inflate(R.layout.layout_design_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignCommentBinding bind(@NonNull View rootView) {
    // Reports the name of the first required view that is missing.
    String missingId;
    missing: {
      missingId = "btnCancel";
      TextView btnCancel = rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missing;
      }

      missingId = "btnEdit";
      TextView btnEdit = rootView.findViewById(R.id.btnEdit);
      if (btnEdit == null) {
        break missing;
      }

      missingId = "btnOutSize";
      View btnOutSize = rootView.findViewById(R.id.btnOutSize);
      if (btnOutSize == null) {
        break missing;
      }

      missingId = "btnSend";
      TextView btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missing;
      }

      missingId = "commentInput";
      // Here the field name and the resource ID differ: commentInput is found under
      // R.id.comment_input, and a failure reports the field name, not the ID.
      EditText commentInput = rootView.findViewById(R.id.comment_input);
      if (commentInput == null) {
        break missing;
      }

      missingId = "editLayout";
      LinearLayout editLayout = rootView.findViewById(R.id.editLayout);
      if (editLayout == null) {
        break missing;
      }

      missingId = "shouchang";
      ImageView shouchang = rootView.findViewById(R.id.shouchang);
      if (shouchang == null) {
        break missing;
      }

      missingId = "visibleLayout";
      RelativeLayout visibleLayout = rootView.findViewById(R.id.visibleLayout);
      if (visibleLayout == null) {
        break missing;
      }

      missingId = "zanCount";
      // Likewise zanCount is looked up as R.id.zan_count, so renaming that ID in the layout
      // requires changing this lookup.
      TextView zanCount = rootView.findViewById(R.id.zan_count);
      if (zanCount == null) {
        break missing;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root fails
      // here with ClassCastException, after all nine children were found.
      return new LayoutDesignCommentBinding((RelativeLayout) rootView, btnCancel, btnEdit,
          btnOutSize, btnSend, commentInput, editLayout, shouchang, visibleLayout, zanCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
