package com.cybetix.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the children of a FlowLayout, one view holder per item. setData rebuilds the layout
 * it is attached to.
 */
public abstract class FlowAdapter<T, VB extends ViewBinding> {
    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    private FlowLayout mFlowLayout;

    public FlowAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        if (mFlowLayout != null) {
            mFlowLayout.bindChildren();
        }
    }

    public int getItemCount() {
        return mData.size();
    }

    protected View getItemView(FlowLayout parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public abstract FlowLayout.ViewHolder<VB> onCreateViewHolder(FlowLayout parent);

    /**
     * Binds nothing here; subclasses fill the holder's views.
     */
    public void onBindViewHolder(FlowLayout.ViewHolder<VB> holder, int position) {
    }

    void attach(FlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }
}
