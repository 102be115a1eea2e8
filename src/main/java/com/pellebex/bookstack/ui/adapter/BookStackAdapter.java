/*
 * Adapts a list of BookStackDto into RecyclerView rows and, in book-stack mode, appends two extra
 * rows after the data: an ad row and a footer. The footer is either a page bar that turns taps
 * into page requests for an OnPageListener, or a refresh row that calls
 * OnBookStackListener.onExchange. Book rows index mData directly by position, which holds because
 * the extra rows always come after the data. The ad row creates one NativeExpressAD per holder on
 * first bind, loads a batch of ad views on every bind and shows one of them at random, destroying
 * each view it replaces.
 */
package com.pellebex.bookstack.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.modlulelog.log.QLog;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.moduleutils.utils.ToastFactory;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.databinding.ItemExchangeDateBinding;
import com.cybetix.qmlikecommon.databinding.ItemGdtBinding;
import com.orhanobut.hawk.Hawk;
import com.pellebex.bookstack.R;
import com.pellebex.bookstack.databinding.ItemBookStackBinding;
import com.pellebex.bookstack.model.dto.BookStackDto;
import com.pellebex.common.adapter.MultiplePageAdapter;
import com.pellebex.common.databinding.ItemPageBinding;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.dto.PageDto;
import com.pellebex.common.utils.CheckUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Random;

public class BookStackAdapter extends BaseMultipleAdapter<BookStackDto> {

    /**
     * Row types returned by getItemViewType and switched on in createDataViewHolder and bindData;
     * TYPE_PAGE is the only one kept private to this class.
     */
    public static final int TYPE_EXCHANGE = 1;

    public static final int TYPE_DATA = 2;

    public static final int TYPE_GDT = 3;

    private static final int TYPE_PAGE = 4;

    private OnBookStackListener mBookStackListener;

    private MultiplePageAdapter.OnPageListener mOnPageListener;

    /**
     * Turns on the range checks in the page bar's handlers; with it off, computed or typed pages
     * go to the listener unchecked.
     */
    private boolean mInnerCheck = true;

    /**
     * When true, two rows follow the data for the ad and the footer; when false, the adapter shows
     * data rows only.
     */
    private boolean mBookStack;

    /**
     * Picks the footer in book-stack mode: the page bar when true, the refresh row when false.
     */
    private boolean mShowPaging;

    /**
     * Current page and total page count, read by the page bar both for its hint and for its range
     * checks.
     */
    private PageDto mPage;

    public BookStackAdapter(Context context, Object lifecycle) {
        super(context, lifecycle);
    }

    public PageDto getPage() {
        return mPage;
    }

    public void setPage(PageDto page) {
        this.mPage = page;
    }

    public void setOnPageListener(MultiplePageAdapter.OnPageListener listener) {
        mOnPageListener = listener;
    }

    public boolean isBookStack() {
        return mBookStack;
    }

    @Override
    public int getItemCount() {
        // For 5 books in book-stack mode this gives 7 rows: positions 0 to 4 are books, 5 is the
        // ad and 6 is the footer.
        return mBookStack ? mData.size() + 2 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first; with no books the count is 2, so position 1 is the footer
        // and position 0 the ad.
        if (mBookStack && position == getItemCount() - 1) {
            if (mShowPaging)
                return TYPE_PAGE;
            return TYPE_EXCHANGE;
        } else if (mBookStack && position == getItemCount() - 2) {
            return TYPE_GDT;
        }
        // Data rows take their type from the base adapter, and only those that come back as
        // TYPE_DATA are bound by bindData below.
        return super.getItemViewType(position);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_EXCHANGE: {
                return new ViewHolder<>(ItemExchangeDateBinding.bind(getItemView(parent, R.layout.item_exchange_date)));
            }
            case TYPE_DATA: {
                return new ViewHolder<>(ItemBookStackBinding.bind(getItemView(parent, R.layout.item_book_stack)));
            }
            case TYPE_GDT: {
                return new GdtViewHolder(ItemGdtBinding.bind(getItemView(parent, R.layout.item_gdt)));
            }
            case TYPE_PAGE: {
                return new ViewHolder<>(ItemPageBinding.bind(getItemView(parent, R.layout.item_page)));
            }
            // Any other type still gets a book-row holder, so creation returns a holder for every
            // type.
            default: {
                return new ViewHolder<>(ItemBookStackBinding.bind(getItemView(parent, R.layout.item_book_stack)));
            }
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        switch (holder.getItemViewType()) {
            case TYPE_EXCHANGE: {
                bindExchange((ViewHolder<ItemExchangeDateBinding>) holder, position);
                break;
            }
            case TYPE_DATA: {
                bindData((ViewHolder<ItemBookStackBinding>) holder, position);
                break;
            }
            case TYPE_GDT: {
                bindGdt((GdtViewHolder) holder, position);
                break;
            }
            case TYPE_PAGE: {
                bindPage((ViewHolder<ItemPageBinding>) holder, position, payloads);
                break;
            }
            default: {
                break;
            }
        }
    }

    protected void bindPage(ViewHolder<ItemPageBinding> holder, int position, List<Object> payloads) {
        // Removes any click listener on the whole row, leaving only the three buttons to react.
        holder.itemView.setOnClickListener(null);
        if (mPage != null) {
            // The input is emptied on each bind and the hint shows the position, e.g. page 3 of 10
            // shows "3/10"; when mPage is null the earlier text and hint stay.
            holder.mBinding.etPage.setText("");
            holder.mBinding.etPage.setHint(mPage.getPage() + "/" + mPage.getTotalPage());
        }
        // These handlers read mPage when tapped, not when bound, so setPage must have been called
        // before any tap; a later setPage changes their range at once, while the hint only changes
        // on rebind.
        holder.mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPageListener != null) {
                    int page = NumberUtils.toInt(holder.mBinding.etPage.getText().toString());
                    // Input below 1 or above the total page count is rejected with a toast; 1 and
                    // the total itself are passed on.
                    if (mInnerCheck) {
                        if (page < 1) {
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

        holder.mBinding.tvPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // Only results below 1 are rejected, e.g. from page 2 the listener gets 1.
                    int p = mPage.getPage() - 1;
                    if (mInnerCheck) {
                        if (p < 1) {
                            ToastFactory.showSystemToast("已经到第一页了");
                        } else {
                            mOnPageListener.onPre(p);
                        }
                    } else {
                        mOnPageListener.onPre(p);
                    }
                }
            }
        });

        holder.mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPageListener != null) {
                    // From the last page the next value is above the total and refused, e.g. page
                    // 10 of 10 gives 11 and a toast, while page 9 passes 10 on.
                    int p = mPage.getPage() + 1;
                    if (mInnerCheck) {
                        if (p > mPage.getTotalPage()) {
                            ToastFactory.showSystemToast("已经到最后一页了");
                        } else {
                            mOnPageListener.onNext(p);
                        }
                    } else {
                        mOnPageListener.onNext(p);
                    }
                }
            }
        });

    }

    private void bindData(ViewHolder<ItemBookStackBinding> holder, int position) {

        // Position maps straight into mData because data rows always come before the ad and
        // footer.
        BookStackDto dto = mData.get(position);

        // A null entry returns early, so a recycled row keeps showing whatever it last held.
        if (dto == null)
            return;

        ImageLoader.loadImage(mContext, dto.getAttachurl(), holder.mBinding.ivImage, R.drawable.default_image);

        holder.mBinding.tvTitle.setText(CheckUtils.getHtmlSpan(dto.getSubject()));

        holder.mBinding.tvDesc.setText(CheckUtils.getHtmlSpan(dto.getContent()));

        holder.mBinding.tvTag.setText(dto.getType_name());
    }

    private void bindExchange(ViewHolder<ItemExchangeDateBinding> holder, int position) {
        // The listener field is read at click time, so setting it after binding still takes
        // effect.
        holder.mBinding.btnRefresh.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mBookStackListener != null) {
                    mBookStackListener.onExchange();
                }
            }
        });
    }

    private void changeGDT(GdtViewHolder holder) {
        // Does nothing until a non-empty batch has arrived through onADLoaded.
        if (holder.mNativeExpressADViews == null || holder.mNativeExpressADViews.size() == 0)
            return;
        // Picks any loaded view at random; with 10 views, nextInt(10) gives an index from 0 to 9.
        NativeExpressADView adView = holder.mNativeExpressADViews.get(new Random().nextInt(holder.mNativeExpressADViews.size()));
        guangGaoChange(holder, adView);
    }

    private void guangGaoChange(GdtViewHolder holder, NativeExpressADView adView) {
        // The view being replaced is destroyed before the new one is added, and the container is
        // emptied first, so it holds at most one ad.
        if (holder.mNativeExpressADView != null) {
            holder.mNativeExpressADView.destroy();
        }
        if (holder.mBinding.flGdt.getVisibility() != View.VISIBLE)
            holder.mBinding.flGdt.setVisibility(View.VISIBLE);
        if (holder.mBinding.flGdt.getChildCount() > 0) {
            holder.mBinding.flGdt.removeAllViews();
        }
        holder.mNativeExpressADView = adView;
        holder.mBinding.flGdt.addView(holder.mNativeExpressADView);
        holder.mNativeExpressADView.render();//调用render方法后sdk才会开始展示广告
    }

    private void bindGdt(GdtViewHolder holder, int position) {

        // VIP users get no ad: the clear-ad button is hidden and nothing is loaded, while flGdt's
        // visibility is left as it was.
        if (AccountInfoManager.getInstance().isVip()) {
            holder.mBinding.btnClearAd.setVisibility(View.GONE);
            return;
        } else {
            //判断广告总开关
            if (!(boolean) Hawk.get("ad_switch", true)) {
                holder.mBinding.flGdt.setVisibility(View.GONE);
                return;
            }
            holder.mBinding.btnClearAd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mBookStackListener != null) {
                        mBookStackListener.onClearAd();
                    }
                }
            });

            holder.mBinding.flGdt.setVisibility(View.VISIBLE);

        }

        // The loader is built once per holder and reused on every later bind of that holder.
        if (holder.mNativeExpressAD == null) {
            int width = UiUtils.getScreenWidth();
            // The ad box spans the screen width at 23% of it in height, e.g. 1080 px wide gives
            // 248 px tall, and both are turned into dp for ADSize.
            int height = (int) (width * 0.23f);
            int dp_w = UiUtils.px2dip(width);
            int dp_h = UiUtils.px2dip(height);
            QLog.e("GDT", "TieZiDetails------- width(px)=" + width);
            QLog.e("GDT", "TieZiDetails------- height(px)=" + height);
            QLog.e("GDT", "TieZiDetails------- width=(dp)" + dp_w);
            QLog.e("GDT", "TieZiDetails------- height=(dp)" + dp_h);
            ADSize adSize = new ADSize(dp_w, dp_h);
            holder.mNativeExpressAD = new NativeExpressAD(mContext, adSize, "YOUR_GDT_POS_ID",
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            // Views from the previous batch are destroyed except the one on
                            // screen, which guangGaoChange destroys itself when it swaps in the
                            // new pick.
                            if (holder.mNativeExpressADViews != null) {
                                for (NativeExpressADView old : holder.mNativeExpressADViews) {
                                    if (old != holder.mNativeExpressADView) {
                                        old.destroy();
                                    }
                                }
                            }
                            holder.mNativeExpressADViews = list;
                            // The clear-ad button is made visible only once a batch has loaded.
                            holder.mBinding.btnClearAd.setVisibility(View.VISIBLE);
                            changeGDT(holder);
                        }

                        @Override
                        public void onNoAD(AdError adError) {

                        }

                        @Override
                        public void onADClosed(NativeExpressADView adView) {
                            // Closing an ad only hides the clear-ad button in this handler.
                            holder.mBinding.btnClearAd.setVisibility(View.GONE);
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADExposure(NativeExpressADView adView) {

                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {

                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {

                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {

                        }
                    });
        }

        // The video option is set and a fresh load of 10 ads is requested on every bind, not only
        // the first, so each rebind swaps the shown ad through onADLoaded.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setDetailPageMuted(true).build();
        holder.mNativeExpressAD.setVideoOption(videoOption);
        holder.mNativeExpressAD.loadAD(10);
    }

    /**
     * This changes getItemCount, so the adapter must be notified of the data change for the list
     * to show or drop the two extra rows.
     */
    public void setBookStack(boolean bookStack) {
        this.mBookStack = bookStack;
    }

    public void setShowPaging(boolean showPaging) {
        mShowPaging = showPaging;
    }

    public OnBookStackListener getBookStackListener() {
        return mBookStackListener;
    }

    public void setBookStackListener(OnBookStackListener bookStackListener) {
        this.mBookStackListener = bookStackListener;
    }

    /**
     * Callbacks for the refresh row's button (onExchange) and the ad row's clear-ad button
     * (onClearAd).
     */
    public interface OnBookStackListener {

        void onExchange();

        void onClearAd();
    }

    /**
     * Keeps ad state per holder so that it survives rebinding: the loader, the last loaded batch
     * and the one view now in the container.
     */
    static class GdtViewHolder extends ViewHolder<ItemGdtBinding> {

        public NativeExpressADView mNativeExpressADView;

        public List<NativeExpressADView> mNativeExpressADViews;

        public NativeExpressAD mNativeExpressAD;

        public GdtViewHolder(ItemGdtBinding binding) {
            super(binding);
        }
    }
}
