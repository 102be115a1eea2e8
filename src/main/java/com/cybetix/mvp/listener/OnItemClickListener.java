/*
 * Generic click callback that gets the whole data list and the clicked position, not the item
 * itself.
 */
package com.cybetix.mvp.listener;

import java.util.List;

public interface OnItemClickListener<T> {
    void onItemClicked(List<T> data, int position);
}
