/*
 * Binds conversation list rows: avatar, name, unread badge, last message and time, all taken from
 * a ConversationDto.DataBean. Each bind also writes the receiver's name into the item's display
 * name, which the row then shows.
 */
package com.pellebex.mudulemessage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.TimeUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ItemHistoryMsgBinding;
import com.pellebex.mudulemessage.model.dto.ConversationDto;

import java.util.Date;
import java.util.List;

public class ConversationAdapter extends SingleDiffAdapter<ConversationDto.DataBean, ItemHistoryMsgBinding> {


    public ConversationAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemHistoryMsgBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHistoryMsgBinding.bind(getItemView(parent, R.layout.item_history_msg)));
    }

    @Override
    protected void bindSingleData(final ViewHolder<ItemHistoryMsgBinding> holder, int position, List<Object> payloads) {
        ConversationDto.DataBean data = getItem(position);
        ImageLoader.loadRoundImage(mContext, data.getReceive_face(), holder.mBinding.ivAvatar,100, new CenterCrop());
        // Overwrites the item's display name on every bind, so any earlier value is replaced by
        // the receiver name.
        data.setDisplayName(data.getReceive_name());
        holder.mBinding.tvName.setText(data.getDisplayName());
        holder.mBinding.tvUnRead.setText(data.getNotreadcount());
        // The badge shows only for a non-empty count other than "0"; for example, "3" shows it,
        // while "" or "0" hides it.
        holder.mBinding.tvUnRead.setVisibility(!TextUtils.isEmpty(data.getNotreadcount()) && !"0".equals(data.getNotreadcount()) ? View.VISIBLE : View.GONE);
        holder.mBinding.tvMsg.setText(data.getContent());
        try {
            // modified_time is in seconds and is multiplied by 1000 for Date; for example, "60"
            // becomes 60000 ms. If parsing or formatting throws, the raw string is shown instead.
            holder.mBinding.tvTime.setText(TimeUtils.getTimestampString(new Date(Long.parseLong(data.getModified_time()) * 1000)));
        } catch (Exception e) {
            holder.mBinding.tvTime.setText(data.getModified_time());
        }
    }
}
