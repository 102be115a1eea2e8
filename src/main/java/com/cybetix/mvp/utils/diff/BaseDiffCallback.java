/*
 * A DiffUtil callback that compares an old and a new list of IDiffInterface items using two
 * strings from each item. The id string decides whether two positions hold the same item, and the
 * content string decides whether that item changed. Sizes are read straight from the lists, so
 * neither list may be null.
 */
package com.cybetix.mvp.utils.diff;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * 通过比较来推断列表中的元素“是否是同样的元素”和“同样的元素内容是否相同”。
 */
public class BaseDiffCallback<T extends IDiffInterface> extends DiffUtil.Callback {

    private List<T> mOldData;
    private List<T> mData;

    public BaseDiffCallback(List<T> oldData, List<T> mData) {
        this.mOldData = oldData;
        this.mData = mData;
    }

    @Override
    public int getOldListSize() {
        return mOldData.size();
    }

    @Override
    public int getNewListSize() {
        return mData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as equal, so items without ids all match each
        // other.
        return TextUtils.equals(mData.get(newItemPosition).getDiffItemId(),
                mOldData.get(oldItemPosition).getDiffItemId()
        );
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks this for pairs that areItemsTheSame has already matched.
        return TextUtils.equals(mData.get(newItemPosition).getDiffContent(),
                mOldData.get(oldItemPosition).getDiffContent());
    }


}
