/*
 * Gives typed, non-null references to the views of the activity_chat layout. Both inflate methods
 * end in bind, which looks up every required view by id under the given root and passes them to
 * the private constructor, so an instance exists only when all nine were found. The included title
 * bar is held as its own nested binding rather than as a raw view.
 */
package com.pellebex.mudulemessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.databinding.LayoutTitleBarBinding;
import com.pellebex.mudulemessage.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etSendmessage;

  @NonNull
  public final LinearLayout keyboardLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Built in bind by passing the view with id titleBar to LayoutTitleBarBinding.bind, so the bar's
   * children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvReport;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etSendmessage, @NonNull LinearLayout keyboardLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlTitleBar,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etSendmessage = etSendmessage;
    this.keyboardLayout = keyboardLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlBottom = rlBottom;
    this.rlTitleBar = rlTitleBar;
    this.titleBar = titleBar;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made from its attributes.
    // Attaching is done separately below, and with attachToParent true a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported.
    int id;
    String missingId;
    // Each name is assigned just before its lookup, so a break from this labeled block leaves
    // missingId naming the view that was not found.
    missingId: {
      id = R.id.btn_send;
      missingId = "btnSend";
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_sendmessage;
      missingId = "etSendmessage";
      EditText etSendmessage = rootView.findViewById(id);
      if (etSendmessage == null) {
        break missingId;
      }

      id = R.id.keyboardLayout;
      missingId = "keyboardLayout";
      LinearLayout keyboardLayout = rootView.findViewById(id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingId = "refreshLayout";
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      missingId = "rlBottom";
      LinearLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTitleBar;
      missingId = "rlTitleBar";
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      // Fetched as a plain View and wrapped through LayoutTitleBarBinding.bind before the
      // remaining lookups run.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tvReport;
      missingId = "tvReport";
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, btnSend, etSendmessage,
          keyboardLayout, recyclerView, refreshLayout, rlBottom, rlTitleBar, binding_titleBar,
          tvReport);
    }
    // Only the first missing view in lookup order is reported, by field name. With btn_send
    // present and et_sendmessage absent, the message ends in etSendmessage and the later views go
    // unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
