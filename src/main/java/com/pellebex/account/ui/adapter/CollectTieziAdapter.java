/*
 * Binds collected posts to item_tiezi rows in a paged list, showing the author's avatar and name,
 * the title with HTML stripped, the formatted post time, the tag, up to three images, and the hit
 * and reply counts. Two flags set from outside change every row: edit mode hides the follow
 * button, and select mode shows a radio that mirrors each item's own select flag, which
 * getAllSelect later collects. Follow taps go to a FollowUserListener, and attachment taps either
 * open the offline reader or hand the local book to OnCollectPostListener. The flags are read only
 * while binding, so the caller must refresh the list after changing them.
 */
package com.pellebex.account.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.recycler.GridItemDecoration;
import com.cybetix.qmlikecommon.databinding.ItemTieziBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.account.R;
import com.pellebex.account.model.dto.CollectInvitation;
import com.pellebex.account.ui.activity.UserInfoMainActivity;
import com.pellebex.common.adapter.SinglePageAdapter;
import com.pellebex.common.constant.Common;
import com.pellebex.common.constant.HttpConfig;
import com.pellebex.common.listener.FollowUserListener;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.qmlikecommon.model.dto.Img;
import com.pellebex.qmlikecommon.ui.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CollectTieziAdapter extends SinglePageAdapter<CollectInvitation, ItemTieziBinding> {

    /**
     * Receives follow requests from rows whose author is not yet followed; while null, those taps
     * do nothing.
     */
    private FollowUserListener mUserListener;
    /**
     * When true, each bound row hides its follow button.
     */
    private boolean isEdit;
    /**
     * When true, each bound row shows its radio, and getAllSelect returns a list instead of null.
     */
    private boolean isSelect;


    public boolean isSelect() {
        return isSelect;
    }

    public CollectTieziAdapter(Context context, Object dataSource) {
        super(context, dataSource);
    }

    public FollowUserListener getUserListener() {
        return mUserListener;
    }

    public void setUserListener(FollowUserListener mUserListener) {
        this.mUserListener = mUserListener;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns null, not an empty list, when select mode is off or the adapter has no items.
     * Otherwise it returns, in list order, the items whose own flag is set, which can be an empty
     * list. For example, three items with only the second ticked give a one-element list.
     */
    public List<CollectInvitation> getAllSelect() {
        if (isSelect && !isEmpty()) {
            List<CollectInvitation> selected = new LinkedList<>();
            for (CollectInvitation invitation : mData
            ) {
                if (invitation.isSelect()) {
                    selected.add(invitation);
                }
            }
            return selected;
        }
        return null;
    }

    @Override
    protected ViewHolder createSingleViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTieziBinding.bind(getItemView(parent, R.layout.item_tiezi)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemTieziBinding> holder, int position, List<Object> payloads) {
        final CollectInvitation invitation = mData.get(position);
        // A new image adapter is made on every bind, so a recycled holder never shows images left
        // over from the previous item.
        ImageAdapter imageAdapter = new ImageAdapter(mContext, mContext);
        holder.mBinding.pics.setAdapter(imageAdapter);
        holder.mBinding.pics.setOnClickListener(v -> {
            // The position is read when the tap happens rather than captured at bind, so it stays
            // right after items move. A negative value means the holder is no longer attached, and
            // the callback is skipped.
            int current = holder.getAdapterPosition();
            if (mItemClickListener != null && current >= 0) {
                mItemClickListener.onItemClicked(mData, current);
            }
        });
        holder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        holder.mBinding.pics.setNestedScrollingEnabled(false);
        // Holders are reused, so the spacing decoration is added only once; adding it on every
        // bind would stack the spacing.
        if (holder.mBinding.pics.getItemDecorationCount() == 0) {
            holder.mBinding.pics.addItemDecoration(new GridItemDecoration(3).space(UiUtils.dip2px(5), UiUtils.dip2px(5)));
        }

        // Content carries the author. The avatar URL is BASE_URL, a slash, and the face path.
        // Without content an empty URL is loaded, and the name and title below come out blank.
        if (invitation.getContent() != null) {
            ImageLoader.loadRoundImage(mContext, HttpConfig.BASE_URL + "/" + invitation.getContent().getFace(), holder.mBinding.icon, 300, new CenterCrop());
        } else {
            ImageLoader.loadRoundImage(mContext, "", holder.mBinding.icon, 300, new CenterCrop());

        }
        holder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // The profile opens only when the item has author content to take a uid from.
                if (invitation.getContent() != null) {
                    UserInfoMainActivity.startActivity(mContext, invitation.getContent().getUid());
                }
            }
        });
        holder.mBinding.name.setText(invitation.getContent() != null ? invitation.getContent().getUsername() : "");
        String subject;
        if (invitation.getContent() != null && invitation.getContent().getPostfavor() != null) {
            subject = invitation.getContent().getPostfavor().getSubject();
        } else {
            subject = "";
        }
        if (TextUtils.isEmpty(subject)) {
            holder.mBinding.title.setText("");
        } else {
            // fromHtml followed by toString keeps only the plain text of the subject and drops any
            // markup.
            holder.mBinding.title.setText(Html.fromHtml(subject).toString());
        }

        String postTime = invitation.getPostdate();
        // A numeric postdate is formatted by Utils.formatTime. A non-numeric or null value throws
        // NumberFormatException, which is swallowed, so the raw string is shown as it is.
        try {
            int time = Integer.parseInt(postTime);
            postTime = Utils.formatTime(mContext, time);
        } catch (NumberFormatException e) {
        }
        holder.mBinding.time.setText(postTime);

        if (isEdit) {
            holder.mBinding.followBtn.setText(R.string.delete);
            holder.mBinding.followBtn.setVisibility(View.GONE);
        } else {
            holder.mBinding.followBtn.setVisibility(View.VISIBLE);
            // Only an attention value of exactly "1" counts as followed; any other value, null
            // included, shows the active follow button.
            if (!"1".equals(invitation.getAttention())) {
                holder.mBinding.followBtn.setText(R.string.follow);
                holder.mBinding.followBtn.setSelected(false);
                holder.mBinding.followBtn.setTextColor(Color.parseColor("#B5B5B5"));
                holder.mBinding.followBtn.setOnClickListener(new SingleListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (mUserListener != null) {
                            mUserListener.onFollow(invitation);
                        }
                    }
                });
            } else {
                // The listener is cleared because holders are recycled; otherwise a row bound
                // earlier as unfollowed would keep firing onFollow here.
                holder.mBinding.followBtn.setOnClickListener(null);
                holder.mBinding.followBtn.setText("已关注");
                holder.mBinding.followBtn.setTextColor(Color.parseColor("#FFA0BB"));
                holder.mBinding.followBtn.setSelected(true);
            }
        }
        holder.mBinding.tag.setText(invitation.getTag());
        List<CollectInvitation.ImgBean> img = invitation.getRead_img();
        List<Img> pic = new ArrayList<>();
        if (img != null) {
            for (CollectInvitation.ImgBean url : img
            ) {
                pic.add(new Img(url.getAttachurl()));
            }
        }
        // At most three images reach the grid: five attachments give subList(0, 3), and none give
        // an empty list.
        imageAdapter.setData(pic.subList(0, Math.min(3, pic.size())), true);
        List<String> list = invitation.getRead_zip();
        holder.mBinding.attachment.setVisibility(View.GONE);
        // The handler uses the first archive name under Common.DOWNLOAD as a path and looks up the
        // latest local book recorded for it.
        holder.mBinding.attachment.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (list.size() == 0) {
                    return;
                }
                String bookPath = Common.DOWNLOAD + list.get(0);
                LocalBook bookBean = DbLocalBookDao.getInstance().getLastLocalBook(bookPath);
                if (bookBean == null || bookBean.getZip() == null || bookBean.getZip() == null) {
                    return;
                }
                // A book on the record means the archive has already been unpacked, so the reader
                // opens at its path. Otherwise the record goes to the listener to be unpacked.
                if (bookBean.getBook() != null) {
                    //该部分已下载到本地
                    ARouter.getInstance()
                            .build("/qmReader/OfflineReaderActivity")
                            .withString("BOOK_PATH", bookBean.bookPath)
                            .navigation();
                } else {
                    if (mOnCollectPostListener != null) {
                        mOnCollectPostListener.onUpZip(bookBean);
                    }
                }
            }
        });
        holder.mBinding.zanCount.setText(String.valueOf(invitation.getHits()));
        holder.mBinding.commentCout.setText(String.valueOf(invitation.getReplies()));
        // The radio mirrors the item's own flag, so ticking an item must set that flag and then
        // rebind the row.
        if (isSelect) {
            holder.mBinding.radio.setVisibility(View.VISIBLE);
            holder.mBinding.radio.setSelected(invitation.isSelect());
        } else {
            holder.mBinding.radio.setVisibility(View.GONE);
        }
    }

    /**
     * Callback for an attachment whose archive is recorded locally but has no unpacked book yet.
     */
    public interface OnCollectPostListener {
        void onUpZip(LocalBook bookName);
    }

    private OnCollectPostListener mOnCollectPostListener;

    public void setOnCollectPostListener(OnCollectPostListener onCollectPostListener) {
        mOnCollectPostListener = onCollectPostListener;
    }
}
