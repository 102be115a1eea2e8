/*
 * Binds each EntrustGameDataBean to an item_entrust row: the picture chosen by
 * EntrustAdapter.imageOf, the name, the description and a skip button. A tap on skip goes to an
 * optional OnEntrustListener with the row's item.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.model.dto.EntrustGameDataBean;
import com.pellebex.designworks.model.dto.GameDataBean;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.ItemEntrustBinding;

import java.util.List;

/**
 * Entrust task rows; an open task (star below 2) shows a skip button.
 */
public class EntrustAdapter1 extends SingleAdapter<EntrustGameDataBean, ItemEntrustBinding> {

    public EntrustAdapter1(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemEntrustBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemEntrustBinding.bind(getItemView(parent, R.layout.item_entrust)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemEntrustBinding> holder, int position, List<Object> payloads) {
        EntrustGameDataBean item = getItem(position);
        // Passing an EntrustGameDataBean where imageOf expects a GameDataBean compiles only
        // because the first type is a kind of the second.
        ImageLoader.loadRoundImage(mContext, EntrustAdapter.imageOf(item), holder.mBinding.ivImage, 10, new CenterCrop());
        holder.mBinding.tvTipsTitle.setText(item.getName());
        holder.mBinding.tvTipsDesc.setText(item.getDescription());
        // Example: star "1" shows the button, and "2" or higher hides it.
        holder.mBinding.tvSkip.setVisibility(NumberUtils.toInt(item.getStar()) < 2 ? View.VISIBLE : View.GONE);
        // The click listener is set even while the button is hidden, so a recycled row always
        // points at its current item.
        holder.mBinding.tvSkip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnEntrustListener != null) {
                    mOnEntrustListener.onSkip(item);
                }
            }
        });
    }

    /**
     * Null until set; taps are ignored without a listener.
     */
    private OnEntrustListener mOnEntrustListener;

    public void setOnEntrustListener(OnEntrustListener l) {
        this.mOnEntrustListener = l;
    }

    public interface OnEntrustListener {
        void onSkip(GameDataBean item);
    }
}
