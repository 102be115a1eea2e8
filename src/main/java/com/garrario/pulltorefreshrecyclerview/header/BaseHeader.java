/*
 * Item decoration that keeps a header height in mHeaderHeight, set and read by callers and used by
 * subclasses.
 */
package com.garrario.pulltorefreshrecyclerview.header;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHeader extends RecyclerView.ItemDecoration {
    protected int mHeaderHeight;

    public void setHeight(int height) {
        mHeaderHeight = height;
    }

    public int getHeight() {
        return mHeaderHeight;
    }
}
