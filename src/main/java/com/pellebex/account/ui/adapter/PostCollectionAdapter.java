/*
 * Lists MyPostDto posts either as grid cards or as full post rows, and adds one page-navigation
 * row after the data. getItemViewType picks the row type from the position and mOrientation,
 * createDataViewHolder inflates the matching binding, and bindData passes each holder to
 * bindHData, bindVData or bindPage. Paging state is pushed in through setPage and read by the
 * navigation row's buttons, which only report the requested page to the OnPageListener. Follow,
 * avatar and image taps are forwarded to mUserListener, mOnPostListener and the item click
 * listener, each of which may be null.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.qmlikecommon.databinding.ItemPostBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.databinding.ItemGridPostBinding;
import com.pellebex.account.model.dto.MyPostDto;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.databinding.ItemPageBinding;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.widget.spannable.SpanTextView;
import com.pellebex.qmlikecommon.ui.adapter.ImageAdapter;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class PostCollectionAdapter extends BaseMultipleAdapter<MyPostDto> {
    /**
     * Grid card type, used when mOrientation is 1.
     */
    public static final int TYPE_HORIZONTAL_DATA = 1;
    /**
     * Full post row type, used for any orientation value other than 1.
     */
    public static final int TYPE_VERTICAL_DATA = 2;
    private CharSequence mFrom;
    /**
     * Only compared with 1 in getItemViewType; setting it does not notify the adapter, so rows
     * already shown keep their type until they are rebound.
     */
    private int mOrientation;
    private boolean isEdit;
    /**
     * Selection mode: decides whether post rows show the radio and whether getAllSelect collects
     * anything.
     */
    private boolean isSelect;
    private boolean isEnableClick = true;
    private FollowUserListener<MyPostDto> mUserListener;
    private OnPostListener mOnPostListener;
    /**
     * Counted from 1, since the previous-page button stops at page 1.
     */
    private int currentPage;
    /**
     * Last page number, checked by the next button and by the typed page input.
     */
    private int totalPage;
    private MultiplePageAdapter.OnPageListener mOnPageListener;

    public PostCollectionAdapter(Context context, Object listener) {
        super(context, listener);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener<MyPostDto> userListener) {
        mUserListener = userListener;
    }

    /**
     * Both overloads call notifyDataSetChanged so the navigation row rebinds and its hint shows
     * the new page numbers.
     */
    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        notifyDataSetChanged();
    }

    /**
     * Leaves the earlier totalPage unchanged.
     */
    public void setPage(int currentPage) {
        this.currentPage = currentPage;
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setEnableClick(boolean enableClick) {
        isEnableClick = enableClick;
    }

    /**
     * Returns a new list on each call; when selection mode is off it is empty, even if some posts
     * still have their select flag set.
     */
    public List<MyPostDto> getAllSelect(){
        if(isSelect){
            List<MyPostDto> result = new LinkedList<>();
            for (MyPostDto datum : mData) {
                if(datum.isSelect()){
                    result.add(datum);
                }
            }
            return result;
        }else{
            return new LinkedList<>();
        }
    }

    @Override
    public int getItemCount() {
        // One extra item at the end for the page navigation bar
        if(super.getItemCount()>0){
            // With data present the count is one more than the data size, so 5 posts give 6 items;
            // with no data it stays 0 and no navigation row appears.
            return super.getItemCount() + 1;
        }

        return super.getItemCount();
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HORIZONTAL_DATA:
                return new ViewHolder<>(
                        ItemGridPostBinding.bind(
                                getItemView(parent, R.layout.item_grid_post)
                        )
                );
            case TYPE_VERTICAL_DATA:
                return new ViewHolder<>(
                        ItemPostBinding.bind(
                                getItemView(parent, R.layout.item_post)
                        )
                );
            // Integer.MAX_VALUE marks the navigation row and matches the value returned by
            // getItemViewType.
            case Integer.MAX_VALUE:
                return new ViewHolder<>(
                        ItemPageBinding.bind(
                                getItemView(parent, R.layout.item_page)
                        )
                );
        }
        return null;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_HORIZONTAL_DATA:
                bindHData(holder, position, payloads);
                break;
            case TYPE_VERTICAL_DATA:
                bindVData(holder, position, payloads);
                break;
            case Integer.MAX_VALUE:
                bindPage(holder, position);
                break;
            default:
                // Only the three types that getItemViewType can return are expected here.
                throw new IllegalStateException("Unexpected value: " + holder.getItemViewType());
        }
    }

    private void bindHData(ViewHolder<ItemGridPostBinding> holder, int position, List<Object> payloads) {
        final MyPostDto data = mData.get(position);
        holder.mBinding.tvBookName.setText(data.getSubject());

        // Only the first image is used as the cover; a post without images passes an empty URL to
        // the loader instead.
        if (data.getRead_img() != null && data.getRead_img().size() > 0) {
            ImageLoader.loadImage(mContext, data.getRead_img().get(0).getUrl(), holder.mBinding.ivBookCover);
        } else {
            ImageLoader.loadImage(mContext, "", holder.mBinding.ivBookCover);
        }

        // Only an is_read value of "1" gives the read label ("读过"); any other value, null
        // included, gives the unread label.
        holder.mBinding.tvReadStatus.setText(TextUtils.equals("1", data.getIs_read()) ? "读过" : "未读过");

        // The red-dot drawable span is built again and applied on every bind.
        SpanTextView.Span span = new SpanTextView.Span().setResId(R.drawable.ic_red_point_7dp).setBefore(false);
        holder.mBinding.tvReadStatus.setSpan(span);
    }

    private void bindVData(ViewHolder<ItemPostBinding> holder, int position, List<Object> payloads) {
        // Images are bound first, and the remaining fields read the same post again from mData.
        bindImages(holder, position);

        final MyPostDto tiezi = mData.get(position);
        // On Android File.separator is "/", so the avatar URL is BASE_URL, then a slash, then the
        // face path.
        ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + File.separator + tiezi.getFace(),
                holder.mBinding.icon, 300,
                new CenterCrop());
        holder.mBinding.name.setText(tiezi.getAuthor());

        // Html.fromHtml(...).toString() keeps only the text of an HTML subject, without its tags;
        // an empty or null subject shows "".
        holder.mBinding.title.setText(TextUtils.isEmpty(tiezi.getSubject()) ? "" : Html.fromHtml(tiezi.getSubject()).toString());
        holder.mBinding.time.setText(DateUtils.formatTime("yyyy-MM-dd", tiezi.getPostdate(), true));
        holder.mBinding.tag.setText(tiezi.getType_name());
        holder.mBinding.content.setText(tiezi.getContents());
        holder.mBinding.zanCount.setText(String.valueOf(tiezi.getHits()));
        holder.mBinding.commentCout.setText(String.valueOf(tiezi.getReplies()));
        // Whether the radio is shown depends on the adapter-wide selection mode, while its checked
        // look comes from the post's own select flag.
        holder.mBinding.radio.setVisibility(isSelect?View.VISIBLE:View.GONE);
        holder.mBinding.radio.setSelected(tiezi.isSelect());

        // Only the string "1" counts as already followed.
        final boolean attention = TextUtils.equals("1",
                tiezi.getAttention());
        holder.mBinding.followBtn.setSelected(attention);
        holder.mBinding.followBtn.setText(attention ? "已关注" : "关注");

        // The handler uses attention as it was at bind time, so after a follow change the row must
        // be rebound before the next tap picks the other callback.
        holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mUserListener != null) {
                    if (attention) {
                        mUserListener.onUnFollow(tiezi);
                    } else {
                        mUserListener.onFollow(tiezi);
                    }
                }
            }
        });

        // Avatar taps go to mOnPostListener.onUser and do nothing while no listener is set.
        holder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnPostListener != null) {
                    mOnPostListener.onUser(tiezi);
                }
            }
        });
    }

    private ImageAdapter bindImages(ViewHolder<ItemPostBinding> holder, int position) {
        MyPostDto data = mData.get(position);

        // Every bind creates a fresh ImageAdapter, which replaces the previous one on the nested
        // list.
        ImageAdapter adapter = new ImageAdapter(mContext, mContext);
        adapter.setEnableItemClick(false);

        holder.mBinding.pics.setAdapter(adapter);
        // The tap reports the whole post list and the position from bind time to the item click
        // listener.
        holder.mBinding.pics.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        holder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.mBinding.pics.setNestedScrollingEnabled(false);
        GridItemDecoration gridItemDecoration = new GridItemDecoration(3)
                .space(UiUtils.dip2px(5.0F), UiUtils.dip2px(5.0F));
        // Reused holders keep their decoration, so adding it only when none exists stops the 5dp
        // spacing from piling up on each rebind.
        if (holder.mBinding.pics.getItemDecorationCount() == 0) {
            holder.mBinding.pics.addItemDecoration(gridItemDecoration);
        }

        adapter.clear();
        // Show at most three images
        if (data.getRead_img() != null) {
            // For example, seven images give indices 0 to 2 and two images give both; when
            // read_img is null the adapter stays cleared.
            adapter.setData(data.getRead_img().subList(0, Math.min(3, data.getRead_img().size())), true);
        }
        return adapter;
    }

    public MultiplePageAdapter.OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(MultiplePageAdapter.OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    private void bindPage(ViewHolder<ItemPageBinding> holder, int position) {
        // In a staggered grid the navigation row is set to full span, so it stretches across all
        // columns instead of taking one cell.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
        }

        // Asks for a new layout so the changed span takes effect on a reused view.
        holder.itemView.requestLayout();

        holder.mBinding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On page 1 a toast says there is no previous page; otherwise, for example on page
                // 3, onPre receives 2.
                if (currentPage == 1) {
                    ToastFactory.showSystemToast("没有上一页了");
                } else if (mOnPageListener != null) {
                    mOnPageListener.onPre(currentPage - 1);
                }
            }
        });

        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the previous button, this one shows no toast either when no listener is
                // set.
                if (mOnPageListener != null) {
                    // On the last page a toast says there is no next page; otherwise onNext
                    // receives the following page, so page 4 of 7 gives 5.
                    if (currentPage == totalPage) {
                        ToastFactory.showSystemToast("没有下一页了");
                    } else {
                        mOnPageListener.onNext(currentPage + 1);
                    }
                }
            }
        });

        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // The typed text is converted to a number, and only values above totalPage are
                    // rejected here.
                    int page = NumberUtils.toInt(holder.mBinding.etPage.getText().toString());

                    // A rejected value stays in the input box, while an accepted one is passed to
                    // onPage and the box is then cleared.
                    if (page > totalPage) {
                        ToastFactory.showSystemToast("没有当前页");
                        return;
                    }

                    mOnPageListener.onPage(page);
                    holder.mBinding.etPage.setText("");
                }
            }
        });

        // The hint shows current and total pages, for example "2/7".
        holder.mBinding.etPage.setHint(currentPage + "/" + totalPage);
    }

    @Override
    public int getItemViewType(int position) {
        // Whenever data exists, the last position is the navigation row; with no data getItemCount
        // is 0 and no position reaches this check.
        if (position == getItemCount() - 1) {
            return Integer.MAX_VALUE;
        } else if (mOrientation == 1) {
            return TYPE_HORIZONTAL_DATA;
        } else {
            return TYPE_VERTICAL_DATA;
        }
    }

    public OnPostListener getOnPostListener() {
        return mOnPostListener;
    }

    public void setOnPostListener(OnPostListener onPostListener) {
        mOnPostListener = onPostListener;
    }

    /**
     * Only onUser is called from this adapter, and only from avatar taps in post rows.
     */
    public interface OnPostListener {
        void onDelete(MyPostDto data);

        void onUser(MyPostDto data);
    }
}
