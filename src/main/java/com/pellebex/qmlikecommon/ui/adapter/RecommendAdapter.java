/*
 * Binds AiReadListDto entries into recommendation rows. Each row shows a cover loaded from the
 * attachment URL, the subject as title, the content rendered from HTML as the description, and the
 * type name.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemRecommendBinding;
import com.pellebex.qmlikecommon.model.dto.AiReadListDto;

import java.util.List;

public class RecommendAdapter extends SingleDiffAdapter<AiReadListDto, ItemRecommendBinding> {
    public RecommendAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemRecommendBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemRecommendBinding.bind(getItemView(parent, R.layout.item_recommend)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemRecommendBinding> holder, int position, List<Object> list) {
        AiReadListDto aiBookListDto = mData.get(position);

        // The extra drawable argument is passed to ImageLoader together with the URL and the
        // target view.
        ImageLoader.loadImage(mContext, aiBookListDto.getAttachurl(), holder.mBinding.ivImage, R.drawable.default_image);
        holder.mBinding.tvTitle.setText(aiBookListDto.getSubject());
        // Content is parsed as HTML and the Spanned result is set directly, so tag styling is
        // kept. PostAdapter's title, by contrast, is reduced to plain text.
        holder.mBinding.tvDescription.setText(Html.fromHtml(aiBookListDto.getContent()));
        holder.mBinding.tvType.setText(aiBookListDto.getType_name());

    }
}
