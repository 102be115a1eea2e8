/*
 * Binds fragment_bookcase_rank, exposing a RecyclerView and an error area that is held as a nested
 * ErrorLayoutBinding rather than a raw view. inflate builds the view tree and passes its root to
 * bind. bind resolves both children in order and throws, naming the first child that is absent.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;
import com.pellebex.common.databinding.ErrorLayoutBinding;

public final class FragmentBookcaseRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBookcaseRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcaseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcaseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives that root
    // and not parent; attaching is done afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookcase_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcaseRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "errorLayout";
      // The message uses the field name, so a missing error_layout ID is reported as
      // "errorLayout".
      View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      // The found view goes to ErrorLayoutBinding.bind, and the wrapper it returns is stored in
      // place of the view; this happens before the recycler lookup.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentBookcaseRankBinding((RelativeLayout) rootView, binding_errorLayout,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
