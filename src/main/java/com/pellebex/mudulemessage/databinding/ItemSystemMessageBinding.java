/*
 * Holds the content, date and more texts of the item_system_message layout under a RelativeLayout
 * root. The inflate overloads create the tree and pass it to bind. Bind looks the three views up
 * by ID in that order and returns an immutable holder, or throws naming the first one that is
 * absent.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.mudulemessage.R;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView more;

  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView more) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the inflated root as the
    // bound view. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    String missingId;
    // A break skips the constructor, with missingId naming the view just looked up. For example,
    // it reports date when content exists but date does not.
    missingId: {
      missingId = "content";
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "date";
      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        break missingId;
      }

      missingId = "more";
      TextView more = rootView.findViewById(R.id.more);
      if (more == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSystemMessageBinding((RelativeLayout) rootView, content, date, more);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
