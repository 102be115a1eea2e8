/*
 * Shows a friend list in which each row binds a FriendDto's avatar, name, honor text and selection
 * mark, and has two click targets. Tapping the user block opens the user home route with the
 * friend's uid. The delete button removes the row from the adapter's own data, using the position
 * the row has when tapped. Nothing outside the adapter is told about the deletion here.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemMyFriendBinding;
import com.pellebex.account.model.dto.FriendDto;

import java.util.List;

public class MyFriendAdapter extends SingleDiffAdapter<FriendDto, ItemMyFriendBinding> {
    public MyFriendAdapter(Context context, Object listener) {
        super(context, listener);
    }

    @Override
    protected ViewHolder<ItemMyFriendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(
                ItemMyFriendBinding.bind(getItemView(parent, R.layout.item_my_friend))
        );
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMyFriendBinding> holder, final int position, List<Object> payloads) {
        // A null item skips binding entirely, so the recycled row's views keep whatever they last
        // showed.
        final FriendDto item = getItem(position);
        if (item == null) {
            return;
        }

        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.layoutUserInfo.face, 300, new CenterCrop());
        // Unselected friends get the mark both hidden and unselected, so a reused row never shows
        // an old selection.
        holder.mBinding.layoutUserInfo.ivSelect.setVisibility(item.isSelect()?View.VISIBLE:View.GONE);
        holder.mBinding.layoutUserInfo.ivSelect.setSelected(item.isSelect());
        holder.mBinding.layoutUserInfo.name.setText(item.getUsername());
        holder.mBinding.layoutUserInfo.desc.setText(item.getHonor());

        // The friend opened here is the item captured at bind time; it is not looked up again when
        // tapped.
        holder.mBinding.layoutUserInfo.getRoot().setOnClickListener(new SingleListener(){
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance().build("/design/DesignUserHomeActivity")
                        .withString("USER_ID", item.getUid())
                        .navigation();
            }
        });

        // The position used here is the row's current position at the time of the click.
        holder.mBinding.delete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) when the holder no longer
                // maps to an item, for example after its row was already removed, and remove(-1)
                // would be out of range.
                if (currentPosition < 0) {
                    return;
                }
                remove(currentPosition);
            }
        });
    }
}
