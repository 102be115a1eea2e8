/*
 * Lets a user reorder the items of a BaseAdapter by dragging through ItemTouchHelper.
 * getMovementFlags allows dragging in four directions for grid layouts and only up and down
 * otherwise, with swiping turned off. During a drag, onMove reorders the adapter's item list and
 * notifies the adapter. ItemTouchHelper then calls onMoved with the same positions, and both
 * methods forward to the optional listener.
 */
package com.pellebex.common.widget.recycleview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cybetix.mvp.base.adapter.BaseAdapter;

import java.util.Collections;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private BaseAdapter mAdapter;
    private OnTouchListener mOnTouchListener;

    public ItemTouchHelperCallback(BaseAdapter adapter, OnTouchListener onTouchListener){
        this.mAdapter = adapter;
        this.mOnTouchListener = onTouchListener;
    }

    /**
     * Leaves the listener null, so onMove and onMoved only reorder and skip their callbacks.
     */
    public ItemTouchHelperCallback(BaseAdapter adapter){
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
            int dragFlags = ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }else{
            int dragFlags = ItemTouchHelper.UP |
                    ItemTouchHelper.DOWN;
            return makeMovementFlags(dragFlags, 0);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The item is shifted by adjacent swaps rather than one swap, so the others slide by one
        // place, matching notifyItemMoved. Example: moving from 1 to 4 swaps (1,2), (2,3) and
        // (3,4), which puts the item at 4 and moves items 2 to 4 up to 1 to 3.
        int fromPos = viewHolder.getAdapterPosition();
        int toPos = target.getAdapterPosition();

        if (fromPos < toPos) { //向下拖动
            for (int i = fromPos; i < toPos; i++) {
                Collections.swap(mAdapter.getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPos; i > toPos; i--) {
                Collections.swap(mAdapter.getItems(), i, i - 1);
            }
        }
        mAdapter.notifyItemMoved(fromPos, toPos);
        if (mOnTouchListener != null){
            mOnTouchListener.onMove(mAdapter.getItem(fromPos), mAdapter.getItem(toPos));
        }
        // Returning true tells ItemTouchHelper the move took place, which leads it to call
        // onMoved.
        return true;
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target,
                        int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        Object dragItem = mAdapter.getItem(fromPos);
        Object fromItem = mAdapter.getItem(toPos);
        if (mOnTouchListener != null){
            mOnTouchListener.onMoved(dragItem, fromItem, fromPos, toPos);
        }

    }

    /**
     * Empty because getMovementFlags passes 0 swipe flags, so no swipe direction is enabled.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    public interface OnTouchListener{

        /**
         * 移动完成
         * @param dragItem 拖动项
         * @param toItem 被交换项
         * @param fromPos 拖动项原位置
         * @param toPos 被交换项位置
         */
        void onMoved(Object dragItem, Object toItem, int fromPos, int toPos);

        /**
         * 移动时
         * @param dragItem 拖动项
         * @param toItem 被交换项
         */
        void onMove(Object dragItem, Object toItem);
    }
}
