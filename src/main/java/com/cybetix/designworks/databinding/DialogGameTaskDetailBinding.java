/*
 * Maps the twenty-one child views of the dialog_game_task_detail layout, all under a
 * ConstraintLayout root, to public final fields. Both inflate overloads build the tree from that
 * layout and pass its root to bind, which looks up each ID in declaration order. The first ID not
 * found ends the lookup and becomes the NullPointerException message. If every view is found, the
 * private constructor stores them and the binding is returned.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.cybetix.flowlayout.FlowLayout;

public final class DialogGameTaskDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper, yet it is a View in the tree with its own ID, so bind
   * requires it like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FlowLayout flContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivName;

  /**
   * Typed as plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * llGold, llSliver and llStudy are typed as LinearLayout, so the views with these IDs must be
   * LinearLayouts or subclasses.
   */
  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llSliver;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldTitle;

  @NonNull
  public final TextView tvGoodImpression;

  @NonNull
  public final TextView tvGoodImpressionTitle;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskDescTitle;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Called only from bind after all twenty-one lookups succeed, so every field it sets is
   * non-null. The argument order must match the call in bind.
   */
  private DialogGameTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FlowLayout flContent, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDesc, @NonNull ImageView ivName, @NonNull View line,
      @NonNull LinearLayout llGold, @NonNull LinearLayout llSliver, @NonNull LinearLayout llStudy,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGold, @NonNull TextView tvGoldTitle,
      @NonNull TextView tvGoodImpression, @NonNull TextView tvGoodImpressionTitle,
      @NonNull TextView tvJob, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvSkip, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskDescTitle,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.flContent = flContent;
    this.ivAvatar = ivAvatar;
    this.ivDesc = ivDesc;
    this.ivName = ivName;
    this.line = line;
    this.llGold = llGold;
    this.llSliver = llSliver;
    this.llStudy = llStudy;
    this.recyclerView = recyclerView;
    this.tvGold = tvGold;
    this.tvGoldTitle = tvGoldTitle;
    this.tvGoodImpression = tvGoodImpression;
    this.tvGoodImpressionTitle = tvGoodImpressionTitle;
    this.tvJob = tvJob;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvSkip = tvSkip;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskDescTitle = tvTaskDescTitle;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Returns the very view passed to bind, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind casts, while passing
    // parent still lets inflate create layout params suited to it. Attaching is done by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameTaskDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, which decides which ID is reported when several are
      // missing.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flContent;
      // The view with this ID must be a com.cybetix.flowlayout.FlowLayout, or the assignment throws
      // ClassCastException.
      FlowLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      ImageView ivDesc = rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.line;
      // The result is a plain View, so no cast can fail here; only absence breaks out.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llGold;
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.llSliver;
      LinearLayout llSliver = rootView.findViewById(id);
      if (llSliver == null) {
        break missingId;
      }

      id = R.id.llStudy;
      LinearLayout llStudy = rootView.findViewById(id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // This recyclerView is a plain RecyclerView, so any RecyclerView subclass under this ID also
      // binds.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGold;
      // tvGold and the text lookups after it expect TextView; any other class under these IDs
      // throws ClassCastException.
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldTitle;
      TextView tvGoldTitle = rootView.findViewById(id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodImpression;
      TextView tvGoodImpression = rootView.findViewById(id);
      if (tvGoodImpression == null) {
        break missingId;
      }

      id = R.id.tvGoodImpressionTitle;
      TextView tvGoodImpressionTitle = rootView.findViewById(id);
      if (tvGoodImpressionTitle == null) {
        break missingId;
      }

      id = R.id.tvJob;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskDescTitle;
      TextView tvTaskDescTitle = rootView.findViewById(id);
      if (tvTaskDescTitle == null) {
        break missingId;
      }

      // This is the final lookup; passing it means all twenty-one views exist.
      id = R.id.tvUpgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; the remaining arguments follow the constructor's
      // parameter order exactly.
      return new DialogGameTaskDetailBinding((ConstraintLayout) rootView, barrier, flContent,
          ivAvatar, ivDesc, ivName, line, llGold, llSliver, llStudy, recyclerView, tvGold,
          tvGoldTitle, tvGoodImpression, tvGoodImpressionTitle, tvJob, tvLevel, tvName, tvSkip,
          tvTaskDesc, tvTaskDescTitle, tvUpgrade);
    }
    // Runs only after a break, when id is the ID that failed. If a layout is missing both ivDesc
    // and tvSkip, ivDesc is checked first, so the message is "Missing required view with ID:
    // ivDesc".
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
