/*
 * Binds the item_decoration_work_detail_comment layout, exposing eleven child views of its
 * LinearLayout root as final fields. Both inflate overloads lead to bind, which resolves each
 * child by resource id in declaration order and builds the binding only after all eleven are
 * found. The first absent view stops the search and raises an exception naming it. A root inflated
 * elsewhere can be bound directly as long as it contains the same ids.
 */
package com.pellebex.designworks.databinding;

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
import com.pellebex.designworks.R;

public final class ItemDecorationWorkDetailCommentBinding implements ViewBinding {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDecorationWorkDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call after inflation. The inflater itself never
    // attaches, so parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_decoration_work_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDecorationWorkDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block gives every lookup a single exit: a missing view sets missingId and breaks
    // to the throw, while success reaches the return at the end of the block.
    missingId: {
      // Resource ids here are snake case, such as comment_count, but missingId holds the Java
      // field name, so an error reads commentCount rather than the id written in the layout.
      id = R.id.comment_count;
      TextView commentCount = rootView.findViewById(id);
      if (commentCount == null) {
        missingId = "commentCount";
        break missingId;
      }

      id = R.id.like_recyclerView;
      RecyclerView likeRecyclerView = rootView.findViewById(id);
      if (likeRecyclerView == null) {
        missingId = "likeRecyclerView";
        break missingId;
      }

      id = R.id.ll_fanye;
      LinearLayout llFanye = rootView.findViewById(id);
      if (llFanye == null) {
        missingId = "llFanye";
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = rootView.findViewById(id);
      if (nextPage == null) {
        missingId = "nextPage";
        break missingId;
      }

      id = R.id.page_input;
      EditText pageInput = rootView.findViewById(id);
      if (pageInput == null) {
        missingId = "pageInput";
        break missingId;
      }

      id = R.id.pre_page;
      TextView prePage = rootView.findViewById(id);
      if (prePage == null) {
        missingId = "prePage";
        break missingId;
      }

      // Lookups run in this order, so if page_input and recy are both absent the message names
      // pageInput, and nothing after the first gap is searched.
      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        missingId = "recy";
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        missingId = "sureBtn";
        break missingId;
      }

      id = R.id.tv_coment_count;
      TextView tvComentCount = rootView.findViewById(id);
      if (tvComentCount == null) {
        missingId = "tvComentCount";
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        missingId = "tvNoComment";
        break missingId;
      }

      id = R.id.webView;
      // findViewById returns the view cast to the declared type, so a view with this id that is
      // not a LollipopFixedWebView fails with ClassCastException rather than the missing-view
      // error.
      LollipopFixedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // The root cast requires a LinearLayout; all child views were already found, so this is the
      // last check before the instance exists.
      return new ItemDecorationWorkDetailCommentBinding((LinearLayout) rootView, commentCount,
          likeRecyclerView, llFanye, nextPage, pageInput, prePage, recy, sureBtn, tvComentCount,
          tvNoComment, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
