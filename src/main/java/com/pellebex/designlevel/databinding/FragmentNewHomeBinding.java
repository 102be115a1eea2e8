/*
 * Binds the views of the fragment_new_home layout to typed fields, so callers reach them without
 * their own findViewById calls. inflate builds the view tree and passes the root to bind. bind
 * looks up each required child by id and throws if any is absent, so a binding is only returned
 * when every field is set. The root must be a ConstraintLayout, because bind casts it to one for
 * getRoot.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.designlevel.R;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clMainTop;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBoutique;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTask;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivWorks;

  @NonNull
  public final View line;

  @NonNull
  public final TextClock tvData;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so that a binding can only come from bind, which has already checked every view for
   * null.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainTop, @NonNull ImageView ivAnnouncement,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBoutique, @NonNull ImageView ivDesign,
      @NonNull ImageView ivMine, @NonNull ImageView ivSign, @NonNull ImageView ivTask,
      @NonNull ImageView ivVip, @NonNull ImageView ivWorks, @NonNull View line,
      @NonNull TextClock tvData, @NonNull TextView tvNickName, @NonNull TextClock tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.clMainTop = clMainTop;
    this.ivAnnouncement = ivAnnouncement;
    this.ivAvatar = ivAvatar;
    this.ivBoutique = ivBoutique;
    this.ivDesign = ivDesign;
    this.ivMine = ivMine;
    this.ivSign = ivSign;
    this.ivTask = ivTask;
    this.ivVip = ivVip;
    this.ivWorks = ivWorks;
    this.line = line;
    this.tvData = tvData;
    this.tvNickName = tvNickName;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is the top of the inflated layout rather
   * than the clMainTop child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the constructor, but final and set exactly once there, like the public view
   * fields.
   */
  private final ConstraintLayout rootView;

  /**
   * Inflates with no parent and without attaching, so the layout's root layout params get no
   * parent to resolve against.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that the result is the layout root itself and
    // not the parent; the root is then attached by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root and looks up the fifteen child views in declaration order.
   * Example: if the first fourteen are found but tvWeek is not, the exception names tvWeek.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Name of the first view not found, reported in the exception below.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below, with missingId
    // still holding the name of the view that was not found.
    missingId: {
      // missingId is set before each lookup, so that after a break it names the view that failed
      // and not the last one that succeeded.
      missingId = "clMainTop";
      ConstraintLayout clMainTop = rootView.findViewById(R.id.clMainTop);
      if (clMainTop == null) {
        break missingId;
      }

      missingId = "ivAnnouncement";
      ImageView ivAnnouncement = rootView.findViewById(R.id.ivAnnouncement);
      if (ivAnnouncement == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivBoutique";
      ImageView ivBoutique = rootView.findViewById(R.id.ivBoutique);
      if (ivBoutique == null) {
        break missingId;
      }

      missingId = "ivDesign";
      ImageView ivDesign = rootView.findViewById(R.id.ivDesign);
      if (ivDesign == null) {
        break missingId;
      }

      missingId = "ivMine";
      ImageView ivMine = rootView.findViewById(R.id.ivMine);
      if (ivMine == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.ivSign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivTask";
      ImageView ivTask = rootView.findViewById(R.id.ivTask);
      if (ivTask == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.ivVip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "ivWorks";
      ImageView ivWorks = rootView.findViewById(R.id.ivWorks);
      if (ivWorks == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "tvData";
      TextClock tvData = rootView.findViewById(R.id.tvData);
      if (tvData == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextClock tvTime = rootView.findViewById(R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvWeek";
      TextView tvWeek = rootView.findViewById(R.id.tvWeek);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child view was found.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, clMainTop, ivAnnouncement,
          ivAvatar, ivBoutique, ivDesign, ivMine, ivSign, ivTask, ivVip, ivWorks, line, tvData,
          tvNickName, tvTime, tvWeek);
    }
    // Only reached through a break, since the successful path returns inside the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
