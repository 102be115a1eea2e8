/*
 * Shows design-work cards, each filled from a DecorationDto with the same fields the home list's
 * cards use. It is a single-layout adapter, yet any row whose view type is above zero spans every
 * column of a staggered grid.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.designworks.databinding.ItemDesignWorkBinding;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;

import java.util.List;

public class MineAdapter extends SingleAdapter<MultipleDto, ItemDesignWorkBinding> {

    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Rows reporting view type 0 keep a single column. Any positive type spans all columns,
        // but only when the layout manager is a staggered grid.
        if (holder.getItemViewType() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
    }

    @Override
    protected void bindSingleData(@NonNull ViewHolder<ItemDesignWorkBinding> holder, int position, @NonNull List<Object> dtos) {
        super.bindSingleData(holder, position, dtos);
        // The cast requires every item to be a DecorationDto; any other MultipleDto in the list
        // throws ClassCastException at bind time.
        DecorationDto dto = (DecorationDto) getItem(position);
        ImageLoader.loadImage(mContext, dto.getImgurl_mini(), holder.mBinding.ivImage);
        holder.mBinding.tvAuthor.setText(dto.getUsername());
        ImageLoader.loadRoundImage(mContext, dto.getFace(), holder.mBinding.ivAuthor, 200, new CenterCrop());
        holder.mBinding.tvName.setText(dto.getTitle());
        holder.mBinding.tvDig.setText(dto.getDig());
    }
}
