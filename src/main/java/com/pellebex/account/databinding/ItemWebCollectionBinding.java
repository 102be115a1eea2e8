/*
 * Binds item_web_collection: a RelativeLayout root holding a LinearLayout, an ImageView and two
 * TextViews. The inflate overloads create the layout and defer to bind. bind resolves content,
 * radio, title and url in that order and fails on the first absent view with a
 * NullPointerException that names it.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ItemWebCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the content id must be on a LinearLayout or a subclass; otherwise
   * the assignment from findViewById's generic return throws ClassCastException.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView radio;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  private ItemWebCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView radio, @NonNull TextView title,
      @NonNull TextView url) {
    this.rootView = rootView;
    this.content = content;
    this.radio = radio;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root instead of the parent by not attaching during inflation; the
    // attach flag is handled right after.
    View root = inflater.inflate(R.layout.item_web_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebCollectionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      // The id name radio also appears in ItemShuqianBinding; findViewById searches only this
      // root's own view tree, so the two layouts do not collide.
      ImageView radio = rootView.findViewById(R.id.radio);
      if (radio == null) {
        missingId = "radio";
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      TextView url = rootView.findViewById(R.id.url);
      if (url == null) {
        missingId = "url";
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException for
      // any non-RelativeLayout.
      return new ItemWebCollectionBinding((RelativeLayout) rootView, content, radio, title, url);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
