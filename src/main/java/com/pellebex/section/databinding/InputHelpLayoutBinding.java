/*
 * Binds the input_help_layout layout, which has a LinearLayout root holding two TextViews and an
 * ImageView. inflate builds the tree, and bind finds the three views by id in order. It either
 * returns a binding with all three or throws, naming the first absent one.
 */
package com.pellebex.section.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.section.R;

public final class InputHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addChar;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final ImageView emoji;

  private InputHelpLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addChar,
      @NonNull TextView addFriend, @NonNull ImageView emoji) {
    this.rootView = rootView;
    this.addChar = addChar;
    this.addFriend = addFriend;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind casts
    // that root.
    View root = inflater.inflate(R.layout.input_help_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputHelpLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // For example, if add_char is found but add_friend is not, the message ends in "addFriend" and
    // emoji is not searched. The message uses field names, not ids such as add_friend.
    missingId: {
      missingId = "addChar";
      TextView addChar = rootView.findViewById(R.id.add_char);
      if (addChar == null) {
        break missingId;
      }

      missingId = "addFriend";
      TextView addFriend = rootView.findViewById(R.id.add_friend);
      if (addFriend == null) {
        break missingId;
      }

      missingId = "emoji";
      ImageView emoji = rootView.findViewById(R.id.emoji);
      if (emoji == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The cast fails if the root is
      // not a LinearLayout.
      return new InputHelpLayoutBinding((LinearLayout) rootView, addChar, addFriend, emoji);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
