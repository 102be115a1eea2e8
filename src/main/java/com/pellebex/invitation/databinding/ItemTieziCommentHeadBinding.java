/*
 * Binds the item_tiezi_comment_head tree. Its LinearLayout root holds 11 children: two
 * RecyclerViews, a LollipopFixedWebView, a LinearLayout, an EditText, a Button and five TextViews.
 * Both inflate overloads create the tree and call bind, which looks the children up in
 * alphabetical field order and stops at the first absent one. The binding only collects
 * references; it sets no text, adapters or listeners, so all view state is left to whoever holds
 * the binding.
 */
package com.pellebex.invitation.databinding;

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

import com.pellebex.common.widget.LollipopFixedWebView;
import com.pellebex.invitation.R;

public final class ItemTieziCommentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final RecyclerView likeRecyclerView;

  @NonNull
  public final LinearLayout llFanye;

  @NonNull
  public final TextView nextPage;

  /**
   * Typed as EditText, so the view under page_input must be an EditText or a subclass. Any other
   * view makes the lookup's assignment throw ClassCastException.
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

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Private and reached only from bind, after every argument has passed its null check, so no
   * field is ever null.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTieziCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiezi_comment_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTieziCommentHeadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "commentCount";
      TextView commentCount = rootView.findViewById(R.id.comment_count);
      if (commentCount == null) {
        break missingId;
      }

      missingId = "likeRecyclerView";
      // The id mixes snake and camel case while the field is plain camel case. A rename in the
      // layout has to change this R.id reference and the missingId string together.
      RecyclerView likeRecyclerView = rootView.findViewById(R.id.like_recyclerView);
      if (likeRecyclerView == null) {
        break missingId;
      }

      missingId = "llFanye";
      LinearLayout llFanye = rootView.findViewById(R.id.ll_fanye);
      if (llFanye == null) {
        break missingId;
      }

      missingId = "nextPage";
      TextView nextPage = rootView.findViewById(R.id.next_page);
      if (nextPage == null) {
        break missingId;
      }

      missingId = "pageInput";
      EditText pageInput = rootView.findViewById(R.id.page_input);
      if (pageInput == null) {
        break missingId;
      }

      missingId = "prePage";
      TextView prePage = rootView.findViewById(R.id.pre_page);
      if (prePage == null) {
        break missingId;
      }

      missingId = "recy";
      RecyclerView recy = rootView.findViewById(R.id.recy);
      if (recy == null) {
        break missingId;
      }

      missingId = "sureBtn";
      Button sureBtn = rootView.findViewById(R.id.sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingId = "tvComentCount";
      TextView tvComentCount = rootView.findViewById(R.id.tv_coment_count);
      if (tvComentCount == null) {
        break missingId;
      }

      missingId = "tvNoComment";
      TextView tvNoComment = rootView.findViewById(R.id.tv_no_comment);
      if (tvNoComment == null) {
        break missingId;
      }

      missingId = "webView";
      // Same R.id.webView that ItemPostDetailHeadBinding looks up. The search covers only this
      // rootView's tree, so each binding gets the web view inside its own layout.
      LollipopFixedWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout. commentCount and the four other TextViews share a
      // type, so their argument order must follow the constructor's by hand.
      return new ItemTieziCommentHeadBinding((LinearLayout) rootView, commentCount, likeRecyclerView,
          llFanye, nextPage, pageInput, prePage, recy, sureBtn, tvComentCount, tvNoComment,
          webView);
    }
    // For example, if both recy and sure_btn are absent, the message ends in recy and sure_btn is
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
