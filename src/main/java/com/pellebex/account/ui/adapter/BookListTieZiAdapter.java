/*
 * Binds Tiezi posts as cards showing the author's avatar and name, a title, a formatted post time,
 * a tag, content, like and reply counts, a follow button and a nested three-column image grid. All
 * click wiring is handed to bindListener. It sends follow, unfollow and avatar taps to
 * FollowUserListener, image-grid taps to the inherited item click listener, and delete taps to
 * OnBookListTieZiListener.unLike. Two adapter-wide flags shape each card: the public isRemove
 * shows the delete frame, and isSelect shows a radio whose selected state comes from each Tiezi.
 * Both are read at bind time, so rows change only when rebound.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemBookListTieziBinding;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;
import com.pellebex.qmlikecommon.model.dto.Tiezi;
import com.pellebex.qmlikecommon.ui.adapter.ImageAdapter;

import java.util.List;

public class BookListTieZiAdapter extends SingleDiffAdapter<Tiezi, ItemBookListTieziBinding> {

    private OnBookListTieZiListener mOnBookListTieZiListener;
    private FollowUserListener<Tiezi> mFollowUserListener;
    /**
     * Controls only whether the radio is visible; which posts are selected is stored on each
     * Tiezi.
     */
    private boolean isSelect;
    private CharSequence mFrom;

    private boolean isEnableClick = true;

    /**
     * Public and read at bind time, so set it before the rows are bound or refreshed.
     */
    public boolean isRemove;
    public String cid;

    public BookListTieZiAdapter(Context context, Object tag) {
        super(context, tag);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFrom(CharSequence from) {
        this.mFrom = from;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected ViewHolder<ItemBookListTieziBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemBookListTieziBinding.bind(getItemView(parent, R.layout.item_book_list_tiezi)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemBookListTieziBinding> holder, final int position, List<Object> payloads) {

        Tiezi tiezi = mData.get(position);
        // A new image adapter is made on each bind, so a recycled card never shows the previous
        // post's images.
        ImageAdapter imageAdapter = new ImageAdapter(mContext, mContext);

        holder.mBinding.pics.setAdapter(imageAdapter);
        holder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Stops the inner grid from taking part in nested scrolling with the outer list.
        holder.mBinding.pics.setNestedScrollingEnabled(false);
        // The grid view is reused across binds, so the divider is added only when no decoration
        // exists yet.
        if (holder.mBinding.pics.getItemDecorationCount() <= 0) {
            DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(mContext);
            dividerGridItemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
            holder.mBinding.pics.addItemDecoration(dividerGridItemDecoration);
        }
        imageAdapter.clear();
        imageAdapter.setData(tiezi.getImageUrls());

        // Handlers are attached before the view fields are filled, and each one captures this
        // bind's post and position.
        bindListener(holder, position, tiezi);
        holder.mBinding.frameDelete.setVisibility(isRemove ? View.VISIBLE : View.GONE);
        ImageLoader.loadRoundImage(mContext, tiezi.getFaceUrl(), holder.mBinding.icon, 300, new CenterCrop());
        holder.mBinding.name.setText(tiezi.getName());
        String subject = tiezi.getSubject();
        // The subject is HTML. Html.fromHtml parses it and toString drops the spans, leaving plain
        // text, while a null or empty subject becomes an empty string.
        holder.mBinding.title.setText(TextUtils.isEmpty(subject) ? "" : Html.fromHtml(subject).toString());
        // The post date is stored as a string and converted to an int before Utils.formatTime
        // formats it.
        holder.mBinding.time.setText(Utils.formatTime(mContext, NumberUtils.toInt(tiezi.getPostdate())));
        // The label and the selected state both come from the attention flag, so they always agree
        // after a bind.
        holder.mBinding.followBtn.setText(tiezi.getAttention() ? "取消关注" : "关注");
        holder.mBinding.followBtn.setSelected(tiezi.getAttention());
        holder.mBinding.tag.setText(tiezi.getTag());
        holder.mBinding.content.setText(tiezi.getContent());
        holder.mBinding.zanCount.setText(String.valueOf(tiezi.getZanCount()));
        holder.mBinding.commentCout.setText(String.valueOf(tiezi.getReplies()));

        holder.mBinding.radio.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // The radio's selected state is set whether or not the radio is visible.
        holder.mBinding.radio.setSelected(tiezi.isSelect());

    }

    /**
     * Reattaches all four handlers on every bind, each closing over the current post and position,
     * so a recycled view never fires for the item it showed before.
     */
    private void bindListener(ViewHolder<ItemBookListTieziBinding> holder, final int position, final Tiezi tiezi) {
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    // The attention flag is read when the click happens, so the choice between
                    // unfollow and follow follows the Tiezi object even if the label has not been
                    // rebound yet.
                    if (tiezi.getAttention()) {
                        mFollowUserListener.onUnFollow(tiezi);
                    } else {
                        mFollowUserListener.onFollow(tiezi);
                    }
                }
            }
        });
        // The image grid uses a plain View.OnClickListener, while the other three handlers use
        // SingleListener.
        holder.mBinding.pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        holder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(tiezi);
                }
            }
        });
        holder.mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnBookListTieZiListener != null) {
                    // The delete control reports through unLike, passing the post and its bound
                    // position.
                    mOnBookListTieZiListener.unLike(tiezi, position);
                }
            }
        });
    }

    public OnBookListTieZiListener getOnBookListTieZiListener() {
        return mOnBookListTieZiListener;
    }

    public void setOnBookListTieZiListener(OnBookListTieZiListener onBookListTieZiListener) {
        this.mOnBookListTieZiListener = onBookListTieZiListener;
    }

    public FollowUserListener<Tiezi> getFollowUserListener() {
        return mFollowUserListener;
    }

    public void setFollowUserListener(FollowUserListener<Tiezi> followUserListener) {
        this.mFollowUserListener = followUserListener;
    }

    /**
     * The receiver gets the post and its bound position.
     */
    public interface OnBookListTieZiListener {
        void unLike(Tiezi tiezi, int position);
        void onDelete(Tiezi tiezi, int position);
    }
}
