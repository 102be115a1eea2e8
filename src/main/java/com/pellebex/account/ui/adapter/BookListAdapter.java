/*
 * Binds BookList entries into paged rows that show a name, a description, an optional three-column
 * picture grid and one action button. The isMy flag decides both the button's label and whether a
 * click calls onUnLike or onLike on OnBookListListener. The picture grid gets a fresh PicAdapter
 * on each bind, and its spacing decoration is added only once per reused view.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.databinding.ItemBookListBinding;
import com.pellebex.account.R;
import com.pellebex.account.model.dto.BookList;
import com.pellebex.common.adapter.SinglePageAdapter;

import java.util.List;

public class BookListAdapter extends SinglePageAdapter<BookList, ItemBookListBinding> {

    private OnBookListListener mOnBookListListener;

    /**
     * Read both at bind time, for the label, and at click time, for the callback. Changing it
     * without rebinding would leave a row's label out of step with what a click does.
     */
    private boolean isMy;

    public void setMy(boolean my) {
        this.isMy = my;
    }

    public boolean isMy() {
        return isMy;
    }

    public BookListAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookListBinding.bind(getItemView(parent, R.layout.item_book_list)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookListBinding> holder, final int position, List<Object> payloads) {
        // The item is captured here so the button handler acts on this row's entry.
        final BookList item = getItem(position);
        holder.mBinding.name.setText(item.getName());
        holder.mBinding.desc.setText(item.getDesc());
        // A null or empty picture list hides the grid. Nothing else on the grid is touched in this
        // branch, so it keeps whatever adapter it had before.
        if (item.pic == null || item.pic.size() == 0) {
            holder.mBinding.gridView.setVisibility(View.GONE);
        } else {
            holder.mBinding.gridView.setVisibility(View.VISIBLE);
            PicAdapter picAdapter = new PicAdapter(mContext, mContext);
            picAdapter.setData(item.pic, true);
            holder.mBinding.gridView.setAdapter(picAdapter);
            holder.mBinding.gridView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // The grid view is reused across binds, so the spacing (3 columns, 10dp, edges
            // included) is added only when no decoration exists yet.
            if (holder.mBinding.gridView.getItemDecorationCount() <= 0) {
                holder.mBinding.gridView.addItemDecoration(new GridSpacingItemDecoration(3, UiUtils.dip2px(10), true));
            }
            holder.mBinding.gridView.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClicked(mData, position);
                    }
                }
            });
            // setOnClickListener marks a view clickable, so clickable, pressed and enabled are
            // cleared after it rather than before.
            holder.mBinding.gridView.setClickable(false);
            holder.mBinding.gridView.setPressed(false);
            holder.mBinding.gridView.setEnabled(false);
        }
        // The label is one of two fixed strings, chosen by isMy.
        holder.mBinding.removeBtn.setText(isMy ? "移除" : "喜欢");
        holder.mBinding.removeBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a listener the click is ignored.
                if (mOnBookListListener == null) {
                    return;
                }
                if (isMy) {
                    mOnBookListListener.onUnLike(item);
                } else {
                    mOnBookListListener.onLike(item);
                }
            }
        });
    }

    public OnBookListListener getOnBookListListener() {
        return mOnBookListListener;
    }

    public void setOnBookListListener(OnBookListListener onBookListListener) {
        this.mOnBookListListener = onBookListListener;
    }

    /**
     * The receiver gets the tapped BookList entry; which method is called depends on isMy at click
     * time.
     */
    public interface OnBookListListener {
        void onUnLike(BookList item);

        void onLike(BookList item);
    }
}
