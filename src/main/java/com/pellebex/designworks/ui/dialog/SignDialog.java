/*
 * Shows a five-column grid of sign-in entries in a centered dialog. Back presses and outside
 * touches do not close it, so only the close icon does. The list comes from setSignInfo and is
 * loaded into a SignAdapter during initView. The adapter's sign and reissue callbacks go to the
 * SignPresenter created in createPresenter. Its results come back through the SignView methods
 * here and are shown as success or error messages.
 */
package com.pellebex.designworks.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cybetix.moduleutils.utils.GridSpacingItemDecoration;
import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseMvpDialog;
import com.cybetix.mvp.base.presenter.BasePresenter;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogSignBinding;
import com.pellebex.designworks.model.dto.SignInfoDto;
import com.pellebex.designworks.mvp.contract.SignContract;
import com.pellebex.designworks.mvp.presenter.SignPresenter;
import com.pellebex.designworks.ui.adapter.SignAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignDialog extends BaseMvpDialog<DialogSignBinding> implements SignContract.SignView {
    private SignAdapter mAdapter;
    private SignPresenter mSignPresenter;

    /**
     * Defaults to an empty list so the grid has data even if setSignInfo is never called.
     * setSignInfo stores the caller's list reference in its place.
     */
    private List<SignInfoDto> mSignInfo = new ArrayList<>();

    public void setSignInfo(List<SignInfoDto> signInfo) {
        this.mSignInfo = signInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    protected Class<DialogSignBinding> getBindingClass() {
        return DialogSignBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.CENTER);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mAdapter = new SignAdapter(mContext, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        mBinding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, UiUtils.dip2px(5), true));
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the method returns here, so the window size, the list data and
        // the transparent background are all left unset.
        if (wm == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Compares the display's reported height with 80% of UiUtils' screen height. With a 2000
        // px screen the cut-off is 1600 px, so a 1500 px reading wraps content and a 1900 px
        // reading fixes the height at 1600 px. The width is 80% in both cases.
        if (dm.heightPixels < (int) (UiUtils.getScreenHeight() * 0.8f)) {
            mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            mWindow.setLayout((int) (UiUtils.getScreenWidth() * 0.8F), (int) (UiUtils.getScreenHeight() * 0.8f));
        }
        mAdapter.setData(mSignInfo, true);
        mWindow.setBackgroundDrawableResource(R.drawable.transparent);
    }

    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        // mAdapter is created in initView, so this line depends on initView having run before
        // initListener.
        mAdapter.setOnSignListener(new SignAdapter.OnSignListener() {
            @Override
            public void onSign(SignInfoDto data) {
                mSignPresenter.sign(data);
            }

            @Override
            public void onReissue(SignInfoDto data) {
                // A reissue sends only the entry's qdtime, not the whole entry.
                mSignPresenter.reissue(data.getQdtime());
            }
        });
    }

    @Override
    protected void init(Bundle bundle) {
        super.init(bundle);

    }

    @Override
    protected void createPresenter(List<BasePresenter> presenters) {
        presenters.add(mSignPresenter = new SignPresenter(this));
    }

    @Override
    public void signSuccess(SignInfoDto data) {
        showSuccess("签到成功,增加" + data.getMoney() + "金币");
        // The grid is redrawn from its current data. Nothing in this class changes that data, and
        // reissueSuccess does not redraw.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void signError(String message) {
        showError(message);
    }

    @Override
    public void reissueSuccess() {
        showSuccess("补签成功");
    }

    @Override
    public void reissueError(String message) {
        showError(message);
    }
}
