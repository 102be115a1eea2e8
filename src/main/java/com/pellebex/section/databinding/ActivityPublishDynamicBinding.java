/*
 * Holds typed references to the views of the dynamic-post publishing layout. inflate builds the
 * layout and hands its root to bind, which looks up each required child by id in a fixed order.
 * The first child that is absent ends the lookup with a NullPointerException naming that field.
 * The included footer is wrapped in its own InputHelpLayoutBinding, and getRoot returns the root
 * typed as CheckSoftInputLayout.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widgets.CheckSoftInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.HeadView;
import com.pellebex.section.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityPublishDynamicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CheckSoftInputLayout.
   */
  @NonNull
  private final CheckSoftInputLayout rootView;

  @NonNull
  public final CheckSoftInputLayout activityFbDongtai;

  @NonNull
  public final TextView addFile;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView chooseFile;

  /**
   * Nested binding for the included footer, built by InputHelpLayoutBinding.bind on the view found
   * under foot_layout.
   */
  @NonNull
  public final InputHelpLayoutBinding footLayout;

  @NonNull
  public final HeadView head;

  @NonNull
  public final EmojiEditText inputContent;

  private ActivityPublishDynamicBinding(@NonNull CheckSoftInputLayout rootView,
      @NonNull CheckSoftInputLayout activityFbDongtai, @NonNull TextView addFile,
      @NonNull RecyclerView addFileList, @NonNull TextView btnSave,
      @NonNull RecyclerView categoryList, @NonNull ImageView chooseFile,
      @NonNull InputHelpLayoutBinding footLayout, @NonNull HeadView head,
      @NonNull EmojiEditText inputContent) {
    this.rootView = rootView;
    this.activityFbDongtai = activityFbDongtai;
    this.addFile = addFile;
    this.addFileList = addFileList;
    this.btnSave = btnSave;
    this.categoryList = categoryList;
    this.chooseFile = chooseFile;
    this.footLayout = footLayout;
    this.head = head;
    this.inputContent = inputContent;
  }

  @Override
  @NonNull
  public CheckSoftInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params that
    // match the parent without attaching the view. The view is then added here only when asked.
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_publish_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_fb_dongtai;
      // View.findViewById also checks the view it is called on, so this lookup returns the root
      // itself when the root carries this id.
      CheckSoftInputLayout activityFbDongtai = rootView.findViewById(id);
      if (activityFbDongtai == null) {
        missingId = "activityFbDongtai";
        break missingId;
      }

      id = R.id.add_file;
      TextView addFile = rootView.findViewById(id);
      if (addFile == null) {
        missingId = "addFile";
        break missingId;
      }

      id = R.id.add_file_list;
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        missingId = "addFileList";
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        missingId = "categoryList";
        break missingId;
      }

      id = R.id.chooseFile;
      ImageView chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        missingId = "chooseFile";
        break missingId;
      }

      id = R.id.foot_layout;
      View footLayout = rootView.findViewById(id);
      if (footLayout == null) {
        missingId = "footLayout";
        break missingId;
      }
      // Only reached after the null check, so the footer binding is always built from a view that
      // exists.
      InputHelpLayoutBinding binding_footLayout = InputHelpLayoutBinding.bind(footLayout);

      id = R.id.head;
      HeadView head = rootView.findViewById(id);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      id = R.id.input_content;
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        missingId = "inputContent";
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a CheckSoftInputLayout,
      // even when every child was found.
      return new ActivityPublishDynamicBinding((CheckSoftInputLayout) rootView,
          activityFbDongtai, addFile, addFileList, btnSave, categoryList, chooseFile,
          binding_footLayout, head, inputContent);
    }
    // Reached only through a break, so missingId is always set here. For example, a layout without
    // btn_save yields "Missing required view with ID: btnSave".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
