/*
 * Binds the second post-publishing layout: title and content fields, an attachment list, a
 * file-picker image and an included helper layout, all under a CheckSoftInputLayout root. bind
 * resolves the five children in order and wraps the included helper in its own
 * InputHelpLayoutBinding. The first missing id ends the lookup with a NullPointerException naming
 * that field. Unlike ActivityPublishPostBinding, it has no category list and no separately bound
 * root-level layout field.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widgets.CheckSoftInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;
import com.vanniktech.emoji.EmojiEditText;

public final class ActivityPublishPost2Binding implements ViewBinding {
  @NonNull
  private final CheckSoftInputLayout rootView;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final ImageView chooseFile;

  @NonNull
  public final EmojiEditText inputContent;

  /**
   * Holds a binding, not a view; that binding's root is the view found under input_helper.
   */
  @NonNull
  public final InputHelpLayoutBinding inputHelper;

  @NonNull
  public final EmojiEditText inputTitle;

  private ActivityPublishPost2Binding(@NonNull CheckSoftInputLayout rootView,
      @NonNull RecyclerView addFileList, @NonNull ImageView chooseFile,
      @NonNull EmojiEditText inputContent, @NonNull InputHelpLayoutBinding inputHelper,
      @NonNull EmojiEditText inputTitle) {
    this.rootView = rootView;
    this.addFileList = addFileList;
    this.chooseFile = chooseFile;
    this.inputContent = inputContent;
    this.inputHelper = inputHelper;
    this.inputTitle = inputTitle;
  }

  @Override
  @NonNull
  public CheckSoftInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPost2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPost2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.activity_publish_post2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPost2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.add_file_list;
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        missingId = "addFileList";
        break missingId;
      }

      id = R.id.chooseFile;
      ImageView chooseFile = rootView.findViewById(id);
      if (chooseFile == null) {
        missingId = "chooseFile";
        break missingId;
      }

      id = R.id.input_content;
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        missingId = "inputContent";
        break missingId;
      }

      id = R.id.input_helper;
      // Looked up as a plain View because InputHelpLayoutBinding.bind takes the included layout's
      // root.
      View inputHelper = rootView.findViewById(id);
      if (inputHelper == null) {
        missingId = "inputHelper";
        break missingId;
      }
      // Built before inputTitle is checked, so when input_title is missing the exception is thrown
      // after this nested bind has already run.
      InputHelpLayoutBinding binding_inputHelper = InputHelpLayoutBinding.bind(inputHelper);

      id = R.id.input_title;
      EmojiEditText inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        missingId = "inputTitle";
        break missingId;
      }

      // Throws ClassCastException if the root is not a CheckSoftInputLayout.
      return new ActivityPublishPost2Binding((CheckSoftInputLayout) rootView, addFileList,
          chooseFile, inputContent, binding_inputHelper, inputTitle);
    }
    // missingId is set on every path that reaches here. For a layout lacking input_title, the
    // message ends in "inputTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
