/*
 * Binds Zhuanji entries as cards, each with a nested image grid, a name, a post date, a
 * description, and the author's avatar and name. A delete control is shown only in edit mode.
 * Every bind builds a new ZhuanJiImageAdapter and a two-span GridLayoutManager for the nested list
 * and fills it from the item's images, while the divider decoration is added only once per reused
 * view. Clicks are passed on: the image list goes to the inherited item click listener, the delete
 * control to OnAlbumListener and the follow button to FollowUserListener.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemAlbumBinding;
import com.pellebex.account.model.dto.Zhuanji;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;

import java.util.List;

public class AlbumAdapter extends SingleDiffAdapter<Zhuanji, ItemAlbumBinding> {

    private FollowUserListener<Zhuanji> mFollowUserListener;
    /**
     * Read only at bind time, so a change shows up only on rows bound afterwards.
     */
    private boolean isEditMode = false;
    private OnAlbumListener mOnAlbumListener;
    private int mType;

    public AlbumAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected ViewHolder<ItemAlbumBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemAlbumBinding.bind(getItemView(parent, R.layout.item_album)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemAlbumBinding> holder, final int position, List<Object> payloads) {
        final Zhuanji item = mData.get(position);
        // A fresh adapter and layout manager are made on every bind, so the nested list never
        // carries images over from the item a recycled view showed before.
        final ZhuanJiImageAdapter adapter = new ZhuanJiImageAdapter(mContext, mContext);
        final GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // The first image spans the full width, the rest share a row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // With 5 images, index 0 takes both spans of the first row, images 1 and 2 share
                // the second row, and images 3 and 4 share the third.
                return i < 1 ? 2 : 1;
            }
        });
        holder.mBinding.imageList.setLayoutManager(manager);
        holder.mBinding.imageList.setAdapter(adapter);
        holder.mBinding.imageList.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mItemClickListener != null) {
                    // Passes the whole data list and the position captured when this row was
                    // bound.
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        // The holder's RecyclerView is reused across binds, and checking the count keeps a new
        // divider from stacking onto it on each rebind.
        if (holder.mBinding.imageList.getItemDecorationCount() <= 0) {
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
            dividerGridItemDecoration.setSpacing(UiUtils.dip2px(3));
            holder.mBinding.imageList.addItemDecoration(dividerGridItemDecoration);
        }
        holder.mBinding.delete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        // The delete handler is attached only in edit mode, since the control is hidden otherwise.
        if (isEditMode) {
            holder.mBinding.delete.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnAlbumListener != null) {
                        // Gets the full list and the bound position, so the receiver can find and
                        // remove the entry.
                        mOnAlbumListener.onDelete(mData, position);
                    }
                }
            });
        }
        holder.mBinding.name.setText(item.getName());
        holder.mBinding.tvTime.setText(item.getPostdate());
        holder.mBinding.tvDescription.setText(item.getDescx());
        adapter.clear();

        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onFollow(item);
                }
            }
        });
        // The images are handed to the nested adapter after it has been attached to the list and
        // the click handlers are set.
        adapter.setData(item.getImages(), true);
        // The corner radius here is a fixed 300 pixels, not a dp value converted by UiUtils.
        ImageLoader.loadRoundImage(mContext, item.getFace(), holder.mBinding.userFace, 300, new CenterCrop());
        holder.mBinding.userName.setText(item.getUserName());
    }

    public FollowUserListener<Zhuanji> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<Zhuanji> followUserListener) {
        this.mFollowUserListener = followUserListener;
    }

    public OnAlbumListener getOnAlbumListener() {
        return mOnAlbumListener;
    }

    public void setOnAlbumListener(OnAlbumListener onAlbumListener) {
        this.mOnAlbumListener = onAlbumListener;
    }

    /**
     * Callback for the edit-mode delete control, given the list and the position of the row that
     * was tapped.
     */
    public interface OnAlbumListener {
        void onDelete(List<Zhuanji> data, int position);
    }
}
