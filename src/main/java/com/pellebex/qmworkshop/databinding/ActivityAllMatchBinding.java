/*
 * Gives typed access to the eleven child views of the activity_all_match layout through public
 * final fields, so callers look each one up only once. Either inflate overload builds the view
 * tree and passes its root to bind, and bind can also wrap a tree that already exists. bind finds
 * each child by id, throws on the first one that is absent, and otherwise hands every reference to
 * the private constructor. After that the object holds no other state.
 */
package com.pellebex.qmworkshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.qmworkshop.R;

public final class ActivityAllMatchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the view it receives to ConstraintLayout,
   * so a layout with a different top element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPre;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every view has been found non-null.
   */
  private ActivityAllMatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPre, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvGold, @NonNull TextView tvPage,
      @NonNull TextView tvTask, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llTitle = llTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.tvGold = tvGold;
    this.tvPage = tvPage;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create LayoutParams, so layout_ attributes on the
    // root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the parent's type, and attaching
    // happens below. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_all_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllMatchBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was looked up last, reported if it is missing.
    String missingId;
    // A break skips the return and reaches the throw, with missingId naming the failed lookup. The
    // label and the String share a name, which Java allows because labels have their own
    // namespace.
    missingId: {
      missingId = "btnNext";
      // findViewById searches rootView and its descendants, and its result is cast to the local's
      // type on assignment, so an id on a different widget class throws ClassCastException rather
      // than yielding null.
      Button btnNext = rootView.findViewById(R.id.btnNext);
      if (btnNext == null) {
        break missingId;
      }

      missingId = "btnPre";
      Button btnPre = rootView.findViewById(R.id.btnPre);
      if (btnPre == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.ivTop);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "scrollView";
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tvPage);
      if (tvPage == null) {
        break missingId;
      }

      missingId = "tvTask";
      TextView tvTask = rootView.findViewById(R.id.tvTask);
      if (tvTask == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAllMatchBinding((ConstraintLayout) rootView, btnNext, btnPre, ivBack,
          ivTop, llTitle, recyclerView, scrollView, tvGold, tvPage, tvTask, tvTitle);
    }
    // Example: if btnNext and btnPre are found but ivBack is absent, the later lookups never run
    // and the message reads "Missing required view with ID: ivBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
