/*
 * Gives typed handles to the dialog_save_note_work layout: two LoginEditText inputs, a
 * RefreshRecyclerView and four text views under a LinearLayout root. The inflate methods inflate
 * the layout and pass its root to bind. bind resolves each id in a fixed order and throws on the
 * first miss; otherwise it builds the binding through the private constructor.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LoginEditText;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;

public final class DialogSaveNoteWorkBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found through R.id.input_desc, and inputName likewise comes from R.id.input_name, so these
   * field names differ from their resource ids.
   */
  public final LoginEditText inputDesc;

  public final LoginEditText inputName;

  public final RefreshRecyclerView recyclerView;

  public final TextView sure;

  public final TextView tvNoteTips;

  public final TextView tvSelectBackgroundType;

  public final TextView tvSelectClassify;

  private DialogSaveNoteWorkBinding(LinearLayout rootView, LoginEditText inputDesc,
      LoginEditText inputName, RefreshRecyclerView recyclerView, TextView sure,
      TextView tvNoteTips, TextView tvSelectBackgroundType, TextView tvSelectClassify) {
    this.rootView = rootView;
    this.inputDesc = inputDesc;
    this.inputName = inputName;
    this.recyclerView = recyclerView;
    this.sure = sure;
    this.tvNoteTips = tvNoteTips;
    this.tvSelectBackgroundType = tvSelectBackgroundType;
    this.tvSelectClassify = tvSelectClassify;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSaveNoteWorkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached and then added with addView when attachToParent is true, which keeps root
   * equal to the layout's own root for bind. parent must then be non-null.
   */
  public static DialogSaveNoteWorkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_save_note_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Error messages use field names, not resource names. A layout that has input_desc but lacks
   * input_name fails with Missing required view with ID: inputName.
   */
  public static DialogSaveNoteWorkBinding bind(View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    missingId: {
      missingId = "inputDesc";
      LoginEditText inputDesc = rootView.findViewById(R.id.input_desc);
      if (inputDesc == null) {
        break missingId;
      }

      missingId = "inputName";
      LoginEditText inputName = rootView.findViewById(R.id.input_name);
      if (inputName == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sure";
      TextView sure = rootView.findViewById(R.id.sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "tvNoteTips";
      TextView tvNoteTips = rootView.findViewById(R.id.tvNoteTips);
      if (tvNoteTips == null) {
        break missingId;
      }

      missingId = "tvSelectBackgroundType";
      TextView tvSelectBackgroundType = rootView.findViewById(R.id.tvSelectBackgroundType);
      if (tvSelectBackgroundType == null) {
        break missingId;
      }

      missingId = "tvSelectClassify";
      TextView tvSelectClassify = rootView.findViewById(R.id.tvSelectClassify);
      if (tvSelectClassify == null) {
        break missingId;
      }

      // Every argument is non-null here. The cast requires the layout's root element to be a
      // LinearLayout, or it throws a ClassCastException.
      return new DialogSaveNoteWorkBinding((LinearLayout) rootView, inputDesc, inputName,
          recyclerView, sure, tvNoteTips, tvSelectBackgroundType, tvSelectClassify);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
