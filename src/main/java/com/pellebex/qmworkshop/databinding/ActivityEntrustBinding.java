/*
 * Holds typed references to the views of the activity_entrust layout, rooted at a
 * ConstraintLayout. inflate creates the tree and passes its root to bind, which looks up fifteen
 * child views by id in a fixed order, wraps the included header in a LayoutEntrustHeaderBinding,
 * and builds the object only when every lookup succeeded. The first missing id stops the lookups
 * and is reported by name in a NullPointerException. A custom GuideView and a Layer helper are
 * required like any other view.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.guide.GuideView;
import com.pellebex.qmworkshop.R;

public final class ActivityEntrustBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clCommit;

  public final GuideView guideView;

  public final ImageView ivAll;

  public final ImageView ivImage;

  public final ImageView ivNext;

  public final ImageView ivPre;

  public final Layer layer;

  public final LayoutEntrustHeaderBinding layoutHeader;

  public final TextView tvBigTitle;

  public final TextView tvCommit;

  public final TextView tvDesc;

  public final TextView tvGold;

  public final TextView tvTitle;

  public final View view1;

  public final View view2;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityEntrustBinding(ConstraintLayout rootView, ConstraintLayout clCommit,
      GuideView guideView, ImageView ivAll, ImageView ivImage, ImageView ivNext,
      ImageView ivPre, Layer layer, LayoutEntrustHeaderBinding layoutHeader, TextView tvBigTitle,
      TextView tvCommit, TextView tvDesc, TextView tvGold, TextView tvTitle, View view1,
      View view2) {
    this.rootView = rootView;
    this.clCommit = clCommit;
    this.guideView = guideView;
    this.ivAll = ivAll;
    this.ivImage = ivImage;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.layer = layer;
    this.layoutHeader = layoutHeader;
    this.tvBigTitle = tvBigTitle;
    this.tvCommit = tvCommit;
    this.tvDesc = tvDesc;
    this.tvGold = tvGold;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityEntrustBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_ attributes have no container to
    // resolve against and are ignored.
    return inflate(inflater, null, false);
  }

  public static ActivityEntrustBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEntrustBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if clCommit and guideView are found but ivAll is not, id equals R.id.ivAll
      // when the block is left, and the error names ivAll.
      id = R.id.clCommit;
      ConstraintLayout clCommit = rootView.findViewById(id);
      if (clCommit == null) {
        break missingId;
      }

      id = R.id.guideView;
      GuideView guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.ivAll;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      // Layer is a ConstraintLayout helper, yet it is a View with its own id, so it must be
      // present in the tree or binding fails.
      id = R.id.layer;
      Layer layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, ahead of the remaining checks, so its binding
      // exists even if a later view is missing.
      LayoutEntrustHeaderBinding binding_layoutHeader = LayoutEntrustHeaderBinding.bind(layoutHeader);

      id = R.id.tvBigTitle;
      TextView tvBigTitle = rootView.findViewById(id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view1 and view2 are typed as plain View, so a view of any class carrying these ids
      // satisfies the lookup.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityEntrustBinding((ConstraintLayout) rootView, clCommit, guideView, ivAll,
          ivImage, ivNext, ivPre, layer, binding_layoutHeader, tvBigTitle, tvCommit, tvDesc,
          tvGold, tvTitle, view1, view2);
    }
    // The entry name, not the integer id, goes into the message so the missing view can be matched
    // to the layout file.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
