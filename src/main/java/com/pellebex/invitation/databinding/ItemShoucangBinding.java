/*
 * Binds the item_shoucang tree: a LinearLayout root with one TextView, one RecyclerView and a
 * sub-layout wrapped in a LayoutCollectAndDigBinding. The inflate overloads build the tree and
 * call bind. bind finds the sub-layout first and binds it straight away, then finds the two
 * remaining views and passes all three to the private constructor.
 */
package com.pellebex.invitation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.invitation.R;

public final class ItemShoucangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCollectAndDigBinding layoutCollectAndDig;

  @NonNull
  public final TextView sbZanCount;

  @NonNull
  public final RecyclerView zanFaceList;

  private ItemShoucangBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCollectAndDigBinding layoutCollectAndDig, @NonNull TextView sbZanCount,
      @NonNull RecyclerView zanFaceList) {
    this.rootView = rootView;
    this.layoutCollectAndDig = layoutCollectAndDig;
    this.sbZanCount = sbZanCount;
    this.zanFaceList = zanFaceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoucangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoucangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shoucang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoucangBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with the name of its field.
    String missingId;
    missingId: {
      missingId = "layoutCollectAndDig";
      View layoutCollectAndDig = rootView.findViewById(R.id.layoutCollectAndDig);
      if (layoutCollectAndDig == null) {
        break missingId;
      }
      // The nested bind runs before sb_zan_count and zan_face_list are searched. A missing
      // btnDownLoad, downLayout, good or shouchang inside it throws its own exception naming that
      // inner field, before any later gap here is reported. The nested bind also needs that
      // sub-view to be a LinearLayout.
      LayoutCollectAndDigBinding binding_layoutCollectAndDig = LayoutCollectAndDigBinding.bind(layoutCollectAndDig);

      missingId = "sbZanCount";
      TextView sbZanCount = rootView.findViewById(R.id.sb_zan_count);
      if (sbZanCount == null) {
        break missingId;
      }

      missingId = "zanFaceList";
      RecyclerView zanFaceList = rootView.findViewById(R.id.zan_face_list);
      if (zanFaceList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemShoucangBinding((LinearLayout) rootView, binding_layoutCollectAndDig,
          sbZanCount, zanFaceList);
    }
    // For example, with no zan_face_list child the message ends in zanFaceList, the field name
    // rather than the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
