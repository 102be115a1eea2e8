/*
 * Dialog listing design classifies for a single choice; on confirm it starts FixedDesignActivity
 * with the chosen classify. The list given to setClassifies is shown through a
 * SelectClassifyAdapter. Tapping a row clears every selected flag and sets it on that row only.
 * Confirm reads the selection back from the adapter's items, so the flags on those dtos are the
 * state shared between the tap handler and the confirm step.
 */
package com.pellebex.qmworkshop.ui.dialog;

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
import com.pellebex.qmworkshop.R;
import com.pellebex.qmworkshop.databinding.DialogSelectClassifyBinding;
import com.pellebex.designlevel.model.dto.DesignClassifyDto;
import com.pellebex.designlevel.ui.activity.FixedDesignActivity;
import com.pellebex.qmworkshop.ui.adapter.SelectClassifyAdapter;

import java.util.List;

public class SelectClassifyDialog extends BaseMvpDialog<DialogSelectClassifyBinding> {

    /**
     * Must be set through setClassifies before bindData runs, which hands it to the adapter.
     */
    private List<DesignClassifyDto> mClassifies;
    private SelectClassifyAdapter mAdapter;

    @Override
    protected Class<DialogSelectClassifyBinding> getBindingClass() {
        return DialogSelectClassifyBinding.class;
    }

    @Override
    protected void initView() {
        final WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return;
        final DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen, and the
        // height wraps the list.
        mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);

        // bindData and initListener both use mAdapter, so they depend on it being created here.
        mAdapter = new SelectClassifyAdapter(mContext);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {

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
            public void onSingleClick(View view) {
                dismiss();
            }
        });

        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // The dialog is dismissed first, then the activity starts with the selection,
                // which may be null.
                dismiss();
                FixedDesignActivity.start(mContext, getSelectedClassify());
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener<DesignClassifyDto>() {
            @Override
            public void onItemClicked(List<DesignClassifyDto> dtos, int position) {
                // Clearing every flag before setting one leaves exactly one row selected. The full
                // notify redraws each row's mark from its flag.
                for (DesignClassifyDto dto : dtos) {
                    dto.setSelect(false);
                }
                dtos.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_classify;
    }

    /**
     * Returns the selected classify, or null when the selected one is the literal name "混合".
     * An empty list or no selection also gives null.
     */
    private DesignClassifyDto getSelectedClassify() {
        DesignClassifyDto selected = null;
        List<DesignClassifyDto> classifies = mAdapter.getItems();
        for (DesignClassifyDto dto : classifies) {
            if (dto.isSelected() && TextUtils.equals("混合", dto.getName())) {
                selected = null;
                break;
            }
            if (dto.isSelected()) {
                selected = dto;
                break;
            }
        }
        return selected;
    }

    /**
     * Takes effect only if called before the dialog binds its data.
     */
    public void setClassifies(List<DesignClassifyDto> classifies) {
        mClassifies = classifies;
    }
}
