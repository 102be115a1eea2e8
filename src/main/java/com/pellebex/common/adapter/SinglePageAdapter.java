/*
 * Narrows the multi-type page adapter to a single data view type, TYPE_DATA, plus the inherited
 * footer row. Subclasses create and bind holders typed to their view binding VB. The create, bind
 * and type hooks of the parent are forwarded to those two typed methods.
 */
package com.pellebex.common.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;

import java.util.List;

public abstract class SinglePageAdapter<T extends MultipleDto, VB extends ViewBinding> extends MultiplePageAdapter<T> {
    /**
     * Every data row reports this type; it differs from the footer's Integer.MAX_VALUE.
     */
    public static final int TYPE_DATA = 1;

    public SinglePageAdapter(Context context, Object target) {
        super(context, target);
    }

    @Override
    protected ViewHolder<VB> createMultipleViewHolder(ViewGroup parent, int viewType) {
        return createSingleViewHolder(parent, viewType);
    }

    @Override
    protected final void bindMultipleData(ViewHolder holder, int position, List<Object> payloads) {
        // Final so subclasses bind through bindSingleData with the typed holder.
        bindSingleData(holder, position, payloads);
    }

    @Override
    protected int getMultipleItemViewType(int position) {
        return TYPE_DATA;
    }

    protected abstract void bindSingleData(ViewHolder<VB> holder, int position, List<Object> payloads);

    protected abstract ViewHolder<VB> createSingleViewHolder(ViewGroup parent, int viewType);

    /**
     * Both overrides call the parent implementation unchanged.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setDataSync(List<T> data, boolean isRefresh) {
        super.setDataSync(data, isRefresh);
    }
}
