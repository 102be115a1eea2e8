/*
 * Serves as a RecyclerView adapter base that appends one page-navigation row after the data rows
 * once page info has been set. Subclasses supply the data rows through three abstract methods,
 * while this class routes the reserved TYPE_PAGE type to its own footer layout. The footer's
 * previous, next and go buttons compute a target page from the current IPage and report it through
 * OnPageListener. When inner checking is on, out-of-range targets get a toast instead of a
 * callback. setPage picks between refreshing only the footer and refreshing everything.
 */
package com.pellebex.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.pellebex.common.R;
import com.pellebex.common.databinding.ItemPageBinding;

import java.util.List;

public abstract class MultiplePageAdapter<T extends MultipleDto> extends BaseMultipleAdapter<T> {
    /**
     * Reserved view type for the footer; subclass view types must not use this value.
     */
    public static final int TYPE_PAGE = Integer.MAX_VALUE;

    private IPage mPage;
    private OnPageListener mOnPageListener;

    // 是否由适配器内部校验页码
    private boolean mInnerCheck = true;

    private boolean mShowPaging;

    public void setShowPaging(boolean showPaging) {
        this.mShowPaging = showPaging;
    }

    public MultiplePageAdapter(Context context, Object target) {
        super(context, target);
    }

    @Override
    protected final ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Footer holders are created here; every other type goes to the subclass.
        if (viewType == TYPE_PAGE) {
            return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent, R.layout.item_page)));
        }

        return createMultipleViewHolder(parent, viewType);
    }

    @Override
    protected final void bindData(ViewHolder holder, int position, List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_PAGE) {
            bindPage(holder, position, payloads);
        } else {
            bindMultipleData(holder, position, payloads);
        }
    }

    @Override
    public final int getItemCount() {
        // The footer is counted only when page info exists and there is at least one data row; for
        // example, 10 rows give 11 items, while 0 rows give 0, so an empty list shows no footer.
        if (mPage != null) {
            return mData.size() > 0 ? mData.size() + 1 : mData.size();
        }
        return mData.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the footer whenever page info is set; that matches getItemCount,
        // which adds that extra position only for non-empty data.
        if (mPage != null && position == getItemCount() - 1) {
            return TYPE_PAGE;
        }

        return getMultipleItemViewType(position);
    }

    protected void bindPage(ViewHolder<ItemPageBinding> holder, int position, List<Object> payloads) {
        // The input is cleared on every bind, and the hint shows current/total, for example
        // "3/12".
        holder.itemView.setOnClickListener(null);
        if (mPage != null) {
            holder.mBinding.etPage.setText("");
            holder.mBinding.etPage.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }

        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    int page = NumberUtils.toInt(holder.mBinding.etPage.getText().toString());
                    // With the inner check on, only values from 1 to the total page count reach
                    // onPage. With it off, the raw parsed number is passed and the listener must
                    // validate it.
                    if (mInnerCheck) {
                        if (page < 1) {
                            ToastFactory.showSystemToast("输入有误，页码必须大于0");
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

        holder.mBinding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // The target is worked out from mPage at click time, so it follows the latest
                    // setPage; on page 1 the target 0 shows a toast under the inner check and
                    // onPre is not called.
                    int page = mPage.getPage() - 1;
                    if (mInnerCheck) {
                        if (page < 1) {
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

        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // For example, on page 12 of 12 the target 13 exceeds the total, so with inner
                    // checking on only a toast appears.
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

    protected abstract ViewHolder createMultipleViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMultipleData(ViewHolder holder, int position, List<Object> payloads);

    protected abstract int getMultipleItemViewType(int position);

    public boolean isInnerCheck() {
        return mInnerCheck;
    }

    public void setInnerCheck(boolean innerCheck) {
        mInnerCheck = innerCheck;
    }

    public IPage getPage() {
        return mPage;
    }

    public void setPage(IPage page) {
        // Old and new page info are compared before mPage is overwritten. A null on either side,
        // such as clearing the page info, always forces a full refresh, which also adds or removes
        // the footer row.
        if (mPage != null && page != null) {
            // 总页数和每页条数不变时只刷新页码项
            if (mPage.getTotalPage() == page.getTotalPage() && mPage.getPageSize() == page.getPageSize()) {
                notifyItemChanged(getItemCount() - 1);
            } else {
                notifyDataSetChanged();
            }
        } else {
            notifyDataSetChanged();
        }

        mPage = page;
    }

    public OnPageListener getOnPageListener() {
        return mOnPageListener;
    }

    public void setOnPageListener(OnPageListener onPageListener) {
        mOnPageListener = onPageListener;
    }

    public interface OnPageListener {
        void onPre(int pre);

        void onNext(int next);

        void onPage(int page);
    }

    /**
     * A listener whose callbacks do nothing, so callers can override only the ones they need.
     */
    public static class OnSinglePageListener implements OnPageListener {
        @Override
        public void onPre(int pre) {
        }

        @Override
        public void onNext(int next) {
        }

        @Override
        public void onPage(int page) {
        }
    }

    /**
     * Page info the footer reads for its hint and its bounds checks; getTotalSize is not read in
     * this class.
     */
    public interface IPage {
        int getPage();

        int getTotalPage();

        int getPageSize();

        int getTotalSize();
    }
}
