/*
 * Base RecyclerView adapter that keeps rows in mData and leaves view creation and binding to
 * subclasses. On each bind it attaches click and long-click listeners that report the current list
 * and layout position. The setData, remove and clear methods change mData and pick the matching
 * notify call. mDelete records whether the last change was a removal.
 */
package com.cybetix.mvp.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.mvp.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**上下文*/
    protected Context mContext;

    /** 适配器的主数据源*/
    protected List<T> mData = new ArrayList<>();
    /**适配器的其他数据源, 需要指定*/
    protected List<T> mNewData = new ArrayList<>();
    /**
     * Called with the whole backing list and a position, not with the item itself.
     */
    protected OnItemClickListener<T> mItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;
    /**
     * Read only at bind time, so a change affects rows bound afterwards.
     */
    protected boolean mEnableItemClick = true;
    /**
     * The remove methods set this; clear and most setData overloads reset it.
     */
    protected boolean mDelete;

    public boolean isEnableItemClick() {
        return mEnableItemClick;
    }

    public void setEnableItemClick(boolean mEnableItemClick) {
        this.mEnableItemClick = mEnableItemClick;
    }

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDataViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Listeners read getLayoutPosition at click time, so after an insert or removal they
        // report the current index without a rebind.
        if (mEnableItemClick) {
            holder.itemView.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View view) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClicked(mData, holder.getLayoutPosition());
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemLongClickListener != null) {
                        // Returns true to consume the long press only when a listener is set;
                        // otherwise the event continues normally.
                        mOnItemLongClickListener.onItemLongClicked(holder, mData, holder.getLayoutPosition());
                        return true;
                    }
                    return false;
                }
            });
        }
        // Payloads are always null on this path; partial-bind payloads never reach bindData from
        // here.
        bindData(holder, position, null);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected View getItemView(ViewGroup parent, int layoutID) {
        return LayoutInflater.from(mContext).inflate(layoutID, parent, false);
    }

    protected abstract ViewHolder createDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindData(ViewHolder holder, int position, List<Object> payloads);

    public void setData(List<? extends T> data) {
        setData(data, true);
    }

    /**
     * With clear true, empty or null data still empties the list and notifies. With clear false,
     * empty data returns with no change and no notify. Otherwise the items are appended and every
     * row is refreshed.
     */
    public void setData(List<? extends T> data, boolean clear) {
        mDelete = false;
        if (clear) {
            mData.clear();
            if (data == null || data.isEmpty()) {
                notifyDataSetChanged();
                return;
            }
        }
        if (data == null || data.isEmpty()) return;
        int count = mData.size();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(T data) {
        mData.add(data);
        mDelete = false;
        notifyItemChanged(mData.size()-1);
    }
    public void setData(T data, int position) {
        mData.add(position,data);
        mDelete = false;
        notifyItemChanged(position);
    }

    public void setData(T data, boolean clear) {
        mDelete = false;
        if (clear) {
            mData.clear();
            mData.add(data);
        } else {
            mData.add(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts the whole list at index 0 and refreshes every row; mDelete is left unchanged.
     */
    public void setData(List<T> data, int position) {
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * A position at or beyond the size returns without change. Otherwise the item is replaced in
     * place and only that row is notified.
     */
    public void setDataItemChanged(T data, int position) {
        if (position >= mData.size()) return;
        mData.remove(position);
        mDelete = false;
        mData.add(position, data);
        notifyItemChanged(position);
    }

    /**
     * Returns the live backing list; edits made through it trigger no notify.
     */
    public List<T> getItems() {
        return mData;
    }
    /**
     * Returns null for an index at or past the end instead of throwing.
     */
    public T getItem(int position) {
        return mData.size()<=position ? null : mData.get(position);
    }

    public OnItemClickListener<T> getItemClickListener() {
        return mItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void clear() {
        mData.clear();
        mDelete = false;
        notifyDataSetChanged();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    public void remove(T data) {
        mData.remove(data);
        mDelete = true;
        notifyDataSetChanged();
    }

    /**
     * Example: with 5 items, remove(2) notifies the removal and then rebinds range (2, 3), so
     * moved rows get new positions.
     */
    public void remove(int pos) {
        if (pos < getItemCount()) {
            mData.remove(pos);
            mDelete = true;
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount() - pos);
        }
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Removes leading items only while each is contained in data, and stops at the first that is
     * not. Example: [a, b, c] with [a, c] leaves [b, c]. It sends no notify.
     */
    public void clear(List<T> data) {
        while (mData.size() > 0) {
            if (data.contains(mData.get(0))) {
                mData.remove(0);
            } else {
                break;
            }
        }
    }


}
