/*
 * Shows a list of decoration entries in one of two layouts, chosen for the whole adapter by mType.
 * With type 1 each row has a thumbnail, title and description. With any other type each row has a
 * thumbnail, author name and round avatar, title and dig count. The same mType test picks both the
 * layout when rows are created and the bind method, so the two must agree.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemDecorationWorksBinding;
import com.pellebex.designworks.databinding.ItemDesignWorkBinding;

import java.util.List;

public class DecorationWorksAdapter extends BaseMultipleAdapter<DecorationDto> {

    public DecorationWorksAdapter(Context context, Object tag) {
        super(context, tag);
    }

    /**
     * Defaults to 1, the decoration layout. Any other value selects the design-work layout.
     */
    private int mType = 1;

    /**
     * The bind methods cast the holder's binding to match this type, so call this before rows are
     * created. Rows made under the old type would otherwise be bound with the wrong method.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        if (mType == 1) {
            return new ViewHolder<>(ItemDecorationWorksBinding.bind(getItemView(parent, R.layout.item_decoration_works)));
        } else {
            return new ViewHolder<>(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> paylodas) {
        if (mType == 1) {
            bindDecoration(holder, position);
        } else {
            bindDesignWork(holder, position);
        }
    }

    private void bindDecoration(ViewHolder<ItemDecorationWorksBinding> holder, int position) {
        DecorationDto item = getItem(position);
        // This row loads its thumbnail through Glide directly, while the design-work row uses
        // ImageLoader.
        Glide.with(mContext).load(item.getImgurl_mini()).into(holder.mBinding.ivImage);

        holder.mBinding.tvDesc.setText(item.getDescrip());
        holder.mBinding.tvTitle.setText(item.getTitle());
    }

    private void bindDesignWork(ViewHolder<ItemDesignWorkBinding> holder, int position) {
        DecorationDto item = getItem(position);
        ImageLoader.loadImage(mContext, item.getImgurl_mini(), holder.mBinding.ivImage);
        holder.mBinding.tvAuthor.setText(item.getUsername());
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.ivAuthor, 200, new CenterCrop());
        holder.mBinding.tvName.setText(item.getTitle());
        // getDig is passed to setText as it is, so it is expected to be text, not a number that
        // would be read as a resource id.
        holder.mBinding.tvDig.setText(item.getDig());
    }
}
