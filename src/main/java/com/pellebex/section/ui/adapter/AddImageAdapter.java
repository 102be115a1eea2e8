/*
 * Backs a grid of image cells in which each AddImage is drawn from its file path or, when no path
 * is set, from its drawable resource. addInitItem records two fixed entries and appends them.
 * clearSelectImages empties the list and puts those entries back, so the fixed cells survive a
 * reset. Both branches load the image with 4dp rounded corners and a center crop.
 */
package com.pellebex.section.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.section.R;
import com.pellebex.section.databinding.ItemAddImageBinding;
import com.pellebex.section.model.dto.AddImage;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends SingleDiffAdapter<AddImage, ItemAddImageBinding> {

    public ArrayList<String> selectImages;
    private AddImage addImage;
    private AddImage addFile;

    public AddImageAdapter(Context context, Object object) {
        super(context, object);
    }

    /**
     * Stores both entries so clearSelectImages can add them again later, and appends them in
     * order, image first, then file.
     */
    public void addInitItem(AddImage image, AddImage file){
        addImage = image;
        addFile = file;
        setData(image);
        setData(file);
    }

    public void clearSelectImages(){
        clear();
        // If addInitItem was never called, nothing is restored and the list stays empty after the
        // refresh.
        if (addImage != null){
            addInitItem(addImage, addFile);
        }
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder<ItemAddImageBinding> createDataViewHolder(ViewGroup viewGroup, int type) {
        return new ViewHolder<>(ItemAddImageBinding.bind(getItemView(viewGroup, R.layout.item_add_image)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemAddImageBinding> holder, int i, List<Object> payloads) {
        AddImage item = mData.get(i);
        holder.mBinding.text.setText(item.getText());
        holder.mBinding.text.setVisibility(!TextUtils.isEmpty(item.getText()) ? View.GONE: View.VISIBLE);
        // A non-empty path takes precedence over the resource id; the corner radius is 4dp
        // converted to pixels for the current screen.
        if (!TextUtils.isEmpty(item.getPath())){
            ImageLoader.loadRoundImage(mContext, item.getPath(), holder.mBinding.image, UiUtils.dip2px(4.0F), new CenterCrop());
        } else {
            ImageLoader.loadRoundImage(mContext, Integer.valueOf(item.getResId()), holder.mBinding.image, UiUtils.dip2px(4.0F), new CenterCrop());
        }
    }
}
