/*
 * Holds typed references to 22 child views of the item_post_detail_head tree, whose root is a
 * RelativeLayout. The children include a FlowLayout, a LollipopFixedWebView and one sub-layout
 * exposed as its own nested binding rather than as a view. Both inflate overloads build the tree
 * and hand it to bind. bind looks the children up one by one in alphabetical field order, wraps
 * the zan_layout view in a LayoutDetailsFavoriteBinding, and passes everything to the private
 * constructor. The layout must keep every one of these ids, or binding fails.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widgets.FlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.widget.LollipopFixedWebView;
import com.pellebex.invitation.R;

public final class ItemPostDetailHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final LinearLayout articleLayout;

  @NonNull
  public final RecyclerView articleList;

  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final Button btnOnLineRead;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FlowLayout keysLayout;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final LinearLayout layoutBookMark;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView replyCount;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBookMark;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Unlike the other fields, this is a binding object, not a view. Callers reach the sub-layout's
   * views through it.
   */
  @NonNull
  public final LayoutDetailsFavoriteBinding zanLayout;

  /**
   * Private and called only from bind, after every lookup has passed its null check, so no field
   * here is ever null.
   */
  private ItemPostDetailHeadBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull LinearLayout articleLayout, @NonNull RecyclerView articleList,
      @NonNull RelativeLayout base, @NonNull Button btnOnLineRead, @NonNull Button followBtn,
      @NonNull TextView from, @NonNull ImageView icon, @NonNull ImageView ivVip,
      @NonNull FlowLayout keysLayout, @NonNull TextView keyword,
      @NonNull LinearLayout layoutBookMark, @NonNull LinearLayout llName, @NonNull TextView name,
      @NonNull TextView readCount, @NonNull TextView replyCount, @NonNull RelativeLayout rlHead,
      @NonNull TextView title, @NonNull TextView tvBookMark, @NonNull TextView tvVip,
      @NonNull LollipopFixedWebView webView, @NonNull LayoutDetailsFavoriteBinding zanLayout) {
    this.rootView = rootView;
    this.add = add;
    this.articleLayout = articleLayout;
    this.articleList = articleList;
    this.base = base;
    this.btnOnLineRead = btnOnLineRead;
    this.followBtn = followBtn;
    this.from = from;
    this.icon = icon;
    this.ivVip = ivVip;
    this.keysLayout = keysLayout;
    this.keyword = keyword;
    this.layoutBookMark = layoutBookMark;
    this.llName = llName;
    this.name = name;
    this.readCount = readCount;
    this.replyCount = replyCount;
    this.rlHead = rlHead;
    this.title = title;
    this.tvBookMark = tvBookMark;
    this.tvVip = tvVip;
    this.webView = webView;
    this.zanLayout = zanLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings. A caller that passes attachToParent true
    // with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.item_post_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailHeadBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "add";
      Button add = rootView.findViewById(R.id.add);
      if (add == null) {
        break missingId;
      }

      missingId = "articleLayout";
      // articleLayout, btnOnLineRead, layoutBookMark, tvBookMark and webView use camel-case ids
      // equal to their field names. Most others map a snake-case id, such as article_list, to a
      // camel-case field, so a rename in the layout must change both the id here and the missingId
      // string.
      LinearLayout articleLayout = rootView.findViewById(R.id.articleLayout);
      if (articleLayout == null) {
        break missingId;
      }

      missingId = "articleList";
      RecyclerView articleList = rootView.findViewById(R.id.article_list);
      if (articleList == null) {
        break missingId;
      }

      missingId = "base";
      RelativeLayout base = rootView.findViewById(R.id.base);
      if (base == null) {
        break missingId;
      }

      missingId = "btnOnLineRead";
      Button btnOnLineRead = rootView.findViewById(R.id.btnOnLineRead);
      if (btnOnLineRead == null) {
        break missingId;
      }

      missingId = "followBtn";
      Button followBtn = rootView.findViewById(R.id.follow_btn);
      if (followBtn == null) {
        break missingId;
      }

      missingId = "from";
      TextView from = rootView.findViewById(R.id.from);
      if (from == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "keysLayout";
      // FlowLayout is the class imported from android.widgets, so the view under keys_layout must
      // be that class for this assignment's cast to succeed.
      FlowLayout keysLayout = rootView.findViewById(R.id.keys_layout);
      if (keysLayout == null) {
        break missingId;
      }

      missingId = "keyword";
      TextView keyword = rootView.findViewById(R.id.keyword);
      if (keyword == null) {
        break missingId;
      }

      missingId = "layoutBookMark";
      LinearLayout layoutBookMark = rootView.findViewById(R.id.layoutBookMark);
      if (layoutBookMark == null) {
        break missingId;
      }

      missingId = "llName";
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "readCount";
      TextView readCount = rootView.findViewById(R.id.read_count);
      if (readCount == null) {
        break missingId;
      }

      missingId = "replyCount";
      TextView replyCount = rootView.findViewById(R.id.reply_count);
      if (replyCount == null) {
        break missingId;
      }

      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvBookMark";
      TextView tvBookMark = rootView.findViewById(R.id.tvBookMark);
      if (tvBookMark == null) {
        break missingId;
      }

      missingId = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      missingId = "webView";
      LollipopFixedWebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      missingId = "zanLayout";
      // Fetched as a plain View, since only the nested binding on the next lines needs its
      // concrete type.
      View zanLayout = rootView.findViewById(R.id.zan_layout);
      if (zanLayout == null) {
        break missingId;
      }
      // Runs only after all 21 earlier lookups have succeeded. If this call throws, the exception
      // leaves bind unchanged and never reaches the missingId message below.
      LayoutDetailsFavoriteBinding binding_zanLayout = LayoutDetailsFavoriteBinding.bind(zanLayout);

      // The root cast needs a RelativeLayout. The eight TextViews and three Buttons share types,
      // so swapping two of them here would still compile; the order must match the constructor's
      // parameter list by hand.
      return new ItemPostDetailHeadBinding((RelativeLayout) rootView, add, articleLayout,
          articleList, base, btnOnLineRead, followBtn, from, icon, ivVip, keysLayout, keyword,
          layoutBookMark, llName, name, readCount, replyCount, rlHead, title, tvBookMark, tvVip,
          webView, binding_zanLayout);
    }
    // Only the first failure is reported. For example, if both ll_name and title are absent, the
    // message ends in llName and title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
