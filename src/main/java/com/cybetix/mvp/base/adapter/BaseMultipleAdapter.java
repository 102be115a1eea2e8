/*
 * Multi-type adapter whose view type is each item's getMultipleType. The refresh methods replace
 * rows by type and pass the merged list through the diff methods.
 */
package com.cybetix.mvp.base.adapter;

import android.content.Context;

import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultipleAdapter<T extends MultipleDto> extends BaseDiffAdapter<T>{

    public BaseMultipleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getMultipleType();
    }

    //局部刷新单个类型
    public void refresh(List<T> newData, int multipleType) {
        // 生成新数据源
        List<T> mergeData = new ArrayList<>();

        final List<T> oldData = new ArrayList<>(mData);
        // Drops every row of the given type and appends the new rows at the end, so that type
        // moves to the tail. Example: [A1, B1, A2] refreshed with [A3] for type A gives [B1, A3].
        for (T data : mData) {
            if (data.getMultipleType() == multipleType) {
                continue;
            } else {
                mergeData.add(data);
            }
        }
        mergeData.addAll(newData);
        setDataSync(mergeData, oldData);
    }
    //局部刷新单个数据
    public void refresh(T newData) {
        List<T> newList = new ArrayList<>(mData);
        boolean updated = false;
        for (int i = 0; i < newList.size(); i++) {
            // Replaces every row sharing the type, not only the first. If no row matches,
            // setDataSync(T) appends the item.
            if (newList.get(i).getMultipleType() == newData.getMultipleType()) {
                newList.set(i, newData);
                updated = true;
            }
        }

        if (updated) {
            setDataSync(newList);
        } else {
            setDataSync(newData);
        }
    }
}
