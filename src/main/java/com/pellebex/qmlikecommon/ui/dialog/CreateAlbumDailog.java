/*
 * Shows a dialog with a text input and a confirm button, sized to 97% of the screen width with its
 * height wrapping the content. A caller registers an OnInputDownListener, and a confirm click
 * passes it this dialog together with the typed text, leaving dismissal to the listener.
 */
package com.pellebex.qmlikecommon.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cybetix.moduleutils.utils.UiUtils;
import com.cybetix.mvp.base.dialog.BaseDialog;
import com.cybetix.mvp.base.view.SingleListener;
import com.cybetix.qmlikecommon.R;
import com.cybetix.qmlikecommon.databinding.DialogCreateAlbumBinding;

public class CreateAlbumDailog extends BaseDialog<DialogCreateAlbumBinding> {
    OnInputDownListener mOnInputDownListener;

    @Override
    protected void initListener() {
        super.initListener();

        mBinding.sure.setOnClickListener(new SingleListener() {
            @Override
            public void onSingleClick(View view) {
                // Without a listener the click does nothing and the dialog stays open; the text is
                // passed as typed, including empty or blank input.
                if (mOnInputDownListener != null) {
                    mOnInputDownListener.onDown(CreateAlbumDailog.this, mBinding.input.getText().toString());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_album;
    }

    @Override
    protected Class<DialogCreateAlbumBinding> getBindingClass() {
        return DialogCreateAlbumBinding.class;
    }

    @Override
    protected void initView() {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The cast truncates: on a 1080 px wide screen 1080 × 0.97 = 1047.6 gives 1047.
        lp.width = (int) (UiUtils.getScreenWidth() * 0.97f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }

    public OnInputDownListener getOnInputDownListener() {
        return mOnInputDownListener;
    }

    public void setOnInputDownListener(OnInputDownListener onInputDownListener) {
        mOnInputDownListener = onInputDownListener;
    }

    public interface OnInputDownListener {
        void onDown(BaseDialog dialog, String input);
    }
}
