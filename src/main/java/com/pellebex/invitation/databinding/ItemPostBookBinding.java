/*
 * Wraps an inflated item_post_book tree, whose root is a LinearLayout, with typed references to
 * its five child views. Either inflate overload builds the tree and passes it to bind, which finds
 * each child once in field order and hands them to the private constructor. bind also works on its
 * own, on a tree inflated elsewhere.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemPostBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView face;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView name;

  private ItemPostBookBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView face, @NonNull RecyclerView imageList, @NonNull Button likeBtn,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.imageList = imageList;
    this.likeBtn = likeBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, because attaching happens on the next
    // line. Parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBookBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "desc";
      // findViewById is generic, so the cast to TextView happens at this assignment. A view of
      // another class under this id throws ClassCastException instead of taking the break path.
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "face";
      ImageView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      missingId = "imageList";
      RecyclerView imageList = rootView.findViewById(R.id.image_list);
      if (imageList == null) {
        break missingId;
      }

      missingId = "likeBtn";
      Button likeBtn = rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new ItemPostBookBinding((LinearLayout) rootView, desc, face, imageList, likeBtn, name);
    }
    // Names only the first missing field in lookup order. For example, with no image_list child
    // the message ends in imageList, the field name rather than the id, and like_btn is never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
