/*
 * Binds the activity_album_detail layout. inflate builds the view tree and passes its root to
 * bind, which finds desc, face, like_btn, name and recyclerView under it and stores them in final
 * fields next to the LinearLayout root. Either path returns a fully populated binding or throws,
 * so callers can read every field without null checks.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.widget.recycleview.RefreshRecyclerView;

public final class ActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView face;

  @NonNull
  public final Button likeBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ActivityAlbumDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull ImageView face, @NonNull Button likeBtn, @NonNull TextView name,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.desc = desc;
    this.face = face;
    this.likeBtn = likeBtn;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Looks up each view in turn and reports the first missing one by its field name.
    String missingView;
    missingId: {
      missingView = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingView = "face";
      ImageView face = rootView.findViewById(R.id.face);
      if (face == null) {
        break missingId;
      }

      // The reported name is the field name likeBtn, not the resource id like_btn.
      missingView = "likeBtn";
      Button likeBtn = rootView.findViewById(R.id.like_btn);
      if (likeBtn == null) {
        break missingId;
      }

      missingView = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingView = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityAlbumDetailBinding((LinearLayout) rootView, desc, face, likeBtn, name,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
