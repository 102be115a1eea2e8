/*
 * Binds the views of the activity_plot layout to typed fields so callers reach them without
 * repeated ID lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind resolves
 * thirty-two views by ID in a fixed order. It then builds one holder whose references never
 * change, or throws naming the first ID it could not find. getRoot returns the ConstraintLayout
 * those lookups ran against.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellebex.qmworkshop.R;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, so instances come only from bind and always point at the views found during that
 * call.
 */
public final class ActivityPlotBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the concrete
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAnswer1;

  @NonNull
  public final FrameLayout flAnswer2;

  @NonNull
  public final FrameLayout flAnswer3;

  @NonNull
  public final FrameLayout flContent1;

  @NonNull
  public final FrameLayout flContent2;

  @NonNull
  public final FrameLayout flContent3;

  /**
   * The Group fields are ConstraintLayout helpers: a visibility change on a Group applies to each
   * view it references, so those views can be shown or hidden together through one field.
   */
  @NonNull
  public final Group groupAnswer;

  @NonNull
  public final Group groupButton;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupContent2;

  @NonNull
  public final Group groupContent3;

  @NonNull
  public final ShapeableImageView ivAnswer1;

  @NonNull
  public final ShapeableImageView ivAnswer2;

  @NonNull
  public final ShapeableImageView ivAnswer3;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackground2;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final ImageView ivContent3;

  /**
   * Only View methods are reachable on space1 and space2, because bind looks them up with no
   * narrower type.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvAnswer1;

  @NonNull
  public final TextView tvAnswer2;

  @NonNull
  public final TextView tvAnswer3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  /**
   * Takes the root plus the thirty-two looked-up views in exactly the order bind passes them. The
   * parameters are positional, so adding, removing or reordering a view means changing this list,
   * the assignments below and the call in bind together.
   */
  private ActivityPlotBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAnswer1,
      @NonNull FrameLayout flAnswer2, @NonNull FrameLayout flAnswer3,
      @NonNull FrameLayout flContent1, @NonNull FrameLayout flContent2,
      @NonNull FrameLayout flContent3, @NonNull Group groupAnswer, @NonNull Group groupButton,
      @NonNull Group groupContent, @NonNull Group groupContent2, @NonNull Group groupContent3,
      @NonNull ShapeableImageView ivAnswer1, @NonNull ShapeableImageView ivAnswer2,
      @NonNull ShapeableImageView ivAnswer3, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivBackground, @NonNull ImageView ivBackground2,
      @NonNull ImageView ivContent, @NonNull ImageView ivContent2, @NonNull ImageView ivContent3,
      @NonNull View space1, @NonNull View space2, @NonNull TextView tvAnswer1,
      @NonNull TextView tvAnswer2, @NonNull TextView tvAnswer3, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvName,
      @NonNull TextView tvName2, @NonNull TextView tvNext, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.flAnswer1 = flAnswer1;
    this.flAnswer2 = flAnswer2;
    this.flAnswer3 = flAnswer3;
    this.flContent1 = flContent1;
    this.flContent2 = flContent2;
    this.flContent3 = flContent3;
    this.groupAnswer = groupAnswer;
    this.groupButton = groupButton;
    this.groupContent = groupContent;
    this.groupContent2 = groupContent2;
    this.groupContent3 = groupContent3;
    this.ivAnswer1 = ivAnswer1;
    this.ivAnswer2 = ivAnswer2;
    this.ivAnswer3 = ivAnswer3;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.ivBackground2 = ivBackground2;
    this.ivContent = ivContent;
    this.ivContent2 = ivContent2;
    this.ivContent3 = ivContent3;
    this.space1 = space1;
    this.space2 = space2;
    this.tvAnswer1 = tvAnswer1;
    this.tvAnswer2 = tvAnswer2;
    this.tvAnswer3 = tvAnswer3;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvName = tvName;
    this.tvName2 = tvName2;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout, so no further lookup or
   * cast happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root comes back detached and
   * LayoutInflater derives no layout parameters for it from any container.
   */
  @NonNull
  public static ActivityPlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Handing parent to LayoutInflater while always passing false lets the parent supply layout
   * parameters without attaching. Attaching is then done by hand, so bind receives the inflated
   * root rather than the parent that LayoutInflater would return when attaching itself.
   */
  @NonNull
  public static ActivityPlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plot, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and a binding is returned only when all
   * thirty-two views are found. rootView must also be a ConstraintLayout, or the cast in the final
   * constructor call throws ClassCastException even after every lookup succeeded.
   */
  @NonNull
  public static ActivityPlotBinding bind(@NonNull View rootView) {
    // Each required view's ID name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Any null lookup breaks out of this labeled block and skips the constructor call, so control
    // falls through to the throw. The return inside the block is reached only when no lookup
    // failed.
    missingId: {
      missingId = "flAnswer1";
      FrameLayout flAnswer1 = rootView.findViewById(R.id.flAnswer1);
      if (flAnswer1 == null) {
        break missingId;
      }

      missingId = "flAnswer2";
      // If this returns null, missingId already holds "flAnswer2" and the message becomes "Missing
      // required view with ID: flAnswer2". None of the later lookups run, so when several views
      // are absent only the first one in this sequence is reported.
      FrameLayout flAnswer2 = rootView.findViewById(R.id.flAnswer2);
      if (flAnswer2 == null) {
        break missingId;
      }

      missingId = "flAnswer3";
      FrameLayout flAnswer3 = rootView.findViewById(R.id.flAnswer3);
      if (flAnswer3 == null) {
        break missingId;
      }

      missingId = "flContent1";
      FrameLayout flContent1 = rootView.findViewById(R.id.flContent1);
      if (flContent1 == null) {
        break missingId;
      }

      missingId = "flContent2";
      FrameLayout flContent2 = rootView.findViewById(R.id.flContent2);
      if (flContent2 == null) {
        break missingId;
      }

      missingId = "flContent3";
      FrameLayout flContent3 = rootView.findViewById(R.id.flContent3);
      if (flContent3 == null) {
        break missingId;
      }

      missingId = "groupAnswer";
      Group groupAnswer = rootView.findViewById(R.id.groupAnswer);
      if (groupAnswer == null) {
        break missingId;
      }

      missingId = "groupButton";
      Group groupButton = rootView.findViewById(R.id.groupButton);
      if (groupButton == null) {
        break missingId;
      }

      missingId = "groupContent";
      Group groupContent = rootView.findViewById(R.id.groupContent);
      if (groupContent == null) {
        break missingId;
      }

      missingId = "groupContent2";
      Group groupContent2 = rootView.findViewById(R.id.groupContent2);
      if (groupContent2 == null) {
        break missingId;
      }

      missingId = "groupContent3";
      Group groupContent3 = rootView.findViewById(R.id.groupContent3);
      if (groupContent3 == null) {
        break missingId;
      }

      missingId = "ivAnswer1";
      // findViewById casts to the variable's type. If a view with this ID exists but is not a
      // ShapeableImageView, the assignment throws ClassCastException instead of reaching the
      // missing-ID report.
      ShapeableImageView ivAnswer1 = rootView.findViewById(R.id.ivAnswer1);
      if (ivAnswer1 == null) {
        break missingId;
      }

      missingId = "ivAnswer2";
      ShapeableImageView ivAnswer2 = rootView.findViewById(R.id.ivAnswer2);
      if (ivAnswer2 == null) {
        break missingId;
      }

      missingId = "ivAnswer3";
      ShapeableImageView ivAnswer3 = rootView.findViewById(R.id.ivAnswer3);
      if (ivAnswer3 == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ShapeableImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBackground";
      ImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "ivBackground2";
      ImageView ivBackground2 = rootView.findViewById(R.id.ivBackground2);
      if (ivBackground2 == null) {
        break missingId;
      }

      missingId = "ivContent";
      ImageView ivContent = rootView.findViewById(R.id.ivContent);
      if (ivContent == null) {
        break missingId;
      }

      missingId = "ivContent2";
      ImageView ivContent2 = rootView.findViewById(R.id.ivContent2);
      if (ivContent2 == null) {
        break missingId;
      }

      missingId = "ivContent3";
      ImageView ivContent3 = rootView.findViewById(R.id.ivContent3);
      if (ivContent3 == null) {
        break missingId;
      }

      missingId = "space1";
      View space1 = rootView.findViewById(R.id.space1);
      if (space1 == null) {
        break missingId;
      }

      missingId = "space2";
      View space2 = rootView.findViewById(R.id.space2);
      if (space2 == null) {
        break missingId;
      }

      missingId = "tvAnswer1";
      TextView tvAnswer1 = rootView.findViewById(R.id.tvAnswer1);
      if (tvAnswer1 == null) {
        break missingId;
      }

      missingId = "tvAnswer2";
      TextView tvAnswer2 = rootView.findViewById(R.id.tvAnswer2);
      if (tvAnswer2 == null) {
        break missingId;
      }

      missingId = "tvAnswer3";
      TextView tvAnswer3 = rootView.findViewById(R.id.tvAnswer3);
      if (tvAnswer3 == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvContent2";
      TextView tvContent2 = rootView.findViewById(R.id.tvContent2);
      if (tvContent2 == null) {
        break missingId;
      }

      missingId = "tvContent3";
      TextView tvContent3 = rootView.findViewById(R.id.tvContent3);
      if (tvContent3 == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvName2";
      TextView tvName2 = rootView.findViewById(R.id.tvName2);
      if (tvName2 == null) {
        break missingId;
      }

      missingId = "tvNext";
      TextView tvNext = rootView.findViewById(R.id.tvNext);
      if (tvNext == null) {
        break missingId;
      }

      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tvSkip);
      if (tvSkip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the six FrameLayouts or the ten TextViews, so swapping two of them would
      // still compile but bind the wrong view to a field.
      return new ActivityPlotBinding((ConstraintLayout) rootView, flAnswer1, flAnswer2, flAnswer3,
          flContent1, flContent2, flContent3, groupAnswer, groupButton, groupContent, groupContent2,
          groupContent3, ivAnswer1, ivAnswer2, ivAnswer3, ivAvatar, ivBackground, ivBackground2,
          ivContent, ivContent2, ivContent3, space1, space2, tvAnswer1, tvAnswer2, tvAnswer3,
          tvContent, tvContent2, tvContent3, tvName, tvName2, tvNext, tvSkip);
    }
    // Reached only through a break, with missingId naming the lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
