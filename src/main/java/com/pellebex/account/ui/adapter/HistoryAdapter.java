/*
 * Lists viewed post titles, each row with a delete button. The adapter starts with no data source,
 * so rows appear only after data is supplied. A delete tap goes to OnHistoryListener with the
 * entity, and removing it is left to the listener.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemHistoryBinding;
import com.pellebex.qmlikedatabase.model.db.entity.PostHistoryEntity;

import java.util.List;

public class HistoryAdapter extends SingleDiffAdapter<PostHistoryEntity, ItemHistoryBinding> {

    private OnHistoryListener mOnHistoryListener;

    public HistoryAdapter(Context context) {
        super(context, null);
    }

    @Override
    protected ViewHolder<ItemHistoryBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemHistoryBinding.bind(getItemView(parent, R.layout.item_history)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemHistoryBinding> holder, int position, List<Object> payloads) {
        // The item comes from getItem rather than from the data list directly.
        PostHistoryEntity bean = getItem(position);
        holder.mBinding.title.setText(bean.getTitle());
        holder.mBinding.ivDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Reports the entity together with the position from this bind. While no listener
                // is set, the tap does nothing.
                if (mOnHistoryListener != null)
                    mOnHistoryListener.onDelete(bean, position);
            }
        });
    }

    /**
     * Callback for a delete tap on a history row.
     */
    public interface OnHistoryListener {
        void onDelete(PostHistoryEntity postHistoryEntity, int position);
    }

    public OnHistoryListener getOnHistoryListener() {
        return mOnHistoryListener;
    }

    public void setOnHistoryListener(OnHistoryListener onHistoryListener) {
        mOnHistoryListener = onHistoryListener;
    }
}
