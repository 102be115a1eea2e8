/*
 * Shows a work's detail page as one list with two kinds of rows: a content row (image, title,
 * description, author card with follow button) and a comment block. The comment block holds its
 * own nested comment list and a page bar. Each item's getMultipleType picks its layout and its
 * bind method, and getData is cast to DecorationDto for content rows and to a list of comment
 * beans for comment rows. The follow listener and page listener are shared by both row kinds and
 * read at click time. The page state from setPage drives both the comment count and the page bar
 * checks.
 */
package com.pellebex.designworks.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.dto.IFollow;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.ItemDecorationWorkDetailCommentBinding;
import com.pellebex.designworks.databinding.ItemDecorationWorkDetailContentBinding;
import com.pellebex.designworks.model.dto.DecorationCommentDto;
import com.pellebex.designworks.model.dto.DecorationWorkDetailDto;

import java.util.List;

public class DecorationWorkDetailAdapter extends BaseMultipleAdapter<DecorationWorkDetailDto> {

    private String mDesc;
    private FollowUserListener<IFollow> mFollowUserListener;

    public void setFollowUserListener(FollowUserListener<IFollow> followUserListener) {
        mFollowUserListener = followUserListener;
    }

    /**
     * Current page state for the comment block. It gives the comment total, the page hint and the
     * bounds for page checks, and it is read both when binding and inside the page button
     * handlers.
     */
    private PageDto mPage;

    /**
     * The page hint and the comment count are only written during binding, so after a new page is
     * set the comment row has to be rebound before it shows the new numbers.
     */
    public void setPage(PageDto page) {
        mPage = page;
    }

    public DecorationWorkDetailAdapter(Context context, Object tag) {
        super(context, tag);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getMultipleType();
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // 1: content item, anything else: comment list
        if (viewType == DecorationWorkDetailDto.TYPE_CONTENT) {
            return new ViewHolder<>(ItemDecorationWorkDetailContentBinding.bind(getItemView(parent, R.layout.item_decoration_work_detail_content)));
        } else {
            return new ViewHolder<>(ItemDecorationWorkDetailCommentBinding.bind(getItemView(parent, R.layout.item_decoration_work_detail_comment)));
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> paylodas) {
        // Any view type other than content or comment gets no binding here.
        int type = holder.getItemViewType();
        switch (type) {
            case DecorationWorkDetailDto.TYPE_CONTENT:
                bindContent(holder, position);
                break;
            case DecorationWorkDetailDto.TYPE_COMMENT:
                bindCommend(holder, position);
                break;
        }
    }

    private void bindContent(ViewHolder<ItemDecorationWorkDetailContentBinding> holder, int position) {
        DecorationWorkDetailDto dto = getItem(position);
        DecorationDto decoration = (DecorationDto) dto.getData();
        holder.mBinding.tvTitle.setText(decoration.getTitle());
        holder.mBinding.tvDesc.setText(decoration.getDescrip());
        ImageLoader.loadImage(mContext, decoration.getImgurl(), holder.mBinding.image);
        holder.mBinding.keysLayout.setVisibility(View.GONE);
        ImageLoader.loadRoundImage(mContext, decoration.getFace(), holder.mBinding.ivAvatar, 100, new CenterCrop());
        holder.mBinding.tvName.setText(decoration.getUsername());
        holder.mBinding.tvUserDesc.setText(decoration.getIntroduce());
        // Builds a "from <username>'s post" caption out of the author name.
        holder.mBinding.from.setText("来自" + decoration.getUsername() + "的帖子");
        // The follow button's selected state mirrors isAttention, and the click handler below
        // reads that state to decide between unfollow and follow. The handler never flips the
        // state, so the button only changes once the row is rebound with new data.
        holder.mBinding.followBtn.setSelected(decoration.isAttention());
        holder.mBinding.followBtn.setText(decoration.isAttention() ? "已关注" : "关注");
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mFollowUserListener != null) {
                    mFollowUserListener.onUserAvatarClicked(decoration);
                }
            }
        });
        holder.mBinding.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFollowUserListener != null) {
                    if (holder.mBinding.followBtn.isSelected()) {
                        mFollowUserListener.onUnFollow(decoration);
                    } else {
                        mFollowUserListener.onFollow(decoration);
                    }
                }
            }
        });
    }

    private void bindCommend(ViewHolder<ItemDecorationWorkDetailCommentBinding> holder, int position) {
        DecorationWorkDetailDto dto = getItem(position);
        // Unchecked cast: comment items must carry a list of comment beans in getData, or binding
        // fails here.
        List<DecorationCommentDto.DataBean> comments = (List<DecorationCommentDto.DataBean>) dto.getData();
        // Shows 0 as the comment count until a page has been set.
        holder.mBinding.tvComentCount.setText("评论数" + (mPage == null ? 0 : mPage.getTotal()));
        // A fresh nested adapter is made on every bind of this row. It gets the follow listener as
        // it is at that moment, so a listener set later reaches the comment avatars only after a
        // rebind.
        CommentAdapter adapter = new CommentAdapter(mContext, mContext);
        adapter.setFollowUserListener(mFollowUserListener);
        holder.mBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mBinding.recy.setAdapter(adapter);
        adapter.setData(comments);
        bindPage(holder, position);
    }

    /**
     * Turns page range checks on or off. When true, out-of-range pages get a toast and the
     * listener is not called. When false, every computed page goes to the listener unchanged.
     */
    private boolean mInnerCheck = true;

    protected void bindPage(ViewHolder<ItemDecorationWorkDetailCommentBinding> holder, int position) {

        holder.itemView.setOnClickListener(null);
        if (mPage != null) {
            // The input is cleared and the hint shows the position as current/total, for example
            // "3/5" on page 3 of 5.
            holder.mBinding.pageInput.setText("");
            holder.mBinding.pageInput.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }

        holder.mBinding.sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // Example with range checks on and 5 pages in total: an entry of 7 gives the
                    // "exceeds total pages" toast, 0 or less gives the "cannot be negative" toast,
                    // and 4 calls onPage(4).
                    int page = NumberUtils.toInt(holder.mBinding.pageInput.getText().toString());
                    if (mInnerCheck) {
                        if (page <= 0) {
                            ToastFactory.showSystemToast("输入有误，页码不能为负数");
                        } else if (page > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("输入有误，已经超出总页数");
                        } else {
                            mOnPageListener.onPage(page);
                        }
                    } else {
                        mOnPageListener.onPage(page);
                    }
                }
            }
        });
        holder.mBinding.prePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // On page 3 this asks for page 2 through onPre. On page 1 the result is 0, so
                    // with range checks on a "first page" toast is shown and the listener is not
                    // called.
                    int page = mPage.getPage() - 1;
                    if (mInnerCheck) {
                        if (page <= 0) {
                            ToastFactory.showSystemToast("已经到第一页了");
                        } else {
                            mOnPageListener.onPre(page);
                        }
                    } else {
                        mOnPageListener.onPre(page);
                    }

                }
            }
        });
        holder.mBinding.nextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // On the last page, for example 5 of 5, the result is 6, which is above the
                    // total, so with range checks on a "last page" toast is shown and onNext is
                    // not called.
                    int page = mPage.getPage() + 1;
                    if (mInnerCheck) {
                        if (page > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("已经到最后一页了");
                        } else {
                            mOnPageListener.onNext(page);
                        }
                    } else {
                        mOnPageListener.onNext(page);

                    }
                }
            }
        });
    }

    private MultiplePageAdapter.OnPageListener mOnPageListener;

    public void setOnPageListener(MultiplePageAdapter.OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }
}
