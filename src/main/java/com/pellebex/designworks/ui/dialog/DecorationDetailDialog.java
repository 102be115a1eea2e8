/*
 * A small, undimmed popup menu of save, edit and delete rows for a decoration, placed at an offset
 * the caller gives from the top-right of the window area. The caller sets the creator, level and
 * task flags and the location. initView reads them for placement and for which rows show. Each row
 * dismisses the menu and reports a numeric type code to OnDecorationDetailOperateListener.
 */
package com.pellebex.designworks.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogDecorationDetailBinding;

public class DecorationDetailDialog extends BaseDialog<DialogDecorationDetailBinding> {
    /**
     * Window offsets used in initView; with END gravity x counts in from the right edge, and with
     * TOP gravity y counts down from the top.
     */
    private int mX;
    private int mY;

    private OnDecorationDetailOperateListener mOnDecorationDetailOperateListener;
    /**
     * These three flags are read only in initView to decide row visibility.
     */
    private boolean mCreator;
    private boolean mLevel;
    private boolean mTask;

    public void setTask(boolean task) {
        mTask = task;
    }

    public void setLevel(boolean level) {
        mLevel = level;
    }

    public void setCreator(boolean creator) {
        mCreator = creator;
    }

    public void setLocation(int x, int y) {
        mX = x;
        mY = y;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_decoration_detail;
    }

    @Override
    protected Class<DialogDecorationDetailBinding> getBindingClass() {
        return DialogDecorationDetailBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setGravity(Gravity.END);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.x = mX;
        layoutParams.y = mY;
        mWindow.setAttributes(layoutParams);
        // Gravity is set again with TOP added, so y is measured from the top edge; this call
        // replaces the END-only gravity set above.
        mWindow.setGravity(Gravity.END | Gravity.TOP);
        // Fixed width of 86 dp converted to pixels; height wraps the rows.
        mWindow.setLayout(UiUtils.dip2px(86), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A zero dim amount leaves the page behind the menu undarkened.
        mWindow.setDimAmount(0f);
        // Delete appears only for the creator.
        mBinding.tvDelete.setVisibility(mCreator ? View.VISIBLE : View.GONE);
        // Edit appears only when the user is the creator and neither mLevel nor mTask is set; e.g.
        // a creator with mTask true sees save and delete but no edit.
        mBinding.tvEdit.setVisibility(mLevel || !mCreator || mTask ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.tvSave.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnDecorationDetailOperateListener != null) {
                    // Type codes follow the interface doc: 1 for save, 2 for edit, 3 for delete.
                    mOnDecorationDetailOperateListener.onOperate(1);
                }
            }
        });

        mBinding.tvEdit.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnDecorationDetailOperateListener != null) {
                    mOnDecorationDetailOperateListener.onOperate(2);
                }
            }
        });

        mBinding.tvDelete.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                if (mOnDecorationDetailOperateListener != null) {
                    mOnDecorationDetailOperateListener.onOperate(3);
                }
            }
        });

    }

    public OnDecorationDetailOperateListener getOnDecorationDetailOperateListener() {
        return mOnDecorationDetailOperateListener;
    }

    public void setOnDecorationDetailOperateListener(OnDecorationDetailOperateListener onDecorationDetailOperateListener) {
        mOnDecorationDetailOperateListener = onDecorationDetailOperateListener;
    }

    public interface OnDecorationDetailOperateListener {
        /**
         * @param type 1 保存 2 编辑 3 删除
         */
        void onOperate(int type);
    }

}
