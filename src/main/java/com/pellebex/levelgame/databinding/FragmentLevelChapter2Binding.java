/*
 * View binding for the fragment_level_chapter2 layout, whose ConstraintLayout root exposes a
 * header Group, an avatar image, a RecyclerView, a nickname TextView and three included layouts.
 * Each included view, layoutGold, layoutLevel and layoutStar, is wrapped in its own
 * LayoutLevelInfoBinding, so the same sub-layout type is reached through three separate objects.
 * bind resolves every id in order and throws NullPointerException naming the first one absent.
 */
package com.pellebex.levelgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.levelgame.R;

public final class FragmentLevelChapter2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group header;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Built from the view at R.id.layoutGold; layoutLevel and layoutStar below are built the same
   * way from their own ids.
   */
  @NonNull
  public final LayoutLevelInfoBinding layoutGold;

  @NonNull
  public final LayoutLevelInfoBinding layoutLevel;

  @NonNull
  public final LayoutLevelInfoBinding layoutStar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private; only bind creates instances, after all seven lookups and the three nested binds have
   * run.
   */
  private FragmentLevelChapter2Binding(@NonNull ConstraintLayout rootView, @NonNull Group header,
      @NonNull ImageView ivAvatar, @NonNull LayoutLevelInfoBinding layoutGold,
      @NonNull LayoutLevelInfoBinding layoutLevel, @NonNull LayoutLevelInfoBinding layoutStar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.header = header;
    this.ivAvatar = ivAvatar;
    this.layoutGold = layoutGold;
    this.layoutLevel = layoutLevel;
    this.layoutStar = layoutStar;
    this.recyclerView = recyclerView;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLevelChapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLevelChapter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent, when given, supplies the root's layout params, and addView
    // attaches it afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_level_chapter2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLevelChapter2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is updated before every lookup, so the break after each null check leaves it
    // naming the missing view.
    missingId: {
      id = R.id.header;
      Group header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutGold;
      View layoutGold = rootView.findViewById(id);
      if (layoutGold == null) {
        break missingId;
      }
      // Wraps the include as soon as it is found, so if layoutLevel is later missing, the
      // layoutGold binding built here is dropped and the exception names layoutLevel.
      LayoutLevelInfoBinding binding_layoutGold = LayoutLevelInfoBinding.bind(layoutGold);

      id = R.id.layoutLevel;
      View layoutLevel = rootView.findViewById(id);
      if (layoutLevel == null) {
        break missingId;
      }
      LayoutLevelInfoBinding binding_layoutLevel = LayoutLevelInfoBinding.bind(layoutLevel);

      id = R.id.layoutStar;
      View layoutStar = rootView.findViewById(id);
      if (layoutStar == null) {
        break missingId;
      }
      LayoutLevelInfoBinding binding_layoutStar = LayoutLevelInfoBinding.bind(layoutStar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLevelChapter2Binding((ConstraintLayout) rootView, header, ivAvatar,
          binding_layoutGold, binding_layoutLevel, binding_layoutStar, recyclerView, tvNickName);
    }
    // For example, a layout without tvNickName produces Missing required view with ID: tvNickName.
    String missingId = rootView.getResources().getResourceEntryName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
