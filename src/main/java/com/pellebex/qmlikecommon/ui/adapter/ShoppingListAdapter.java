/*
 * Binds ListProduct entries as a two-column product grid, each with an image, a name and one
 * action button. In normal mode the button says go to buy and reports the product to
 * OnShoppingListener.onBuy. It is shown only when buying is enabled and the shop URL passes the
 * checks below. In edit mode the button says delete and reports the row position to onDelete. Both
 * mode flags are read at bind time, so rows already on screen change only when they are bound
 * again.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.GranularRoundedCorners;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemShoppingListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.pellebex.qmlikecommon.model.dto.ListProduct;

import java.util.List;

public class ShoppingListAdapter extends SingleDiffAdapter<ListProduct, ItemShoppingListBinding> {
    /**
     * Buying is shown by default; setShowBuy(false) hides the button on every row in normal mode.
     */
    boolean isShowBuy = true;
    boolean isEdit;
    private OnShoppingListener mOnShoppingListener;

    public void setShowBuy(boolean showBuy) {
        isShowBuy = showBuy;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public ShoppingListAdapter(Context context, Object object) {
        super(context, object);
    }

    @Override
    protected ViewHolder<ItemShoppingListBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemShoppingListBinding.bind(getItemView(parent, R.layout.item_shopping_list)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemShoppingListBinding> holder, final int position, List<Object> list) {
        // Casts the row's layout params to margin params, so the root must sit in a parent whose
        // params support margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.mBinding.getRoot().getLayoutParams();
        final ListProduct listProduct = mData.get(position);
        // Even positions form the left column and odd positions the right. Each row gets the full
        // 15dp margin on its outer edge and half of it on the inner edge. For example, if 15dp is
        // 45px, position 0 gets left 45 and right 22, and position 1 gets left 22 and right 45.
        // The gap between the columns is then about one full margin.
        int margin = UiUtils.dip2px(15.0F);
        int margin2 = margin / 2;
        if (position % 2 == 0) {
            params.leftMargin = margin;
            params.rightMargin = margin2;
        } else {
            params.leftMargin = margin2;
            params.rightMargin = margin;
        }
        // The image is fitted inside the view with CenterInside, then rounded by
        // GranularRoundedCorners with 3dp in the first and last radius arguments and zero in the
        // middle two.
        Glide.with(mContext)
                .load(listProduct.getUrl())
                .transform(new CenterInside(), new GranularRoundedCorners(UiUtils.dip2px(3.0F), 0.0F, 0.0F, UiUtils.dip2px(3.0F)))
                .into(holder.mBinding.image);
        holder.mBinding.name.setText(listProduct.getName());
        if (isEdit) {
            holder.mBinding.buy.setText(R.string.delete);
            holder.mBinding.buy.setVisibility(View.VISIBLE);
            holder.mBinding.buy.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnShoppingListener != null) {
                        // Edit mode reports only the bind-time position, not the product.
                        mOnShoppingListener.onDelete(position);
                    }
                }
            });
        } else {

            // The text from the last dot of shopurl onward is checked for jpeg, so a picture
            // address does not count as a shop link. For a value ending in photo.jpeg, the suffix
            // is .jpeg and the button is hidden.
            String shopurl = listProduct.getShopurl();
            int index = shopurl == null ? -1 : shopurl.lastIndexOf(".");
            boolean isJpeg;
            if (index == -1) {
                isJpeg = false;
            } else {
                String suffix = shopurl.substring(index);
                isJpeg = suffix.contains("jpeg");
            }

            // The button is hidden when buying is off, or the URL is null, empty, the literal
            // undefined, or has a jpeg suffix. In all other cases it is visible.
            if (!isShowBuy || TextUtils.isEmpty(shopurl) || "undefined".equals(shopurl) || isJpeg) {
                holder.mBinding.buy.setVisibility(View.GONE);
            } else {
                holder.mBinding.buy.setVisibility(View.VISIBLE);
            }
            // The text and listener are reset on every bind in normal mode, so a row recycled from
            // edit mode does not keep the delete label or its handler.
            holder.mBinding.buy.setText(R.string.go_to_buy);
            holder.mBinding.buy.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnShoppingListener != null) {
                        mOnShoppingListener.onBuy(listProduct);
                    }
                }
            });
        }
    }

    public OnShoppingListener getOnShoppingListener() {
        return mOnShoppingListener;
    }

    public void setOnShoppingListener(OnShoppingListener onShoppingListener) {
        mOnShoppingListener = onShoppingListener;
    }

    public interface OnShoppingListener {
        void onBuy(ListProduct listProduct);
        void onDelete(int position);
    }

}
