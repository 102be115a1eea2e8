/*
 * Dialog for entering a topic name and its content, sized to wrap its content. The confirm button
 * hands both texts and the dialog itself to an OnCreateTopicListener. Checking the input and
 * closing the dialog are left to that listener.
 */
package com.pellebex.topic.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.pellebex.topic.R;
import com.pellebex.topic.databinding.DialogCreateTopicBinding;

/**
 * 创建话题
 */
public class CreateTopicDialog extends BaseDialog<DialogCreateTopicBinding> {
    private OnCreateTopicListener mOnCreateTopicListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_topic;
    }

    @Override
    protected Class<DialogCreateTopicBinding> getBindingClass() {
        return DialogCreateTopicBinding.class;
    }

    @Override
    protected void initView() {
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.btnConfirm.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                if (mOnCreateTopicListener != null) {
                    // Both texts are passed unchecked and may be empty; the dialog stays open
                    // after the call.
                    mOnCreateTopicListener.onSubmit(CreateTopicDialog.this, mBinding.etName.getText().toString(), mBinding.etContent.getText().toString());
                }
            }
        });
    }

    public OnCreateTopicListener getOnCreateTopicListener() {
        return mOnCreateTopicListener;
    }

    public void setOnCreateTopicListener(OnCreateTopicListener onCreateTopicListener) {
        mOnCreateTopicListener = onCreateTopicListener;
    }

    /**
     * Receives the dialog so the handler can dismiss it once the submission is handled.
     */
    public interface OnCreateTopicListener {
        void onSubmit(CreateTopicDialog dialog, String name, String content);
    }

}
