/*
 * Shows design-work cards from DecorationDto items in a single-layout list, filling the thumbnail,
 * author, avatar, title and dig count on each bind. Holders whose view type is positive are
 * stretched across the full width of a staggered grid.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designworks.databinding.ItemDesignWorkBinding;

import java.util.List;

public class MineAdapter extends SingleAdapter<MultipleDto, ItemDesignWorkBinding> {
    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only positive view types get full span. Holders of type 0 or below stay one column wide,
        // and rows under other layout managers are ignored.
        if (holder.getItemViewType() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every data row uses the design-work card layout.
        return new ViewHolder(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemDesignWorkBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        // Every item is cast to DecorationDto, so the list may hold only that type even though the
        // adapter is declared over MultipleDto.
        DecorationDto item = (DecorationDto) getItem(position);
        ImageLoader.loadImage(mContext, item.getImgurl_mini(), holder.mBinding.ivImage);
        holder.mBinding.tvAuthor.setText(item.getUsername());
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.ivAuthor, 200, new CenterCrop());
        holder.mBinding.tvName.setText(item.getTitle());
        holder.mBinding.tvDig.setText(item.getDig());
    }
}
