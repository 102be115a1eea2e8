/*
 * Shows each decoration as a single rounded image loaded from its getImgurl() address, with no
 * text, price or lock state.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import cn.forward.androids.utils.LogUtil;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemBoutiqueBinding;

import java.util.List;

public class BoutiqueAdapter extends SingleAdapter<DecorationDto, ItemBoutiqueBinding> {
    public BoutiqueAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemBoutiqueBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBoutiqueBinding.bind(getItemView(parent,R.layout.item_boutique)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBoutiqueBinding> holder, int position, List<Object> payloads) {
        // The base binding runs first, then the image URL is logged under the "BoutiqueAdapter"
        // tag before the image loads.
        super.bindSingleData(holder, position, payloads);
        LogUtil.e("BoutiqueAdapter",getItem(position).getImgurl());
        // Uses corner radius 20 with center-crop scaling; this overload takes mContext and no
        // placeholder, unlike the other image adapters here, which pass a placeholder drawable.
        ImageLoader.loadRoundImage(mContext,getItem(position).getImgurl(),holder.mBinding.ivImage,20,new CenterCrop());
    }

}
