/*
 * Binds UrlHistoryBean entries, each a title and a URL, into the same row layout that
 * WebCollectionAdapter uses. The list is display-only, so the row's radio is always hidden.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemWebCollectionBinding;
import com.pellebex.common.model.bean.UrlHistoryBean;

import java.util.List;

public class UrlHistoryAdapter extends SingleDiffAdapter<UrlHistoryBean, ItemWebCollectionBinding> {

    public UrlHistoryAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder<ItemWebCollectionBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemWebCollectionBinding.bind(getItemView(parent, R.layout.item_web_collection)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemWebCollectionBinding> holder, int position, List<Object> payloads) {
        UrlHistoryBean history = getItem(position);
        holder.mBinding.title.setText(history.getTitle());
        holder.mBinding.url.setText(history.getUrl());
        // The shared layout has a radio for select mode; history rows never use it, so it is
        // hidden on every bind. Hiding it each time also keeps recycled views consistent.
        holder.mBinding.radio.setVisibility(View.GONE);
    }

}
