/*
 * Binds one page of entrust rows in three view types. createDataViewHolder picks the layout by
 * viewType, and bindData dispatches on the holder's type: title rows show the item's name, the
 * button row forwards previous and next taps, and every other type is a task row. All taps and
 * each task-row bind are reported through the optional OnLevelChapterListener. imageOf is static
 * and package-visible so that EntrustAdapter1 and MatchAdapter choose the picture the same way.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.levelgame.databinding.ItemLevelChapterNextBinding;
import com.pellebex.levelgame.databinding.ItemLevelChapterTitleBinding;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemEntrustBinding;

import java.util.List;

/**
 * Entrust rows of one page in three kinds: a title row (type 1), task rows, and a row with
 * previous and next buttons (type 3).
 */
public class EntrustAdapter extends BaseMultipleAdapter<GameDataBean> {
    /**
     * Any view type other than these two falls through to the task row in both switches.
     */
    private final int TYPE_TITLE = 1;
    private final int TYPE_NEXT = 3;

    public EntrustAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return new ViewHolder<>(ItemLevelChapterTitleBinding.bind(getItemView(parent, R.layout.item_level_chapter_title)));
            case TYPE_NEXT:
                return new ViewHolder<>(ItemLevelChapterNextBinding.bind(getItemView(parent, R.layout.item_level_chapter_next)));
            default:
                return new ViewHolder<>(ItemEntrustBinding.bind(getItemView(parent, R.layout.item_entrust)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                ((ViewHolder<ItemLevelChapterTitleBinding>) holder).mBinding.tvTitle.setText(getItem(position).getName());
                break;
            case TYPE_NEXT:
                // The button row reads no item; it only wires the two taps.
                bindNext((ViewHolder<ItemLevelChapterNextBinding>) holder);
                break;
            default:
                bindEntrust((ViewHolder<ItemEntrustBinding>) holder, position);
                break;
        }
    }

    private void bindNext(ViewHolder<ItemLevelChapterNextBinding> holder) {
        // The listener is read at tap time, not at bind time, so a listener set after binding
        // still receives the taps.
        holder.mBinding.tvPre.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnLevelChapterListener != null) {
                    mOnLevelChapterListener.onPre();
                }
            }
        });
        holder.mBinding.tvNext.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnLevelChapterListener != null) {
                    mOnLevelChapterListener.onNext();
                }
            }
        });
    }

    private void bindEntrust(ViewHolder<ItemEntrustBinding> holder, int position) {
        GameDataBean item = getItem(position);
        // Corner radius 10 with centre crop; an empty url from imageOf is passed through
        // unchanged.
        ImageLoader.loadRoundImage(mContext, imageOf(item), holder.mBinding.ivImage, 10, new CenterCrop());
        holder.mBinding.tvTipsTitle.setText(item.getName());
        holder.mBinding.tvTipsDesc.setText(item.getDescription());
        // Task rows here never offer skipping, unlike EntrustAdapter1.
        holder.mBinding.tvSkip.setVisibility(View.GONE);
        // The image opens the task's reward: its works in match mode, the task itself otherwise.
        holder.mBinding.ivImage.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnLevelChapterListener != null) {
                    mOnLevelChapterListener.onReward(item);
                }
            }
        });
        // Fires on every bind of a task row, including rebinds after scrolling, with the row's
        // view and adapter position.
        if (mOnLevelChapterListener != null) {
            mOnLevelChapterListener.onLoad(holder.itemView, position);
        }
    }

    /**
     * A finished task (star above 1) shows its first plan photo, any other its first background.
     */
    static String imageOf(GameDataBean item) {
        // Example: star "3" with plan photos returns the first plan photo's url; star "1", or an
        // empty or null plan_photo list, moves on to the background check.
        if (NumberUtils.toInt(item.getStar()) > 1 && item.getPlan_photo() != null && !item.getPlan_photo().isEmpty()) {
            return item.getPlan_photo().get(0).getImgurl();
        }
        if (item.getMrbackgroup() != null && !item.getMrbackgroup().isEmpty()) {
            return item.getMrbackgroup().get(0).getImgurl();
        }
        // Neither list has an entry; callers such as MatchAdapter treat the empty string as no
        // picture.
        return "";
    }

    /**
     * Null until set; every use checks it first, so taps do nothing without a listener.
     */
    private OnLevelChapterListener mOnLevelChapterListener;

    public void setOnLevelChapterListener(OnLevelChapterListener l) {
        this.mOnLevelChapterListener = l;
    }

    /**
     * onReward comes from a task image tap, onPre and onNext from the button row, and onLoad from
     * each task-row bind.
     */
    public interface OnLevelChapterListener {
        void onReward(GameDataBean item);

        void onPre();

        void onNext();

        void onLoad(View view, int position);
    }
}
