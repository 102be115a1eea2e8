/*
 * Binds the main post-publishing layout. It holds a CheckSoftInputLayout root, a second reference
 * for the view under activity_fb_tiezi, attachment and category lists, a file-picker image, title
 * and content fields, and an included helper layout. inflate creates the layout and passes its
 * root to bind, which looks up the seven required ids in a fixed order. The first id that is
 * absent ends the lookup with a NullPointerException naming its field. When all are present, the
 * included helper is wrapped in an InputHelpLayoutBinding and every reference goes to the private
 * constructor.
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

public final class ActivityPublishPostBinding implements ViewBinding {
  @NonNull
  private final CheckSoftInputLayout rootView;

  /**
   * Found by id rather than taken from rootView. Because findViewById also matches the view it is
   * called on, this is the root itself when the root carries activity_fb_tiezi.
   */
  @NonNull
  public final CheckSoftInputLayout activityFbTiezi;

  @NonNull
  public final RecyclerView addFileList;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView chooseFile;

  @NonNull
  public final EmojiEditText inputContent;

  @NonNull
  public final InputHelpLayoutBinding inputHelper;

  @NonNull
  public final EmojiEditText inputTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityPublishPostBinding(@NonNull CheckSoftInputLayout rootView,
      @NonNull CheckSoftInputLayout activityFbTiezi, @NonNull RecyclerView addFileList,
      @NonNull RecyclerView categoryList, @NonNull ImageView chooseFile,
      @NonNull EmojiEditText inputContent, @NonNull InputHelpLayoutBinding inputHelper,
      @NonNull EmojiEditText inputTitle) {
    this.rootView = rootView;
    this.activityFbTiezi = activityFbTiezi;
    this.addFileList = addFileList;
    this.categoryList = categoryList;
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
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; attachToParent is honoured by the addView
    // below. Passing true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.activity_fb_tiezi;
      CheckSoftInputLayout activityFbTiezi = rootView.findViewById(id);
      if (activityFbTiezi == null) {
        missingId = "activityFbTiezi";
        break missingId;
      }

      id = R.id.add_file_list;
      RecyclerView addFileList = rootView.findViewById(id);
      if (addFileList == null) {
        missingId = "addFileList";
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

      id = R.id.input_content;
      EmojiEditText inputContent = rootView.findViewById(id);
      if (inputContent == null) {
        missingId = "inputContent";
        break missingId;
      }

      id = R.id.input_helper;
      View inputHelper = rootView.findViewById(id);
      if (inputHelper == null) {
        missingId = "inputHelper";
        break missingId;
      }
      InputHelpLayoutBinding binding_inputHelper = InputHelpLayoutBinding.bind(inputHelper);

      id = R.id.input_title;
      EmojiEditText inputTitle = rootView.findViewById(id);
      if (inputTitle == null) {
        missingId = "inputTitle";
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a CheckSoftInputLayout.
      return new ActivityPublishPostBinding((CheckSoftInputLayout) rootView, activityFbTiezi,
          addFileList, categoryList, chooseFile, inputContent, binding_inputHelper, inputTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
