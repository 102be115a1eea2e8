/*
 * Lists downloaded files with a type icon, book name, formatted size, timestamp and a share
 * button. A selection mode, toggled by setSelect, shows a radio on each row that mirrors that
 * file's own isSelect flag. In that mode deleteSelect removes the selected entries from disk and
 * from the list. Share clicks go to an OnDownloadListener set by the caller, if there is one. The
 * mode flag is read at bind time, so rows already on screen change only when they are bound again.
 */
package com.pellebex.qmlikecommon.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cybetix.moduleutils.utils.DateUtils;
import com.cybetix.moduleutils.utils.file.FileManager;
import com.cybetix.mvp.base.adapter.SingleDiffAdapter;
import com.cybetix.mvp.base.adapter.ViewHolder;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.ItemMyDownloadBinding;
import com.pellebex.qmlikecommon.model.dto.DownloadFile;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class MyDownloadAdapter extends SingleDiffAdapter<DownloadFile, ItemMyDownloadBinding> {
    /**
     * Selection mode. When it is false, rows hide their radio and deleteSelect removes nothing.
     */
    private boolean isSelect;
    private OnDownloadListener mOnDownloadListener;

    public MyDownloadAdapter(Context context, Object object) {
        super(context, object);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Deletes each entry whose own isSelect flag is true. For each one it deletes the book's zip
     * and book files, then the entry's own file, each only if it exists. It then drops the entry
     * from mData and calls deleteLocalBook. If selection mode is off or the list is empty, it only
     * refreshes. For example, with three entries where only the second is selected, only the
     * second's files are deleted and two rows remain.
     */
    public void deleteSelect() {
        if (!isSelect || isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // An Iterator is used so entries can be removed while walking mData; removing from the
        // list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<DownloadFile> iterator = mData.iterator();
        DownloadFile downloadFile;
        while (iterator.hasNext()) {
            downloadFile = iterator.next();
            if (downloadFile.isSelect()) {
                if (downloadFile.book != null) {
                    if (downloadFile.book.getZip() != null && downloadFile.book.getZip().exists()){
                        downloadFile.book.getZip().delete();
                    }
                    if (downloadFile.book.getBook() != null && downloadFile.book.getBook().exists()){
                        downloadFile.book.getBook().delete();
                    }
                }
                if (downloadFile.getFile() != null && downloadFile.getFile().exists()) {
                    downloadFile.getFile().delete();
                }
                iterator.remove();
                downloadFile.deleteLocalBook();
            }
        }
        // One full refresh runs after all removals, because several rows may go at once and the
        // later positions shift.
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder<ItemMyDownloadBinding> createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder<>(ItemMyDownloadBinding.bind(getItemView(parent, R.layout.item_my_download)));
    }

    @Override
    protected void bindSingleData(ViewHolder<ItemMyDownloadBinding> holder, int position, List<Object> list) {
        DownloadFile file = mData.get(position);
        // Only exact lowercase rar and zip get their own icons. Anything else, including null or
        // upper case, gets the text icon.
        String extensionName = file.getExtensionName();
        if (TextUtils.equals(extensionName, "rar")) {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_rar_icon);
        } else if (TextUtils.equals(extensionName, "zip")) {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_zip_icon);
        } else {
            holder.mBinding.icon.setImageResource(R.drawable.wdscj_txt_icon);
        }
        // 标题
        holder.mBinding.name.setText(file.book.bookName == null ? "" : file.book.bookName);
        //size
        holder.mBinding.size.setText(FileManager.getInstance().getFormatSize(file.getSize()));
        //date
        String dateString = DateUtils.formatDate("yyyy年MM月dd日 HH:mm:ss", new Date(file.getDate()));
        // getDate is passed to Date as epoch milliseconds and formatted with a fixed
        // year-month-day, hour-minute-second pattern.
        holder.mBinding.date.setText(dateString);
        //radio

        if (isSelect) {
            // The radio state comes from the item, so it stays correct after the view is recycled.
            // Outside selection mode the radio is GONE and takes no space.
            holder.mBinding.radio.setVisibility(View.VISIBLE);
            holder.mBinding.radio.setSelected(file.isSelect());
        } else {
            holder.mBinding.radio.setVisibility(View.GONE);
        }

        holder.mBinding.ivShare.setImageResource(R.drawable.a_4_btn_fenx);
        // A new listener is set on each bind and captures this row's file, so a recycled view
        // never shares an old one. mOnDownloadListener is read at click time, so a listener set
        // after binding still works.
        holder.mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDownloadListener != null) {
                    mOnDownloadListener.onShare(file);
                }
            }
        });

    }


    public OnDownloadListener getOnDownloadListener() {
        return mOnDownloadListener;
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        mOnDownloadListener = onDownloadListener;
    }

    /**
     * Callback for row actions; only sharing is forwarded.
     */
    public interface OnDownloadListener {

        void onShare(DownloadFile downloadFile);
    }
}
