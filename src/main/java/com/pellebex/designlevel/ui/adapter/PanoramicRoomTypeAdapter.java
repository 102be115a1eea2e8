/*
 * Binds DecorationDto room types into item_panoramic_room_type rows with the mini image, the title
 * and a lock badge. The lock rule matches the payment-field check in PanoramicDesignAdapter, but
 * it is also lifted for VIP accounts. VIP status is read from AccountInfoManager on each bind.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemPanoramicRoomTypeBinding;

import java.util.List;

public class PanoramicRoomTypeAdapter extends SingleAdapter<DecorationDto, ItemPanoramicRoomTypeBinding> {

    public PanoramicRoomTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemPanoramicRoomTypeBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemPanoramicRoomTypeBinding.bind(getItemView(parent, R.layout.item_panoramic_room_type)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemPanoramicRoomTypeBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        DecorationDto item = getItem(position);

        ImageLoader.loadRoundImage(item.getImgurl_mini(), holder.mBinding.ivImage,
                10, new CenterCrop(), R.drawable.shape_fff5f8_radius_12dp);
        // The VIP check comes first, so for a VIP account no item field is examined and no lock
        // shows. For a non-VIP account, an unbought, non-free item with paymoney 20 and neither
        // sharefree nor adfree equal to "1" is locked.
        if (!AccountInfoManager.getInstance().isVip() && !item.getFree() && !item.getIfpay() && item.getPaymoney() != 0  && !"1".equals(item.getSharefree())
                && !"1".equals(item.getAdfree())) {
            holder.mBinding.ivLocked.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled holder that showed a lock clears it.
            holder.mBinding.ivLocked.setVisibility(View.GONE);
        }
        holder.mBinding.tvName.setText(item.getTitle());
    }
}
