/*
 * Collects a name and a description for saving a decoration work and hands them to an
 * OnSaveDecorationWorkListener when the confirm view is clicked, then closes. Two optional rows,
 * classify and background type, are shown or hidden in initView according to flags set beforehand.
 * Clicking either row only notifies the listener and leaves the dialog open. A
 * DESIGN_WORK_CLASSIFY event replaces the classify row's label with the event data's text.
 */
package com.pellebex.designworks.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.mvp.event.Event;
import com.pellebex.designworks.R;
import com.pellebex.designworks.databinding.DialogSaveDecorationWorkBinding;

public class SaveDecorationWorkDialog extends BaseDialog<DialogSaveDecorationWorkBinding> {
    private OnSaveDecorationWorkListener mOnSaveDecorationWorkListener;
    private boolean mAdmin;
    private boolean mSelectClassify = false;
    private boolean mBackgroundType = false;

    public void setOnSaveDecorationWorkListener(OnSaveDecorationWorkListener onSaveDecorationWorkListener) {
        this.mOnSaveDecorationWorkListener = onSaveDecorationWorkListener;
    }

    /**
     * Read only in initView, so it must be set before the view is built to affect whether the row
     * is shown.
     */
    public void setBackgroundType(boolean backgroundType) {
        this.mBackgroundType = backgroundType;
    }

    /**
     * Like the background flag, this is applied only when initView runs.
     */
    public void setSelectClassify(boolean isSelect) {
        this.mSelectClassify = isSelect;
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.sure.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Both fields are read as typed, with no trimming or empty check, so empty strings
                // are passed on unchanged.
                String name = mBinding.inputName.getText().toString();
                String desc = mBinding.inputDesc.getText().toString();
                if (mOnSaveDecorationWorkListener != null) {
                    mOnSaveDecorationWorkListener.onSave(name, desc);
                }
                // The dialog closes whether or not a listener is set.
                dismiss();
            }
        });

        mBinding.tvSelectClassify.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                // Unlike the confirm click, this does not dismiss, so the dialog stays open while
                // the listener handles the selection.
                if (mOnSaveDecorationWorkListener != null) {
                    mOnSaveDecorationWorkListener.onSelectClassify();
                }
            }
        });

        mBinding.tvSelectBackgroundType.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View v) {
                if (mOnSaveDecorationWorkListener != null) {
                    mOnSaveDecorationWorkListener.onSelectBackgroundType();
                }
            }
        });
    }

    @Override
    protected void onEventComing(Event event) {
        super.onEventComing(event);
        // Only the DESIGN_WORK_CLASSIFY key is handled. Its data is shown through toString, so
        // that data must be non-null.
        if ("DESIGN_WORK_CLASSIFY".equals(event.getKey())) {
            mBinding.tvSelectClassify.setText(event.getData().toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save_decoration_work;
    }

    @Override
    protected Class<DialogSaveDecorationWorkBinding> getBindingClass() {
        return DialogSaveDecorationWorkBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        // Width is 90% of the screen width, capped at 1080 px before scaling: a 1440 px screen
        // gives 972 px and a 720 px screen gives 648 px.
        layoutParams.width = (int) (Math.min(1080, UiUtils.getScreenWidth()) * 0.9f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        mBinding.tvSelectClassify.setVisibility(mSelectClassify ? View.VISIBLE : View.GONE);
        mBinding.tvSelectBackgroundType.setVisibility(mBackgroundType ? View.VISIBLE : View.GONE);
    }

    public void setAdmin(boolean admin) {
        this.mAdmin = admin;
    }

    @Override
    protected boolean bindEvent() {
        // Returns true as this dialog's setting for the base class's event hook. onEventComing is
        // the only place here that uses events.
        return true;
    }

    /**
     * Every callback has an empty body, so callers override only the ones they need.
     */
    public static abstract class OnSaveDecorationWorkListener {
        public void onSave(String title, String desc) {
        }

        public void onSelectClassify() {
        }

        public void onSelectBackgroundType() {
        }
    }
}
