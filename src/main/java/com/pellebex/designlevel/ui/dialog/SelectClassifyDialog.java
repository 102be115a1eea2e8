/*
 * Shows a vertical single-choice list of design classifies and reports the confirmed one to
 * OnSelectClassifyListener. The list comes from setClassifies, which must be called before
 * bindData hands it to the adapter. Item clicks keep at most one item selected, and
 * getSelectedClassify turns that selection into a result or null. On confirm, a null result shows
 * an error and leaves the dialog open; otherwise the dialog closes and the listener gets the item.
 */
package com.pellebex.designlevel.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.designlevel.R;
import com.pellebex.designlevel.databinding.DialogSelectClassifyBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.adapter.SelectClassifyAdapter;

import java.util.List;

public class SelectClassifyDialog extends BaseMvpDialog<DialogSelectClassifyBinding> {

    private SelectClassifyAdapter mAdapter;
    private OnSelectClassifyListener mOnSelectClassifyListener;
    /**
     * Handed to the adapter in bindData as it is.
     */
    private List<DesignClassifyDto> mClassifies;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_classify;
    }

    @Override
    protected Class<DialogSelectClassifyBinding> getBindingClass() {
        return DialogSelectClassifyBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // The window is 80% of the screen width, so a 1080-wide screen gives 864, and its height
        // wraps the content.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * (0.8f)), ViewGroup.LayoutParams.WRAP_CONTENT);

        mAdapter = new SelectClassifyAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void bindData() {
        super.bindData();
        mAdapter.setData(mClassifies, true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvCancel.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Also rejects when the "混合" item is selected.
                if (getSelectedClassify() == null) {
                    showError("请选择制图的分类");
                    return;
                }
                // The dialog is dismissed before the listener runs, and the selection is read
                // again for the callback.
                dismiss();
                if (mOnSelectClassifyListener != null) {
                    mOnSelectClassifyListener.onSelect(getSelectedClassify());
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<DesignClassifyDto>() {
            @Override
            public void onItemClicked(List<DesignClassifyDto> list, int position) {
                // Clears every flag before setting the clicked one, so at most one classify is
                // selected at a time.
                for (DesignClassifyDto designClassifyDto : list) {
                    designClassifyDto.setSelect(false);
                }
                list.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

    }

    // Returns null when the selected item is "混合"
    private DesignClassifyDto getSelectedClassify() {
        // Only the first selected item counts, which is enough because the click handler keeps at
        // most one selected.
        for (DesignClassifyDto datum : mAdapter.getItems()) {
            if (datum.isSelected() && TextUtils.equals("混合", datum.getName())) {
                return null;
            } else if (datum.isSelected()) {
                return datum;
            }
        }
        // Also null when nothing is selected or the list is empty.
        return null;
    }

    public void setClassifies(List<DesignClassifyDto> classifies) {
        mClassifies = classifies;
    }


    public void setOnSelectClassifyListener(OnSelectClassifyListener onSelectClassifyListener) {
        mOnSelectClassifyListener = onSelectClassifyListener;
    }

    public interface OnSelectClassifyListener {
        void onSelect(DesignClassifyDto dto);
    }
}
