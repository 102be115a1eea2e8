/*
 * Item decoration that pushes only the item at adapter position 0 down by the height stored in
 * BaseHeader.
 */
package com.garrario.pulltorefreshrecyclerview.header;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class Header extends BaseHeader {
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (itemPosition == 0) {
            // 给第一个item，即HeaderView，设置顶部偏移：
            outRect.set(0, mHeaderHeight, 0, 0);
        }
    }
}
