/*
 * Exposes typed references to the thirteen child views of the item_topic_detail layout under a
 * ConstraintLayout root. They include a follow button, avatar and VIP images, an image
 * RecyclerView, a bottom LinearLayout, several TextViews, a plain View and a Space. Both inflate
 * overloads produce the view tree and pass it to bind, which looks the children up in field order.
 * Only when all thirteen are found does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.pellebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellebex.topic.R;

public final class ItemTopicDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivVip;

    /**
     * Declared as a plain View, so bind accepts any view type under R.id.line1; only its presence
     * is checked.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Bound bare; this class sets no adapter or layout manager on rvIamges.
     */
    @NonNull
    public final RecyclerView rvIamges;

    @NonNull
    public final TextView tvBookDesc;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvHit;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVip;

    /**
     * A Space takes up room in the layout but draws nothing.
     */
    @NonNull
    public final Space vipSpace;

    /**
     * Private, so an instance only exists after bind has found all thirteen children.
     */
    private ItemTopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivVip, @NonNull View line1,
            @NonNull LinearLayout llBottom, @NonNull RecyclerView rvIamges,
            @NonNull TextView tvBookDesc, @NonNull TextView tvComment, @NonNull TextView tvDate,
            @NonNull TextView tvHit, @NonNull TextView tvUserName, @NonNull TextView tvVip,
            @NonNull Space vipSpace) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.ivAvatar = ivAvatar;
        this.ivVip = ivVip;
        this.line1 = line1;
        this.llBottom = llBottom;
        this.rvIamges = rvIamges;
        this.tvBookDesc = tvBookDesc;
        this.tvComment = tvComment;
        this.tvDate = tvDate;
        this.tvHit = tvHit;
        this.tvUserName = tvUserName;
        this.tvVip = tvVip;
        this.vipSpace = vipSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not parent, is returned and handed to
        // bind.
        View root = inflater.inflate(R.layout.item_topic_detail, parent, false);
        // A true flag with a null parent throws here, since addView is called on parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first missing view.
        int id;
        String missingId;
        missingId: {
            // btnFollow is looked up first, so it is the name reported when several views are
            // missing together.
            id = R.id.btnFollow;
            missingId = "btnFollow";
            Button btnFollow = rootView.findViewById(id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            missingId = "ivAvatar";
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivVip;
            missingId = "ivVip";
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.line1;
            missingId = "line1";
            // findViewById infers View here, so this lookup cannot fail on type, only on a null
            // result.
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.llBottom;
            missingId = "llBottom";
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rvIamges;
            missingId = "rvIamges";
            RecyclerView rvIamges = rootView.findViewById(id);
            if (rvIamges == null) {
                break missingId;
            }

            id = R.id.tvBookDesc;
            missingId = "tvBookDesc";
            TextView tvBookDesc = rootView.findViewById(id);
            if (tvBookDesc == null) {
                break missingId;
            }

            id = R.id.tvComment;
            missingId = "tvComment";
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvDate;
            missingId = "tvDate";
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvHit;
            missingId = "tvHit";
            TextView tvHit = rootView.findViewById(id);
            if (tvHit == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            missingId = "tvUserName";
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVip;
            missingId = "tvVip";
            TextView tvVip = rootView.findViewById(id);
            if (tvVip == null) {
                break missingId;
            }

            id = R.id.vipSpace;
            missingId = "vipSpace";
            // vipSpace is the last check; passing it means all thirteen children were found.
            Space vipSpace = rootView.findViewById(id);
            if (vipSpace == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; the arguments follow the field order used
            // in the constructor.
            return new ItemTopicDetailBinding((ConstraintLayout) rootView, btnFollow, ivAvatar,
                    ivVip, line1, llBottom, rvIamges, tvBookDesc, tvComment, tvDate, tvHit,
                    tvUserName, tvVip, vipSpace);
        }
        // missingId is set before each lookup, so a missing tvHit, for example, yields "Missing
        // required view with ID: tvHit".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
