/*
 * Binds the item_tiezi_comment_head layout, whose root is a LinearLayout, to eleven typed child
 * views. The inflate overloads inflate R.layout.item_tiezi_comment_head and delegate to bind. bind
 * checks each ID in declaration order, then either returns an instance with every field set or
 * throws a NullPointerException naming the first missing view. Instances come only from bind
 * through the private constructor.
 */
package com.cybetix.qmlikecommon.databinding;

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

import com.cybetix.qmlikecommon.R;
import com.pellebex.common.widget.LollipopFixedWebView;

public final class ItemTieziCommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  /**
   * likeRecyclerView and recy are both plain androidx RecyclerView fields; they differ only in the
   * ID they are found under, R.id.like_recyclerView and R.id.recy.
   */
  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final LinearLayout llFanye;

  @NonNull
  public final TextView nextPage;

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
   * The view under R.id.webView must be a com.pellebex.common.widget.LollipopFixedWebView or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private ItemTieziCommentHeadBinding(@NonNull LinearLayout rootView,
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
  public static ItemTieziCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller must add getRoot() to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new LinearLayout root that bind expects.
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tiezi_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order. If both page_input and webView were absent, the break
   * at page_input comes first and the message reads "Missing required view with ID: pageInput".
   */
  @NonNull
  public static ItemTieziCommentHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.comment_count;
      TextView commentCount = (TextView) rootView.findViewById(id);
      if (commentCount == null) {
        missingId = "commentCount";
        break missingId;
      }

      id = R.id.like_recyclerView;
      RecyclerView likeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (likeRecyclerView == null) {
        missingId = "likeRecyclerView";
        break missingId;
      }

      id = R.id.ll_fanye;
      LinearLayout llFanye = (LinearLayout) rootView.findViewById(id);
      if (llFanye == null) {
        missingId = "llFanye";
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = (TextView) rootView.findViewById(id);
      if (nextPage == null) {
        missingId = "nextPage";
        break missingId;
      }

      // Any view under R.id.page_input that is not an EditText fails this cast with
      // ClassCastException, before the null check runs.
      id = R.id.page_input;
      EditText pageInput = (EditText) rootView.findViewById(id);
      if (pageInput == null) {
        missingId = "pageInput";
        break missingId;
      }

      id = R.id.pre_page;
      TextView prePage = (TextView) rootView.findViewById(id);
      if (prePage == null) {
        missingId = "prePage";
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = (RecyclerView) rootView.findViewById(id);
      if (recy == null) {
        missingId = "recy";
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = (Button) rootView.findViewById(id);
      if (sureBtn == null) {
        missingId = "sureBtn";
        break missingId;
      }

      id = R.id.tv_coment_count;
      TextView tvComentCount = (TextView) rootView.findViewById(id);
      if (tvComentCount == null) {
        missingId = "tvComentCount";
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = (TextView) rootView.findViewById(id);
      if (tvNoComment == null) {
        missingId = "tvNoComment";
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // The root is cast to LinearLayout only after every child check passes, so a wrong root type
      // is detected only once all eleven IDs have been found.
      return new ItemTieziCommentHeadBinding((LinearLayout) rootView, commentCount, likeRecyclerView,
          llFanye, nextPage, pageInput, prePage, recy, sureBtn, tvComentCount, tvNoComment,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
