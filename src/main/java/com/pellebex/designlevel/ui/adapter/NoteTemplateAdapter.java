/*
 * Binds DecorationDto templates into item_note_decortor_work rows. Each row shows a center-cropped
 * rounded image and the title, and the layout's llAdd view stays hidden.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteDecortorWorkBinding;

import java.util.List;

public class NoteTemplateAdapter extends SingleAdapter<DecorationDto, ItemNoteDecortorWorkBinding> {


    public NoteTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder<ItemNoteDecortorWorkBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNoteDecortorWorkBinding.bind(getItemView(parent, R.layout.item_note_decortor_work)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemNoteDecortorWorkBinding> holder, int position, List<Object> payloads) {
        super.bindSingleData(holder, position, payloads);

        // The shared layout contains an llAdd view. It is hidden on every bind, so no row in this
        // list shows it, including recycled ones.
        holder.mBinding.llAdd.setVisibility(View.GONE);

        DecorationDto item = getItem(position);
        // The image is rounded by 10 dp converted to pixels with UiUtils.dip2px. CenterCrop makes
        // the image fill the view.
        ImageLoader.loadRoundImage(mContext, item.getImgurl(), holder.mBinding.ivImage,
                UiUtils.dip2px(10), new CenterCrop());
        holder.mBinding.tvName.setText(item.getTitle());
    }
}
