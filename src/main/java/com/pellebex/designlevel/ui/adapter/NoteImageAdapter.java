/*
 * Feeds a Banner carousel with notebook pages built from NoteDto items. Each page shows a rounded
 * cover, a note count text, a title, and edit and share buttons. Edit and share taps pass the
 * bound NoteDto to the OnNoteListener kept in mOnNoteListener.
 */
package com.pellebex.designlevel.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleimage.glide.ImageLoader;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.ItemNoteImageBinding;
import com.pellebex.designlevel.model.dto.NoteDto;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NoteImageAdapter extends BannerAdapter<NoteDto, ViewHolder<ItemNoteImageBinding>> {
    private OnNoteListener mOnNoteListener;

    public NoteImageAdapter(List<NoteDto> datas) {
        super(datas);
    }

    /**
     * Inflates without attaching to the parent, so the row gets layout params from the parent but
     * the banner adds the row itself.
     */
    protected View getItemView(ViewGroup parent, int resLayoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(resLayoutId, parent, false);
    }

    @Override
    public ViewHolder<ItemNoteImageBinding> onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemNoteImageBinding.bind(getItemView(parent, R.layout.item_note_image)));
    }

    @Override
    public void onBindView(ViewHolder<ItemNoteImageBinding> holder, NoteDto data, int position, int size) {
        // The cover comes from the data argument, while the count and title come from mDatas at
        // position. Position must therefore index the same list the adapter was built with. The
        // count is wrapped in fixed text around getNums.
        ImageLoader.loadRoundImage(holder.itemView.getContext(), data.getImgurl(), holder.mBinding.ivCover, 10);
        NoteDto noteDto = mDatas.get(position);
        holder.mBinding.tvCount.setText("一共" + noteDto.getNums() + "篇");
        holder.mBinding.tvName.setText(noteDto.getTitle());

        // Both listeners capture this page's NoteDto and check mOnNoteListener when tapped, so the
        // listener may be set after pages are bound. With no listener set, taps do nothing.
        holder.mBinding.ivEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnNoteListener != null) mOnNoteListener.onEdit(noteDto);
            }
        });

        holder.mBinding.ivShare.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnNoteListener != null) mOnNoteListener.onShare(noteDto);
            }
        });
    }

    public void setOnNoteListener(OnNoteListener onNoteListener) {
        mOnNoteListener = onNoteListener;
    }

    /**
     * Both callbacks receive the NoteDto of the page whose button was tapped.
     */
    public interface OnNoteListener {
        void onEdit(NoteDto noteDto);
        void onShare(NoteDto noteDto);
    }
}
