/*
 * Single-type list adapter that loads each LevelInfoDto's imgurl into the row's ivImage with
 * ImageLoader.
 */
package com.pellebex.levelgame.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designcommon.model.dto.LevelInfoDto;
import com.pellebex.levelgame.R;
import com.pellebex.levelgame.databinding.ItemLevelDecoratorBinding;

import java.util.List;

public class LevelDecoratorAdapter extends SingleAdapter<LevelInfoDto, ItemLevelDecoratorBinding> {

    public LevelDecoratorAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemLevelDecoratorBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemLevelDecoratorBinding.bind(getItemView(parent, R.layout.item_level_decorator)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemLevelDecoratorBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);
        // Passes R.drawable.test to ImageLoader alongside the item's imgurl and target view; the
        // item is looked up by the bound position.
        ImageLoader.loadImage(mContext, getItem(position).getImgurl(), holder.mBinding.ivImage, R.drawable.test);
    }
}
