/*
 * Shows a list of ShuQianDto entries with a cover image, a title and two chapter labels, and can
 * switch into a select mode. In select mode each row shows a radio whose state mirrors the dto's
 * check flag. getAllSelect then collects the checked dtos from the adapter's data. Tapping a radio
 * flips both the view and the dto, so the dtos themselves hold the selection between binds.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemShuqianBinding;
import com.pellebex.account.model.dto.ShuQianDto;
import com.pellebex.common.constant.HttpConfig;

import java.util.ArrayList;
import java.util.List;

public class ShuQianAdapter extends SingleDiffAdapter<ShuQianDto, ItemShuqianBinding> {

    private boolean isEdit;
    /**
     * Per instance, so setSelect on one ShuQianAdapter changes only that adapter.
     */
    private boolean isSelect;

    public ShuQianAdapter(Context context, Object tag) {
        super(context, tag);
    }

    /**
     * Returns null when select mode is off or there is no data, so callers must null-check.
     * Otherwise it returns a list of the checked dtos, which may be empty.
     */
    public List<ShuQianDto> getAllSelect() {
        if (!isSelect) return null;
        if (mData == null || mData.size() <= 0) {
            return null;
        }
        List<ShuQianDto> selected = new ArrayList<>();
        for (ShuQianDto dto : mData) {
            if (dto.isCheck()) {
                selected.add(dto);
            }
        }
        return selected;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected ViewHolder<ItemShuqianBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<ItemShuqianBinding>(ItemShuqianBinding.bind(getItemView(parent, R.layout.item_shuqian)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemShuqianBinding> holder, int position, List<Object> payloads) {
        ShuQianDto object = mData.get(position);

        // The image path is the server base URL joined with the dto's relative attachment path by
        // a single "/".
        ImageLoader.loadImage(mContext, HttpConfig.BASE_URL + "/" + object.getAttachurl(), holder.mBinding.ivImage);
        holder.mBinding.tvTitle.setText(object.getName());
        // Labels read "read:" with the current chapter title and "all:" with the latest chapter
        // title.
        holder.mBinding.tvHasRead.setText("已读：" + object.getNowtitle());
        holder.mBinding.tvNewest.setText("全部：" + object.getLasttitle());
        if (isSelect) {
            holder.mBinding.radio.setVisibility(View.VISIBLE);
            holder.mBinding.radio.setSelected(object.isCheck());
        } else {
            holder.mBinding.radio.setVisibility(View.GONE);
        }
        holder.mBinding.radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new view state is computed from the old flag before setCheck flips it, so
                // the view and the dto end up agreeing.
                holder.mBinding.radio.setSelected(!object.isCheck());
                object.setCheck(!object.isCheck());
            }
        });
    }
}
