/*
 * Builds the multi-type home feed from MultipleDto items. Four view types map to a user header, a
 * banner carousel, a menu row and design-work cards. createDataViewHolder inflates the binding for
 * a type, and bindData sends the same type to the matching bind method. Rows other than cards span
 * the full width of a staggered grid. Avatar, VIP and menu clicks go to an optional
 * OnHomeListener, while banner and add-gold clicks route through ARouter paths.
 */
package com.pellebex.appqmworkshop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
import com.pellebex.appqmworkshop.R;
import com.pellebex.qmworkshop.databinding.WorkspaceItemBannerBinding;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeHeaderBinding;
import com.pellebex.qmworkshop.databinding.WorkspaceItemHomeMenuBinding;
import com.pellebex.appqmworkshop.model.dto.BannerItemDto;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.model.dto.DecorationDto;

import java.util.List;

public class HomeAdapter extends BaseMultipleAdapter<MultipleDto> {

    /**
     * These values must match the item view types the base adapter reports for each MultipleDto.
     * Creation and binding both switch on them.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_MENU = 3;
    public static final int TYPE_LIST = 4;

    /**
     * May be null. Each click handler checks it when the click happens, so a listener set after
     * binding still receives clicks.
     */
    private OnHomeListener mOnHomeListener;

    public HomeAdapter(Context context, Object tag) {
        super(context, tag);

    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Unknown types fall back to the design-work layout, which matches bindData sending them
        // to bindList.
        switch (viewType) {
            case TYPE_HEADER:
                return new ViewHolder<>(WorkspaceItemHomeHeaderBinding.bind(getItemView(parent, R.layout.workspace_item_home_header)));
            case TYPE_BANNER:
                return new ViewHolder<>(WorkspaceItemBannerBinding.bind(getItemView(parent, R.layout.workspace_item_banner)));
            case TYPE_MENU:
                return new ViewHolder<>(WorkspaceItemHomeMenuBinding.bind(getItemView(parent, R.layout.workspace_item_home_menu)));
            case TYPE_LIST:
                return new ViewHolder<>(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
            default:
                return new ViewHolder<>(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Header, banner and menu rows are stretched across every column. The change applies only
        // under a StaggeredGridLayoutManager; other layout managers are left untouched.
        if(holder.getItemViewType() != TYPE_LIST) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        // The raw ViewHolder is handed to typed helpers unchecked. This works only because
        // createDataViewHolder built the binding class for the same view type.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case TYPE_HEADER:
                bindHeader(holder);
                break;
            case TYPE_BANNER:
                bindBanner(holder, position);
                break;
            case TYPE_MENU:
                bindMenu(holder);
                break;
            case TYPE_LIST:
            default:
                bindList(holder, position);
                break;
        }
    }

    /**
     * URLs are set only for a BannerItemDto, but the click listener is attached on every bind.
     */
    private void bindBanner(ViewHolder<WorkspaceItemBannerBinding> holder, int position) {
        MultipleDto dto = getItem(position);
        if(dto instanceof BannerItemDto) {
            holder.mBinding.banner.setUrls(((BannerItemDto) dto).getBanners());
        }

        holder.mBinding.banner.setOnBannerItemListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onItemClicked(int position) {
                // This position is the banner index, not the adapter position. A non-banner item
                // uses 526535.
                int tid = dto instanceof BannerItemDto ? NumberUtils.toInt(((BannerItemDto) dto).getBanners().get(position).getTid()) : 526535;
                // A tid of 0 is also replaced with 526535 before navigating.
                ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", tid == 0 ? 526535 : tid).navigation();
            }
        });
    }

    /**
     * Only DecorationDto items are bound. A card for any other item keeps the views from its
     * previous binding.
     */
    private void bindList(ViewHolder<ItemDesignWorkBinding> holder, int position) {
        MultipleDto dto = getItem(position);
        if(dto instanceof DecorationDto) {
            DecorationDto d = (DecorationDto) dto;
            ImageLoader.loadImage(mContext, d.getImgurl_mini(), holder.mBinding.ivImage);
            holder.mBinding.tvAuthor.setText(d.getUsername());
            ImageLoader.loadRoundImage(mContext, d.getFace(), holder.mBinding.ivAuthor, 200, new CenterCrop());
            holder.mBinding.tvName.setText(d.getTitle());
            holder.mBinding.tvDig.setText(d.getDig());
        }
    }

    private void bindHeader(ViewHolder<WorkspaceItemHomeHeaderBinding> holder) {
        // Without a user, gold shows "0" and the avatar load uses radius 100 with the launcher
        // icon as placeholder.
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            holder.mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));
            // A null icon URL sets the launcher drawable directly instead of calling the loader.
            if (userInfo.getIcon() == null) {
                holder.mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), holder.mBinding.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
            }
        } else {
            holder.mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", holder.mBinding.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }

        // These listeners are replaced on each bind, so a recycled header never holds stale
        // handlers.
        holder.mBinding.tvAddGold.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                ARouter.getInstance().build("/vip/RechargeGoldActivity").navigation();
            }
        });
        holder.mBinding.ivAvatar.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnHomeListener != null) {
                    mOnHomeListener.onAvatar();
                }
            }
        });
        holder.mBinding.ivVip.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnHomeListener != null) {
                    mOnHomeListener.onVip();
                }
            }
        });
    }

    /**
     * Menu taps only forward to the listener, and do nothing while it is null.
     */
    private void bindMenu(ViewHolder<WorkspaceItemHomeMenuBinding> holder) {
        holder.mBinding.ivCallForPages.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnHomeListener != null) {
                    mOnHomeListener.onCallForPages();
                }
            }
        });
        holder.mBinding.ivDesignIllustration.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnHomeListener != null) {
                    mOnHomeListener.onDesignIllustration();
                }
            }
        });
        holder.mBinding.ivDesignWallpaper.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if(mOnHomeListener != null) {
                    mOnHomeListener.onDesignWallpaper();
                }
            }
        });
    }


    /**
     * Implemented by the screen that owns the adapter, to handle header and menu taps.
     */
    public interface OnHomeListener {
        void onAvatar();
        void onVip();
        void onCallForPages();
        void onDesignIllustration();
        void onDesignWallpaper();
    }

    public OnHomeListener getOnHomeListener() {
        return mOnHomeListener;
    }

    /**
     * Can be called at any time. Bound views pick up the new listener on their next click.
     */
    public void setOnHomeListener(OnHomeListener onHomeListener) {
        mOnHomeListener = onHomeListener;
    }
}
