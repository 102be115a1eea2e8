/*
 * Base for list adapters with a single view type whose holder carries a ViewBinding of type VB. It
 * narrows BaseAdapter's bind step to a typed hook.
 */
package com.cybetix.mvp.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * 只有一个ViewHolder的Adapter
 */
public abstract class SingleAdapter<T, VB extends ViewBinding> extends BaseAdapter<T> {

    public SingleAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    protected abstract ViewHolder<VB> createDataViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    protected final void bindData(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // This method is final, so subclasses bind through bindSingleData. The raw holder is
        // passed on as ViewHolder<VB>, which holds as long as createDataViewHolder returns that
        // type.
        bindSingleData(holder, position, payloads);
    }

    /**
     * 绑定ViewHolder的数据/点击/设置点击图片
     *
     * @param position 当前ViewHolder的位置
     * @param payloads Item 的增量有效负载
     */
    protected void bindSingleData(@NonNull ViewHolder<VB> holder, int position, @NonNull List<Object> payloads){

    }

}
