/*
 * A dialog that loads a list of cookware through CookwarePresenter, shows it in a two-column grid,
 * lets the user pick one item, and passes that item to a listener on confirm. initView builds the
 * adapter, initListener attaches to it, and bindData starts the load. The presenter answers
 * through getCookwareSuccess or getCookwareError. Selection is kept as a flag on each CookwareDto,
 * and confirm reads it back by scanning the adapter's items.
 */
package com.pellebex.modulecool.ui.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.modulecool.R;
import com.pellebex.modulecool.databinding.DialogCookwareBinding;
import com.pellebex.modulecool.model.dto.CookwareDto;
import com.pellebex.modulecool.ui.adapter.CookwareAdapter;
import com.pellebex.modulecool.ui.mvp.contract.CookwareContract;
import com.pellebex.modulecool.ui.mvp.presenter.CookwarePresenter;

import java.util.List;

public class CookwareDialog extends BaseMvpDialog<DialogCookwareBinding> implements CookwareContract.CookwareView {
    private CookwareAdapter mAdapter;

    private CookwarePresenter mCookwarePresenter;

    private OnCookwareListener mOnCookwareListener;

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        // Keeps its own reference to the presenter so bindData can call it, and also registers it
        // in the base class's list.
        presenters.add(mCookwarePresenter = new CookwarePresenter(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cookware;
    }

    @Override
    protected Class<DialogCookwareBinding> getBindingClass() {
        return DialogCookwareBinding.class;
    }

    /**
     * Width is always 80% of screen width; height is 80% of screen height unless the display
     * metrics report a height below that. For example, with a 1080 by 2000 screen the threshold is
     * 1600: metrics under 1600 give 864 by wrap-content, otherwise 864 by 1600.
     */
    @Override
    protected void initView() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        if (dm.heightPixels < (int)(UiUtils.getScreenHeight() * 0.8f)) {
            mWindow.setLayout((int)(UiUtils.getScreenWidth() * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            mWindow.setLayout((int)(UiUtils.getScreenWidth() * 0.8f), (int)(UiUtils.getScreenHeight() * 0.8f));
        }
        mAdapter = new CookwareAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Two-column grid with zero spacing; the 2 here matches the span count of the layout
        // manager.
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, UiUtils.dip2px(0), false));
    }

    @Override
    protected void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnItemClickListener<CookwareDto>() {
            @Override
            public void onItemClicked(List<CookwareDto> list, int position) {
                // Clearing every flag before setting the tapped one keeps at most one item
                // selected; a full refresh redraws the old and new choice.
                for (CookwareDto dto : list) {
                    dto.setSelect(false);
                }
                list.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Dismisses first, then passes the selection, which is null when the user tapped
                // nothing.
                dismiss();
                if (mOnCookwareListener != null) {
                    mOnCookwareListener.onCookware(getSelectCookware());
                }
            }
        });
    }

    private CookwareDto getSelectCookware() {
        // Returns the first item flagged as selected, or null if none is.
        for (CookwareDto dto : mAdapter.getItems()) {
            if (dto.isSelect()) {
                return dto;
            }
        }
        return null;
    }

    @Override
    protected void bindData() {
        super.bindData();
        // Starts the load once the view and listeners are set up; the grid stays empty until
        // getCookwareSuccess arrives.
        mCookwarePresenter.getCookware();
    }

    @Override
    public void getCookwareSuccess(List<CookwareDto> data) {
        mAdapter.setData(data, true);
    }

    @Override
    public void getCookwareError(String msg) {
        showError(msg);
    }

    public void setOnCookwareListener(OnCookwareListener onCookwareListener) {
        this.mOnCookwareListener = onCookwareListener;
    }

    public interface OnCookwareListener {
        void onCookware(CookwareDto dto);
    }
}
