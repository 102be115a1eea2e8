/*
 * RecyclerView holder whose item view is the binding's root; the binding stays public so adapters
 * can reach views directly.
 */
package com.cybetix.mvp.base.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 通用ViewHolder,可根据类型得到ViewBinding
 */
public class ViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder {

    public VB mBinding;

    public ViewHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

}
