/*
 * Shows at most the first three Zhuanji items as images in a grid. The first position reports a
 * different view type from the rest. Every position still inflates the same layout, and each cell
 * only loads the item's picture URL.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemZhuanjiGridBinding;
import com.pellebex.account.model.dto.Zhuanji;

import java.util.List;

public class ZhuanJiImageAdapter extends SingleDiffAdapter<Zhuanji.Item, ItemZhuanjiGridBinding> {

    public ZhuanJiImageAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemCount() {
        // Caps the count at three. Five items show three cells; two items show two.
        return super.getItemCount() <= 3 ? super.getItemCount() : 3;
    }

    private static final int TYPE_BIG = 1;
    private static final int TYPE_LITTLE = 2;

    @Override
    protected ViewHolder<ItemZhuanjiGridBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<ItemZhuanjiGridBinding>(ItemZhuanjiGridBinding.bind(getItemView(parent, R.layout.item_zhuanji_grid)));
    }


    @Override
    protected void bindSingleData(ViewHolder<ItemZhuanjiGridBinding> holder, int position, List<Object> payloads) {
        Zhuanji.Item item = getItem(position);
        ImageLoader.loadImage(mContext, item.getPicurl(), holder.mBinding.image);
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 gets TYPE_BIG and every later position gets TYPE_LITTLE, so a layout manager
        // can size the first cell differently.
        return position <= 0 ? TYPE_BIG : TYPE_LITTLE;
    }
}
