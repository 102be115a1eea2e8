/*
 * Binds the activity_web layout to typed fields under a RelativeLayout root: twelve child views,
 * among them a ProgressBar, two RelativeLayouts (head and rlGoRead), three ImageViews and a
 * LollipopFixedWebView. Both inflate overloads end in bind, which resolves the children in
 * declaration order and constructs the object only after all are found, so every public field is
 * non-null for the binding's lifetime. The fields are final, so a binding always points at the
 * tree it was created from; a new inflate gives a new tree and a new binding.
 */
package com.pellebex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.common.R;
import com.pellebex.common.widget.LollipopFixedWebView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * The layout's top view, kept apart from the public fields and returned as the RelativeLayout
   * subtype by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backIcon;

  @NonNull
  public final Button btnReaded;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlGoRead;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull TextView backIcon,
      @NonNull Button btnReaded, @NonNull RelativeLayout head, @NonNull ImageView icon,
      @NonNull ImageView ivCollect, @NonNull ImageView ivShare, @NonNull TextView name,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlGoRead, @NonNull TextView tvError,
      @NonNull TextView tvFind, @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.btnReaded = btnReaded;
    this.head = head;
    this.icon = icon;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.name = name;
    this.progress = progress;
    this.rlGoRead = rlGoRead;
    this.tvError = tvError;
    this.tvFind = tvFind;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. The explicit addView
    // below attaches when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // The check order matches the field order. With web_view and tv_error both absent, the
      // search stops at tvError and never reaches webView.
      missingId = "backIcon";
      TextView backIcon = rootView.findViewById(R.id.back_icon);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "btnReaded";
      Button btnReaded = rootView.findViewById(R.id.btn_readed);
      if (btnReaded == null) {
        break missingId;
      }

      missingId = "head";
      RelativeLayout head = rootView.findViewById(R.id.head);
      if (head == null) {
        break missingId;
      }

      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "ivCollect";
      ImageView ivCollect = rootView.findViewById(R.id.iv_collect);
      if (ivCollect == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "rlGoRead";
      RelativeLayout rlGoRead = rootView.findViewById(R.id.rl_go_read);
      if (rlGoRead == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = rootView.findViewById(R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvFind";
      TextView tvFind = rootView.findViewById(R.id.tv_find);
      if (tvFind == null) {
        break missingId;
      }

      missingId = "webView";
      // This lookup also checks the type: a web_view element that is not a LollipopFixedWebView
      // makes the assignment fail with ClassCastException rather than reporting a missing view.
      LollipopFixedWebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // All twelve views were found at this point; the root cast still requires the passed view
      // itself to be a RelativeLayout.
      return new ActivityWebBinding((RelativeLayout) rootView, backIcon, btnReaded, head, icon,
          ivCollect, ivShare, name, progress, rlGoRead, tvError, tvFind, webView);
    }
    // Names the field (for example rlGoRead), not the resource id rl_go_read, and is thrown as a
    // NullPointerException even though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
