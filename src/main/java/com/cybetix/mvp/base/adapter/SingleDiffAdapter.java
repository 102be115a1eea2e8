/*
 * Diff-based counterpart of SingleAdapter. Items implement IDiffInterface, holders carry a VB
 * binding, and BaseDiffAdapter's bind step is forwarded to an abstract typed hook that subclasses
 * must implement.
 */
package com.cybetix.mvp.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.utils.diff.IDiffInterface;

import java.util.List;

public abstract class SingleDiffAdapter<T extends IDiffInterface, VB extends ViewBinding> extends BaseDiffAdapter<T> {

    public SingleDiffAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @NonNull
    @Override
    protected abstract ViewHolder<VB> createDataViewHolder(@NonNull ViewGroup parent, int viewType);


    @Override
    protected void bindData(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Not final, unlike in SingleAdapter, so a subclass may still override the raw bind step.
        bindSingleData(holder, position, payloads);
    }

    /**
     * 绑定数据和事件
     */
    protected void bindSingleData(@NonNull ViewHolder<VB> holder, T data) {

    }

    /**
     * 绑定数据
     */
    protected abstract void bindSingleData(@NonNull ViewHolder<VB> holder, int position, @NonNull List<Object> payloads);


}
