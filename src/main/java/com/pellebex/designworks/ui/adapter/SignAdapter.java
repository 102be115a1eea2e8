/*
 * Shows a calendar of sign-in days, each with a decoration image, the day of the month, a signed
 * mark, a double-reward mark and an action button. The button signs in for today or makes up a
 * past day, depending on the row's sign time and day. Taps go to the sign listener.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemSignBinding;
import com.pellebex.designworks.model.dto.SignInfoDto;

import java.util.List;

public class SignAdapter extends SingleDiffAdapter<SignInfoDto, ItemSignBinding> {

    public SignAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemSignBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemSignBinding.bind(getItemView(parent, R.layout.item_sign)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemSignBinding> holder, int position, List<Object> paylodas) {
        SignInfoDto item = getItem(position);

        ImageLoader.loadImage(mContext, item.getImgurl(), holder.mBinding.ivDecoration);
        // Adds the character meaning "day" after the day number.
        holder.mBinding.tvDay.setText(item.getDay() + "号");
        // Because && binds tighter than ||, this is true when the sign time is empty, whatever the
        // day, or when the sign time is "0" and the day matches today's day of the month. The day
        // is compared as text, so on the 5th a day of "5" matches but "05" does not.
        boolean isToday = TextUtils.isEmpty(item.getQdtime()) || TextUtils.equals("0", item.getQdtime()) && TextUtils.equals(String.valueOf(DateUtils.getDayOfMonth()), item.getDay());
        holder.mBinding.tvReissue.setVisibility(View.GONE);
        holder.mBinding.tvReissue.setVisibility(View.VISIBLE);
        // For today's row the button reads "sign in". For any other day its visibility follows
        // getIsbq.
        if (isToday) {
            holder.mBinding.tvReissue.setText("签到");
        } else {
            holder.mBinding.tvReissue.setVisibility(item.getIsbq() ? View.VISIBLE : View.GONE);
        }
        // The signed mark shows only when a real sign time is stored, meaning not empty and not
        // "0". An unsigned row of today therefore never shows it.
        holder.mBinding.ivSigned.setVisibility(!TextUtils.isEmpty(item.getQdtime()) && !TextUtils.equals("0", item.getQdtime()) ? View.VISIBLE : View.GONE);
        // isToday is captured when the row is bound. A tap calls onSign for today's row and
        // onReissue for any other row, and does nothing while no listener is set.
        holder.mBinding.tvReissue.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSignListener != null) {
                    if (isToday) {
                        mOnSignListener.onSign(item);
                    } else {
                        mOnSignListener.onReissue(item);
                    }
                }
            }
        });

        holder.mBinding.ivDoubleReward.setVisibility(item.getDoubleReward() ? View.VISIBLE : View.GONE);
    }

    private OnSignListener mOnSignListener;

    public OnSignListener getOnSignListener() {
        return mOnSignListener;
    }

    public void setOnSignListener(OnSignListener onSignListener) {
        mOnSignListener = onSignListener;
    }

    public interface OnSignListener {
        void onSign(SignInfoDto item);

        void onReissue(SignInfoDto item);
    }


}
