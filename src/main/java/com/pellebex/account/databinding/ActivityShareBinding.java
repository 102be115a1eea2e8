/*
 * Binds the activity_share layout: a button and two text views under a LinearLayout root. Both
 * inflate overloads funnel into bind. bind resolves the three views in a fixed order and
 * constructs the holder only when all are found; otherwise it throws a NullPointerException naming
 * the first missing one.
 */
package com.pellebex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellebex.account.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvJifen;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull TextView tvCount, @NonNull TextView tvJifen) {
    this.rootView = rootView;
    this.btn = btn;
    this.tvCount = tvCount;
    this.tvJifen = tvJifen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the value handed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn;
      missingId = "btn";
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // If this is the only lookup that fails, the message reads "Missing required view with ID:
      // tvJifen", giving the field name rather than the resource name tv_jifen.
      id = R.id.tv_jifen;
      missingId = "tvJifen";
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityShareBinding((LinearLayout) rootView, btn, tvCount, tvJifen);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
