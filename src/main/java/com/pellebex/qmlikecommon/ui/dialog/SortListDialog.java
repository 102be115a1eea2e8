/*
 * Shows a top-anchored, undimmed sort menu whose options are built once in initView from the
 * showLastPost, showFavors and setSelected values, so those must be set before the view is
 * initialised. Picking a row dismisses the dialog and hands the chosen SortBean to
 * OnSortSelectListener. The constants are the sort keys carried by each SortBean.
 */
package com.pellebex.qmlikecommon.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.DialogSortListBinding;
import com.pellebex.qmlikecommon.model.dto.SortBean;
import com.pellebex.qmlikecommon.ui.adapter.SortAdapter;

import java.util.ArrayList;
import java.util.List;

public class SortListDialog extends BaseDialog<DialogSortListBinding> {
    public static final String LAST_POST = "lastpost";
    public static final String POST_DATE = "postdate";
    public static final String DIG = "dig";
    public static final String FAVORS = "favors";

    private boolean mShowLastPost;
    private boolean mShowFavors;
    private String mSelected;
    private OnSortSelectListener mListener;

    private SortAdapter mAdapter;
    /**
     * Vertical offset in pixels from the top, applied as lp.y in initView.
     */
    private int mY;

    public SortListDialog setY(int y) {
        mY = y;
        return this;
    }

    public SortListDialog setOnSortSelectListener(OnSortSelectListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sort_list;
    }

    @Override
    protected Class<DialogSortListBinding> getBindingClass() {
        return DialogSortListBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.y = mY;
        // A zero dim amount and a transparent background leave the content behind the menu fully
        // visible.
        lp.dimAmount = 0f;
        mWindow.setAttributes(lp);
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Full screen width and a fixed height of 150 dp converted to pixels.
        mWindow.setLayout(UiUtils.getScreenWidth(), UiUtils.dip2px(150f));
        setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        // Order is fixed: last reply, newest post, most liked, most favorited. With showLastPost
        // true, showFavors false and selected "dig", the list holds three rows with only the DIG
        // row marked; an unknown or null selection marks none.
        List<SortBean> list = new ArrayList<>();
        if (mShowLastPost) {
            list.add(new SortBean("最后回复", LAST_POST, TextUtils.equals(LAST_POST, mSelected)));
        }
        list.add(new SortBean("最新发布", POST_DATE, TextUtils.equals(POST_DATE, mSelected)));
        list.add(new SortBean("点赞最多", DIG, TextUtils.equals(DIG, mSelected)));
        if (mShowFavors) {
            list.add(new SortBean("收藏最多", FAVORS, TextUtils.equals(FAVORS, mSelected)));
        }

        mAdapter = new SortAdapter(mContext, list);
        mAdapter.setData(list, true);
        mBinding.listView.setAdapter(mAdapter);
        mBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public SortListDialog showLastPost(boolean showLastPost) {
        mShowLastPost = showLastPost;
        return this;
    }

    public SortListDialog showFavors(boolean showFavors) {
        mShowFavors = showFavors;
        return this;
    }

    public SortListDialog setSelected(String selected) {
        mSelected = selected;
        return this;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // mAdapter is created in initView, so this relies on initView having run first; otherwise
        // setOnItemClickListener hits a null adapter.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SortBean>() {
            @Override
            public void onItemClicked(List<SortBean> data, int position) {
                dismiss();
                if (mListener != null) {
                    // The dialog is dismissed even when no listener is set.
                    mListener.onSelected(data.get(position));
                }
            }
        });
    }

    public interface OnSortSelectListener {
        void onSelected(SortBean bean);
    }
}
