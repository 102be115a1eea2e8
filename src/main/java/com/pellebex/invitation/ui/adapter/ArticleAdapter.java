/*
 * Shows a paged list of articles, one text row per item: the base paging adapter owns the data
 * list and asks this class to inflate item_article rows and fill each with the article subject.
 */
package com.pellebex.invitation.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.cybetix.mvp.base.adapter.ViewHolder;
import com.pellebex.common.adapter.SinglePageAdapter;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.ItemArticleBinding;
import com.pellebex.invitation.model.dto.Article;

import java.util.List;

public class ArticleAdapter extends SinglePageAdapter<Article, ItemArticleBinding> {

    public ArticleAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemArticleBinding.bind(getItemView(parent, R.layout.item_article)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemArticleBinding> holder, int position, List<Object> list) {
        // Trim removes leading and trailing whitespace from the subject, so the subject must not
        // be null when a row is bound.
        holder.mBinding.name.setText(mData.get(position).getSubject().trim());
    }
}
