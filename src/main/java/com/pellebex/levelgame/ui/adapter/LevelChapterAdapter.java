package com.pellebex.levelgame.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.AppUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.designcommon.model.dto.LevelStarDto;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.ItemLevelChapterDataBinding;
import com.pellebex.levelgame.databinding.ItemLevelChapterNextBinding;
import com.pellebex.levelgame.databinding.ItemLevelChapterTitleBinding;

import java.util.List;

/**
 * Multi-type list of LevelInfoDto rows: view type 1 binds a title, 3 binds previous/next buttons,
 * and any other type binds a level cell. All taps and each level cell's binding are reported to
 * one optional OnLevelChapterListener; with no listener set they are ignored. The id set through
 * setId marks which level's description is highlighted.
 */
public class LevelChapterAdapter extends BaseMultipleAdapter<LevelInfoDto> {

    /**
     * Level id compared with each item's id in bindData to choose the description colour.
     */
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public LevelChapterAdapter(Context context, Object itemClickListener) {
        super(context, itemClickListener);
    }
    private final int TYPE_TITLE = 1;
    private final int TYPE_DATA = 2;
    private final int TYPE_NEXT = 3;
    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 or 3 falls to the level-cell layout, the same fallback that
        // bindData uses.
        switch (viewType) {
            case TYPE_TITLE:
                return new ViewHolder<>(ItemLevelChapterTitleBinding.bind(getItemView(parent, R.layout.item_level_chapter_title)));
            case TYPE_NEXT:
                return new ViewHolder<>(ItemLevelChapterNextBinding.bind(getItemView(parent, R.layout.item_level_chapter_next)));
            default:
                return new ViewHolder<>(ItemLevelChapterDataBinding.bind(getItemView(parent, R.layout.item_level_chapter_data)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_NEXT:
                bindNext(((ViewHolder<ItemLevelChapterNextBinding>) holder));
                break;
            case TYPE_TITLE:
                bindTitle(((ViewHolder<ItemLevelChapterTitleBinding>) holder));
                break;
            default:
                bindData(((ViewHolder<ItemLevelChapterDataBinding>) holder), position);
                break;
        }
    }

    private void bindNext(ViewHolder<ItemLevelChapterNextBinding> holder) {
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

    private void bindTitle(ViewHolder<ItemLevelChapterTitleBinding> holder) {
        // Always reads item 0's name, whatever the title row's position, so the list's first item
        // supplies the title text.
        holder.mBinding.tvTitle.setText(getItem(0).getName());
    }

    private void bindData(ViewHolder<ItemLevelChapterDataBinding> holder, int position) {

        LevelInfoDto item = getItem(position);
        holder.mBinding.tvTitle.setText(item.getName());
        holder.mBinding.tvDesc.setText(item.getDescription());
        // Only the item whose id equals the id from setId gets the highlight colour; with id
        // unset, no item matches unless its own id is null too.
        holder.mBinding.tvDesc.setTextColor(AppUtils.getColor(TextUtils.equals(item.getId(), id) ? R.color.colorFF7DB3 : R.color.color666666));
        holder.mBinding.tvNum.setText("关卡" + item.getLevel());
        // Both branches show ivLevel and hide tvNum, so the level-number text is set but never
        // visible. Only the image source differs.
        if (item.isFinish()) {
            List<LevelStarDto> star = item.getStar();
            int finishstar = item.getFinishstar();
            holder.mBinding.ivLevel.setVisibility(View.VISIBLE);
            holder.mBinding.tvNum.setVisibility(View.GONE);
            // finishstar indexes the star list. Example: with 3 entries and finishstar 2 the image
            // URL of entry 2 is used, but finishstar 3 gives size 3 ≤ 3, so the stone image is
            // used. A null list also falls back to stone.
            if (star == null || star.size() <= finishstar) {
                ImageLoader.loadImage(mContext, item.getStone(), holder.mBinding.ivLevel);
            } else {
                String imgurl = star.get(finishstar).getImgurl();
                // An empty star image URL also falls back to the stone image.
                ImageLoader.loadImage(mContext, TextUtils.isEmpty(imgurl) ? item.getStone() : imgurl, holder.mBinding.ivLevel);
            }
        } else {
            holder.mBinding.ivLevel.setVisibility(View.VISIBLE);
            holder.mBinding.tvNum.setVisibility(View.GONE);
            ImageLoader.loadImage(mContext, item.getStone(), holder.mBinding.ivLevel);

        }

        if (mOnLevelChapterListener != null) {
            // Called on every bind of a level cell, including rebinds, with that row's view and
            // adapter position.
            mOnLevelChapterListener.onLoad(holder.itemView, position);
            LogUtil.e("测量2222", holder.mBinding.getRoot().getMeasuredWidth() + "    " + holder.mBinding.getRoot().getMeasuredHeight());
        }

        holder.mBinding.getRoot().setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnLevelChapterListener != null) {
                    // item is captured at bind time, so the click reports the item this holder was
                    // last bound to.
                    mOnLevelChapterListener.onLevel(item);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.e("测量3333", holder.mBinding.getRoot().getMeasuredWidth() + "    " + holder.mBinding.getRoot().getMeasuredHeight());
    }

    private OnLevelChapterListener mOnLevelChapterListener;

    public void setOnLevelChapterListener(OnLevelChapterListener l) {
        this.mOnLevelChapterListener = l;
    }


    /**
     * onPre and onNext come from the navigation row, onLevel from a tapped level cell, onLoad from
     * each level-cell bind.
     */
    public interface OnLevelChapterListener {
        void onPre();

        void onNext();

        void onLevel(LevelInfoDto item);

        void onLoad(View view, int position);
    }
}
