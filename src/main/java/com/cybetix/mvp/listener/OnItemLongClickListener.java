/*
 * Generic long-click callback that gets the ViewHolder, the full data list and the position.
 */
package com.cybetix.mvp.listener;

import com.cybetix.mvp.base.adapter.ViewHolder;

import java.util.List;

public interface OnItemLongClickListener<T> {
    void onItemLongClicked(ViewHolder viewHolder, List<T> data, int position);
}
