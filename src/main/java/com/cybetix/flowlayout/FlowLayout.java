/*
 * Fills the flow layout from a FlowAdapter. setAdapter registers this layout with the adapter and
 * builds the children. The adapter's setData calls bindChildren again, which discards every child
 * and creates and binds a new holder for each item.
 */
package com.cybetix.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewbinding.ViewBinding;

/**
 * A flow layout whose children come from a FlowAdapter.
 */
public class FlowLayout extends android.widgets.FlowLayout {
    private FlowAdapter<?, ?> mAdapter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowAdapter<?, ?> adapter) {
        mAdapter = adapter;
        // attach lets the adapter rebuild this layout on setData. bindChildren needs mAdapter to
        // be set, so the field is assigned first.
        adapter.attach(this);
        bindChildren();
    }

    /**
     * Replaces all children with one fresh view per adapter item.
     */
    void bindChildren() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            addView(bind(mAdapter, i).mBinding.getRoot());
        }
    }

    /**
     * The type parameter ties the holder's binding type to the adapter's own, which the wildcard
     * field alone cannot express.
     */
    private <VB extends ViewBinding> ViewHolder<VB> bind(FlowAdapter<?, VB> adapter, int position) {
        ViewHolder<VB> holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public static class ViewHolder<VB extends ViewBinding> {
        public final VB mBinding;

        public ViewHolder(VB binding) {
            mBinding = binding;
        }
    }
}
