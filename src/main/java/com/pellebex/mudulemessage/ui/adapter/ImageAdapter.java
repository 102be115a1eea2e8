/*
 * Binds a list of image URL strings into item views. A non-empty string shows a rounded,
 * center-cropped image with a delete button. An empty string shows the add placeholder drawable
 * with the delete button hidden. In grid mode each item's width is set so four items fit across
 * the screen after a 30dp allowance. Tapping delete removes that entry from the adapter's list and
 * rebinds every row.
 */
package com.pellebex.mudulemessage.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.mudulemessage.R;
import com.pellebex.mudulemessage.databinding.ItemIamge1Binding;

import java.util.List;

public class ImageAdapter extends SingleAdapter<String, ItemIamge1Binding> {

    /**
     * Only the two-argument constructor sets this; when false, item width comes from the layout
     * unchanged.
     */
    private boolean mGrid = false;

    public ImageAdapter(Context context) {
        super(context);
    }

    public ImageAdapter(Context context, boolean grid) {
        super(context);
        this.mGrid = grid;
    }

    @Override
    protected ViewHolder<ItemIamge1Binding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemIamge1Binding.bind(getItemView(parent, R.layout.item_iamge1)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemIamge1Binding> holder, int position, List<Object> payloads) {
        String url = mData.get(position);

        if (mGrid) {
            ViewGroup.LayoutParams params = holder.mBinding.getRoot().getLayoutParams();
            // Integer division truncates: with a 1080-pixel screen and 30dp converting to 90
            // pixels, each item is (1080 - 90) / 4 = 247 pixels wide.
            params.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(30)) / 4;
            holder.mBinding.getRoot().setLayoutParams(params);
        }

        // An empty string marks the add tile, so there is nothing to delete there.
        holder.mBinding.ivDelete.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(mContext, R.drawable.ic_report_add1, holder.mBinding.ivImage, R.drawable.ic_report_add1);
        } else {
            ImageLoader.loadRoundImage(mContext, url, holder.mBinding.ivImage, 10, new CenterCrop());
        }

        holder.mBinding.ivDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The position captured at bind time indexes the backing list; the full rebind
                // afterwards reattaches every listener with the shifted positions.
                getItems().remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
