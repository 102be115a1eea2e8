/*
 * Binds the item_decoration_work_detail_comment layout, whose LinearLayout root contains eleven
 * views. These include two RecyclerViews, an EditText, a Button and a LollipopFixedWebView from
 * the shared widget library. inflate creates the tree and passes it to bind, which resolves every
 * view by ID in a fixed order. bind throws as soon as one cannot be found, so the holder exists
 * only when every field is non-null. Callers fill the views through the public fields and use
 * getRoot as the item's view.
 */
package com.cybetix.designworks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cybetix.designworks.R;
import com.pellebex.common.widget.LollipopFixedWebView;

public final class ItemDecorationWorkDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from comment_count; a separate field, tvComentCount, is bound from tv_coment_count, so
   * the two are distinct views.
   */
  @NonNull
  public final TextView commentCount;

  /**
   * Kept apart from recy: each RecyclerView field maps to its own ID, like_recyclerView or recy.
   * Swapping those IDs in the layout swaps which list each field points at.
   */
  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final LinearLayout llFanye;

  @NonNull
  public final TextView nextPage;

  /**
   * The only editable view in this layout; bind casts it to EditText.
   */
  @NonNull
  public final EditText pageInput;

  @NonNull
  public final TextView prePage;

  @NonNull
  public final RecyclerView recy;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView tvComentCount;

  @NonNull
  public final TextView tvNoComment;

  /**
   * Typed as LollipopFixedWebView, so the view under R.id.webView must be that class or a
   * subclass.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private ItemDecorationWorkDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentCount, @NonNull RecyclerView likeRecyclerView,
      @NonNull LinearLayout llFanye, @NonNull TextView nextPage, @NonNull EditText pageInput,
      @NonNull TextView prePage, @NonNull RecyclerView recy, @NonNull Button sureBtn,
      @NonNull TextView tvComentCount, @NonNull TextView tvNoComment,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.likeRecyclerView = likeRecyclerView;
    this.llFanye = llFanye;
    this.nextPage = nextPage;
    this.pageInput = pageInput;
    this.prePage = prePage;
    this.recy = recy;
    this.sureBtn = sureBtn;
    this.tvComentCount = tvComentCount;
    this.tvNoComment = tvNoComment;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDecorationWorkDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorkDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind. The attachToParent
    // branch then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_decoration_work_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorkDetailCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Eleven lookups run in the order of the constructor arguments. missingId tracks the current
    // one; for example, with only webView absent, the other ten succeed first and the message ends
    // in webView.
    missingId: {
      missingId = "commentCount";
      TextView commentCount = (TextView) rootView.findViewById(R.id.comment_count);
      if (commentCount == null) {
        break missingId;
      }

      missingId = "likeRecyclerView";
      RecyclerView likeRecyclerView = (RecyclerView) rootView.findViewById(R.id.like_recyclerView);
      if (likeRecyclerView == null) {
        break missingId;
      }

      missingId = "llFanye";
      // A LinearLayout under ll_fanye is required; any other view type throws ClassCastException
      // here.
      LinearLayout llFanye = (LinearLayout) rootView.findViewById(R.id.ll_fanye);
      if (llFanye == null) {
        break missingId;
      }

      missingId = "nextPage";
      TextView nextPage = (TextView) rootView.findViewById(R.id.next_page);
      if (nextPage == null) {
        break missingId;
      }

      missingId = "pageInput";
      EditText pageInput = (EditText) rootView.findViewById(R.id.page_input);
      if (pageInput == null) {
        break missingId;
      }

      missingId = "prePage";
      TextView prePage = (TextView) rootView.findViewById(R.id.pre_page);
      if (prePage == null) {
        break missingId;
      }

      missingId = "recy";
      RecyclerView recy = (RecyclerView) rootView.findViewById(R.id.recy);
      if (recy == null) {
        break missingId;
      }

      missingId = "sureBtn";
      // Cast to Button; a view of another type under sure_btn fails with ClassCastException, not
      // the missing-view message.
      Button sureBtn = (Button) rootView.findViewById(R.id.sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingId = "tvComentCount";
      TextView tvComentCount = (TextView) rootView.findViewById(R.id.tv_coment_count);
      if (tvComentCount == null) {
        break missingId;
      }

      missingId = "tvNoComment";
      TextView tvNoComment = (TextView) rootView.findViewById(R.id.tv_no_comment);
      if (tvNoComment == null) {
        break missingId;
      }

      missingId = "webView";
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ItemDecorationWorkDetailCommentBinding((LinearLayout) rootView, commentCount,
          likeRecyclerView, llFanye, nextPage, pageInput, prePage, recy, sureBtn, tvComentCount,
          tvNoComment, webView);
    }
    // concat adds the field-style name, not the resource ID, so the message reads for example
    // "Missing required view with ID: tvNoComment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
