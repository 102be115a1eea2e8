/*
 * Binds each GameDataBean to an item_match card that shows either a rounded picture or the task's
 * name. The url comes from EntrustAdapter.imageOf. When setMatch(true) has been called, the first
 * plan photo replaces it whatever the star value. Exactly one of the two views is visible after
 * each bind.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemMatchBinding;

import java.util.List;

/**
 * Task cards of item_match: the task picture, or its name in tvTips when it has none. In match
 * mode a task shows its first plan photo (the submitted work) before its background.
 */
public class MatchAdapter extends SingleDiffAdapter<GameDataBean, ItemMatchBinding> {
    /**
     * False unless setMatch is called, and then cards follow imageOf alone.
     */
    private boolean mMatch;

    public MatchAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public void setMatch(boolean match) {
        mMatch = match;
    }

    @Override
    protected ViewHolder<ItemMatchBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMatchBinding.bind(getItemView(parent, R.layout.item_match)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMatchBinding> holder, int position, List<Object> payloads) {
        GameDataBean item = getItem(position);
        String url = EntrustAdapter.imageOf(item);
        // Example: a task with star "1" and plan photos gets its background from imageOf, but in
        // match mode it shows the first plan photo instead.
        if (mMatch && item.getPlan_photo() != null && !item.getPlan_photo().isEmpty()) {
            url = item.getPlan_photo().get(0).getImgurl();
        }
        // The name is set even when the picture wins, so the text is ready if a later bind hides
        // the picture.
        holder.mBinding.tvTips.setText(item.getName());
        // Both visibilities are set in each branch because recycled holders keep the state of
        // their previous item.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.loadRoundImage(mContext, url, holder.mBinding.imageView, 10);
            holder.mBinding.tvTips.setVisibility(View.GONE);
            holder.mBinding.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.imageView.setVisibility(View.GONE);
            holder.mBinding.tvTips.setVisibility(View.VISIBLE);
        }
    }
}
