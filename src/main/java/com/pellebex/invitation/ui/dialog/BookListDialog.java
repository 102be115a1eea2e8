/*
 * Lists BookType entries to pick from. Choosing one passes it to OnItemClickListener.onItemClick
 * and closes the dialog. The list must be supplied through setList before initView, which builds
 * the SimpleAdapter and loads the list into it. initListener then hooks the adapter, so it depends
 * on initView having run first. The window is 97% of screen width with wrap-content height.
 */
package com.pellebex.invitation.ui.dialog;

import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.pellebex.invitation.R;
import com.pellebex.invitation.databinding.DialogBookListBinding;
import com.pellebex.invitation.model.dto.BookType;
import com.pellebex.invitation.ui.adapter.SimpleAdapter;

import java.util.List;

public class BookListDialog extends BaseDialog<DialogBookListBinding> {

    /**
     * Held as given by setList, with no copy; it stays null if setList is never called.
     */
    private List<BookType> mList;
    private SimpleAdapter mAdapter;

    public void setList(List<BookType> mList) {
        this.mList = mList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_book_list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected Class<DialogBookListBinding> getBindingClass() {
        return DialogBookListBinding.class;
    }

    @Override
    protected void initView() {


        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = (int) (0.97F * UiUtils.getScreenWidth());
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        mAdapter = new SimpleAdapter(mContext, this);
        mBinding.list.setAdapter(mAdapter);
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // Loads whatever list setList last received; the second argument is passed to
        // SimpleAdapter's setData as is.
        mAdapter.setData(mList, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new com.cybetix.mvp.listener.OnItemClickListener<BookType>() {
            @Override
            public void onItemClicked(List<BookType> data, int position) {
                if (mOnItemClickListener != null) {
                    // The item is taken from the adapter by position, not from the data argument.
                    mOnItemClickListener.onItemClick(mAdapter.getItem(position));
                }
                // The dialog closes on every item tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BookType item);
    }
}
