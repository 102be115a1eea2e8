/*
 * Shows note background choices from DecorationDto items in one layout. An item with an empty mid
 * is drawn as an add tile, and any other item as its rounded image. An empty title falls back to a
 * fixed label.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteDecortorWorkBinding;

import java.util.List;

public class NoteBackgroundAdapter extends SingleAdapter<DecorationDto, ItemNoteDecortorWorkBinding> {

    public NoteBackgroundAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNoteDecortorWorkBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNoteDecortorWorkBinding.bind(getItemView(parent, R.layout.item_note_decortor_work)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteDecortorWorkBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        DecorationDto item = getItem(position);
        // Both views are set from the same empty-mid test, so exactly one of the add tile and the
        // image is visible. TextUtils.isEmpty also treats a null mid as empty.
        holder.mBinding.llAdd.setVisibility(TextUtils.isEmpty(item.getMid()) ? View.VISIBLE : View.GONE);
        holder.mBinding.ivImage.setVisibility(TextUtils.isEmpty(item.getMid()) ? View.GONE : View.VISIBLE);
        // The image is loaded for every item with 10dp corners, including add tiles whose image
        // view is hidden.
        ImageLoader.loadRoundImage(mContext, item.getImgurl(), holder.mBinding.ivImage, UiUtils.dip2px(10));
        holder.mBinding.tvName.setText(TextUtils.isEmpty(item.getTitle()) ? "自定义" : item.getTitle());
    }
}
