/*
 * Shows a list of strings as tags in a flow layout. The first four tags get fixed background
 * colors by position, and every tag shows its string from mData.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;

import com.cybetix.flowlayout.FlowAdapter;
import com.cybetix.flowlayout.FlowLayout;
import com.cybetix.moduleutils.utils.AppUtils;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemJobBinding;

public class JobAdapter extends FlowAdapter<String, ItemJobBinding> {
    public JobAdapter(Context context) {
        super(context);
    }

    @Override
    public FlowLayout.ViewHolder<ItemJobBinding> onCreateViewHolder(FlowLayout parent) {
        return new FlowLayout.ViewHolder<>(ItemJobBinding.bind(getItemView(parent, R.layout.item_job)));
    }

    @Override
    public void onBindViewHolder(FlowLayout.ViewHolder<ItemJobBinding> holder, int position) {

        // The base bind runs first, so the color and text set after it are the values that stay on
        // the row.
        super.onBindViewHolder(holder, position);

        // Only positions 0 to 3 get a color, one each. Position 4 and above fall to the default
        // branch and keep whatever background the layout or view already has.
        switch (position) {
            case 0:
                holder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorFF9AB6));
                break;
            case 1:
                holder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorFFCD82));
                break;
            case 2:
                holder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorAAD7FF));
                break;
            case 3:
                holder.mBinding.tvContent.setBackgroundColor(AppUtils.getColor(R.color.colorCCAAFF));
                break;
            default:
                break;
        }
        holder.mBinding.tvContent.setText(mData.get(position));
    }
}
