/*
 * Builds the home screen list from MultipleDto items of six view types: a user header, an image
 * banner carousel, a menu row, design-work cards and two kinds of single ad image.
 * createDataViewHolder picks a layout per view type. bindData dispatches on the holder's view type
 * to one bind method. onViewAttachedToWindow makes every row except cards span the full width of a
 * staggered grid. Header and menu taps go to the one OnHomeListener kept in mOnHomeListener, while
 * ad and banner taps open a post detail route directly. Each position must hold the DTO class its
 * bind method checks for, or that row stays as it was when recycled.
 */
package com.pellebex.designlevel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.NumberUtils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.adapter.base.MultipleDto;
import com.cybetix.mvp.base.view.SingleListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.pellebex.common.model.auth.AccountInfoManager;
import com.pellebex.common.model.auth.UserInfo;
import com.pellebex.designcommon.model.dto.DecorationDto;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemHomeAdBinding;
import com.pellebex.designlevel.databinding.WorkspaceItemBannerBinding;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeHeaderBinding;
import com.pellebex.designlevel.databinding.WorkspaceItemHomeMenuBinding;
import com.pellebex.designlevel.model.dto.BannerDto;
import com.pellebex.designlevel.model.dto.BannerItemDto;
import com.pellebex.designworks.databinding.ItemDesignWorkBinding;
import com.pellebex.qmlikecommon.model.dto.BookStackADDto;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class HomeAdapter extends BaseMultipleAdapter<MultipleDto> {
    /**
     * View type ids. Both ad types share one layout. TYPE_LIST, like any unknown id, falls to the
     * default design-work card in both switches.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_MENU = 3;
    public static final int TYPE_LIST = 4;
    public static final int TYPE_AD = 5;
    public static final int TYPE_BANNER_AD = 6;
    /**
     * Receiver for header and menu taps. It is null until setOnHomeListener is called, and every
     * use checks it at tap time, so taps before then are ignored.
     */
    private OnHomeListener mOnHomeListener;

    public HomeAdapter(Context context, Object view) {
        super(context, view);
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Only the layout differs per type. Each binding is stored in the ViewHolder so the bind
        // methods can reach its views through mBinding, typed to the matching binding class.
        switch (viewType) {
            case TYPE_HEADER:
                return new ViewHolder(WorkspaceItemHomeHeaderBinding.bind(getItemView(parent, R.layout.workspace_item_home_header)));
            case TYPE_BANNER:
                return new ViewHolder(WorkspaceItemBannerBinding.bind(getItemView(parent, R.layout.workspace_item_banner)));
            case TYPE_MENU:
                return new ViewHolder(WorkspaceItemHomeMenuBinding.bind(getItemView(parent, R.layout.workspace_item_home_menu)));
            case TYPE_AD:
            case TYPE_BANNER_AD:
                return new ViewHolder(ItemHomeAdBinding.bind(getItemView(parent, R.layout.item_home_ad)));
            default:
                return new ViewHolder(ItemDesignWorkBinding.bind(getItemView(parent, R.layout.item_design_work)));
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Every row except design-work cards gets full span, so the header, banner, menu and ads
        // take the whole width while cards fill the staggered columns. The instanceof check leaves
        // rows untouched under any other layout manager.
        if (holder.getItemViewType() != TYPE_LIST) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

    @Override
    protected void bindData(ViewHolder holder, int position, List<Object> payloads) {
        // Case order has no effect in a Java switch. The default branch placed mid-way still only
        // catches types without their own case, including TYPE_LIST.
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                bindHeader(holder);
                break;
            case TYPE_MENU:
                bindMenu(holder);
                break;
            case TYPE_BANNER:
                bindBanner(holder, position);
                break;
            default:
                bindList(holder, position);
                break;
            case TYPE_AD:
                bindAd(holder, position);
                break;
            case TYPE_BANNER_AD:
                bindBannerAd(holder, position);
                break;
        }
    }

    /**
     * Binds a post ad from a BookStackADDto. Its picture is loaded with corner radius 10 and
     * center crop, and a tap opens the post detail route with the ad's tid converted by
     * NumberUtils.toInt. Any other item type leaves the recycled view showing whatever it last
     * held.
     */
    private void bindAd(ViewHolder<ItemHomeAdBinding> holder, int position) {
        MultipleDto item = getItem(position);
        if (item instanceof BookStackADDto) {
            ImageLoader.loadRoundImage(((BookStackADDto) item).getPic(), holder.mBinding.ivAd, 10, new CenterCrop());
            holder.mBinding.ivAd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View view) {
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", NumberUtils.toInt(((BookStackADDto) item).getTid())).navigation();
                }
            });
        }
    }

    /**
     * Same as bindAd, but for a single BannerDto shown as a TYPE_BANNER_AD row.
     */
    private void bindBannerAd(ViewHolder<ItemHomeAdBinding> holder, int position) {
        MultipleDto item = getItem(position);
        if (item instanceof BannerDto) {
            ImageLoader.loadRoundImage(((BannerDto) item).getPic(), holder.mBinding.ivAd, 10, new CenterCrop());
            holder.mBinding.ivAd.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View view) {
                    ARouter.getInstance().build("/invitation/PostDetailActivity")
                            .withInt("EXTRA_TID", NumberUtils.toInt(((BannerDto) item).getTid())).navigation();
                }
            });
        }
    }

    /**
     * Fills the carousel from the BannerItemDto's banner list, drawing each image with corner
     * radius 30. A tap reads the banner at the tapped position from that same list, not from the
     * data argument.
     */
    private void bindBanner(ViewHolder<WorkspaceItemBannerBinding> holder, int position) {
        MultipleDto item = getItem(position);
        if (item instanceof BannerItemDto) {
            List banners = ((BannerItemDto) item).getBanners();
            // A new BannerImageAdapter and click listener are set on every bind. The banner is
            // tied to the lifecycle of mContext, so mContext must be a LifecycleOwner for the cast
            // to succeed.
            holder.mBinding.banner.setAdapter(new BannerImageAdapter<BannerDto>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerDto data, int position, int size) {
                    Glide.with(holder.itemView).load(data.getUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
                }
            }).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // tid stays 0 when the converted tid is 0. In that case the route is opened
                    // with a fixed fallback id instead.
                    int tid = 0;
                    if (item instanceof BannerItemDto) {
                        tid = NumberUtils.toInt(((BannerItemDto) item).getBanners().get(position).getTid());
                    }
                    ARouter.getInstance().build("/invitation/PostDetailActivity").withInt("EXTRA_TID", tid == 0 ? 526535 : tid).navigation();
                }
            }).addBannerLifecycleObserver((LifecycleOwner) mContext);
        }
    }

    /**
     * Binds a design-work card from a DecorationDto: thumbnail, author name, round avatar (radius
     * 200, center crop), title and dig count. Other item types leave the card as recycled.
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
     * Reads the current account from AccountInfoManager on every bind, so rebinding this row
     * refreshes the gold count and avatar.
     */
    private void bindHeader(ViewHolder<WorkspaceItemHomeHeaderBinding> holder) {
        UserInfo userInfo = AccountInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            holder.mBinding.tvGold.setText(String.valueOf(userInfo.getJinbi()));

            // A null icon sets the launcher drawable directly. A present icon is loaded round,
            // with that drawable passed as the fallback image.
            if (userInfo.getIcon() == null) {
                holder.mBinding.ivAvatar.setImageResource(R.drawable.ic_launcher);
            } else {
                ImageLoader.loadRoundImage(mContext, userInfo.getIcon(), holder.mBinding.ivAvatar, 1000, new CenterCrop(), R.drawable.ic_launcher);
            }
        } else {
            // Without a user, gold reads 0 and the avatar load gets an empty URL with the launcher
            // drawable as its fallback.
            holder.mBinding.tvGold.setText("0");
            ImageLoader.loadRoundImage(mContext, "", holder.mBinding.ivAvatar, 100, new CenterCrop(), R.drawable.ic_launcher);
        }
        // Click listeners are reattached on each bind and do nothing but forward to
        // mOnHomeListener.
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
     * Hands the design icon view to the listener through onLoaded on every bind, then wires the
     * four menu icons to their callbacks.
     */
    private void bindMenu(ViewHolder<WorkspaceItemHomeMenuBinding> holder) {
        if (mOnHomeListener != null) {
            mOnHomeListener.onLoaded(holder.mBinding.ivDesign);
        }

        holder.mBinding.ivTask.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) mOnHomeListener.onTask();
            }
        });
        holder.mBinding.ivDesign.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) mOnHomeListener.onDesignWallpaper();
            }
        });
        holder.mBinding.ivSigned.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) mOnHomeListener.onSign();
            }
        });
        holder.mBinding.ivWorks.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnHomeListener != null) mOnHomeListener.onWorks();
            }
        });
    }

    /**
     * Callbacks for the header and menu rows. onLoaded receives the design icon view each time the
     * menu row binds.
     */
    public interface OnHomeListener {
        void onLoaded(View view);

        void onRecharge();

        void onAvatar();

        void onVip();

        void onTask();

        void onDesignWallpaper();

        void onSign();

        void onWorks();
    }

    public OnHomeListener getOnHomeListener() {
        return mOnHomeListener;
    }

    /**
     * Can be set before or after binding, because click handlers read the field when tapped.
     * onLoaded only reaches a listener that was set before the menu row binds.
     */
    public void setOnHomeListener(OnHomeListener onHomeListener) {
        mOnHomeListener = onHomeListener;
    }
}
