/*
 * A modal message dialog with cancel and confirm buttons, inflated from dialog_message in the
 * constructor. It has no title bar and is not closed by touches outside it. Both setters return
 * the dialog so calls can be chained. Confirm runs the stored listener, if one is set, and then
 * dismisses the dialog. Cancel only dismisses.
 */
package com.pellebex.mudulemessage.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pellebex.mudulemessage.R;

public class MessageDialog extends Dialog {

    private TextView textView;

    private View.OnClickListener listener;

    public MessageDialog(Activity context) {
        super(context, R.style.dialogBase);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        textView = v.findViewById(R.id.tvMsg);
        v.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        v.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so setComfirmClick can be called after
                // construction; with none set, confirm just closes.
                if (MessageDialog.this.listener != null) {
                    MessageDialog.this.listener.onClick(v);
                }
                dismiss();
            }
        });
        // Window features must be requested before content is added, so this call has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(v);
    }

    public MessageDialog setMessage(String strMsg) {
        if (textView != null) {
            textView.setText(strMsg);
        }
        return this;
    }

    /**
     * This overload treats the int as a string resource id.
     */
    public MessageDialog setMessage(int strMsg) {
        if (textView != null) {
            textView.setText(strMsg);
        }
        return this;
    }

    public MessageDialog setComfirmClick(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }
}
