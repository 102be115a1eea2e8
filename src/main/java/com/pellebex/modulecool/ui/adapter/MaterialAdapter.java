/*
 * Binds each MaterialItemDto row onto four fixed image views, filled from the left in list order.
 * A tap on a filled image passes that exact MaterialDto to the listener set through
 * setOnMaterialListener. The adapter holds the listener and cid through setters, so both can be
 * set after construction.
 */
package com.pellebex.modulecool.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.ItemMaterialBinding;
import com.pellebex.modulecool.model.dto.MaterialDto;
import com.pellebex.modulecool.model.dto.MaterialItemDto;

import java.util.List;

/**
 * Market shelves: each row shows up to four materials of the category (cid); a tap on one hands
 * it to the OnMaterialListener. Empty slots stay blank.
 */
public class MaterialAdapter extends SingleDiffAdapter<MaterialItemDto, ItemMaterialBinding> {

    private String mCid;
    private OnMaterialListener mOnMaterialListener;

    public MaterialAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public void setOnMaterialListener(OnMaterialListener onMaterialListener) {
        mOnMaterialListener = onMaterialListener;
    }

    @Override
    protected ViewHolder<ItemMaterialBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMaterialBinding.bind(getItemView(parent, R.layout.item_material)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMaterialBinding> holder, int position, List<Object> payloads) {
        List<MaterialDto> materials = getItem(position).getMaterials();
        ImageView[] slots = {holder.mBinding.ivImage1, holder.mBinding.ivImage2, holder.mBinding.ivImage3, holder.mBinding.ivImage4};
        // Materials past the fourth are not shown. For example, a row of two fills ivImage1 and
        // ivImage2 and blanks the other two.
        for (int i = 0; i < slots.length; i++) {
            if (i >= materials.size()) {
                // INVISIBLE keeps the blank slot's space, unlike GONE.
                slots[i].setVisibility(View.INVISIBLE);
                // Clearing the listener stops a recycled view from still reporting the material it
                // showed before.
                slots[i].setOnClickListener(null);
                continue;
            }
            MaterialDto material = materials.get(i);
            slots[i].setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, material.getImgurl(), slots[i]);
            // mOnMaterialListener is read at tap time, so a listener set after binding still
            // receives the tap.
            slots[i].setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnMaterialListener != null) {
                        mOnMaterialListener.onMaterial(material);
                    }
                }
            });
        }
    }

    public interface OnMaterialListener {
        void onMaterial(MaterialDto material);
    }
}
