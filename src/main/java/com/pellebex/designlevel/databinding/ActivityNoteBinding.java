/*
 * Binds the views of the activity_note layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and hands its root to bind; bind looks up thirteen required children by
 * id, banner first and tvPlan last, and throws a NullPointerException naming the first one it
 * cannot find. The private constructor is reached only from bind, so callers get either a binding
 * with every field set or an exception.
 */
package com.pellebex.designlevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.recycleview.RefreshRecyclerView;
import com.pellebex.designlevel.R;
import com.youth.banner.Banner;

public final class ActivityNoteBinding implements ViewBinding {
  /**
   * The same object bind received, returned by getRoot as a ConstraintLayout; bind's cast fails
   * with ClassCastException if the layout root is another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Typed as RefreshRecyclerView, so the view under R.id.recyclerView must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBigAdd;

  @NonNull
  public final TextView tvDiary;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPlan;

  /**
   * Arguments are matched by position: seven are TextView and three ImageView, so reordering
   * same-typed ones compiles yet binds views to the wrong fields.
   */
  private ActivityNoteBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivAdd, @NonNull ImageView ivHeader, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llAdd, @NonNull RefreshRecyclerView recyclerView,
      @NonNull TextView tvAdd, @NonNull TextView tvBack, @NonNull TextView tvBigAdd,
      @NonNull TextView tvDiary, @NonNull TextView tvEdit, @NonNull TextView tvOther,
      @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivAdd = ivAdd;
    this.ivHeader = ivHeader;
    this.ivSearch = ivSearch;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvBigAdd = tvBigAdd;
    this.tvDiary = tvDiary;
    this.tvEdit = tvEdit;
    this.tvOther = tvOther;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind needs;
    // attaching is done afterwards by addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Setting id before each findViewById means a break always reports the view being looked up at
    // that moment; the throw below is reachable only through a break.
    missingId: {
      id = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = "ivAdd";
      ImageView ivAdd = rootView.findViewById(R.id.ivAdd);
      if (ivAdd == null) {
        break missingId;
      }

      id = "ivHeader";
      ImageView ivHeader = rootView.findViewById(R.id.ivHeader);
      if (ivHeader == null) {
        break missingId;
      }

      id = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = "llAdd";
      LinearLayout llAdd = rootView.findViewById(R.id.llAdd);
      if (llAdd == null) {
        break missingId;
      }

      id = "recyclerView";
      // Example: a layout lacking both recyclerView and tvEdit fails here with id "recyclerView";
      // tvEdit is never looked up.
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = "tvAdd";
      TextView tvAdd = rootView.findViewById(R.id.tvAdd);
      if (tvAdd == null) {
        break missingId;
      }

      id = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        break missingId;
      }

      id = "tvBigAdd";
      TextView tvBigAdd = rootView.findViewById(R.id.tvBigAdd);
      if (tvBigAdd == null) {
        break missingId;
      }

      id = "tvDiary";
      TextView tvDiary = rootView.findViewById(R.id.tvDiary);
      if (tvDiary == null) {
        break missingId;
      }

      id = "tvEdit";
      TextView tvEdit = rootView.findViewById(R.id.tvEdit);
      if (tvEdit == null) {
        break missingId;
      }

      id = "tvOther";
      TextView tvOther = rootView.findViewById(R.id.tvOther);
      if (tvOther == null) {
        break missingId;
      }

      id = "tvPlan";
      TextView tvPlan = rootView.findViewById(R.id.tvPlan);
      if (tvPlan == null) {
        break missingId;
      }

      return new ActivityNoteBinding((ConstraintLayout) rootView, banner, ivAdd, ivHeader, ivSearch,
          llAdd, recyclerView, tvAdd, tvBack, tvBigAdd, tvDiary, tvEdit, tvOther, tvPlan);
    }
    // concat appends id to the fixed prefix, e.g. "Missing required view with ID: tvPlan" when
    // only the last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
