/*
 * Feeds a home-screen list that mixes four row kinds from one list of MultipleDto items: a user
 * header, a banner, a menu, and design-work cards. Both view creation and binding switch on the
 * view type, so the two switches must stay in step. Any type not matched by a case falls through
 * to the card. When the layout manager is a staggered grid, rows other than cards span every
 * column, so only cards share columns. Header and menu taps go to the single OnHomeListener set
 * from outside, and banner taps open a post detail route through ARouter.
 */
package com.pellebex.qmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.banner.BannerLayout;
import com.cybetix.designworks.databinding.ItemDesignWorkBinding;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.WorkspaceItemBannerBinding;
import com.pellebex.qmworkshop.databinding.WorkspaceItemHomeHeaderBinding;
import com.pellebex.qmworkshop.databinding.WorkspaceItemHomeMenuBinding;
import com.pellebex.appqmworkshop.model.dto.BannerDto;
import com.pellebex.appqmworkshop.model.dto.BannerItemDto;

import java.util.List;

public class HomeAdapter extends BaseMultipleAdapter<MultipleDto> {

    /**
     * View-type codes. No switch case names TYPE_LIST, so cards come from the default branches,
     * and any unknown code is also built and bound as a card.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_MENU = 3;
    public static final int TYPE_LIST = 4;

    @NonNull
    @Override
    protected ViewHolder createDataViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        // bindData passes this holder to a bind method chosen by the same view type, and that
        // method reads mBinding as a specific binding class, so the binding created here must
        // match the type the bind method expects.
        switch (viewType) {
            case TYPE_HEADER:
                holder = new ViewHolder<>(WorkspaceItemHomeHeaderBinding.bind(getItemView(parent, R.layout.workspace_item_home_header)));
                break;
            case TYPE_BANNER:
                holder = new ViewHolder<>(WorkspaceItemBannerBinding.bind(getItemView(parent, R.layout.workspace_item_banner)));
                break;
            case TYPE_MENU:
                holder = new ViewHolder<>(WorkspaceItemHomeMenuBinding.bind(getItemView(parent, R.layout.workspace_item_home_menu)));
                break;
            default:
                holder = new ViewHolder<>(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only non-card rows become full span. For example, in a two-column staggered grid the
        // header takes both columns, while each TYPE_LIST card takes one. The instanceof check
        // leaves rows alone under any other layout manager.
        if (holder.getItemViewType() != TYPE_LIST) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                params.setFullSpan(true);
            }
        }
    }

    @Override
    protected void bindData(@NonNull ViewHolder holder, int position, @NonNull List<Object> dtos) {
        // Routes on the same codes as createDataViewHolder, so each bind method receives the
        // binding that was created for its row.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                bindHeader(holder);
                break;
            case TYPE_BANNER:
                bindBanner(holder, position);
                break;
            case TYPE_MENU:
                bindMenu(holder);
                break;
            default:
                bindList(holder, position);
                break;
        }
    }

    public HomeAdapter(Context context, Object reference) {
        super(context, reference);
    }

    /**
     * Banner URLs are set only when the row item is a BannerItemDto. For any other item the banner
     * keeps what it already showed, but the click listener below is still installed.
     */
    private void bindBanner(ViewHolder<WorkspaceItemBannerBinding> holder, int position) {
        MultipleDto item = getItem(position);
        if (item instanceof BannerItemDto) {
            holder.mBinding.banner.setUrls(((BannerItemDto) item).getBanners());
        }

        // The callback's position parameter shadows the adapter position; it is the index of the
        // clicked entry within the banner list, not the row index.
        holder.mBinding.banner.setOnBannerItemListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onItemClicked(int position) {
                // For a banner item the tid is the clicked entry's tid converted by
                // NumberUtils.toInt; otherwise it is the fixed default. A result of 0 is swapped
                // for the same default below, so the route never receives 0 as EXTRA_TID.
                int tid;
                if (item instanceof BannerItemDto) {
                    tid = NumberUtils.toInt(((BannerItemDto) item).getBanners().get(position).getTid());
                } else {
                    tid = 526535;
                }
                ARouter.getInstance().build("/invitation/PostDetailActivity")
                        .withInt("EXTRA_TID", tid == 0 ? 526535 : tid).navigation();
            }
        });
    }

    /**
     * Fills a card only when the item is a DecorationDto. Any other item leaves the recycled card
     * showing whatever it was last bound to.
     */
    private void bindList(ViewHolder<ItemDesignWorkBinding> holder, int position) {
        MultipleDto item = getItem(position);
        if (item instanceof DecorationDto) {
            DecorationDto dto = (DecorationDto) item;
            ImageLoader.loadImage(mContext, dto.getImgurl_mini(), holder.mBinding.ivImage);
            holder.mBinding.tvAuthor.setText(dto.getUsername());
            ImageLoader.loadRoundImage(mContext, dto.getFace(), holder.mBinding.ivAuthor, 200, new CenterCrop());
            holder.mBinding.tvName.setText(dto.getTitle());
            holder.mBinding.tvDig.setText(dto.getDig());
        }
    }

    /**
     * Reads the current user from AccountInfoManager on every bind, so rebinding the header is
     * what makes a changed balance or avatar appear. With no user, the balance reads "0" and the
     * avatar load gets an empty URL, with the launcher icon passed as the last argument.
     */
    private void bindHeader(ViewHolder<WorkspaceItemHomeHeaderBinding> holder) {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            holder.mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
            // A null icon sets the launcher icon directly instead of starting a load.
            if (userInfo.getIcon() == null) {
                holder.mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), holder.mBinding.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
            }
        } else {
            holder.mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", holder.mBinding.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }

        // Each header and menu handler reads mOnHomeListener at click time, not at bind time. A
        // listener set after binding therefore still gets taps, and while it is null taps do
        // nothing.
        holder.mBinding.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onRecharge();
                }
            }
        });

        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onAvatar();
                }
            }
        });

        holder.mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onVip();
                }
            }
        });
    }

    /**
     * The menu row carries no data, so binding only wires its three taps to the matching
     * OnHomeListener callbacks.
     */
    private void bindMenu(ViewHolder<WorkspaceItemHomeMenuBinding> holder) {
        holder.mBinding.ivCallForPages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onCallForPages();
                }
            }
        });

        holder.mBinding.ivDesignIllustration.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onDesignIllustration();
                }
            }
        });

        holder.mBinding.ivDesignWallpaper.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) {
                    mOnHomeListener.onDesignWallpaper();
                }
            }
        });
    }

    /**
     * Shared by every header and menu click handler; it stays null until setOnHomeListener is
     * called.
     */
    private OnHomeListener mOnHomeListener;

    public OnHomeListener getOnHomeListener() {
        return mOnHomeListener;
    }

    public void setOnHomeListener(OnHomeListener onHomeListener) {
        mOnHomeListener = onHomeListener;
    }

    /**
     * Receiver for header and menu taps. Each method runs from a view click, on the main thread.
     */
    public interface OnHomeListener {
        void onRecharge();
        void onAvatar();
        void onVip();
        void onCallForPages();
        void onDesignIllustration();
        void onDesignWallpaper();
    }
}
