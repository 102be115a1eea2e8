/*
 * Shows a list of game tasks, each with an icon, name, description and one action button. The
 * button's label and selected state come from the task's star string, and every tap on it goes to
 * the task listener's onConfirm, whatever the star value.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemGameTaskBinding;
import com.pellebex.designworks.model.dto.GameDataBean;

import java.util.List;

public class GameTaskAdapter extends SingleDiffAdapter<GameDataBean, ItemGameTaskBinding> {

    public GameTaskAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemGameTaskBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemGameTaskBinding.bind(getItemView(parent, R.layout.item_game_task)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemGameTaskBinding> holder, int position, List<Object> paylodas) {
        GameDataBean item = getItem(position);
        // When a task has no image URL, the launcher icon is drawn in its place.
        if (TextUtils.isEmpty(item.getImgurl())) {
            ImageLoader.loadRoundImage(mContext, R.mipmap.ic_launcher, holder.mBinding.ivAvatar, 100, new CenterCrop());
        } else {
            ImageLoader.loadRoundImage(mContext, item.getImgurl(), holder.mBinding.ivAvatar, 100, new CenterCrop());
        }

        // Every star value except "-3" shows the button as selected.
        holder.mBinding.tvConfirm.setSelected(!TextUtils.equals("-3", item.getStar()));
        // Star "1" labels the button "go complete", "0" labels it "go claim", and any other value,
        // "-3" included, labels it "claim reward".
        holder.mBinding.tvConfirm.setText(TextUtils.equals("1", item.getStar()) ? "去完成" :
                TextUtils.equals("0", item.getStar()) ? "去领取" :
                        "领取奖励");

        holder.mBinding.ivTitle.setText(item.getName());
        holder.mBinding.tvDesc.setText(item.getDescription());

        // The tap reaches the listener whatever the button's label is. Deciding what to do for
        // each star state is left to onConfirm.
        holder.mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mGameTaskListener != null) {
                    mGameTaskListener.onConfirm(item);
                }
            }
        });
    }

    private GameTaskListener mGameTaskListener;

    public void setGameTaskListener(GameTaskListener gameTaskListener) {
        mGameTaskListener = gameTaskListener;
    }

    public interface GameTaskListener {
        void onClickFirstTask(GameDataBean item);

        void onConfirm(GameDataBean item);
    }
}
