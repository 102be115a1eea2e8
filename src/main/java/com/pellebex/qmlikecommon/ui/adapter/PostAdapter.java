/*
 * Binds a feed of Tiezi posts. Each post row shows the author's avatar, a VIP badge, name, title,
 * time, tag and content, up to three pictures in a nested three-column grid, like and reply
 * counts, and a follow button. TYPE_HEAD rows use the bookcase head layout and bind nothing, while
 * TYPE_ITEM rows do all their binding in bindItem. When isEdit is set, following is replaced by a
 * delete icon reported through OnDeleteDynamicListener. When isSelect is set, each row shows a
 * radio and getAllSelect gathers the chosen posts. Follow taps go to OnTieZiListener; the adapter
 * never changes a post's attention state itself.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.moduleutils.utils.Utils;
import com.cybetix.mvp.base.adapter.BaseMultipleAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemBookcaseHeadBinding;
import com.cybetix.qmlikecommon.databinding.ItemTieziBinding;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.pellebex.common.constant.Common;
import com.pellebex.common.model.db.DbLocalBookDao;
import com.pellebex.common.model.db.entity.LocalBook;
import com.pellebex.common.widget.recycleview.DividerGridItemDecoration;
import com.pellebex.qmlikecommon.model.dto.Img;
import com.pellebex.qmlikecommon.model.dto.Tiezi;

import java.util.LinkedList;
import java.util.List;

public class PostAdapter extends BaseMultipleAdapter<Tiezi> {
    /**
     * View type ids that createDataViewHolder and bindData match on; this class does not assign
     * them to positions itself.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEAD = 1;
    private boolean isEdit;
    private boolean isSelect;

    private OnTieZiListener mOnTieZiListener;
    private OnDeleteDynamicListener mOnDeleteDynamicListener;

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public PostAdapter(Context context, Object object) {
        super(context, object);
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns null, not an empty list, when selection mode is off or the list is empty, so callers
     * must check for null. Otherwise it returns the posts whose own isSelect flag is set, in list
     * order; the result may be empty.
     */
    public List<Tiezi> getAllSelect() {
        if (!isSelect || isEmpty()) {
            return null;
        }
        List<Tiezi> selectTiezis = new LinkedList<>();
        for (Tiezi tiezi : mData) {
            if (tiezi.isSelect()) {
                selectTiezis.add(tiezi);
            }
        }
        return selectTiezis;
    }

    @Override
    protected ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_HEAD gets the post layout.
        if (viewType == TYPE_HEAD) {
            return new ViewHolder<>(ItemBookcaseHeadBinding.bind(getItemView(parent, R.layout.item_bookcase_head)));
        } else {
            return new ViewHolder<>(ItemTieziBinding.bind(getItemView(parent, R.layout.item_tiezi)));
        }
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position, List<Object> list) {
        // Dispatches on the holder's type; a type that is neither constant binds nothing.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_HEAD:
                bindHead(viewHolder, position);
                break;
            case TYPE_ITEM:
                bindItem(viewHolder, position);
                break;
        }
    }

    private void bindHead(ViewHolder<ItemBookcaseHeadBinding> viewHolder, int position) {
    }

    private void bindItem(ViewHolder<ItemTieziBinding> viewHolder, final int position) {

        // A new ImageAdapter is built and set on the nested list on each bind, so no picture state
        // carries over from the post the recycled view showed before. The context is passed as
        // both constructor arguments.
        final ImageAdapter imageAdapter = new ImageAdapter(mContext, mContext);
        viewHolder.mBinding.pics.setAdapter(imageAdapter);
        viewHolder.mBinding.pics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the picture grid reports the whole list and this row's bind-time
                // position to the item click listener.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClicked(mData, position);
                }
            }
        });
        viewHolder.mBinding.pics.setLayoutManager(new GridLayoutManager(mContext, 3));
        viewHolder.mBinding.pics.setNestedScrollingEnabled(false);
        DividerGridItemDecoration imageItemDecoration = new DividerGridItemDecoration(mContext);
        imageItemDecoration.setDivider(ContextCompat.getDrawable(mContext, R.drawable.tiezi_image_list_divider));
        // Decorations stack on a RecyclerView, and this view is reused across binds, so the
        // divider is added only the first time. On later binds the new decoration is built and
        // then dropped.
        if (viewHolder.mBinding.pics.getItemDecorationCount() == 0) {
            viewHolder.mBinding.pics.addItemDecoration(imageItemDecoration);
        }

        final Tiezi tiezi = mData.get(position);
        ImageLoader.loadRoundImage(mContext, tiezi.getFaceUrl(), viewHolder.mBinding.icon, 300, new CenterCrop());
        // The VIP flag is a string. Only exactly 1 shows both badge views; any other value,
        // including null, hides them.
        if ("1".equals(tiezi.getIsvip())) {
            viewHolder.mBinding.ivVip.setVisibility(View.VISIBLE);
            viewHolder.mBinding.tvVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBinding.ivVip.setVisibility(View.GONE);
            viewHolder.mBinding.tvVip.setVisibility(View.GONE);
        }
        // Tapping the avatar opens the user info route and passes the author id as USER_ID.
        viewHolder.mBinding.icon.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                ARouter.getInstance()
                        .build("/account/UserInfoMainActivity")
                        .withString("USER_ID", tiezi.getAuthorid())
                        .navigation();
            }
        });
        viewHolder.mBinding.name.setText(tiezi.getName());
        String title = tiezi.getSubject();
        // Titles may contain HTML markup, which is turned into plain text. A null or empty title
        // clears the view so a recycled row does not keep the old title.
        if (TextUtils.isEmpty(title)) {
            viewHolder.mBinding.title.setText("");
        } else {
            title = Html.fromHtml(title).toString();
            viewHolder.mBinding.title.setText(title);
        }
        String postTime = tiezi.getPostdate();
        // postdate is parsed as an integer and formatted by Utils.formatTime. If it does not
        // parse, the raw string is shown as it is; Integer.parseInt also throws
        // NumberFormatException on null, so null ends up in the same catch.
        try {
            int time = Integer.parseInt(postTime);
            postTime = Utils.formatTime(mContext, time);
        } catch (NumberFormatException e) {
        }
        viewHolder.mBinding.time.setText(postTime);
        // The delete icon starts hidden so a row recycled from edit mode does not keep it; edit
        // mode turns it back on below.
        viewHolder.mBinding.ivDelete.setVisibility(View.GONE);
        if (isEdit) {
            viewHolder.mBinding.ivDelete.setVisibility(View.VISIBLE);
            // In edit mode the follow button is relabelled and wired to delete, but it is hidden,
            // so the delete icon is the visible control. Both report the post and its bind-time
            // position.
            viewHolder.mBinding.followBtn.setText(R.string.delete);
            viewHolder.mBinding.followBtn.setVisibility(View.GONE);
            viewHolder.mBinding.followBtn.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    if (mOnDeleteDynamicListener != null) {
                        mOnDeleteDynamicListener.onDelete(tiezi, position);
                    }
                }
            });
            viewHolder.mBinding.ivDelete.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View view) {
                    if (mOnDeleteDynamicListener != null) {
                        mOnDeleteDynamicListener.onDelete(tiezi, position);
                    }
                }
            });
        } else {
            viewHolder.mBinding.followBtn.setVisibility(View.VISIBLE);
            // The follow button's text, selected state and colour all come from getAttention and
            // are set on every bind, so recycled rows are correct.
            if (tiezi.getAttention()) {
                viewHolder.mBinding.followBtn.setText("已关注");
                viewHolder.mBinding.followBtn.setSelected(true);
                viewHolder.mBinding.followBtn.setTextColor(Color.parseColor("#FFA0BB"));
            } else {
                viewHolder.mBinding.followBtn.setText("关注");
                viewHolder.mBinding.followBtn.setSelected(false);
                viewHolder.mBinding.followBtn.setTextColor(Color.parseColor("#B5B5B5"));
            }

            viewHolder.mBinding.followBtn.setOnClickListener(new SingleListener() {
                @Override
                public void onSingleClick(View v) {
                    // The choice between follow and unfollow is made at click time from the post's
                    // current attention value. The adapter does not flip that value, so the caller
                    // must update the post and rebind before the button changes.
                    if (mOnTieZiListener == null) return;
                    if (tiezi.getAttention()) {
                        mOnTieZiListener.onUnFollow(tiezi);
                    } else {
                        mOnTieZiListener.onFollow(tiezi);
                    }
                }
            });
        }
        viewHolder.mBinding.tag.setText(tiezi.getTag());
        viewHolder.mBinding.content.setText(tiezi.getContent());

        imageAdapter.clear();
        List<Img> imageUrls = tiezi.getImageUrls();
        // At most the first three pictures are passed: five images give subList(0, 3), and two
        // give subList(0, 2). subList returns a view backed by the post's own list.
        imageAdapter.setData(imageUrls.subList(0, Math.min(3, imageUrls.size())), true);

        // The attachment row is hidden here. Its click handler does nothing unless the post has at
        // least one zip URL, and then it uses only the first.
        final List<String> zipUrls = tiezi.getZipUrls();
        viewHolder.mBinding.attachment.setVisibility(View.GONE);
        viewHolder.mBinding.attachment.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (zipUrls == null || zipUrls.size() == 0) return;
                // The first zip path is prefixed with Common.DOWNLOAD, and the result is used as
                // the key to look up a local book record.
                String bookUrl = Common.DOWNLOAD + zipUrls.get(0);
                DbLocalBookDao dao = DbLocalBookDao.getInstance();
                LocalBook localBook = dao.getLastLocalBook(bookUrl);
                if (localBook != null && localBook.getZip() != null && localBook.getZip() != null) {
                    // If the record has a book file, a route to the offline reader is built with
                    // its bookPath. If it has only the zip, the record is passed to onUpZip when a
                    // listener is set.
                    if (localBook.getBook() != null) {
                        ARouter.getInstance()
                                .build("/qmReader/OfflineReaderActivity")
                                .withString("BOOK_PATH", localBook.bookPath);
                    } else {
                        if (mOnDeleteDynamicListener != null) {
                            mOnDeleteDynamicListener.onUpZip(localBook);
                        }
                    }
                }
            }
        });
        viewHolder.mBinding.zanCount.setText(String.valueOf(tiezi.getZanCount()));
        viewHolder.mBinding.commentCout.setText(String.valueOf(tiezi.getReplies()));

        // Radio visibility follows selection mode, and its checked state follows the post's own
        // flag, read on every bind.
        if (isSelect) {
            viewHolder.mBinding.radio.setVisibility(View.VISIBLE);
            viewHolder.mBinding.radio.setSelected(tiezi.isSelect());
        } else {
            viewHolder.mBinding.radio.setVisibility(View.GONE);
        }


    }

    public OnTieZiListener getOnTieZiListener() {
        return mOnTieZiListener;
    }

    public void setOnTieZiListener(OnTieZiListener onTieZiListener) {
        mOnTieZiListener = onTieZiListener;
    }

    /**
     * This listener receives delete requests from edit mode and attachment records that have no
     * book file.
     */
    public void setOnDeleteDynamicListener(OnDeleteDynamicListener onDeleteDynamicListener) {
        mOnDeleteDynamicListener = onDeleteDynamicListener;
    }

    public interface OnTieZiListener {
        void onFollow(Tiezi tiezi);

        void onUnFollow(Tiezi tiezi);
    }

    public interface OnDeleteDynamicListener {
        void onDelete(Tiezi tiezi, int position);

        void onUpZip(LocalBook localBook);
    }
}
